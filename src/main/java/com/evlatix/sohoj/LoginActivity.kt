/*
 * Runs the mobile-number login screen. On launch it reads shared preferences, and if the saved
 * number is flagged as verified on this device it jumps straight to PinActivity. Otherwise the
 * next button stays disabled until exactly 11 characters are typed. On tap it saves the number and
 * calls checkUser on a background coroutine. An existing account on a verified device goes to
 * PinActivity, any other success calls sendOtp and opens OtpActivity, and every failure shows a
 * toast before resetButton re-enables the button.
 */
package com.evlatix.sohoj

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginActivity : AppCompatActivity() {

    /**
     * These are assigned only after setContentView, so on the early redirect to PinActivity they
     * are never initialised and nothing may touch them before that point.
     */
    private lateinit var etMobileNumber: TextInputEditText
    private lateinit var phoneInputLayout: TextInputLayout
    private lateinit var btnNext: MaterialButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skip straight to the PIN screen if the saved number is already verified on this device
        val sharedPreferences: SharedPreferences = getSharedPreferences("SohojAppPrefs", Context.MODE_PRIVATE)
        // The elvis turns a missing key into an empty string, which the check below treats as no
        // saved number.
        val savedMobile = sharedPreferences.getString("MOBILE_NUMBER", "") ?: ""
        
        if (savedMobile.isNotEmpty()) {
            // Verification is stored per number under DEVICE_VERIFIED_ followed by the number
            // itself, so a different number on the same device starts unverified.
            val isVerified = sharedPreferences.getBoolean("DEVICE_VERIFIED_$savedMobile", false)
            if (isVerified) {
                val intent = Intent(this, PinActivity::class.java)
                intent.putExtra("MOBILE_NUMBER", savedMobile)
                startActivity(intent)
                // Calling finish removes this screen from the back stack, and the return skips
                // setContentView, so the login layout is never inflated on this path.
                finish()
                return
            }
        }

        setContentView(R.layout.activity_login)

        etMobileNumber = findViewById(R.id.etMobileNumber)
        phoneInputLayout = findViewById(R.id.phoneInputLayout)
        btnNext = findViewById(R.id.btnNext)

        // Open the keyboard as soon as the screen is shown
        btnNext.isEnabled = false // disabled until 11 digits are entered
        // The field must hold focus before showSoftInput can target it, and SHOW_IMPLICIT is only
        // a request that the system may decline.
        etMobileNumber.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(etMobileNumber, InputMethodManager.SHOW_IMPLICIT)

        etMobileNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // This code checks only the length, so any 11 characters enable the button, while 10
            // or 12 disable it again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Enable the button only for an 11-digit number
                btnNext.isEnabled = s != null && s.length == 11
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        btnNext.setOnClickListener {
            // The trim removes surrounding whitespace before the number is stored and sent to the
            // server.
            val mobileNumber = etMobileNumber.text.toString().trim()

            // Hide the keyboard
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(etMobileNumber.windowToken, 0)

            // Disabling the button before the request stops a second tap from starting a duplicate
            // check. resetButton restores it on every path except the redirect to PinActivity.
            btnNext.isEnabled = false
            btnNext.text = "\u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8..."

            // Save the mobile number right away
            val editor = sharedPreferences.edit()
            editor.putString("MOBILE_NUMBER", mobileNumber)
            editor.apply()

            checkUserAccount(mobileNumber)
        }
    }

    /**
     * The network call runs on Dispatchers.IO inside lifecycleScope, so it is tied to the
     * activity's lifecycle. All toasts and navigation then switch to Main, because views must be
     * touched on the UI thread.
     */
    private fun checkUserAccount(mobileNumber: String) {
        lifecycleScope.launch(Dispatchers.IO) { // Background Thread
            try {
                // Any exception thrown here or in the UI block below, such as a network failure,
                // skips to the catch block.
                val response = RetrofitClient.getInstance().checkUser(mobileNumber)

                withContext(Dispatchers.Main) { // UI Thread
                    // Both a successful HTTP code and a non-null body are required. A successful
                    // response with an empty body falls to the generic error branch.
                    if (response.isSuccessful && response.body() != null) {
                        val res = response.body()!!
                        // A body whose status is anything other than "success" has its
                        // server-supplied message shown unchanged.
                        if (res.status == "success") {
                            if (res.is_exist) {
                                // Account exists; check whether this device has been verified before
                                val prefs = getSharedPreferences("SohojAppPrefs", Context.MODE_PRIVATE)
                                // This re-reads the flag checked in onCreate, which matters when
                                // the number typed now differs from the one saved at launch.
                                val isDeviceVerified = prefs.getBoolean("DEVICE_VERIFIED_$mobileNumber", false)

                                if (isDeviceVerified) {
                                    // Existing user on a verified device -> go to PIN
                                    Toast.makeText(this@LoginActivity, "\u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f \u09aa\u09be\u0993\u09af\u09bc\u09be \u0997\u09c7\u099b\u09c7! \u09aa\u09bf\u09a8 \u09a6\u09bf\u09a8\u0964", Toast.LENGTH_SHORT).show()
                                    val intent = Intent(this@LoginActivity, PinActivity::class.java)
                                    intent.putExtra("MOBILE_NUMBER", mobileNumber)
                                    startActivity(intent)
                                    finish()
                                } else {
                                    // Existing user on a new device -> send OTP
                                    Toast.makeText(this@LoginActivity, "\u09a8\u09a4\u09c1\u09a8 \u09a1\u09bf\u09ad\u09be\u0987\u09b8\u09c7 \u09aa\u09cd\u09b0\u09a5\u09ae\u09ac\u09be\u09b0 \u09b2\u0997\u0987\u09a8! OTP \u09aa\u09be\u09a0\u09be\u09a8\u09cb \u09b9\u099a\u09cd\u099b\u09c7...", Toast.LENGTH_SHORT).show()
                                    sendOtpToUser(mobileNumber, isExistingUser = true)
                                }
                            } else {
                                // New user -> send OTP
                                Toast.makeText(this@LoginActivity, "\u09a8\u09a4\u09c1\u09a8 \u0985\u09cd\u09af\u09be\u0995\u09be\u0989\u09a8\u09cd\u099f! OTP \u09aa\u09be\u09a0\u09be\u09a8\u09cb \u09b9\u099a\u09cd\u099b\u09c7...", Toast.LENGTH_SHORT).show()
                                sendOtpToUser(mobileNumber, isExistingUser = false)
                            }
                        } else {
                            Toast.makeText(this@LoginActivity, res.message, Toast.LENGTH_SHORT).show()
                            resetButton()
                        }
                    } else {
                        Toast.makeText(this@LoginActivity, "\u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u098f\u09b0\u09b0!", Toast.LENGTH_SHORT).show()
                        resetButton()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@LoginActivity, "\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u099a\u09c7\u0995 \u0995\u09b0\u09c1\u09a8!", Toast.LENGTH_SHORT).show()
                    resetButton()
                }
            }
        }
    }

    /**
     * isExistingUser does not change the request. It is only forwarded to OtpActivity as an extra.
     */
    private fun sendOtpToUser(mobileNumber: String, isExistingUser: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) { // Background Thread
            try {
                val response = RetrofitClient.getInstance().sendOtp(mobileNumber)

                withContext(Dispatchers.Main) { // UI Thread
                    if (response.isSuccessful && response.body() != null) {
                        val res = response.body()!!
                        if (res.status == "success") {
                            Toast.makeText(this@LoginActivity, "\u0986\u09aa\u09a8\u09be\u09b0 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0\u09c7 OTP \u09aa\u09be\u09a0\u09be\u09a8\u09cb \u09b9\u09af\u09bc\u09c7\u099b\u09c7!", Toast.LENGTH_LONG).show()
                            val intent = Intent(this@LoginActivity, OtpActivity::class.java)
                            intent.putExtra("MOBILE_NUMBER", mobileNumber)
                            intent.putExtra("IS_EXISTING_USER", isExistingUser)
                            // Unlike the PIN path, this does not call finish, so LoginActivity
                            // stays on the back stack and is shown with its button reset if the
                            // user returns.
                            startActivity(intent)
                        } else {
                            Toast.makeText(this@LoginActivity, res.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    // This runs after every HTTP result, including an unsuccessful response that
                    // shows no toast, so the button is re-enabled even after navigating.
                    resetButton()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@LoginActivity, "OTP \u09aa\u09be\u09a0\u09be\u09a4\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7!", Toast.LENGTH_SHORT).show()
                    resetButton()
                }
            }
        }
    }

    /**
     * The button is re-enabled regardless of the current text length, which the text watcher only
     * re-checks on the next edit.
     */
    private fun resetButton() {
        btnNext.text = "\u09aa\u09b0\u09ac\u09b0\u09cd\u09a4\u09c0"
        btnNext.isEnabled = true
    }
}
