/*
 * Binds DenomsItem entries into recommendation cards, each showing a formatted product name and a
 * styled normal price on a yellow gradient background. BaseAdapter supplies the item list mItems
 * and the shared mClickListener. Taps on a card go to mItemClickListener with the view, the
 * position and the item, so the caller sets that listener to react to a choice.
 */
package com.selvifen.modules.advancepayment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.selvifen.modules.reloadbalance.model.DenomsItem
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.R
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.databinding.ItemRecommendatedForYouBinding

@StabilityInferred(parameters = 0)
class AdvPackRecommendedAdapter(aContext: Context) : BaseAdapter<DenomsItem>() {

    var mItemClickListener: OnItemClickListener? = null
    var mContext = aContext

    /**
     * The mClickListener set here is replaced when the row is bound, because bind calls
     * setOnClickListener on the same root view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecommendatedForYouBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).apply {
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

    inner class ViewHolder(val binding: ItemRecommendatedForYouBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(recommendationItem: DenomsItem) {
            // absoluteAdapterPosition is read at tap time, not bind time, so it reflects the row's
            // current place. With no listener set, the tap does nothing.
            binding.root.setOnClickListener {
                mItemClickListener?.onItemClick(
                    binding.root, absoluteAdapterPosition, recommendationItem
                )
            }
            binding.constraintLayout.setBackgroundResource(R.drawable.bg_gradient_yellow)
            binding.tvProductName.text =
                Utils().fetchDecimalFormatter(recommendationItem.productName)
            val normalPrice = recommendationItem.normalPrice
            // Price styling is delegated to AppUtils.setAmountStyle with mContext, the target
            // view, the raw normalPrice and a factor of 1f.
            AppUtils.setAmountStyle(mContext, binding.tvPrice, normalPrice, 1f)
        }
    }
}
