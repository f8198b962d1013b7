/*
 * Draws Item objects as icon cards. onCreateViewHolder builds and sizes each card once, and the
 * inner ViewHolder hides the placeholder and loads the icon each time onBindViewHolder binds a
 * position.
 */
package com.selvifen.templates.lifestyle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.Item
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.ItemRowSubCategoriesBinding

/**
 * Sub category cards for SubCategoriesTemplate: each card shows the category icon. A card takes
 * mWidth and mHeight when they are set.
 */
class SubCategoriesAdapter(aContext: Context) : BaseAdapter<Item>() {
    private var mContext: Context = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRowSubCategoriesBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // Layout params exist because the card is inflated against parent. A size of 0 or less
        // keeps the XML size.
        if (mWidth > 0) {
            binding.root.layoutParams.width = mWidth
        }
        if (mHeight > 0) {
            binding.root.layoutParams.height = mHeight
        }
        // Each card keeps the listener that was set when the card was created.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SubCategoriesAdapter.ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: ItemRowSubCategoriesBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: Item) {
            // The shimmer is stopped and hidden before the icon request, whether or not the icon
            // then loads.
            mBinding.sflImageIcon.stopShimmer()
            mBinding.sflImageIcon.visibility = View.GONE
            AppImageUtils().loadImageResource(mContext, mBinding.ivImage, aItem.icon, null)
        }
    }
}
