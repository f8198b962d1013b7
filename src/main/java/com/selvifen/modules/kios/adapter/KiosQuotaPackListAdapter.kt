/*
 * Shows a list of CommercialPackage items as either full-width list rows or grid cards, chosen by
 * one layout type that applies to every row. The setters only store display settings that bind
 * reads later, so they affect rows bound after the call. getItemViewType reports the layout type,
 * onCreateViewHolder inflates the matching row binding for it, and onBindViewHolder casts the
 * holder to the matching class and fills it from mItems. Each bind writes the name, ribbon,
 * duration, bonus, price, an optional profit text and a background chosen by availability, and
 * sends row clicks to the registered OnItemClickListener with the pack.
 */
package com.selvifen.modules.kios.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowBuyPacksListBinding
import com.ixranix.bimatri.databinding.RowPacksGridBinding

/***************************************************************************************************
 * KiosQuotaPackListAdapter.kt - Displays the kios quota packs as a list or a grid.*
 ***************************************************************************************************/

class KiosQuotaPackListAdapter(private val mContext: Context) : BaseAdapter<CommercialPackage>() {
    /**
     * Null until setOnItemClickListener is called; the safe call in each bind ignores clicks made
     * before then.
     */
    private var mItemClickListener: OnItemClickListener? = null
    /**
     * Layout choice where 1 means list rows and 2 means grid cards; onCreateViewHolder treats any
     * value other than 1 as grid, while onBindViewHolder binds only 1 or 2.
     */
    private var mLayoutType = 1
    /**
     * Background given to grid cards for available packs; list rows use mPackageDrawable instead.
     */
    private var mDefaultPackBg = ""
    private var mDefaultFooterBg = ""
    /**
     * Background id given to list rows for available packs; it stays -1 until setPackageDrawable
     * is called.
     */
    var mPackageDrawable = -1

    fun setPackageDrawable(aPackageDrawable: Int) {
        mPackageDrawable = aPackageDrawable
    }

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

    inner class ViewHolderList(val binding: RowBuyPacksListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(aPack: CommercialPackage) {
            binding.apply {
                clclPacks.setDescription(aPack.packageName)
                clclPacks.setInfoProductType(aPack.commercialAttribute?.infoProductType)
                clclPacks.setRibbon(
                    aPack.packageRibbon,
                    aPack.commercialAttribute?.packageRibbon2,
                    aPack.commercialAttribute?.antiSpamType,
                    aPack.commercialAttribute?.antiSpamColor
                )
                clclPacks.showDurationNAutoRenew(
                    aPack.commercialAttribute?.durationMonth,
                    aPack.commercialAttribute?.autoRenew
                )
                clclPacks.setBonusText(aPack.packageFooterDesc, mDefaultFooterBg)
                clclPacks.setPriceText(aPack.tariffDisplay)
                // Cleared first because holders are reused: otherwise a row whose pack has no
                // discount, or whose profit result is null, would keep the profit text of the pack
                // bound there before.
                clclPacks.setDiscountPriceTextKios("")
                // Profit text appears only when the discount percentage is present and
                // getProfitPercentage returns a non-null value, which is then formatted as an
                // amount into the profit string.
                aPack.commercialAttribute?.salmoDiscountPercentage?.let {
                    AppUtils.getProfitPercentage(
                            aPack.originalTariff,
                            it.toDouble())?.let {
                        clclPacks.setDiscountPriceTextKios(
                                mContext.getString(
                                  R.string.profit_rp_amount,
                                  com.selvifen.utils.AppUtils.getAmountWithConversion(it, mContext)
                                )
                        )
                    }
                }
                // Unavailable packs get the gray background from a string resource whatever
                // drawable was configured.
                if (aPack.isAvailable)
                    clclPacks.setPackageBackground(mPackageDrawable)
                else
                    clclPacks.setPackageBackground(mContext.resources.getString(R.string.package_postpaid_gray))

                // This replaces the listener set on the root in onCreateViewHolder, so list rows
                // report only to mItemClickListener. The position is read at click time, so it
                // follows later moves, and it can be RecyclerView.NO_POSITION if the row was
                // removed.
                root.setOnClickListener {
                    mItemClickListener?.onItemClick(it, absoluteAdapterPosition, aPack)
                }
            }
        }
    }

    inner class ViewHolderGrid(
        val binding: RowPacksGridBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(aPack: CommercialPackage) {
            binding.apply {
                cclPacks.setRibbon(
                    aPack.packageRibbon,
                    aPack.commercialAttribute?.packageRibbon2,
                    aPack.commercialAttribute?.antiSpamType,
                    aPack.commercialAttribute?.antiSpamColor
                )
                cclPacks.setPackageType(aPack.commercialAttribute?.familyName)
                cclPacks.setShortBenefit(aPack.commercialAttribute?.shortBenefit)
                cclPacks.showDurationNAutoRenew(
                    aPack.commercialAttribute?.durationMonth,
                    aPack.commercialAttribute?.autoRenew
                )
                cclPacks.setBonusText(aPack.packageFooterDesc, mDefaultFooterBg)
                cclPacks.setPriceText(aPack.tariffDisplay)

                // Logs the discount percentage on every grid bind; an absent value is logged as
                // the text null.
                TraceUtils.logE("------>Kios",aPack.commercialAttribute?.salmoDiscountPercentage.toString())
                cclPacks.setDiscountPriceTextKios("")
                aPack.commercialAttribute?.salmoDiscountPercentage?.let {
                    AppUtils.getProfitPercentage(
                            aPack.originalTariff,
                            it.toDouble())?.let {
                        cclPacks.setDiscountPriceTextKios(
                                          mContext.getString(
                                            R.string.profit_rp_amount,
                                            com.selvifen.utils.AppUtils.getAmountWithConversion(it, mContext)
                                          )
                        )
                    }
                }


                // Grid cards take the string background from setDefaultPackBg, while list rows
                // take the drawable id.
                if (aPack.isAvailable)
                    cclPacks.setPackageBackground(mDefaultPackBg)
                else
                    cclPacks.setPackageBackground(mContext.resources.getString(R.string.package_postpaid_gray))


                // Grid clicks are caught on mainConstraint, so the root keeps the listener it was
                // given at creation.
                mainConstraint.setOnClickListener {
                    mItemClickListener?.onItemClick(it, absoluteAdapterPosition, aPack)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only 1 selects the list row; every other view type, including 2, inflates the grid card.
        return if (viewType == 1) {
            val binding = RowBuyPacksListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            binding.root.setOnClickListener(mClickListener)
            ViewHolderList(binding)
        } else {
            val binding = RowPacksGridBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            binding.root.setOnClickListener(mClickListener)
            ViewHolderGrid(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast depends on the holder having been created for the same mLayoutType value; a
        // value other than 1 or 2 leaves the holder unbound.
        when {
            mLayoutType == 2 -> (holder as ViewHolderGrid).bind(mItems[position])
            mLayoutType == 1 -> (holder as ViewHolderList).bind(mItems[position])
        }
    }

    /**
     * Every position returns the same type, so the whole list switches between list and grid at
     * once.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            mLayoutType
        } catch (e: Exception) {
            TraceUtils.logException(e)
            1
        }
    }

}
