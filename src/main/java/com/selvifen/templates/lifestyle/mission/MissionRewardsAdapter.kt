/*
 * Turns a list of Rewards into cards, each built and optionally resized once in
 * onCreateViewHolder. onBindViewHolder then hands its reward to the inner ViewHolder, which sets
 * title and subtitle and swaps the shimmer placeholder for the icon.
 */
package com.selvifen.templates.lifestyle.mission

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.Rewards
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.RewardsListItemLayoutBinding

/**
 * Mission reward cards: icon, title and subtitle of each reward. A card takes mWidth and mHeight
 * when they are set.
 */
class MissionRewardsAdapter(aContext: Context) : BaseAdapter<Rewards>() {
    private var mContext: Context = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RewardsListItemLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // Inflating against parent supplies layout params. Values of 0 or less leave the layout's
        // own size; for example, mHeight 0 keeps the XML height.
        if (mWidth > 0) {
            binding.root.layoutParams.width = mWidth
        }
        if (mHeight > 0) {
            binding.root.layoutParams.height = mHeight
        }
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only creates this ViewHolder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MissionRewardsAdapter.ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: RewardsListItemLayoutBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: Rewards) {
            mBinding.tvTitle.text = aItem.title
            mBinding.tvContent.text = aItem.subtitle
            // The placeholder is stopped and hidden on each bind, so a recycled card never shows
            // it again.
            mBinding.sflIcon.stopShimmer()
            mBinding.sflIcon.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, mBinding.imgGiftIcon, aItem.icon, null)
        }
    }
}
