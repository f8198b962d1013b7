/*
 * Renders each BannerInfo as a numbered step row with a title, an optional description, a 1-based
 * step number and an icon. The icon is loaded through AppImageUtils with a Glide listener that
 * drives a shimmer placeholder. Errors are handled in two ways: inflation errors are logged and
 * rethrown, while binding errors are logged and swallowed.
 */
package com.selvifen.templates.platinumreferral

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.ItemHowToStepBinding

class HowToStepsAdapter(aContext: Context) : BaseAdapter<BannerInfo>() {
     /**
      * Used only for image loading; inflation uses parent.context.
      */
     var mContext: Context = aContext

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ViewHolder {
        return try {
            val binding = ItemHowToStepBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        } catch (e: Exception) {
            TraceUtils.logException(e)
            // The error is rethrown because onCreateViewHolder must return a holder and has no
            // fallback to give.
            throw e
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // If the cast or the index fails, the error is logged and the row keeps whatever a
        // previous binding left in its recycled views.
        try {
            (holder as ViewHolder).bind(mItems[position])
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    inner class ViewHolder(val mBinding: ItemHowToStepBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(mBinding.root) {
        fun bind(infoData: BannerInfo) {
            mBinding.tvMgmCardTitle.text = infoData.title
            // Visibility is set in both branches because holders are recycled, and a row that once
            // showed a description must hide it for an empty one.
            if (infoData.description.isNotEmpty()) {
                mBinding.tvMgmCardDetails.text = infoData.description
                mBinding.tvMgmCardDetails.visibility = View.VISIBLE
            } else {
                mBinding.tvMgmCardDetails.visibility = View.GONE
            }
            
            // absoluteAdapterPosition is 0-based, so the item at position 2 shows "3".
            mBinding.tvCount.text = (absoluteAdapterPosition + 1).toString()
            
            val utils = AppImageUtils()
            // src is trimmed of surrounding whitespace before it is passed as the image source.
            utils.loadImageResource(
                mContext,
                mBinding.ivRewardIcon,
                infoData.src.trim().toString(),
                object :
                    com.bumptech.glide.request.RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: com.bumptech.glide.load.engine.GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // On failure the shimmer stops but stays visible, so the placeholder
                        // remains where the icon would be. Returning false lets Glide finish its
                        // normal failure handling.
                        mBinding.shimmerView.stopShimmer()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>?,
                        dataSource: com.bumptech.glide.load.DataSource?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // On success the placeholder is stopped and removed so the loaded icon
                        // shows. Returning false lets Glide set the drawable on the target.
                        mBinding.shimmerView.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        return false
                    }
                },
            )
        }
    }
}
