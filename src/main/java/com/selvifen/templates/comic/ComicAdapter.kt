/*
 * Shows comic cards from BaseAdapter's mItems. Sizing and the shared tap listener are fixed when a
 * card is created, and binding only fills the text and the cover.
 */
package com.selvifen.templates.comic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.dataclass.NCItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.ItemRowComicBinding

/**
 * Comic cards sized from mWidth and mHeight, each with its cover image, title and name.
 */
class ComicAdapter(aContext: Context) : BaseAdapter<NCItem>() {
    private val mContext: Context = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflation uses the parent's context, while image loads use mContext.
        val binding = ItemRowComicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Both sizes go on cardView rather than the root, and only mWidth decides whether they are
        // applied.
        if (mWidth > 0) {
            binding.cardView.layoutParams.width = mWidth
            binding.cardView.layoutParams.height = mHeight
        }
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: ItemRowComicBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bind(aItem: NCItem) {
            // A null title or name shows as empty text, so a reused card never keeps the previous
            // item's text.
            mBinding.tvTitle.text = aItem.title ?: ""
            mBinding.tvDescription.text = aItem.name ?: ""
            mBinding.shimmerView.stopShimmer()
            mBinding.shimmerView.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, mBinding.ivBanner, aItem.image, null)
        }
    }
}
