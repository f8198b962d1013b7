/*
 * Creates rows for a list of BillingHistoryData from the transaction-history row layout and gives
 * each row root the adapter's shared click listener; binding a position sets nothing on the row.
 */
package com.selvifen.modules.billinghistory.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.modules.billinghistory.model.BillingHistoryData
import com.selvifen.modules.transactionhistory.model.TransactionItem
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.RowTransactionHistoryDetailsBinding

class BillingHistoryDetailsAdapter(aContext: Context) : BaseAdapter<BillingHistoryData>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowTransactionHistoryDetailsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // mClickListener comes from BaseAdapter, so every row shares one listener and the handler
        // has to tell rows apart from the clicked view.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    /**
     * Nothing is written to the holder, so a recycled row keeps whatever its inflated layout
     * already shows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    inner class ViewHolder(binding: RowTransactionHistoryDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(transactionData: TransactionItem) {
        }
    }
}
