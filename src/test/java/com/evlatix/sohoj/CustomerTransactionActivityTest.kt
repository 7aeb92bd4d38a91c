/*
 * Exercises the per-party ledger end to end. A party row is written straight into
 * TallyDatabaseHelper and opened from TallyDashboardActivity's list, and the Intent that tap
 * starts builds CustomerTransactionActivity. Entries are typed into etDilam or etPelam and
 * confirmed, then the status plus balance text is compared. Edit and delete go through the options
 * dialog that a row tap shows. Lists are measured and laid out by hand because Robolectric gives
 * the RecyclerView no size, and so no child views to click.
 */
package com.evlatix.sohoj

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CustomerTransactionActivityTest {

    /**
     * An exact 1080 by 2000 measure and layout makes the adapter create child views; without it
     * getChildAt(0) would return null.
     */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        return list
    }

    /** Opens the ledger of a party saved in the DB, by tapping it on the dashboard. */
    private fun openLedger(): CustomerTransactionActivity {
        // The party is stored with id 0, a 0.00 balance and the PABO state before the dashboard is
        // built, so its list can show this row as child 0.
        TallyDatabaseHelper(RuntimeEnvironment.getApplication())
            .addParty(TallyPartyModel(0, "Rahim", "01711111111", "0.00", "PABO"))
        val dashboard = Robolectric.buildActivity(TallyDashboardActivity::class.java).setup().get()
        laidOut(dashboard.findViewById(R.id.rvParties)).getChildAt(0).performClick()
        // Takes the Intent the row tap recorded, so the ledger gets whatever extras the dashboard
        // put into it.
        val intent = shadowOf(dashboard).nextStartedActivity
        return Robolectric.buildActivity(CustomerTransactionActivity::class.java, intent).setup().get()
    }

    private fun enter(activity: CustomerTransactionActivity, dilam: String, pelam: String) {
        activity.findViewById<EditText>(R.id.etDilam).setText(dilam)
        activity.findViewById<EditText>(R.id.etPelam).setText(pelam)
        // Idling the main looper after the tap lets posted work finish before the balance text is
        // read.
        activity.findViewById<View>(R.id.btnConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Joins the status label and the amount with a space, so one assertion checks both the side
     * and the amount.
     */
    private fun balance(activity: CustomerTransactionActivity) =
        activity.findViewById<TextView>(R.id.tvHeaderStatus).text.toString() + " " +
            activity.findViewById<TextView>(R.id.tvCurrentBalance).text.toString()

    /** Taps the newest entry and picks "edit" (0) or "delete" (1) in the options list. */
    private fun chooseOnNewest(activity: CustomerTransactionActivity, option: Int) {
        // Child 0 is treated as the newest entry, which relies on the list showing the latest
        // entry first.
        laidOut(activity.findViewById(R.id.rvTransactions)).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Clicks through the dialog's own ListView, using the adapter's view for that position, so
        // the item click listener fires with the chosen index.
        list.performItemClick(list.adapter.getView(option, null, list), option, option.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun givenAndReceivedEntriesMoveTheBalance() {
        val activity = openLedger()
        assertEquals("Rahim", activity.findViewById<TextView>(R.id.tvCustomerName).text.toString())

        // Giving 500 puts the balance at 500 on the PABO side; receiving 800 then flips the side,
        // since 800 minus 500 leaves 300 the other way.
        enter(activity, "500", "")
        assertEquals("পাবো ৳ 500.00", balance(activity))

        enter(activity, "", "800")
        assertEquals("দেবো ৳ 300.00", balance(activity))
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvTransactions).adapter!!.itemCount)
    }

    @Test
    fun editingAndDeletingAnEntryRecalculate() {
        val activity = openLedger()
        enter(activity, "500", "")
        enter(activity, "", "800")

        // Option 0 edits the newest entry: its 800 is loaded back into etPelam and the confirm
        // button switches to the update label.
        chooseOnNewest(activity, 0)
        assertEquals("800.00", activity.findViewById<EditText>(R.id.etPelam).text.toString())
        assertEquals("আপডেট করুন", activity.findViewById<TextView>(R.id.btnConfirm).text.toString())
        // Replacing 800 with 200 gives 500 minus 200, so 300 back on the first side, and the count
        // stays 2 because the entry is updated, not added.
        enter(activity, "", "200")
        assertEquals("পাবো ৳ 300.00", balance(activity))
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvTransactions).adapter!!.itemCount)

        // Option 1 asks for confirmation. After the positive button only the 500 entry remains, so
        // the balance returns to 500 with one item.
        chooseOnNewest(activity, 1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("পাবো ৳ 500.00", balance(activity))
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rvTransactions).adapter!!.itemCount)
    }
}
