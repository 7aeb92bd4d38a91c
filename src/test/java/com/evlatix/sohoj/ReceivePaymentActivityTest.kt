/*
 * Covers the screen where the logged-in receiver enters an amount and the paying customer's PIN,
 * then reads the customer's card. withNfc runs before each test, so an adapter exists when the
 * activity is built. scanFor fills the fields and presses scan, and tapCard hands the reader a tag
 * with the card's serial. The server's nfc_payment.php then charges the card owner and credits the
 * receiver, which the tests check through balances and the dialog's title and message.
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
class ReceivePaymentActivityTest {

    @Before
    fun withNfc() = TestBackend.withNfc()

    @Test
    fun tappingTheCustomersCardMovesTheMoneyToTheReceiver() {
        // cardOwner starts the customer at 1100 with PIN 5678, and buying the card costs 100,
        // leaving 1000. The receiver is created after the customer, so it is the saved logged-in
        // account. Paying 150 leaves the customer with 1000 - 150 = 850 and the receiver with 200
        // + 150 = 350.
        val customer = TestBackend.cardOwner("Rahim")
        val receiver = TestBackend.newAccount(200.0)
        val activity = Robolectric.buildActivity(ReceivePaymentActivity::class.java).setup().get()

        TestBackend.scanFor(activity, "150", "5678")
        TestBackend.tapCard(TestBackend.server.cardSerial(customer))
        // The success title appears only after the server's reply, so the looper is pumped until
        // it does.
        TestBackend.idleUntil { TestBackend.dialogText(R.id.tvAlertTitle) == "সফল!" }

        assertEquals(850.0, TestBackend.server.balance(customer), 0.001)
        assertEquals(350.0, TestBackend.server.balance(receiver), 0.001)
        assertEquals("Payment received from Rahim", TestBackend.dialogText(R.id.tvAlertMessage))
        // Pressing OK on the success dialog is expected to close the screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAlertOk).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTagBeforeScanIsIgnoredAndEmptyAmountOrPinIsRefused() {
        TestBackend.newAccount()
        val activity = Robolectric.buildActivity(ReceivePaymentActivity::class.java).setup().get()
        val button = activity.findViewById<TextView>(R.id.btnScanNfc)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutPin).visibility)

        // A tag read before scan is pressed must be ignored, so the button keeps its idle label.
        TestBackend.tapCard("04:A1:3F:00:11:22:33")
        assertEquals("NFC স্ক্যান করুন", button.text.toString())

        TestBackend.scanFor(activity, "", "5678")
        assertEquals("দয়া করে সঠিক টাকার পরিমাণ লিখুন।", TestBackend.dialogText(R.id.tvAlertMessage))
        // After a refusal the button stays enabled so the user can try again.
        assertTrue(button.isEnabled)

        TestBackend.scanFor(activity, "150", "")
        assertEquals("পেমেন্ট নেওয়ার জন্য কাস্টমারের পিন দেওয়া বাধ্যতামূলক!", TestBackend.dialogText(R.id.tvAlertMessage))
        assertTrue(button.isEnabled)

        // A lone dot does not parse as a number, so it must be refused in the same way as an empty
        // amount.
        TestBackend.scanFor(activity, ".", "5678")
        assertEquals("দয়া করে সঠিক টাকার পরিমাণ লিখুন।", TestBackend.dialogText(R.id.tvAlertMessage))
    }

    @Test
    fun anUnknownCardShowsTheServerMessageAndLetsTheReceiverTryAgain() {
        val receiver = TestBackend.newAccount(200.0)
        val activity = Robolectric.buildActivity(ReceivePaymentActivity::class.java).setup().get()

        TestBackend.scanFor(activity, "150", "5678")
        // No card has this serial, so the server fails with "Card not found" before any balance is
        // touched. The receiver therefore keeps 200, and scan is enabled again.
        TestBackend.tapCard("04:00:00:00:00:00:01")
        TestBackend.idleUntil { TestBackend.dialogText(R.id.tvAlertTitle) == "ব্যর্থ!" }

        assertEquals("Card not found", TestBackend.dialogText(R.id.tvAlertMessage))
        assertTrue(activity.findViewById<View>(R.id.btnScanNfc).isEnabled)
        assertEquals(200.0, TestBackend.server.balance(receiver), 0.001)
    }
}
