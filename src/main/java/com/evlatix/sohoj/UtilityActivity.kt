/*
 * Shows a list of billers fetched once from the server and lets the user narrow it by service
 * type. onCreate wires the views, attaches an adapter that starts empty, starts the fetch, and
 * then binds each category card to filterList. A successful fetch stores the full result in
 * originalBillerList. filterList builds each category view from that cached list, so switching
 * categories makes no new request, and both filterList and showEmptyState push their result into
 * the adapter.
 */
package com.evlatix.sohoj

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UtilityActivity : AppCompatActivity() {

    private lateinit var rvBillerList: RecyclerView
    private lateinit var tvListTitle: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var tvEmptyState: TextView
    private lateinit var adapter: BillerAdapter
    /**
     * Holds the unfiltered server result and stays empty until a fetch succeeds, so any category
     * tap before then shows the empty state.
     */
    private var originalBillerList: List<BillerModel> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_utility)

        val btnBack = findViewById<ImageView>(R.id.btnBack)
        rvBillerList = findViewById(R.id.rvBillerList)
        tvListTitle = findViewById(R.id.tvListTitle)
        progressBar = findViewById(R.id.progressBar)
        tvEmptyState = findViewById(R.id.tvEmptyState)

        val tvViewAll = findViewById<TextView>(R.id.tvViewAll)
        val btnAll = findViewById<MaterialCardView>(R.id.btnAll)
        val btnElectricity = findViewById<MaterialCardView>(R.id.btnElectricity)
        val btnGas = findViewById<MaterialCardView>(R.id.btnGas)
        val btnWater = findViewById<MaterialCardView>(R.id.btnWater)
        val btnInternet = findViewById<MaterialCardView>(R.id.btnInternet)
        val btnTv = findViewById<MaterialCardView>(R.id.btnTv)
        val btnEducation = findViewById<MaterialCardView>(R.id.btnEducation)

        btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }


        rvBillerList.layoutManager = LinearLayoutManager(this)
        // The adapter starts with no rows, and tapping a row only shows a toast with that biller's
        // name.
        adapter = BillerAdapter(emptyList()) { selectedBiller ->
            Toast.makeText(this, "Selected: ${selectedBiller.biller_name}", Toast.LENGTH_SHORT).show()
        }
        rvBillerList.adapter = adapter


        // The result arrives asynchronously, so the filter listeners set below can fire while
        // originalBillerList is still empty.
        fetchBillersFromDatabase()

        // Category strings are compared with service_type ignoring case, and "ALL" skips
        // filtering; for example, a service_type of "tv / dth" matches the TV card.
        tvViewAll.setOnClickListener { filterList("ALL") }
        btnAll.setOnClickListener { filterList("ALL") }
        btnElectricity.setOnClickListener { filterList("Electricity") }
        btnGas.setOnClickListener { filterList("Gas") }
        btnWater.setOnClickListener { filterList("Water") }
        btnInternet.setOnClickListener { filterList("Internet") }
        btnTv.setOnClickListener { filterList("TV / DTH") }
        btnEducation.setOnClickListener { filterList("Education") }
    }

    private fun fetchBillersFromDatabase() {
        progressBar.visibility = View.VISIBLE
        tvEmptyState.visibility = View.GONE
        rvBillerList.visibility = View.GONE

        // The request runs on the IO dispatcher within lifecycleScope, so it is cancelled when the
        // activity is destroyed, and every view update switches back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Requests all billers in one call, and category filtering then happens locally.
                val response = RetrofitClient.instance.getBillers("ALL")

                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    // An HTTP error or a null body shows a toast and the empty state, while a
                    // reply whose status is not "success" or whose data is null shows only the
                    // empty state.
                    if (response.isSuccessful && response.body() != null) {
                        val result: BillerResponse = response.body()!!
                        if (result.status == "success" && result.data != null) {
                            originalBillerList = result.data
                            // After each successful load the view is reset to all billers,
                            // whatever category was selected before.
                            filterList("ALL")
                        } else {
                            showEmptyState()
                        }
                    } else {
                        Toast.makeText(this@UtilityActivity, "সার্ভার এরর!", Toast.LENGTH_SHORT).show()
                        showEmptyState()
                    }
                }
            } catch (e: Exception) {
                // Any exception from the request ends up here, and the spinner is hidden before
                // the empty state appears.
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    Toast.makeText(this@UtilityActivity, "ইন্টারনেট কানেকশন চেক করুন!", Toast.LENGTH_SHORT).show()
                    showEmptyState()
                }
            }
        }
    }

    /**
     * If nothing is loaded, only the empty state is shown and the title is left as it was.
     */
    private fun filterList(category: String) {
        if (originalBillerList.isEmpty()) {
            showEmptyState()
            return
        }

        // The title is set together with the list: for "Gas" the title becomes "Gas Billers" and
        // only billers whose service_type equals "gas" in any case are kept.
        val filteredList = if (category == "ALL") {
            tvListTitle.text = "All Billers"
            originalBillerList
        } else {
            tvListTitle.text = "$category Billers"

            originalBillerList.filter {
                it.service_type.equals(category, ignoreCase = true)
            }
        }

        // A category with no matching billers shows the same empty state as a failed load.
        if (filteredList.isEmpty()) {
            showEmptyState()
        } else {
            tvEmptyState.visibility = View.GONE
            rvBillerList.visibility = View.VISIBLE
            adapter.updateList(filteredList)
        }
    }

    /**
     * Clears the adapter as well, so no rows from an earlier category are left in it.
     */
    private fun showEmptyState() {
        tvEmptyState.visibility = View.VISIBLE
        rvBillerList.visibility = View.GONE
        adapter.updateList(emptyList())
    }
}
