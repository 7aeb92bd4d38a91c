package com.evlatix.sohoj

import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNfcAdapter

@RunWith(RobolectricTestRunner::class)
class ReceivePaymentActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun withNfc() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
    }

    /** A customer left with 1000 after buying a card; returns the customer's number. */
    private fun customer(name: String): String {
        val customer = TestBackend.newAccount(1100.0, "5678", name)
        runBlocking { RetrofitClient.getInstance().purchaseCard(customer) }
        return customer
    }

    private fun tagOf(serial: String): Tag =
        Tag.createMockTag(serial.split(":").map { it.toInt(16).toByte() }.toByteArray(), intArrayOf(), arrayOf(), 0L)

    private fun scan(activity: ReceivePaymentActivity, amount: String, pin: String) {
        activity.findViewById<EditText>(R.id.etAmount).setText(amount)
        activity.findViewById<EditText>(R.id.etPin).setText(pin)
        activity.findViewById<View>(R.id.btnScanNfc).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(tag: Tag) = shadowOf(NfcAdapter.getDefaultAdapter(app)).dispatchTagDiscovered(tag)

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun tappingTheCustomersCardMovesTheMoneyToTheReceiver() {
        val customer = customer("Rahim")
        val receiver = TestBackend.newAccount(200.0)
        val activity = Robolectric.buildActivity(ReceivePaymentActivity::class.java).setup().get()

        scan(activity, "150", "5678")
        tap(tagOf(TestBackend.server.cardSerial(customer)))
        TestBackend.idleUntil { dialogText(R.id.tvAlertTitle) == "সফল!" }

        assertEquals(850.0, TestBackend.server.balance(customer), 0.001)
        assertEquals(350.0, TestBackend.server.balance(receiver), 0.001)
        assertEquals("Payment received from Rahim", dialogText(R.id.tvAlertMessage))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAlertOk).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTagBeforeScanIsIgnoredAndEmptyAmountOrPinIsRefused() {
        TestBackend.newAccount()
        val activity = Robolectric.buildActivity(ReceivePaymentActivity::class.java).setup().get()
        val button = activity.findViewById<TextView>(R.id.btnScanNfc)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutPin).visibility)

        tap(tagOf("04:A1:3F:00:11:22:33"))
        assertEquals("NFC স্ক্যান করুন", button.text.toString())

        scan(activity, "", "5678")
        assertEquals("দয়া করে সঠিক টাকার পরিমাণ লিখুন।", dialogText(R.id.tvAlertMessage))
        assertTrue(button.isEnabled)

        scan(activity, "150", "")
        assertEquals("পেমেন্ট নেওয়ার জন্য কাস্টমারের পিন দেওয়া বাধ্যতামূলক!", dialogText(R.id.tvAlertMessage))
        assertTrue(button.isEnabled)
    }

    @Test
    fun anUnknownCardShowsTheServerMessageAndLetsTheReceiverTryAgain() {
        val receiver = TestBackend.newAccount(200.0)
        val activity = Robolectric.buildActivity(ReceivePaymentActivity::class.java).setup().get()

        scan(activity, "150", "5678")
        tap(tagOf("04:00:00:00:00:00:01"))
        TestBackend.idleUntil { dialogText(R.id.tvAlertTitle) == "ব্যর্থ!" }

        assertEquals("Card not found", dialogText(R.id.tvAlertMessage))
        assertTrue(activity.findViewById<View>(R.id.btnScanNfc).isEnabled)
        assertEquals(200.0, TestBackend.server.balance(receiver), 0.001)
    }
}
