/*
 * Places a RecyclerView with a horizontal LinearLayoutManager and a PagerSnapHelper inside a
 * FrameLayout, so the banners scroll and settle one page at a time. setDataList swaps the list and
 * refreshes the whole adapter. The inner adapter creates one image view per page, loads the banner
 * src into it and passes taps to the listener set through setOnItemClickListener.
 */
package com.selvifen.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils

/**
 * Horizontal, page-snapping row of ad banners, one banner image (its src) a page. A tap on a page
 * is passed to the listener with the page's position and its BannerInfo.
 */
class CustomAdsOfferViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnChildItemClickListener {
        fun onChildItemClick(view: View, position: Int, customObject: Any?)
    }

    /**
     * setDataList assigns the caller's list as it is, and the adapter reads it on every bind and
     * count.
     */
    private var mItems: List<BannerInfo> = emptyList()
    /**
     * Stays null until a listener is set; until then, taps do nothing.
     */
    private var mItemClickListener: OnChildItemClickListener? = null
    private val mPager = RecyclerView(context)

    init {
        mPager.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(mPager)
        mPager.adapter = PageAdapter()
        // The pager's height follows its content, which is the height of the bound banner images.
        addView(mPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setDataList(aItems: List<BannerInfo>) {
        mItems = aItems
        mPager.adapter?.notifyDataSetChanged()
    }

    fun setOnItemClickListener(aListener: OnChildItemClickListener) {
        mItemClickListener = aListener
    }

    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = AppCompatImageView(parent.context)
            image.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )
            // With a wrap-content height, adjustViewBounds lets each image's height follow its
            // aspect ratio at full width.
            image.adjustViewBounds = true
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val banner = mItems[position]
            val image = holder.itemView as AppCompatImageView
            AppImageUtils().loadImageResource(image.context, image, banner.src, null)
            // The position is read at tap time, so it stays current if items moved after the bind.
            // It can be RecyclerView.NO_POSITION while the holder is detached.
            image.setOnClickListener { v ->
                mItemClickListener?.onChildItemClick(v, holder.bindingAdapterPosition, banner)
            }
        }

        override fun getItemCount(): Int = mItems.size
    }
}
