/*
 * Shows a list of audio series covers as RecyclerView rows. BaseAdapter supplies mItems, mWidth,
 * mHeight and mClickListener. Each row's size and tap listener are fixed once in
 * onCreateViewHolder, and onBindViewHolder then only swaps the cover image.
 */
package com.selvifen.templates.audioseries

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.NCItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.ItemRowAudioSeriesBinding

/**
 * Audio series cards for AudioSeriesTemplate: each card shows the series cover. A card takes
 * mWidth and mHeight when they are set.
 */
class AudioSeriesAdapter(aContext: Context) : BaseAdapter<NCItem>() {
    private var mContext: Context = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRowAudioSeriesBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // Width and height are checked separately, so a zero or negative value keeps the layout's
        // own size for that side only.
        if (mWidth > 0) {
            binding.root.layoutParams.width = mWidth
        }
        if (mHeight > 0) {
            binding.root.layoutParams.height = mHeight
        }
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AudioSeriesAdapter.ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: ItemRowAudioSeriesBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: NCItem) {
            // The placeholder is hidden before the load starts rather than on completion, since no
            // callback is passed.
            mBinding.sflAudio.stopShimmer()
            mBinding.sflAudio.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, mBinding.ivImage, aItem.image, null)
        }
    }
}
