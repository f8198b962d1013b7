/*
 * Renders the buy filter dialog's categories, each with a nested sub-category list. Every bind
 * creates a new BuyFilterCategorySubAdapter for that row. The adapter gets the row's data and the
 * whole category list, and registers this adapter as its callback. A tap in any nested list comes
 * back through subCategory and is forwarded to the ActionCallBack, if one is set.
 */
package com.selvifen.modules.buy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.modules.buy.model.BuyFilterSubCategory
import com.selvifen.modules.buy.model.BuySearchFilterData
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.InflateFilterCategoryItemBinding

/**
 * Filter categories of the buy search filter: per category a title and its sub-category list
 * (BuyFilterCategorySubAdapter). A sub-category tap reaches the dialog through ActionCallBack.
 */
class BuyFilterCategoryAdapter(private val mContext: Context) : BaseAdapter<BuySearchFilterData>(),
    BuyFilterCategorySubAdapter.ActionCallback {

    /**
     * While this is null, sub-category taps are silently dropped.
     */
    private var actionCallBack: ActionCallBack? = null

    fun setActionCallBack(aActionCallBack: ActionCallBack?) {
        actionCallBack = aActionCallBack
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = InflateFilterCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Set once per holder at creation; only the adapter is replaced on each bind.
        binding.rvSubCategoryList.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    inner class ViewHolder(val mBinding: InflateFilterCategoryItemBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(position: Int) {
            // The position is written into the shared model on every bind, so it always matches
            // the row the category is shown at.
            val filterData = mItems[position]
            // The sub adapter writes this position into the sub-categories it selects.
            filterData.filterCategory.categoryPosition = position
            mBinding.tvCategoryTitle.text = filterData.filterCategory.name
            mBinding.filterIcons.visibility = View.GONE
            // Only the first category row hides its divider line.
            mBinding.ivDivider.visibility = if (position == 0) View.GONE else View.VISIBLE

            // The sub-category list is copied, but its items are the same objects as in
            // filterData. The sub adapter also receives mItems, which gives it every category and
            // not just this row's.
            val subAdapter = BuyFilterCategorySubAdapter(mContext, filterData, mItems).apply {
                setActionCallback(this@BuyFilterCategoryAdapter)
                setItems(ArrayList(filterData.subcategory))
            }
            mBinding.rvSubCategoryList.adapter = subAdapter
        }
    }

    /**
     * Relays a nested list's tap to the dialog unchanged.
     */
    override fun subCategory(filterSubCategory: BuyFilterSubCategory) {
        actionCallBack?.selectedSubCategoryItem(filterSubCategory)
    }

    interface ActionCallBack {
        fun selectedSubCategoryItem(buyFilterSubCategory: BuyFilterSubCategory)
    }
}
