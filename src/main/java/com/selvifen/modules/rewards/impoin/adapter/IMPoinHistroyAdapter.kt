/*
 * Shows a list of IMPoinTransaction records as item rows, each with date, type, name and a signed,
 * colored point amount. onCreateViewHolder inflates a row and attaches the base adapter's
 * mClickListener. onBindViewHolder passes the position to the inner ViewHolder, which reads the
 * record from the base adapter's mItems. The constructor's context is kept for color lookup and
 * amount conversion.
 */
package com.selvifen.modules.rewards.impoin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.modules.rewards.model.IMPoinTransaction
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemImpoinHistroyBinding

/**
 * Adapter for the [RecyclerView] used to show IM Poin points history
 */
class IMPoinHistroyAdapter(aContext: Context) :
    BaseAdapter<IMPoinTransaction>() {

    /**
     * Used in bind for resource colors and AppUtils conversion instead of each row's own view
     * context.
     */
    private var mContext: Context = aContext
    var mItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemImpoinHistroyBinding = ItemImpoinHistroyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Attached once per created row, not on each bind, so recycled rows keep the same
        // listener.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    /**
     * Set an item click listener
     * @param aItemClickListener  the click listener [OnItemClickListener]
     */
    fun setOnItemClickListener(aItemClickListener: OnItemClickListener?) {
        mItemClickListener = aItemClickListener
    }

    /**
     * The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    inner class ViewHolder(val mBinding: ItemImpoinHistroyBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int) {
            // The position indexes mItems directly, and the cast expects every item to be an
            // IMPoinTransaction.
            val transaction: IMPoinTransaction = mItems[position] as IMPoinTransaction

            val date = transaction.transactiondate
            val points = transaction.transactionpoints
            val productname = transaction.productname

            mBinding.tvDate.text = date
            mBinding.tvOperationType.text = transaction.producttype

            // An empty points string leaves the name on its own and skips the conversion.
            if (points.isEmpty()) {
                mBinding.tvName.text = productname
            } else {
                mBinding.tvName.text = "$productname ${AppUtils.getAmountWithConversion(points, mContext)}"
            }

            // The amount is converted here even when points is empty, separately from the name
            // line above.
            var imPoin = AppUtils.getAmountWithConversion(transaction.transactionpoints, mContext)
            // Only the exact category "POINT" gets green text with Rp replaced by "+ ", so a
            // converted "Rp500" shows as "+ 500". Every other category gets red text with "- ".
            if (transaction.transactioncategory == "POINT") {
                mBinding.tvPoints.setTextColor(ContextCompat.getColor(mContext, R.color.green2))
                imPoin = imPoin.replace("Rp", "+ ")
            } else {
                mBinding.tvPoints.setTextColor(ContextCompat.getColor(mContext, R.color.pigment_red))
                imPoin = imPoin.replace("Rp", "- ")
            }
            mBinding.tvPoints.text = imPoin
        }
    }
}
