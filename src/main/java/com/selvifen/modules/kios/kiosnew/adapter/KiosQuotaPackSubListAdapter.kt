/*
 * Shows commercial packages in a RecyclerView as full-width list rows or as fixed-size grid cards,
 * using one layout for the whole list as chosen by mLayoutType. Callers configure the adapter
 * through its setters (layout type, package drawable, default backgrounds, click listener) before
 * rows appear, because these values are read when holders are created and bound, not pushed to
 * existing rows. Each bind fills a custom pack view from a CommercialPackage. It clears the price
 * and profit label and then sets them again only for a discounted pack. It routes row clicks to
 * the OnItemClickListener together with the clicked package.
 */
package com.selvifen.modules.kios.kiosnew.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.controls.R
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.RowBuyPacksListKiosBinding
import com.ixranix.bimatri.databinding.RowPacksGridKiosBinding
import com.ixranix.bimatri.databinding.ShimmerBuyListV2Binding
import com.ixranix.dynamicstrings.AppStrings
import kotlin.math.roundToInt

class KiosQuotaPackSubListAdapter(aContext: Context) :
    BaseAdapter<CommercialPackage>() {

    private val mContext: Context = aContext
    private var mItemClickListener: OnItemClickListener? = null
    /**
     * Holds the view type for every row: at creation 1 selects the list row and any other value
     * the grid card, but binding handles only 1 and 2.
     */
    private var mLayoutType = 1
    private var mDefaultPackBg = ""
    private var mDefaultFooterBg = ""

    fun setDefaultPackBg(aDefaultPackBg: String) {
        mDefaultPackBg = aDefaultPackBg
    }

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    private var mJavaUtils = JavaUtils()
    /**
     * Drawable used as the background of list rows only; it stays -1 until setPackageDrawable is
     * called, and grid cards use mDefaultPackBg instead.
     */
    private var mPackageDrawable = -1
    private var mGridPackWidth: Int
    private var mGridPackHeight: Int

    fun setPackageDrawable(aPackageDrawable: Int) {
        mPackageDrawable = aPackageDrawable
    }

    /**
     * Grid card width and height are computed once, from the construction context, and reused for
     * every grid holder.
     */
    init {
        mGridPackWidth = mJavaUtils.getSizeByViewport(158, aContext)
        mGridPackHeight = mJavaUtils.getSizeByViewport(226, aContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, so it always equals mLayoutType; 1 inflates the
        // list row, and 2 or any other value inflates the grid card.
        if (viewType == 1) {
            val lBinding =
                RowBuyPacksListKiosBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            // This listener is replaced in bind, which sets a new click listener on the same root
            // view; a view keeps only one click listener.
            lBinding.root.setOnClickListener(mClickListener)
            lBinding.root.layoutParams.width = mJavaUtils.getSizeByViewport(328, mContext)

            return ViewHolderList(lBinding)
        } else {
            val lBinding =
                RowPacksGridKiosBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            lBinding.root.setOnClickListener(mClickListener)
            lBinding.root.layoutParams.width = mGridPackWidth
            lBinding.root.layoutParams.height = mGridPackHeight

            return ViewHolderGrid(lBinding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class is chosen from mLayoutType rather than from the holder, so the layout
        // type must match the one the holders were created with; for a value other than 1 or 2
        // nothing is bound.
        when (mLayoutType) {
            1 -> {
                val lVHList = holder as ViewHolderList
                lVHList.bind(mItems[position] as CommercialPackage, position)
            }

            2 -> {
                val lVHGrid = holder as ViewHolderGrid
                lVHGrid.bind(mItems[position] as CommercialPackage, position)
            }
        }
    }

    /**
     * Returns the same type for every position, so all rows in the list share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        try {
            return mLayoutType
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

        return 1
    }

    inner class ViewHolderList(val binding: RowBuyPacksListKiosBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(aPack: CommercialPackage, position: Int) {
            with(binding) {
                clclPacks.setDescription(aPack.packageName)
                clclPacks.setRibbon(aPack.packageRibbon)
                clclPacks.showDurationNAutoRenew(
                    aPack.commercialAttribute?.durationMonth,
                    aPack.commercialAttribute?.autoRenew
                )
                clclPacks.setBonusText(
                    aPack.packageFooterDesc,
                    aPack.packageFooterImage,
                    mDefaultFooterBg
                )

                // The tariff is formatted from its string form through getAmountWithConversion and
                // is shown for every pack, whether or not it is discounted.
                clclPacks.setSellingPrice(AppUtils.getAmountWithConversion(aPack.tariff.toString(), mContext))

                // Price and profit label are cleared, then set only when the discount is non-empty
                // and not "0" or "0.0".
                clclPacks.setPriceText("")
                clclPacks.setDiscountPriceTextKios("", "0")
                // Example: a salmoDiscountPercentage of "12.5" shows kiosPrice and a profit label
                // built from roundOffSaloPercentage of it plus "%"; "0.0", "", a null value or a
                // null commercialAttribute leave both fields cleared.
                aPack.commercialAttribute?.let { comattrib ->

                    comattrib.
                    salmoDiscountPercentage?.let { salmoDiscountPercentage ->
                        if (salmoDiscountPercentage.isNotEmpty() && salmoDiscountPercentage != "0" && salmoDiscountPercentage != "0.0") {

                        clclPacks.setPriceText(aPack.kiosPrice)
                        // The second argument passes discountPercentage raw, or "0" when it is
                        // null, beside the formatted label.
                        clclPacks.setDiscountPriceTextKios(
                            AppStrings.getInstance().getString(
                                mContext,
                                "kios_profit_label",
                                R.string.kios_profit,
                                AppUtils.roundOffSaloPercentage(salmoDiscountPercentage.toString()) + "%",
                                AppUtils.getAmountWithConversion(aPack.discountPercentage ?: "0", mContext)
                            ),
                            aPack.discountPercentage ?: "0"
                        )
                    }
                        }
                }

                // Discount percentage is computed but not displayed
                if (aPack.originalTariff > aPack.tariff) {
                    (((aPack.originalTariff - aPack.tariff) / aPack.originalTariff) * 100).roundToInt()
                }

                clclPacks.setPackageBackground(mPackageDrawable)

                // absoluteAdapterPosition is read at click time, so the position reported matches
                // the row's current place even after earlier items move; the pack itself is
                // captured at bind.
                root.setOnClickListener { v ->
                    mItemClickListener?.onItemClick(v, absoluteAdapterPosition, aPack)
                }
            }
        }
    }

    inner class ViewHolderGrid(val binding: RowPacksGridKiosBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Unlike the list row, the grid card also shows family name and short benefit, and its
         * background comes from the string in mDefaultPackBg.
         */
        fun bind(aPack: CommercialPackage, position: Int) {
            with(binding) {
                cclPacks.setRibbon(aPack.packageRibbon)
                cclPacks.setPackageType(aPack.commercialAttribute?.familyName)
                cclPacks.setShortBenefit(aPack.commercialAttribute?.shortBenefit)
                cclPacks.showDurationNAutoRenew(
                    aPack.commercialAttribute?.durationMonth,
                    aPack.commercialAttribute?.autoRenew
                )
                cclPacks.setBonusText(
                    aPack.packageFooterDesc,
                    aPack.packageFooterImage,
                    mDefaultFooterBg
                )

                cclPacks.setSellingPrice(AppUtils.getAmountWithConversion(aPack.tariff.toString(), mContext))

                // The clearing is needed because holders are recycled: without it, a card that
                // showed a discounted price would keep it for a pack with no discount. This step
                // writes to the price view through the custom view's binding, only when that
                // binding is non-null.
                cclPacks.binding?.tvPrice?.text = ""
                cclPacks.setDiscountPriceTextKios("", "0")

                aPack.commercialAttribute?.let { comattrib ->

                    comattrib.
                    salmoDiscountPercentage?.let { salmoDiscountPercentage ->
                        if (salmoDiscountPercentage.isNotEmpty() && salmoDiscountPercentage != "0" && salmoDiscountPercentage != "0.0") {

                            cclPacks.setPriceText(aPack.kiosPrice)
                            cclPacks.setDiscountPriceTextKios(
                                AppStrings.getInstance().getString(
                                    mContext,
                                    "kios_profit_label",
                                    R.string.kios_profit,
                                    AppUtils.roundOffSaloPercentage(salmoDiscountPercentage.toString()) + "%",
                                    AppUtils.getAmountWithConversion(aPack.discountPercentage ?: "0", mContext)
                                ),
                                aPack.discountPercentage ?: "0"
                            )
                        }
                    }
                }

                // Logs the raw percentage on every bind; it logs the text "null" when the
                // attribute or the value is absent.
                TraceUtils.logE("------>Kios",aPack.commercialAttribute?.salmoDiscountPercentage.toString())

                // Grid cards use the string from setDefaultPackBg, while list rows use the
                // drawable from setPackageDrawable.
                cclPacks.setPackageBackground(mDefaultPackBg)

                root.setOnClickListener { v ->
                    mItemClickListener?.onItemClick(v, absoluteAdapterPosition, aPack)
                }
            }
        }
    }

    inner class ViewHolderShimmer(val binding: ShimmerBuyListV2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
        }
    }
}
