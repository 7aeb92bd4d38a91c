/*
 * Runs a form that requests a paid boost for a post link: the user enters a link, previews it in
 * an embedded WebView, picks a goal, audience and budget, and confirms with a PIN. The budget and
 * day fields drive calculateTotal, which writes the taka total into both the info label and the
 * submit button; the confirmation dialog later reads the amount back out of that button text.
 * Submission reads the stored mobile number, sends every field through RetrofitClient in a
 * lifecycle-bound coroutine, and reports the result in a custom alert that can close the screen.
 */
package com.evlatix.sohoj

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Holds the form views in lateinit fields, so any method touching them may run only after
 * initViews has bound them in onCreate.
 */
class AdsActivity : AppCompatActivity() {

    // UI Components
    private lateinit var formContainer: LinearLayout
    private lateinit var btnBackAds: ImageView
    private lateinit var etPostLink: EditText
    private lateinit var btnPasteLink: ImageView
    private lateinit var cvPostPreview: MaterialCardView
    private lateinit var webViewPreview: WebView
    private lateinit var pbWebView: ProgressBar

    /**
     * The checked button decides which optional group is shown and which goal label is sent; a
     * checkedRadioButtonId of -1 means nothing is chosen and blocks submission.
     */
    private lateinit var rgGoals: RadioGroup

    // Group Containers for Dynamic UI
    private lateinit var layoutMessages: LinearLayout
    /**
     * Paired with layoutMessages; the goal listener shows at most one of the two at a time.
     */
    private lateinit var layoutCalls: LinearLayout

    private lateinit var etPhoneNumber: EditText
    private lateinit var etLocation: EditText
    private lateinit var etRadius: EditText
    private lateinit var etAgeStart: EditText
    private lateinit var etAgeEnd: EditText

    private lateinit var etDailyBudget: EditText
    private lateinit var etDays: EditText
    private lateinit var tvCalculationInfo: TextView
    private lateinit var etPin: EditText
    private lateinit var btnSubmitAds: MaterialButton

    // Constants
    private val DOLLAR_RATE = 160

    /**
     * Call order matters: initViews binds the lateinit fields before setupWebView and
     * setupListeners use them, and calculateTotal runs last so the label and button read 0 ৳
     * before any input.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ads)

        initViews()
        setupWebView()
        setupListeners()
        calculateTotal()
    }

    private fun initViews() {
        formContainer = findViewById(R.id.formContainer)
        btnBackAds = findViewById(R.id.btnBackAds)
        etPostLink = findViewById(R.id.etPostLink)
        btnPasteLink = findViewById(R.id.btnPasteLink)
        cvPostPreview = findViewById(R.id.cvPostPreview)
        webViewPreview = findViewById(R.id.webViewPreview)
        pbWebView = findViewById(R.id.pbWebView)

        rgGoals = findViewById(R.id.rgGoals)

        // For Dynamic UI
        layoutMessages = findViewById(R.id.layoutMessages)
        layoutCalls = findViewById(R.id.layoutCalls)

        etPhoneNumber = findViewById(R.id.etPhoneNumber)
        etLocation = findViewById(R.id.etLocation)
        etRadius = findViewById(R.id.etRadius)
        etAgeStart = findViewById(R.id.etAgeStart)
        etAgeEnd = findViewById(R.id.etAgeEnd)

        etDailyBudget = findViewById(R.id.etDailyBudget)
        etDays = findViewById(R.id.etDays)
        tvCalculationInfo = findViewById(R.id.tvCalculationInfo)
        etPin = findViewById(R.id.etPin)
        btnSubmitAds = findViewById(R.id.btnSubmitAds)
    }

    /**
     * Configures the preview browser once, before any link is loaded: JavaScript and DOM storage
     * are enabled for the previewed pages, and a fixed mobile user agent string is sent so sites
     * serve their mobile pages.
     */
    private fun setupWebView() {
        webViewPreview.setBackgroundColor(Color.WHITE)

        val webSettings = webViewPreview.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        val mobileUserAgent = "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.120 Mobile Safari/537.36"
        webSettings.userAgentString = mobileUserAgent

        webViewPreview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The spinner follows each navigation, shown when a page starts and hidden again
                // in onPageFinished.
                pbWebView.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pbWebView.visibility = View.GONE

                // After each finished page, this script adds a style sheet that hides the headers,
                // banners and bars matched by the listed selectors and forces a white background
                // with no top padding. After 1500 ms it also hides any link or button whose
                // trimmed text exactly equals one of the five listed labels, so elements rendered
                // during that delay are checked too. It runs on every load, including navigations
                // inside the preview.
                val safeInjectJS = """
                javascript:(function() {
                    var css = `
                        header, #header, .mBanner, 
                        [data-sigil="m-top-of-bos"], 
                        [data-sigil="bottom-nav-bar"], 
                        [id^="mobile_login_bar"], 
                        #msite-app-banner { display: none !important; }
                        
                        body, html { background-color: #FFFFFF !important; padding-top: 0 !important; }
                    `;
                    var head = document.head || document.getElementsByTagName('head')[0];
                    var style = document.createElement('style');
                    style.type = 'text/css';
                    style.appendChild(document.createTextNode(css));
                    head.appendChild(style);
                    
                    setTimeout(function(){
                        var elements = document.querySelectorAll('a, button');
                        for(var i = 0; i < elements.length; i++){
                            var txt = elements[i].innerText.trim();
                            if(txt === 'Open App' || txt === 'Use App' || txt === 'Log In' || txt === 'লগ ইন' || txt === 'অ্যাপ খুলুন') {
                                elements[i].style.display = 'none';
                            }
                        }
                    }, 1500); 
                })()
                """.trimIndent()

                // Runs the script in the current page with no result callback; the safe call skips
                // it when the view is null.
                view?.evaluateJavascript(safeInjectJS, null)
            }

