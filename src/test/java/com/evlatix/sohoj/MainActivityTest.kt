/*
 * Tests the home screen, MainActivity. Logging in from PinActivity leads there with the account's
 * name and balance, an unknown saved number ends in a load error toast, and every service button
 * starts its own screen. Account data arrives after setup, so the tests poll with
 * TestBackend.idleUntil on visible text or a toast rather than asserting right after building the
 * activity.
 */
package com.evlatix.sohoj

import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SohojAppPrefs", Context.MODE_PRIVATE)

    @Test
    fun pinLoginShowsTheAccountNameAndBalance() {
        val number = TestBackend.newAccount(balance = 2500.5, pin = "2580", name = "Rahima Khatun")
        // With prefs cleared, the Intent extra is the only source of the number, so the PIN screen
        // must pass it on.
        prefs.edit().clear().apply()
        val intent = Intent(RuntimeEnvironment.getApplication(), PinActivity::class.java).putExtra("MOBILE_NUMBER", number)
        val pin = Robolectric.buildActivity(PinActivity::class.java, intent).setup().get()
        pin.findViewById<EditText>(R.id.etLoginPin).setText("2580")
        pin.findViewById<TextView>(R.id.btnLogin).performClick()
        // The PIN check goes through the backend, so the test waits until the PIN screen has
        // started its next activity.
        TestBackend.idleUntil { shadowOf(pin).peekNextStartedActivity() != null }

        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(pin).nextStartedActivity).setup().get()
        val balance = home.findViewById<TextView>(R.id.tvBalance)
        // The balance view is filled later; waiting for its currency prefix skips the placeholder,
        // and 2500.5 must then show with two decimals.
        TestBackend.idleUntil { balance.text.startsWith("\u09f3") }
        assertEquals("\u09f3 2500.50", balance.text.toString())
        assertEquals("Rahima Khatun", home.findViewById<TextView>(R.id.tvUserName).text.toString())
    }

    @Test
    fun unknownAccountShowsALoadError() {
        TestBackend.server
        // This saved number has no account on the test server, so loading must fail.
        prefs.edit().putString("MOBILE_NUMBER", "01500000000").apply()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("\u09a4\u09a5\u09cd\u09af \u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachServiceOpensItsScreen() {
        TestBackend.newAccount()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        mapOf(
            R.id.btnRecharge to MobileRechargeActivity::class.java, R.id.btnTransfer to TransferActivity::class.java,
            R.id.btnCashOut to CashOutActivity::class.java, R.id.btnUtility to UtilityActivity::class.java,
            R.id.btntally to TallyDashboardActivity::class.java, R.id.cardFFTopUp to FFTopUpActivity::class.java,
            R.id.btnFbAds to AdsActivity::class.java, R.id.btnCard to CardActivity::class.java,
            R.id.btnMyCard to CardActivity::class.java, R.id.navHistory to HistoryActivity::class.java,
            R.id.mainAccountCard to AddMoneyActivity::class.java
        ).forEach { (id, screen) ->
            home.findViewById<android.view.View>(id).performClick()
            // nextStartedActivity removes the Intent it returns, so each pair is checked only
            // against the Intent its own click started; btnCard and btnMyCard both map to
            // CardActivity.
            assertEquals(screen.name, shadowOf(home).nextStartedActivity?.component?.className)
        }
    }
}
