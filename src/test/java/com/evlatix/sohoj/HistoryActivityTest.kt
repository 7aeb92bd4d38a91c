/*
 * Checks HistoryActivity against transactions made directly through RetrofitClient.instance inside
 * runBlocking before the screen is built. titles binds each adapter position into a fresh holder
 * and reads tvTypeTitle, so filtered contents can be checked without laying the RecyclerView out.
 * Chips in chipGroupFilter switch the filter. One test sets the default Locale to Bengali to show
 * that the today chip and a date picked in the picker still match a transaction made today. The
 * earlier Locale is restored in finally so later tests are not affected.
 */
package com.evlatix.sohoj

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {

    /** The title each row of the list shows, bound through the list's own adapter. */
    private fun titles(list: RecyclerView): List<String> {
        // The cast to HistoryAdapter reaches tvTypeTitle on its holder; each position gets a new
        // holder with viewType 0, so nothing depends on recycling.
        val adapter = list.adapter as HistoryAdapter
        return (0 until adapter.itemCount).map {
            val holder = adapter.onCreateViewHolder(list, 0)
            adapter.onBindViewHolder(holder, it)
            holder.tvTypeTitle.text.toString()
        }
    }

    @Test
    fun historyListsTheTransactionsAndTheChipsFilterThem() {
        val receiver = TestBackend.newAccount(0.0)
        val me = TestBackend.newAccount(5000.0)
        // The three calls run in order on the test thread, and the list is expected newest first,
        // so the cash out made last comes out as the first title.
        runBlocking {
            val api = RetrofitClient.instance
            api.executeRecharge(me, "01712345678", 50.0, "1234", "GP")
            api.executeTransfer(me, receiver, 200.0, "1234")
            api.executeCashOut(me, "01812345678", 100.0, "1234", "bKash")
        }
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvHistory)
        // The screen loads history asynchronously, so the test waits until all three entries are
        // in the adapter.
        TestBackend.idleUntil { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("Cash Out", "Send Money", "Mobile Recharge"), titles(list))

        val chips = activity.findViewById<ChipGroup>(R.id.chipGroupFilter)
        // The assertion follows the check with no idle, so checking a chip must filter the adapter
        // at once.
        chips.check(R.id.chipRecharge)
        assertEquals(listOf("Mobile Recharge"), titles(list))
        chips.check(R.id.chipSendMoney)
        assertEquals(listOf("Send Money"), titles(list))
    }

    @Test
    fun anAccountWithoutTransactionsShowsTheEmptyState() {
        // The new account has no transactions, so the empty text must become visible and the list
        // must be hidden.
        TestBackend.newAccount()
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val empty = activity.findViewById<View>(R.id.tvEmptyState)
        TestBackend.idleUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rvHistory).visibility)
    }

    @Test
    fun todayAndAPickedDateOfTodayMatchOnAPhoneSetToBengali() {
        val me = TestBackend.newAccount(5000.0)
        runBlocking { RetrofitClient.instance.executeRecharge(me, "01712345678", 50.0, "1234", "GP") }
        val saved = Locale.getDefault()
        // The Locale changes after the recharge is saved but before the activity starts, so only
        // the screen's own date handling runs under Bengali.
        Locale.setDefault(Locale("bn", "BD"))
        try {
            val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.rvHistory)
            TestBackend.idleUntil { list.adapter!!.itemCount == 1 }
            val chips = activity.findViewById<ChipGroup>(R.id.chipGroupFilter)
            chips.check(R.id.chipToday)
            assertEquals(listOf("Mobile Recharge"), titles(list))

            chips.check(R.id.chipDate)
            (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("Mobile Recharge"), titles(list))
        } finally {
            Locale.setDefault(saved)
        }
    }
}
