/*
 * Shows a list of items of any type as image rows, though only BannerInfo items are drawn.
 * onCreateViewHolder sizes each row once, and onBindViewHolder fills it through the inner
 * ViewHolder.
 */
package com.selvifen.templates.help.otherhelp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemOtherHelpTemplateBinding

/**
 * Rows of ItemOtherHelpTemplateBinding: each row shows its item's image, and a tap goes to the listener set with
 * setOnClickListener. A row takes mWidth and mHeight when they are set.
 */
class OtherHelpAdapter<T>(aContext: Context) : BaseAdapter<T>() {
    private var mContext: Context = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOtherHelpTemplateBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // Inflating against parent gives the root layout params, so they can be changed here. A
        // size of 0 or less keeps the layout's own size; for example, mWidth 0 leaves the XML
        // width.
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
        (holder as OtherHelpAdapter<T>.ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: ItemOtherHelpTemplateBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: T) {
            // An item of any other type leaves the row as it was, which for a recycled row is the
            // content of an earlier item.
            when (aItem) {
                is BannerInfo -> setRow(aItem.title, aItem.src)
            }
        }

        private fun setRow(aTitle: String?, aImage: String?) {
            // The placeholder shimmer is stopped and hidden on every bind, before the image is
            // requested.
            mBinding.shimmerViewIcon.stopShimmer()
            mBinding.shimmerViewIcon.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, mBinding.ivImage, aImage, null)
        }
    }
}
