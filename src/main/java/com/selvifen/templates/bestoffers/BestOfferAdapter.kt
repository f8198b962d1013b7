/*
 * Binds BannerInfo items from BaseAdapter's mItems into best-offer cards, inflated in
 * onCreateViewHolder and filled in onBindViewHolder.
 */
package com.selvifen.templates.bestoffers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemBestOfferTemplateBinding

/**
 * Best-offer cards: the banner image (src) and its title.
 */
class BestOfferAdapter(private val mContext: Context) : BaseAdapter<BannerInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBestOfferTemplateBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // Every card keeps the listener held in mClickListener at the moment it was created, so
        // setting a new one later reaches only cards created afterwards.
        binding.root.setOnClickListener(mClickListener)
        return OfferHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val banner = mItems[position]
        (holder as OfferHolder).mBinding.apply {
            tvBestOfferTitle.text = banner.title
            // The shimmer placeholder is hidden right away rather than when the image arrives, as
            // loadImageResource gets no callback.
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, ivBestOffer, banner.src, null)
        }
    }

    inner class OfferHolder(val mBinding: ItemBestOfferTemplateBinding) : RecyclerView.ViewHolder(mBinding.root)
}
