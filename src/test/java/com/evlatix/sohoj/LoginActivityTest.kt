/*
 * Covers three routes out of LoginActivity. A new number gets an OTP and the OTP screen, a known
 * number on a device marked verified goes to the PIN screen, and a saved verified number skips
 * input entirely. Routing state lives in the SohojAppPrefs shared preferences under MOBILE_NUMBER
 * and under DEVICE_VERIFIED_ plus the number, which the tests edit before building the activity.
 * submit checks the next button's enabling rule, taps it and returns the Intent that was started.
 */
package com.evlatix.sohoj

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * Same preferences file the app reads, so edits here change how the next LoginActivity routes.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SohojAppPrefs", Context.MODE_PRIVATE)

    /** Types the number on a fresh login screen, taps next and returns the screen it opened. */
    private fun submit(number: String): Intent {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val next = activity.findViewById<Button>(R.id.btnNext)
        // One digit short must leave next disabled and the full number must enable it, so the
        // button follows the input length.
        activity.findViewById<EditText>(R.id.etMobileNumber).setText(number.dropLast(1))
        assertFalse(next.isEnabled)
        activity.findViewById<EditText>(R.id.etMobileNumber).setText(number)
        assertTrue(next.isEnabled)
        next.performClick()
        // peek leaves the Intent in place so the nextStartedActivity call below can still take it.
        TestBackend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun newNumberIsSentAnOtpAndOpensTheOtpScreen() {
        TestBackend.server
        // A random eleven digit 019 number is unlikely to match an account already on the backend,
        // so it is treated as new.
        val number = "019" + Random.nextInt(10000000, 99999999)
        val intent = submit(number)
        assertEquals(OtpActivity::class.java.name, intent.component?.className)
        assertEquals(number, intent.getStringExtra("MOBILE_NUMBER"))
        assertEquals(false, intent.getBooleanExtra("IS_EXISTING_USER", true))
        assertNotNull(TestBackend.server.lastOtp(number))
        // Submitting stores the number as MOBILE_NUMBER, the value a later launch uses to skip
        // input.
        assertEquals(number, prefs.getString("MOBILE_NUMBER", ""))
    }

    @Test
    fun existingNumberOnAVerifiedDeviceOpensThePinScreen() {
        val number = TestBackend.newAccount()
        // Removing the saved number forces the input path, while the verified flag sends it to PIN
        // instead of OTP.
        prefs.edit().remove("MOBILE_NUMBER").putBoolean("DEVICE_VERIFIED_$number", true).apply()
        val intent = submit(number)
        assertEquals(PinActivity::class.java.name, intent.component?.className)
        assertEquals(number, intent.getStringExtra("MOBILE_NUMBER"))
    }

    @Test
    fun savedVerifiedNumberSkipsStraightToThePinScreen() {
        val number = TestBackend.newAccount()
        // The second account becomes the saved number, so flagging only the first as verified must
        // not forward: the activity stays open and starts nothing.
        TestBackend.newAccount() // now the saved number
        // Verifying another number does not let the saved one skip
        prefs.edit().putBoolean("DEVICE_VERIFIED_$number", true).apply()
        val stays = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertFalse(stays.isFinishing)
        assertEquals(null, shadowOf(stays).nextStartedActivity)

        // Once the saved number is the verified one, setup alone starts PinActivity and finishes
        // the login screen.
        prefs.edit().putString("MOBILE_NUMBER", number).apply()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PinActivity::class.java.name, intent.component?.className)
        assertEquals(number, intent.getStringExtra("MOBILE_NUMBER"))
    }
}
