/*
 * Binds KiosPack items into fixed-size pack cards, using the same card layout for every position
 * whatever mLayoutType holds. Each card shows the denomination without the currency label, the
 * selling price, the pack's price text and a profit line, all over the default backgrounds set
 * through the setters. Card taps reach the registered OnItemClickListener with the clicked pack.
 */
package com.selvifen.modules.kios.kiosnew.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.controls.databinding.TemplateKiosPackCardV1Binding
import com.selvifen.modules.kios.model.KiosPack
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.R
import com.selvifen.utils.TraceUtils
import com.ixranix.dynamicstrings.AppStrings

class KiosBalanceListAdapter(val mContext: Context) : BaseAdapter<KiosPack>() {
    var mItemClickListener: OnItemClickListener? = null
    private var mDefaultPackBg: String = ""
    /**
     * Both backgrounds stay empty until their setters run and are read on each bind, so cards
     * bound earlier get the empty values.
     */
    private var mDefaultFooterBg: String = ""
    private var mLayoutType: Int = 1
    val mJavaUtils = JavaUtils()

    fun setDefaultPackBg(aDefaultPackBg: String) {
        mDefaultPackBg = aDefaultPackBg
    }

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TemplateKiosPackCardV1Binding.inflate(
            LayoutInflater.from(mContext),
            parent,
            false
        )
        // bind replaces this listener with one that reports the pack, so mClickListener only
        // applies until the holder is first bound.
        binding.root.setOnClickListener(mClickListener)
        binding.root.run{
            // Every card gets the size that getSizeByViewport derives from 158 by 202 for this
            // context.
            layoutParams.width = mJavaUtils.getSizeByViewport(158, mContext)
            layoutParams.height = mJavaUtils.getSizeByViewport(202, mContext)
        }
        return ViewHolderGrid(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolderGrid).bind(this@KiosBalanceListAdapter.mItems[position] as KiosPack)
    }

    /**
     * onCreateViewHolder ignores the returned type and inflates the same card for any value.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            mLayoutType
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
            1
        }
    }

    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    // ViewHolder
    inner class ViewHolderGrid(val binding: TemplateKiosPackCardV1Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(aPack: KiosPack) {
            binding.cclPacks.setBalanceValueAndBonus(
                AppUtils.getAmountWithConversion(aPack.denom, mContext).replace(mContext.resources.getString(R.string.rp), "", false),
                ""
            )
            binding.cclPacks.setBonusText(aPack.footerKiosTopUp, aPack.footerIcon, mDefaultFooterBg)
            binding.cclPacks.setSellingPrice(AppUtils.getAmountWithConversion(aPack.price, mContext))
            aPack.salmoDiscountPercentage
            binding.cclPacks.setPriceText(aPack.kiosPrice)
            // salmoDiscountPercentage is printed with two decimals and a percent sign, so 2.5
            // becomes 2.50%, and it fills the label together with the converted discountPercentage
            // amount.
            binding.cclPacks.setDiscountPriceTextKios(AppStrings.getInstance().getString(mContext, "kios_profit_label", com.selvifen.controls.R.string.kios_profit, String.format("%.2f", aPack.salmoDiscountPercentage.toDouble()) + "%",   AppUtils.getAmountWithConversion(aPack.discountPercentage, mContext)), aPack.discountPercentage)
            binding.cclPacks.setPackageBackground(mDefaultPackBg)

            binding.root.setOnClickListener {
                // absoluteAdapterPosition is read at tap time, so it gives the card's current
                // position rather than its position at bind.
                mItemClickListener?.onItemClick(it, absoluteAdapterPosition, aPack)
            }
        }
    }
}
