/*
 * Shows the filters a user has applied as rows with an icon, a name and a close button, and passes
 * close taps to the listener given to setOnItemClickListener. The parent's context is stored when
 * a row is created and reused when rows are bound to load the icon.
 */
package com.selvifen.modules.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.rewards.impoin.model.SelectedFilterItem
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.databinding.RowSearchFilterLayoutBinding

class AppliedFilterAdapter : BaseAdapter<SelectedFilterItem>() {
    private var mItemClickListener: OnItemClickListener? = null
    private var context: Context? = null

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Saved here because bind passes it to the image loader, and RecyclerView creates a row
        // before binding it, so it is set by then.
        context = parent.context
        val binding: RowSearchFilterLayoutBinding = RowSearchFilterLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val onBind = holder as ViewHolder
        onBind.bind(position)
    }

    /**
     * View holder for an applied filter row
     */
    inner class ViewHolder(binding: RowSearchFilterLayoutBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        private val binding = binding

        fun bind(position: Int) {
            // The icon URL is read through the nullable filterSubCategory, so an item without a
            // sub-category passes null to the loader.
            val item: SelectedFilterItem = mItems[position] as SelectedFilterItem

            AppImageUtils().loadImageResource(
                context,
                binding.ivImg,
                item.filterSubCategory?.img,
                null
            )
            binding.tvFilterData.text = item.name

            // The listener receives the row root, the position at bind time and the item itself,
            // so the receiver gets the filter without looking it up by position.
            binding.ivClose.tag = item
            binding.ivClose.setOnClickListener {
                mItemClickListener?.onItemClick(binding.root, position, item)
            }
        }
    }
}
