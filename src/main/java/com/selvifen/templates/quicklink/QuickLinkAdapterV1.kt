/*
 * Shows quick link icons in two modes. In pin mode, set through updatePinStatus with status "1",
 * each item with a page shows a pin icon, and a tap goes to the pinData callback. That callback
 * answers with the new pinned-id list, which redraws the icon. Otherwise taps go to
 * mClickListener, and items whose description is "pinned" show a fixed pin icon. Pin mode needs
 * the callback, so it stays off until updatePinStatus is called. layoutType is read only when
 * holders are created, so it must be set before the list is first laid out.
 */
package com.selvifen.templates.quicklink

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.selvifen.controls.CustomTextView
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemQuickLinkTemplateV1Binding
import com.ixranix.bimatri.databinding.ItemViewAllQuickLinkTemplateV1Binding

/**
 * Quick link icons. Layout type 2 uses the view-all row, any other value the home row. While the
 * pin status is "1", tapping an item with a page pins or unpins it through the pinData callback
 * instead of opening it.
 */
class QuickLinkAdapterV1(aContext: Context) : BaseAdapter<BannerInfo>() {
    private var mContext: Context = aContext
    var layoutType = 1

    /**
     * Kept as a string, whatever type is assigned, so it compares with BannerInfo.bannerGroupId.
     */
    var groupID: Any? = null
        set(value) {
            // Assigning the number 12 stores the string "12"; assigning null keeps null.
            field = value?.toString()
        }
    var mPinStatus = "0"
    private var mTextColor: Int? = null
    private var mModuleUniqueId = -1
    /**
     * The list passed in is held as is; bind checks bannerId membership in it to pick the initial
     * icon in pin mode.
     */
    private var mPinnedBannerIds: ArrayList<Int> = ArrayList()
    /**
     * Takes the tapped banner, the group id string, and a function that receives the updated
     * pinned-id list.
     */
    private var mPinData: ((BannerInfo, String, (ArrayList<Int>) -> Unit) -> Unit)? = null

    fun setTextColor(textColor: Int?) {
        mTextColor = textColor
    }

    fun setModuleUniqueID(moduleUniqueId: Int) {
        mModuleUniqueId = moduleUniqueId
    }

    fun setPinnedBannerIds(aPinnedBannerIds: ArrayList<Int>) {
        mPinnedBannerIds = aPinnedBannerIds
    }

    fun updatePinStatus(
        aPinStatus: String,
        aPinData: (BannerInfo, String, (ArrayList<Int>) -> Unit) -> Unit,
        aPinnedBannerIds: ArrayList<Int>
    ) {
        mPinStatus = aPinStatus
        mPinData = aPinData
        mPinnedBannerIds = aPinnedBannerIds
        // A full rebind is needed because each visible row's icon and click listener depend on the
        // pin status and the callback.
        notifyDataSetChanged()
    }

    /**
     * Removes the item with this banner id, if the list holds one.
     */
    fun updateUnpinnedItem(aUnPinnedBannerId: Int?) {
        // Only the first item with a matching bannerId is removed.
        val index = mItems.indexOfFirst { it.bannerId == aUnPinnedBannerId }
        if (index >= 0) {
            (mItems as ArrayList<BannerInfo>).removeAt(index)
            notifyItemRemoved(index)
            // Rebinds the rows after the removed one, whose positions moved down by one. With 6
            // items and index 2, the size becomes 5 and positions 2 to 4 are rebound.
            notifyItemRangeChanged(index, mItems.size - index)
        }
    }

    fun updatePinnedItem() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        // Changing layoutType later affects only holders created afterwards.
        val holder = if (layoutType == 2) {
            val binding = ItemViewAllQuickLinkTemplateV1Binding.inflate(inflater, parent, false)
            ViewHolder(binding.root, binding.ivIcon, binding.sflIcon, binding.ivPin, binding.tvTitle)
        } else {
            val binding = ItemQuickLinkTemplateV1Binding.inflate(inflater, parent, false)
            ViewHolder(binding.root, binding.ivIcon, binding.sflIcon, binding.ivPin, binding.tvTitle)
        }
        // A zero or negative size keeps the size from the inflated layout.
        if (mWidth > 0) {
            holder.itemView.layoutParams.width = mWidth
        }
        if (mHeight > 0) {
            holder.itemView.layoutParams.height = mHeight
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(
        aRoot: View,
        private val ivIcon: AppCompatImageView,
        private val sflIcon: ShimmerFrameLayout,
        private val ivPin: AppCompatImageView,
        private val tvTitle: CustomTextView
    ) : RecyclerView.ViewHolder(aRoot) {

        fun bind(aBannerInfo: BannerInfo) {
            tvTitle.text = aBannerInfo.title
            mTextColor?.let { tvTitle.setTextColor(it) }
            // A local copy lets the click lambda use a non-null callback, which a smart cast on
            // the mutable property would not allow.
            val pinData = mPinData
            // Pin mode needs all three: status "1", a non-empty page and a callback.
            if (mPinStatus == "1" && aBannerInfo.page.isNotEmpty() && pinData != null) {
                ivPin.visibility = View.VISIBLE
                // Shows the unpin drawable for an already pinned id and the pin drawable
                // otherwise.
                setPinIcon(mPinnedBannerIds.contains(aBannerInfo.bannerId))
                itemView.setOnClickListener {
                    // A null groupID is sent as ""; the icon refreshes only when the callback
                    // calls back with the new list.
                    pinData.invoke(aBannerInfo, groupID?.toString() ?: "") { pinnedItems ->
                        setPinIcon(pinnedItems.contains(aBannerInfo.bannerId))
                    }
                }
            } else if (aBannerInfo.description.equals("pinned", true)) {
                // Matches "pinned" in any letter case.
                ivPin.visibility = View.VISIBLE
                ivPin.setBackgroundResource(R.drawable.quick_link_pin)
                // The listener is set on every bind, so a recycled view doesn't keep a pin-mode
                // listener.
                itemView.setOnClickListener(mClickListener)
            } else {
                ivPin.visibility = View.GONE
                itemView.setOnClickListener(mClickListener)
            }
            // The placeholder is ended before the icon load starts; no load listener is passed.
            sflIcon.stopShimmer()
            sflIcon.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, ivIcon, aBannerInfo.src, null)
        }

        private fun setPinIcon(aPinned: Boolean) {
            ivPin.setBackgroundResource(if (aPinned) R.drawable.unpin else R.drawable.quick_link_pin)
        }
    }
}
