/*
 * Binds a given list of diamond packs to RecyclerView rows inflated from the pack item layout.
 * Each bind sets the row's texts and a fresh click listener, and the item count is read from that
 * same list.
 */
package com.evlatix.sohoj

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlatix.sohoj.databinding.ItemDiamondPackBinding

/**
 * Each row shows the pack name and price. onClick receives the tapped DiamondPackModel as it is.
 */
class DiamondPackAdapter(
    private val packs: List<DiamondPackModel>,
    private val onClick: (DiamondPackModel) -> Unit
) : RecyclerView.Adapter<DiamondPackAdapter.PackViewHolder>() {

    class PackViewHolder(val binding: ItemDiamondPackBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackViewHolder {
        return PackViewHolder(ItemDiamondPackBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: PackViewHolder, position: Int) {
        val pack = packs[position]
        holder.binding.tvPackName.text = pack.name
        holder.binding.tvPackPrice.text = "৳ ${pack.price}"
        // The listener captures this position's pack, so a recycled row always reports the pack it
        // currently shows, not one it showed earlier.
        holder.itemView.setOnClickListener { onClick(pack) }
    }

    override fun getItemCount() = packs.size
}
