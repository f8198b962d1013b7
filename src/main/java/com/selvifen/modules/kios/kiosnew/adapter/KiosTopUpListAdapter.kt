/*
 * Lists top-up denominations as rows, filling each from a KiosPack with the converted amount,
 * name, footer bonus, default background and a selection border. Callers set the default
 * backgrounds and the click listener before binding, because bind reads them each time a row is
 * filled. A click reports the bound pack with its current adapter position.
 */
package com.selvifen.modules.kios.kiosnew.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.modules.kios.model.KiosPack
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.R
import com.ixranix.bimatri.databinding.RowKiosTopupListBinding

class KiosTopUpListAdapter(val mContext: Context) :
    BaseAdapter<KiosPack>() {
    private var mItemClickListener: OnItemClickListener? = null

    private var mDefaultPackBg = ""
    private var mDefaultFooterBg = ""
    fun setOnItemClickListener(aItemClickListener: OnItemClickListener?) {
        mItemClickListener = aItemClickListener
    }
    fun setDefaultPackBg(aDefaultPackBg: String) {
        mDefaultPackBg = aDefaultPackBg
    }

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val lBinding =
            RowKiosTopupListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // The root receives this listener at creation; bind separately sets the pack-specific
        // listener on the custom top-up view.
        lBinding.root.setOnClickListener(mClickListener)
        return ViewHolder(lBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        holder.bind(mItems[position] as KiosPack)
    }

    inner class ViewHolder(private val mBinding: RowKiosTopupListBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(aPack: KiosPack) {
            with(mBinding) {
                // The denomination is formatted with getAmountWithConversion, and then every
                // occurrence of the R.string.rp text is removed, case-sensitively, so the amount
                // appears without it.
                ctdlKiosTopUp.setTopUpNameText(AppUtils.getAmountWithConversion(aPack.denom, mContext).replace(mContext.resources.getString(R.string.rp),"",false))
                ctdlKiosTopUp.setPriceText(aPack.name)
                // The bonus footer is set only when the view's context is non-null.
                ctdlKiosTopUp.context?.let {
                    ctdlKiosTopUp.setBonusText(aPack.footerKiosTopUp, aPack.footerIcon, mDefaultFooterBg)
                }

                ctdlKiosTopUp.setPackageBackground(mDefaultPackBg)
                // Both branches set a border, so a recycled row never keeps the previous pack's
                // selection state; selection follows only aPack.isSelected, so it changes only
                // when the pack changes and the row is bound again.
                if (aPack.isSelected) ctdlKiosTopUp.setSelectedItemBorder()
                else ctdlKiosTopUp.setUnSelectedItemBorder()

                ctdlKiosTopUp.setOnClickListener { v ->
                    mItemClickListener?.onItemClick(v, absoluteAdapterPosition, aPack)
                }
            }
        }
    }
}
