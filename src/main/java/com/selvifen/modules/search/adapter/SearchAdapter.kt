/*
 * Turns a list of SearchResultData into RecyclerView rows: onCreateViewHolder inflates a
 * RowSearchLayoutBinding and wraps it in the inner ViewHolder, and onBindViewHolder casts the
 * holder back and has it bind the item at that position.
 */
package com.selvifen.modules.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.modules.search.model.SearchResultData
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.databinding.RowSearchLayoutBinding

/**
 * Adapter for search result rows
 */
class SearchAdapter : BaseAdapter<SearchResultData>() {

    /**
     * Reading this before setOnItemClickListener runs throws UninitializedPropertyAccessException.
     */
    lateinit var mItemClickListener: OnItemClickListener

    /**
     * The cast holds because onCreateViewHolder returns this ViewHolder for every view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        parent.context
        // Passing false lets RecyclerView attach the row itself, while parent still supplies the
        // layout params.
        val binding = RowSearchLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: RowSearchLayoutBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(position: Int) {
            val data = mItems[position]
        }
    }

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }
}
