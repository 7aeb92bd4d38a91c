/*
 * Home screen: it first shows the name and mobile number cached in preferences, then refreshes the
 * name, balance and profile photo from the server each time it resumes. onCreate must run first
 * because it fills mobileNumber, which loadHomeData sends. Every other button only starts another
 * activity. The request runs on the IO dispatcher, and all view updates switch back to Main.
 */
package com.evlatix.sohoj

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.evlatix.sohoj.databinding.ActivityMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * Filled from preferences in onCreate; it stays empty if nothing was saved there, and that
     * empty value is still what getHomeData receives.
     */
    private var mobileNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The values PinActivity saved at login are shown until the server data arrives
        val sharedPrefs = getSharedPreferences("SohojAppPrefs", Context.MODE_PRIVATE)
        mobileNumber = sharedPrefs.getString("MOBILE_NUMBER", "") ?: ""
        binding.tvUserName.text = sharedPrefs.getString("USER_NAME", "") ?: ""
        binding.tvAccountNumber.text = mobileNumber

        binding.btnRecharge.setOnClickListener { startActivity(Intent(this, MobileRechargeActivity::class.java)) }
        binding.btnTransfer.setOnClickListener { startActivity(Intent(this, TransferActivity::class.java)) }
        binding.btnCashOut.setOnClickListener { startActivity(Intent(this, CashOutActivity::class.java)) }
        binding.btnUtility.setOnClickListener { startActivity(Intent(this, UtilityActivity::class.java)) }
        binding.btntally.setOnClickListener { startActivity(Intent(this, TallyDashboardActivity::class.java)) }
        binding.cardFFTopUp.setOnClickListener { startActivity(Intent(this, FFTopUpActivity::class.java)) }
        binding.btnFbAds.setOnClickListener { startActivity(Intent(this, AdsActivity::class.java)) }
        binding.btnCard.setOnClickListener { startActivity(Intent(this, CardActivity::class.java)) }
        binding.btnMyCard.setOnClickListener { startActivity(Intent(this, CardActivity::class.java)) }
        binding.navHistory.setOnClickListener { startActivity(Intent(this, HistoryActivity::class.java)) }
        binding.mainAccountCard.setOnClickListener { startActivity(Intent(this, AddMoneyActivity::class.java)) }
    }

    /**
     * Loading in onResume rather than onCreate fetches the data again whenever the user comes back
     * from any of the screens started above.
     */
    override fun onResume() {
        super.onResume()
        loadHomeData()
    }

    private fun loadHomeData() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.getInstance().getHomeData(mobileNumber)

                withContext(Dispatchers.Main) {
                    // Only a successful HTTP reply with a body whose status is success updates the
                    // views; any other reply, including an empty body, shows the first error
                    // toast.
                    if (response.isSuccessful && response.body() != null && response.body()!!.status == "success") {
                        val res = response.body()!!
                        // Each field is applied only when present, so a partial reply keeps what
                        // is already on screen; for example, a null balance leaves tvBalance
                        // unchanged.
                        if (res.name != null) binding.tvUserName.text = res.name
                        if (res.balance != null) binding.tvBalance.text = "\u09f3 " + res.balance
                        // Glide loads the URL asynchronously and ties the request to this
                        // activity's lifecycle; a null or empty URL leaves the current image in
                        // place.
                        if (!res.profile_image.isNullOrEmpty()) {
                            Glide.with(this@MainActivity).load(res.profile_image).into(binding.ivProfile)
                        }
                    } else {
                        Toast.makeText(this@MainActivity, "\u09a4\u09a5\u09cd\u09af \u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf!", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                // Any exception from the call, such as a network failure, ends up here and shows
                // the second toast instead of crashing the coroutine.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@MainActivity, "\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u0995\u09be\u09a8\u09c7\u0995\u09b6\u09a8 \u099a\u09c7\u0995 \u0995\u09b0\u09c1\u09a8!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
