/*
 * Renders one filter category's subcategory chips and stores their selection state in the
 * FilterSubCategory objects themselves. A tap on a chip does not toggle it directly. It records
 * the tapped position in the shared selectedId, sets two pending flags and calls
 * notifyDataSetChanged. The toggle happens during the next bind: isItemsSelected flips the tapped
 * item, stamps its positions and reports it to ActionCallback and EventCallback. Ordinary rebinds
 * go through showSelectedItem, which only repaints from the stored isSelected flag. The callbacks,
 * page name and bold mode are read when a toggle happens, so they need to be set before the first
 * tap.
 */
package com.selvifen.dialogs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.modules.rewards.impoin.model.FilterData
import com.selvifen.modules.rewards.impoin.model.FilterSubCategory
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.InflateFilterSubcategoryItemBinding

class FilterCategorySubAdapter(
    val aContext: Context,
    val filterData: FilterData,
    val categoryFilter: List<FilterData>
) : BaseAdapter<FilterSubCategory>() {
    /**
     * When true, chips also switch typeface when repainted, and selected chips use
     * bg_outline_2dp_solid_red_bg instead of bg_outline_solid_red_bg; it is read on every repaint,
     * so changing it affects only rows bound afterwards.
     */
    private var mMakeSelectedItemBold = false
    private var actionCallback: ActionCallback? = null
    /**
     * Text colours are resolved once in init from aContext; selected chips use mRedColor and
     * unselected ones mBlackColor.
     */
    private var mRedColor: Int = 0
    private var mBlackColor: Int = 0
    private var mBorderColor = 0
    /**
     * Stays true after the first tap, so every later bind of another single-selection item
     * deselects it again.
     */
    private var isSelectedOneItem = false
    /**
     * Set by a tap and cleared by the first bind of selectedId's row, so the tapped item is
     * toggled once even though notifyDataSetChanged rebinds every visible row.
     */
    private var isTapPending = false
    private var mEventCallback: EventCallback? = null
    /**
     * Compared case-insensitively with TRACK_ORDER and KIOS_HISTORY in isItemsSelected; the
     * calendar callback can only fire after setFilterAppliedPageName has supplied one of these.
     */
    private var filterPageName = ""

    companion object {
        /**
         * Kept in the companion, so the last tapped position is shared by all instances of this
         * adapter and outlives any one of them; -1 matches no position.
         */
        var selectedId = -1
    }

    init {
        mRedColor = ContextCompat.getColor(aContext, R.color.red)
        mBlackColor = ContextCompat.getColor(aContext, R.color.gray15)
        mBorderColor = ContextCompat.getColor(aContext, R.color.filter_tabs_color_black5)
    }

    fun setFilterAppliedPageName(pageName: String) {
        filterPageName = pageName
    }

    fun setSelectedItemFontFaceBold(flag: Boolean) {
        mMakeSelectedItemBold = flag
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            InflateFilterSubcategoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        itemBinding.root.setOnClickListener(mClickListener)
        return ViewHolder(itemBinding)
    }

    inner class ViewHolder(val binding: InflateFilterSubcategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val mCategoryItem = mItems[position] as FilterSubCategory
            val mBinding = binding
            val adapterThis = this@FilterCategorySubAdapter

            mBinding.tvTabCsat.tag = mCategoryItem
            mBinding.tvTabCsat.text = mCategoryItem.name
            // Repaint from the model first so a recycled view drops the previous item's look; the
            // toggle below may then overwrite it.
            adapterThis.showSelectedItem(mCategoryItem.isSelected == true, binding)

            if (isSelectedOneItem) {
                // Example: tapping position 2 while its item is unselected sets selectedId to 2,
                // and the rebind here calls isItemsSelected(true, ...); a second tap on the same
                // chip flips it back to false.
                if (selectedId == position) {
                    if (isTapPending) {
                        isTapPending = false
                        adapterThis.isItemsSelected(
                            mCategoryItem.isSelected != true,
                            binding,
                            mCategoryItem,
                            position
                        )
                    }
                } else if (mCategoryItem.isSingleSelection == true) {
                    // The check uses this other item's isSingleSelection flag, not the tapped
                    // item's; such items are forced off and the callbacks fire for them again,
                    // while items without the flag keep their state.
                    adapterThis.isItemsSelected(false, binding, mCategoryItem, position)
                }
            }

            // The listener is on constraintSubCategory, while the root keeps BaseAdapter's
            // mClickListener; it captures the position this row had when it was bound.
            mBinding.constraintSubCategory.setOnClickListener {
                selectedId = position
                isSelectedOneItem = true
                isTapPending = true
                adapterThis.notifyDataSetChanged()
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    /**
     * Applies a selection change: paints the chip, writes isSelected and the category and
     * subcategory positions back into the item, then reports it to ActionCallback.subCategory and
     * logs it with selectedId, which is the tapped position even when this call deselects a
     * different item.
     */
    fun isItemsSelected(
        isItemSelected: Boolean,
        mBinding: InflateFilterSubcategoryItemBinding,
        mCategoryItem: FilterSubCategory,
        position: Int
    ) {
        val tabTextColor = if (isItemSelected) mRedColor else mBlackColor
        val backGroundRes = if (isItemSelected) {
            R.drawable.bg_outline_solid_red_bg
        } else
            R.drawable.bg_outline_gray10_round_transparent_bg
        // Literal typeface codes for setCustomTypeFace, whereas showSelectedItem reads them from
        // integer resources.
        val mNotoSansFont = if (isItemSelected) 2 else 1
        val backGroundRes1 = if (isItemSelected) {
            R.drawable.bg_outline_2dp_solid_red_bg
        } else
            R.drawable.bg_outline_gray10_round_transparent_bg

        mBinding.tvTabCsat.setTextColor(tabTextColor)
        if (mMakeSelectedItemBold) {
            mBinding.tvTabCsat.setCustomTypeFace(mNotoSansFont)
            mBinding.constraintSubCategory.background =
                ContextCompat.getDrawable(aContext, backGroundRes1)
        } else {
            mBinding.constraintSubCategory.background =
                ContextCompat.getDrawable(aContext, backGroundRes)
        }
        mCategoryItem.isSelected = isItemSelected
        // Taken from the adapter's own FilterData, so every chip in this adapter reports the same
        // category position.
        mCategoryItem.categorySelectedPosition = filterData.filterCategory.categoryPosition
        mCategoryItem.subCategorySelectedPosition = position
        actionCallback?.subCategory(mCategoryItem)
        mEventCallback?.logEvent(mCategoryItem.name ?: "", selectedId)
        // Custom date range entries open the calendar picker
        val isTrackOrderCustom = filterPageName.equals("TRACK_ORDER", true) && mCategoryItem.id == "DO4"
        val isKiosCustom = filterPageName.equals("KIOS_HISTORY", true) && (mCategoryItem.id == "DO3" || mCategoryItem.id == "TDO3")
        // Only a selection opens the calendar; deselecting a custom-range entry sends just the
        // subCategory callback.
        if(mCategoryItem.isSelected == true && (isTrackOrderCustom || isKiosCustom)){
            actionCallback?.customCalenderCategory(mCategoryItem)
        }
    }

    /**
     * Repaints a chip from the given flag without changing the item or firing callbacks, so it can
     * run on every bind.
     */
    fun showSelectedItem(
        isItemSelected: Boolean,
        binding: InflateFilterSubcategoryItemBinding
    ) {
        val tabTextColor = if (isItemSelected) mRedColor else mBlackColor
        val backGroundRes = if (isItemSelected) {
            R.drawable.bg_outline_solid_red_bg
        } else
            R.drawable.bg_outline_gray10_round_transparent_bg
        val mNotoSansFont = if (isItemSelected) {
            aContext.resources.getInteger(com.selvifen.common.R.integer.noto_sans_bold)
        } else {
            aContext.resources.getInteger(com.selvifen.common.R.integer.noto_san_regular)
        }
        val backGroundRes1 = if (isItemSelected) {
            R.drawable.bg_outline_2dp_solid_red_bg
        } else
            R.drawable.bg_outline_gray10_round_transparent_bg
        binding.tvTabCsat.setTextColor(tabTextColor)
        if(mMakeSelectedItemBold) {
            binding.tvTabCsat.setCustomTypeFace(mNotoSansFont)
            binding.constraintSubCategory.background =
                ContextCompat.getDrawable(aContext, backGroundRes1)
        } else {
            binding.constraintSubCategory.background =
                ContextCompat.getDrawable(aContext, backGroundRes)
        }
    }

    fun setActionCallback(actionCallback: ActionCallback?) {
        this.actionCallback = actionCallback
    }

    fun setEventCallback(aEventCallback: EventCallback?) {
        mEventCallback = aEventCallback
    }

    interface ActionCallback {
        fun subCategory(filterSubCategory: FilterSubCategory)
        fun customCalenderCategory(subCategory: FilterSubCategory)
    }

    interface EventCallback {
        fun logEvent(aLabel: String, aPosition: Int)
    }
}
