/*
 * Shows a list of parties loaded from TallyDatabaseHelper, with two running totals, a live search
 * over that list and a bottom sheet for adding new parties. onCreate binds the views and builds
 * the adapter on an empty list. loadPartiesFromDatabase then replaces fullPartyList, pushes it to
 * the adapter and recomputes both totals. The same reload runs after each successful save. The
 * contact picker fills the name and mobile fields of the open sheet, which showAddPartyBottomSheet
 * assigns before the picker button can be pressed.
 */
package com.evlatix.sohoj

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textfield.TextInputEditText

class TallyDashboardActivity : AppCompatActivity() {

    private lateinit var dbHelper: TallyDatabaseHelper
    private lateinit var adapter: TallyAdapter
    /**
     * Copy from the last database load; the adapter may show a filtered subset, but the search
     * always filters from this list.
     */
    private lateinit var fullPartyList: List<TallyPartyModel>

    private lateinit var tvTotalPabo: TextView
    private lateinit var tvTotalDebo: TextView

    // ১. কন্টাক্ট পিকার লঞ্চার
    private val pickContactLauncher = registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
        if (uri != null) {
            // The contact row gives the display name, id and phone flag; the number itself is in a
            // separate table queried below by that id.
            val cursor = contentResolver.query(uri, null, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                var phone = ""
                if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    // Only the contact's first phone row is used; a contact without a number
                    // leaves the mobile field as the formatted empty string.
                    val pCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id), null)
                    if (pCursor != null && pCursor.moveToFirst()) {
                        phone = pCursor.getString(pCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        pCursor.close()
                    }
                }
                cursor.close()
                etPartyName.setText(name)
                etPartyMobile.setText(formatPhoneNumber(phone))
            }
        }
    }

    /**
     * Reassigned each time the add sheet opens, so they point at the latest sheet's fields, which
     * the contact result above writes into.
     */
    private lateinit var etPartyName: TextInputEditText
    private lateinit var etPartyMobile: TextInputEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tally_dashboard)

        dbHelper = TallyDatabaseHelper(this)

        // ২. ক্লিন ভিউ বাইন্ডিং
        val btnBack = findViewById<ImageView>(R.id.btnBack)
        val rvParties = findViewById<RecyclerView>(R.id.rvParties)
        val fabAdd = findViewById<ExtendedFloatingActionButton>(R.id.fabAdd)
        val etSearchParty = findViewById<EditText>(R.id.etSearchParty)
        tvTotalPabo = findViewById(R.id.tvTotalPabo)
        tvTotalDebo = findViewById(R.id.tvTotalDebo)

        rvParties.layoutManager = LinearLayoutManager(this)
        // Gives fullPartyList a value before the adapter is built, since reading an uninitialised
        // lateinit property throws.
        fullPartyList = ArrayList()

        // ৪. অ্যাডাপ্টার সেটআপ ও ফাইনাল ক্লিক ইভেন্ট ডেলিগেট
        adapter = TallyAdapter(fullPartyList) { party ->
            val intent = Intent(this, CustomerTransactionActivity::class.java)
            // The tapped party's fields go out as extras under these keys, which the receiving
            // activity must read with the same names.
            intent.putExtra("PARTY_ID", party.id)
            intent.putExtra("PARTY_NAME", party.name)
            intent.putExtra("PARTY_MOBILE", party.mobile)
            intent.putExtra("PARTY_AMOUNT", party.amount)
            intent.putExtra("PARTY_TYPE", party.type)
            startActivity(intent)
        }
        rvParties.adapter = adapter

        // ৫. ডাটাবেজ থেকে ডাটা লোড করা
        loadPartiesFromDatabase()

        // ৬. লাইভ সার্চ ফিল্টার
        etSearchParty.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Name matching ignores case, while the mobile is compared as stored, so "ka"
                // matches a name containing "Ka" and "0171" matches any mobile with those digits.
                val keyword = s.toString().trim().lowercase()
                if (keyword.isEmpty()) {
                    adapter.updateList(fullPartyList)
                } else {
                    val filteredList = ArrayList<TallyPartyModel>()
                    for (party in fullPartyList) {
                        if (party.name.lowercase().contains(keyword) || party.mobile.contains(keyword)) {
                            filteredList.add(party)
                        }
                    }
                    adapter.updateList(filteredList)
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        fabAdd.setOnClickListener { showAddPartyBottomSheet() }
    }

    // ৭. ডাটাবেজ থেকে রেকর্ড তুলে এনে লিস্ট এবং ডেশবোর্ড আপডেট করার ফাংশন
    private fun loadPartiesFromDatabase() {
        // Replacing the reference here means later searches filter the fresh data.
        fullPartyList = dbHelper.getAllParties()
        adapter.updateList(fullPartyList)

        var totalPabo = 0.0
        var totalDebo = 0.0

        for (party in fullPartyList) {
            // Commas are removed before parsing, so "1,250.50" counts as 1250.5; text that still
            // fails to parse counts as 0.0.
            val amount = party.amount.replace(",", "").toDoubleOrNull() ?: 0.0
            // Only the type "PABO" adds to the first total; every other type, "DEBO" included,
            // adds to the second.
            if (party.type == "PABO") {
                totalPabo += amount
            } else {
                totalDebo += amount
            }
        }

        // Double's default string form is shown, so 1250.5 becomes "৳ 1250.5" and zero becomes "৳
        // 0.0".
        tvTotalPabo.text = "৳ $totalPabo"
        tvTotalDebo.text = "৳ $totalDebo"
    }

    // ৮. নতুন ক্লায়েন্ট অ্যাড করার বটম শিট
    private fun showAddPartyBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.dialog_add_party, null)
        bottomSheetDialog.setContentView(view)

        val btnPickContact = view.findViewById<MaterialButton>(R.id.btnPickContact)
        val rgPartyType = view.findViewById<RadioGroup>(R.id.rgPartyType)
        val btnSaveParty = view.findViewById<MaterialButton>(R.id.btnSaveParty)

        etPartyName = view.findViewById(R.id.etPartyName)
        etPartyMobile = view.findViewById(R.id.etPartyMobile)

        btnPickContact.setOnClickListener {
            // PickContact takes no input, so null is passed; the result arrives in
            // pickContactLauncher's callback.
            pickContactLauncher.launch(null)
        }

        btnSaveParty.setOnClickListener {
            val name = etPartyName.text.toString().trim()
            val mobile = etPartyMobile.text.toString().trim()
            // With no button checked the id is -1, so the party is saved as "DEBO".
            val isCustomer = rgPartyType.checkedRadioButtonId == R.id.rbCustomer

            // Length is checked on the trimmed text, not on digits alone, so any 11 characters
            // pass alongside a non-empty name.
            if (name.isNotEmpty() && mobile.length == 11) {
                val type = if (isCustomer) "PABO" else "DEBO"
                val newParty = TallyPartyModel(
                    id = 0,
                    name = name,
                    mobile = mobile,
                    amount = "0.00",
                    type = type
                )

                // A return above -1 counts as success; only then is the sheet closed and the list
                // and totals reloaded, otherwise the sheet stays open.
                val savedId = dbHelper.addParty(newParty)
                if (savedId > -1L) {
                    Toast.makeText(this, "সফলভাবে যুক্ত হয়েছে!", Toast.LENGTH_SHORT).show()
                    bottomSheetDialog.dismiss()
                    loadPartiesFromDatabase() // রিয়েল-টাইম লিস্ট ও ড্যাশবোর্ড রিফ্রেশ করবে
                } else {
                    Toast.makeText(this, "সেভ করতে সমস্যা হয়েছে!", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, "সঠিক নাম এবং ১১ ডিজিটের মোবাইল নম্বর দিন", Toast.LENGTH_SHORT).show()
            }
        }
        bottomSheetDialog.show()
    }

    private fun formatPhoneNumber(phone: String): String {
        // Every non-digit is stripped, then both prefix branches drop the first two digits: "+88
        // 01700-000000" becomes "8801700000000" and then "01700000000".
        var cleanNumber = phone.replace("[^0-9]".toRegex(), "")
        if (cleanNumber.startsWith("880")) cleanNumber = cleanNumber.substring(2)
        else if (cleanNumber.startsWith("88")) cleanNumber = cleanNumber.substring(2)
        // Longer results are cut to their first 11 digits; shorter ones pass through unchanged and
        // will fail the 11-character check on save.
        if (cleanNumber.length > 11) cleanNumber = cleanNumber.substring(0, 11)
        return cleanNumber
    }
}
