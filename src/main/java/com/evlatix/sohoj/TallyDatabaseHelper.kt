/*
 * Keeps parties and their transactions in two tables of a local SQLite database, where each party
 * row also holds a saved balance amount and a PABO or DEBO type. Transactions point to a party
 * only through party_id. The transaction methods never change a party's balance; it changes only
 * when recalculatePartyBalance, which sums that party's transaction rows, or updatePartyBalance
 * runs. Every method opens the database and closes it again before returning, and amounts are kept
 * as TEXT and turned into Double only while recalculating.
 */
package com.evlatix.sohoj

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.Locale

class TallyDatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    companion object {
        private const val DATABASE_NAME = "TallyApp.db"
        /**
         * Raising this value makes onUpgrade run on installed copies, and that deletes every
         * stored party and transaction.
         */
        private const val DATABASE_VERSION = 2

        // পার্টি টেবিল (ব্যক্তি)
        const val TABLE_PARTY = "parties"
        const val COLUMN_ID = "id"
        const val COLUMN_NAME = "name"
        const val COLUMN_MOBILE = "mobile"
        /**
         * Stored as text, so the value comes back exactly as it was written.
         */
        const val COLUMN_AMOUNT = "amount"
        const val COLUMN_TYPE = "type" // PABO (আপনি পাবেন) বা DEBO (আপনি দেবেন)

