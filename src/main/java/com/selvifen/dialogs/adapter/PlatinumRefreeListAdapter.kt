/*
 * Lists platinum referral referees in a fixed number of rows set by setMaxItemCount, not by the
 * size of the loaded list. onBindViewHolder gives real RefereeList entries to the first rows. It
 * binds the remaining rows with no item, which shows the clFriends placeholder. Referee numbers
 * are zero-prefixed by AppUtils and then masked by formatPhoneNumber before display.
 */
package com.selvifen.dialogs.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.modules.platinumreferral.model.RefereeList
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RefreeListAdapterItemBinding

class PlatinumRefreeListAdapter(aContext: Context) : BaseAdapter<RefereeList>() {

    /**
     * The only source of getItemCount: with 0 nothing is shown, and items beyond this count are
     * never displayed. setMaxItemCount does not notify, so it must be called before the list is
     * shown or be followed by a refresh.
     */
    private var maxItemCount = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = RefreeListAdapterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        itemBinding.root.setOnClickListener(mClickListener)
        return ViewHolder(itemBinding)
    }

    fun setMaxItemCount(count: Int) {
        maxItemCount = count
    }

    inner class ViewHolder(private val mBinding: RefreeListAdapterItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * A null aListItem selects the placeholder layout; for real items aPosition supplies the
         * row number.
         */
        fun bind(aListItem: RefereeList? = null, aPosition: Int) {
            mBinding.run {
                if (aListItem != null) {
                    clPhoneItem.visible()
                    clFriends.gone()
                    // One-based row number, so position 0 shows 1.
                    tvCount.text = "${aPosition + 1}"
                    // Cleared first so that a recycled row whose referee has a null refereeNumber
                    // does not keep the previous number.
                    tvPhoneNumber.text = ""
                    aListItem.refereeNumber?.let {
                        tvPhoneNumber.text = formatPhoneNumber(AppUtils.getMsisdnZeroAppended(it))
                    }
                    val status = aListItem.isActivated
                    ivCheck.apply {
                        setImageResource(if (status) R.drawable.check_mark else R.drawable.bg_outline_gray_16_radius)
                        // Background and tint are reset in the inactive branch too, because
                        // recycled rows may still carry the activated styling.
                        setBackgroundResource(if (status) com.selvifen.controls.R.drawable.bg_red_oval else 0)
                        if (status) {
                            imageTintList = ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context,
                                    R.color.white
                                )
                            )
                        } else {
                            imageTintList = null
                        }
                    }
                    tvStatus.text = aListItem.status
                    tvTimestamp.text = DateUtils().convertFormat(
                        aListItem.statusDate,
                        DateUtils.DATE_FORMAT_39,
                        DateUtils.DATE_FORMAT_40
                    )


                } else {
                    clPhoneItem.gone()
                    clFriends.visible()
                }
            }
        }
    }

    /**
     * Keeps the first and last four characters with exactly four asterisks between them, whatever
     * the length: "0123456789" becomes "0123****6789". At length 8 every digit stays visible
     * ("12345678" becomes "1234****5678"), and shorter strings are returned unchanged.
     */
    private fun formatPhoneNumber(phoneNumber: String): String {
        return if (phoneNumber.length >= 8) {
            val firstFour = phoneNumber.substring(0, 4)
            val lastFour = phoneNumber.substring(phoneNumber.length - 4)
            "$firstFour****$lastFour"
        } else {
            phoneNumber
        }
    }

    override fun getItemCount(): Int {
        return maxItemCount
    }

    /**
     * position + 1 > mItems.size means position >= mItems.size; with maxItemCount 5 and two
     * referees, rows 0 and 1 show data and rows 2 to 4 show the placeholder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Positions past the loaded referees show the empty placeholder row
        if (position + 1 > mItems.size) {
            (holder as ViewHolder).bind(aPosition = position)
        } else {
            (holder as ViewHolder).bind(mItems[position], aPosition = position)
        }

    }

}
