/*
 * Binds a list of TallyPartyModel entries into rows of item_tally, showing name, mobile, amount
 * and a status coloured by entry type. Each bind sets every view state in both branches, so
 * recycled rows never keep another entry's initial, icon or colour. Row taps go back through the
 * onItemClick callback, and updateList swaps the whole list and redraws every row.
 */
package com.evlatix.sohoj

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TallyAdapter(
    private var list: List<TallyPartyModel>,
    private val onItemClick: (TallyPartyModel) -> Unit
) : RecyclerView.Adapter<TallyAdapter.ViewHolder>() {

    /**
     * Looks up the row's child views once when the holder is created, so later binds don't search
     * the layout again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvProfileInitial: TextView = view.findViewById(R.id.tvProfileInitial)
        val ivCustomerIcon: ImageView = view.findViewById(R.id.ivCustomerIcon)
        val tvCustomerName: TextView = view.findViewById(R.id.tvCustomerName)
        val tvCustomerMobile: TextView = view.findViewById(R.id.tvCustomerMobile)
        val tvDueAmount: TextView = view.findViewById(R.id.tvDueAmount)
        val tvDueStatus: TextView = view.findViewById(R.id.tvDueStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tally, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        
        holder.tvCustomerName.text = item.name
        holder.tvCustomerMobile.text = item.mobile
        // The amount is printed as given after a taka sign, with no number formatting.
        holder.tvDueAmount.text = "৳ ${item.amount}"

        // Using initials/letter instead of contact image
        if (item.name.isNotEmpty()) {
            // Shows only the first character, uppercased, so "rahim" gives "R"; an empty name
            // hides the letter and shows the icon instead.
            holder.tvProfileInitial.text = item.name.substring(0, 1).uppercase()
            holder.tvProfileInitial.visibility = View.VISIBLE
            holder.ivCustomerIcon.visibility = View.GONE
        } else {
            holder.tvProfileInitial.visibility = View.GONE
            holder.ivCustomerIcon.visibility = View.VISIBLE
        }

        // Status text and colors depend on the entry type
        if (item.type == "PABO") {
            holder.tvDueStatus.text = "পাবেন"
            holder.tvDueAmount.setTextColor(Color.parseColor("#DC2626")) // Red for PABO
            holder.tvDueStatus.setTextColor(Color.parseColor("#DC2626"))
        } else {
            holder.tvDueStatus.text = "দিবেন"
            holder.tvDueAmount.setTextColor(Color.parseColor("#16A34A")) // Green otherwise
            holder.tvDueStatus.setTextColor(Color.parseColor("#16A34A"))
        }

        // A new listener is set on every bind and captures this row's item, so a recycled view
        // reports the entry it now shows.
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * notifyDataSetChanged rebinds every row without item animations, because no diff between the
     * lists is computed.
     */
    fun updateList(newList: List<TallyPartyModel>) {
        list = newList
        notifyDataSetChanged()
    }
}
