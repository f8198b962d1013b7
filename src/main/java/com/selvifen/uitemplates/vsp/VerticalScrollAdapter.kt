/*
 * Builds the full-page rows of a vertical pager from NCItem values. onCreateViewHolder inflates a
 * row, stretches it to fill the parent and gives it the click listener inherited from BaseAdapter.
 * onBindViewHolder takes the item at that position from the inherited mItems and sets the row's
 * title text and background image.
 */
package com.selvifen.uitemplates.vsp

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.NCItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.RowVerticalPageLayoutBinding

/**
 * Full-page rows of the vertical scroll page: the item's image as background and its title.
 */
class VerticalScrollAdapter(private val mContext: Context) : BaseAdapter<NCItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated against parent but not attached to it, because RecyclerView adds the
        // view itself.
        val binding = RowVerticalPageLayoutBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // Pages of a ViewPager2 must fill it.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Every row shares the same listener, and the clicked row is the view that reaches it.
        binding.root.setOnClickListener(mClickListener)
        return PageHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems[position]
        (holder as PageHolder).mBinding.apply {
            // A null title becomes empty text, so a recycled row never keeps the title of the item
            // it showed before.
            tvTittle.text = item.title ?: ""
            AppImageUtils().loadImageResource(mContext, ivBg, item.image, null)
        }
    }

    /**
     * The holder only exposes the binding, which onBindViewHolder reaches by casting the holder.
     */
    inner class PageHolder(val mBinding: RowVerticalPageLayoutBinding) : RecyclerView.ViewHolder(mBinding.root)
}
