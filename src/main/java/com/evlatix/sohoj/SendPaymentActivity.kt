/*
 * Collects an amount and PIN, then waits in NFC reader mode for a card, and sends the payment for
 * the first tag seen after the scan button is armed. The card's ID becomes a colon-separated hex
 * serial, which is posted through RetrofitClient together with the sender's stored mobile number.
 * The isWaitingForCard flag links the button click to onTagDiscovered, and resetUI re-enables
 * input after any failure. Reader mode is on only between onResume and onPause, so tags arrive
 * only while this screen is in the foreground.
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

class SendPaymentActivity : AppCompatActivity(), NfcAdapter.ReaderCallback {

    private lateinit var etAmount: TextInputEditText
    private lateinit var etPin: TextInputEditText
    private lateinit var layoutPin: TextInputLayout
    private lateinit var btnScanNfc: MaterialButton
    private var nfcAdapter: NfcAdapter? = null
    /**
     * Set only by a scan click that passed validation and cleared by the first tag that follows,
     * so tags touched before arming or after a read are ignored.
     */
    private var isWaitingForCard = false
    /**
     * Holds the last dialog shown with isInstruction, so onTagDiscovered can close the waiting
     * prompt once a card is read.
     */
    private var scanningDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_payment)

        etAmount = findViewById(R.id.etAmount)
        etPin = findViewById(R.id.etPin)
        layoutPin = findViewById(R.id.layoutPin)
        btnScanNfc = findViewById(R.id.btnScanNfc)
        val btnBack = findViewById<ImageView>(R.id.btnBack)

        // Null when the device has no NFC hardware; in that case scanning is disabled, and every
        // later adapter call uses a safe call.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)

        if (nfcAdapter == null) {
            showCustomDialog("\u09a4\u09cd\u09b0\u09c1\u099f\u09bf!", "আপনার ফোনে NFC সাপোর্ট করে না!", isSuccess = false)
            btnScanNfc.isEnabled = false
        }

        btnBack?.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Prevention logic: If PIN is typed, disable Amount field.
        etPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any non-empty PIN text locks the amount field, and clearing the PIN unlocks it, so
            // the amount cannot change once the PIN is typed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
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

            // The amount must be present, a number and greater than zero before scanning.
            if (amountStr.isEmpty() || (amountStr.toDoubleOrNull() ?: 0.0) <= 0) {
                showCustomDialog("সতর্কতা", "দয়া করে সঠিক টাকার পরিমাণ লিখুন।", isSuccess = false)
                return@setOnClickListener
            }

            if (pinStr.isEmpty()) {
                showCustomDialog("পিন প্রয়োজন", "টাকা পাঠাতে আপনার পিন দেওয়া বাধ্যতামূলক!", isSuccess = false)
                return@setOnClickListener
            }

            isWaitingForCard = true
            
            // Show "Waiting" Instruction Dialog
            showCustomDialog(
                "স্ক্যান করুন",
                "যাকে টাকা পাঠাবেন তার কার্ডটি আপনার ফোনের পেছনে টাচ করুন...",
                isSuccess = true,
                isInstruction = true
            )
            
            // All inputs stay disabled while waiting, so the values read in onTagDiscovered are
            // the ones validated above.
            btnScanNfc.text = "স্ক্যান হচ্ছে..."
            btnScanNfc.isEnabled = false
            etAmount.isEnabled = false
            etPin.isEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        val options = Bundle()
        // Reads NFC-A, NFC-B and NFC-V tags, skips the NDEF check so any tag is delivered without
        // probing its contents, and suppresses the platform sound.
        val flags = NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_NFC_V or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK or NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS
        nfcAdapter?.enableReaderMode(this, this, flags, options)
    }

    override fun onPause() {
        super.onPause()
        nfcAdapter?.disableReaderMode(this)
    }

    /**
     * The reader callback runs off the main thread, which is why view access below is wrapped in
     * runOnUiThread.
     */
    override fun onTagDiscovered(tag: Tag?) {
        if (isWaitingForCard && tag != null) {
            isWaitingForCard = false
            // Each ID byte becomes two uppercase hex digits joined by colons; for example, bytes
            // 0x04, 0xA1, 0x3F give "04:A1:3F".
            val receiverNfcSerial = tag.id.joinToString(":") { "%02X".format(it) }
            
            runOnUiThread {
                // Close the scanning instruction dialog
                scanningDialog?.dismiss()
                
                btnScanNfc.text = "কার্ড রিড সম্পন্ন"
                // The amount text was checked as a positive number on click, and the field has
                // stayed disabled since then.
                val amount = etAmount.text.toString().toDouble()
                val myPin = etPin.text.toString().trim()

                sendPaymentToAPI(receiverNfcSerial, amount, myPin)
            }
        }
    }

    private fun sendPaymentToAPI(receiverNfcSerial: String, amount: Double, myPin: String) {
        val sharedPref = getSharedPreferences("SohojAppPrefs", Context.MODE_PRIVATE)
        // Defaults to an empty string when no number is stored, and that case ends the attempt
        // with a login message and a reset.
        val senderMobile = sharedPref.getString("MOBILE_NUMBER", "") ?: ""

        if (senderMobile.isEmpty()) {
            showCustomDialog("লগইন সমস্যা", "আপনার নম্বর পাওয়া যায়নি! আবার লগইন করুন।", isSuccess = false)
            resetUI()
            return
        }

        btnScanNfc.text = "টাকা পাঠানো হচ্ছে..."

        // The request runs on the IO dispatcher, and every UI update switches back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.getInstance().sendNfcPayment(
                    senderMobile, 
                    receiverNfcSerial, 
                    amount,
                    myPin
                )

                withContext(Dispatchers.Main) {
                    // Success needs both an HTTP success code and a body status of "success"; a
                    // missing message falls back to a fixed text.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val msg = response.body()?.message ?: "টাকা পাঠানো সফল হয়েছে!"
                        // closeActivity makes the dialog's OK button finish this screen after a
                        // successful payment.
                        showCustomDialog("সফল!", msg, isSuccess = true, closeActivity = true)
                    } else {
                        val errMsg = response.body()?.message ?: "টাকা পাঠানো ব্যর্থ হয়েছে!"
                        showCustomDialog("ব্যর্থ!", errMsg, isSuccess = false)
                        resetUI()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showCustomDialog("নেটওয়ার্ক সমস্যা", "সার্ভার ডাউন বা ইন্টারনেটে সমস্যা হচ্ছে!", isSuccess = false)
                    resetUI()
                }
            }
        }
    }

    /**
     * Leaves the entered PIN in place and unlocks the amount only when the PIN is empty, keeping
     * the same lock the PIN watcher applies.
     */
    fun resetUI() {
        btnScanNfc.isEnabled = true
        btnScanNfc.text = "কার্ড স্ক্যান করুন"
        etPin.isEnabled = true
        if (etPin.text.toString().isEmpty()) {
            etAmount.isEnabled = true
        }
    }

    /**
     * Wrapped in runOnUiThread so it can be called from the reader or coroutine threads. The
     * dialog cannot be cancelled, so only its button closes it. Styling picks instruction first,
     * then success, then failure.
     */
    private fun showCustomDialog(title: String, message: String, isSuccess: Boolean, isInstruction: Boolean = false, closeActivity: Boolean = false) {
        runOnUiThread {
            val dialogView = layoutInflater.inflate(R.layout.dialog_custom_alert, null)
            val dialog = AlertDialog.Builder(this).setView(dialogView).setCancelable(false).create()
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
                // Each instruction dialog replaces the stored reference, so only the most recent
                // one is dismissed when a card is read.
                scanningDialog = dialog // Store reference to dismiss later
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
                // Only the successful payment dialog passes closeActivity, so error dialogs leave
                // the user on the form.
                if (closeActivity) {
                    finish()
                }
            }
            dialog.show()
        }
    }
}
