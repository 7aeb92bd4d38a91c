/*
 * Robolectric tests for AdsActivity's boost request. A valid form is confirmed and charged against
 * the TestBackend balance, bad input is refused before any dialog, a wrong PIN fails without a
 * charge, and leaving while the request runs shows no error. The helpers fill every field, submit,
 * and drive the confirm dialog; they rely on ShadowDialog's latest dialog being the one just
 * shown.
 */
package com.evlatix.sohoj

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdsActivityTest {

    private fun fill(activity: AdsActivity, link: String, budget: String, days: String, pin: String) {
        fun set(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
        set(R.id.etPostLink, link)
        activity.findViewById<RadioButton>(R.id.rbEngagement).isChecked = true
        set(R.id.etLocation, "Dhaka")
        set(R.id.etRadius, "10")
        set(R.id.etAgeStart, "18")
        set(R.id.etAgeEnd, "40")
        set(R.id.etDailyBudget, budget)
        set(R.id.etDays, days)
        set(R.id.etPin, pin)
    }

    private fun submit(activity: AdsActivity) {
        activity.findViewById<View>(R.id.btnSubmitAds).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Confirms the request and waits for the alert that reports the server's answer. */
    private fun confirmAndAwaitAlert(): AlertDialog {
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits until a new dialog replaces the confirmation, because the answer comes from the
        // background request.
        TestBackend.idleUntil { ShadowDialog.getLatestDialog() !== confirm }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun confirmedBoostIsChargedAndTheSuccessAlertCloses() {
        val mobile = TestBackend.newAccount(balance = 3000.0)
        val activity = Robolectric.buildActivity(AdsActivity::class.java).setup().get()
        fill(activity, "https://www.facebook.com/sohoj/posts/1", "5", "3", "1234")
        // A daily budget of 5 over 3 days must show 2400. The same total appears in the confirm
        // text and is the amount charged, since 3000 − 2400 leaves the 600 checked below.
        assertEquals("Estimated Total: 2400 ৳", activity.findViewById<TextView>(R.id.tvCalculationInfo).text.toString())

        submit(activity)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirm.findViewById<TextView>(android.R.id.message)!!.text.contains("2400 ৳"))
        val alert = confirmAndAwaitAlert()
        assertEquals("Success", alert.findViewById<TextView>(R.id.tvAlertTitle)!!.text.toString())
        assertEquals(600.0, TestBackend.server.balance(mobile), 0.001)

        alert.findViewById<View>(R.id.btnAlertOk)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun missingLinkBadBudgetAndWrongPinAreRefused() {
        val mobile = TestBackend.newAccount(balance = 3000.0, pin = "1234")
        val activity = Robolectric.buildActivity(AdsActivity::class.java).setup().get()
        fill(activity, "", "5", "3", "1234")
        submit(activity)
        // Each fill overwrites every field, so all three cases run on one activity; the first two
        // stop at field errors before any dialog is built.
        assertEquals("Post link required", activity.findViewById<EditText>(R.id.etPostLink).error)

        fill(activity, "https://www.facebook.com/sohoj/posts/1", "0", "3", "1234")
        submit(activity)
        assertEquals("Valid budget required", activity.findViewById<EditText>(R.id.etDailyBudget).error)
        // A null latest dialog shows that validation failed before the confirmation was created.
        assertEquals(null, ShadowDialog.getLatestDialog())

        fill(activity, "https://www.facebook.com/sohoj/posts/1", "5", "3", "9999")
        submit(activity)
        val alert = confirmAndAwaitAlert()
        assertEquals("Failed", alert.findViewById<TextView>(R.id.tvAlertTitle)!!.text.toString())
        // After a failure, the button returns to its idle label with the total and the PIN field
        // is cleared for another attempt.
        assertEquals("SUBMIT REQUEST (2400 ৳)", activity.findViewById<TextView>(R.id.btnSubmitAds).text.toString())
        assertEquals("", activity.findViewById<EditText>(R.id.etPin).text.toString())
        alert.findViewById<View>(R.id.btnAlertOk)!!.performClick()
        assertTrue(!activity.isFinishing)
        // The balance is unchanged at 3000, so a wrong PIN charges nothing.
        assertEquals(3000.0, TestBackend.server.balance(mobile), 0.001)
    }

    @Test
    fun leavingWhileTheRequestRunsShowsNoNetworkError() {
        TestBackend.newAccount(balance = 3000.0)
        val controller = Robolectric.buildActivity(AdsActivity::class.java).setup()
        fill(controller.get(), "https://www.facebook.com/sohoj/posts/1", "5", "3", "1234")
        submit(controller.get())
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // Holding the stand-in's lock keeps the reply back until the screen is gone.
        synchronized(TestBackend.server) {
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            val button = controller.get().findViewById<TextView>(R.id.btnSubmitAds)
            // runOneTask steps the main looper only until the in-progress label appears, so the
            // request has started but has no reply when the screen is torn down.
            while (button.text.toString() != "Submitting...") shadowOf(Looper.getMainLooper()).runOneTask()
            controller.pause().stop().destroy()
        }
        // Once the lock is released, the reply reaches a destroyed activity; the latest dialog
        // must still be the confirmation, which proves no result or error alert was shown.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() === confirm)
    }
}
