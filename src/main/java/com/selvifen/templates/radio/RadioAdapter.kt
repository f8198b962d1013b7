/*
 * Radio cards get their size overrides and the shared click listener once, when the view is
 * created. Each bind only ends the placeholder shimmer and starts loading the item's image. A card
 * therefore shows no title.
 */
package com.selvifen.templates.radio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.NCItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.ItemRowRadioBinding

/**
 * Radio cards for RadioTemplate and the radio listing: each card shows the station image. A card
 * takes mWidth and mHeight when they are set.
 */
class RadioAdapter(aContext: Context) : BaseAdapter<NCItem>() {
    private var mContext: Context = aContext
    var isFromListing = false

    fun setIsFromListing(aIsFromListing: Boolean) {
        isFromListing = aIsFromListing
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRowRadioBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // A zero or negative width or height keeps the size from the inflated layout.
        if (mWidth > 0) {
            binding.root.layoutParams.width = mWidth
        }
        if (mHeight > 0) {
            binding.root.layoutParams.height = mHeight
        }
        // The listener is attached once per created view, not on each bind, so recycled cards keep
        // it.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RadioAdapter.ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: ItemRowRadioBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: NCItem) {
            // The shimmer is hidden before the load starts and not shown again; no load listener
            // is passed, so the card doesn't react when the image arrives or fails.
            mBinding.shimmerView.stopShimmer()
            mBinding.shimmerView.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, mBinding.ivImage, aItem.image, null)
        }
    }
}
