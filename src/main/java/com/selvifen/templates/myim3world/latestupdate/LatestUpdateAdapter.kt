/*
 * Turns a list of BannerInfo into RecyclerView rows. onCreateViewHolder inflates one row, applies
 * the adapter's size overrides and attaches the shared click listener, and onBindViewHolder hands
 * the item at that position to ViewHolder.bind. Size and listener are applied only when a holder
 * is created, so later changes to mWidth, mHeight or mClickListener reach only rows created
 * afterward.
 */
package com.selvifen.templates.myim3world.latestupdate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemRowRectTemplateBinding

/**
 * Latest update cards for LatestUpdateTemplate: each banner shows its image and title. Spaces in
 * the image source are percent-encoded before loading.
 */
class LatestUpdateAdapter(aContext: Context) : BaseAdapter<BannerInfo>() {
    private var mContext: Context = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRowRectTemplateBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // A size of 0 or less keeps the width and height from the row layout; mWidth 300, for
        // example, makes every row 300 px wide.
        if (mWidth > 0) {
            binding.root.layoutParams.width = mWidth
        }
        if (mHeight > 0) {
            binding.root.layoutParams.height = mHeight
        }
        // One listener instance serves every row, and it receives the tapped row's root view
        // rather than the item.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LatestUpdateAdapter.ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: ItemRowRectTemplateBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: BannerInfo) {
            mBinding.tvTitle.text = aItem.title
            // The shimmer placeholder is stopped and hidden on every bind, so a recycled row never
            // shows it again.
            mBinding.shimmerView.stopShimmer()
            mBinding.shimmerView.visibility = View.GONE
            // Each single space is replaced, so "a b.png" becomes "a%20b.png"; all other
            // characters pass unchanged.
            AppImageUtils().loadImageResource(
                mContext, mBinding.ivReactSquare, aItem.src.replace(" ".toRegex(), "%20"), null
            )
        }
    }
}
