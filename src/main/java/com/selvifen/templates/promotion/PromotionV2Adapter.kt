/*
 * Builds the pages of a promotion pager. Each created view shares one click listener. Each bind
 * tags the view with its position, applies mWidth to the banner, and loads BannerInfo.src while a
 * shimmer placeholder runs. Either Glide callback then hides the shimmer. An item that is not a
 * BannerInfo, or has a null src, starts no shimmer and no image load.
 */
package com.selvifen.templates.promotion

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
import com.ixranix.bimatri.databinding.ItemPromotionTemplateBinding
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.viewmodels.SharedViewModel

/**
 * Banner pages of a promotion pager: each page shows the banner image ([BannerInfo.src]) at
 * mWidth. The page's view carries its position as tag, and a click goes to the listener set with
 * setOnClickListener.
 */
class PromotionV2Adapter<T>(
    private val mContext: Context,
    private val mSharedViewModel: SharedViewModel?,
    private val mScreenName: String?
) : BaseAdapter<T>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPromotionTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // One listener serves every page; the position tag set in bind is the only per-page value
        // carried on the view.
        binding.root.setOnClickListener(mClickListener)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PromotionV2Adapter<T>.BannerViewHolder).bind(mItems[position], position)
    }

    inner class BannerViewHolder(val binding: ItemPromotionTemplateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(aItem: T, aPosition: Int) {
            // The tag is rewritten on every bind, so a recycled view shows its current position: a
            // view first bound at position 0 and reused for position 3 carries 3.
            binding.root.tag = aPosition
            if (mWidth > 0) {
                // The layoutParams are assigned back rather than only mutated, so the view
                // requests a new layout with the changed width.
                binding.ivBanner.layoutParams = binding.ivBanner.layoutParams.apply { width = mWidth }
            }
            // This return comes before the shimmer is shown, so the page gets no placeholder and
            // no load request.
            val src = (aItem as? BannerInfo)?.src ?: return
            binding.sflBanner.visibility = View.VISIBLE
            binding.sflBanner.startShimmer()
            // Both callbacks return false, so Glide still delivers the drawable, or its error
            // handling, to the image view after the shimmer is hidden.
            AppImageUtils().loadImageResource(mContext, binding.ivBanner, src, object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    hideShimmer()
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    hideShimmer()
                    return false
                }
            })
        }

        private fun hideShimmer() {
            // The shimmer is both stopped and set to GONE, so the placeholder stops animating and
            // no longer takes up space.
            binding.sflBanner.stopShimmer()
            binding.sflBanner.visibility = View.GONE
        }
    }
}
