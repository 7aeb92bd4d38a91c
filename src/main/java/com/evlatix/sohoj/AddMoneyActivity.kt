/*
 * Collects a top-up amount, opens the payment page in an external browser with the stored mobile
 * number and the amount as query parameters, then swaps the input views for a confirmation view.
 * The mobile number is read once in onCreate. processPayment sets currentAmount, and the reopen
 * button reuses it. Back navigation undoes the view swap before it leaves the activity.
 */
package com.evlatix.sohoj

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.button.MaterialButton

class AddMoneyActivity : AppCompatActivity() {

    private lateinit var etAmount: EditText
    private lateinit var btnProceedPay: MaterialButton
    private lateinit var inputLayout: LinearLayout
    private lateinit var bottomBar: LinearLayout
    private lateinit var confirmationLayout: LinearLayout
    private lateinit var tvConfirmAmount: TextView
    private lateinit var btnVerifyPayment: MaterialButton
    private lateinit var btnOpenBrowser: MaterialButton

    /**
     * Stays empty when no number is stored under that key, and processPayment then stops before it
     * opens anything.
     */
    private var mobileNumber: String = ""
    /**
     * This is set at the start of every proceed click, before validation. It therefore holds the
     * last entered text even when that text was rejected.
     */
    private var currentAmount: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_money)

        // প্রয়োজনীয় তথ্য হচ্ছে ব্যবহারকারীর নিজের মোবাইল নাম্বার
        val sharedPref = getSharedPreferences("SohojAppPrefs", Context.MODE_PRIVATE)
        mobileNumber = sharedPref.getString("MOBILE_NUMBER", "") ?: ""

        etAmount = findViewById(R.id.etAmount)
        btnProceedPay = findViewById(R.id.btnProceedPay)
        inputLayout = findViewById(R.id.inputLayout)
        bottomBar = findViewById(R.id.bottomBar)
        confirmationLayout = findViewById(R.id.confirmationLayout)
        tvConfirmAmount = findViewById(R.id.tvConfirmAmount)
        btnVerifyPayment = findViewById(R.id.btnVerifyPayment)
        btnOpenBrowser = findViewById(R.id.btnOpenBrowser)

        findViewById<ImageView>(R.id.btnBackAddMoney).setOnClickListener { onBackPressed() }

        // ইনস্ট্যান্ট অ্যামাউন্ট বাটন
        findViewById<TextView>(R.id.btn100).setOnClickListener { etAmount.setText("100") }
        findViewById<TextView>(R.id.btn200).setOnClickListener { etAmount.setText("200") }
        findViewById<TextView>(R.id.btn500).setOnClickListener { etAmount.setText("500") }
        findViewById<TextView>(R.id.btn1000).setOnClickListener { etAmount.setText("1000") }

        // প্রসেসিং বাটন ক্লিক
        btnProceedPay.setOnClickListener {
            processPayment()
        }

        // একই পেমেন্ট পেজ পুনরায় ওপেন করার জন্য বাটন
        btnOpenBrowser.setOnClickListener {
            // Stays empty until proceed has been clicked at least once.
            if(currentAmount.isNotEmpty()) {
                openBrowserForPayment(currentAmount)
            }
        }

        // ভেরিফাই করার বাটন
        btnVerifyPayment.setOnClickListener {
            Toast.makeText(this, "পেমেন্ট ভেরিফাই করা হচ্ছে...", Toast.LENGTH_SHORT).show()
        }
    }

    private fun processPayment() {
        currentAmount = etAmount.text.toString().trim()
        // Blank or non-numeric input becomes 0.0 and then fails the minimum check. For example,
        // "abc" gives 0.0, and 0.0 < 10.
        val amountValue = currentAmount.toDoubleOrNull() ?: 0.0

        // নিরাপত্তা যাচাই
        if (mobileNumber.isEmpty()) {
            Toast.makeText(this, "মোবাইল নম্বর পাওয়া যায়নি! অনুগ্রহ করে আবার লগিন করুন।", Toast.LENGTH_SHORT).show()
            return
        }

        // The minimum is inclusive: "10" passes and "9.99" is rejected.
        if (amountValue < 10.0) {
            Toast.makeText(this, "সর্বনিম্ন ১০ টাকা অ্যাড মানি করা যাবে!", Toast.LENGTH_SHORT).show()
            return
        }

        // ব্রাউজার ওপেন করা হচ্ছে
        openBrowserForPayment(currentAmount)

        // ভেরিফাই স্ক্রিনে নিয়ে যাওয়া
        inputLayout.visibility = View.GONE
        // The views switch even if the browser failed to start, because that error is caught
        // inside openBrowserForPayment and not passed back.
        bottomBar.visibility = View.GONE
        confirmationLayout.visibility = View.VISIBLE
        // Shows the text as typed, not reformatted. For example, "100.50" stays "100.50".
        tvConfirmAmount.text = "Amount: ৳$currentAmount"
    }

    private fun openBrowserForPayment(amount: String) {
        try {
            // The URI builder percent-encodes each query value, so the mobile number and amount
            // text go out as entered.
            val paymentUrl = Uri.parse("https://payments.example/API/initiate_add_money.php").buildUpon()
                .appendQueryParameter("mobile", mobileNumber)
                .appendQueryParameter("amount", amount)
                .build()

            val intent = Intent(Intent.ACTION_VIEW, paymentUrl)
            // Any exception here is caught and shown as a toast, such as when no installed app
            // handles the view intent.
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "ব্রাউজার ওপেন করতে সমস্যা হয়েছে!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBackPressed() {
        // The first back press returns from confirmation to the input screen and restores the
        // bottom bar too. A later press leaves the activity.
        if (confirmationLayout.visibility == View.VISIBLE) {
            confirmationLayout.visibility = View.GONE
            inputLayout.visibility = View.VISIBLE
            bottomBar.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }
}
