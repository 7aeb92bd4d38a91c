/*
 * Drives the PIN login screen under Robolectric against the in-process server that TestBackend
 * starts. Each test creates an account with a known PIN and opens the screen for that number
 * through open(). It then types a PIN, clicks login and waits with idleUntil for the HTTP reply
 * before checking navigation, the toast and the fingerprint button.
 */
package com.evlatix.sohoj

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PinActivityTest {

    /**
     * The number goes in as the MOBILE_NUMBER extra. setup() runs create, start and resume, so the
     * views are ready when this returns.
     */
    private fun open(number: String): PinActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PinActivity::class.java).putExtra("MOBILE_NUMBER", number)
        return Robolectric.buildActivity(PinActivity::class.java, intent).setup().get()
    }

    /**
     * Reads only visibility, because the tests check whether the fingerprint offer appears, not
     * how it behaves.
     */
    private fun fingerprint(activity: PinActivity) = activity.findViewById<View>(R.id.btnFingerprint).visibility

    @Test
    fun rightPinOpensHomeAndOffersTheFingerprintNextTime() {
        // This account is created first. newAccount saves each new number as the logged-in one, so
        // the PIN account made next ends up as the saved number.
        val other = TestBackend.newAccount()
        val number = TestBackend.newAccount(pin = "2580")
        val activity = open(number)
        assertEquals("+88$number", activity.findViewById<TextView>(R.id.tvMobileNumber).text.toString())
        assertEquals(View.GONE, fingerprint(activity))
        val login = activity.findViewById<TextView>(R.id.btnLogin)
        activity.findViewById<EditText>(R.id.etLoginPin).setText("258")
        // Three digits are expected to leave login disabled before any request is sent.
        assertFalse(login.isEnabled)
        activity.findViewById<EditText>(R.id.etLoginPin).setText("2580")
        login.performClick()
        // Login goes over HTTP off the main thread, so the looper is pumped until a start is
        // recorded. peek leaves the intent in place for the next line to consume.
        TestBackend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)

        // Each open builds a fresh activity. After a successful login, the same number is expected
        // to offer the fingerprint button, while the other account, which never logged in, is not.
        assertEquals(View.VISIBLE, fingerprint(open(number)))
        assertEquals(View.GONE, fingerprint(open(other)))
    }

    @Test
    fun wrongPinShowsTheServerMessageAndClearsTheInput() {
        val number = TestBackend.newAccount(pin = "2580")
        val activity = open(number)
        val pin = activity.findViewById<EditText>(R.id.etLoginPin)
        pin.setText("1111")
        activity.findViewById<TextView>(R.id.btnLogin).performClick()
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The expected toast is the same escaped text that the server's login.php throws as its
        // wrong-PIN failure, so the message is taken straight from the reply.
        assertEquals("\u09ad\u09c1\u09b2 \u09aa\u09bf\u09a8!", ShadowToast.getTextOfLatestToast())
        assertEquals("", pin.text.toString())
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        // A failed login must not turn on the fingerprint offer for that number.
        assertEquals(View.GONE, fingerprint(open(number)))
    }
}
