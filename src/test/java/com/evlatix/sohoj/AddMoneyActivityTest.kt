/*
 * Robolectric tests for AddMoneyActivity. A preset amount opens the payment page through an
 * ACTION_VIEW intent and swaps the input layout for a confirmation layout, while an amount under
 * 10 is refused with a toast and no intent. Each test first creates an account through
 * TestBackend; the first test expects that account's number in the URL.
 */
package com.evlatix.sohoj

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddMoneyActivityTest {

    @Test
    fun addingMoneyOpensThePaymentPageAndBackReturnsToTheInput() {
        val me = TestBackend.newAccount()
        val activity = Robolectric.buildActivity(AddMoneyActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn500).performClick()
        activity.findViewById<View>(R.id.btnProceedPay).performClick()
        // Idling the main looper runs the posted work, so the started intent and the layout
        // changes exist before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        val url: Uri = intent.data!!
        assertEquals("initiate_add_money.php", url.lastPathSegment)
        assertEquals(me, url.getQueryParameter("mobile"))
        assertEquals("500", url.getQueryParameter("amount"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.confirmationLayout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.inputLayout).visibility)
        assertEquals("Amount: ৳500", activity.findViewById<TextView>(R.id.tvConfirmAmount).text.toString())

        // Back here swaps the layouts back instead of finishing the activity, which the final
        // assertion confirms.
        activity.findViewById<View>(R.id.btnBackAddMoney).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.inputLayout).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.confirmationLayout).visibility)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun amountUnder10IsRefused() {
        TestBackend.newAccount()
        val activity = Robolectric.buildActivity(AddMoneyActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etAmount).setText("5")
        activity.findViewById<View>(R.id.btnProceedPay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The toast text is compared exactly, so changing that string in the activity breaks this
        // test.
        assertEquals("সর্বনিম্ন ১০ টাকা অ্যাড মানি করা যাবে!", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.confirmationLayout).visibility)
    }
}
