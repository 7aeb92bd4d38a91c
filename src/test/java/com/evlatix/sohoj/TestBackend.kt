package com.evlatix.sohoj

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evlatix.sohoj.stubs.SohojBackend
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNfcAdapter
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * The stand-in in stubs/ for the tests: started once per class loader, before RetrofitClient first
 * builds its ApiService, which then reads its URL from sohoj.api.url.
 */
object TestBackend {
    val server: SohojBackend by lazy {
        SohojBackend.start(0).also { System.setProperty("sohoj.api.url", it.baseUrl()) }
    }

    private val next = AtomicInteger(10000000)

    /** A fresh account on the stand-in, saved as the app's logged-in number. */
    fun newAccount(balance: Double = 5000.0, pin: String = "1234", name: String = "Test User"): String {
        val mobile = "017" + next.incrementAndGet()
        server.addAccount(mobile, name, pin, balance)
        RuntimeEnvironment.getApplication()
            .getSharedPreferences("SohojAppPrefs", Context.MODE_PRIVATE)
            .edit().putString("MOBILE_NUMBER", mobile).putString("USER_NAME", name).apply()
        return mobile
    }

    /**
     * Runs the main looper, its clock 100 ms on each round (so delays pass), until [done] holds,
     * while the app's IO coroutines reach the stand-in.
     */
    fun idleUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** An account left with 1000 after buying a card (PIN 5678); returns its number. */
    fun cardOwner(name: String): String {
        val owner = newAccount(1100.0, "5678", name)
        runBlocking { RetrofitClient.getInstance().purchaseCard(owner) }
        return owner
    }

    /** A real NFC adapter for the screens that ask for one; call before building them. */
    fun withNfc() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
    }

    /** Hands the reader-mode callback a tag whose id is a card's "04:A1:..." serial. */
    fun tapCard(serial: String) {
        val tag = Tag.createMockTag(serial.split(":").map { it.toInt(16).toByte() }.toByteArray(), intArrayOf(), arrayOf(), 0L)
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).dispatchTagDiscovered(tag)
    }

    /** Fills the NFC payment screens' amount and PIN and presses scan. */
    fun scanFor(activity: Activity, amount: String, pin: String) {
        activity.findViewById<EditText>(R.id.etAmount).setText(amount)
        activity.findViewById<EditText>(R.id.etPin).setText(pin)
        activity.findViewById<View>(R.id.btnScanNfc).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The text of a view in the latest dialog, such as its alert title or message. */
    fun dialogText(id: Int): String = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()
}
