/*
 * Loads the bill screen's billers from the server's get_billers.php, which lists seven. It then
 * checks that the category buttons narrow the list, that tapping a row toasts its name, and that a
 * biller without an image URL shows no logo.
 */
package com.evlatix.sohoj

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UtilityActivityTest {

    /**
     * RecyclerView creates child views only during layout, so the list is measured and laid out at
     * 1080 by 4000 pixels before the names of the visible rows are read.
     */
    private fun names(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvBillerName).text.toString() }
    }

    @Test
    fun billersLoadTheGasCardFiltersAndATapNamesTheBiller() {
        TestBackend.newAccount()
        val activity = Robolectric.buildActivity(UtilityActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvBillerList)
        TestBackend.idleUntil { list.adapter!!.itemCount > 0 }
        // The server's catalogue holds seven billers, and the ALL filter returns all of them.
        assertEquals(7, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, list.visibility)

        activity.findViewById<View>(R.id.btnGas).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Gas Billers", activity.findViewById<TextView>(R.id.tvListTitle).text.toString())
        assertEquals(listOf("Titas Gas"), names(list))

        // Clicks the first laid-out row, which the gas filter leaves as the only one.
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Selected: Titas Gas", ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.btnWater).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Dhaka WASA"), names(list))
        // The server sends a null image_url for every biller, so the logo is expected to have no
        // drawable.
        assertEquals(null, list.getChildAt(0).findViewById<ImageView>(R.id.ivBillerLogo).drawable)
    }
}
