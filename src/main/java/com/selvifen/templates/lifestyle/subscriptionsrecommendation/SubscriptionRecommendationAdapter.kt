/*
 * Shows banner items as RecyclerView rows. Each row's card is inflated when the row is created,
 * and the adapter's click listener is attached to its root. On bind, the row gets the banner title
 * and loads the banner image. A shimmer placeholder runs until the image request ends: success
 * stops and hides it, while failure only stops it and logs the exception.
 */
package com.selvifen.templates.lifestyle.subscriptionsrecommendation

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
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemSubscriptionRecommendationBinding
import com.selvifen.utils.TraceUtils

class SubscriptionRecommendationAdapter<T>(val context: Context?) : BaseAdapter<T>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemSubscriptionRecommendationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // mClickListener is read when the row is created, so a listener set after rows exist does
        // not reach those rows.
        binding.root.setOnClickListener(mClickListener)
        // This log runs each time a row is created, not when a row is clicked.
        TraceUtils.logE("click", "click")
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemSubscriptionRecommendationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // Items that are not BannerInfo are skipped, so a recycled row keeps the previous
            // item's title and image.
            if (mItems[position] is BannerInfo) {
                val bannerData: BannerInfo = mItems[position] as BannerInfo
                binding.tvSubscriptionTitle.text = bannerData.title
                AppImageUtils().loadImageResource(
                    context,
                    binding.ivSubRecommendBanner,
                    bannerData.src.replace(" ", "%20"),
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {

                            if (e != null) {
                                TraceUtils.logException(e)
                            }
                            binding.shimmerView.stopShimmer()
                            // Returning false leaves the failure to Glide's default handling of
                            // the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {

                            binding.shimmerView.stopShimmer()
                            // Only success hides the shimmer; after a failure it stays visible but
                            // stopped.
                            binding.shimmerView.visibility = View.GONE
                            return false
                        }
                    }
                )
            }
        }
    }

    /**
     * The cast assumes every holder came from this adapter's onCreateViewHolder; a holder of
     * another type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SubscriptionRecommendationAdapter<T>.ViewHolder).bind(position)
    }

}
