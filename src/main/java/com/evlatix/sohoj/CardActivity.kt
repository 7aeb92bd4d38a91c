/*
 * Shows the signed-in user's cards in a swipeable pager with position dots, and lets them buy a
 * card, open a card's management screen, browse merchants and start NFC payment flows. onCreate
 * closes the screen at once when no internet is reported. Otherwise it reads the mobile number and
 * name from shared preferences, wires the buttons and starts a one-time merchant fetch, while
 * onResume reloads the card list every time the screen returns. Network calls run on the IO
 * dispatcher and switch to Main before touching views. myCardsList and currentSelectedCard are
 * shared state: the pager, the dots and the manage and share actions all read the card selected
 * there.
 */
package com.evlatix.sohoj

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.nfc.NfcAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CardActivity : AppCompatActivity() {

    /**
     * Sent with every card and purchase request; it becomes an empty string when preferences hold
     * no number.
     */
    private var userMobile: String = ""
    /**
     * Holder name used for cards whose own name is null.
     */
    private var userName: String = ""

    /**
     * Card shown on the current pager page. It is null until a card list loads, and the manage
     * button refuses to act while it is null.
     */
    private var currentSelectedCard: CardModel? = null

    private lateinit var layoutBuyCard: MaterialCardView
    private lateinit var layoutCardPager: LinearLayout
    private lateinit var viewPagerCards: ViewPager2
    private lateinit var dotsLayout: LinearLayout
    internal lateinit var progressBar: ProgressBar
    private lateinit var layoutPaymentButtons: LinearLayout
    private lateinit var btnAddCard: LinearLayout
    private lateinit var btnManage: LinearLayout
    private lateinit var btnReceivePayment: LinearLayout
    private lateinit var btnMakePayment: LinearLayout
    private lateinit var tvNfcNotSupported: MaterialCardView
    private lateinit var btnViewAllContainer: MaterialCardView

    /**
     * Null when the device has no NFC adapter; checkNfcSupport uses this to disable both payment
     * buttons.
     */
    private var nfcAdapter: NfcAdapter? = null

    /**
     * Filled by fetchMerchants. It stays empty if that call fails or has not finished, so the
     * popup then lists nothing.
     */
    internal var allMerchantsList: List<MerchantModel> = emptyList()
    /**
     * Replaced on each successful card fetch. The pager adapter keeps the list it was built with,
     * so setupViewPager must run after every replacement.
     */
    internal var myCardsList: List<CardModel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked before setContentView, so finishing here returns before any view is inflated or
        // any lateinit view field is set.
        if (!isNetworkAvailable()) {
            Toast.makeText(this, "ইন্টারনেট সংযোগ নেই!", Toast.LENGTH_LONG).show()
            finish()
            return
        }

        setContentView(R.layout.activity_card)

        // Both values are read once per creation, so a later change to these preferences is seen
        // only when the activity is recreated.
        val sharedPref = getSharedPreferences("SohojAppPrefs", Context.MODE_PRIVATE)
        userMobile = sharedPref.getString("MOBILE_NUMBER", "") ?: ""
        userName = sharedPref.getString("USER_NAME", "User") ?: "User"

        layoutBuyCard = findViewById(R.id.layoutBuyCard)
        layoutCardPager = findViewById(R.id.layoutCardPager)
        viewPagerCards = findViewById(R.id.viewPagerCards)
        dotsLayout = findViewById(R.id.dotsLayout)
        progressBar = findViewById(R.id.progressBar)
        layoutPaymentButtons = findViewById(R.id.layoutPaymentButtons)
        btnAddCard = findViewById(R.id.btnAddCard)
        btnManage = findViewById(R.id.btnManage)
        btnReceivePayment = findViewById(R.id.btnReceivePayment)
        btnMakePayment = findViewById(R.id.btnMakePayment)
        tvNfcNotSupported = findViewById(R.id.tvNfcNotSupported)
        btnViewAllContainer = findViewById(R.id.btnViewAllContainer)

        // getDefaultAdapter returns null on devices without NFC.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        checkNfcSupport()

        findViewById<ImageView>(R.id.btnBack).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        findViewById<MaterialButton>(R.id.btnPurchaseFirstCard).setOnClickListener { showPurchaseConfirmDialog() }

        btnManage.setOnClickListener {
            if (currentSelectedCard == null) {
                Toast.makeText(this, "কোনো কার্ড সিলেক্ট করা নেই!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Passes the selected card's number, which may itself be null, as the extra.
            val intent = Intent(this, BusinessProfileActivity::class.java)
            intent.putExtra("CARD_NUMBER", currentSelectedCard?.card_number)
            startActivity(intent)
        }

        btnAddCard.setOnClickListener { showPurchaseConfirmDialog() }

        btnReceivePayment.setOnClickListener {
            startActivity(Intent(this, ReceivePaymentActivity::class.java))
        }

        btnMakePayment.setOnClickListener {
            showPayOptionsDialog()
        }

        btnViewAllContainer.setOnClickListener { showMerchantsPopup() }

        // Merchants load once per creation, unlike cards, which reload on every resume.
        fetchMerchants()

        viewPagerCards.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Guards against callbacks fired while the list is empty or shorter than the
                // pager's position.
                if (myCardsList.isNotEmpty() && position < myCardsList.size) {
                    currentSelectedCard = myCardsList[position]
                    setupDots(position)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Running here refreshes the cards after returning from the manage, payment or purchase
        // flows, and it also covers the first display after onCreate.
        fetchCardDetails()
    }

    /**
     * Returns true when the check itself throws, so an error here lets the screen open instead of
     * closing it.
     */
    private fun isNetworkAvailable(): Boolean {
        try {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Having no active network and having no capabilities both count as offline.
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } catch (e: Exception) { return true }
    }

    /**
     * Disabled buttons are also dimmed to half opacity so their state is visible, and re-enabled
     * ones are restored to full opacity.
     */
    private fun checkNfcSupport() {
        if (nfcAdapter == null) {
            tvNfcNotSupported.visibility = View.VISIBLE
            btnReceivePayment.isEnabled = false; btnReceivePayment.alpha = 0.5f
            btnMakePayment.isEnabled = false; btnMakePayment.alpha = 0.5f
        } else {
            tvNfcNotSupported.visibility = View.GONE
            btnReceivePayment.isEnabled = true; btnReceivePayment.alpha = 1.0f
            btnMakePayment.isEnabled = true; btnMakePayment.alpha = 1.0f
        }
    }

    /**
     * Only the positive button starts the purchase; the negative button just closes the dialog.
     */
    private fun showPurchaseConfirmDialog() {
        AlertDialog.Builder(this)
            .setTitle("Add New Card")
            .setMessage("নতুন কার্ড তৈরি করতে আপনার একাউন্ট থেকে ১০০ টাকা কাটা হবে। আপনি কি রাজি?")
            .setPositiveButton("হ্যাঁ, তৈরি করুন") { _, _ -> purchaseNewCard() }
            .setNegativeButton("না", null).show()
    }

    /**
     * Shows the spinner, loads the cards for userMobile and then either fills the pager or shows
     * the buy-card state. A non-successful response, a null or empty data list and any thrown
     * exception all lead to the empty state, so a network error looks the same as owning no cards.
     */
    internal fun fetchCardDetails() {
        progressBar.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.getInstance().getCardDetails(userMobile)
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    // The non-null assertions are reached only after this same condition has
                    // checked the body's data for null and emptiness.
                    if (response.isSuccessful && response.body()?.data != null && response.body()!!.data!!.isNotEmpty()) {
                        myCardsList = response.body()!!.data!!
                        setupViewPager()
                    } else { showEmptyState() }
                }
            } catch (e: Exception) { withContext(Dispatchers.Main) { progressBar.visibility = View.GONE; showEmptyState() } }
        }
    }

    /**
     * Shows the buy-card panel and hides both the pager and the payment buttons.
     */
    internal fun showEmptyState() {
        layoutBuyCard.visibility = View.VISIBLE; layoutCardPager.visibility = View.GONE; layoutPaymentButtons.visibility = View.GONE
    }

    /**
     * Builds a fresh adapter from the current list on every call, jumps to the first page without
     * animation and selects its card, so after any refresh the pager starts at card 0.
     */
    internal fun setupViewPager() {
        layoutBuyCard.visibility = View.GONE; layoutCardPager.visibility = View.VISIBLE; layoutPaymentButtons.visibility = View.VISIBLE
        val adapter = CardPagerAdapter(myCardsList)
        viewPagerCards.adapter = adapter
        viewPagerCards.setCurrentItem(0, false)
        if (myCardsList.isNotEmpty()) { currentSelectedCard = myCardsList[0] }
        setupDots(0)
    }

    /**
     * Rebuilds every dot from scratch. The selected dot is 40 px wide and blue, the others are 16
     * px wide and grey, and all are 16 px tall with 8 px side margins. Example: 3 cards with
     * position 1 give widths 16, 40, 16.
     */
    private fun setupDots(position: Int) {
        dotsLayout.removeAllViews()
        for (i in myCardsList.indices) {
            val dot = MaterialCardView(this)
            val params = LinearLayout.LayoutParams(if (i == position) 40 else 16, 16)
            params.setMargins(8, 0, 8, 0)
            dot.layoutParams = params
            // A radius of half the 16 px height rounds the ends into a circle or pill.
            dot.radius = 8f
            dot.setCardBackgroundColor(Color.parseColor(if (i == position) "#2563EB" else "#CBD5E1"))
            dot.strokeWidth = 0
            dotsLayout.addView(dot)
        }
    }

    /**
     * On a success status it shows a toast and calls fetchCardDetails so the new card appears. Any
     * other reply shows the server's message, or a fixed fallback text when that is null, and an
     * exception shows a network-error toast.
     */
    private fun purchaseNewCard() {
        progressBar.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.getInstance().purchaseCard(userMobile)
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    if (response.isSuccessful && response.body()?.status == "success") { Toast.makeText(this@CardActivity, "নতুন কার্ড তৈরি হয়েছে!", Toast.LENGTH_SHORT).show(); fetchCardDetails() } else { Toast.makeText(this@CardActivity, response.body()?.message ?: "ব্যালেন্স অপর্যাপ্ত", Toast.LENGTH_SHORT).show() }
                }
            } catch (e: Exception) { withContext(Dispatchers.Main) { progressBar.visibility = View.GONE; Toast.makeText(this@CardActivity, "নেটওয়ার্ক সমস্যা!", Toast.LENGTH_SHORT).show() } }
        }
    }

    /**
     * Opens a bottom sheet listing allMerchantsList as it stands at the moment of opening. Tapping
     * a merchant opens its map_link with ACTION_VIEW, or shows a toast when the link is null or
     * empty.
     */
    private fun showMerchantsPopup() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.dialog_merchants, null)
        bottomSheetDialog.setContentView(view)

        val etSearch = view.findViewById<EditText>(R.id.etSearchMerchant)
        val rvPopupMerchants = view.findViewById<RecyclerView>(R.id.rvPopupMerchants)

        rvPopupMerchants.layoutManager = LinearLayoutManager(this)

        val adapter = MerchantAdapter(allMerchantsList) { merchant ->
            val url = merchant.map_link
            if (!url.isNullOrEmpty()) { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            else { Toast.makeText(this, "লোকেশন লিংক দেওয়া নেই", Toast.LENGTH_SHORT).show() }
        }
        rvPopupMerchants.adapter = adapter

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each text change builds a new adapter from a case-insensitive substring match on the
            // merchant name. Merchants with a null name never match, and an empty query matches
            // every merchant that has a name.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString().lowercase(Locale.getDefault())
                val filteredList = allMerchantsList.filter { it.name?.lowercase(Locale.getDefault())?.contains(query) == true }
                rvPopupMerchants.adapter = MerchantAdapter(filteredList) { merchant ->
                    val url = merchant.map_link
                    if (!url.isNullOrEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        bottomSheetDialog.show()
    }

    /**
     * Shows a two-choice dialog whose window background is made transparent, so only the inflated
     * layout's own drawing is visible.
     */
    private fun showPayOptionsDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_pay_options, null)
        val dialog = AlertDialog.Builder(this).setView(dialogView).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialogView.findViewById<MaterialCardView>(R.id.layoutShareCard).setOnClickListener {
            dialog.dismiss()

            // Reads the serial of the card selected in the pager; a null card and a null or empty
            // serial both take the not-found branch.
            val nfcSerial = currentSelectedCard?.nfc_serial

            if (!nfcSerial.isNullOrEmpty()) {
                Toast.makeText(this, "কার্ড শেয়ার করা হচ্ছে...", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this, "NFC সিরিয়াল পাওয়া যায়নি!", Toast.LENGTH_SHORT).show()
            }
        }

        dialogView.findViewById<MaterialCardView>(R.id.layoutScanCard).setOnClickListener {
            // Dismissing before starting the scan screen keeps the dialog from still being open
            // when the user comes back.
            dialog.dismiss()
            startActivity(Intent(this, SendPaymentActivity::class.java))
        }
        dialog.show()
    }

    /**
     * Runs without the spinner. On an exception or a non-success status, allMerchantsList keeps
     * its previous value.
     */
    private fun fetchMerchants() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.getInstance().getMerchants()
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body()?.status == "success") {
                        allMerchantsList = response.body()?.data ?: emptyList()
                    }
                }
            } catch (e: Exception) { }
        }
    }

    /**
     * Declared inner so onBindViewHolder can fall back to the activity's userName field.
     */
    inner class CardPagerAdapter(private val cards: List<CardModel>) : RecyclerView.Adapter<CardPagerAdapter.CardViewHolder>() {
        inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val tvCardHolder: TextView = view.findViewById(R.id.tvCardHolder)
            val tvCardNumber: TextView = view.findViewById(R.id.tvCardNumber)
            val tvCardNumberBack: TextView = view.findViewById(R.id.tvCardNumberBack)
            val ivQrCode: ImageView = view.findViewById(R.id.ivQrCode)
            val ivQrCodeBack: ImageView = view.findViewById(R.id.ivQrCodeBack)
            val layoutFront: ConstraintLayout = view.findViewById(R.id.layoutFront)
            val layoutBack: ConstraintLayout = view.findViewById(R.id.layoutBack)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            return CardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false))
        }

        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            val card = cards[position]
            // A card's own name takes priority; the stored user name is used only when that name
            // is null.
            val userName = card.name ?: this@CardActivity.userName
            // A null card number is shown as a fixed default string on both faces.
            val cardNum = card.card_number ?: "2630-00001"

            holder.tvCardHolder.text = userName
            holder.tvCardNumber.text = cardNum
            holder.tvCardNumberBack.text = cardNum

            // A null forward_link becomes an empty parameter, and Uri.encode escapes the link so
            // it survives as a single query value.
            val profileUrl = card.forward_link ?: ""
            val dynamicQrUrl = "https://cards.example/qr/?url=${Uri.encode(profileUrl)}"

            // The same image is loaded into both faces so the QR is visible on either side after a
            // flip.
            Glide.with(holder.itemView.context).load(dynamicQrUrl).into(holder.ivQrCode)
            Glide.with(holder.itemView.context).load(dynamicQrUrl).into(holder.ivQrCodeBack)

            // Tapping the card flips between its front and back side
            holder.itemView.setOnClickListener {
                if (holder.layoutFront.visibility == View.VISIBLE) {
                    holder.layoutFront.visibility = View.GONE
                    holder.layoutBack.visibility = View.VISIBLE
                } else {
                    holder.layoutFront.visibility = View.VISIBLE
                    holder.layoutBack.visibility = View.GONE
                }
            }
        }
        override fun getItemCount(): Int = cards.size
    }
}
