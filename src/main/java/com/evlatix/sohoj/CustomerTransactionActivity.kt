/*
 * Shows one party's ledger screen. It reads the party id, name and mobile from the launching
 * intent, shows the balance and transaction list from TallyDatabaseHelper, and lets the user add,
 * edit or delete entries. The date selector, the edit option and the confirm button share two
 * fields: editingTransId and selectedDateString. editingTransId decides whether confirm updates a
 * row or inserts new ones. After every write, recalculatePartyBalance runs before refreshUI, so
 * the header and list show the stored result.
 */
package com.evlatix.sohoj

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CustomerTransactionActivity : AppCompatActivity() {

    private lateinit var dbHelper: TallyDatabaseHelper
    private var partyId: Int = 0
    private lateinit var tvHeaderStatus: TextView
    private lateinit var tvCustomerName: TextView
    private lateinit var tvCurrentBalance: TextView
    private lateinit var tvCustomerPhone: TextView
    private lateinit var tvProfileInitial: TextView
    private lateinit var rvTransactions: RecyclerView
    private lateinit var tvDateSelector: MaterialButton

    private lateinit var etDilam: TextInputEditText
    private lateinit var etPelam: TextInputEditText
    private lateinit var etBiboron: TextInputEditText
    private lateinit var btnConfirm: MaterialButton

    /**
     * Null means new-entry mode. The edit option sets it to a row id, and it returns to null after
     * confirm or when that row is deleted.
     */
    private var editingTransId: Int? = null
    /**
     * The date is kept as formatted text and saved as-is with each transaction. It starts as today
     * and is replaced by the picker or by the date of the row being edited.
     */
    private var selectedDateString: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_transaction)

        dbHelper = TallyDatabaseHelper(this)

        val btnBack = findViewById<ImageView>(R.id.btnBack)
        tvCustomerName = findViewById(R.id.tvCustomerName)
        tvCustomerPhone = findViewById(R.id.tvCustomerPhone)
        tvProfileInitial = findViewById(R.id.tvProfileInitial)
        tvHeaderStatus = findViewById(R.id.tvHeaderStatus)
        tvCurrentBalance = findViewById(R.id.tvCurrentBalance)
        rvTransactions = findViewById(R.id.rvTransactions)
        tvDateSelector = findViewById(R.id.tvDateSelector)

        etDilam = findViewById(R.id.etDilam)
        etPelam = findViewById(R.id.etPelam)
        etBiboron = findViewById(R.id.etBiboron)
        btnConfirm = findViewById(R.id.btnConfirm)

        rvTransactions.layoutManager = LinearLayoutManager(this)

        // A missing extra gives 0, and every later query then uses party id 0.
        partyId = intent.getIntExtra("PARTY_ID", 0)
        val name = intent.getStringExtra("PARTY_NAME") ?: "কাস্টমার"
        val mobile = intent.getStringExtra("PARTY_MOBILE") ?: ""

        tvCustomerName.text = name
        tvCustomerPhone.text = mobile

        // নামের ফার্স্ট ক্যারেক্টারটি কেটে এনে ডাইনামিক গোল আইকনে বসানো
        val trimmedName = tvCustomerName.text.toString().trim()
        if (trimmedName.isNotEmpty()) {
            // Takes the first UTF-16 character after trimming, so " rahim " shows "R".
            val initialChar = trimmedName.substring(0, 1).uppercase(Locale.ROOT)
            tvProfileInitial.text = initialChar
        }

        // The picker below uses the same pattern and locale, so every date this screen saves has
        // one textual format.
        selectedDateString = SimpleDateFormat("dd MMM, yy", Locale("bn", "BD")).format(Date())
        tvDateSelector.text = selectedDateString

        refreshUI()

        tvDateSelector.setOnClickListener {
            // The picker always opens on the current day, not on selectedDateString, even while an
            // older row is being edited.
            val c = Calendar.getInstance()
            val dpd = DatePickerDialog(this, { _, year, month, day ->
                c.set(year, month, day)
                selectedDateString = SimpleDateFormat("dd MMM, yy", Locale("bn", "BD")).format(c.time)
                tvDateSelector.text = selectedDateString
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
            dpd.show()
        }

        btnConfirm.setOnClickListener {
            // Blank or non-numeric input becomes 0.0, so text such as "abc" counts as no amount
            // and triggers the toast below.
            val dilamAmount = etDilam.text.toString().trim().toDoubleOrNull() ?: 0.0
            val pelamAmount = etPelam.text.toString().trim().toDoubleOrNull() ?: 0.0
            val biboron = etBiboron.text.toString().trim().ifEmpty { "লেনদেন" }

            if (dilamAmount == 0.0 && pelamAmount == 0.0) {
                Toast.makeText(this, "টাকার পরিমাণ লিখুন", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Edit mode writes exactly one row. If both fields are filled, DILAM wins: 100 in
            // etDilam and 50 in etPelam updates the row to 100 DILAM, and the 50 is dropped.
            if (editingTransId != null) {
                val type = if (dilamAmount > 0) "DILAM" else "PELAM"
                val finalAmt = if (dilamAmount > 0) dilamAmount else pelamAmount
                // Locale.US keeps '.' as the decimal separator, so 12.5 is stored as "12.50".
                dbHelper.updateTransaction(editingTransId!!, selectedDateString, biboron, String.format(Locale.US, "%.2f", finalAmt), type)
                Toast.makeText(this, "আপডেট হয়েছে!", Toast.LENGTH_SHORT).show()
            } else {
                // New mode inserts one row per positive field. Filling both with 100 and 50 adds
                // two rows that share the date and details.
                if (dilamAmount > 0) {
                    dbHelper.addTransaction(partyId, selectedDateString, biboron, String.format(Locale.US, "%.2f", dilamAmount), "DILAM")
                }
                if (pelamAmount > 0) {
                    dbHelper.addTransaction(partyId, selectedDateString, biboron, String.format(Locale.US, "%.2f", pelamAmount), "PELAM")
                }
                Toast.makeText(this, "সেভ হয়েছে!", Toast.LENGTH_SHORT).show()
            }

            // Both branches end here, so the form always returns to new-entry mode with empty
            // fields.
            editingTransId = null
            btnConfirm.text = "নিশ্চিত করুন"
            etDilam.text?.clear()
            etPelam.text?.clear()
            etBiboron.text?.clear()

            // The balance is recomputed before refreshUI so the header reads the new value.
            dbHelper.recalculatePartyBalance(partyId)
            refreshUI()
        }

        btnBack.setOnClickListener {

            val intent = Intent(this, TallyDashboardActivity::class.java)
            // CLEAR_TOP removes activities above an existing dashboard instance, and finish() also
            // ends this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    private fun refreshUI() {
        val balanceData = dbHelper.getPartyBalance(partyId)
        // getPartyBalance returns the amount as text plus a type string. An amount that cannot be
        // parsed is shown as 0.00.
        val currentAmount = balanceData.first.toDoubleOrNull() ?: 0.0
        val currentType = balanceData.second

        tvCurrentBalance.text = "৳ ${String.format(Locale.US, "%.2f", currentAmount)}"

        // Only the exact type "PABO" gets the first label and color. Any other value, including an
        // empty one, falls to the else branch.
        if (currentType == "PABO") {
            tvHeaderStatus.text = "পাবো"
            tvHeaderStatus.setTextColor(Color.parseColor("#DC2626"))
            tvCurrentBalance.setTextColor(Color.parseColor("#DC2626"))
        } else {
            tvHeaderStatus.text = "দেবো"
            tvHeaderStatus.setTextColor(Color.parseColor("#16A34A"))
            tvCurrentBalance.setTextColor(Color.parseColor("#16A34A"))
        }

        val transList = dbHelper.getTransactionsByPartyId(partyId)
        // A fresh adapter is built on every refresh instead of notifying the old one. Each row tap
        // opens the options dialog for that transaction.
        rvTransactions.adapter = TransactionAdapter(transList) { trans ->
            showOptionsDialog(trans)
        }
    }

    /**
     * Item index 0 loads the row into the form for editing. Any other index asks for confirmation
     * and then deletes.
     */
    private fun showOptionsDialog(trans: TransactionModel) {
        val options = arrayOf("এডিট করুন", "ডিলিট করুন")
        AlertDialog.Builder(this)
            .setTitle("লেনদেন পরিবর্তন")
            .setItems(options) { _, which ->
                if (which == 0) {
                    // Editing only fills the form and changes the button label. Nothing is written
                    // until confirm is pressed, and the stored amount text is placed into the
                    // field matching the row's type.
                    editingTransId = trans.id
                    selectedDateString = trans.date
                    tvDateSelector.text = selectedDateString
                    etBiboron.setText(trans.details)
                    if (trans.type == "DILAM") {
                        etDilam.setText(trans.amount)
                        etPelam.text?.clear()
                    } else {
                        etPelam.setText(trans.amount)
                        etDilam.text?.clear()
                    }
                    btnConfirm.text = "আপডেট করুন"
                } else {
                    AlertDialog.Builder(this)
                        .setTitle("সতর্কতা")
                        .setMessage("আপনি কি এই লেনদেনটি ডিলিট করতে চান?")
                        .setPositiveButton("হ্যাঁ") { _, _ ->
                            dbHelper.deleteTransaction(trans.id)
                            // Deleting the row being edited leaves edit mode, so confirm saves
                            // a new row.
                            if (editingTransId == trans.id) {
                                editingTransId = null
                                btnConfirm.text = "নিশ্চিত করুন"
                            }
                            // Deletion recalculates the balance and rebuilds the list in the same
                            // order as the confirm handler.
                            dbHelper.recalculatePartyBalance(partyId)
                            refreshUI()
                            Toast.makeText(this, "ডিলিট হয়েছে", Toast.LENGTH_SHORT).show()
                        }
                        .setNegativeButton("না", null)
                        .show()
                }
            }.show()
    }
}
