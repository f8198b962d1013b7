/*
 * Shows CommercialPackage items as grid cards, using the context, default backgrounds and border
 * value that PackListAdapter provides, plus its shared click listener. onBindViewHolder casts each
 * item and passes it to ViewHolderGrid.bind, which fills the cclPacks card and works out a
 * discount when the original tariff is above the current one. updateSelection leaves exactly one
 * item selected and rebinds every card. During that rebind, the selected card gets a yellow tint
 * and every other card is made transparent.
 */
package com.selvifen.modules.buy.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.BillerGamesComboAdapterGridItemViewBinding
import kotlin.math.roundToInt

class BillerGameComboAdapter(aContext: Context) : PackListAdapter(aContext) {

    /**
     * The cast assumes every item is a CommercialPackage and every holder comes from this
     * adapter's onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolderGrid).bind(mItems[position] as CommercialPackage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BillerGamesComboAdapterGridItemViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        binding.root.setOnClickListener(mClickListener)
        return ViewHolderGrid(binding)
    }

    inner class ViewHolderGrid(val binding: BillerGamesComboAdapterGridItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(aPack: CommercialPackage) {
            binding.apply {
                cclPacks.setRibbon(aPack.packageRibbon)
                cclPacks.setDescription(aPack.commercialAttribute?.familyName)
                cclPacks.setShortBenefit(aPack.commercialAttribute?.shortBenefit)
                TraceUtils.logE("-=-=-=-=mDefaultFooterBg", "" + mDefaultFooterBg)
                TraceUtils.logE("-=-=-=-=mDefaultPackBg", "" + mDefaultPackBg)
                cclPacks.showDurationNAutoRenew(
                    aPack.commercialAttribute?.durationMonth,
                    aPack.commercialAttribute?.autoRenew,
                    mDurationNAutoBorder
                )
                // The footer and package backgrounds fall back to the adapter defaults when
                // commercialAttribute or its value is null.
                cclPacks.setBonusText(
                    aPack.packageFooterDesc,
                    aPack.commercialAttribute?.packageFooterBackground
                        ?: mDefaultFooterBg
                )

                // The price shows the current tariff formatted by
                // AppUtils.getAmountWithConversion. The original tariff appears separately only
                // when there is a discount.
                cclPacks.setPriceText(AppUtils.getAmountWithConversion(aPack.tariff.toString() ?: "", mContext))
                // The discount is (original − tariff) / original × 100. For example, original 50
                // and tariff 40 give 10 / 50 × 100 = 20, shown as "20%". The result is also stored
                // on the package's discountPercentage.
                if (aPack.originalTariff > aPack.tariff) {
                    val percentage =
                        ((aPack.originalTariff - aPack.tariff) / aPack.originalTariff) * 100
                    aPack.discountPercentage = "${percentage.roundToInt()}%"
                    binding.cclPacks.setDiscountText("${percentage.roundToInt()}%")
                    binding.cclPacks.setDiscountPriceText(
                        AppUtils.getAmountWithConversion(
                            aPack.originalTariff.toString(), mContext
                        )
                    )
                } else {
                    // These must be hidden because a recycled card may still show the discount of
                    // the package it held before.
                    binding.cclPacks.hideDiscountAndPriceText()
                }

                cclPacks.setPackageBackground(
                    aPack.commercialAttribute?.packageBackground
                        ?: mDefaultPackBg
                )
                // Both branches set the tint, so a recycled card never keeps the highlight from an
                // earlier position.
                if (aPack.isSelected) {
                    binding.mainConstraint.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                mContext, R.color.yellow12
                            )
                        )
                } else {
                    binding.mainConstraint.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                mContext, renvaro.sdk.lib.R.color.transparent
                            )
                        )
                }
            }
        }
    }

    /**
     * Clears isSelected on every item, then sets it on index. The index must be inside items, or
     * the lookup throws.
     */
    fun updateSelection(index: Int) {
        for ( items in items){
            (items as CommercialPackage).isSelected = false
        }
        (items[index] as CommercialPackage).isSelected = true
        // The whole list is refreshed because the previously selected position is not tracked, so
        // both the old and the new card need rebinding.
        notifyDataSetChanged()
    }
}
