/*
 * Renders Item entries as fixed-size tiles with a rounded logo and a title, highlighting the tile
 * at selectedPosition. Sizes are set once per created holder from viewport-scaled values. Binding
 * applies the item's content, its click callback and the selected or unselected style. The Context
 * is captured in onCreateViewHolder, so binding relies on a holder having been created first.
 * Neither setter notifies the adapter, so callers must refresh it after changing the selection or
 * module id.
 */
package com.selvifen.templates.mfs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selvifen.dataclass.Item
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemMfsTemplateBinding

class MFSItemsAdapter : BaseAdapter<Item>() {

    /**
     * Taken from the parent in onCreateViewHolder and read during bind; it stays null until the
     * first holder is created.
     */
    private var context: Context? = null
    /**
     * Optional; clicks are dropped while it is null.
     */
    private var mItemClickListener: OnItemClickListener? = null
    /**
     * Index of the highlighted tile; it starts at the first item, and a value outside the list
     * highlights nothing.
     */
    var selectedPosition = 0
    /**
     * -1 means no module id has been set; only one specific id changes the layout in bind.
     */
    var mModuleid = -1
    private var mJavaUtils: JavaUtils = JavaUtils()

    fun setModuleId(moduleId: Int) {
        mModuleid = moduleId
    }

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        this.mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding = ItemMfsTemplateBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        )
        // The tile is 86 by 104 and the logo a 48 square, each scaled by getSizeByViewport against
        // the parent's context.
        binding.clRootView.layoutParams.width =
            mJavaUtils.getSizeByViewport(86, parent.context)
        binding.clRootView.layoutParams.height =
            mJavaUtils.getSizeByViewport(104, parent.context)
        val logoSize = mJavaUtils.getSizeByViewport(48, parent.context)
        binding.ivLogo.layoutParams.width = logoSize
        binding.ivLogo.layoutParams.height = logoSize
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    fun selectedPosition(position: Int) {
        selectedPosition = position
    }

    inner class ViewHolder(val binding: ItemMfsTemplateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = mItems[position]
            // The padding is only added for that id and never reset, and since the id is
            // adapter-wide, every holder gets the same treatment.
            if (mModuleid == 3506) {
                binding.clRootView.setPadding(
                    0,
                    mJavaUtils.getSizeByViewport(
                        16,
                        context
                    ),
                    0,
                    0
                )
            }
            AppImageUtils().loadImageResourceWithRoundedCorners(
                context,
                binding.ivLogo,
                item.icon,
                null
            )
            binding.tvTitle.text = item.title
            // The listener captures the position and item from the last bind, so a click reports
            // those values.
            binding.clRootView.setOnClickListener { view ->
                mItemClickListener?.onItemClick(
                    view,
                    position,
                    item
                )
            }

            // Both branches set the background and the text color, so a recycled holder never
            // keeps another row's selected style.
            if (selectedPosition == position) {
                binding.clRootView.setBackgroundResource(R.drawable.mfs_trans_gradient_white)
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.black1
                    )
                )
            } else {
                binding.clRootView.setBackgroundResource(R.drawable.mfs_trans_gradient_back)
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.white1
                    )
                )
            }
        }
    }
}
