/*
 * RecyclerView adapter whose items are of type T, each drawn as a card of the pulsa-other-things
 * row. onBindViewHolder hides the shimmer, then picks a title and an image by the item's runtime
 * type and passes both to setCard, so BannerInfo and CommercialPackage items share one card
 * layout.
 */
package com.selvifen.uitemplates.pulsaotherthings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemPulsaOtherThingsTemplateBinding

/**
 * Cards of the "pulsa and other things" row, for banners (image src, title) or packages (banner
 * image, package name). aModuleId is the owning module's id.
 */
class PulsaOtherThingsAdapter<T>(private val mContext: Context, private val aModuleId: Int) : BaseAdapter<T>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPulsaOtherThingsTemplateBinding.inflate(LayoutInflater.from(mContext), parent, false)
        binding.root.setOnClickListener(mClickListener)
        return CardHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CardHolder).mBinding.apply {
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
            // Example: a CommercialPackage item shows packageName as its title and
            // packageBannerImage as its image; an item of any other type gets no setCard call.
            when (val item = mItems[position]) {
                is BannerInfo -> setCard(this, item.title, item.src)
                is CommercialPackage -> setCard(this, item.packageName, item.packageBannerImage)
            }
        }
    }

    private fun setCard(aBinding: ItemPulsaOtherThingsTemplateBinding, aTitle: String?, aImage: String?) {
        // A null title becomes an empty string, which clears any title left on a recycled card.
        aBinding.tvPulsaOfferTitle.text = aTitle ?: ""
        AppImageUtils().loadImageResource(mContext, aBinding.ivPulsaBanner, aImage, null)
    }

    class CardHolder(val mBinding: ItemPulsaOtherThingsTemplateBinding) : RecyclerView.ViewHolder(mBinding.root)
}
