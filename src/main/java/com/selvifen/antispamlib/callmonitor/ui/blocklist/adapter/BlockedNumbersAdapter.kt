/*
 * Binds a list of BlockedNumberItem rows into a RecyclerView and reports taps through the
 * onItemClick callback. submitList compares the current list with a new one using DiffUtil, swaps
 * the backing list, and then notifies only the positions that changed. Each view holder styles a
 * row one of two ways, depending on whether the item has a display name. Both branches set every
 * styled property, because a recycled holder still carries the previous row's styling.
 */
package com.selvifen.antispamlib.callmonitor.ui.blocklist.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.common.AppFonts
import com.selvifen.antispamlib.callmonitor.ui.blocklist.model.BlockedNumberItem
import com.selvifen.antispamlib.databinding.ItemBlockedNumberBinding

class BlockedNumbersAdapter(
    private val onItemClick: (BlockedNumberItem) -> Unit
) : RecyclerView.Adapter<BlockedNumbersAdapter.BlockedNumberViewHolder>() {

    /**
     * Replaced only in submitList. Callers should pass a new list rather than mutating one already
     * submitted, because the diff compares the old instance with the new one.
     */
    private var blockedNumbers: List<BlockedNumberItem> = emptyList()

    inner class BlockedNumberViewHolder(private val binding: ItemBlockedNumberBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Captured once from the inflated layout, so the named-contact branch can restore the
        // original color after a recycled holder was painted black.
        private val defaultPhoneNumberColors = binding.tvPhoneNumber.textColors

        fun bind(item: BlockedNumberItem) {
            with(binding) {


                // With a name, the row shows the name above the number, which uses a regular font
                // at 12sp and the default color. Without a name, the name is hidden and the number
                // uses a heavy font, black, at 14sp.
                if (item.displayName.isNotEmpty()) {
                    tvContactName.text = item.displayName
                    tvContactName.visibility = View.VISIBLE
                    tvPhoneNumber.text = item.formattedPhoneNumber
                    tvPhoneNumber.setTextColor(defaultPhoneNumberColors)
                    tvPhoneNumber.typeface =
                        AppFonts.getInstance(root.context).getTypeface(
                            root.context.resources.getInteger(
                                R.integer.noto_san_regular_sdk
                            )
                        )
                    // Dimensions come back in pixels, so the unit must be COMPLEX_UNIT_PX to avoid
                    // scaling them twice.
                    tvPhoneNumber.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        root.context.resources.getDimension(
                            R.dimen._12sp_as
                        )
                    )
                } else {
                    tvContactName.visibility = View.GONE
                    tvPhoneNumber.text = item.formattedPhoneNumber
                    tvPhoneNumber.typeface =
                        AppFonts.getInstance(root.context).getTypeface(
                            root.context.resources.getInteger(
                                R.integer.ooredoo_heavy_sdk
                            )
                        )
                    tvPhoneNumber.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.black1_sdk
                        )
                    )
                    tvPhoneNumber.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        root.context.resources.getDimension(
                            R.dimen._14sp_as
                        )
                    )
                }

                // Reassigned on every bind so a recycled holder reports the item it currently
                // shows.
                root.setOnClickListener {
                    onItemClick(item)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockedNumberViewHolder {
        val binding = ItemBlockedNumberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BlockedNumberViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BlockedNumberViewHolder, position: Int) {
        holder.bind(blockedNumbers[position])
    }

    override fun getItemCount(): Int = blockedNumbers.size

    fun submitList(newList: List<BlockedNumberItem>) {
        // The diff is computed on the calling thread and before the field is swapped, so the
        // callback still sees the old list.
        val diffCallback = BlockedNumberDiffCallback(blockedNumbers, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The list must be replaced before dispatch, because the notifications make RecyclerView
        // read getItemCount and bind positions from the new list.
        blockedNumbers = newList
        diffResult.dispatchUpdatesTo(this)
    }

    private class BlockedNumberDiffCallback(
        private val oldList: List<BlockedNumberItem>,
        private val newList: List<BlockedNumberItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows count as the same entry when their phoneNumber matches. For example, a number
            // whose displayName changed is reported as a change at that position, not as a removal
            // plus an insertion.
            return oldList[oldItemPosition].phoneNumber == newList[newItemPosition].phoneNumber
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on BlockedNumberItem's equals; when it returns false, the row is rebound.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
