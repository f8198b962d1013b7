/*
 * Each row is filled by ViewHolder.bind from mItems. Every text falls back from the preferred
 * field to an older one, then to an empty string. The inner ViewHolder reads the adapter's click
 * listener when a tap happens, so setOnItemClickListener can be called after binding.
 */
package com.selvifen.modules.transactionhistory.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.modules.transactionhistory.model.TransactionItem
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.databinding.RowTransactionHistoryBinding

/**
 * The rows of a transaction history list: product, operation, date, price and status of each
 * transaction. A tapped row is handed to the item click listener with its TransactionItem.
 */
class TransactionHistoryAdapter(private val mContext: Context) : BaseAdapter<TransactionItem>() {

    private var mItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(RowTransactionHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The cast holds because onCreateViewHolder only creates this ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position])
    }

    /**
     * The holder is inner so that its tap handler can read the adapter's current
     * mItemClickListener.
     */
    inner class ViewHolder(private val binding: RowTransactionHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(aItem: TransactionItem) {
            // This sets the layout's data-binding variable. The texts below are then set directly,
            // so those views get the fallback values.
            binding.setTransaction(aItem)
            // If productName is null and title is "Top up", the row shows "Top up"; if both are
            // null, it shows "".
            binding.tvName.text = aItem.productName ?: aItem.title ?: ""
            binding.tvOperationType.text = aItem.operationType ?: aItem.transactionType ?: ""
            binding.tvDate.text = aItem.transDateTime ?: aItem.transDate ?: ""
            binding.tvPrice.text = aItem.displayPrice ?: aItem.price ?: ""
            binding.tvStatus.text = aItem.status
            binding.root.setOnClickListener {
                // absoluteAdapterPosition is read when the tap happens, while aItem is the item
                // captured at bind.
                mItemClickListener?.onItemClick(it, absoluteAdapterPosition, aItem)
            }
        }
    }
}
