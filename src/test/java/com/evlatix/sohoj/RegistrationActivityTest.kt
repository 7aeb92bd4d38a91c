/*
 * Fills the registration form as a user would, including the date picker and an optional profile
 * photo, and submits it to the test server. A 4-digit PIN should create a zero-balance account and
 * open the PIN screen, where that PIN logs in. A 3-digit PIN should create nothing. A picked photo
 * should be stored and served back byte for byte.
 */
package com.evlatix.sohoj

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.net.URL
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class RegistrationActivityTest {

    /**
     * The prefix 016 plus eight random digits gives the 11 digits the server's register requires.
     * The 016 prefix also keeps these numbers apart from the 017 numbers that newAccount hands
     * out.
     */
    private val number = "016" + Random.nextInt(10000000, 99999999)

    private fun open(): RegistrationActivity {
        // Reading the lazy server starts it and sets sohoj.api.url before the activity first
        // reaches the network.
        TestBackend.server
        val intent = Intent(RuntimeEnvironment.getApplication(), RegistrationActivity::class.java).putExtra("MOBILE_NUMBER", number)
        return Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
    }

    /** Fills the form, the birth date through its picker, and submits it. */
    private fun submit(activity: RegistrationActivity, pin: String) {
        activity.findViewById<EditText>(R.id.etName).setText("Nusrat Jahan")
        activity.findViewById<EditText>(R.id.etEmail).setText("nusrat@example.com")
        activity.findViewById<EditText>(R.id.etNid).setText("1990123456789")
        // The click opens the date picker through the looper, and idling shows it so that
        // getLatestDialog can return it.
        activity.findViewById<EditText>(R.id.etDob).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so month 4 is May, and the field is expected to read
        // 1995-05-07.
        picker.updateDate(1995, 4, 7)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1995-05-07", activity.findViewById<EditText>(R.id.etDob).text.toString())
        activity.findViewById<EditText>(R.id.etPin).setText(pin)
        activity.findViewById<TextView>(R.id.btnSubmitRegistration).performClick()
    }

    private fun pinScreenAfter(activity: RegistrationActivity): Intent {
        // Waits for the registration reply to start the next screen, then returns that intent and
        // consumes it.
        TestBackend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun registeringCreatesTheAccountAndItsPinLogsIn() {
        val activity = open()
        submit(activity, "4826")
        val intent = pinScreenAfter(activity)
        assertEquals(PinActivity::class.java.name, intent.component?.className)
        // The server's register adds the account with a balance of 0.
        assertEquals(0.0, TestBackend.server.balance(number), 0.0)

        // The intent the registration screen fired is replayed as is, so its extras reach the PIN
        // screen.
        val pin = Robolectric.buildActivity(PinActivity::class.java, intent).setup().get()
        pin.findViewById<EditText>(R.id.etLoginPin).setText("4826")
        pin.findViewById<TextView>(R.id.btnLogin).performClick()
        TestBackend.idleUntil { shadowOf(pin).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(pin).nextStartedActivity.component?.className)
    }

    @Test
    fun shortPinIsRefusedWithoutAnAccount() {
        val activity = open()
        submit(activity, "482")
        // The refusal happens in the app, so only the main looper needs idling, with no network
        // wait.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("\u09ea \u09b8\u0982\u0996\u09cd\u09af\u09be\u09b0 \u09aa\u09bf\u09a8 \u09a6\u09bf\u09a8!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        // balance throws IllegalArgumentException for a number the server has no account for, so
        // this proves that no account was created.
        assertThrows(IllegalArgumentException::class.java) { TestBackend.server.balance(number) }
    }

    @Test
    fun pickedPhotoIsUploadedWithTheRegistration() {
        val activity = open()
        val photo = byteArrayOf(1, 2, 3, 4, 5)
        val uri = Uri.parse("content://photos/face.jpg")
        // Robolectric's content resolver will return these five bytes whenever the app opens this
        // uri.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(photo) }
        activity.findViewById<android.view.View>(R.id.ivProfileImage).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the image is expected to start an ACTION_GET_CONTENT pick, whose result is fed
        // back on the next lines.
        val pick = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // Delivers RESULT_OK with the photo's uri to the activity, as the picker would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))

        submit(activity, "4826")
        pinScreenAfter(activity)
        // The server keeps the first multipart part that carries a filename and serves it at
        // photo/ followed by the number. Equal bytes show that the upload arrived whole.
        assertArrayEquals(photo, URL(TestBackend.server.baseUrl() + "photo/" + number).readBytes())
    }
}
