/*
 * Shows BannerInfo items as pulsa banner cards. Each row is inflated with the shared click
 * listener. Binding writes the title, clears the placeholder shimmer and starts loading src into
 * the banner image.
 */
package com.selvifen.uitemplates.bimapulsa

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemBimaPulsaBinding

/**
 * Banner cards of the pulsa list: the banner image (src) and its title. aModuleId is the owning
 * module's id.
 */
class BimaPulsaAdapter(private val mContext: Context, private val aModuleId: Int) : BaseAdapter<BannerInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBimaPulsaBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // The listener is attached once at creation, and BaseAdapter's mClickListener handles
        // every row.
        binding.root.setOnClickListener(mClickListener)
        return BannerHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val banner = mItems[position]
        (holder as BannerHolder).mBinding.apply {
            tvPulsaOfferTitle.text = banner.title
            // The shimmer is stopped and hidden before the load starts, because no load listener
            // is passed that could end it later.
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, ivPulsaBanner, banner.src, null)
        }
    }

    inner class BannerHolder(val mBinding: ItemBimaPulsaBinding) : RecyclerView.ViewHolder(mBinding.root)
}
