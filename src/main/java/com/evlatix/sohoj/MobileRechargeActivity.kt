/*
 * Runs a mobile recharge screen. It collects a receiver number, amount and PIN, checks them, and
 * sends them with the saved sender number through RetrofitClient. One piece of state,
 * selectedOperator, is set by tapping an operator, by the number's first three digits, and reset
 * after a successful recharge; both the offers lookup and the recharge are blocked while it is
 * "NONE". Offers are fetched for that operator and shown in a bottom sheet whose tab and chip
 * filters always start again from the full list, and picking an offer fills the amount field. Each
 * network call shows a non-cancelable loading dialog, runs on Dispatchers.IO inside
 * lifecycleScope, then switches to Main to dismiss it and show the result alert.
 */
package com.evlatix.sohoj

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The lateinit view fields are assigned only in onCreate after setContentView, so no listener or
 * helper may touch them before that point.
 */
class MobileRechargeActivity : AppCompatActivity() {

    /**
     * The five card and label pairs, one per operator, are always restyled together by
     * updateOperatorUI so that at most one looks selected.
     */
    private lateinit var cardGp: MaterialCardView
    private lateinit var tvGp: TextView
    private lateinit var cardBl: MaterialCardView
    private lateinit var tvBl: TextView
    private lateinit var cardRobi: MaterialCardView
    private lateinit var tvRobi: TextView
    private lateinit var cardAirtel: MaterialCardView
    private lateinit var tvAirtel: TextView
    private lateinit var cardTeletalk: MaterialCardView
    private lateinit var tvTeletalk: TextView

    private lateinit var tvCashbackAmount: TextView
    lateinit var etMobileNumber: EditText
    lateinit var etAmount: EditText
    lateinit var etPin: EditText
    lateinit var btnNext: MaterialButton

    /**
     * Set in executeRechargeRequest before the request starts and cleared on Main in both the
     * response and exception paths; while true, Next clicks are ignored so a double tap sends one
     * request.
     */
    var isRequestInProgress = false
    /**
     * "NONE" means no operator; the other values used are GP, BL, ROBI, AIRTEL and TELETALK, sent
     * as is to the server and shown in the offers sheet title.
     */
    private var selectedOperator = "NONE"
    /**
     * Stays an empty string if nothing was saved under MOBILE_NUMBER, and is passed as the sender
     * without further checks here.
     */
    private var loginUserMobile = ""

