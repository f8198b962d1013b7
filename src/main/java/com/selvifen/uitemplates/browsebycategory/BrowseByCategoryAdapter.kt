/*
 * Shows BannerInfo items as category cards in a list. onCreateViewHolder inflates a row and
 * attaches BaseAdapter's shared click listener. onBindViewHolder fills in the title and image for
 * the item at that position.
 */
package com.selvifen.uitemplates.browsebycategory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemBrowseByCategoryTemplateBinding

/**
 * Category cards: the banner image (src) and its title.
 */
class BrowseByCategoryAdapter(private val mContext: Context) : BaseAdapter<BannerInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBrowseByCategoryTemplateBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // There is one listener per row, set at inflation and kept across rebinds.
        binding.root.setOnClickListener(mClickListener)
        return CategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val banner = mItems[position]
        (holder as CategoryHolder).mBinding.apply {
            tvBrowseCategoryPoint.text = banner.title
            // The shimmer is ended before the image load starts, so it never waits on the image,
            // whether the load succeeds or fails.
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, ivBrowseCategory, banner.src, null)
        }
    }

    inner class CategoryHolder(val mBinding: ItemBrowseByCategoryTemplateBinding) : RecyclerView.ViewHolder(mBinding.root)
}
