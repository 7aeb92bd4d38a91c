/*
 * Shows billers as RecyclerView rows with name, category and a logo picked from the service type,
 * and passes the tapped BillerModel back through onItemClick. The list can be swapped at any time
 * through updateList, which redraws every row.
 */
package com.evlatix.sohoj

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class BillerAdapter(
    private var list: List<BillerModel>,
    private val onItemClick: (BillerModel) -> Unit
) : RecyclerView.Adapter<BillerAdapter.BillerViewHolder>() {

    /**
     * Stores the caller's list reference as it is and refreshes every row, because there is no
     * diffing. An empty list shows no rows.
     */
    fun updateList(newList: List<BillerModel>) { 
        list = newList
        notifyDataSetChanged() 
    }

    class BillerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivLogo: ImageView = itemView.findViewById(R.id.ivBillerLogo)
        val tvBillerName: TextView = itemView.findViewById(R.id.tvBillerName)
        val tvCategoryType: TextView = itemView.findViewById(R.id.tvCategoryType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_biller, parent, false)
        return BillerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BillerViewHolder, position: Int) {
        val item = list[position]
        holder.tvBillerName.text = item.biller_name
        holder.tvCategoryType.text = item.category_type
        
        // Pick the logo by service type
        if (item.service_type == "Electricity") {
            holder.ivLogo.setImageResource(R.drawable.electricity)
        } else if (item.service_type == "Gas") {
            holder.ivLogo.setImageResource(R.drawable.gas)
        } else {
            // Holders are recycled, so the logo is cleared here. Otherwise a row of another type
            // would keep the previous row's image.
            holder.ivLogo.setImageDrawable(null)
        }

        // The listener is set again on each bind so that it captures this position's item and not
        // a recycled one.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount() = list.size
}
