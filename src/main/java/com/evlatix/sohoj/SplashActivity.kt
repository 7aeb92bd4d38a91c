package com.evlatix.sohoj

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Chooses between a forced update prompt and login. Every failure path ends at login.
 */
class SplashActivity : AppCompatActivity() {

    // অ্যাপের বর্তমান ভার্সন কোড
    private val CURRENT_VERSION_CODE = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        checkAppVersion()
    }

    private fun checkAppVersion() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // সার্ভার থেকে সর্বশেষ ভার্সন চেক করা
                val response = RetrofitClient.instance.checkVersion()

                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body() != null) {
                        val serverVersionCode = response.body()!!.version_code
                        val updateUrl = response.body()!!.apk_url

                        // Only a strictly higher server code prompts. An equal or lower code
                        // continues to login.
                        if (serverVersionCode > CURRENT_VERSION_CODE) {
                            // নতুন ভার্সন পাওয়া গেলে আপডেট পপ-আপ দেখাবে
                            showUpdateDialog(updateUrl)
                        } else {
                            // নতুন ভার্সন না থাকলে সরাসরি লগইন পেজে যাবে
                            proceedToLogin()
                        }
                    } else {
                        proceedToLogin() // সার্ভার এরর হলেও লগইন পেজে যাবে
                    }
                }
            } catch (e: Exception) {
                // ইন্টারনেট নেই বা অন্য কোনো এরর হলে স্প্ল্যাশ পর্যন্ত দেখিয়ে লগইনে নিয়ে যাবে
                proceedToLogin()
            }
        }
    }

    private fun showUpdateDialog(url: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("নতুন আপডেট পাওয়া গেছে!")
        builder.setMessage("অ্যাপের নতুন ভার্সন এসেছে। অ্যাপটি ব্যবহার করার জন্য দয়া করে নতুন ভার্সনটি ডাউনলোড করুন।")
        builder.setCancelable(false) // ব্যবহারকারী যেন কাট করে না যেতে পারে

        builder.setPositiveButton("ডাউনলোড করুন") { _, _ ->
            // নতুন এপিকে ডাউনলোডের লিংকে ব্রাউজার দিয়ে নিয়ে যাবে
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
            // Finishing here leaves no route to login from this launch.
            finish()
        }

        builder.show()
    }

    private fun proceedToLogin() {
        // lifecycleScope launches on the main thread, so the IO catch may call this. Destroying
        // the activity cancels the delay.
        lifecycleScope.launch {
            // This runs after the version check, so the splash lasts the network time plus 3
            // seconds.
            delay(3000) // ৩ সেকেন্ডের স্প্ল্যাশ ডিলে
            val intent = Intent(this@SplashActivity, LoginActivity::class.java)
            startActivity(intent)
            finish()
        }
    }
}
