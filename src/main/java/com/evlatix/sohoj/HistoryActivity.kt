/*
 * Shows the user's transaction history and lets them narrow it with filter chips. The mobile
 * number is read from SharedPreferences, and fetchHistoryData loads the full list on a background
 * coroutine. It stores the result in originalHistoryList and then hands it to applyFilter on the
 * main thread. Every filter is computed from that stored list and pushed to the adapter through
 * updateRecyclerView, which also switches between the list and the empty-state text. The chosen
 * mode is kept in currentFilterMode so that a refresh reapplies it.
 */
package com.evlatix.sohoj

import android.app.DatePickerDialog
import android.content.Context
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.chip.ChipGroup

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryActivity : AppCompatActivity() {

    private lateinit var rvHistory: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var tvEmptyState: TextView
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var btnRefresh: ImageView
    private lateinit var chipGroupFilter: ChipGroup

    // ফিল্টারিংয়ের জন্য ভেরিয়েবল
    private lateinit var adapter: HistoryAdapter
    /**
     * Holds the full, unfiltered server result; each filter starts again from this list, never
     * from what the adapter currently shows.
     */
    private var originalHistoryList: List<HistoryModel> = emptyList()
    /**
     * Holds one of "ALL", "TODAY", "DATE", "CASH_OUT", "RECHARGE", "TRANSFER" or "RECEIVED"; any
     * other value falls back to the full list.
     */
    private var currentFilterMode: String = "ALL"
    /**
     * Set only by the date picker, in yyyy-MM-dd form, just before applyFilter("DATE") runs.
     */
    private var customFilterDate: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)

        val btnBack = findViewById<ImageView>(R.id.btnBack)
        rvHistory = findViewById(R.id.rvHistory)
        progressBar = findViewById(R.id.progressBar)
        tvEmptyState = findViewById(R.id.tvEmptyState)
        swipeRefresh = findViewById(R.id.swipeRefresh)
        btnRefresh = findViewById(R.id.btnRefresh)
        chipGroupFilter = findViewById(R.id.chipGroupFilter)

        btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        rvHistory.setHasFixedSize(true)
        rvHistory.layoutManager = LinearLayoutManager(this)

        // Adapter সেটআপ
        adapter = HistoryAdapter(emptyList())
        rvHistory.adapter = adapter

        val prefs = getSharedPreferences("SohojAppPrefs", Context.MODE_PRIVATE)
        // Falls back to an empty string when no number is stored; every fetch path checks
        // isNotEmpty before calling the server.
        val mobileNumber = prefs.getString("MOBILE_NUMBER", "") ?: ""

        // --- CHIP FILTER LOGIC ---
        chipGroupFilter.setOnCheckedStateChangeListener { group, checkedIds ->
            if (checkedIds.isEmpty()) {
                // কোনো চিপ সিলেক্ট না থাকলে All-এ ফিরিয়ে দেওয়া হয়
                group.check(R.id.chipAll)
                // Checking chipAll fires this listener again with a non-empty selection, so
                // applyFilter("ALL") runs on that second pass.
                return@setOnCheckedStateChangeListener
            }
            // Only the first checked id is used; any other checked chips are ignored.
            val checkedId = checkedIds.first()
            when (checkedId) {
                R.id.chipAll -> applyFilter("ALL")
                R.id.chipToday -> applyFilter("TODAY")
                // The date chip does not filter yet; filtering waits until a date is picked in the
                // dialog.
                R.id.chipDate -> showDatePicker()
                R.id.chipCashOut -> applyFilter("CASH_OUT")
                R.id.chipRecharge -> applyFilter("RECHARGE")
                R.id.chipSendMoney -> applyFilter("TRANSFER")
                R.id.chipReceived -> applyFilter("RECEIVED")
            }
        }

        swipeRefresh.setOnRefreshListener {
            // Passing true keeps the progress bar hidden, since the swipe spinner is already
            // showing.
            if (mobileNumber.isNotEmpty()) fetchHistoryData(mobileNumber, true)
            else {
                swipeRefresh.isRefreshing = false
                Toast.makeText(this, "ইউজার সেশন পাওয়া যায়নি!", Toast.LENGTH_SHORT).show()
            }
        }

        btnRefresh.setOnClickListener {
            if (mobileNumber.isNotEmpty()) {
                // Setting isRefreshing here is needed because setting it from code does not call
                // the refresh listener, so the spinner would not appear.
                swipeRefresh.isRefreshing = true
                fetchHistoryData(mobileNumber, true)
            }
        }

        if (mobileNumber.isNotEmpty()) {
            fetchHistoryData(mobileNumber, false)
        } else {
            Toast.makeText(this, "ইউজার সেশন পাওয়া যায়নি!", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(this, { _, selectedYear, selectedMonth, selectedDay ->
            val cal = Calendar.getInstance()
            // The month from the picker is zero-based, as Calendar expects, so it passes straight
            // through; the current time of day is kept but the format drops it.
            cal.set(selectedYear, selectedMonth, selectedDay)
            // ডেট ফরম্যাট: YYYY-MM-DD
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            customFilterDate = format.format(cal.time)
            applyFilter("DATE")
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        // ক্যালেন্ডার বাতিল করলে যেন চিপটি All-তে ফিরে আসে
        datePickerDialog.setOnCancelListener {
            // Only cancelling resets the chip; returning to chipAll makes the chip listener show
            // the full list again.
            chipGroupFilter.check(R.id.chipAll)
        }
        datePickerDialog.show()
    }

    // মূল ফিল্টারিং ইঞ্জিন
    private fun applyFilter(mode: String) {
        currentFilterMode = mode
        // The mode is stored before this early return, so a fetch that finishes later still
        // applies the chosen filter.
        if (originalHistoryList.isEmpty()) return

        val filteredList = when (mode) {
            "ALL" -> originalHistoryList

            "TODAY" -> {
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val todayDate = format.format(Date())
                // Matches by string prefix, so only records whose created_at starts with the
                // device's local date in yyyy-MM-dd form are counted as today.
                originalHistoryList.filter { it.created_at.startsWith(todayDate) }
            }

            "CASH_OUT" -> originalHistoryList.filter { it.type.equals("CASH_OUT", ignoreCase = true) }

            "RECHARGE" -> originalHistoryList.filter { it.type.equals("RECHARGE", ignoreCase = true) }

            "TRANSFER" -> originalHistoryList.filter { it.type.equals("TRANSFER", ignoreCase = true) }

            "RECEIVED" -> originalHistoryList.filter {
                it.type.equals("RECEIVED", ignoreCase = true)
            }

            "DATE" -> {
                // Uses the same prefix match as TODAY, but against the date chosen in the picker.
                originalHistoryList.filter { it.created_at.startsWith(customFilterDate) }
            }
            else -> originalHistoryList
        }

        updateRecyclerView(filteredList)
    }

    private fun updateRecyclerView(list: List<HistoryModel>) {
        // The adapter is updated even when the list is empty, so old rows are cleared before the
        // empty-state text appears.
        adapter.updateList(list)
        if (list.isEmpty()) {
            tvEmptyState.visibility = View.VISIBLE
            rvHistory.visibility = View.GONE
        } else {
            tvEmptyState.visibility = View.GONE
            rvHistory.visibility = View.VISIBLE
        }
    }

    private fun fetchHistoryData(mobile: String, isSwipe: Boolean) {
        // Only the first load shows the progress bar; both refresh paths rely on the swipe spinner
        // instead.
        if (!isSwipe) progressBar.visibility = View.VISIBLE
        tvEmptyState.visibility = View.GONE

        // The network call runs on the IO dispatcher, and each view update switches back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.getInstance().getHistory(mobile)
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    swipeRefresh.isRefreshing = false

                    if (response.isSuccessful && response.body() != null) {
                        val res = response.body()!!
                        // A successful response whose status is not "success", or whose data is
                        // null or empty, is treated as no history, with no toast.
                        if (res.status == "success" && !res.data.isNullOrEmpty()) {
                            originalHistoryList = res.data

                            // ডাটা আনার পর বর্তমান ফিল্টারটি আবার প্রয়োগ হবে
                            applyFilter(currentFilterMode)
                        } else {
                            originalHistoryList = emptyList()
                            updateRecyclerView(emptyList())
                        }
                    } else {
                        Toast.makeText(this@HistoryActivity, "সার্ভার এরর!", Toast.LENGTH_SHORT).show()
                        originalHistoryList = emptyList()
                        updateRecyclerView(emptyList())
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    swipeRefresh.isRefreshing = false
                    Toast.makeText(this@HistoryActivity, "ইন্টারনেট কানেকশন চেক করুন!", Toast.LENGTH_SHORT).show()
                    originalHistoryList = emptyList()
                    updateRecyclerView(emptyList())
                }
            }
        }
    }
}