        // ট্রানজ্যাকশন টেবিল (ইতিহাস)
        const val TABLE_TRANSACTION = "transactions"
        const val TRANS_ID = "t_id"
        /**
         * Holds a parties.id value, but no constraint links the tables, so transactions whose id
         * has no party are kept and summed like any others.
         */
        const val TRANS_PARTY_ID = "party_id"
        const val TRANS_DATE = "date"
        const val TRANS_DETAILS = "details"
        const val TRANS_AMOUNT = "amount"
        /**
         * The check is an exact, case-sensitive match, both in recalculatePartyBalance and in
         * TransactionAdapter.
         */
        const val TRANS_TYPE = "trans_type" // DILAM (দিলাম), অন্য যেকোনো মান পেলাম হিসেবে ধরা হয়
    }

    override fun onCreate(db: SQLiteDatabase?) {
        // The amount columns are TEXT, so SQL sorting or summing would treat them as strings;
        // totals are therefore worked out in Kotlin.
        val createPartyTable = "CREATE TABLE $TABLE_PARTY (" +
                "$COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$COLUMN_NAME TEXT, " +
                "$COLUMN_MOBILE TEXT, " +
                "$COLUMN_AMOUNT TEXT, " +
                "$COLUMN_TYPE TEXT)"
        // If db is null, no table is created and no error is raised.
        db?.execSQL(createPartyTable)

        val createTransactionTable = "CREATE TABLE $TABLE_TRANSACTION (" +
                "$TRANS_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$TRANS_PARTY_ID INTEGER, " +
                "$TRANS_DATE TEXT, " +
                "$TRANS_DETAILS TEXT, " +
                "$TRANS_AMOUNT TEXT, " +
                "$TRANS_TYPE TEXT)"
        db?.execSQL(createTransactionTable)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Both tables are dropped whatever oldVersion is, so onCreate rebuilds them empty.
        db?.execSQL("DROP TABLE IF EXISTS $TABLE_PARTY")
        db?.execSQL("DROP TABLE IF EXISTS $TABLE_TRANSACTION")
        onCreate(db)
    }

    // নতুন পার্টি ডাটাবেজে যোগ করার ফাংশন
    fun addParty(party: TallyPartyModel): Long {
        val db = this.writableDatabase
        val values = ContentValues().apply {
            put(COLUMN_NAME, party.name)
            put(COLUMN_MOBILE, party.mobile)
            put(COLUMN_AMOUNT, party.amount)
            put(COLUMN_TYPE, party.type)
        }
        // Returns the new row id, or -1 if the insert failed.
        val success = db.insert(TABLE_PARTY, null, values)
        // Closing the helper's shared connection means the next call opens a fresh one.
        db.close()
        return success
    }

    // সব পার্টির তালিকা আনার ফাংশন
    fun getAllParties(): MutableList<TallyPartyModel> {
        val partyList = mutableListOf<TallyPartyModel>()
        val db = this.readableDatabase
        // AUTOINCREMENT ids only grow, so descending id order lists the newest party first.
        val query = "SELECT * FROM $TABLE_PARTY ORDER BY $COLUMN_ID DESC"
        val cursor: Cursor = db.rawQuery(query, null)

        // With an empty table moveToFirst is false and an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                val id = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_ID))
                val name = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME))
                val mobile = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_MOBILE))
                val amount = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_AMOUNT))
                val type = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TYPE))

                partyList.add(TallyPartyModel(id, name, mobile, amount, type))
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return partyList
    }

    // পার্টির ব্যালেন্স ও স্ট্যাটাস আপডেট করার ফাংশন
    fun updatePartyBalance(partyId: Int, newAmount: String, newType: String) {
        val db = this.writableDatabase
        val values = ContentValues().apply {
            put(COLUMN_AMOUNT, newAmount)
            put(COLUMN_TYPE, newType)
        }
        // An id that matches no row updates nothing and raises no error.
        db.update(TABLE_PARTY, values, "$COLUMN_ID = ?", arrayOf(partyId.toString()))
        db.close()
    }

    // নতুন ট্রানজ্যাকশন বা লেনদেন ডাটাবেজে সেভ করার ফাংশন
    fun addTransaction(partyId: Int, date: String, details: String, amount: String, type: String) {
        val db = this.writableDatabase
        val values = ContentValues().apply {
            put(TRANS_PARTY_ID, partyId)
            put(TRANS_DATE, date)
            put(TRANS_DETAILS, details)
            put(TRANS_AMOUNT, amount)
            put(TRANS_TYPE, type)
        }
        // The result of the insert is ignored, so a failed insert goes unnoticed by the caller.
        db.insert(TABLE_TRANSACTION, null, values)
        db.close()
    }

    // ট্রানজ্যাকশন এডিট করার ফাংশন
    fun updateTransaction(transId: Int, date: String, details: String, amount: String, type: String) {
        val db = this.writableDatabase
        val values = ContentValues().apply {
            put(TRANS_DATE, date)
            put(TRANS_DETAILS, details)
            put(TRANS_AMOUNT, amount)
            put(TRANS_TYPE, type)
        }
        // party_id is not in the values, so an edited transaction stays with the same party.
        db.update(TABLE_TRANSACTION, values, "$TRANS_ID = ?", arrayOf(transId.toString()))
        db.close()
    }

    // লেনদেন বা ট্রানজ্যাকশন ডিলেট করার ফাংশন
    fun deleteTransaction(transId: Int) {
        val db = this.writableDatabase
        // The party's saved balance is not touched here, so it stays stale until
        // recalculatePartyBalance runs.
        db.delete(TABLE_TRANSACTION, "$TRANS_ID = ?", arrayOf(transId.toString()))
        db.close()
    }

    // একজন পার্টির সব লেনদেনের ইতিহাস সর্বশেষ থেকে প্রথম সাজিয়ে আনার ফাংশন
    fun getTransactionsByPartyId(partyId: Int): MutableList<TransactionModel> {
        val transList = mutableListOf<TransactionModel>()
        val db = this.readableDatabase
        // partyId is bound through ?, not concatenated into the SQL.
        val query = "SELECT * FROM $TABLE_TRANSACTION WHERE $TRANS_PARTY_ID = ? ORDER BY $TRANS_ID DESC"
        val cursor: Cursor = db.rawQuery(query, arrayOf(partyId.toString()))

        if (cursor.moveToFirst()) {
            do {
                val id = cursor.getInt(cursor.getColumnIndexOrThrow(TRANS_ID))
                val date = cursor.getString(cursor.getColumnIndexOrThrow(TRANS_DATE))
                val details = cursor.getString(cursor.getColumnIndexOrThrow(TRANS_DETAILS))
                val amount = cursor.getString(cursor.getColumnIndexOrThrow(TRANS_AMOUNT))
                val type = cursor.getString(cursor.getColumnIndexOrThrow(TRANS_TYPE))

                transList.add(TransactionModel(id, date, details, amount, type))
            } while (cursor.moveToNext())
        }
        cursor.close()
        db.close()
        return transList
    }

    // পার্টির সব লেনদেন থেকে মোট ব্যালেন্স হিসাব করার ফাংশন
    fun recalculatePartyBalance(partyId: Int) {
        val db = this.readableDatabase
        var totalDilam = 0.0
        var totalPelam = 0.0

        // No ORDER BY is used because only the totals matter.
        val cursor: Cursor = db.rawQuery("SELECT * FROM $TABLE_TRANSACTION WHERE $TRANS_PARTY_ID = ?", arrayOf(partyId.toString()))
        if (cursor.moveToFirst()) {
            do {
                val amtStr = cursor.getString(cursor.getColumnIndexOrThrow(TRANS_AMOUNT))
                // Amount text that does not parse as a number counts as 0.0.
                val amt = amtStr.toDoubleOrNull() ?: 0.0
                val type = cursor.getString(cursor.getColumnIndexOrThrow(TRANS_TYPE))

                // Any type other than exactly DILAM, including lowercase or empty text, is added
                // to totalPelam.
                if (type == "DILAM") {
                    totalDilam += amt
                } else {
                    totalPelam += amt
                }
            } while (cursor.moveToNext())
        }
        cursor.close()
        // The read connection is closed first because updatePartyBalance opens the writable
        // database on its own.
        db.close()

        // Example: DILAM rows of 500 and 200 against another row of 300 give 700 - 300 = 400,
        // saved as 400.00 with PABO. Against 1000 the result is -300, saved as 300.00 with DEBO.
        val finalBalance = totalDilam - totalPelam
        val finalAmount = Math.abs(finalBalance)
        val finalType = if (finalBalance >= 0.0) "PABO" else "DEBO"

        // ডাটাবেজের মূল পার্টি টেবিলের ব্যালেন্স এবং টাইপ আপডেট করে দেওয়া
        updatePartyBalance(partyId, String.format(Locale.US, "%.2f", finalAmount), finalType)
    }

    // আইডি দিয়ে পার্টির বর্তমান মূল ব্যালেন্স পাওয়ার ফাংশন
    fun getPartyBalance(partyId: Int): Pair<String, String> {
        val db = this.readableDatabase
        // These defaults are returned unchanged when no party has this id.
        var amount = "0.00"
        var type = "PABO"

        // Reads only the saved columns, so the result is as up to date as the last
        // recalculatePartyBalance or updatePartyBalance call.
        val cursor: Cursor = db.rawQuery("SELECT $COLUMN_AMOUNT, $COLUMN_TYPE FROM $TABLE_PARTY WHERE $COLUMN_ID = ?", arrayOf(partyId.toString()))
        if (cursor.moveToFirst()) {
            amount = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_AMOUNT))
            type = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TYPE))
        }
        cursor.close()
        db.close()
        return Pair(amount, type)
    }
}
