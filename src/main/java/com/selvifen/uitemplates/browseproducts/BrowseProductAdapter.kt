/*
 * Shows each BannerInfo as an image-only product card, and the title is not used. Each row is
 * created with the shared click listener. Binding ends the shimmer and loads src into the image
 * view.
 */
package com.selvifen.uitemplates.browseproducts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemBrowseProductTemplateBinding

/**
 * Product cards: one banner image (src) a card.
 */
class BrowseProductAdapter(private val mContext: Context) : BaseAdapter<BannerInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBrowseProductTemplateBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // The listener is set at inflation, so a recycled row keeps it.
        binding.root.setOnClickListener(mClickListener)
        return ProductHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductHolder).mBinding.apply {
            // The shimmer is stopped and hidden right away rather than when the load completes,
            // because no load listener is passed.
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, ivBrowseProduct, mItems[position].src, null)
        }
    }

    inner class ProductHolder(val mBinding: ItemBrowseProductTemplateBinding) : RecyclerView.ViewHolder(mBinding.root)
}
