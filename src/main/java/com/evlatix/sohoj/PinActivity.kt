/*
 * Drives a sign-in screen where the user enters a four-digit PIN that the server checks, or uses a
 * device biometric prompt once a PIN login has succeeded for the same number. onCreate finds the
 * mobile number in the launching intent or in saved preferences, decides whether the fingerprint
 * button shows, and wires up the PIN field and both buttons. The login button passes the PIN to
 * verifyPinWithServer, which calls the Retrofit client off the main thread. It then returns to the
 * main thread to save login state and open MainActivity, or to restore the form through
 * resetButton. Both success paths write to the same "SohojAppPrefs" store and clear the task with
 * finishAffinity.
 */
package com.evlatix.sohoj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PinActivity : AppCompatActivity() {

    private lateinit var tvMobileNumber: TextView
    private lateinit var etLoginPin: EditText
    private lateinit var btnLogin: MaterialButton
    private lateinit var btnFingerprint: ImageView

    /**
     * An empty value means no number was found; it is still used as-is in the login call and in
     * the per-number biometric key.
     */
    private var mobileNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin)

        tvMobileNumber = findViewById(R.id.tvMobileNumber)
        etLoginPin = findViewById(R.id.etLoginPin)
        btnLogin = findViewById(R.id.btnLogin)
        btnFingerprint = findViewById(R.id.btnFingerprint)

        // The watcher only runs on edits, so the button must start disabled for the empty field.
        btnLogin.isEnabled = false

        val sharedPrefs = getSharedPreferences("SohojAppPrefs", Context.MODE_PRIVATE)

        // ইন্টেন্ট থেকে নাম্বারটি রিসিভ করা হচ্ছে
        mobileNumber = intent.getStringExtra("MOBILE_NUMBER") ?: ""

        // যদি কোনো কারণে নাম্বারটি রিসিভ না করা যায়, তবে সেভড ডেটা থেকে নাও
        if (mobileNumber.isEmpty()) {
            // The intent extra wins; the stored value is the one written by an earlier successful
            // PIN login.
            mobileNumber = sharedPrefs.getString("MOBILE_NUMBER", "") ?: ""
        }

        if (mobileNumber.isNotEmpty()) {
            // The "+88" prefix is for display only; mobileNumber keeps the bare form, which is
            // sent to the server and saved.
            tvMobileNumber.text = "+88$mobileNumber"
        } else {
            tvMobileNumber.text = "\u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf"
        }

        // স্পেশিফিক ইউজারের জন্য আলাদা করে বায়োমেট্রিক চেক করা হচ্ছে
        val isBiometricSetupDone = sharedPrefs.getBoolean("BIOMETRIC_SETUP_$mobileNumber", false)
        // The flag key includes the number, so a flag set after one number's login does not show
        // the button for another number.
        if (isBiometricSetupDone) {
            btnFingerprint.visibility = View.VISIBLE
        } else {
            btnFingerprint.visibility = View.GONE
        }

        etLoginPin.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is a non-forced request, and the system may choose not to show the
        // keyboard.
        imm.showSoftInput(etLoginPin, InputMethodManager.SHOW_IMPLICIT)

        etLoginPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This is an exact length check: 3 or 5 characters both disable the button, and a
                // null s gives false.
                btnLogin.isEnabled = (s?.length == 4)
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        btnLogin.setOnClickListener {
            // trim removes surrounding spaces, so the PIN sent can be shorter than the four
            // characters that enabled the button.
            val enteredPin = etLoginPin.text.toString().trim()
            imm.hideSoftInputFromWindow(etLoginPin.windowToken, 0)

            // Disabling before the request blocks a second submit while the call is running; every
            // failure path calls resetButton.
            btnLogin.isEnabled = false
            btnLogin.text = "অপেক্ষা করুন..."

            verifyPinWithServer(enteredPin)
        }

        btnFingerprint.setOnClickListener {
            showBiometricPrompt()
        }
    }

    // লগইন সফল হলে ইউজারের বায়োমেট্রিক ফ্ল্যাগ ON করে দিচ্ছে
    private fun verifyPinWithServer(pin: String) {
        // The network call runs on IO and all UI work is wrapped in withContext(Main);
        // lifecycleScope cancels the coroutine when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.getInstance().loginUser(mobileNumber, pin)

                withContext(Dispatchers.Main) {
                    // There are three outcomes. A 2xx response with a body and status "success"
                    // logs in. A body with any other status shows the server's message. A non-2xx
                    // response or a null body shows a generic error.
                    if (response.isSuccessful && response.body() != null) {
                        val loginResponse = response.body()!!

                        if (loginResponse.status == "success") {
                            Toast.makeText(this@PinActivity, "স্বাগতম, ${loginResponse.user_name}!", Toast.LENGTH_SHORT).show()

                            val sharedPrefs = getSharedPreferences("SohojAppPrefs", Context.MODE_PRIVATE)
                            val editor = sharedPrefs.edit()

                            // Saving MOBILE_NUMBER lets a later launch without the extra recover
                            // the number, and the biometric flag shows the fingerprint button next
                            // time.
                            editor.putBoolean("IS_LOGGED_IN", true)
                            editor.putString("MOBILE_NUMBER", mobileNumber)
                            editor.putString("USER_NAME", loginResponse.user_name)
                            // এই ব্যবহারকারীর জন্য বায়োমেট্রিক অন করে দেওয়া হচ্ছে
                            editor.putBoolean("BIOMETRIC_SETUP_$mobileNumber", true)
                            editor.apply()

                            val intent = Intent(this@PinActivity, MainActivity::class.java)
                            startActivity(intent)
                            // finishAffinity closes this activity and those below it in the task,
                            // so Back does not return to the PIN screen.
                            finishAffinity()

                        } else {
                            Toast.makeText(this@PinActivity, loginResponse.message, Toast.LENGTH_LONG).show()
                            resetButton()
                        }
                    } else {
                        Toast.makeText(this@PinActivity, "সার্ভার এরর!", Toast.LENGTH_SHORT).show()
                        resetButton()
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown by the call or while handling the response ends up here and
                // restores the form.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@PinActivity, "ইন্টারনেট কানেকশন চেক করুন!", Toast.LENGTH_SHORT).show()
                    resetButton()
                }
            }
        }
    }

    private fun showBiometricPrompt() {
        val executor = ContextCompat.getMainExecutor(this)
        // The main executor delivers callbacks on the main thread, so they can show Toasts and
        // start activities directly.
        val biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // BiometricPrompt also reports the negative "use PIN" button through this error
                // callback.
                Toast.makeText(applicationContext, "বাতিল করা হয়েছে", Toast.LENGTH_SHORT).show()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // Only IS_LOGGED_IN is set here; the number and user name stay as the earlier PIN
                // login saved them.
                val sharedPrefs = getSharedPreferences("SohojAppPrefs", Context.MODE_PRIVATE)
                val editor = sharedPrefs.edit()
                editor.putBoolean("IS_LOGGED_IN", true)
                editor.apply()

                Toast.makeText(applicationContext, "লগইন সফল হয়েছে!", Toast.LENGTH_SHORT).show()
                val intent = Intent(this@PinActivity, MainActivity::class.java)
                startActivity(intent)
                finishAffinity()
            }

            // This fires for a non-matching attempt while the prompt stays open, so the user can
            // try again.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Toast.makeText(applicationContext, "ফিঙ্গারপ্রিন্ট মেলেনি!", Toast.LENGTH_SHORT).show()
            }
        })

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("ফিঙ্গারপ্রিন্ট দিয়ে লগইন করুন")
            .setSubtitle("আপনার অ্যাকাউন্টে প্রবেশ করতে ফিঙ্গারপ্রিন্ট দিন")
            .setNegativeButtonText("পিন ব্যবহার করুন")
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

    private fun resetButton() {
        // Order matters: enabling comes first, then setText("") fires the watcher with length 0,
        // so the button ends up disabled until four characters are typed again.
        btnLogin.text = "লগইন"
        btnLogin.isEnabled = true
        etLoginPin.setText("")
        etLoginPin.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(etLoginPin, InputMethodManager.SHOW_IMPLICIT)
    }
}
