/*
 * Binds BannerInfo items to rows. onCreateViewHolder sizes each row and attaches the listener held
 * in mClickListener, and onBindViewHolder hands the item at that position to ViewHolder.bind,
 * which passes title and image to setRow.
 */
package com.selvifen.templates.personalise

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixranix.bimatri.databinding.ItemPersonaliseBinding
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter

/**
 * Rows of ItemPersonaliseBinding: each row shows its item's image and title, and a tap goes to the listener set with
 * setOnClickListener. A row takes mWidth and mHeight when they are set.
 */
class PersonaliseAdapter(aContext: Context) : BaseAdapter<BannerInfo>() {
    private var mContext: Context = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPersonaliseBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // Values of 0 or less keep the layout's own width and height; size is applied only when a
        // holder is created.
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
        (holder as ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: ItemPersonaliseBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: BannerInfo) {
            // The parameter is already typed BannerInfo, so this branch is taken for every item.
            when (aItem) {
                is BannerInfo -> setRow(aItem.title, aItem.src)
            }
        }

        private fun setRow(aTitle: String?, aImage: String?) {
            // The title is shown in tvPrice; null becomes empty text, so a recycled row never
            // keeps the previous title.
            mBinding.tvPrice.text = aTitle ?: ""
            // The shimmer is stopped and hidden on every bind, before the image load starts.
            mBinding.shimmerView.stopShimmer()
            mBinding.shimmerView.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, mBinding.ivPersonalise, aImage, null)
        }
    }
}
