/*
 * Runs a money-transfer screen: it reads the logged-in user's number from shared preferences,
 * checks the receiver while it is typed, validates the form and sends the transfer through
 * RetrofitClient. Typing or picking a contact fills etMobileNumber, and its TextWatcher calls
 * verifyReceiverAccount once the text is exactly 11 characters long. That call sets
 * isReceiverValid from the checkUser reply. The Next listener needs that flag plus the amount and
 * PIN checks before it calls executeTransferRequest, which holds isRequestInProgress and a
 * disabled button until a reply or an exception comes back. Network calls run on Dispatchers.IO
 * inside lifecycleScope, every view update returns to Dispatchers.Main, and outcomes appear in
 * showCustomAlert dialogs.
 */
package com.evlatix.sohoj

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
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

class TransferActivity : AppCompatActivity() {

    /**
     * These five views are bound in onCreate; as lateinit properties, touching any of them before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var etMobileNumber: EditText
    private lateinit var etAmount: EditText
    private lateinit var etPin: EditText
    private lateinit var btnNext: MaterialButton
    private lateinit var tvReceiverName: TextView

    // সেশন থেকে লগইন করা ইউজারের প্রকৃত মোবাইল নাম্বার
    private var loginUserMobile: String = ""

    // একাধিকবার বাটন ক্লিক এড়াতে এবং ডাবল ট্র্যান্সআকশন আটকাতে গ্লোবাল ফ্ল্যাগ
    private var isRequestInProgress = false

    /**
     * Written only on the main thread, by the TextWatcher and verifyReceiverAccount, and cleared
     * whenever the field is not 11 characters long, so a partial number can never pass the Next
     * checks.
     */
    private var isReceiverValid = false // রিসিভার নাম্বার ভ্যালিড কি না তা মনে রাখার ভেরিয়েবল

