/*
 * Tests MobileRechargeActivity. A valid recharge charges the account and reports a transaction id.
 * The offers bottom sheet lists the matched operator's offers and can be narrowed by chip and tab.
 * The amount field drives a one percent cashback preview and a minimum check. fill sets number,
 * amount and PIN and taps next in one step, so the operator highlight and the alert are read after
 * it.
 */
package com.evlatix.sohoj

import android.graphics.Color
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MobileRechargeActivityTest {

    private fun alert(): AlertDialog? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.tvAlertTitle) != null }

    private fun text(a: AlertDialog, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    private fun fill(activity: MobileRechargeActivity, number: String, amount: String) {
        activity.findViewById<EditText>(R.id.etMobileNumber).setText(number)
        activity.findViewById<EditText>(R.id.etAmount).setText(amount)
        activity.findViewById<EditText>(R.id.etPin).setText("1234")
        activity.findViewById<TextView>(R.id.btnNext).performClick()
    }

    @Test
    fun rechargeOf50ToAGpNumberSucceeds() {
        val me = TestBackend.newAccount(5000.0)
        val activity = Robolectric.buildActivity(MobileRechargeActivity::class.java).setup().get()
        fill(activity, "01712345678", "50")
        // A 017 number must select the tvGp label, seen here as its text taking the asserted
        // highlight color.
        assertEquals(Color.parseColor("#2563EB"), activity.findViewById<TextView>(R.id.tvGp).currentTextColor)

        TestBackend.idleUntil { alert() != null }
        val a = alert()!!
        assertEquals("Success", text(a, R.id.tvAlertTitle))
        // The message is also the assertion text, so a failure prints what was shown. The TrxID
        // prefix must appear, and 5000 minus 50 leaves 4950.
        assertTrue(text(a, R.id.tvAlertMessage), text(a, R.id.tvAlertMessage).contains("TrxID: SJ"))
        assertEquals(4950.0, TestBackend.server.balance(me), 0.001)
    }

    @Test
    fun offersSheetShowsTheOperatorsOffersAndATappedOfferFillsTheAmount() {
        TestBackend.newAccount()
        val activity = Robolectric.buildActivity(MobileRechargeActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etMobileNumber).setText("01712345678")
        activity.findViewById<android.view.View>(R.id.btnOffers).performClick()
        // The sheet appears only after the offers load, so the test waits until the latest dialog
        // is a BottomSheetDialog.
        TestBackend.idleUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals("GP Special Offers", sheet.findViewById<TextView>(R.id.tvOperatorName)!!.text.toString())
        val list = sheet.findViewById<RecyclerView>(R.id.rvOffers)!!
        // Six offers before filtering; the cashback chip cuts them to three.
        assertEquals(6, list.adapter!!.itemCount)

        sheet.findViewById<ChipGroup>(R.id.chipGroupFilters)!!.check(R.id.chipCashback)
        assertEquals(3, list.adapter!!.itemCount)
        val tabs = sheet.findViewById<TabLayout>(R.id.tabLayout)!!
        // Tab index 3 is the Bundle tab. Selecting it rebinds the list, so the test waits for row
        // 0 to get a holder before reading it.
        tabs.getTabAt(3)!!.select() // Bundle
        TestBackend.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("GP 5 GB + 200 Minutes", row.findViewById<TextView>(R.id.tvOfferTitle).text.toString())

        // Tapping the offer writes its price, 249, into etAmount and dismisses the sheet.
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("249", activity.findViewById<EditText>(R.id.etAmount).text.toString())
        assertFalse(sheet.isShowing)
    }

    @Test
    fun cashbackIsOnePercentAndAmountsUnder20AreRefused() {
        val me = TestBackend.newAccount(5000.0)
        val activity = Robolectric.buildActivity(MobileRechargeActivity::class.java).setup().get()
        // The cashback preview follows the typed amount with no tap needed: one percent of 250 is
        // 2.50.
        activity.findViewById<EditText>(R.id.etAmount).setText("250")
        assertEquals("ফিরত পাবেন: ৳2.50", activity.findViewById<TextView>(R.id.tvCashbackAmount).text.toString())

        // 19 is below the minimum of 20, so the alert appears after one idle with no backend wait,
        // and the balance stays 5000.
        fill(activity, "01712345678", "19")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("সর্বনিম্ন রিচার্জ ২০ টাকা!", text(alert()!!, R.id.tvAlertMessage))
        assertEquals(5000.0, TestBackend.server.balance(me), 0.001)
    }
}
