/*
 * Shows TallyCustomer entries as rows of item_customer with name, phone, last transaction label
 * and one due figure. totalPabo is checked before totalDebo, so a customer with both positive
 * shows only the receivable in red, and one with neither positive shows zero in grey. Tapping a
 * row starts CustomerTransactionActivity and passes the customer's id, name, phone, both totals
 * and last-updated label as intent extras. updateList replaces the list and redraws all rows.
 */
package com.evlatix.sohoj

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TallyCustomerAdapter(
    private var list: List<TallyCustomer>
) : RecyclerView.Adapter<TallyCustomerAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCustomerName: TextView = itemView.findViewById(R.id.tvCustomerName)
        val tvCustomerMobile: TextView = itemView.findViewById(R.id.tvCustomerMobile)
        val tvLastTransaction: TextView = itemView.findViewById(R.id.tvLastTransaction)
        val tvDueAmount: TextView = itemView.findViewById(R.id.tvDueAmount)
        val tvDueStatus: TextView = itemView.findViewById(R.id.tvDueStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_customer, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.tvCustomerName.text = item.name
        holder.tvCustomerMobile.text = item.phone
        holder.tvLastTransaction.text = "শেষ লেনদেন: ${item.lastUpdated}"

        // Status formatting, color coded for due
        if (item.totalPabo > 0) {
            // "%,.0f" groups thousands and rounds to whole units, so 12345.6 becomes "12,346"; the
            // separator follows the default locale.
            holder.tvDueAmount.text = "৳ ${String.format("%,.0f", item.totalPabo)}"
            holder.tvDueAmount.setTextColor(Color.parseColor("#DC2626")) // Red for Receivables
            holder.tvDueStatus.text = "পাবো"
            holder.tvDueStatus.setTextColor(Color.parseColor("#DC2626"))
        } else if (item.totalDebo > 0) {
            holder.tvDueAmount.text = "৳ ${String.format("%,.0f", item.totalDebo)}"
            holder.tvDueAmount.setTextColor(Color.parseColor("#16A34A")) // Green for Payables
            holder.tvDueStatus.text = "দেবো"
            holder.tvDueStatus.setTextColor(Color.parseColor("#16A34A"))
        } else {
            holder.tvDueAmount.text = "৳ 0"
            holder.tvDueAmount.setTextColor(Color.parseColor("#64748B"))
            holder.tvDueStatus.text = "\u09b9\u09bf\u09b8\u09be\u09ac \u0995\u09cd\u09b2\u09bf\u09df\u09be\u09b0"
            holder.tvDueStatus.setTextColor(Color.parseColor("#64748B"))
        }

        // Click Action to open details activity
        holder.itemView.setOnClickListener {
            // The receiving activity must read these exact string keys; both totals travel as
            // Double extras.
            val intent = Intent(holder.itemView.context, CustomerTransactionActivity::class.java)
            intent.putExtra("CUSTOMER_ID", item.id)
            intent.putExtra("CUSTOMER_NAME", item.name)
            intent.putExtra("CUSTOMER_PHONE", item.phone)
            intent.putExtra("CURRENT_PABO", item.totalPabo)
            intent.putExtra("CURRENT_DEBO", item.totalDebo)
            intent.putExtra("LAST_UPDATED", item.lastUpdated)
            // Started from the row view's context; nothing comes back to this adapter, so changed
            // totals only appear after another updateList call.
            holder.itemView.context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = list.size

    fun updateList(newList: List<TallyCustomer>) {
        list = newList
        notifyDataSetChanged()
    }
}
