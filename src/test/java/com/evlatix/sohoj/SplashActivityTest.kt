/*
 * Checks the startup version check against the server's check_version.php, whose code and APK link
 * the tests set with setVersion. Code 2 is expected to lead on to login. Code 3 is expected to
 * show an update dialog whose positive button opens the link.
 */
package com.evlatix.sohoj

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun sameVersionGoesToLoginAfterTheSplash() {
        TestBackend.server.setVersion(2, "http://127.0.0.1/sohoj.apk")
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        // idleUntil moves the looper clock 100 ms each round, so any delay the splash sets before
        // moving on passes.
        TestBackend.idleUntil { activity.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadow.nextStartedActivity.component?.className)
    }

    @Test
    fun newerServerVersionShowsTheUpdateDialog() {
        TestBackend.server.setVersion(3, "http://127.0.0.1/new.apk")
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestBackend.idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The view intent is recorded only after the click's work runs on the looper.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://127.0.0.1/new.apk", intent.dataString)
        // The server lives once per class loader and is shared with the other tests, so the
        // version goes back to 2 to keep later splash runs off the update dialog.
        TestBackend.server.setVersion(2, "http://127.0.0.1/sohoj.apk")
    }
}
