/*
 * Renders a replaceable list of offers in a RecyclerView, where each row shows title, price and
 * validity plus an icon picked from the offer type. Cashback and income labels appear only when
 * those amounts are present and not "0". Tapping a row hands that offer to the click callback, and
 * updateList swaps in new data and redraws every row.
 */
package com.evlatix.sohoj

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class OffersAdapter(
    private var offersList: List<OfferModel>,
    private val onOfferClick: (OfferModel) -> Unit
) : RecyclerView.Adapter<OffersAdapter.OfferViewHolder>() {

    class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivOfferIcon: ImageView = itemView.findViewById(R.id.ivOfferIcon)
        val tvTitle: TextView = itemView.findViewById(R.id.tvOfferTitle)
        val tvValidity: TextView = itemView.findViewById(R.id.tvValidity)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val tvCashback: TextView = itemView.findViewById(R.id.tvCashback)
        val tvIncome: TextView = itemView.findViewById(R.id.tvIncome)
    }

    /**
     * Replaces the whole list and rebinds every row, since no per-item change is worked out.
     */
    fun updateList(newList: List<OfferModel>) {
        this.offersList = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_offer, parent, false)
        return OfferViewHolder(view)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = offersList[position]

        holder.tvTitle.text = offer.title
        holder.tvPrice.text = "৳ ${offer.price}"
        holder.tvValidity.text = "Validity: ${offer.validity}"

        // Unlisted types, including the default "All", fall back to the limitless icon; "Minute"
        // and "Call Rate" share one icon.
        when(offer.type) {
            "Minute" -> holder.ivOfferIcon.setImageResource(R.drawable.call)
            "Daily" -> holder.ivOfferIcon.setImageResource(R.drawable.daily)
            "Internet" -> holder.ivOfferIcon.setImageResource(R.drawable.internet)
            "Call Rate" -> holder.ivOfferIcon.setImageResource(R.drawable.call)
            "Entertainment" -> holder.ivOfferIcon.setImageResource(R.drawable.entertainment)
            "Bundle" -> holder.ivOfferIcon.setImageResource(R.drawable.bundle)
            else -> holder.ivOfferIcon.setImageResource(R.drawable.limitless)
        }

        // কমিশন লজিক
        if (!offer.cashback.isNullOrEmpty() && offer.cashback != "0") {
            // Visibility is set in both branches because a recycled row may still show the
            // previous offer's label; e.g. cashback "5" shows "Cashback ৳5", while null, "" or "0"
            // hides it.
            holder.tvCashback.visibility = View.VISIBLE
            holder.tvCashback.text = "Cashback ৳${offer.cashback}"
        } else { holder.tvCashback.visibility = View.GONE }

        // Same rule as cashback: only a non-empty income other than "0" is shown.
        if (!offer.income.isNullOrEmpty() && offer.income != "0") {
            holder.tvIncome.visibility = View.VISIBLE
            holder.tvIncome.text = "Income ৳${offer.income}"
        } else { holder.tvIncome.visibility = View.GONE }

        holder.itemView.setOnClickListener { onOfferClick(offer) }
    }

    override fun getItemCount() = offersList.size
}
