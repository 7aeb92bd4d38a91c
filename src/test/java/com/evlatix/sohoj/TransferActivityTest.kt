/*
 * Tests the transfer screen. It looks up the receiver as the number is typed, shows the name, and
 * sends the amount and PIN to the server's transfer_money.php when btnNext is pressed. send always
 * uses PIN 1234, which is newAccount's default. The last test races lookup replies to check that a
 * name found for one number never authorises a transfer to another number.
 */
package com.evlatix.sohoj

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TransferActivityTest {

    /**
     * Only a showing AlertDialog that contains tvAlertTitle counts, so other dialogs and dismissed
     * ones give null.
     */
    private fun alert(): AlertDialog? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.tvAlertTitle) != null }

    private fun text(a: AlertDialog, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    private fun send(activity: TransferActivity, amount: String) {
        activity.findViewById<EditText>(R.id.etAmount).setText(amount)
        activity.findViewById<EditText>(R.id.etPin).setText("1234")
        activity.findViewById<TextView>(R.id.btnNext).performClick()
    }

    @Test
    fun transferToAnExistingReceiverMovesTheMoney() {
        // The receiver is created before the sender, so the sender is the saved logged-in number.
        val receiver = TestBackend.newAccount(100.0, name = "Karim")
        val me = TestBackend.newAccount(5000.0)
        val activity = Robolectric.buildActivity(TransferActivity::class.java).setup().get()
        val name = activity.findViewById<TextView>(R.id.tvReceiverName)
        activity.findViewById<EditText>(R.id.etMobileNumber).setText(receiver)
        TestBackend.idleUntil { name.text.toString() == "নাম: Karim" }

        send(activity, "300")
        TestBackend.idleUntil { alert() != null }
        val a = alert()!!
        assertEquals("Transfer Successful", text(a, R.id.tvAlertTitle))
        // The server makes every transaction id from SJ followed by ten hex digits.
        assertTrue(text(a, R.id.tvAlertMessage).contains("TrxID: SJ"))
        // A transfer carries no fee, so the sender has 5000 - 300 = 4700 and the receiver 100 +
        // 300 = 400.
        assertEquals(4700.0, TestBackend.server.balance(me), 0.001)
        assertEquals(400.0, TestBackend.server.balance(receiver), 0.001)
    }

    @Test
    fun ownAndUnknownNumbersAreRefused() {
        val me = TestBackend.newAccount(5000.0)
        val activity = Robolectric.buildActivity(TransferActivity::class.java).setup().get()
        val name = activity.findViewById<TextView>(R.id.tvReceiverName)
        activity.findViewById<EditText>(R.id.etMobileNumber).setText(me)
        // The user's own number is refused at once, without waiting for a lookup reply.
        assertEquals("নিজের অ্যাকাউন্টে ট্রান্সফার করা যাবে না!", name.text.toString())
        send(activity, "300")
        shadowOf(Looper.getMainLooper()).idle()
        // The refusal comes from the app's dialog, not from the server.
        assertEquals("এই নম্বরে কোনো অ্যাকাউন্ট নেই অথবা লেনদেন সম্ভব নয়।", text(alert()!!, R.id.tvAlertMessage))

        activity.findViewById<EditText>(R.id.etMobileNumber).setText("01900000000")
        // No account has 01900000000, so the server's check_user.php answers that it was not
        // found.
        TestBackend.idleUntil { name.text.toString() == "এই নম্বরে কোনো অ্যাকাউন্ট নেই!" }
        assertEquals(5000.0, TestBackend.server.balance(me), 0.001)
    }

    @Test
    fun aReceiverIsOnlyValidForTheNumberItWasChecked() {
        val karim = TestBackend.newAccount(100.0, name = "Karim")
        val me = TestBackend.newAccount(5000.0)
        val activity = Robolectric.buildActivity(TransferActivity::class.java).setup().get()
        val number = activity.findViewById<EditText>(R.id.etMobileNumber)
        val name = activity.findViewById<TextView>(R.id.tvReceiverName)
        number.setText(karim)
        TestBackend.idleUntil { name.text.toString() == "নাম: Karim" }

        // Another number whose check has not answered yet.
        number.setText("01900000000")
        // This is sent before any idling, while the new number's lookup is still pending, so the
        // receiver found earlier must not be used.
        send(activity, "300")
        assertEquals("এই নম্বরে কোনো অ্যাকাউন্ট নেই অথবা লেনদেন সম্ভব নয়।", text(alert()!!, R.id.tvAlertMessage))
        TestBackend.idleUntil { name.text.toString() == "এই নম্বরে কোনো অ্যাকাউন্ট নেই!" }
        // Dismissed so that alert() returns only a later dialog.
        alert()!!.dismiss()

        // Karim's reply is handled only after the field holds the user's own number.
        number.setText(karim)
        // Polls for up to 5 seconds until the looper has a queued message, taken here as the
        // lookup reply for the receiver's number, without running it.
        val end = System.currentTimeMillis() + 5000
        while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < end) Thread.sleep(10)
        // The own number is set before that queued reply runs. The reply must not then replace the
        // own-number warning or make the number valid.
        number.setText(me)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("নিজের অ্যাকাউন্টে ট্রান্সফার করা যাবে না!", name.text.toString())
        send(activity, "300")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("এই নম্বরে কোনো অ্যাকাউন্ট নেই অথবা লেনদেন সম্ভব নয়।", text(alert()!!, R.id.tvAlertMessage))
        // No transfer left the account through any of the attempts.
        assertEquals(5000.0, TestBackend.server.balance(me), 0.001)
    }
}
