/*
 * Exercises the ledger screen, which the tests feed through the add sheet or directly through
 * TallyDatabaseHelper, with no server involved. addParty drives the bottom sheet end to end. The
 * checks read the list adapter's count, the search filter and the two totals.
 */
package com.evlatix.sohoj

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TallyDashboardActivityTest {

    /**
     * Opens the add sheet with the floating button, fills in the name and mobile, and saves. The
     * sheet is returned so the caller can see whether it stayed open after a refused save.
     */
    private fun addParty(activity: TallyDashboardActivity, name: String, mobile: String): BottomSheetDialog {
        activity.findViewById<android.view.View>(R.id.fabAdd).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<TextInputEditText>(R.id.etPartyName)!!.setText(name)
        sheet.findViewById<TextInputEditText>(R.id.etPartyMobile)!!.setText(mobile)
        sheet.findViewById<android.view.View>(R.id.btnSaveParty)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun addingAPartyListsItAndARefusesShortNumber() {
        val activity = Robolectric.buildActivity(TallyDashboardActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvParties)

        addParty(activity, "Rahim", "01711111111")
        assertEquals(1, list.adapter!!.itemCount)
        // A party added through the sheet carries no amount, so the PABO total stays at 0.0.
        assertEquals("৳ 0.0", activity.findViewById<TextView>(R.id.tvTotalPabo).text.toString())

        // Ten digits, one short of the required 11, so the save is refused with a toast, the sheet
        // stays up and the list keeps its one row.
        val sheet = addParty(activity, "Karim", "0171111111")
        assertEquals("সঠিক নাম এবং ১১ ডিজিটের মোবাইল নম্বর দিন", ShadowToast.getTextOfLatestToast())
        assertEquals(true, sheet.isShowing)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun searchNarrowsByNameOrNumberAndTotalsSplitByType() {
        // Rows are written before the activity is built, so its first load already sees all three.
        val db = TallyDatabaseHelper(RuntimeEnvironment.getApplication())
        db.addParty(TallyPartyModel(0, "Rahim", "01711111111", "150.00", "PABO"))
        db.addParty(TallyPartyModel(0, "Karim", "01822222222", "40.00", "DEBO"))
        db.addParty(TallyPartyModel(0, "Jabbar", "01933333333", "10.50", "PABO"))
        val activity = Robolectric.buildActivity(TallyDashboardActivity::class.java).setup().get()
        // The PABO rows sum to 150.00 + 10.50 = 160.5, and the single DEBO row gives 40.0.
        assertEquals("৳ 160.5", activity.findViewById<TextView>(R.id.tvTotalPabo).text.toString())
        assertEquals("৳ 40.0", activity.findViewById<TextView>(R.id.tvTotalDebo).text.toString())

        val search = activity.findViewById<EditText>(R.id.etSearchParty)
        val list = activity.findViewById<RecyclerView>(R.id.rvParties)
        // Upper-case KAR matches one name, so the filter is expected to ignore case. The number
        // 0193 matches one mobile. An empty query brings back all three rows.
        search.setText("KAR")
        assertEquals(1, list.adapter!!.itemCount)
        search.setText("0193")
        assertEquals(1, list.adapter!!.itemCount)
        search.setText("")
        assertEquals(3, list.adapter!!.itemCount)
    }
}
