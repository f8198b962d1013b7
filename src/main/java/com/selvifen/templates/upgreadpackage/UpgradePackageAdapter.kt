/*
 * Shows upgrade packs in a list, where each row is either a single recommendation image or a grid
 * card built by bindGridCard. onBindViewHolder passes only CommercialPackage items to
 * PackViewHolder.bind, which picks the branch on firstImageSquare and toggles the two views. All
 * rows share the default pack and footer backgrounds set through the two setters. Those values are
 * read at bind time, so they must be set before rows are bound to take effect.
 */
package com.selvifen.templates.upgreadpackage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.controls.CustomGridCardV2Layout
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.PackageTypes
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemUpgreadePackageTemplateBinding
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.R

import kotlin.math.roundToInt

/**
 * Upgrade packs as grid cards. An item with firstImageSquare set is the recommendation banner and
 * shows only that image.
 */
class UpgradePackageAdapter<T>(val aContext: Context) : BaseAdapter<T>() {
    /**
     * Background applied to every grid card by bindGridCard. It stays empty until setDefaultPackBg
     * is called.
     */
    private var mDefaultPackBg = ""
    private var mDefaultFooterBg = ""

    fun setDefaultPackBg(aDefaultPackBg: String) {
        mDefaultPackBg = aDefaultPackBg
    }

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemUpgreadePackageTemplateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        binding.root.setOnClickListener(mClickListener)
        return PackViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems[position]
        if (item is CommercialPackage) {
            (holder as UpgradePackageAdapter<T>.PackViewHolder).bind(item)
        }
    }

    inner class PackViewHolder(val mBinding: ItemUpgreadePackageTemplateBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(aPack: CommercialPackage) {
            // Both views get an explicit visibility in each branch, because the holder may be
            // recycled from a row of the other kind.
            if (aPack.firstImageSquare != null) {
                mBinding.cardView3.visibility = View.GONE
                mBinding.ivUpgrade.visibility = View.VISIBLE
                AppImageUtils().loadImageResource(aContext, mBinding.ivUpgrade, aPack.firstImageSquare, null)
            } else {
                mBinding.ivUpgrade.visibility = View.GONE
                mBinding.cardView3.visibility = View.VISIBLE
                bindGridCard(mBinding.cglUpgradePackage, aPack)
            }
        }
    }

    private fun bindGridCard(cclPacks: CustomGridCardV2Layout, aPack: CommercialPackage) {
        cclPacks.setRibbon(
            aPack.packageRibbon,
            aPack.commercialAttribute?.packageRibbon2,
            aPack.commercialAttribute?.antiSpamType,
            aPack.commercialAttribute?.antiSpamColor
        )
        cclPacks.setPackageType(aPack.commercialAttribute?.familyName)
        cclPacks.showDurationNAutoRenew(
            aPack.commercialAttribute?.durationMonth,
            aPack.commercialAttribute?.autoRenew
        )
        cclPacks.setShortBenefit(aPack.commercialAttribute?.shortBenefit)
        // The footer text is paired with the shared default footer background, so every card uses
        // the same footer style.
        cclPacks.setBonusText(aPack.packageFooterDesc, mDefaultFooterBg)

        // Free URL packs show the detail label in place of a price.
        if (aPack.packageType.equals(PackageTypes.FREE_URL.type, false)) {
            cclPacks.setPriceText(aContext.getString(R.string.detail))
        } else {
            cclPacks.setPriceText(AppUtils.getAmountWithConversion(aPack.tariff.toString(), aContext))
        }
        // The discount views are hidden first so a recycled card does not keep a previous pack's
        // discount. They are filled again only when this pack is discounted.
        cclPacks.hideDiscountAndPriceText()
        // Example: originalTariff 50000 and tariff 40000 give (10000 / 50000) * 100 = 20, shown as
        // "20%", with 50000 converted into the discount price text. Equal or lower original
        // tariffs show no discount.
        if (aPack.originalTariff > aPack.tariff) {
            val discount = (
                (aPack.originalTariff - aPack.tariff) / aPack.originalTariff * 100
            ).roundToInt()
            cclPacks.setDiscountText("$discount%")
            cclPacks.setDiscountPriceText(
                AppUtils.getAmountWithConversion(aPack.originalTariff.toString(), aContext)
            )
        }
        cclPacks.setPackageBackground(mDefaultPackBg)
    }
}
