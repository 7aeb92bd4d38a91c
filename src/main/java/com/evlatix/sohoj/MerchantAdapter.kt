/*
 * Shows a fixed list of merchants in a RecyclerView, filling each row's name, address and discount
 * text and passing the tapped merchant to the click callback.
 */
package com.evlatix.sohoj

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class MerchantAdapter(
    private val list: List<MerchantModel>,
    private val onItemClick: (MerchantModel) -> Unit
) : RecyclerView.Adapter<MerchantAdapter.MerchantViewHolder>() {

    /**
     * Looks up the three text views once per inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    class MerchantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMerchantName: TextView = itemView.findViewById(R.id.tvMerchantName)
        val tvMerchantAddress: TextView = itemView.findViewById(R.id.tvMerchantAddress)
        val tvDiscount: TextView = itemView.findViewById(R.id.tvDiscount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantViewHolder {
        // Passing false leaves attaching the row to RecyclerView itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_merchant, parent, false)
        return MerchantViewHolder(view)
    }

    override fun onBindViewHolder(holder: MerchantViewHolder, position: Int) {
        val item = list[position]
        holder.tvMerchantName.text = item.name
        holder.tvMerchantAddress.text = item.address
        holder.tvDiscount.text = item.discount_range

        // The listener is set again on every bind so a recycled row reports the merchant it now
        // shows.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount() = list.size
}