            // Returning false lets the WebView load http and https links, and null URLs, itself;
            // any other scheme returns true, so the link is consumed and nothing is opened.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                return if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                    false
                } else {
                    true
                }
            }
        }
    }

    private fun setupListeners() {
        // Routes the back icon through the dispatcher so it acts like the system back action,
        // including any registered callbacks.
        btnBackAds.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Pastes only the first clip item's text and moves the cursor to its end. An empty or
        // non-text first item leaves the field unchanged with no toast, while an empty clipboard
        // shows the toast. Setting the text also fires the link watcher below, so a pasted URL
        // loads the preview.
        btnPasteLink.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboard.hasPrimaryClip() && (clipboard.primaryClip?.itemCount ?: 0) > 0) {
                val pasteData = clipboard.primaryClip?.getItemAt(0)?.text?.toString()
                if (!pasteData.isNullOrEmpty()) {
                    etPostLink.setText(pasteData)
                    etPostLink.setSelection(pasteData.length)
                }
            } else {
                Toast.makeText(this, "Nothing to paste", Toast.LENGTH_SHORT).show()
            }
        }

        etPostLink.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs after every edit: trimmed text matching Android's WEB_URL pattern shows the
            // preview card, and anything else, including an empty field, hides it. Hiding the card
            // does not unload the page last shown.
            override fun afterTextChanged(s: Editable?) {
                val url = s.toString().trim()
                if (url.isNotEmpty() && Patterns.WEB_URL.matcher(url).matches()) {
                    cvPostPreview.visibility = View.VISIBLE
                    // A link typed without a scheme is loaded over https.
                    val pageUrl = if (url.contains("://")) url else "https://$url"
                    // Skips loadUrl when the WebView already reports this URL, so an edit that
                    // leaves the trimmed link unchanged, such as adding a trailing space, does not
                    // restart the page.
                    if (webViewPreview.url != pageUrl) {
                        webViewPreview.loadUrl(pageUrl)
                    }
                } else {
                    cvPostPreview.visibility = View.GONE
                }
            }
        })

        // Handle Goal Change
        rgGoals.setOnCheckedChangeListener { group, checkedId ->
            TransitionManager.beginDelayedTransition(formContainer)

            // Hide all groups initially
            layoutMessages.visibility = View.GONE
            // Resetting both groups first means switching goals never leaves the previous group
            // visible, and beginDelayedTransition above animates the combined change in
            // formContainer. Engagement and Page Visits match neither branch below, so both groups
            // stay hidden for them.
            layoutCalls.visibility = View.GONE

            // Show specific group based on selected goal
            if (checkedId == R.id.rbMessages) {
                layoutMessages.visibility = View.VISIBLE
            } else if (checkedId == R.id.rbCalls) {
                layoutCalls.visibility = View.VISIBLE
            }
        }

        // One watcher is shared by the budget and day fields and recalculates on every character
        // change, so the label and button follow the current text.
        val calcWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { calculateTotal() }
            override fun afterTextChanged(s: Editable?) {}
        }
        etDailyBudget.addTextChangedListener(calcWatcher)
        etDays.addTextChangedListener(calcWatcher)

        // Checks the fields in form order and stops at the first failure, either marking the field
        // with an error and focus or showing a toast; the confirmation dialog opens only when
        // every check passes.
        btnSubmitAds.setOnClickListener {
            // Validation
            val postLink = etPostLink.text.toString().trim()
            if (postLink.isEmpty()) { etPostLink.error = "Post link required"; etPostLink.requestFocus(); return@setOnClickListener }

            if (rgGoals.checkedRadioButtonId == -1) { Toast.makeText(this, "Please select an objective (Goal)", Toast.LENGTH_SHORT).show(); return@setOnClickListener }

            val loc = etLocation.text.toString().trim()
            if (loc.isEmpty()) { etLocation.error = "Location is required"; etLocation.requestFocus(); return@setOnClickListener }

            val rad = etRadius.text.toString().trim()
            if (rad.isEmpty()) { etRadius.error = "Radius is required"; etRadius.requestFocus(); return@setOnClickListener }

            val ageStart = etAgeStart.text.toString().trim()
            val ageEnd = etAgeEnd.text.toString().trim()
            if (ageStart.isEmpty() || ageEnd.isEmpty()) { Toast.makeText(this, "Please set a valid age range", Toast.LENGTH_SHORT).show(); return@setOnClickListener }

            val budgetStr = etDailyBudget.text.toString().trim()
            if (budgetStr.isEmpty() || budgetStr.toDoubleOrNull() == null || budgetStr.toDouble() <= 0) {
                etDailyBudget.error = "Valid budget required"
                etDailyBudget.requestFocus()
                return@setOnClickListener
            }

            val daysStr = etDays.text.toString().trim()
            // Same pattern for days: the text must parse as an Int and be at least 1, so '2.5' and
            // '0' both fail.
            if (daysStr.isEmpty() || daysStr.toIntOrNull() == null || daysStr.toInt() <= 0) {
                etDays.error = "Valid days required"
                etDays.requestFocus()
                return@setOnClickListener
            }

            val pin = etPin.text.toString().trim()
            // Rejects PINs shorter than four characters; longer ones pass this check.
            if (pin.isEmpty() || pin.length < 4) { etPin.error = "Please enter your 4-digit PIN"; etPin.requestFocus(); return@setOnClickListener }

            // The request is sent only from the dialog's Submit button, never directly from this
            // click.
            showConfirmationDialog()
        }
    }

    /**
     * Parses loosely: empty or unparseable fields count as 0, so a partial form shows 0 ৳ instead
     * of failing. Example: daily 5 and days 3 give 15 dollars, times DOLLAR_RATE 160 gives 2400,
     * shown as 'Estimated Total: 2400 ৳' and 'SUBMIT REQUEST (2400 ৳)'. toInt drops the fraction,
     * so 0.99 for 1 day gives 158.4, shown as 158.
     */
    private fun calculateTotal() {
        val daily = etDailyBudget.text.toString().toDoubleOrNull() ?: 0.0
        val days = etDays.text.toString().toIntOrNull() ?: 0
        val totalDollar = daily * days
        val totalTaka = (totalDollar * DOLLAR_RATE).toInt()
        tvCalculationInfo.text = "Estimated Total: $totalTaka ৳"
        btnSubmitAds.text = "SUBMIT REQUEST ($totalTaka ৳)"
    }

    private fun showConfirmationDialog() {
        // Gets the amount by deleting every non-digit from the button text, so it relies on
        // calculateTotal having written the label: 'SUBMIT REQUEST (2400 ৳)' yields '2400'. This
        // string, not a fresh calculation, is what gets sent.
        val rawAmount = btnSubmitAds.text.toString().replace("[^0-9]".toRegex(), "")

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Confirm Request")
        builder.setMessage("আপনি $rawAmount ৳ এর বুস্ট রিকোয়েস্ট পাঠাতে চাচ্ছেন। নিশ্চিত করতে Submit বাটনে ক্লিক করুন।")

        // Dismisses before submitting so the dialog is gone while the request runs; Cancel only
        // closes it and leaves the form as it was.
        builder.setPositiveButton("Submit") { dialog, _ ->
            dialog.dismiss()
            submitAdsToServer(rawAmount)
        }
        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    // Collects the form and sends the boost request to the server
    private fun submitAdsToServer(amount: String) {
        val postLink = etPostLink.text.toString().trim()

        // Maps the checked radio id to the label sent to the server; no selection gives an empty
        // string, though validation already requires a goal.
        val goal = when (rgGoals.checkedRadioButtonId) {
            R.id.rbMessages -> "Messages"
            R.id.rbEngagement -> "Engagement"
            R.id.rbPageVisits -> "Page Visits"
            R.id.rbCalls -> "Calls"
            else -> ""
        }

        // Messaging Apps
        val chkMessenger = findViewById<CheckBox>(R.id.cbMessenger)
        // The checkboxes are looked up at submit time and null-checked, so a layout without them
        // sends an empty list; checked ones are joined with commas, e.g. 'Messenger,WhatsApp'.
        val chkWhatsapp = findViewById<CheckBox>(R.id.cbWhatsapp)
        val appList = ArrayList<String>()
        if (chkMessenger != null && chkMessenger.isChecked) appList.add("Messenger")
        if (chkWhatsapp != null && chkWhatsapp.isChecked) appList.add("WhatsApp")
        val apps = appList.joinToString(",")

        // Chatbot (Messages Goal)
        val greet = findViewById<EditText>(R.id.etGreeting)?.text.toString().trim()
        // The chatbot fields are also read at submit time rather than held in fields, and they are
        // sent whatever goal is selected, even while layoutMessages is hidden.
        val q1 = findViewById<EditText>(R.id.etQ1)?.text.toString().trim()
        val a1 = findViewById<EditText>(R.id.etA1)?.text.toString().trim()
        val q2 = findViewById<EditText>(R.id.etQ2)?.text.toString().trim()
        val a2 = findViewById<EditText>(R.id.etA2)?.text.toString().trim()
        val q3 = findViewById<EditText>(R.id.etQ3)?.text.toString().trim()
        val a3 = findViewById<EditText>(R.id.etA3)?.text.toString().trim()

        // Others
        val callNo = etPhoneNumber.text.toString().trim()
        val loc = etLocation.text.toString().trim()
        val rad = etRadius.text.toString().trim()
        val ageStart = etAgeStart.text.toString().trim()
        val ageEnd = etAgeEnd.text.toString().trim()

        val budget = etDailyBudget.text.toString().trim()
        val days = etDays.text.toString().trim()

        val userPin = etPin.text.toString().trim()

        val prefs = getSharedPreferences("SohojAppPrefs", Context.MODE_PRIVATE)
        // The login number comes from the SohojAppPrefs store; a missing key falls back to the
        // empty default handled below.
        val mobileNumber = prefs.getString("MOBILE_NUMBER", "") ?: ""

        // Checked before the button is disabled, so this early return leaves the form usable and
        // only shows the error alert.
        if (mobileNumber.isEmpty()) {
            showCustomAlert("Error", "লগিন ডাটা পাওয়া যাচ্ছে না! দয়া করে আবার লগিন করুন।", false, false)
            return
        }

        // Disabling the button and replacing its label keeps repeated taps from launching parallel
        // requests; every failure path below calls resetSubmitButton to undo this.
        btnSubmitAds.isEnabled = false
        btnSubmitAds.text = "Submitting..."

        // lifecycleScope ties the request to this activity, so it is cancelled when the activity
        // is destroyed. The arguments are positional and must follow the order submitFbAds
        // declares.
        lifecycleScope.launch {
            try {
                val response = RetrofitClient.instance.submitFbAds(
                    mobileNumber,
                    postLink,
                    goal,
                    apps,
                    greet,
                    q1, a1,
                    q2, a2,
                    q3, a3,
                    callNo,
                    loc, rad,
                    ageStart, ageEnd,
                    budget, days,
                    amount, userPin
                )

                // An HTTP success with a body is not enough: the message text decides, matching
                // the Bengali keyword or 'success' ignoring case. A missing message becomes
                // 'Unknown Response', which counts as a failure.
                if (response.isSuccessful && response.body() != null) {
                    val resBody = response.body()
                    val msg = resBody?.message ?: "Unknown Response"

                    if (msg.contains("সফল", true) || msg.contains("success", true)) {
                        // On success the button stays disabled and this alert closes the activity
                        // when OK is tapped, so the form cannot be submitted again.
                        showCustomAlert("Success", msg, true, true)
                    } else {
                        showCustomAlert("Failed", msg, false, false)
                        resetSubmitButton()
                    }

                } else {
                    // Reached for non-2xx responses and also for a 2xx with no body, in which case
                    // the shown code is the 2xx one.
                    showCustomAlert("Server Error", "সার্ভার এরর: ${response.code()}", false, false)
                    resetSubmitButton()
                }
            } catch (e: Exception) {
                // Leaving the screen cancels the request; that is not a network error.
                if (e is CancellationException) throw e
                showCustomAlert("Network Error", "কোডে সমস্যা বা ইন্টারনেট নেই: ${e.message}", false, false)
                resetSubmitButton()
            }
        }
    }

    /**
     * Undoes the submitting state: re-enables the button, lets calculateTotal replace the
     * 'Submitting...' label with the current total, and clears the PIN, so the next submit fails
     * validation until the PIN is entered again.
     */
    private fun resetSubmitButton() {
        btnSubmitAds.isEnabled = true
        calculateTotal()
        etPin.setText("")
    }

    // 🔥 Universal Custom Alert (Works for Success & Error)
    private fun showCustomAlert(title: String, message: String, isSuccess: Boolean, shouldFinish: Boolean) {
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.dialog_custom_alert, null)
        builder.setView(view)

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false)

        val tvTitle = view.findViewById<TextView>(R.id.tvAlertTitle)
        val tvMessage = view.findViewById<TextView>(R.id.tvAlertMessage)
        val btnOk = view.findViewById<MaterialButton>(R.id.btnAlertOk)
        val ivIcon = view.findViewById<ImageView>(R.id.ivAlertIcon)
        val cardBg = view.findViewById<MaterialCardView>(R.id.cardAlertIconBg)

        tvTitle.text = title
        tvMessage.text = message

        // Dynamic Colors based on Success or Error
        if (isSuccess) {
            ivIcon.setImageResource(android.R.drawable.ic_dialog_info)
            ivIcon.setColorFilter(Color.parseColor("#10B981")) // Green
            cardBg.setCardBackgroundColor(Color.parseColor("#D1FAE5"))
            btnOk.setBackgroundColor(Color.parseColor("#10B981"))
            tvTitle.setTextColor(Color.parseColor("#10B981"))
        } else {
            ivIcon.setImageResource(android.R.drawable.ic_dialog_alert)
            ivIcon.setColorFilter(Color.parseColor("#F59E0B")) // Orange
            cardBg.setCardBackgroundColor(Color.parseColor("#FEF3C7"))
            btnOk.setBackgroundColor(Color.parseColor("#F59E0B"))
            tvTitle.setTextColor(Color.parseColor("#F59E0B"))
        }

        // Dismissing before finish means the dialog is already closed when the activity goes away.
        btnOk.setOnClickListener {
            dialog.dismiss()
            if (shouldFinish) {
                finish()
            }
        }

        dialog.show()
    }
}
