/*
 * Lists help articles, stored as CommercialPackage items in BaseAdapter's mItems, with one
 * clickable question row each.
 */
package com.selvifen.templates.help.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.SearchHelpAdapterItemViewBinding

/**
 * Help article rows: one question line per article, taken from the article's package name.
 */
class SearchHelpAdapter : BaseAdapter<CommercialPackage>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SearchHelpAdapterItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // All rows share the listener held in mClickListener when the row is created.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchHelpAdapter.ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: SearchHelpAdapterItemViewBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: CommercialPackage) {
            // A null package name shows as empty text, so a reused row doesn't keep an old
            // question.
            mBinding.tvQuestion.text = aItem.packageName ?: ""
        }
    }
}
