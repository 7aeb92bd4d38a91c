/*
 * Fetches a list of diamond packs from the server, shows them in a list, and lets the user buy one
 * by entering a Player ID and PIN. onCreate loads the saved mobile number and starts
 * fetchDiamondPacks. Tapping a pack opens showFFIDDialog, whose confirm button checks the inputs
 * and passes them to submitTopUpRequest. Both network calls run on the IO dispatcher inside
 * lifecycleScope and switch to Main before touching any view. userMobile is set once in onCreate
 * and is read by every top-up request.
 */
package com.evlatix.sohoj

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FFTopUpActivity : AppCompatActivity() {

    private lateinit var rvDiamondPacks: RecyclerView
    private lateinit var progressBar: ProgressBar
    /**
     * Stays empty when no number has been saved, and is then sent as an empty string with each
     * top-up request.
     */
    private var userMobile = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ff_topup)

        val sharedPref = getSharedPreferences("SohojAppPrefs", Context.MODE_PRIVATE)
        // getString is declared as returning a nullable String, so the elvis keeps userMobile
        // non-null.
        userMobile = sharedPref.getString("MOBILE_NUMBER", "") ?: ""

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_revert)
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        rvDiamondPacks = findViewById(R.id.rvDiamondPacks)
        progressBar = findViewById(R.id.progressBar)

        rvDiamondPacks.layoutManager = LinearLayoutManager(this)
        // Runs only after progressBar is bound and the layout manager is set, because
        // fetchDiamondPacks uses both.
        fetchDiamondPacks()
    }

    private fun fetchDiamondPacks() {
        progressBar.visibility = View.VISIBLE
        // The coroutine belongs to the activity's lifecycle, so it is cancelled if the activity is
        // destroyed before the response arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.instance.getDiamondPacks()
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    // Packs are shown only when the HTTP call succeeds and the body status is
                    // exactly "success". A null body or any other status goes to the toast branch.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        // A success response with null data gives an empty list. That shows an
                        // empty list and no toast.
                        val packs = response.body()?.data ?: emptyList()
                        // Each row click passes its own pack to the dialog, so the dialog always
                        // reflects the tapped row.
                        rvDiamondPacks.adapter = DiamondPackAdapter(packs) { selectedPack ->
                            showFFIDDialog(selectedPack)
                        }
                    } else {
                        Toast.makeText(this@FFTopUpActivity, "কোনো প্যাক পাওয়া যায়নি!", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                // Any exception from the call or from parsing its response lands here. The spinner
                // is hidden on this path as well.
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    Toast.makeText(this@FFTopUpActivity, "নেটওয়ার্ক সমস্যা!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showFFIDDialog(pack: DiamondPackModel) {
        // ইনপুট বক্সসহ ডায়ালগ ইনফ্লেট করা
        val dialogView = layoutInflater.inflate(R.layout.dialog_ffid, null)
        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(false) // একটি পপআপ ওপেন অবস্থায় বাইরে ক্লিক দিয়ে বন্ধ হবে না
            .create()

        // ডায়ালগের ব্যাকগ্রাউন্ড স্বচ্ছ করা
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val tvSelectedPack = dialogView.findViewById<TextView>(R.id.tvSelectedPack)
        val etFfId = dialogView.findViewById<TextInputEditText>(R.id.etFfId)
        val etPin = dialogView.findViewById<TextInputEditText>(R.id.etPin)

        val layoutFfId = dialogView.findViewById<TextInputLayout>(R.id.layoutFfId)
        val layoutPin = dialogView.findViewById<TextInputLayout>(R.id.layoutPin)

        val btnCancel = dialogView.findViewById<MaterialButton>(R.id.btnCancel)
        val btnConfirm = dialogView.findViewById<MaterialButton>(R.id.btnConfirm)

        tvSelectedPack.text = "${pack.name} - ৳ ${pack.price}"

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        btnConfirm.setOnClickListener {
            // Old errors are cleared first, so a field the user has corrected stops showing its
            // earlier message.
            layoutFfId.error = null
            layoutPin.error = null

            // Inputs are trimmed, so a field holding only spaces counts as empty. The ID is
            // checked before the PIN, so at most one error shows per click.
            val ffid = etFfId.text.toString().trim()
            val pin = etPin.text.toString().trim()

            if (ffid.isEmpty()) {
                layoutFfId.error = "Player ID দিতে হবে"
                return@setOnClickListener
            }
            if (pin.isEmpty()) {
                layoutPin.error = "আপনার PIN দিতে হবে"
                return@setOnClickListener
            }

            // বাটন লোডিং ইফেক্ট দেখানো যাতে ইউজার বারবার ক্লিক না করে
            btnConfirm.text = "অপেক্ষা করুন..."
            btnConfirm.isEnabled = false
            btnCancel.isEnabled = false

            // প্যাকের প্রাইসটা ডাবলে কনভার্ট করা
            val packPrice = pack.price.toDoubleOrNull() ?: 0.0

            // The dialog, the PIN layout and both buttons are passed in so the request can close
            // or restore them when it ends. A price of "120" is sent as 120.0, and a price that
            // does not parse is sent as 0.0.
            submitTopUpRequest(pack.id, packPrice, ffid, pin, dialog, layoutPin, btnConfirm, btnCancel)
        }

        dialog.show()
    }

    private fun submitTopUpRequest(
        packId: String,
        amount: Double,
        ffid: String,
        pin: String,
        dialog: AlertDialog,
        layoutPin: TextInputLayout,
        btnConfirm: MaterialButton,
        btnCancel: MaterialButton
    ) {
        // The dialog stays open during the call. Because it is not cancelable and both buttons are
        // disabled, the user cannot close it until a response or an exception arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.instance.submitFFTopUp(userMobile, packId, amount, ffid, pin)
                withContext(Dispatchers.Main) {
                    // On success the dialog is closed, the server's message (or a default text) is
                    // shown as a toast, and the activity finishes.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        dialog.dismiss()
                        val msg = response.body()?.message ?: "রিকোয়েস্ট সফল হয়েছে!"
                        Toast.makeText(this@FFTopUpActivity, msg, Toast.LENGTH_LONG).show()
                        finish() // সাকসেস হলে অ্যাক্টিভিটি বন্ধ হবে
                    } else {
                        // বাটন আবার আগের অবস্থায় আনা
                        btnConfirm.text = "কনফার্ম"
                        // The buttons are re-enabled on every failure path, so the user can edit
                        // the inputs and try again.
                        btnConfirm.isEnabled = true
                        btnCancel.isEnabled = true

                        // A non-2xx response is a server error. Otherwise this falls back to the
                        // balance-or-PIN text when the body is null or has no message.
                        val errorMsg = response.body()?.message
                            ?: if (response.isSuccessful) "ব্যালেন্স অপর্যাপ্ত বা ভুল পিন!" else "সার্ভার এরর!"
                        // Messages that contain the Bengali word for PIN go to the PIN field, and
                        // all others appear as a toast. For example, the default text for a
                        // successful response without a message contains that word, so it goes to
                        // the PIN field.
                        if (errorMsg.contains("পিন")) {
                            layoutPin.error = errorMsg
                        } else {
                            Toast.makeText(this@FFTopUpActivity, errorMsg, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            } catch (e: Exception) {
                // Network or parsing failures restore the buttons but keep the dialog open with
                // the entered values unchanged.
                withContext(Dispatchers.Main) {
                    btnConfirm.text = "কনফার্ম"
                    btnConfirm.isEnabled = true
                    btnCancel.isEnabled = true
                    Toast.makeText(this@FFTopUpActivity, "সার্ভার বা নেটওয়ার্ক সমস্যা!", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
