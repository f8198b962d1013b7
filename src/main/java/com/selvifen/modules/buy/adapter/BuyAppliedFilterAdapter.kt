/*
 * Lists applied filters as removable rows: each row shows the image of the item's filter
 * subcategory, the item's name and a close icon, and tapping the close icon passes the root view,
 * the bound position and the item to the registered OnItemClickListener. The parent's context is
 * stored in onCreateViewHolder and later used by bind to load the image.
 */
package com.selvifen.modules.buy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.buy.model.BuySelectedFilterItem
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.databinding.RowSearchFilterLayoutBinding

class BuyAppliedFilterAdapter : BaseAdapter<BuySelectedFilterItem>() {
    private var mItemClickListener: OnItemClickListener? = null
    /**
     * Set from the parent in onCreateViewHolder, which runs before any bind, so image loading in
     * bind gets the context once a row exists.
     */
    private var context: Context? = null
    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding = RowSearchFilterLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    inner class ViewHolder(private val binding: RowSearchFilterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            mItems[position].apply {
                AppImageUtils().loadImageResource(context, binding.ivImg,
                    this.filterSubCategory?.img,null)
                binding.tvFilterData.text = this.name
                binding.ivClose.setTag(this)
                // With no listener set the tap does nothing; the position reported is the one
                // captured when this row was last bound.
                binding.ivClose.setOnClickListener {
                    mItemClickListener?.let {
                        it.onItemClick(binding.root, position, this)
                    }
                }
            }
        }
    }
}
