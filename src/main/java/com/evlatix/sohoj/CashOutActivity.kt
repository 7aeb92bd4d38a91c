/*
 * Runs a cash-out form: the user types or picks a receiver number, chooses one of four operator
 * cards, and enters an amount and a PIN. The Proceed button checks these inputs, then sends them
 * with the stored login number to the backend. Two fields carry state between the handlers:
 * selectedMfs, which selectMfs sets and a successful request clears, and isRequestInProgress,
 * which blocks repeated taps while the call runs on an IO coroutine. A text watcher keeps a live
 * total with the fee added. Every outcome is shown through the same non-cancelable custom alert
 * dialog.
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
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CashOutActivity : AppCompatActivity() {

    private lateinit var etMobileNumber: EditText
    private lateinit var etAmount: EditText
    private lateinit var etPin: EditText
    private lateinit var tvTotalAmount: TextView
    private lateinit var btnProceed: MaterialButton

    // Logo Selection Cards
    private lateinit var cardBkash: MaterialCardView
    private lateinit var cardNagad: MaterialCardView
    private lateinit var cardRocket: MaterialCardView
    private lateinit var cardUpay: MaterialCardView

    /**
     * Holds the operator name passed to selectMfs; an empty string means no card is chosen, and
     * the Proceed handler rejects that.
     */
    private var selectedMfs = "" // এখন বোঝা যাবে কোন কোনটা select করা আছে
    /**
     * Sender number read from shared preferences in onCreate; it stays empty if none was saved and
     * is sent as is.
     */
    private var loginUserMobile = ""
    /**
     * Set before a request starts and cleared on both the response and exception paths, so a tap
     * on Proceed during a request is ignored.
     */
    private var isRequestInProgress = false

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; a cancelled pick or a result without a URI does nothing.
     */
    private val contactPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val contactUri = data?.data
            if (contactUri != null) {
                val phoneNumber = getPhoneNumberFromUri(contactUri)
                if (phoneNumber != null) {
                    // The contact's raw number is reduced to digits before it is shown, and the
                    // cursor is moved to the end so further typing appends.
                    etMobileNumber.setText(formatPhoneNumber(phoneNumber))
                    etMobileNumber.setSelection(etMobileNumber.text.length)
                } else {
                    showCustomAlert("Error", "নম্বরটি পাওয়া যায়নি!", false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_out)

        val sharedPref = getSharedPreferences("SohojAppPrefs", MODE_PRIVATE)
        loginUserMobile = sharedPref.getString("MOBILE_NUMBER", "") ?: ""

        val btnBack = findViewById<ImageView>(R.id.btnBack)
        etMobileNumber = findViewById(R.id.etMobileNumber)
        etAmount = findViewById(R.id.etAmount)
        etPin = findViewById(R.id.etPin)
        tvTotalAmount = findViewById(R.id.tvTotalAmount)
        btnProceed = findViewById(R.id.btnNext)

        val btnContacts = findViewById<ImageView>(R.id.btnContacts)

        // লোগো কার্ডস
        cardBkash = findViewById(R.id.cardBkash)
        cardNagad = findViewById(R.id.cardNagad)
        cardRocket = findViewById(R.id.cardRocket)
        cardUpay = findViewById(R.id.cardUpay)

        btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        btnContacts.setOnClickListener {
            // Picking from the phone content URI returns a data-row URI, which
            // getPhoneNumberFromUri can query directly for the NUMBER column.
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
            contactPickerLauncher.launch(intent)
        }

        // লোগো সিলেকশন লজিক
        cardBkash.setOnClickListener { selectMfs("bKash", cardBkash) }
        cardNagad.setOnClickListener { selectMfs("Nagad", cardNagad) }
        cardRocket.setOnClickListener { selectMfs("Rocket", cardRocket) }
        cardUpay.setOnClickListener { selectMfs("Upay", cardUpay) }

        // ক্যাশ আউট ফি (৳১০ প্রতি ১০০০ টাকায়)
        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Recomputes on every edit, with a fee of one percent of the amount: 1500 gives a fee
            // of 15 and a total of 1515.00. Text that doesn't parse counts as 0 and shows 0.00,
            // while an empty field shows the fixed zero text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val amountStr = s.toString()
                if (amountStr.isNotEmpty()) {
                    val amount = amountStr.toDoubleOrNull() ?: 0.0
                    // (Amount / 1000) * 10
                    val fee = (amount / 1000.0) * 10.0
                    val total = amount + fee
                    tvTotalAmount.text = "মোট কাটা হবে: ৳${String.format("%.2f", total)}"
                } else {
                    tvTotalAmount.text = "মোট কাটা হবে: ৳০"
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        btnProceed.setOnClickListener {
            if (isRequestInProgress) return@setOnClickListener

            val receiverMobile = etMobileNumber.text.toString().trim()
            val amountStr = etAmount.text.toString().trim()
            val pin = etPin.text.toString().trim()

            // Checks run in this order and stop at the first failure: receiver length, operator
            // chosen, amount of at least 50, then a PIN of at least four characters. The length
            // check counts characters, not digits.
            if (receiverMobile.length < 11) {
                showCustomAlert("Warning", "সঠিক মোবাইল নাম্বার দিন!", false)
                return@setOnClickListener
            }
            if (selectedMfs.isEmpty()) {
                showCustomAlert("Warning", "পেমেন্ট মেথড নির্বাচন করুন!", false)
                return@setOnClickListener
            }

            val amount = amountStr.toDoubleOrNull()
            if (amount == null || amount < 50.0) {
                showCustomAlert("Warning", "সর্বনিম্ন ক্যাশ আউট ৫০ টাকা!", false)
                return@setOnClickListener
            }
            if (pin.isEmpty() || pin.length < 4) {
                showCustomAlert("Warning", "সঠিক পিন দিন!", false)
                return@setOnClickListener
            }

            // Backend এ ডাটা পাঠানোর ফাংশন কল
            executeCashOutRequest(loginUserMobile, receiverMobile, amount, pin, selectedMfs)
        }
    }

    /**
     * Locks the button and shows a non-cancelable loading dialog on the main thread, then makes
     * the call on the IO dispatcher and switches back to Main before touching any view.
     */
    private fun executeCashOutRequest(sender: String, receiver: String, amount: Double, pin: String, operator: String) {
        isRequestInProgress = true
        btnProceed.isEnabled = false
        btnProceed.text = "PROCESSING..."

        val loadingDialog = createLoadingDialog("আপনার রিকোয়েস্ট প্রসেস হচ্ছে, অনুগ্রহ করে অপেক্ষা করুন...")
        loadingDialog.show()

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.instance.executeCashOut(sender, receiver, amount, pin, operator)

                // This path and the catch block both dismiss the dialog and restore the button
                // before showing the outcome, so the form is usable again whatever happens.
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    isRequestInProgress = false
                    btnProceed.isEnabled = true
                    btnProceed.text = "NEXT"

                    // Success needs an HTTP success, a body, and a status of exactly "success".
                    // Any other status shows the server message or a fallback and keeps the
                    // inputs, so the user can retry.
                    if (response.isSuccessful && response.body() != null) {
                        val result = response.body()!!
                        if (result.status == "success") {
                            showCustomAlert("Success", result.message ?: "ক্যাশ আউট রিকোয়েস্ট সফল হয়েছে।", true)
                            etMobileNumber.text.clear()
                            etAmount.text.clear()
                            etPin.text.clear()
                            // Clearing the selection means the next request must choose an
                            // operator again, which matches the styles reset just below.
                            selectedMfs = ""
                            resetMfsStyles()
                        } else {
                            showCustomAlert("Failed", result.message ?: "রিকোয়েস্ট ব্যর্থ হয়েছে।", false)
                        }
                    } else {
                        showCustomAlert("Error", "সার্ভার থেকে কোনো রেসপন্স আসেনি!", false)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    isRequestInProgress = false
                    btnProceed.isEnabled = true
                    btnProceed.text = "NEXT"
                    showCustomAlert("Network Error", "ইন্টারনেট সংযোগ সমস্যা: ${e.message}", false)
                }
            }
        }
    }

    // সিলেক্ট করা লোগোতে হাইলাইট করার লজিক
    private fun selectMfs(mfsName: String, selectedCard: MaterialCardView) {
        // All four cards are reset before the chosen one is highlighted, so exactly one card is
        // marked at a time.
        selectedMfs = mfsName
        resetMfsStyles()
        // নতুন সিলেক্ট করা কার্ডটা হাইলাইট করুন
        selectedCard.strokeColor = Color.parseColor("#2563EB")
        selectedCard.setCardBackgroundColor(Color.parseColor("#EFF6FF"))
    }

    // বাকি সব কার্ডকে নরমাল করার লজিক
    private fun resetMfsStyles() {
        // Called from selectMfs and after a successful request; it changes only appearance, never
        // selectedMfs.
        val defaultColor = Color.parseColor("#E2E8F0")
        val defaultBg = Color.parseColor("#FFFFFF")

        cardBkash.strokeColor = defaultColor; cardBkash.setCardBackgroundColor(defaultBg)
        cardNagad.strokeColor = defaultColor; cardNagad.setCardBackgroundColor(defaultBg)
        cardRocket.strokeColor = defaultColor; cardRocket.setCardBackgroundColor(defaultBg)
        cardUpay.strokeColor = defaultColor; cardUpay.setCardBackgroundColor(defaultBg)
    }

    // ---------------- ALERTS & HELPERS ----------------
    private fun showCustomAlert(title: String, message: String, isSuccess: Boolean) {
        // Builds a fresh dialog on each call. With cancel turned off, only its OK button closes
        // it, and isSuccess picks between the two colour and icon sets.
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.dialog_custom_alert, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)

        val tvTitle = view.findViewById<TextView>(R.id.tvAlertTitle)
        val tvMessage = view.findViewById<TextView>(R.id.tvAlertMessage)
        val btnOk = view.findViewById<MaterialButton>(R.id.btnAlertOk)
        val ivIcon = view.findViewById<ImageView>(R.id.ivAlertIcon)
        val cardIconBg = view.findViewById<MaterialCardView>(R.id.cardAlertIconBg)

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

    private fun createLoadingDialog(message: String): AlertDialog {
        // Returned without being shown, so the caller controls show and dismiss around the
        // request; the back button cannot close it.
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.dialog_loading, null)
        builder.setView(view)
        view.findViewById<TextView>(R.id.tvLoadingMessage).text = message
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        return dialog
    }

    private fun getPhoneNumberFromUri(uri: Uri): String? {
        var phoneNumber: String? = null
        // Reads the NUMBER column of the first row. It returns null when the query yields no
        // cursor, no rows or no such column, and use closes the cursor in every case.
        val cursor = contentResolver.query(uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val column = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                if (column != -1) phoneNumber = it.getString(column)
            }
        }
        return phoneNumber
    }

    private fun formatPhoneNumber(number: String): String {
        // Keeps digits only and drops a leading 88 only when at least 13 digits remain, then keeps
        // the first 11. For example, "+88 017-1234-5678" becomes 8801712345678 and then
        // 01712345678.
        var cleanNumber = number.replace("[^0-9]".toRegex(), "")
        if (cleanNumber.startsWith("88") && cleanNumber.length >= 13) cleanNumber = cleanNumber.substring(2)
        if (cleanNumber.length > 11) cleanNumber = cleanNumber.substring(0, 11)
        return cleanNumber
    }
}
