/*
 * Lists transfer denominations in one of two row layouts and greys out and disables any amount the
 * user cannot take. The value given to setLayoutType drives both getItemViewType and the cast in
 * onBindViewHolder, so one holder class serves the whole list. Each row's root gets the shared
 * click listener, and bind puts its DenomsItem in the root's tag, while the enabled flag decides
 * whether a tap gets through.
 */
package com.selvifen.modules.transferbalance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.modules.transferbalance.model.DenomsItem
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowAmountListBinding
import com.ixranix.bimatri.databinding.RowBimaAmountListBinding

/**
 * Both limits are compared with productName parsed as an Int, so a productName that is not a whole
 * number makes binding throw.
 */
class AmountAdapter(aContext: Context, private val mBalance : Int, private val mUserReaming : Int ) : BaseAdapter<DenomsItem>() {

    private val mContext: Context = aContext

    // 1 = normal amount row, 2 = Bima amount row
    private var mLayoutType = 1
    /**
     * Any viewType other than 1 yields a Bima holder, and the listener is attached once per
     * holder, not on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1)
            ViewHolderNormal(RowAmountListBinding.inflate(LayoutInflater.from(parent.context),parent,false).apply {
                root.setOnClickListener(mClickListener)
            })
        else
            ViewHolderBima(RowBimaAmountListBinding.inflate(LayoutInflater.from(parent.context),parent,false).apply {
                root.setOnClickListener(mClickListener)
            })
    }

    /**
     * The cast follows mLayoutType rather than the holder, so the type must not change once
     * holders exist unless they are recreated; a value other than 1 or 2 leaves the row unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            mLayoutType == 2 -> (holder as ViewHolderBima).bind(mItems[position] )
            mLayoutType == 1 -> (holder as ViewHolderNormal).bind(mItems[position] )
        }
    }

    fun setLayoutType(aLayoutType: Int) {
        mLayoutType = aLayoutType
    }

    /**
     * Every position returns the same type, so the two layouts never mix in one list.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            mLayoutType
        } catch (e: Exception) {
            TraceUtils.logException(e)
            1
        }
    }

    inner class ViewHolderBima(private val binding: RowBimaAmountListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(denomsItem: DenomsItem) {
            with(binding) {
                cvRowBima.tag = denomsItem
                tvPrice.text = AppUtils.getAmountWithConversion(denomsItem.normalPrice.toInt().toString(),mContext)

                // For example, with a balance of 50000, a remaining limit of 20000 and an amount
                // of 25000, the row fails the second check, while an amount of 10000 passes both.
                if(mBalance <= denomsItem.productName.toInt()){
                    binding.cvRowBima.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.grey17))
                    binding.tvPrice.setTextColor(ContextCompat.getColor(mContext,R.color.black18))
                    binding.cvRowBima.isEnabled = false

                }else if(mUserReaming < denomsItem.productName.toInt()){
                    binding.cvRowBima.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.grey17))
                    binding.tvPrice.setTextColor(ContextCompat.getColor(mContext,R.color.black18))
                    // Greyed and disabled like the balance case, so taps do not reach
                    // mClickListener.
                    binding.cvRowBima.isEnabled = false
                }else{
                    // This branch sets every property again because a recycled holder may still
                    // show a disabled look.
                    binding.cvRowBima.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.bima_pink))
                    binding.tvPrice.setTextColor(ContextCompat.getColor(mContext,R.color.black2))
                    binding.cvRowBima.isEnabled = true
                }
            }
        }
    }

    inner class ViewHolderNormal(val binding: RowAmountListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(denomsItem: DenomsItem) {
            with(binding) {
                cvRow.tag = denomsItem
                AppUtils.setAmountStyle(mContext, binding.tvProductName, denomsItem.productName, 1.0f)
                // Unlike the Bima row, this price includes the fee: a fee of "1000" plus a normal
                // price of "10000" is passed as "11000".
                binding.tvPrice.text = AppUtils.getAmountWithConversion(((denomsItem.fee.toInt()) + (denomsItem.normalPrice.toInt())).toString(), mContext)

                // An amount equal to the balance is blocked, but an amount equal to the remaining
                // limit is allowed.
                if(mBalance <= denomsItem.productName.toInt()){
                    binding.constraintLayout.setBackgroundResource(R.drawable.bg_gradient_gray)
                    binding.tvProductName.setTextColor(ContextCompat.getColor(mContext, R.color.black18))
                    binding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.black18))
                    binding.cvRow.isEnabled = false
                    // INVISIBLE keeps ivMore's space, so the row layout does not shift.
                    binding.ivMore.visibility = View.INVISIBLE

                }else if(mUserReaming < denomsItem.productName.toInt()){
                    binding.constraintLayout.setBackgroundResource(R.drawable.bg_gradient_gray)
                    binding.tvProductName.setTextColor(ContextCompat.getColor(mContext, R.color.black18))
                    binding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.black18))
                    binding.cvRow.isEnabled = false
                    binding.ivMore.visibility = View.INVISIBLE

                }else{
                    binding.constraintLayout.setBackgroundResource(com.selvifen.uitemplates.R.drawable.bg_gradient_yellow)
                    binding.tvProductName.setTextColor(ContextCompat.getColor(mContext, R.color.black7))
                    binding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.black2))
                    binding.cvRow.isEnabled = true
                    binding.ivMore.visibility = View.VISIBLE
                }
            }
        }
    }

}