    /**
     * Registered as a property initializer, so registration happens during construction as the
     * Activity Result API requires; a cancelled pick or a result without a URI does nothing.
     */
    private val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val contactUri = data?.data
                if (contactUri != null) {
                    // A null number means the cursor was empty or had no NUMBER column; the user
                    // then gets an error alert instead.
                    val phoneNumber = getPhoneNumberFromUri(contactUri)
                    if (phoneNumber != null) {
                        val formattedNumber = formatPhoneNumber(phoneNumber)
                        etMobileNumber.setText(formattedNumber)
                        // The setText call fires the number watcher, so the operator is detected
                        // from the formatted number; the cursor is then moved to the end.
                        etMobileNumber.setSelection(etMobileNumber.text.length)
                    } else {
                        showCustomAlert("Error", "নম্বরটি পাওয়া যায়নি!", false)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mobile_recharge)

        val sharedPre = getSharedPreferences("SohojAppPrefs", MODE_PRIVATE)
        loginUserMobile = sharedPre.getString("MOBILE_NUMBER", "") ?: ""

        val btnBack = findViewById<ImageView>(R.id.btnBack)
        val btnContacts = findViewById<ImageView>(R.id.btnContacts)
        val btnOffers = findViewById<MaterialCardView>(R.id.btnOffers)

        etMobileNumber = findViewById(R.id.etMobileNumber)
        etAmount = findViewById(R.id.etAmount)
        etPin = findViewById(R.id.etPin)
        tvCashbackAmount = findViewById(R.id.tvCashbackAmount)
        btnNext = findViewById(R.id.btnNext)

        cardGp = findViewById(R.id.cardGp); tvGp = findViewById(R.id.tvGp)
        cardBl = findViewById(R.id.cardBl); tvBl = findViewById(R.id.tvBl)
        cardRobi = findViewById(R.id.cardRobi); tvRobi = findViewById(R.id.tvRobi)
        cardAirtel = findViewById(R.id.cardAirtel); tvAirtel = findViewById(R.id.tvAirtel)
        cardTeletalk = findViewById(R.id.cardTeletalk); tvTeletalk = findViewById(R.id.tvTeletalk)

        btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Picking from the Phone content URI returns a phone data row, which is why
        // getPhoneNumberFromUri can read NUMBER straight from the returned URI.
        btnContacts.setOnClickListener {
            val contactPickerIntent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
            contactPickerLauncher.launch(contactPickerIntent)
        }

        // Card Click Listeners
        btnOffers.setOnClickListener {
            // Offers are looked up per operator, so a warning is shown until one is chosen.
            if (selectedOperator == "NONE") {
                showCustomAlert("Warning", "অনুগ্রহ করে প্রথমে অপারেটর সিলেক্ট করুন!", false)
            } else {
                fetchOffersFromDatabase(selectedOperator)
            }
        }

        // A manual choice lasts only until the number text next changes, because the number
        // watcher recomputes the operator, and may reset it to NONE, on every edit.
        findViewById<LinearLayout>(R.id.layoutGp).setOnClickListener { updateOperatorUI("GP") }
        findViewById<LinearLayout>(R.id.layoutBl).setOnClickListener { updateOperatorUI("BL") }
        findViewById<LinearLayout>(R.id.layoutRobi).setOnClickListener { updateOperatorUI("ROBI") }
        findViewById<LinearLayout>(R.id.layoutAirtel).setOnClickListener { updateOperatorUI("AIRTEL") }
        findViewById<LinearLayout>(R.id.layoutTeletalk).setOnClickListener { updateOperatorUI("TELETALK") }

        // ✅ Operator detection from number prefix
        etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Runs on every edit, including setText from the contact picker and clear() after
            // success. Example: "01712" has prefix "017" and selects GP; a typed "88017..." has
            // prefix "880" and selects NONE, because only picked contacts have the country code
            // removed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                if (text.length >= 3) {
                    val prefix = text.substring(0, 3)
                    when (prefix) {
                        "017", "013" -> updateOperatorUI("GP")
                        "019", "014" -> updateOperatorUI("BL")
                        "018" -> updateOperatorUI("ROBI")
                        "016" -> updateOperatorUI("AIRTEL")
                        "015" -> updateOperatorUI("TELETALK")
                        else -> updateOperatorUI("NONE")
                    }
                } else {
                    // Fewer than three characters clears any operator, including one chosen by
                    // tapping.
                    updateOperatorUI("NONE")
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // ✅ Cashback Calculation
        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val amountStr = s.toString()
                if (amountStr.isNotEmpty()) {
                    // Text that is not a number, such as ".", counts as 0.0 and shows zero
                    // cashback.
                    val amount = amountStr.toDoubleOrNull() ?: 0.0
                    // Cashback is 1% of the amount, for example 250 gives 2.5, shown as "2.50";
                    // String.format uses the default locale, so the decimal sign follows the
                    // device settings.
                    val cashback = (amount / 100) * 1.0
                    tvCashbackAmount.text = "ফিরত পাবেন: ৳${String.format("%.2f", cashback)}"
                } else {
                    tvCashbackAmount.text = "ফিরত পাবেন: ৳০"
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // ✅ Recharge Request Execution Trigger
        btnNext.setOnClickListener {
            // Ignores taps while a recharge is in flight; the button is also disabled then.
            if (isRequestInProgress) return@setOnClickListener

            val receiverMobile = etMobileNumber.text.toString().trim()
            val amountStr = etAmount.text.toString().trim()
            val pin = etPin.text.toString().trim()

            // Only the trimmed length is checked, so any text of 11 or more characters passes this
            // step.
            if (receiverMobile.length < 11) {
                showCustomAlert("Warning", "সঠিক মোবাইল নম্বর দিন!", false)
                return@setOnClickListener
            }

            if (selectedOperator == "NONE") {
                showCustomAlert("Warning", "অনুগ্রহ করে অপারেটর সিলেক্ট করুন!", false)
                return@setOnClickListener
            }

            if (amountStr.isEmpty()) {
                showCustomAlert("Warning", "টাকার পরিমাণ দিন!", false)
                return@setOnClickListener
            }

            // Text that cannot be parsed and anything below 20 are rejected, so "19.5" fails and
            // "20" passes; no upper limit is applied on this screen.
            val amount = amountStr.toDoubleOrNull()
            if (amount == null || amount < 20) {
                showCustomAlert("Warning", "সর্বনিম্ন রিচার্জ ২০ টাকা!", false)
                return@setOnClickListener
            }

            if (pin.isEmpty()) {
                showCustomAlert("Warning", "আপনার PIN দিন!", false)
                return@setOnClickListener
            }

            // The checks run in a fixed order, so only the first failing one is reported to the
            // user.
            executeRechargeRequest(loginUserMobile, receiverMobile, amount, pin, selectedOperator)
        }
    }

    /**
     * The loading dialog is shown on the main thread before the IO coroutine starts, and every
     * path dismisses it on Main before any alert appears, since it cannot be cancelled by the
     * user.
     */
    private fun fetchOffersFromDatabase(operator: String) {
        val loadingDialog = createLoadingDialog("অফার লোড হচ্ছে...")
        loadingDialog.show()

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.instance.getOffers(operator)
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    // A null body is handled like an HTTP error.
                    if (response.isSuccessful && response.body() != null) {
                        val offerList = response.body()!!
                        // An empty list gives an info alert instead of an empty sheet.
                        if (offerList.isNotEmpty()) {
                            showCustomOffersBottomSheet(operator, offerList)
                        } else {
                            showCustomAlert("Info", "বর্তমানে এই অপারেটরের কোনো স্পেশাল অফার নেই!", false)
                        }
                    } else {
                        showCustomAlert("Error", "সার্ভার এরর! দয়া করে পরে চেষ্টা করুন।", false)
                    }
                }
            } catch (e: Exception) {
                // Any exception from the call, not only connection failures, ends here with the
                // network message.
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    showCustomAlert("Network Error", "ইন্টারনেট সংযোগ চেক করুন।", false)
                }
            }
        }
    }

    /**
     * Each call builds a new sheet with one adapter; originalOffersList is kept unchanged so that
     * every tab or chip change filters the full list rather than the previous result.
     */
    fun showCustomOffersBottomSheet(operator: String, originalOffersList: List<OfferModel>) {
        val bottomSheetDialog = BottomSheetDialog(this)
        val bottomSheetView = layoutInflater.inflate(R.layout.dialog_offers_bottom_sheet, null)
        bottomSheetDialog.setContentView(bottomSheetView)

        val tvOperatorName = bottomSheetView.findViewById<TextView>(R.id.tvOperatorName)
        tvOperatorName.text = "$operator Special Offers"

        val rvOffers = bottomSheetView.findViewById<RecyclerView>(R.id.rvOffers)
        rvOffers.layoutManager = LinearLayoutManager(this)

        // একবার ইনিশালাইজ করা হচ্ছে
        val adapter = OffersAdapter(originalOffersList) { selectedOffer ->
            etAmount.setText(selectedOffer.price)
            // Setting the amount fires the amount watcher, so the cashback line updates; the price
            // is not checked until Next is pressed.
            etAmount.setSelection(etAmount.text.length)
            bottomSheetDialog.dismiss()
        }
        rvOffers.adapter = adapter

        // ✅ ট্যাব বদলালে ফিল্টার প্রয়োগ
        val tabLayout = bottomSheetView.findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab label is compared with OfferModel.type, so labels other than "All" must
                // match type values exactly; a null tab falls back to "All".
                val currentTab = tab?.text?.toString() ?: "All"
                filterOffers(currentTab, bottomSheetView, originalOffersList, adapter)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // ✅ স্মার্ট ফিল্টার চিপস বদলালে বর্তমান ট্যাবসহ লিস্ট রিফ্রেশ
        val chipGroup = bottomSheetView.findViewById<ChipGroup>(R.id.chipGroupFilters)
        // The listener's arguments are not used; it reads the current tab so that the tab and chip
        // filters are combined, and filterOffers reads the checked chip itself.
        chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            val currentTab = tabLayout.getTabAt(tabLayout.selectedTabPosition)?.text?.toString() ?: "All"
            filterOffers(currentTab, bottomSheetView, originalOffersList, adapter)
        }

        bottomSheetDialog.show()
    }

    /**
     * ✅ TabLayout এবং Smart Chips এর ফিল্টারিং যুক্তি
     */
    private fun filterOffers(
        category: String,
        bottomSheetView: View,
        originalList: List<OfferModel>,
        adapter: OffersAdapter
    ) {
        // ১. প্রথমে ট্যাব ফিল্টার অনুযায়ী লিস্ট তৈরি
        var filteredList = when (category) {
            "All" -> originalList
            else -> originalList.filter { it.type == category }
        }

        // ২. এরপর চিপস ফিল্টার প্রয়োগ
        val chipGroup = bottomSheetView.findViewById<ChipGroup>(R.id.chipGroupFilters)
        // The tab result is then narrowed or reordered by at most one chip; the two sort chips
        // change order without removing offers.
        val checkedChipId = chipGroup.checkedChipId

        // View.NO_ID means no chip is checked, so only the tab filter applies. Only the single
        // checked chip is considered.
        if (checkedChipId != View.NO_ID) {
            // Chips are told apart by their label text, so layout labels must match these strings
            // exactly; an unmatched label leaves the list as the tab filter left it.
            val selectedChip = bottomSheetView.findViewById<Chip>(checkedChipId)
            when (selectedChip.text.toString()) {
                "ক্যাশব্যাক" -> {
                    // Null, empty and exactly "0" cashback are dropped; a value such as "0.00" is
                    // kept.
                    filteredList = filteredList.filter { !it.cashback.isNullOrEmpty() && it.cashback != "0" }
                }
                "হট" -> {
                    // Income must parse as an Int above 10: "12" passes, while "10" and "12.5"
                    // fail because the latter parses to null and counts as 0.
                    filteredList = filteredList.filter { (it.income?.toIntOrNull() ?: 0) > 10 }
                }
                "৭ দিন" -> {
                    // This is a substring match, so validity "17 Days" also passes the "7" check.
                    filteredList = filteredList.filter { it.validity.contains("7") }
                }
                "৩০ দিন" -> {
                    filteredList = filteredList.filter { it.validity.contains("30") }
                }
                "বড় থেকে ছোট" -> {
                    // Prices that are not whole numbers, such as "49.5", sort as 0 and so end up
                    // last here.
                    filteredList = filteredList.sortedByDescending { it.price.toIntOrNull() ?: 0 }
                }
                "ছোট থেকে বড়" -> {
                    // For the same reason, prices that do not parse come first in ascending order.
                    filteredList = filteredList.sortedBy { it.price.toIntOrNull() ?: 0 }
                }
            }
        }

        // অ্যাডাপ্টারের ডাটা সেট করে লিস্ট রিফ্রেশ করা হচ্ছে
        adapter.updateList(filteredList)
    }

    /**
     * The in-progress flag, the disabled button and the loading dialog are all set before the
     * coroutine starts, so no second request can begin in between.
     */
    private fun executeRechargeRequest(sender: String, receiver: String, amount: Double, pin: String, operator: String) {
        isRequestInProgress = true
        btnNext.isEnabled = false
        btnNext.text = "PROCESSING..."

        val loadingDialog = createLoadingDialog("আপনার রিচার্জ প্রসেস হচ্ছে, অনুগ্রহ করে অপেক্ষা করুন...")
        loadingDialog.show()

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.instance.executeRecharge(sender, receiver, amount, pin, operator)
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    // UI state is restored before the body is examined, so the button comes back
                    // on success, failure and HTTP error alike.
                    isRequestInProgress = false
                    btnNext.isEnabled = true
                    btnNext.text = "NEXT"

                    if (response.isSuccessful && response.body() != null) {
                        val result = response.body()!!
                        // Only the exact status "success" counts; any other value, such as
                        // "Success", goes to the failure alert with the server's message.
                        if (result.status == "success") {
                            val baseMessage = result.message ?: "রিচার্জ রিকোয়েস্ট সফল হয়েছে।"
                            // When a transaction id is present, it is added after a blank line.
                            val finalMessage = if (result.trx_id.isNullOrEmpty()) baseMessage else "$baseMessage\n\nTrxID: ${result.trx_id}"
                            showCustomAlert("Success", finalMessage, true)
                            // Clearing the fields fires both watchers, which reset the cashback
                            // text and the operator; the explicit NONE call below then leaves all
                            // five cards unselected.
                            etMobileNumber.text.clear()
                            etAmount.text.clear()
                            etPin.text.clear()
                            updateOperatorUI("NONE")
                        } else {
                            showCustomAlert("Failed", result.message ?: "রিচার্জ ব্যর্থ হয়েছে।", false)
                        }
                    } else {
                        showCustomAlert("Error", "সার্ভার থেকে কোনো রেসপন্স আসেনি!", false)
                    }
                }
            } catch (e: Exception) {
                // Mirrors the reset in the response path so the screen never stays locked after an
                // exception.
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    isRequestInProgress = false
                    btnNext.isEnabled = true
                    btnNext.text = "NEXT"
                    showCustomAlert("Network Error", "ইন্টারনেট সংযোগ সমস্যা: ${e.message}", false)
                }
            }
        }
    }

    /**
     * Builds a new dialog on each call, so alerts can stack; it cannot be cancelled, so only OK
     * closes it, and isSuccess picks the green or red colour set.
     */
    fun showCustomAlert(title: String, message: String, isSuccess: Boolean) {
        val builder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.dialog_custom_alert, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)

        val tvTitle = dialogView.findViewById<TextView>(R.id.tvAlertTitle)
        val tvMessage = dialogView.findViewById<TextView>(R.id.tvAlertMessage)
        val btnOk = dialogView.findViewById<MaterialButton>(R.id.btnAlertOk)
        val ivIcon = dialogView.findViewById<ImageView>(R.id.ivAlertIcon)
        val cardIconBg = dialogView.findViewById<MaterialCardView>(R.id.cardAlertIconBg)

        tvTitle.text = title
        tvMessage.text = message

        if (isSuccess) {
            ivIcon.setImageResource(android.R.drawable.ic_dialog_info)
            ivIcon.setColorFilter(Color.parseColor("#10B981"))
            cardIconBg.setCardBackgroundColor(Color.parseColor("#D1FAE5"))
            btnOk.setBackgroundColor(Color.parseColor("#10B981"))
            tvTitle.setTextColor(Color.parseColor("#10B981"))
        } else {
            ivIcon.setImageResource(android.R.drawable.ic_delete)
            ivIcon.setColorFilter(Color.parseColor("#EF4444"))
            cardIconBg.setCardBackgroundColor(Color.parseColor("#FEE2E2"))
            btnOk.setBackgroundColor(Color.parseColor("#EF4444"))
            tvTitle.setTextColor(Color.parseColor("#EF4444"))
        }

        btnOk.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Returns the dialog unshown; the caller must show and later dismiss it, since it is not
     * cancelable and has no button.
     */
    private fun createLoadingDialog(message: String): AlertDialog {
        val builder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.dialog_loading, null)
        builder.setView(dialogView)

        val tvMessage = dialogView.findViewById<TextView>(R.id.tvLoadingMessage)
        tvMessage.text = message

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        return dialog
    }

    private fun setOperatorStyle(card: MaterialCardView, text: TextView, isSelected: Boolean) {
        // The stroke widths are in dp and converted to pixels with the display density; at density
        // 3 a selected card gets 6 px and the others 3 px.
        val scale = resources.displayMetrics.density
        if (isSelected) {
            card.setCardBackgroundColor(Color.parseColor("#EFF6FF"))
            card.strokeColor = Color.parseColor("#2563EB")
            card.strokeWidth = (2 * scale).toInt()
            text.setTextColor(Color.parseColor("#2563EB"))
        } else {
            card.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
            card.strokeColor = Color.parseColor("#E2E8F0")
            card.strokeWidth = (1 * scale).toInt()
            text.setTextColor(Color.parseColor("#64748B"))
        }
    }

    /**
     * Stores the operator and restyles all five cards; any value not in the list, such as "NONE",
     * leaves every card unselected.
     */
    fun updateOperatorUI(operator: String) {
        selectedOperator = operator
        setOperatorStyle(cardGp, tvGp, operator == "GP")
        setOperatorStyle(cardBl, tvBl, operator == "BL")
        setOperatorStyle(cardRobi, tvRobi, operator == "ROBI")
        setOperatorStyle(cardAirtel, tvAirtel, operator == "AIRTEL")
        setOperatorStyle(cardTeletalk, tvTeletalk, operator == "TELETALK")
    }

    /**
     * Reads only the NUMBER column of the first row, and use closes the cursor; returns null if
     * the query gives no cursor, no rows or no such column.
     */
    private fun getPhoneNumberFromUri(uri: Uri): String? {
        var phoneNumber: String? = null
        val cursor = contentResolver.query(uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val numberColumnIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                if (numberColumnIndex != -1) {
                    phoneNumber = it.getString(numberColumnIndex)
                }
            }
        }
        return phoneNumber
    }

    /**
     * Example: "+88 017-1234-5678" keeps only digits, "8801712345678" with 13 of them, drops the
     * leading "88" to get "01712345678", and leaves it at 11 digits.
     */
    private fun formatPhoneNumber(number: String): String {
        var cleaned = number.replace(Regex("[^0-9]"), "")
        // Requiring 13 digits removes "88" only when it stands before a full 11-digit number; a
        // 12-digit number starting with "88" keeps it and is cut to its first 11 digits below.
        if (cleaned.startsWith("88") && cleaned.length >= 13) {
            cleaned = cleaned.substring(2)
        }
        if (cleaned.length > 11) {
            cleaned = cleaned.substring(0, 11)
        }
        return cleaned
    }
}
