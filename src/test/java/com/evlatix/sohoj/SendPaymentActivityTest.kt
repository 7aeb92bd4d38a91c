/*
 * Covers the paying side of NFC payments. The logged-in sender enters an amount and their own PIN
 * and presses scan, and the tapped card names the receiver. The server's send_nfc_payment.php then
 * moves the money from sender to card owner. The tests check balances, the dialog text and whether
 * scan is offered again after a failure.
 */
package com.evlatix.sohoj

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SendPaymentActivityTest {

    @Before
    fun withNfc() = TestBackend.withNfc()

    @Test
    fun tappingACardSendsTheMoneyToItsOwner() {
        val owner = TestBackend.cardOwner("Shop Owner")
        // The sender is made after the card owner, so it is the saved logged-in number. Sending
        // 120 leaves the sender 500 - 120 = 380. The owner, left with 1000 after buying the card,
        // grows to 1120.
        val sender = TestBackend.newAccount(500.0, "1234")
        val activity = Robolectric.buildActivity(SendPaymentActivity::class.java).setup().get()

        TestBackend.scanFor(activity, "120", "1234")
        TestBackend.tapCard(TestBackend.server.cardSerial(owner))
        TestBackend.idleUntil { TestBackend.dialogText(R.id.tvAlertTitle) == "সফল!" }

        assertEquals(380.0, TestBackend.server.balance(sender), 0.001)
        assertEquals(1120.0, TestBackend.server.balance(owner), 0.001)
        assertEquals("Payment successful to Shop Owner", TestBackend.dialogText(R.id.tvAlertMessage))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAlertOk).performClick()
        // OK on the success dialog is expected to finish the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTagBeforeScanIsIgnoredAndEmptyAmountOrPinIsRefused() {
        TestBackend.newAccount(500.0, "1234")
        val activity = Robolectric.buildActivity(SendPaymentActivity::class.java).setup().get()
        val button = activity.findViewById<TextView>(R.id.btnScanNfc)

        // A tag before scan must change nothing, so the button keeps its idle label.
        TestBackend.tapCard("04:A1:3F:00:11:22:33")
        assertEquals("কার্ড স্ক্যান করুন", button.text.toString())

        TestBackend.scanFor(activity, "", "1234")
        assertEquals("দয়া করে সঠিক টাকার পরিমাণ লিখুন।", TestBackend.dialogText(R.id.tvAlertMessage))
        // The button stays enabled after a refusal so the user can retry.
        assertTrue(button.isEnabled)

        TestBackend.scanFor(activity, "120", "")
        assertEquals("টাকা পাঠাতে আপনার পিন দেওয়া বাধ্যতামূলক!", TestBackend.dialogText(R.id.tvAlertMessage))
        assertTrue(button.isEnabled)

        // A lone dot does not parse as a number and is refused like an empty amount.
        TestBackend.scanFor(activity, ".", "1234")
        assertEquals("দয়া করে সঠিক টাকার পরিমাণ লিখুন।", TestBackend.dialogText(R.id.tvAlertMessage))
    }

    @Test
    fun wrongPinShowsTheServerMessageAndLetsTheUserTryAgain() {
        val owner = TestBackend.cardOwner("Shop Owner")
        val sender = TestBackend.newAccount(500.0, "1234")
        val activity = Robolectric.buildActivity(SendPaymentActivity::class.java).setup().get()

        // 9999 is not the sender's PIN 1234. The server's pay checks the PIN before touching any
        // balance, so the sender keeps 500.
        TestBackend.scanFor(activity, "120", "9999")
        TestBackend.tapCard(TestBackend.server.cardSerial(owner))
        TestBackend.idleUntil { TestBackend.dialogText(R.id.tvAlertTitle) == "ব্যর্থ!" }

        // The message is the server's wrong-PIN text, shown unchanged under the failure title.
        assertEquals("\u09ad\u09c1\u09b2 \u09aa\u09bf\u09a8!", TestBackend.dialogText(R.id.tvAlertMessage))
        assertTrue(activity.findViewById<View>(R.id.btnScanNfc).isEnabled)
        assertEquals(500.0, TestBackend.server.balance(sender), 0.001)
    }
}
