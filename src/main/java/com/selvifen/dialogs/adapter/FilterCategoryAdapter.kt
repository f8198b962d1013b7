/*
 * Sits between each category row and the dialog. Every bind creates a FilterCategorySubAdapter for
 * that category and registers this adapter as its ActionCallback and EventCallback. Chip events
 * therefore pass through subCategory, customCalenderCategory and logEvent here and on to
 * actionCallBack or mEventCallback. The bold flag and page name are copied into each sub adapter
 * at bind time, so they must be set before the rows are bound. Rows bound earlier keep the old
 * values until they are bound again.
 */
package com.selvifen.dialogs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.rewards.impoin.model.FilterData
import com.selvifen.modules.rewards.impoin.model.FilterSubCategory
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.InflateFilterCategoryItemBinding

/**
 * Filter categories of the filter dialogs: per category a title, an optional icon and its
 * sub-category chips (FilterCategorySubAdapter). A chip tap reaches the dialog through
 * ActionCallBack, as a selection change or, for a custom date range, as a date request.
 */
class FilterCategoryAdapter(private val mContext: Context) : BaseAdapter<FilterData>(),
    FilterCategorySubAdapter.ActionCallback, FilterCategorySubAdapter.EventCallback {

    /**
     * Exposed as a public Java field as well as through setActionCallBack; both write the same
     * reference.
     */
    @JvmField
    var actionCallBack: ActionCallBack? = null
    /**
     * When null, chip events are dropped without error.
     */
    private var mEventCallback: EventCallback? = null
    /**
     * Only reaches sub adapters created after it is set.
     */
    private var mMakeSelectedItemBold = false
    private var mFilterPageName = ""

    fun setActionCallBack(aActionCallBack: ActionCallBack?) {
        actionCallBack = aActionCallBack
    }

    fun setEventCallback(aEventCallback: EventCallback?) {
        mEventCallback = aEventCallback
    }

    fun setSelectedItemFontFaceBold(flag: Boolean) {
        mMakeSelectedItemBold = flag
    }

    fun setFilterAppliedPageName(pageName: String) {
        mFilterPageName = pageName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = InflateFilterCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    inner class ViewHolder(val mBinding: InflateFilterCategoryItemBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(position: Int) {
            // Categories are read by position from the shared mItems, and the same list is handed
            // to every sub adapter.
            val filterData = mItems[position]
            val category = filterData.filterCategory
            // The sub adapter writes this position into the chips it selects.
            category.categoryPosition = position
            mBinding.tvCategoryTitle.text = category.name
            when (val image = category.img) {
                is String -> {
                    mBinding.filterIcons.visibility = View.VISIBLE
                    AppImageUtils().loadImageResource(mContext, mBinding.filterIcons, image, null)
                }
                is Int -> if (category.iconDrawable != -1 || image != -1) {
                    mBinding.filterIcons.visibility = View.VISIBLE
                    mBinding.filterIcons.setImageResource(if (category.iconDrawable != -1) category.iconDrawable else image)
                } else {
                    mBinding.filterIcons.visibility = View.GONE
                }
                else -> mBinding.filterIcons.visibility = View.GONE
            }
            // No divider under the last category.
            mBinding.ivDivider.visibility = if (position == mItems.size - 1) View.GONE else View.VISIBLE

            // A new sub adapter is built on every bind and gets its own copy of the sub-category
            // list.
            val subAdapter = FilterCategorySubAdapter(mContext, filterData, mItems).apply {
                setActionCallback(this@FilterCategoryAdapter)
                setEventCallback(this@FilterCategoryAdapter)
                setSelectedItemFontFaceBold(mMakeSelectedItemBold)
                setFilterAppliedPageName(mFilterPageName)
                setItems(ArrayList(filterData.subcategory))
            }
            // A recycled row already has a horizontal layout manager, so it is only set the first
            // time.
            if (mBinding.rvSubCategoryList.layoutManager == null) {
                mBinding.rvSubCategoryList.layoutManager =
                    LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            }
            mBinding.rvSubCategoryList.adapter = subAdapter
        }
    }

    override fun subCategory(filterSubCategory: FilterSubCategory) {
        // Passes a normal chip selection up to the dialog.
        actionCallBack?.selectedSubCategoryItem(filterSubCategory)
    }

    override fun customCalenderCategory(subCategory: FilterSubCategory) {
        // A custom date-range chip goes up on a separate path, so the dialog can ask for dates.
        actionCallBack?.selectedSubCategoryCustomDate(subCategory)
    }

    override fun logEvent(aLabel: String, aPosition: Int) {
        mEventCallback?.logEvent(aLabel, aPosition)
    }

    /**
     * Put in place by the dialog, which learns of chip choices through it.
     */
    interface ActionCallBack {
        fun selectedSubCategoryItem(filterSubCategory: FilterSubCategory)
        fun selectedSubCategoryCustomDate(filterSubCategory: FilterSubCategory)
    }

    /**
     * Lets the dialog log a chip label with its position.
     */
    interface EventCallback {
        fun logEvent(aLabel: String, aPosition: Int)
    }
}
