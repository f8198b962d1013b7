/*
 * Turns a list of BannerInfo into tappable rows. The RecyclerView asks onCreateViewHolder for each
 * row view, and onBindViewHolder fills it from the inherited mItems through the inner ViewHolder,
 * which writes the banner's title and image into the row.
 */
package com.selvifen.templates.help.feature

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemHelpFeaturesBinding

/**
 * Help feature rows: icon and title of each banner.
 */
class HelpFeatureAdapter(aContext: Context) : BaseAdapter<BannerInfo>() {
    private var mContext: Context = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHelpFeaturesBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // The listener is read once, when the row is made, so rows created before mClickListener
        // changes keep the old one.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HelpFeatureAdapter.ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: ItemHelpFeaturesBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: BannerInfo) {
            mBinding.tvHelpFeatureTitle.text = aItem.title
            // Being an inner class, the holder reaches the adapter's mContext for the image
            // request.
            AppImageUtils().loadImageResource(mContext, mBinding.ivHelpFeature, aItem.src, null)
        }
    }
}
