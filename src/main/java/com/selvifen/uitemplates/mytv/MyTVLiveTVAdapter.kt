/*
 * RecyclerView adapter that shows the NCItem entries in mItems as live TV tiles. Each holder's
 * root gets mClickListener when it is created, and onBindViewHolder passes the item to the
 * holder's bind, which hides the shimmer and loads aItem.tvImage into ivShort.
 */
package com.selvifen.uitemplates.mytv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.NCItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.MyTvLiveTvItemViewBinding

/**
 * Live TV channel tiles: each tile shows the channel's TV image.
 */
class MyTVLiveTVAdapter(aContext: Context) : BaseAdapter<NCItem>() {
    private var mContext: Context = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unlike the channel and shorts adapters, this one keeps the tile size from its layout,
        // because mWidth and mHeight are not applied here.
        val binding = MyTvLiveTvItemViewBinding.inflate(LayoutInflater.from(mContext), parent, false)
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyTVLiveTVAdapter.ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: MyTvLiveTvItemViewBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: NCItem) {
            mBinding.sflBanner.stopShimmer()
            mBinding.sflBanner.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, mBinding.ivShort, aItem.tvImage, null)
        }
    }
}
