/*
 * Shows reward products as fixed-size cards in a RecyclerView, each with a points label, a name
 * and a remotely loaded image. onCreateViewHolder sizes every card from the inherited mWidth and
 * mHeight plus a viewport-scaled image height, and attaches the shared click listener.
 * onBindViewHolder casts each item to Product and hands it to the inner ViewHolder, whose image
 * listener ends the loading shimmer.
 */
package com.selvifen.templates.hyperpersonalization.adapters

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
import com.selvifen.dataclass.Product
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.HpeRewardsBinding

class HPRewardAdapter(val mContext: Context) :
    com.selvifen.uitemplates.BaseAdapter<Product>() {
    /**
     * Image card height, computed once at construction by scaling 92 with getSizeByViewport for
     * this context, then reused for every card.
     */
    private var mImageHeight = JavaUtils().getSizeByViewport(92, mContext)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = HpeRewardsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Card size comes from the base adapter fields, replacing the inflated layout params so
        // every card gets the same dimensions.
        binding.root.layoutParams.width = mWidth
        binding.root.layoutParams.height = mHeight
        binding.cvAllVoucher.layoutParams.height = mImageHeight
        // All cards share the base adapter's single click listener, set once at creation rather
        // than on each bind.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position] as Product)
    }

    inner class ViewHolder(val binding: HpeRewardsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Product) {
            // Points are formatted by AppUtils and followed by the localized points word from
            // resources.
            binding.tvVoucherClaim.text =
                "${AppUtils.fetchDecimalFormatter(data.productPoints)} ${mContext.resources.getString(R.string.poin)}"
            binding.tvVoucherTitle.text = data.productName
            AppImageUtils().loadImageResource(
                mContext,
                binding.ivAllVoucher,
                data.imagePath,
                object : RequestListener<Drawable> {
                    // On failure the shimmer stops but stays visible; returning false lets Glide
                    // go on with its own failure handling for the target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (e != null) {
                            TraceUtils.logException(e)
                        }
                        binding.shimmerViewIcon.stopShimmer()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.shimmerViewIcon.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        return false
                    }
                })
        }
    }
}
