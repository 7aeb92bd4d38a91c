/*
 * Tests OtpActivity both alone and as reached from LoginActivity. The right code marks the device
 * verified in SohojAppPrefs and routes to registration or to PIN, depending on whether the account
 * exists. Wrong or short codes are refused, and resend issues a fresh code. No code is typed from
 * a constant; each test reads it from TestBackend.server.lastOtp for the number. enter spreads the
 * code over four boxes and taps verify, and verifiedNext waits for the started screen and expects
 * the OTP screen to finish.
 */
package com.evlatix.sohoj

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class OtpActivityTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SohojAppPrefs", Context.MODE_PRIVATE)

    /**
     * A random 018 number is unlikely to match an existing account, so it is treated as new.
     */
    private fun newNumber() = "018" + Random.nextInt(10000000, 99999999)

    /** The OTP screen LoginActivity opens for [number], after it had a code sent. */
    private fun otpScreenFromLogin(number: String): OtpActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etMobileNumber).setText(number)
        login.findViewById<TextView>(R.id.btnNext).performClick()
        TestBackend.idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(OtpActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
    }

    private fun enter(activity: OtpActivity, code: String) {
        listOf(R.id.otpBox1, R.id.otpBox2, R.id.otpBox3, R.id.otpBox4).forEachIndexed { i, id ->
            activity.findViewById<EditText>(id).setText(code.getOrNull(i)?.toString() ?: "")
        }
        activity.findViewById<TextView>(R.id.btnVerifyOtp).performClick()
    }

    private fun verifiedNext(activity: OtpActivity, code: String): Intent {
        enter(activity, code)
        // Waits for the backend check before asserting that the screen finished.
        TestBackend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun rightCodeVerifiesTheDeviceAndOpensRegistrationForANewNumber() {
        TestBackend.server
        val number = newNumber()
        val activity = otpScreenFromLogin(number)
        val intent = verifiedNext(activity, TestBackend.server.lastOtp(number))
        assertEquals(RegistrationActivity::class.java.name, intent.component?.className)
        assertEquals(number, intent.getStringExtra("MOBILE_NUMBER"))
        assertTrue(prefs.getBoolean("DEVICE_VERIFIED_$number", false))
    }

    @Test
    fun rightCodeOpensThePinScreenForAnExistingAccount() {
        val number = TestBackend.newAccount()
        val activity = otpScreenFromLogin(number)
        val intent = verifiedNext(activity, TestBackend.server.lastOtp(number))
        assertEquals(PinActivity::class.java.name, intent.component?.className)
        assertEquals(number, intent.getStringExtra("MOBILE_NUMBER"))
        assertTrue(prefs.getBoolean("DEVICE_VERIFIED_$number", false))
    }

    @Test
    fun wrongOrShortCodeIsRefused() {
        TestBackend.server
        val number = newNumber()
        val activity = otpScreenFromLogin(number)
        val code = TestBackend.server.lastOtp(number)
        // Adds one and wraps at 10000 so the wrong code keeps four digits: 9999 becomes 0000, and
        // 0420 becomes 0421.
        val wrong = ((code.toInt() + 1) % 10000).toString().padStart(4, '0')
        val button = activity.findViewById<TextView>(R.id.btnVerifyOtp)

        enter(activity, wrong)
        // The wait on the button's enabled state marks the end of the backend check, so the
        // wrong-code toast is there once it returns.
        TestBackend.idleUntil { button.isEnabled }
        assertEquals("Wrong OTP", ShadowToast.getTextOfLatestToast())

        // Three digits are refused without a backend wait: one idle is enough, the button stays
        // enabled and a different toast replaces the wrong-code one.
        enter(activity, code.take(3))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(button.isEnabled)
        assertEquals("\u09ea \u09b8\u0982\u0996\u09cd\u09af\u09be\u09b0 OTP \u09a6\u09bf\u09a8!", ShadowToast.getTextOfLatestToast())

        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        // Neither refusal may finish the screen, start another one or set the verified flag.
        assertFalse(prefs.getBoolean("DEVICE_VERIFIED_$number", false))
    }

    @Test
    fun resendSendsANewCodeThatVerifies() {
        TestBackend.server
        val number = newNumber()
        // Opened directly with only the number extra, so no code has been requested yet and
        // lastOtp starts null.
        val intent = Intent(RuntimeEnvironment.getApplication(), OtpActivity::class.java).putExtra("MOBILE_NUMBER", number)
        val activity = Robolectric.buildActivity(OtpActivity::class.java, intent).setup().get()
        assertNull(TestBackend.server.lastOtp(number))
        activity.findViewById<TextView>(R.id.tvResendOtp).performClick()
        // Resend must make the server issue a code, and that new code then passes the normal
        // verify path.
        TestBackend.idleUntil { TestBackend.server.lastOtp(number) != null }
        assertNotNull(verifiedNext(activity, TestBackend.server.lastOtp(number)))
    }
}
