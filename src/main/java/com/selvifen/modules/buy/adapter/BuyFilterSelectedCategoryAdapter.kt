/*
 * Lists the currently selected filters as chips, each with a visible close icon. A tap on the icon
 * hands that item to the registered ActionCallBack, which is left to do the removal. Every chip
 * gets the same gray background whatever the item's state.
 */
package com.selvifen.modules.buy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.modules.buy.model.BuySelectedFilterItem
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.InflateFilterSelectedItemBinding

class BuyFilterSelectedCategoryAdapter(val aContext: Context) :
    BaseAdapter<BuySelectedFilterItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = InflateFilterSelectedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The root gets the click listener inherited from BaseAdapter, while the close icon and
        // the chip container get their own listeners in bind.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    inner class ViewHolder(val binding: InflateFilterSelectedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            val item = mItems[position] as BuySelectedFilterItem
            binding?.ivSubClose?.visibility = View.VISIBLE
            binding?.tvTabCsat?.text = item.name
            binding.constraintSubCategory.background = ContextCompat.getDrawable(
                aContext!!, R.drawable.bg_outline_gray10_round_solid_bg
            )
            binding?.ivSubClose?.setOnClickListener {
                actionCallBack?.onRemoveCategoryItem(item)
            }
            // An empty listener makes the container clickable but does nothing on a tap.
            binding.constraintSubCategory.setOnClickListener {
            }
        }
    }

    interface ActionCallBack {
        fun onRemoveCategoryItem(selectedFilterItem: BuySelectedFilterItem)
    }

    /**
     * Stays null until setActionCallBack is called, and until then a close tap does nothing.
     */
    private var actionCallBack: ActionCallBack? = null

    fun setActionCallBack(actionCallBack: ActionCallBack?) {
        this.actionCallBack = actionCallBack
    }
}
