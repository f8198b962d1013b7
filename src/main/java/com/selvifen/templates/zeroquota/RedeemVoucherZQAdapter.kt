/*
 * Builds the voucher rows of a list. onCreateViewHolder inflates and sizes each row, and
 * onBindViewHolder passes non-null products to ViewHolder.bind, which fills the texts and starts
 * the image load. Taps go to BaseAdapter's shared mClickListener.
 */
package com.selvifen.templates.zeroquota

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.dataclass.Product
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.R
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.databinding.ItemRedeemVoucherZqTemplateBinding

/**
 * Voucher cards of mWidth by mHeight with the product image, name and points. Null items leave the
 * row as inflated.
 */
class RedeemVoucherZQAdapter(aContext: Context) : BaseAdapter<Product?>() {
    private val mContext: Context = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRedeemVoucherZqTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The size is always taken from mWidth and mHeight as they are when the row is created.
        // They must therefore be set before the list creates its rows, because later changes do
        // not reach rows that already exist.
        binding.root.layoutParams.width = mWidth
        binding.root.layoutParams.height = mHeight
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        mItems[position]?.let { (holder as ViewHolder).bind(it) }
    }

    inner class ViewHolder(val mBinding: ItemRedeemVoucherZqTemplateBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(aItem: Product) {
            mBinding.tvZqVoucherName.text = aItem.productName
            // The points are formatted by AppUtils.fetchDecimalFormatter and placed into the
            // replace_points string.
            mBinding.tvZqVoucherAmount.text = mContext.getString(
                R.string.replace_points, AppUtils.fetchDecimalFormatter(aItem.productPoints)
            )
            AppImageUtils().loadImageResource(mContext, mBinding.appCompatImageView9, aItem.imagePath, null)
        }
    }
}