    // ফোনের কন্টাক্ট থেকে নাম্বার পিক করার জন্য লঞ্চার
    private val contactPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A successful pick from the Phone content URI returns that phone row's URI as the
            // result intent's data; a null URI is ignored without any message.
            val contactUri: Uri? = result.data?.data
            contactUri?.let { uri ->
                val rawNumber = getPhoneNumberFromUri(uri)
                if (rawNumber != null) {
                    // setText fires the TextWatcher, so a picked number that formats to 11 digits
                    // is verified at once, just like a typed one.
                    val formattedNumber = formatPhoneNumber(rawNumber)
                    etMobileNumber.setText(formattedNumber)
                    // কার্সর লেখার শেষে সরানো
                    etMobileNumber.setSelection(etMobileNumber.text.length)
                } else {
                    // Reached when the query gave no cursor, no rows or no NUMBER column.
                    showCustomAlert("Error", "নম্বরটি পাওয়া যায়নি!", false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer)

        // সেশন থেকে লগইন করা ইউজারের মোবাইল নাম্বার লোড করা
        val prefs = getSharedPreferences("SohojAppPrefs", MODE_PRIVATE)
        // A missing key leaves the value empty, and an empty string never equals an 11-character
        // input, so the self-transfer check then cannot match.
        loginUserMobile = prefs.getString("MOBILE_NUMBER", "") ?: ""

        val btnBack = findViewById<ImageView>(R.id.btnBack)
        val btnContacts = findViewById<ImageView>(R.id.btnContacts)

        etMobileNumber = findViewById(R.id.etMobileNumber)
        etAmount = findViewById(R.id.etAmount)
        etPin = findViewById(R.id.etPin)
        btnNext = findViewById(R.id.btnNext)
        tvReceiverName = findViewById(R.id.tvReceiverName)

        // ব্যাক বাটন প্রেস লজিক
        btnBack.setOnClickListener {
            // Goes through the dispatcher so that any registered back callbacks run before the
            // default finish.
            onBackPressedDispatcher.onBackPressed()
        }

        // কন্টাক্ট আইকন ক্লিক করলে ফোনের অ্যাড্রেস বুক ওপেন হবে
        btnContacts.setOnClickListener {
            // ACTION_PICK on the Phone data URI lets the user choose a single number rather than a
            // whole contact, which is the row getPhoneNumberFromUri queries.
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
            contactPickerLauncher.launch(intent)
        }

        // রিয়েল-টাইম অ্যাকাউন্ট চেকার TextWatcher
        etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable turns into the 4-character text "null" here, which takes the
                // else branch below.
                val inputNumber = s.toString()

                // Each edit that leaves exactly 11 characters starts a new check; 10 or 12
                // characters hide the label and clear the flag. Replies for checks still in flight
                // are filtered by the stale-reply guard in verifyReceiverAccount.
                if (inputNumber.length == 11) {
                    // ইউজার যদি ভুলে নিজের নম্বর ইনপুট করে
                    if (inputNumber == loginUserMobile) {
                        isReceiverValid = false
                        tvReceiverName.visibility = View.VISIBLE
                        tvReceiverName.setTextColor(Color.parseColor("#EF4444"))
                        tvReceiverName.text = "নিজের অ্যাকাউন্টে ট্রান্সফার করা যাবে না!"
                    } else {
                        // নম্বরটি ১১ ডিজিট হওয়ার সাথে সাথে অ্যাকাউন্ট চেক করার API কল করবে
                        verifyReceiverAccount(inputNumber)
                    }
                } else {
                    isReceiverValid = false
                    tvReceiverName.visibility = View.GONE
                }
            }
        })

        // Next বাটন ক্লিক করার পর ভ্যালিডেশন ও ট্রান্সফার এক্সিকিউট শুরু
        btnNext.setOnClickListener {
            // executeTransferRequest sets this flag synchronously before it launches its
            // coroutine, so any later tap returns here until the reply is handled.
            if (isRequestInProgress) return@setOnClickListener // ডাবল ক্লিক প্রোটেকশন

            // The trimmed values are what get sent, while the watcher and the receiver check work
            // on the untrimmed field text.
            val receiverNumber = etMobileNumber.text.toString().trim()
            val amountStr = etAmount.text.toString().trim()
            val userPin = etPin.text.toString().trim()

            // --- ইনপুট ভ্যালিডেশন ---
            if (receiverNumber.length < 11) {
                // Only a lower bound is checked here; longer input is still turned away because
                // the watcher never verifies it, which leaves isReceiverValid false.
                showCustomAlert("Warning", "সঠিক ১১ ডিজিটের মোবাইল নম্বর দিন!", false)
                return@setOnClickListener
            }

            // isReceiverValid turns true only when a checkUser response for the number now in the
            // field says is_exist. Each new check clears it first, so HTTP errors and exceptions
            // leave it false.
            if (!isReceiverValid) {
                showCustomAlert("Error", "এই নম্বরে কোনো অ্যাকাউন্ট নেই অথবা লেনদেন সম্ভব নয়।", false)
                return@setOnClickListener
            }

            if (amountStr.isEmpty()) {
                showCustomAlert("Warning", "টাকার পরিমাণ দিন!", false)
                return@setOnClickListener
            }

            // Example: "abc" parses to null and becomes 0.0, so it fails with the same
            // minimum-amount alert as "9.5"; "10" passes.
            val transferAmount = amountStr.toDoubleOrNull() ?: 0.0
            if (transferAmount < 10.0) {
                showCustomAlert("Warning", "সর্বনিম্ন ট্রান্সফার ১০ টাকা!", false)
                return@setOnClickListener
            }

            // The PIN is only checked for being non-empty and is passed on unchanged.
            if (userPin.isEmpty()) {
                showCustomAlert("Warning", "আপনার PIN দিন!", false)
                return@setOnClickListener
            }

            // সমস্ত ভ্যালিডেশন পাস হওয়ার পর ট্রান্সফার কল করা হবে
            executeTransferRequest(loginUserMobile, receiverNumber, transferAmount, userPin)
        }
    }

    // --- রিয়েল-টাইম রিসিভার ভেরিফিকেশন ফাংশন ---
    private fun verifyReceiverAccount(mobileNumber: String) {
        // Cleared before the request goes out, so until a matching success arrives the Next button
        // treats the number as invalid.
        isReceiverValid = false
        tvReceiverName.visibility = View.VISIBLE
        tvReceiverName.setTextColor(Color.parseColor("#64748B"))
        tvReceiverName.text = "অ্যাকাউন্ট চেক করা হচ্ছে..."

        // The checkUser call runs off the main thread; each result hops back to Main before it
        // touches views or the flag.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.instance.checkUser(mobileNumber)
                withContext(Dispatchers.Main) {
                    // A reply for a number that has since been edited away is dropped.
                    if (etMobileNumber.text.toString() != mobileNumber) return@withContext
                    if (response.isSuccessful && response.body() != null) {
                        // The non-null check on the line above covers this !!.
                        val data = response.body()!!
                        if (data.is_exist) {
                            isReceiverValid = true
                            tvReceiverName.setTextColor(Color.parseColor("#10B981")) // সবুজ
                            // A missing name still counts as a valid receiver; only the label
                            // falls back to a default text.
                            val displayName = data.name ?: "অজ্ঞাত নাম"
                            tvReceiverName.text = "নাম: $displayName"
                        } else {
                            isReceiverValid = false
                            tvReceiverName.setTextColor(Color.parseColor("#EF4444")) // লাল রঙ
                            tvReceiverName.text = "এই নম্বরে কোনো অ্যাকাউন্ট নেই!"
                        }
                    } else {
                        // On an HTTP error the flag stays as it was cleared at the start of this
                        // method, so Next rejects the number.
                        Log.e("API_ERROR", "CheckUser Failed: HTTP ${response.code()}")
                        tvReceiverName.text = "সার্ভার এরর: HTTP ${response.code()}"
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // The same stale-reply guard as the success path, so a late exception cannot
                    // overwrite the label for a newer number.
                    if (etMobileNumber.text.toString() != mobileNumber) return@withContext
                    Log.e("API_ERROR", "CheckUser Exception: ${e.message}")
                    tvReceiverName.text = "ইন্টারনেট কানেকশন চেক করুন!"
                }
            }
        }
    }

    // --- ট্রান্সফার এক্সিকিউশন ফাংশন (Double Submission Prevention) ---
    private fun executeTransferRequest(sender: String, receiver: String, amount: Double, pin: String) {
        // Set on the main thread before the launch, so the Next listener's guard sees it straight
        // away.
        isRequestInProgress = true
        btnNext.isEnabled = false
        btnNext.text = "PROCESSING..."

        // The loading dialog is not cancelable, so it stays up until one of the two branches below
        // dismisses it.
        val loadingDialog = createLoadingDialog("টাকা ট্রান্সফার হচ্ছে, অনুগ্রহ করে অপেক্ষা করুন...")
        loadingDialog.show()

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.instance.executeTransfer(sender, receiver, amount, pin)

                // The success path and the catch path both undo the three changes above; any new
                // exit path must do the same, or the button stays disabled and the flag stays set.
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    isRequestInProgress = false
                    btnNext.isEnabled = true
                    btnNext.text = "CONFIRM TRANSFER"

                    if (response.isSuccessful && response.body() != null) {
                        val resBody = response.body()!!

                        // Only the exact string "success" counts; any other status, null included,
                        // shows as a failure with the server message.
                        if (resBody.status == "success") {
                            // সফল হলে TrxID (যদি থাকে) সহ সবুজ অ্যালার্ট দেখাবে
                            val baseMsg = resBody.message ?: "ট্রান্সফার সফল হয়েছে।"
                            val trxId = resBody.trx_id
                            // Example: a trx_id that is null or "" shows only baseMsg, while
                            // "ABC123" adds a blank line and "TrxID: ABC123".
                            val displayMessage = if (trxId.isNullOrEmpty()) {
                                baseMsg
                            } else {
                                "$baseMsg\n\nTrxID: $trxId"
                            }

                            showCustomAlert("Transfer Successful", displayMessage, true)
                            // Clearing the number fires the TextWatcher with empty text, which
                            // clears isReceiverValid and hides the label before the explicit hide
                            // below.
                            etMobileNumber.text.clear()
                            etAmount.text.clear()
                            etPin.text.clear()
                            tvReceiverName.visibility = View.GONE
                        } else {
                            // ব্যর্থ হলে সার্ভারের মেসেজ সহ সতর্কতা দেখাবে
                            showCustomAlert("Failed", resBody.message ?: "ট্রান্সফার ব্যর্থ হয়েছে", false)
                        }
                    } else {
                        // Covers non-2xx replies and 2xx replies with no body; the form is kept so
                        // the user can retry.
                        showCustomAlert("Error", "সার্ভার রেসপন্স করছে না!", false)
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    isRequestInProgress = false
                    btnNext.isEnabled = true
                    btnNext.text = "CONFIRM TRANSFER"
                    // e.message can be null, and it is then shown as the text "null".
                    showCustomAlert("Network Error", "ইন্টারনেট সংযোগ সমস্যা: ${e.message}", false)
                }
            }
        }
    }

    // --- কাস্টম ডিজাইন করা অ্যালার্ট ফাংশন ---
    private fun showCustomAlert(title: String, message: String, isSuccess: Boolean) {
        val builder = AlertDialog.Builder(this)
        // The null parent is passed because AlertDialog supplies its own container through
        // setView.
        val customView = layoutInflater.inflate(R.layout.dialog_custom_alert, null)
        builder.setView(customView)

        val dialog = builder.create()
        // The transparent window background removes the default dialog frame, so only the inflated
        // layout is drawn; being non-cancelable, the dialog closes only through the OK button.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)

        val tvAlertTitle = customView.findViewById<TextView>(R.id.tvAlertTitle)
        val tvAlertMessage = customView.findViewById<TextView>(R.id.tvAlertMessage)
        val btnAlertOk = customView.findViewById<MaterialButton>(R.id.btnAlertOk)
        val ivIcon = customView.findViewById<ImageView>(R.id.ivAlertIcon)
        val cardIconBg = customView.findViewById<MaterialCardView>(R.id.cardAlertIconBg)

        tvAlertTitle.text = title
        tvAlertMessage.text = message

        // isSuccess picks one of two fixed colour sets plus the system info or alert icon for the
        // dialog.
        if (isSuccess) {
            ivIcon.setImageResource(android.R.drawable.ic_dialog_info)
            ivIcon.setColorFilter(Color.parseColor("#10B981"))
            cardIconBg.setCardBackgroundColor(Color.parseColor("#D1FAE5"))
            btnAlertOk.setBackgroundColor(Color.parseColor("#10B981"))
            tvAlertTitle.setTextColor(Color.parseColor("#10B981"))
        } else {
            ivIcon.setImageResource(android.R.drawable.ic_dialog_alert)
            ivIcon.setColorFilter(Color.parseColor("#F59E0B"))
            cardIconBg.setCardBackgroundColor(Color.parseColor("#FEF3C7"))
            btnAlertOk.setBackgroundColor(Color.parseColor("#F59E0B"))
            tvAlertTitle.setTextColor(Color.parseColor("#F59E0B"))
        }

        // A new dialog is built on every call, so several alerts can stack if they fire close
        // together.
        btnAlertOk.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    // --- লোডিং ডায়ালগ ---
    private fun createLoadingDialog(message: String): AlertDialog {
        val builder = AlertDialog.Builder(this)
        // Only builds the dialog; the caller has to show it and later dismiss it.
        val customView = layoutInflater.inflate(R.layout.dialog_loading, null)
        builder.setView(customView)

        val tvLoadingMessage = customView.findViewById<TextView>(R.id.tvLoadingMessage)
        tvLoadingMessage.text = message

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)
        return dialog
    }

    private fun getPhoneNumberFromUri(uri: Uri): String? {
        var phoneNumber: String? = null
        // The projection asks only for NUMBER and only the first row is read; use closes the
        // cursor even if reading throws.
        val cursor = contentResolver.query(uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                // getColumnIndex returns -1 when the column is absent, and phoneNumber then stays
                // null.
                if (columnIndex != -1) {
                    phoneNumber = it.getString(columnIndex)
                }
            }
        }
        return phoneNumber
    }

    private fun formatPhoneNumber(number: String): String {
        // Example: "+88 (012) 3456 7890" keeps its digits "8801234567890" (13 long), which starts
        // with 88, so it becomes "01234567890".
        var clean = number.replace("[^0-9]".toRegex(), "")
        if (clean.startsWith("88") && clean.length >= 13) {
            clean = clean.substring(2)
        }
        // Any other result longer than 11 digits keeps only its first 11; shorter results pass
        // through, and the watcher then will not verify them.
        if (clean.length > 11) {
            clean = clean.substring(0, 11)
        }
        return clean
    }
}
