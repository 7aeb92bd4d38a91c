/*
 * Shows a list of TransactionModel rows in a RecyclerView, one item_transaction view per row, and
 * passes the tapped row to onOptionsClick. onBindViewHolder fills in date, details and the amount
 * with a ৳ prefix, then chooses the label and colour from type. The adapter keeps a reference to
 * the caller's list, so the caller must notify the adapter after changing that list.
 */
package com.evlatix.sohoj

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TransactionAdapter(
    private val list: MutableList<TransactionModel>,
    private val onOptionsClick: (TransactionModel) -> Unit
) : RecyclerView.Adapter<TransactionAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDate: TextView = view.findViewById(R.id.tvDate)
        val tvDetails: TextView = view.findViewById(R.id.tvDetails)
        val tvTransAmount: TextView = view.findViewById(R.id.tvTransAmount)
        val tvTransType: TextView = view.findViewById(R.id.tvTransType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_transaction, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.tvDate.text = item.date
        holder.tvDetails.text = item.details
        holder.tvTransAmount.text = "৳ ${item.amount}"

        // টাইপ অনুযায়ী লেবেল এবং কালার সেট করা
        if (item.type == "DILAM") {
            holder.tvTransType.text = "দিলাম"
            holder.tvTransAmount.setTextColor(Color.parseColor("#DC2626")) // লাল কালার
            holder.tvTransType.setTextColor(Color.parseColor("#DC2626"))
        } else {
            holder.tvTransType.text = "পেলাম"
            holder.tvTransAmount.setTextColor(Color.parseColor("#16A34A")) // সবুজ কালার
            holder.tvTransType.setTextColor(Color.parseColor("#16A34A"))
        }

        // ক্লিক করলে আইটেমটি অপশন কলব্যাকে পাঠানো হবে
        holder.itemView.setOnClickListener {
            onOptionsClick(item)
        }
    }

    /**
     * Reads the shared list's current size on every call.
     */
    override fun getItemCount(): Int = list.size
}
