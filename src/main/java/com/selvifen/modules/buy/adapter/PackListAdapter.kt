/*
 * Adapts a list of CommercialPackage items to rows in a RecyclerView, drawn in one of four styles
 * picked by mLayoutType: a shimmer placeholder (-1), a list row (1), a grid card (2) or a platinum
 * grid card (3). The host sets the style and the backgrounds, footer icon and drawable through the
 * setters before the list is bound. getItemViewType hands mLayoutType to onCreateViewHolder, and
 * onBindViewHolder reads the same field to choose which holder cast and bind to run. Each
 * non-shimmer holder fills the card's ribbon, labels, price and discount from one pack, using the
 * shared fields for backgrounds.
 */
package com.selvifen.modules.buy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.PackageTypes
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowBuyPacksGridBinding
import com.ixranix.bimatri.databinding.RowBuyPacksGridPlatinumBinding
import com.ixranix.bimatri.databinding.RowBuyPacksListBinding
import com.ixranix.bimatri.databinding.ShimmerBuyListV2Binding
import kotlin.math.roundToInt

open class PackListAdapter(aContext: Context) : BaseAdapter<CommercialPackage>() {

    /**
     * Used by the row holders to load the detail string and to format amounts through
     * AppUtils.getAmountWithConversion.
     */
    val mContext: Context
    /**
     * Background passed to setPackageBackground by both grid holders; list rows use
     * mPackageDrawable instead.
     */
    var mDefaultPackBg: String = ""
    /**
     * Footer background passed, with mFooterIcon, to setBonusFavText by all three pack holders.
     */
    var mDefaultFooterBg: String = ""
    var mFooterIcon: String = ""

    //available layout values are  setLayoutType(1) - list
    var mLayoutType: Int = 1
    /**
     * Drawable id for list-row backgrounds, -1 until setPackageDrawable is called; grid rows
     * ignore it.
     */
    var mPackageDrawable = -1

    fun setPackageDrawable(aPackageDrawable: Int) {
        mPackageDrawable = aPackageDrawable
    }
    init {
        mContext = aContext
    }

    fun setDefaultPackBg(aDefaultPackBg: String) {
        mDefaultPackBg = aDefaultPackBg
    }

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    /** Border drawable for the duration/auto-renew labels; -1 until setDurationNAutoBorder is called. */
    var mDurationNAutoBorder = -1

    fun setDurationNAutoBorder(aDurationNAutoBorder: Int) {
        mDurationNAutoBorder = aDurationNAutoBorder
    }

    /**
     * Every position reports this value as its view type, so it should be set before items are
     * bound or the list refreshed.
     */
    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    fun setFooterIcon(aFooterIcon: String) {
        mFooterIcon = aFooterIcon
    }

