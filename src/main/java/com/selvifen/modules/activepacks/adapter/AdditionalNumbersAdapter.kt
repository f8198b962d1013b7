/*
 * Shows a list of number strings as RecyclerView rows. Each row's title is the sim_card string
 * plus a 1-based index, and its description is the number passed through
 * Utils.getMsisdnWithZeroPrefix.
 */
package com.selvifen.modules.activepacks.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.Utils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowAdditionalNumberItemBinding

class AdditionalNumbersAdapter(val context: Context) : BaseAdapter<String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowAdditionalNumberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position], position)
    }

    inner class ViewHolder(val mBinding: RowAdditionalNumberItemBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(additionalNumbers: String, position: Int) {
            // position is 0-based, so the row at position 0 reads as the sim_card text followed by
            // 1.
            mBinding.tvTitle.text = context.getString(R.string.sim_card) + " " + (position+1)
            mBinding.tvDesc.text = Utils.getMsisdnWithZeroPrefix(additionalNumbers)
        }

    }
}
