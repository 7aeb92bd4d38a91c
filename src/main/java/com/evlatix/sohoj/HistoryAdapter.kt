/*
 * Binds a list of transaction records to item_history rows in a RecyclerView. onCreateViewHolder
 * inflates a row and its holder looks the views up once. onBindViewHolder then formats the
 * timestamp, chooses a title, signed amount, icon and tint from the record's type and operator,
 * and colours the status badge. The colours and date formats are built once per adapter and shared
 * by every bind. Rows are recycled, so each bind resets every view it touches for all types, and
 * updateList swaps the list and redraws everything.
 */
package com.evlatix.sohoj

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Keeps a reference to the given list and reads it directly for counts and binding; only
 * updateList replaces it.
 */
class HistoryAdapter(private var list: List<HistoryModel>) :
    RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    /**
     * Turns a 24-hour created_at into day, short month, year and 12-hour time with an AM/PM
     * marker; both formats use the device locale, so month names and markers follow it.
     */
    private val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val outputFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())

    /**
     * Amount colours: colorReceive for incoming types, colorSend for outgoing ones, colorRecharge
     * for RECHARGE and any unknown type.
     */
    private val colorReceive = Color.parseColor("#10B981")
    private val colorSend = Color.parseColor("#EF4444")
    private val colorRecharge = Color.parseColor("#0F172A")
    private val colorDefaultIcon = Color.parseColor("#2563EB") // ডিফল্ট আইকন
    
    // স্ট্যাটাসের কালার
    private val colorSuccessText = Color.parseColor("#10B981")
    private val colorSuccessBg = Color.parseColor("#D1FAE5")
    
    private val colorFailedText = Color.parseColor("#EF4444")
    private val colorFailedBg = Color.parseColor("#FEE2E2")
    
    private val colorPendingText = Color.parseColor("#F59E0B")
    private val colorPendingBg = Color.parseColor("#FEF3C7")

    /**
     * Swaps in the whole list and asks the RecyclerView to rebind every row, since no per-item
     * change is worked out.
     */
    fun updateList(newList: List<HistoryModel>) {
        list = newList
        notifyDataSetChanged()
    }

    /**
     * Looks each child view up once per inflated row, so later binds reuse the references.
     */
    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardIconBg: MaterialCardView = itemView.findViewById(R.id.cardIconBg)
        val ivHistoryIcon: ImageView = itemView.findViewById(R.id.ivHistoryIcon)
        val tvTypeTitle: TextView = itemView.findViewById(R.id.tvTypeTitle)
        val tvReceiver: TextView = itemView.findViewById(R.id.tvReceiver)
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val tvTrxId: TextView = itemView.findViewById(R.id.tvTrxId)
        val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val cardStatus: MaterialCardView = itemView.findViewById(R.id.cardStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
        return HistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // The RecyclerView passes only positions below getItemCount, so this stays inside list.
        val item = list[position]

        // 1. ডেটের ফরম্যাটিং
        val formattedDate = try {
            // If parsing throws or yields no date, the raw created_at is shown unchanged and the
            // bind still completes.
            val date = inputFormat.parse(item.created_at)
            date?.let { outputFormat.format(it) } ?: item.created_at
        } catch (e: Exception) {
            item.created_at
        }
        holder.tvDate.text = formattedDate

        // Set before the type dispatch so every row starts with the plain value; only FF_TOPUP
        // adds a prefix, and a recycled row loses it here.
        holder.tvReceiver.text = item.receiver_mobile

        // যদি TrxId থাকে, তাহলে সেটি দেখাবে, নয়তো লুকিয়ে রাখবে
        if (!item.trx_id.isNullOrEmpty()) {
            holder.tvTrxId.visibility = View.VISIBLE
            holder.tvTrxId.text = "TrxID: ${item.trx_id}"
        } else {
            // GONE rather than INVISIBLE, so a null or empty trx_id leaves no blank line in the
            // row.
            holder.tvTrxId.visibility = View.GONE
        }

        // 2. আইকনের কালার ফিল্টার রিসেট
        holder.ivHistoryIcon.setColorFilter(null)

        // 3. কন্ডিশন এবং টাইপ অনুযায়ী আপডেট
        when {
            // Types match case-insensitively and the first matching branch wins. The sign comes
            // only from the type: an amount of 50 shows as "- ৳ 50" for TRANSFER and "+ ৳ 50" for
            // RECEIVED, with the amount string shown as stored.
            item.type.equals("RECHARGE", ignoreCase = true) -> {
                holder.tvTypeTitle.text = "Mobile Recharge"
                holder.tvAmount.text = "৳ ${item.amount}"
                holder.tvAmount.setTextColor(colorRecharge)

                when {
                    // A listed operator code gets its own untinted logo; a null or unlisted
                    // operator gets the generic call icon with the default tint.
                    item.operator.equals("GP", ignoreCase = true) -> holder.ivHistoryIcon.setImageResource(R.drawable.grameenphone)
                    item.operator.equals("BL", ignoreCase = true) -> holder.ivHistoryIcon.setImageResource(R.drawable.banglalink)
                    item.operator.equals("ROBI", ignoreCase = true) -> holder.ivHistoryIcon.setImageResource(R.drawable.robi)
                    item.operator.equals("AIRTEL", ignoreCase = true) -> holder.ivHistoryIcon.setImageResource(R.drawable.airtel)
                    item.operator.equals("TELETALK", ignoreCase = true) -> holder.ivHistoryIcon.setImageResource(R.drawable.teletalk)
                    else -> {
                        holder.ivHistoryIcon.setImageResource(android.R.drawable.ic_menu_call)
                        holder.ivHistoryIcon.setColorFilter(colorDefaultIcon)
                    }
                }
            }

            item.type.equals("CASH_OUT", ignoreCase = true) -> {
                holder.tvTypeTitle.text = "Cash Out"
                holder.tvAmount.text = "- ৳ ${item.amount}"
                holder.tvAmount.setTextColor(colorSend)

                when {
                    // Cash-out providers follow the same pattern: a listed name gets its logo, and
                    // anything else gets the generic send icon with the default tint.
                    item.operator.equals("bKash", ignoreCase = true) -> holder.ivHistoryIcon.setImageResource(R.drawable.bkash)
                    item.operator.equals("Nagad", ignoreCase = true) -> holder.ivHistoryIcon.setImageResource(R.drawable.nagad)
                    item.operator.equals("Rocket", ignoreCase = true) -> holder.ivHistoryIcon.setImageResource(R.drawable.rocket)
                    item.operator.equals("Upay", ignoreCase = true) -> holder.ivHistoryIcon.setImageResource(R.drawable.upay)
                    else -> {
                        holder.ivHistoryIcon.setImageResource(android.R.drawable.ic_menu_send)
                        holder.ivHistoryIcon.setColorFilter(colorDefaultIcon)
                    }
                }
            }

            item.type.equals("TRANSFER", ignoreCase = true) -> {
                holder.tvTypeTitle.text = "Send Money"
                holder.tvAmount.text = "- ৳ ${item.amount}"
                holder.tvAmount.setTextColor(colorSend)
                holder.ivHistoryIcon.setImageResource(android.R.drawable.ic_menu_send)
                holder.ivHistoryIcon.setColorFilter(colorSend)
            }

            item.type.equals("RECEIVED", ignoreCase = true) -> {
                holder.tvTypeTitle.text = "Received Money"
                holder.tvAmount.text = "+ ৳ ${item.amount}"
                holder.tvAmount.setTextColor(colorReceive)
                holder.ivHistoryIcon.setImageResource(android.R.drawable.ic_menu_revert)
                holder.ivHistoryIcon.setColorFilter(colorReceive)
            }

            item.type.equals("NFC_PAYMENT", ignoreCase = true) -> {
                holder.tvTypeTitle.text = "NFC Payment Sent"
                holder.tvAmount.text = "- ৳ ${item.amount}"
                holder.tvAmount.setTextColor(colorSend)
                holder.ivHistoryIcon.setImageResource(R.drawable.nfc)
                holder.ivHistoryIcon.setColorFilter(colorSend)
            }

            item.type.equals("NFC_RECEIVED", ignoreCase = true) -> {
                holder.tvTypeTitle.text = "NFC Payment Received"
                holder.tvAmount.text = "+ ৳ ${item.amount}"
                holder.tvAmount.setTextColor(colorReceive)
                holder.ivHistoryIcon.setImageResource(R.drawable.nfc)
                holder.ivHistoryIcon.setColorFilter(colorReceive)
            }

            item.type.equals("FF_TOPUP", ignoreCase = true) -> {
                holder.tvTypeTitle.text = "Free Fire TopUp"
                // Shows receiver_mobile as the ID after the "FF ID:" label.
                holder.tvReceiver.text = "FF ID: ${item.receiver_mobile}"
                holder.tvAmount.text = "- ৳ ${item.amount}"
                holder.tvAmount.setTextColor(colorSend)
                holder.ivHistoryIcon.setImageResource(R.drawable.diamond)
                holder.ivHistoryIcon.setColorFilter(null)
            }

            // Any other type shows its own name, so a recycled row keeps nothing of its last item.
            else -> {
                holder.tvTypeTitle.text = item.type
                holder.tvAmount.text = "৳ ${item.amount}"
                holder.tvAmount.setTextColor(colorRecharge)
                holder.ivHistoryIcon.setImageResource(android.R.drawable.ic_menu_info_details)
                holder.ivHistoryIcon.setColorFilter(colorDefaultIcon)
            }
        }

        // 4. স্ট্যাটাস কালার এবং টেক্সট সেট করা
        holder.tvStatus.text = item.status.uppercase()
        // The status text is upper-cased for display, so "success" becomes "SUCCESS". Only
        // "success" and "failed" (in any case) get their own colours; any other value, including
        // an empty one, gets the pending colours.
        if (item.status.equals("success", ignoreCase = true)) {
            holder.tvStatus.setTextColor(colorSuccessText)
            holder.cardStatus.setCardBackgroundColor(colorSuccessBg)
        } else if (item.status.equals("failed", ignoreCase = true)) {
            holder.tvStatus.setTextColor(colorFailedText)
            holder.cardStatus.setCardBackgroundColor(colorFailedBg)
        } else {
            holder.tvStatus.setTextColor(colorPendingText)
            holder.cardStatus.setCardBackgroundColor(colorPendingBg)
        }
    }

    /**
     * Counts the current list, so it follows updateList, and an empty list shows no rows.
     */
    override fun getItemCount(): Int = list.size
}
