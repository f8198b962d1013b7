package com.selvifen.modules.help.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.databinding.ItemLocalHistorySearchBinding

/**
 * The stored help-search terms. A row tap goes to the click listener; the close icon reports the
 * term to mItemClickListener with position -1, which the help search reads as "delete this term".
 */
class SearchHintAdapter : BaseAdapter<String>() {
    var mItemClickListener: OnItemClickListener? = null

    inner class HintViewHolder(val mBinding: ItemLocalHistorySearchBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLocalHistorySearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.root.setOnClickListener(mClickListener)
        return HintViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val keyword = items[position]
        (holder as SearchHintAdapter.HintViewHolder).mBinding.apply {
            tvKeyword.text = keyword
            ivClose.setOnClickListener { mItemClickListener?.onItemClick(it, -1, keyword) }
        }
    }
}
