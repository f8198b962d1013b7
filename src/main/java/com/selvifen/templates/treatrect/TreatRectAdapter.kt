/*
 * Renders each CommercialPackage in a list as a card with a banner, a title, a subtitle and an
 * optional partner logo. The RecyclerView creates a TreatViewHolder for each row through
 * onCreateViewHolder. onBindViewHolder hands the package at that position to the holder's bind,
 * which fills the texts and starts the image loads. Row taps go to the shared mClickListener from
 * BaseAdapter.
 */
package com.selvifen.templates.treatrect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.dataclass.CommercialPackage
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemTreatRectTemplateBinding

/**
 * One card per commercial package: banner image, name, subtitle and, when present, the highlight
 * image as partner logo.
 */
class TreatRectAdapter<T>(aContext: Context) : BaseAdapter<T>() {
    private val mContext: Context = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTreatRectTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener is attached once per inflated row, not per bind, so recycled rows keep it.
        binding.root.setOnClickListener(mClickListener)
        return TreatViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems[position]
        // Items that are not a CommercialPackage are skipped, so such a row keeps whatever it
        // showed before.
        if (item is CommercialPackage) {
            (holder as TreatRectAdapter<T>.TreatViewHolder).bind(item)
        }
    }

    inner class TreatViewHolder(val mBinding: ItemTreatRectTemplateBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(aItem: CommercialPackage) {
            mBinding.tvTreatTitle.text = aItem.packageName ?: ""
            mBinding.tvTreatDesc.text = aItem.packageSubTitle ?: ""
            mBinding.shimmerView.stopShimmer()
            mBinding.shimmerView.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, mBinding.ivTreat, aItem.packageBannerImage, null)
            // Visibility is set in both branches because a recycled row may carry the previous
            // package's state. A null or empty highlight hides the logo.
            if (aItem.packageHighlightImage.isNullOrEmpty()) {
                mBinding.ivTreatPartner.visibility = View.GONE
            } else {
                mBinding.ivTreatPartner.visibility = View.VISIBLE
                AppImageUtils().loadImageResource(mContext, mBinding.ivTreatPartner, aItem.packageHighlightImage, null)
            }
        }
    }
}
