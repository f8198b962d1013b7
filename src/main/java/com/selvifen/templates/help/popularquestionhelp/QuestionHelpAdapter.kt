/*
 * Lists CommercialPackage items as one text row each. The row view is made in onCreateViewHolder,
 * and its text is set by the inner ViewHolder in onBindViewHolder.
 */
package com.selvifen.templates.help.popularquestionhelp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemQuestionHelpBinding

/**
 * Popular question rows: one question per help article, taken from the article's package name.
 */
class QuestionHelpAdapter : BaseAdapter<CommercialPackage>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context is used, since this adapter keeps no context of its own.
        val binding = ItemQuestionHelpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as QuestionHelpAdapter.ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: ItemQuestionHelpBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: CommercialPackage) {
            // A null name becomes an empty string, so a recycled row never shows the previous
            // item's question.
            mBinding.tvQuestionTitle.text = aItem.packageName ?: ""
        }
    }
}
