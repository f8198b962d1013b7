/*
 * RecyclerView adapter that shows the BannerInfo items in mItems as bill payment cards.
 * onCreateViewHolder inflates a card and sets mClickListener on its root, and onBindViewHolder
 * writes the title and description, hides the shimmer and requests the icon from the item's src.
 */
package com.selvifen.uitemplates.missingbilpayment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.BannerInfo
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemMissingBilPaymentTemplateBinding

/**
 * Bill payment cards: the banner icon (src), its title and its description.
 */
class EnableAutoPaymentAdapter(private val mContext: Context) : BaseAdapter<BannerInfo>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // parent gives the card its layout params; attach false leaves adding the view to
        // RecyclerView.
        val binding = ItemMissingBilPaymentTemplateBinding.inflate(LayoutInflater.from(mContext), parent, false)
        binding.root.setOnClickListener(mClickListener)
        return PaymentHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val banner = mItems[position]
        (holder as PaymentHolder).mBinding.apply {
            tvPaymentTitle.text = banner.title
            tvPaymentDesc.text = banner.description
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
            // banner.src goes to AppImageUtils as it is, with null as the last argument.
            AppImageUtils().loadImageResource(mContext, ivIcon, banner.src, null)
        }
    }

    inner class PaymentHolder(val mBinding: ItemMissingBilPaymentTemplateBinding) : RecyclerView.ViewHolder(mBinding.root)
}
