/*
 * Shows game club packages from BaseAdapter's mItems as fixed-size cards. onCreateViewHolder sets
 * the size and the shared tap listener. bind then chooses between a banner form, which hides the
 * header and price blocks, and a full form with title, price and an optional discount. Because
 * holders are reused, each form sets the visibility of every block it relies on.
 */
package com.selvifen.templates.games.club

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.dataclass.CommercialPackage
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.databinding.ItemGameClubCardsBinding

import kotlin.math.roundToInt

/**
 * Game club cards of mWidth by mHeight. An item with firstImageSquare set is the recommendation
 * banner and shows only that image.
 */
class GamesClubAdapterV2(aContext: Context) : BaseAdapter<CommercialPackage>() {
    private val mContext: Context = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGameClubCardsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Size is applied without a positive check, so mWidth and mHeight must be set before cards
        // are created.
        binding.root.layoutParams.width = mWidth
        binding.root.layoutParams.height = mHeight
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: ItemGameClubCardsBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(aPack: CommercialPackage) {
            // The banner form returns early, leaving the title and price text from any earlier
            // bind hidden rather than cleared.
            if (aPack.firstImageSquare != null) {
                mBinding.clHeader.visibility = View.GONE
                mBinding.clPrice.visibility = View.GONE
                AppImageUtils().loadImageResource(mContext, mBinding.ivIcon, aPack.firstImageSquare, null)
                return
            }
            mBinding.clHeader.visibility = View.VISIBLE
            mBinding.clPrice.visibility = View.VISIBLE
            mBinding.tvTitle.text = aPack.packageName ?: ""
            AppImageUtils().loadImageResource(mContext, mBinding.ivIcon, aPack.packageBannerImage, null)
            mBinding.tvPrice.text = AppUtils.getAmountWithConversion(aPack.tariff.toString(), mContext)
            // The discount is shown only when the original tariff is above the current one. For
            // example, an original of 50000 and a tariff of 35000 give 15000 / 50000 * 100 = 30,
            // shown as 30%.
            if (aPack.originalTariff > aPack.tariff) {
                val discount = (
                    (aPack.originalTariff - aPack.tariff) / aPack.originalTariff * 100
                ).roundToInt()
                mBinding.tvDiscount.visibility = View.VISIBLE
                mBinding.tvDiscardPrice.visibility = View.VISIBLE
                mBinding.tvDiscount.text = "$discount%"
                mBinding.tvDiscardPrice.text =
                    AppUtils.getAmountWithConversion(aPack.originalTariff.toString(), mContext)
            } else {
                mBinding.tvDiscount.visibility = View.GONE
                mBinding.tvDiscardPrice.visibility = View.GONE
            }
        }
    }
}
