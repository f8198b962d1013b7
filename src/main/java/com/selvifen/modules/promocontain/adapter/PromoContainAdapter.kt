/*
 * onCreateViewHolder inflates one card binding, and onBindViewHolder binds the item at that
 * position from BaseAdapter's mItems. Each bind sizes the card from mWidth, mHeight and mMargin.
 * It then shows a shimmer until Glide reports the image loaded or failed, and sets the click that
 * forwards the banner.
 */
package com.selvifen.modules.promocontain.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixranix.bimatri.databinding.ItemPromoContainCardsBinding
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener

/**
 * Promo cards: each card shows the banner image ([BannerInfo.src]) at mWidth by mHeight, spaced
 * by the margin of [setMargin]. A click hands the card's BannerInfo to [onItemClickListener].
 */
class PromoContainAdapter(private val mContext: Context) : BaseAdapter<BannerInfo>() {

    /**
     * When null, clicks on cards do nothing.
     */
    var onItemClickListener: OnItemClickListener? = null
    /**
     * Zero by default, giving no margin. A change reaches only cards bound afterwards.
     */
    private var mMargin = 0

    /** The space on each side of a card. */
    fun setMargin(aMargin: Int) {
        mMargin = aMargin
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPromoContainCardsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromoViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder creates only PromoViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PromoViewHolder).bind(mItems[position], position)
    }

    inner class PromoViewHolder(val binding: ItemPromoContainCardsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(aBanner: BannerInfo, aPosition: Int) {
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                if (mWidth > 0) lp.width = mWidth
                // A size of 0 or less keeps the layout's own size. Example: mWidth 300 and mHeight
                // 0 give width 300 and the XML height.
                if (mHeight > 0) lp.height = mHeight
                // The same margin is set on all four sides, so two adjacent cards are 2 × mMargin
                // apart.
                lp.setMargins(mMargin, mMargin, mMargin, mMargin)
                binding.root.layoutParams = lp
            }
            // The shimmer restarts on every bind, as holders are reused for other banners.
            binding.shimmer.visibility = View.VISIBLE
            binding.shimmer.startShimmer()
            AppImageUtils().loadImageResource(mContext, binding.ivPromo, aBanner.src, object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    hideShimmer()
                    // Returning false lets Glide carry on with its own handling of the target.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    hideShimmer()
                    return false
                }
            })
            // The position captured is the one at bind time, and the banner's accessControl goes
            // along with it.
            binding.root.setOnClickListener { view ->
                onItemClickListener?.onItemClick(view, aPosition, aBanner, aBanner.accessControl)
            }
        }

        /**
         * Both Glide callbacks end the loading state through this.
         */
        private fun hideShimmer() {
            binding.shimmer.stopShimmer()
            binding.shimmer.visibility = View.GONE
        }
    }
}
