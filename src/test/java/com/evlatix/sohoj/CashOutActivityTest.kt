/*
 * Drives CashOutActivity through Robolectric against TestBackend accounts and checks both the
 * total shown on screen and the server balance afterwards. Each test creates a funded account,
 * builds the activity, fills number, amount and PIN through fill, and taps btnNext. The success
 * path polls with TestBackend.idleUntil until the custom alert appears. The refusal path only
 * idles the main looper, since that alert shows without waiting on the backend.
 */
package com.evlatix.sohoj

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CashOutActivityTest {

    /**
     * Accepts the latest dialog only if it is showing and holds tvAlertTitle, so any other dialog
     * or a dismissed one gives null and keeps idleUntil polling.
     */
    private fun alert(): AlertDialog? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.tvAlertTitle) != null }

    private fun text(a: AlertDialog, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    private fun fill(activity: CashOutActivity) {
        activity.findViewById<EditText>(R.id.etMobileNumber).setText("01812345678")
        activity.findViewById<EditText>(R.id.etAmount).setText("1000")
        activity.findViewById<EditText>(R.id.etPin).setText("1234")
    }

    @Test
    fun cashOutOf1000ByBkashTakesTheAmountAndTheOnePercentFee() {
        val me = TestBackend.newAccount(5000.0)
        val activity = Robolectric.buildActivity(CashOutActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.cardBkash).performClick()
        fill(activity)
        // 1000 plus the one percent fee of 10 is 1010.00, and 5000 minus 1010 leaves the 3990
        // asserted below.
        assertEquals("মোট কাটা হবে: ৳1010.00", activity.findViewById<TextView>(R.id.tvTotalAmount).text.toString())

        activity.findViewById<View>(R.id.btnNext).performClick()
        TestBackend.idleUntil { alert() != null }
        assertEquals("Success", text(alert()!!, R.id.tvAlertTitle))
        assertEquals(3990.0, TestBackend.server.balance(me), 0.001)
    }

    @Test
    fun cashOutWithoutAMethodIsRefused() {
        val me = TestBackend.newAccount(5000.0)
        val activity = Robolectric.buildActivity(CashOutActivity::class.java).setup().get()
        // No method card is clicked here, so the activity must refuse and the balance must stay at
        // 5000.
        fill(activity)
        activity.findViewById<View>(R.id.btnNext).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("পেমেন্ট মেথড নির্বাচন করুন!", text(alert()!!, R.id.tvAlertMessage))
        assertEquals(5000.0, TestBackend.server.balance(me), 0.001)
    }
}
