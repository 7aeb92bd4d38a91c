/*
 * Tests FFTopUpActivity. Its diamond pack list loads asynchronously, and tapping a pack opens a
 * framework AlertDialog with player id and PIN fields. btnConfirm there either charges the account
 * and closes the screen, or shows field errors and keeps the dialog open. openFirstPack waits for
 * items, lays the list out and returns the dialog, and confirm fills and submits it, so every test
 * calls them in that order. Balances read from TestBackend.server show whether money moved.
 */
package com.evlatix.sohoj

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FFTopUpActivityTest {

    private fun openFirstPack(activity: FFTopUpActivity): AlertDialog {
        val list = activity.findViewById<RecyclerView>(R.id.rvDiamondPacks)
        // Waits for the adapter to report items before layout, because the packs arrive after
        // setup and an empty list has no child to click.
        TestBackend.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Cast to android.app.AlertDialog, as imported in this file, not the appcompat dialog the
        // other tests use.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun confirm(dialog: AlertDialog, ffid: String, pin: String) {
        dialog.findViewById<TextInputEditText>(R.id.etFfId).setText(ffid)
        dialog.findViewById<TextInputEditText>(R.id.etPin).setText(pin)
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun choosingAPackAndConfirmingTopsUpAndCloses() {
        val mobile = TestBackend.newAccount(balance = 500.0)
        val activity = Robolectric.buildActivity(FFTopUpActivity::class.java).setup().get()
        val dialog = openFirstPack(activity)
        // Five packs are expected, and the first is the 25 diamond pack priced 22.
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.rvDiamondPacks).adapter!!.itemCount)
        assertEquals("25 Diamond - ৳ 22", dialog.findViewById<TextView>(R.id.tvSelectedPack).text.toString())

        confirm(dialog, "123456789", "1234")
        // Finishing the activity marks success; 500 minus the pack price of 22 leaves 478.
        TestBackend.idleUntil { activity.isFinishing }
        assertEquals(478.0, TestBackend.server.balance(mobile), 0.001)
        assertEquals("Top-up request successful: 25 Diamond", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyPlayerIdAndWrongPinAreShownInTheDialog() {
        val mobile = TestBackend.newAccount(balance = 500.0, pin = "1234")
        val activity = Robolectric.buildActivity(FFTopUpActivity::class.java).setup().get()
        val dialog = openFirstPack(activity)
        val confirmButton = dialog.findViewById<View>(R.id.btnConfirm)

        // An id of only spaces counts as empty. The error appears with no backend wait, and the
        // button stays enabled so the user can retry.
        confirm(dialog, "  ", "1234")
        assertEquals("Player ID দিতে হবে", dialog.findViewById<TextInputLayout>(R.id.layoutFfId).error)
        assertTrue(confirmButton.isEnabled)

        // A wrong PIN is known only after the backend answers, so the test waits for the PIN
        // error. The id error from the previous attempt must be cleared, the dialog kept open and
        // the balance left at 500.
        confirm(dialog, "123456789", "9999")
        TestBackend.idleUntil { dialog.findViewById<TextInputLayout>(R.id.layoutPin).error != null }
        assertEquals("ভুল পিন!", dialog.findViewById<TextInputLayout>(R.id.layoutPin).error)
        assertEquals(null, dialog.findViewById<TextInputLayout>(R.id.layoutFfId).error)
        assertTrue(confirmButton.isEnabled && dialog.isShowing && !activity.isFinishing)
        assertEquals(500.0, TestBackend.server.balance(mobile), 0.001)
    }
}
