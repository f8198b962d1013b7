/*
 * Binds WelcomeRewards to grid cells that show the month, the day count and an icon. Cell sizes
 * come from BaseAdapter's mWidth and mHeight when each cell is inflated. Icon loading runs through
 * ImageLoadCallback, which ends the cell's shimmer when the load settles.
 */
package com.selvifen.templates.welcomerewards.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.datamodels.WelcomeRewards
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.templates.welcomerewards.ImageLoadCallback
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.databinding.ItemWelcomeRewardsJoinedBinding

/**
 * Month cells of the welcome rewards grid. A tap reports the cell's position and reward to the
 * listener set with setOnItemClickListener.
 */
class WelcomeRewardsJoinedAdapter(aContext: Context) : BaseAdapter<WelcomeRewards>() {
    private var mContext: Context = aContext
    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(aListener: OnItemClickListener) {
        mOnItemClickListener = aListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemWelcomeRewardsJoinedBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // A size of zero or less keeps the dimension from the layout XML. mHeight sizes only the
        // icon, not the whole cell.
        if (mWidth > 0) {
            binding.root.layoutParams.width = mWidth
        }
        if (mHeight > 0) {
            binding.ivJoinIcon.layoutParams.height = mHeight
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: ItemWelcomeRewardsJoinedBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aReward: WelcomeRewards) {
            mBinding.tvTitle.text = aReward.month ?: ""
            mBinding.tvDesc.text = aReward.daysCount?.toString() ?: ""
            // With a null or blank icon, the shimmer is stopped and hidden here. Otherwise
            // ImageLoadCallback stops it when the load ends.
            if (aReward.icon.isNullOrBlank()) {
                mBinding.sfivJoinIcon.stopShimmer()
                mBinding.sfivJoinIcon.visibility = View.GONE
            } else {
                AppImageUtils().loadImageResource(
                    mContext,
                    mBinding.ivJoinIcon,
                    aReward.icon,
                    ImageLoadCallback(mBinding.sfivJoinIcon)
                )
            }
            // The position is read when the tap happens, not at bind time, so it follows later
            // moves of the item. The tap does nothing until a listener is set.
            mBinding.root.setOnClickListener { view ->
                mOnItemClickListener?.onItemClick(view, absoluteAdapterPosition, aReward)
            }
        }
    }
}