    /** Called when RecyclerView needs a new [ViewHolder] of the given type to represent an item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Clicks go to mClickListener on each row's root, so one listener serves every card;
        // shimmer rows get no listener.
        when (viewType) {
            -1 -> {
                val shimmerBinding = ShimmerBuyListV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolderShimmer(shimmerBinding)
            }

            1 -> {
                val binding = RowBuyPacksListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.root.setOnClickListener(mClickListener)
                return ViewHolderList(binding)
            }

            2 -> {
                val binding = RowBuyPacksGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.root.setOnClickListener(mClickListener)
                return ViewHolderGrid(binding)
            }

            3 -> {
                val binding = RowBuyPacksGridPlatinumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.root.setOnClickListener(mClickListener)
                return ViewHolderGridPlatinum(binding)
            }

            else -> {
                val binding = RowBuyPacksGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.root.setOnClickListener(mClickListener)
                return ViewHolderGrid(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Chooses the holder by mLayoutType rather than by the holder's own class, which matches
        // only because getItemViewType returns the same field for every position.
        when (mLayoutType) {
            -1 -> (holder as ViewHolderShimmer).bind()

            1 ->
                (holder as ViewHolderList).bind(mItems[position] as CommercialPackage)

            2 ->
                (holder as ViewHolderGrid).bind(mItems[position] as CommercialPackage)

            3 ->
                (holder as ViewHolderGridPlatinum).bind(mItems[position] as CommercialPackage)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val type: Int
        // If reading the field throws, the exception is logged and the list type 1 is returned.
        try {
            type = mLayoutType
        } catch (e: Exception) {
            TraceUtils.logException(e)
            return 1
        }
        return type
    }

    inner class ViewHolderShimmer(val binding: ShimmerBuyListV2Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Binding is empty as this is just a shimmer layout
        }
    }

    inner class ViewHolderList(val binding: RowBuyPacksListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(aPack: CommercialPackage) {
            binding.clclPacks.setRibbon(aPack.packageRibbon, aPack.commercialAttribute?.packageRibbon2, aPack.commercialAttribute?.antiSpamType, aPack.commercialAttribute?.antiSpamColor)
            binding.clclPacks.setDescription(aPack.packageName)
            binding.clclPacks.setInfoProductType(aPack.commercialAttribute?.infoProductType)
            binding.clclPacks.showDurationNAutoRenew(aPack.commercialAttribute?.durationMonth, aPack.commercialAttribute?.autoRenew)
            binding.clclPacks.setBonusFavText(aPack.packageFooterDesc, mDefaultFooterBg, mFooterIcon)
            // Case-sensitive match against the FREE_URL type; such packs show the detail string
            // where other packs show the converted tariff.
            if (aPack.packageType.equals(PackageTypes.FREE_URL.type, false)) {
                binding.clclPacks.setPriceText(mContext.getString(R.string.detail))
            } else {
                binding.clclPacks.setPriceText(AppUtils.getAmountWithConversion(aPack.tariff.toString(), mContext))
            }
            // Holders are recycled, so the discount views are cleared first; otherwise a pack
            // without a discount could keep the previous pack's values.
            binding.clclPacks.hideDiscountAndPriceText()
            // Only a strictly higher original tariff shows a discount. Example: originalTariff
            // 50000 and tariff 40000 give (10000 / 50000 * 100) = 20, shown as "20%" with the
            // converted 50000 as the old price.
            if (aPack.originalTariff > aPack.tariff) {
                val discount = ((aPack.originalTariff - aPack.tariff) / aPack.originalTariff * 100).roundToInt()
                binding.clclPacks.setDiscountText(discount.toString() + "%")
                binding.clclPacks.setDiscountPriceText(AppUtils.getAmountWithConversion(aPack.originalTariff.toString(), mContext))
            }
            // List rows take the drawable id set by setPackageDrawable, not the mDefaultPackBg
            // string.
            binding.clclPacks.setPackageBackground(mPackageDrawable)
        }
    }

    inner class ViewHolderGrid(val binding: RowBuyPacksGridBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(aPack: CommercialPackage) {
            // Card size is overridden only when both mHeight and mWidth are nonzero; otherwise the
            // inflated layout's size stays.
            if (mHeight != 0 && mWidth != 0) {
                binding.cclPacks.layoutParams.height = mHeight
                binding.cclPacks.layoutParams.width = mWidth
            }
            binding.cclPacks.setRibbon(aPack.packageRibbon, aPack.commercialAttribute?.packageRibbon2, aPack.commercialAttribute?.antiSpamType, aPack.commercialAttribute?.antiSpamColor)
            binding.cclPacks.showDurationNAutoRenew(aPack.commercialAttribute?.durationMonth, aPack.commercialAttribute?.autoRenew)
            binding.cclPacks.setShortBenefit(aPack.commercialAttribute?.shortBenefit)
            binding.cclPacks.setBonusFavText(aPack.packageFooterDesc, mDefaultFooterBg, mFooterIcon)
            binding.cclPacks.setPackageType(aPack.commercialAttribute?.familyName)
            binding.cclPacks.setInfoProductType(aPack.commercialAttribute?.infoProductType)

            if (aPack.packageType.equals(PackageTypes.FREE_URL.type, false)) {
                binding.cclPacks.setPriceText(mContext.getString(R.string.detail))
            } else {
                binding.cclPacks.setPriceText(AppUtils.getAmountWithConversion(aPack.tariff.toString(), mContext))
            }
            binding.cclPacks.hideDiscountAndPriceText()
            if (aPack.originalTariff > aPack.tariff) {
                val discount = ((aPack.originalTariff - aPack.tariff) / aPack.originalTariff * 100).roundToInt()
                // Unlike the list row, the grid writes the computed percentage back onto the pack,
                // so the item keeps the discount string after binding.
                aPack.discountPercentage = discount.toString() + "%"
                binding.cclPacks.setDiscountText(discount.toString() + "%")
                binding.cclPacks.setDiscountPriceText(AppUtils.getAmountWithConversion(aPack.originalTariff.toString(), mContext))
            }
            // Grid cards use the string background from setDefaultPackBg.
            binding.cclPacks.setPackageBackground(mDefaultPackBg)
        }
    }

    /**
     * Fills the platinum card exactly as ViewHolderGrid fills the plain one, differing only in the
     * inflated layout.
     */
    inner class ViewHolderGridPlatinum(val binding: RowBuyPacksGridPlatinumBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(aPack: CommercialPackage) {
            if (mHeight != 0 && mWidth != 0) {
                binding.cclPacks.layoutParams.height = mHeight
                binding.cclPacks.layoutParams.width = mWidth
            }
            binding.cclPacks.setRibbon(aPack.packageRibbon, aPack.commercialAttribute?.packageRibbon2, aPack.commercialAttribute?.antiSpamType, aPack.commercialAttribute?.antiSpamColor)
            binding.cclPacks.showDurationNAutoRenew(aPack.commercialAttribute?.durationMonth, aPack.commercialAttribute?.autoRenew)
            binding.cclPacks.setShortBenefit(aPack.commercialAttribute?.shortBenefit)
            binding.cclPacks.setBonusFavText(aPack.packageFooterDesc, mDefaultFooterBg, mFooterIcon)
            binding.cclPacks.setPackageType(aPack.commercialAttribute?.familyName)
            binding.cclPacks.setInfoProductType(aPack.commercialAttribute?.infoProductType)

            if (aPack.packageType.equals(PackageTypes.FREE_URL.type, false)) {
                binding.cclPacks.setPriceText(mContext.getString(R.string.detail))
            } else {
                binding.cclPacks.setPriceText(AppUtils.getAmountWithConversion(aPack.tariff.toString(), mContext))
            }
            binding.cclPacks.hideDiscountAndPriceText()
            if (aPack.originalTariff > aPack.tariff) {
                // Same rounding as the other holders: originalTariff 30000 and tariff 20000 give
                // 33.33…, rounded to 33 and shown as "33%".
                val discount = ((aPack.originalTariff - aPack.tariff) / aPack.originalTariff * 100).roundToInt()
                aPack.discountPercentage = discount.toString() + "%"
                binding.cclPacks.setDiscountText(discount.toString() + "%")
                binding.cclPacks.setDiscountPriceText(AppUtils.getAmountWithConversion(aPack.originalTariff.toString(), mContext))
            }
            binding.cclPacks.setPackageBackground(mDefaultPackBg)
        }
    }
}
