/*
 * Inflates one row binding per cell and sizes it once in onCreateViewHolder. onBindViewHolder then
 * fills the title and icon from mItems, which setMItems replaces. Sizes are applied only when a
 * holder is created, so changing imageWidth or imageHeight later reaches only cells made after
 * that. A value of 0 or less keeps the layout's own size. Every cell root shares mClickListener.
 */
package com.selvifen.modules.lifestyle.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.Item
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.RowLifestyleCategoryBinding

/**
 * Lifestyle category grid: each cell shows the item's icon and title. A cell is sized mWidth x
 * mHeight and its icon imageWidth x imageHeight, whenever those are above 0.
 */
class LifestyleCategoriesAdapter(private val mContext: Context) : BaseAdapter<Item>() {
    /**
     * The JvmName gives the property setters another JVM name, so they do not clash with the
     * explicit setImageWidth(Int) and setImageHeight(Int).
     */
    @set:JvmName("setImageWidthValue") var imageWidth = 0
    @set:JvmName("setImageHeightValue") var imageHeight = 0

    fun setImageWidth(aWidth: Int) { imageWidth = aWidth }

    fun setImageHeight(aHeight: Int) { imageHeight = aHeight }

    /**
     * Only swaps the list; the adapter is not notified here.
     */
    fun setMItems(aItems: List<Item>) { mItems = aItems }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowLifestyleCategoryBinding.inflate(LayoutInflater.from(mContext), parent, false)
        if (mWidth > 0) binding.root.layoutParams.width = mWidth
        if (mHeight > 0) binding.root.layoutParams.height = mHeight
        if (imageWidth > 0) binding.ivIcon.layoutParams.width = imageWidth
        if (imageHeight > 0) binding.ivIcon.layoutParams.height = imageHeight
        binding.root.setOnClickListener(mClickListener)
        return CategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mItems[position]
        (holder as CategoryHolder).mBinding.apply {
            // A null title shows as empty text.
            tvTitle.text = item.title ?: ""
            AppImageUtils().loadImageResource(mContext, ivIcon, item.icon, null)
        }
    }

    inner class CategoryHolder(val mBinding: RowLifestyleCategoryBinding) : RecyclerView.ViewHolder(mBinding.root)
}
