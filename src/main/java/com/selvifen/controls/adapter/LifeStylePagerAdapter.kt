/*
 * Feeds the pager from the adapter's own list of VerticalPagerObject items. setData swaps that
 * list in, onCreateViewHolder builds a full-size page bound to whatever listener is held at that
 * moment, and onBindViewHolder fills the page from the item at its position.
 */
package com.selvifen.controls.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.datamodels.VerticalPagerObject
import com.ixranix.bimatri.databinding.RowLifestyleVerticalPagerControlBinding

/**
 * Pages of the lifestyle vertical pager: each page shows the item's icon, title and description.
 * One shared click listener serves every page; the page's item travels in the root's tag.
 */
class LifeStylePagerAdapter(var mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setData replaces this list outright; getItems returns this same object, so changes made
     * through it are seen by the adapter.
     */
    private var data = ArrayList<VerticalPagerObject>()
    /**
     * Only onCreateViewHolder reads this, so a listener set after pages exist reaches only pages
     * created later.
     */
    var mClickListener: View.OnClickListener? = null

    fun setOnClickListener(aClickListener: View.OnClickListener?) {
        mClickListener = aClickListener
    }

    fun setData(dataList: List<VerticalPagerObject>) {
        // Copies the list, so later changes to the caller's list do not reach the pages.
        data = ArrayList(dataList)
    }

    fun getItems(): ArrayList<VerticalPagerObject> {
        return data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowLifestyleVerticalPagerControlBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Pages of a ViewPager2 must fill it.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.root.setOnClickListener(mClickListener)
        return PageHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        (holder as PageHolder).mBinding.apply {
            // Set on every bind because a recycled page moves to a different item, and the shared
            // listener reads the item from here.
            root.tag = item
            // An icon of 0 means no icon; clearing the drawable stops a recycled page from showing
            // the icon of an earlier item.
            if (item.icon != 0) ivIcon.setImageResource(item.icon) else ivIcon.setImageDrawable(null)
            tvTitle.text = item.title
            tvValue.text = item.desc
        }
    }

    override fun getItemCount(): Int = data.size

    inner class PageHolder(val mBinding: RowLifestyleVerticalPagerControlBinding) : RecyclerView.ViewHolder(mBinding.root)
}
