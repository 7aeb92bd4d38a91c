/*
 * Takes a payment amount and a customer PIN, waits for an NFC card tap and sends the card's serial
 * number, the amount and the PIN to a payment API. Clicking the scan button checks the inputs,
 * sets isWaitingForCard and locks the inputs. onTagDiscovered consumes that flag once, formats the
 * tag ID and passes it on the UI thread to processPaymentToAPI. That method reads the receiver's
 * mobile number from shared preferences, calls the API on the IO dispatcher and switches back to
 * the main thread to show a result dialog. Each failure path shows an error dialog and calls
 * resetUI, and only a successful response closes the activity once its dialog is dismissed.
 */
package com.evlatix.sohoj

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReceivePaymentActivity : AppCompatActivity(), NfcAdapter.ReaderCallback {

    /**
     * This is null on devices without NFC, and every use of it is a safe call, so enabling and
     * disabling reader mode become no-ops there.
     */
    private var nfcAdapter: NfcAdapter? = null
    /**
     * Holds the most recent instruction dialog so that onTagDiscovered can dismiss it once a card
     * is read.
     */
    private var scanningDialog: AlertDialog? = null
    /**
     * The scan button sets this and the first tag clears it, so taps made before a scan is
     * requested, or while a payment is being processed, are ignored.
     */
    private var isWaitingForCard = false

    private lateinit var etAmount: TextInputEditText
    private lateinit var etPin: TextInputEditText
    private lateinit var layoutPin: TextInputLayout
    private lateinit var btnScanNfc: MaterialButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receive_payment)

        etAmount = findViewById(R.id.etAmount)
        etPin = findViewById(R.id.etPin)
        layoutPin = findViewById(R.id.layoutPin)
        btnScanNfc = findViewById(R.id.btnScanNfc)
        val btnBack = findViewById<ImageView>(R.id.btnBack)

        layoutPin.visibility = View.VISIBLE

        nfcAdapter = NfcAdapter.getDefaultAdapter(this)

        if (nfcAdapter == null) {
            showCustomDialog("ত্রুটি!", "আপনার ফোনে NFC সাপোর্ট করে না!", false)
            btnScanNfc.isEnabled = false
        }

        btnBack?.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Typing any PIN character locks the amount field and clearing the PIN unlocks it, so the
        // amount cannot be edited while a PIN is present; resetUI follows the same rule.
        etPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val isPinEmpty = s.isNullOrEmpty()
                if (!isPinEmpty) {
                    etAmount.isEnabled = false
                } else {
                    etAmount.isEnabled = true
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        btnScanNfc.setOnClickListener {
            val amountStr = etAmount.text.toString().trim()
            val pinStr = etPin.text.toString().trim()

            // Rejects an empty amount, one that is not a number (such as "."), and any value of zero
            // or less.
            if (amountStr.isEmpty() || (amountStr.toDoubleOrNull() ?: 0.0) <= 0) {
                showCustomDialog("সতর্কতা", "দয়া করে সঠিক টাকার পরিমাণ লিখুন।", false)
                return@setOnClickListener
            }

            if (pinStr.isEmpty()) {
                showCustomDialog("পিন প্রয়োজন", "পেমেন্ট নেওয়ার জন্য কাস্টমারের পিন দেওয়া বাধ্যতামূলক!", false)
                return@setOnClickListener
            }

            // The flag is set before the inputs are locked because onTagDiscovered runs on a
            // background thread and checks only this flag.
            isWaitingForCard = true
            // showCustomDialog checks isInstruction before isSuccess, so this dialog gets the
            // instruction style and is stored as scanningDialog.
            showCustomDialog("স্ক্যান করুন", "কার্ডটি ফোনের পেছনে টাচ করুন...", isSuccess = true, isInstruction = true, closeActivity = false)

            btnScanNfc.text = "স্ক্যান হচ্ছে..."
            btnScanNfc.isEnabled = false
            etAmount.isEnabled = false
            etPin.isEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        val options = Bundle()
        // Reader mode polls NFC-A, B and V tags and skips the NDEF check, so cards without NDEF
        // data still reach onTagDiscovered with their ID. It also turns off the platform sounds.
        val flags = NfcAdapter.FLAG_READER_NFC_A or
                NfcAdapter.FLAG_READER_NFC_B or
                NfcAdapter.FLAG_READER_NFC_V or
                NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK or
                NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS

        nfcAdapter?.enableReaderMode(this, this, flags, options)
    }

    override fun onPause() {
        super.onPause()
        // Reader mode stays active only while the activity is in the foreground, and onResume
        // turns it back on.
        nfcAdapter?.disableReaderMode(this)
    }

    override fun onTagDiscovered(tag: Tag?) {
        if (isWaitingForCard && tag != null) {
            isWaitingForCard = false
            // Each ID byte becomes two uppercase hex digits. For example, bytes 0x04, 0xA1 and
            // 0x3F give "04:A1:3F", because the formatter prints a negative byte as its unsigned
            // value.
            val nfcSerial = tag.id.joinToString(":") { "%02X".format(it) }

            // Views can be touched only on the main thread. The amount field has been locked since
            // the click, so the value parsed here is the one that passed validation.
            runOnUiThread {
                scanningDialog?.dismiss()
                btnScanNfc.text = "কার্ড রিড সম্পন্ন"

                val amount = etAmount.text.toString().toDouble()
                val pin = etPin.text.toString().trim()
                processPaymentToAPI(nfcSerial, amount, pin)
            }
        }
    }

    private fun processPaymentToAPI(nfcSerial: String, amount: Double, pin: String) {
        // With an empty-string default, a missing number is handled the same way as an empty one
        // and takes the login-error branch.
        val sharedPrefs = getSharedPreferences("SohojAppPrefs", Context.MODE_PRIVATE)
        val receiverMobile = sharedPrefs.getString("MOBILE_NUMBER", "") ?: ""

        if (receiverMobile.isEmpty()) {
            showCustomDialog("লগইন সমস্যা", "রিসিভারের নম্বর পাওয়া যায়নি! আবার লগইন করুন।", false)
            resetUI()
            return
        }

        btnScanNfc.text = "প্রসেস হচ্ছে..."

        // The request runs on the IO dispatcher inside lifecycleScope, which ties it to the
        // activity's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.getInstance().processNfcPayment(nfcSerial, amount, receiverMobile, pin)

                withContext(Dispatchers.Main) {
                    // Success needs both an HTTP success code and a body status of "success".
                    // Anything else shows the server's message when the body has one, or a fixed
                    // failure text, and then unlocks the inputs.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        showCustomDialog("সফল!", response.body()?.message ?: "পেমেন্ট সফল হয়েছে!", isSuccess = true, isInstruction = false, closeActivity = true)
                    } else {
                        val msg = response.body()?.message ?: "পেমেন্ট ব্যর্থ হয়েছে!"
                        showCustomDialog("ব্যর্থ!", msg, false)
                        resetUI()
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown by the request or while handling the response shows a
                // network-error dialog and unlocks the inputs.
                withContext(Dispatchers.Main) {
                    showCustomDialog("নেটওয়ার্ক সমস্যা", "সার্ভার ডাউন বা ইন্টারনেটে সমস্যা হচ্ছে!", false)
                    resetUI()
                }
            }
        }
    }

    // Re-enables the scan button and inputs; the amount field only unlocks when no PIN is entered
    fun resetUI() {
        btnScanNfc.isEnabled = true
        btnScanNfc.text = "NFC স্ক্যান করুন"
        etPin.isEnabled = true
        if (etPin.text.toString().isEmpty()) {
            etAmount.isEnabled = true
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, so its OK button is the only way to close it. It
     * is posted through runOnUiThread, so the background NFC callback can call it too. The style
     * is chosen by isInstruction first, then isSuccess, with the error style otherwise. When
     * closeActivity is true, pressing OK also finishes the activity.
     */
    private fun showCustomDialog(title: String, message: String, isSuccess: Boolean, isInstruction: Boolean = false, closeActivity: Boolean = false) {
        runOnUiThread {
            val dialogView = layoutInflater.inflate(R.layout.dialog_custom_alert, null)
            val dialog = AlertDialog.Builder(this).setView(dialogView).setCancelable(false).create()
            // The transparent window background lets the inflated layout's own shape show instead
            // of the default dialog frame.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            val cardAlertIconBg = dialogView.findViewById<MaterialCardView>(R.id.cardAlertIconBg)
            val ivAlertIcon = dialogView.findViewById<ImageView>(R.id.ivAlertIcon)
            val tvAlertTitle = dialogView.findViewById<TextView>(R.id.tvAlertTitle)
            val tvAlertMessage = dialogView.findViewById<TextView>(R.id.tvAlertMessage)
            val btnAlertOk = dialogView.findViewById<MaterialButton>(R.id.btnAlertOk)

            tvAlertTitle?.text = title
            tvAlertTitle?.setTextColor(Color.parseColor("#0F172A"))
            tvAlertMessage?.text = message

            if (isInstruction) {
                ivAlertIcon?.setImageResource(android.R.drawable.ic_dialog_info)
                ivAlertIcon?.setColorFilter(Color.parseColor("#3B82F6"))
                cardAlertIconBg?.setCardBackgroundColor(Color.parseColor("#EFF6FF"))
                btnAlertOk?.setBackgroundColor(Color.parseColor("#3B82F6"))
                // Only instruction dialogs are remembered here, and each new one replaces the
                // earlier reference.
                scanningDialog = dialog
            } else if (isSuccess) {
                ivAlertIcon?.setImageResource(android.R.drawable.ic_dialog_info)
                ivAlertIcon?.setColorFilter(Color.parseColor("#10B981"))
                cardAlertIconBg?.setCardBackgroundColor(Color.parseColor("#D1FAE5"))
                btnAlertOk?.setBackgroundColor(Color.parseColor("#10B981"))
            } else {
                ivAlertIcon?.setImageResource(android.R.drawable.ic_dialog_alert)
                ivAlertIcon?.setColorFilter(Color.parseColor("#EF4444"))
                cardAlertIconBg?.setCardBackgroundColor(Color.parseColor("#FEE2E2"))
                btnAlertOk?.setBackgroundColor(Color.parseColor("#EF4444"))
            }

            btnAlertOk?.setOnClickListener {
                dialog.dismiss()
                if (closeActivity) {
                    finish()
                }
            }
            dialog.show()
        }
    }
}
