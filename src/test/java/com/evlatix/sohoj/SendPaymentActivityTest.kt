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
class SendPaymentActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun withNfc() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
    }

    /** A card owner left with 1000 after buying a card; returns the owner's number. */
    private fun cardOwner(name: String): String {
        val owner = TestBackend.newAccount(1100.0, "5678", name)
        runBlocking { RetrofitClient.getInstance().purchaseCard(owner) }
        return owner
    }

    private fun tagOf(serial: String): Tag =
        Tag.createMockTag(serial.split(":").map { it.toInt(16).toByte() }.toByteArray(), intArrayOf(), arrayOf(), 0L)

    private fun scan(activity: SendPaymentActivity, amount: String, pin: String) {
        activity.findViewById<EditText>(R.id.etAmount).setText(amount)
        activity.findViewById<EditText>(R.id.etPin).setText(pin)
        activity.findViewById<View>(R.id.btnScanNfc).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(tag: Tag) = shadowOf(NfcAdapter.getDefaultAdapter(app)).dispatchTagDiscovered(tag)

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun tappingACardSendsTheMoneyToItsOwner() {
        val owner = cardOwner("Shop Owner")
        val sender = TestBackend.newAccount(500.0, "1234")
        val activity = Robolectric.buildActivity(SendPaymentActivity::class.java).setup().get()

        scan(activity, "120", "1234")
        tap(tagOf(TestBackend.server.cardSerial(owner)))
        TestBackend.idleUntil { dialogText(R.id.tvAlertTitle) == "সফল!" }

        assertEquals(380.0, TestBackend.server.balance(sender), 0.001)
        assertEquals(1120.0, TestBackend.server.balance(owner), 0.001)
        assertEquals("Payment successful to Shop Owner", dialogText(R.id.tvAlertMessage))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAlertOk).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTagBeforeScanIsIgnoredAndEmptyAmountOrPinIsRefused() {
        TestBackend.newAccount(500.0, "1234")
        val activity = Robolectric.buildActivity(SendPaymentActivity::class.java).setup().get()
        val button = activity.findViewById<TextView>(R.id.btnScanNfc)

        tap(tagOf("04:A1:3F:00:11:22:33"))
        assertEquals("কার্ড স্ক্যান করুন", button.text.toString())

        scan(activity, "", "1234")
        assertEquals("দয়া করে সঠিক টাকার পরিমাণ লিখুন।", dialogText(R.id.tvAlertMessage))
        assertTrue(button.isEnabled)

        scan(activity, "120", "")
        assertEquals("টাকা পাঠাতে আপনার পিন দেওয়া বাধ্যতামূলক!", dialogText(R.id.tvAlertMessage))
        assertTrue(button.isEnabled)
    }

    @Test
    fun wrongPinShowsTheServerMessageAndLetsTheUserTryAgain() {
        val owner = cardOwner("Shop Owner")
        val sender = TestBackend.newAccount(500.0, "1234")
        val activity = Robolectric.buildActivity(SendPaymentActivity::class.java).setup().get()

        scan(activity, "120", "9999")
        tap(tagOf(TestBackend.server.cardSerial(owner)))
        TestBackend.idleUntil { dialogText(R.id.tvAlertTitle) == "ব্যর্থ!" }

        assertEquals("\u09ad\u09c1\u09b2 \u09aa\u09bf\u09a8!", dialogText(R.id.tvAlertMessage))
        assertTrue(activity.findViewById<View>(R.id.btnScanNfc).isEnabled)
        assertEquals(500.0, TestBackend.server.balance(sender), 0.001)
    }
}
