/*
 * Checks that BusinessProfileActivity loads a URL containing the card number it was started with,
 * and that its back button finishes it.
 */
package com.evlatix.sohoj

import android.content.Intent
import android.webkit.WebView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BusinessProfileActivityTest {

    @Test
    fun loadsTheCardsProfileAndBackCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BusinessProfileActivity::class.java)
            .putExtra("CARD_NUMBER", "2630-00042")
        val activity = Robolectric.buildActivity(BusinessProfileActivity::class.java, intent).setup().get()

        // Robolectric's WebView shadow records the last loadUrl argument without loading anything;
        // the URL is also passed as the failure message.
        val url = shadowOf(activity.findViewById<WebView>(R.id.webViewBusiness)).lastLoadedUrl
        assertTrue(url, url.contains("2630-00042"))

        activity.findViewById<android.view.View>(R.id.btnBackBusiness).performClick()
        assertTrue(activity.isFinishing)
    }
}
