/*
 * Shows commercial packs in a RecyclerView. onCreateViewHolder sizes each row, and
 * onBindViewHolder sends each CommercialPackage to PackViewHolder.bind, which picks one of three
 * views inside the same row layout. The setters hold state that is read at bind time: layout type,
 * default backgrounds, list height and the item click listener. A change therefore reaches only
 * rows bound after it.
 */
package com.selvifen.templates.onlyforyou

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
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemRowOfferHematBinding
import kotlin.math.roundToInt

/**
 * Packs of the "hemat" best offer row as grid cards. An item with firstImageSquare set is the
 * offer banner and shows only that image; the show-all item shows the see-all card, which hands
 * its click to the item click listener. Layout type 2 is the placeholder state: rows are left as
 * inflated until real items come.
 */
class BestOfferHematAdapter<T>(val aContext: Context) : BaseAdapter<T>() {
    /**
     * 1 by default; the value 2 makes onBindViewHolder skip binding altogether.
     */
    private var mLayoutType = 1
    /**
     * Both default backgrounds are passed unchanged to every grid card bound by bindGridCard.
     */
    private var mDefaultPackBg = ""
    private var mDefaultFooterBg = ""
    /**
     * With 0 the see-all row keeps its created height; a positive value stretches it to the list's
     * height.
     */
    private var mRecyclerViewHeight = 0
    private var mItemClickListener: OnItemClickListener? = null

    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    fun setDefaultPackBg(aDefaultPackBg: String) {
        mDefaultPackBg = aDefaultPackBg
    }

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    fun setItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    fun setRecyclerViewHeight(aHeight: Int) {
        mRecyclerViewHeight = aHeight
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRowOfferHematBinding.inflate(LayoutInflater.from(aContext), parent, false)
        if (mWidth > 0) {
            binding.root.layoutParams.width = mWidth
        }
        if (mHeight > 0) {
            binding.root.layoutParams.height = mHeight
        }
        binding.root.setOnClickListener(mClickListener)
        return PackViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems[position]
        // Nothing is reset here, so items that are not a CommercialPackage, and every item while
        // layout type is 2, leave the row as it was inflated or last bound.
        if (item is CommercialPackage && mLayoutType != 2) {
            (holder as BestOfferHematAdapter<T>.PackViewHolder).bind(item, position)
        }
    }

    inner class PackViewHolder(val mBinding: ItemRowOfferHematBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(aPack: CommercialPackage, aPosition: Int) {
            // Order matters: a show-all pack that also has firstImageSquare still shows the
            // see-all card. Each branch sets all three visibilities because rows are recycled
            // across branches.
            when {
                aPack.isShowAll -> {
                    mBinding.cardView3.visibility = View.GONE
                    mBinding.ivPacks.visibility = View.GONE
                    mBinding.mcvSeeAll.visibility = View.VISIBLE
                    if (mRecyclerViewHeight > 0) {
                        mBinding.root.layoutParams.height = mRecyclerViewHeight
                    }
                    // aPosition is the position captured at bind time, not read at tap time.
                    mBinding.mcvSeeAll.setOnClickListener {
                        mItemClickListener?.onItemClick(it, aPosition, aPack)
                    }
                }
                aPack.firstImageSquare != null -> {
                    mBinding.cardView3.visibility = View.GONE
                    mBinding.mcvSeeAll.visibility = View.GONE
                    mBinding.ivPacks.visibility = View.VISIBLE
                    AppImageUtils().loadImageResource(aContext, mBinding.ivPacks, aPack.firstImageSquare, null)
                }
                else -> {
                    mBinding.ivPacks.visibility = View.GONE
                    mBinding.mcvSeeAll.visibility = View.GONE
                    mBinding.cardView3.visibility = View.VISIBLE
                    bindGridCard(mBinding.cclPacks, aPack)
                }
            }
        }
    }

    /**
     * Fills the grid card from the pack and its commercialAttribute. When commercialAttribute is
     * null, each field taken from it is passed as null.
     */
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
        cclPacks.setBonusText(aPack.packageFooterDesc, mDefaultFooterBg)

        // Free URL packs show the detail label in place of a price.
        if (aPack.packageType.equals(PackageTypes.FREE_URL.type, false)) {
            // The match on packageType is case-sensitive; every other type shows the tariff
            // converted by AppUtils.
            cclPacks.setPriceText(aContext.getString(R.string.detail))
        } else {
            cclPacks.setPriceText(AppUtils.getAmountWithConversion(aPack.tariff.toString(), aContext))
        }
        // Discount and struck price are hidden first, so a recycled card shows them only when this
        // pack's original tariff is higher.
        cclPacks.hideDiscountAndPriceText()
        if (aPack.originalTariff > aPack.tariff) {
            // Percent off, rounded to the nearest whole number: an original of 30000 and a tariff
            // of 20000 give 10000/30000*100 = 33.33, which shows as "33%".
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
