/*
 * Shows CommercialPackage entries as amount rows with the package name and a tariff turned into
 * display text through AppUtils.getAmountWithConversion. Rows come from mItems held by
 * BaseAdapter. Each bound row forwards its taps to mItemClickListener with the view, the position
 * and the package. The structure matches AdvPackRecommendedAdapter, but this adapter binds
 * RowAmountListBinding and converts the amount instead of styling it.
 */
package com.selvifen.modules.advancepayment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.selvifen.dataclass.CommercialPackage
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.R
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.databinding.RowAmountListBinding

@StabilityInferred(parameters = 0)
class AdvancePaymentAdapter(aContext: Context) :
    BaseAdapter<CommercialPackage>() {

    var mItemClickListener: OnItemClickListener? = null
    var mContext = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowAmountListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).apply {
            // This handler is overwritten in bind, which installs the row's own click handler on
            // the same root.
            root.setOnClickListener(mClickListener)
        }
        return ViewHolder(binding)
    }

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener?) {
        mItemClickListener = aItemClickListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        viewHolder.bind(mItems[position])
    }

    inner class ViewHolder(val binding: RowAmountListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(commercialPackageData: CommercialPackage) {
            binding.root.setOnClickListener {
                mItemClickListener?.onItemClick(
                    binding.root, absoluteAdapterPosition, commercialPackageData
                )
            }
            binding.constraintLayout.setBackgroundResource(R.drawable.bg_gradient_yellow)
            // A null packageName makes let return null, which clears the name text instead of
            // formatting it.
            binding.tvProductName.text =
                commercialPackageData.packageName?.let { Utils().fetchDecimalFormatter(it) }
            // The tariff is turned into a string first because getAmountWithConversion takes its
            // amount as text together with mContext.
            val amountWithConversion = AppUtils.getAmountWithConversion(
                commercialPackageData.tariff.toString(), mContext
            )
            binding.tvPrice.text = amountWithConversion
        }
    }
}
