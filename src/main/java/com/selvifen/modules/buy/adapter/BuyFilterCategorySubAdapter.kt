/*
 * Shows the subcategories of one filter category as chips and toggles their selection. A tap
 * records the row position and its new state, then rebinds the whole list. During the rebind the
 * tapped row receives that state and other single-selection rows are cleared. Each such change is
 * written into the item, stamped with category and row positions, and reported through
 * ActionCallback. Rows first draw from their stored isSelected flag, so rows untouched by the
 * rebind keep their look.
 */
package com.selvifen.modules.buy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.modules.buy.model.BuyFilterSubCategory
import com.selvifen.modules.buy.model.BuySearchFilterData
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.InflateFilterSubcategoryItemBinding

class BuyFilterCategorySubAdapter(
    val aContext: Context,
    val filterData: BuySearchFilterData,
    val categoryFilter: List<BuySearchFilterData>,
) :
    BaseAdapter<BuyFilterSubCategory>() {

    companion object{
        /**
         * Shared by every instance of this adapter: each tap writes its position here, and nothing
         * in this class reads it.
         */
        var selectedId = -1
    }
    private var mRedColor = ContextCompat.getColor(aContext, R.color.red)
    private var mBlackColor = ContextCompat.getColor(aContext, R.color.gray15)
    private var mBorderColor = ContextCompat.getColor(aContext, R.color.filter_tabs_color_black5)
    /**
     * Becomes true on the first tap and is never reset here, so every later bind, such as on
     * scroll, reapplies the tapped state and reports the affected items again.
     */
    private var isSelectedOneItem: Boolean = false
    private var mSelectedId = -1
    private var mTappedState: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = InflateFilterSubcategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    inner class ViewHolder(val binding: InflateFilterSubcategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val data = mItems[position] as BuyFilterSubCategory

            binding.tvTabCsat.tag = data
            binding.tvTabCsat.text = data.name
            showSelectedItem(data.isSelected == true, binding)
            // After a tap, the tapped row takes the state chosen at tap time and every other
            // single-selection row is cleared; both paths write back and report the item.
            if (isSelectedOneItem) {
                if (mSelectedId == position) {
                    isItemsSelected(mTappedState, binding,data, position)
                }else{
                    if (data.isSingleSelection == true) {
                        isItemsSelected(false, binding,data, position)
                    }
                }
            }
            binding.constraintSubCategory.setOnClickListener {
                // The tapped position is toggled when the list rebinds
                selectedId = position
                mSelectedId = position
                // Flips the row's current state, with a null flag counted as unselected: a row at
                // false or null becomes selected, and a selected row becomes unselected.
                mTappedState = data.isSelected != true
                isSelectedOneItem = true
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Unlike showSelectedItem, this also changes the item and notifies the callback. For example,
     * a tap on row 3 of a category whose categoryPosition is 1 leaves that item with isSelected
     * true, categorySelectedPosition 1 and subCategorySelectedPosition 3.
     */
    fun isItemsSelected(
        aIsSelected: Boolean,
        binding: InflateFilterSubcategoryItemBinding,
        data: BuyFilterSubCategory,
        position: Int
    ) {
        val tvTabColor = if (aIsSelected) mRedColor else mBlackColor
        val drawable =
            if (aIsSelected) R.drawable.bg_outline_solid_red_bg else R.drawable.bg_outline_gray10_round_transparent_bg
        binding.tvTabCsat.setTextColor(tvTabColor)
        binding.constraintSubCategory.background =  ContextCompat.getDrawable(
            aContext,
            drawable
        )
        data.isSelected = aIsSelected
        data.categorySelectedPosition = filterData.filterCategory.categoryPosition
        data.subCategorySelectedPosition = position
        // If no callback is set, the item is still updated but nothing is reported.
        actionCallback?.subCategory(data)
    }

    /**
     * Drawing only: the item's data is left unchanged and nothing is reported.
     */
    fun showSelectedItem(isSelected: Boolean, binding: InflateFilterSubcategoryItemBinding) {
        val tvTabColor = if (isSelected) mRedColor else mBlackColor
        binding.tvTabCsat.setTextColor(tvTabColor)
        val drawable =
            if (isSelected) R.drawable.bg_outline_solid_red_bg else R.drawable.bg_outline_gray10_round_transparent_bg
        binding.constraintSubCategory.background =  ContextCompat.getDrawable(
            aContext,
            drawable
            )
    }

    interface ActionCallback {
        fun subCategory(filterSubCategory: BuyFilterSubCategory)
    }

    private var actionCallback: ActionCallback? = null

    fun setActionCallback(actionCallback: ActionCallback?) {
        this.actionCallback = actionCallback
    }

}
