/*
 * Shows a card's business profile page in a WebView, built from the CARD_NUMBER extra, with a back
 * button that closes the screen. The WebViewClient ties the progress bar to page loads: it is
 * shown when any page starts loading and hidden when it finishes, so it also tracks redirects and
 * later navigation inside the page.
 */
package com.evlatix.sohoj

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.evlatix.sohoj.databinding.ActivityBusinessProfileBinding

class BusinessProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBusinessProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // CardActivity passes the selected card's number, which may be missing
        val cardNumber = intent.getStringExtra("CARD_NUMBER") ?: ""

        binding.btnBackBusiness.setOnClickListener { finish() }

        binding.webViewBusiness.settings.javaScriptEnabled = true
        binding.webViewBusiness.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }
        }

        // Uri.encode escapes the card number so characters such as spaces or & cannot break the
        // query string; when the extra is absent, the card parameter is sent empty.
        binding.webViewBusiness.loadUrl("https://cards.example/business_profile.php?card=" + Uri.encode(cardNumber))
    }
}
