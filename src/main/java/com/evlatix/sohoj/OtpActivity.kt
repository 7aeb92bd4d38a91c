/*
 * Checks the four-digit code sent to the mobile number passed in by the previous screen, and can
 * ask the server to send it again. onCreate reads the number and the existing-user flag, then
 * wires the four single-digit boxes and the two taps. verifyOtp and resendOtp each call the server
 * on the IO dispatcher and report back on Main. When the check succeeds, the number is marked
 * verified in preferences and the user goes to PinActivity if the account exists, otherwise to
 * RegistrationActivity, and this screen finishes.
 */
package com.evlatix.sohoj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OtpActivity : AppCompatActivity() {

    /**
     * Kept in screen order; both the joined code and the focus chain depend on this order.
     */
    private lateinit var otpBoxes: List<EditText>
    private lateinit var btnVerifyOtp: MaterialButton
    private lateinit var tvResendOtp: TextView

    private var mobileNumber: String = ""
    /**
     * Decides the next screen after a successful check; it is false when the extra is absent,
     * which sends the user to registration.
     */
    private var isExistingUser: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp)

        mobileNumber = intent.getStringExtra("MOBILE_NUMBER") ?: ""
        isExistingUser = intent.getBooleanExtra("IS_EXISTING_USER", false)

        otpBoxes = listOf(
            findViewById<EditText>(R.id.otpBox1),
            findViewById<EditText>(R.id.otpBox2),
            findViewById<EditText>(R.id.otpBox3),
            findViewById<EditText>(R.id.otpBox4)
        )
        btnVerifyOtp = findViewById(R.id.btnVerifyOtp)
        tvResendOtp = findViewById(R.id.tvResendOtp)

        findViewById<TextView>(R.id.tvOtpSubtitle).text = "+88$mobileNumber \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0\u09c7 \u09aa\u09be\u09a0\u09be\u09a8\u09cb \u0995\u09cb\u09a1\u099f\u09bf \u09a6\u09bf\u09a8"

        // Each box holds one digit; typing it moves focus to the next box
        for (i in 0 until otpBoxes.size - 1) {
            // The loop stops one box short because box i moves focus to box i + 1; the fourth box
            // gets no listener, so the index never goes past the end.
            otpBoxes[i].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Focus moves only when the box holds exactly one character, so clearing a box
                    // or pasting two characters leaves focus where it is.
                    if (s?.length == 1) otpBoxes[i + 1].requestFocus()
                }
                override fun afterTextChanged(s: Editable?) {}
            })
        }

        btnVerifyOtp.setOnClickListener {
            // The trimmed texts are joined, so an empty box makes the code shorter: boxes "1",
            // "2", "", "4" give "124", which is refused. The check counts characters, not digits.
            val code = otpBoxes.joinToString("") { it.text.toString().trim() }
            if (code.length != 4) {
                Toast.makeText(this, "\u09ea \u09b8\u0982\u0996\u09cd\u09af\u09be\u09b0 OTP \u09a6\u09bf\u09a8!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Disabled before the request so a second tap cannot start a parallel verification;
            // every failure path below turns it back on, and success finishes the screen.
            btnVerifyOtp.isEnabled = false
            verifyOtp(code)
        }

        tvResendOtp.setOnClickListener {
            resendOtp()
        }
    }

    private fun verifyOtp(code: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.getInstance().verifyOtp(mobileNumber, code)

                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body() != null) {
                        val res = response.body()!!
                        // The HTTP call can succeed while the server still rejects the code; in
                        // that case the server's message is shown and the user can try again.
                        if (res.status == "success") {
                            // The flag LoginActivity reads to skip OTP for this number next time
                            val prefs = getSharedPreferences("SohojAppPrefs", Context.MODE_PRIVATE)
                            // The key includes the number, so each number is flagged on its own
                            // (DEVICE_VERIFIED_ followed by the number); apply writes it in the
                            // background.
                            prefs.edit().putBoolean("DEVICE_VERIFIED_$mobileNumber", true).apply()

                            Toast.makeText(this@OtpActivity, "\u09ad\u09c7\u09b0\u09bf\u09ab\u09bf\u0995\u09c7\u09b6\u09a8 \u09b8\u09ab\u09b2 \u09b9\u09af\u09bc\u09c7\u099b\u09c7!", Toast.LENGTH_SHORT).show()
                            val next = if (isExistingUser) PinActivity::class.java else RegistrationActivity::class.java
                            val intent = Intent(this@OtpActivity, next)
                            intent.putExtra("MOBILE_NUMBER", mobileNumber)
                            startActivity(intent)
                            // finish removes this screen from the back stack, so Back from the
                            // next screen does not return to code entry.
                            finish()
                        } else {
                            Toast.makeText(this@OtpActivity, res.message, Toast.LENGTH_SHORT).show()
                            btnVerifyOtp.isEnabled = true
                        }
                    } else {
                        Toast.makeText(this@OtpActivity, "\u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u098f\u09b0\u09b0!", Toast.LENGTH_SHORT).show()
                        btnVerifyOtp.isEnabled = true
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@OtpActivity, "\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u099a\u09c7\u0995 \u0995\u09b0\u09c1\u09a8!", Toast.LENGTH_SHORT).show()
                    btnVerifyOtp.isEnabled = true
                }
            }
        }
    }

    /**
     * Asks for a new code for the same number; it does not touch the verify button or the digits
     * already typed.
     */
    private fun resendOtp() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.getInstance().sendOtp(mobileNumber)

                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body() != null) {
                        val res = response.body()!!
                        if (res.status == "success") {
                            Toast.makeText(this@OtpActivity, "\u0986\u09aa\u09a8\u09be\u09b0 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0\u09c7 OTP \u09aa\u09be\u09a0\u09be\u09a8\u09cb \u09b9\u09af\u09bc\u09c7\u099b\u09c7!", Toast.LENGTH_LONG).show()
                        } else {
                            Toast.makeText(this@OtpActivity, res.message, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this@OtpActivity, "\u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u098f\u09b0\u09b0!", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@OtpActivity, "OTP \u09aa\u09be\u09a0\u09be\u09a4\u09c7 \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
