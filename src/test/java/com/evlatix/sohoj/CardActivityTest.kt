/*
 * Robolectric tests for CardActivity against TestBackend: buying a first card, the buttons of an
 * owned card, the merchants popup search, a refused purchase, and the no-NFC and offline states.
 * Before each test the active network is given internet capability, because the last test shows
 * the screen closes without it. Tests wait for background work with TestBackend.idleUntil and read
 * activity fields such as progressBar and allMerchantsList directly.
 */
package com.evlatix.sohoj

import android.app.AlertDialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CardActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun online() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun open(): CardActivity {
        val activity = Robolectric.buildActivity(CardActivity::class.java).setup().get()
        // Opening counts as done once the activity hides its progress bar, which happens when its
        // first load has answered.
        TestBackend.idleUntil { activity.progressBar.visibility == View.GONE }
        return activity
    }

    private fun visible(activity: CardActivity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun buyingTheFirstCardChargesAndShowsItInThePager() {
        // withNfc is called before the activity is built; the last test leaves it out and expects
        // the payment buttons to be off.
        TestBackend.withNfc()
        val mobile = TestBackend.newAccount(5000.0, name = "Card Owner")
        val activity = open()
        assertTrue(visible(activity, R.id.layoutBuyCard))
        assertFalse(visible(activity, R.id.layoutCardPager))

        click(activity.findViewById(R.id.btnPurchaseFirstCard))
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        TestBackend.idleUntil { visible(activity, R.id.layoutCardPager) }

        // The purchase costs 100 here, since 5000 − 4900 = 100; the refusal test's balance of 50
        // is below that.
        assertEquals(4900.0, TestBackend.server.balance(mobile), 0.001)
        assertEquals("নতুন কার্ড তৈরি হয়েছে!", ShadowToast.getTextOfLatestToast())
        assertFalse(visible(activity, R.id.layoutBuyCard))
        assertEquals("Card Owner", activity.findViewById<TextView>(R.id.tvCardHolder).text.toString())
        // Card numbers are expected to start with 2630-.
        assertTrue(activity.findViewById<TextView>(R.id.tvCardNumber).text.startsWith("2630-"))
        assertFalse(visible(activity, R.id.tvNfcNotSupported))
        assertTrue(activity.findViewById<View>(R.id.btnMakePayment).isEnabled)
    }

    @Test
    fun cardButtonsOpenPaymentAndTheSelectedCardsProfile() {
        TestBackend.withNfc()
        val mobile = TestBackend.newAccount()
        // Two purchases made directly through RetrofitClient before the activity opens give two
        // cards, so the pager and the dots both count 2.
        runBlocking { RetrofitClient.getInstance().purchaseCard(mobile); RetrofitClient.getInstance().purchaseCard(mobile) }
        val activity = open()
        val shadow = shadowOf(activity)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPagerCards)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(2, activity.findViewById<LinearLayout>(R.id.dotsLayout).childCount)

        pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2 holds a RecyclerView as child 0; the holder at position 1 is the second card,
        // whose number must be the one passed to BusinessProfileActivity.
        val second = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        click(activity.findViewById(R.id.btnManage))
        val profile = shadow.nextStartedActivity
        assertEquals(BusinessProfileActivity::class.java.name, profile.component?.className)
        assertEquals(second.findViewById<TextView>(R.id.tvCardNumber).text.toString(), profile.getStringExtra("CARD_NUMBER"))

        click(activity.findViewById(R.id.btnMakePayment))
        // Make Payment opens a dialog whose scan-card option starts SendPaymentActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layoutScanCard))
        assertEquals(SendPaymentActivity::class.java.name, shadow.nextStartedActivity.component?.className)

        click(activity.findViewById(R.id.btnReceivePayment))
        assertEquals(ReceivePaymentActivity::class.java.name, shadow.nextStartedActivity.component?.className)
    }

    @Test
    fun merchantsPopupListsMerchantsAndSearchNarrowsThem() {
        TestBackend.newAccount()
        val activity = open()
        // Merchants arrive through a separate load, so the test waits for the list itself and not
        // only for the progress bar.
        TestBackend.idleUntil { activity.allMerchantsList.isNotEmpty() }

        click(activity.findViewById(R.id.btnViewAllContainer))
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val list = sheet.findViewById<RecyclerView>(R.id.rvPopupMerchants)!!
        // Reads the names of the rows currently laid out, idling first so filter results are
        // bound.
        fun names(): List<String> {
            shadowOf(Looper.getMainLooper()).idle()
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvMerchantName).text.toString() }
        }
        assertEquals(listOf("Sohoj Mart", "Cafe Rongdhonu", "Boi Ghor"), names())

        sheet.findViewById<EditText>(R.id.etSearchMerchant)!!.setText("MART")
        // Searching for MART matches only Sohoj Mart, so the filter ignores case.
        assertEquals(listOf("Sohoj Mart"), names())
    }

    @Test
    fun failedPurchaseShowsTheServerMessageAndKeepsTheBuyLayout() {
        val mobile = TestBackend.newAccount(50.0)
        val activity = open()
        click(activity.findViewById(R.id.btnPurchaseFirstCard))
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        // With a balance of 50 the purchase is refused; the test waits for the toast, then checks
        // that nothing was charged and the buy layout stays.
        TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("\u0985\u09aa\u09b0\u09cd\u09af\u09be\u09aa\u09cd\u09a4 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8!", ShadowToast.getTextOfLatestToast())
        assertEquals(50.0, TestBackend.server.balance(mobile), 0.001)
        assertTrue(visible(activity, R.id.layoutBuyCard))
    }

    @Test
    fun withoutNfcThePaymentButtonsAreOffAndWithoutNetworkTheScreenCloses() {
        val mobile = TestBackend.newAccount()
        runBlocking { RetrofitClient.getInstance().purchaseCard(mobile) }
        val activity = open()
        assertTrue(visible(activity, R.id.tvNfcNotSupported))
        assertFalse(activity.findViewById<View>(R.id.btnMakePayment).isEnabled)
        assertFalse(activity.findViewById<View>(R.id.btnReceivePayment).isEnabled)

        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities remove internet access; creating the activity is then enough for it
        // to finish and show a toast.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val offline = Robolectric.buildActivity(CardActivity::class.java).create().get()
        assertTrue(offline.isFinishing)
        assertEquals("ইন্টারনেট সংযোগ নেই!", ShadowToast.getTextOfLatestToast())
    }
}
