/*
 * Shows the currently applied filters as removable chips. Tapping a chip's close icon only
 * forwards its SelectedFilterItem to ActionCallBack.onRemoveCategoryItem. Removing the item from
 * the list and refreshing the adapter are up to the owner of that callback.
 */
package com.selvifen.dialogs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.modules.rewards.impoin.model.SelectedFilterItem
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.databinding.InflateFilterSelectedItemBinding

class FilterSelectedCategoryAdapter(val aContext: Context) :
    BaseAdapter<SelectedFilterItem>() {

    private var mItemClickListener: OnItemClickListener? = null
    private var actionCallBack: ActionCallBack? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            InflateFilterSelectedItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        itemBinding.root.setOnClickListener(mClickListener)
        return ViewHolder(itemBinding)
    }

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    inner class ViewHolder(val binding: InflateFilterSelectedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val mItem = mItems[position]
            val mBinding = binding
            val adapterThis = this@FilterSelectedCategoryAdapter

            // Drop the trailing "(...)" part of the label
            val categoryName = if( mItem.name.contains("("))
                mItem.name.substringBefore("(").trim() else mItem.name
            // substringBefore splits at the first "(", so "Pulsa (2)" becomes "Pulsa" and "A (b)
            // (c)" becomes "A"; names without "(" are shown unchanged.
            binding.tvTabCsat.text = categoryName
            // The item is also kept as the close icon's tag, but the click listener below uses the
            // captured mItem.
            binding.ivSubClose.tag = mItem
            mBinding.ivSubClose.setOnClickListener {
                // If no callback has been set, tapping the close icon does nothing.
                adapterThis.actionCallBack?.onRemoveCategoryItem(mItem)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    fun setActionCallBack(actionCallBack: ActionCallBack?) {
        this.actionCallBack = actionCallBack
    }

    interface ActionCallBack {
        fun onRemoveCategoryItem(selectedFilterItem: SelectedFilterItem )
    }
}
