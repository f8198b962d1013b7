/*
 * Compound filter tab whose look depends on whether a count is shown. init and resetFilter apply a
 * gray unselected border with the current default icon tint, while setCount hides the label, shows
 * the count on a red bordered background with a white icon and enlarges the vertical padding.
 * filterDefaultColor is shared state: updateFilterImageColor changes it, and init and resetFilter
 * reuse it, so a custom icon color survives resets. mFilterModule changes the layout only when it
 * equals 1.
 */
package com.selvifen.controls.customfilter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.selvifen.controls.R
import com.selvifen.controls.databinding.CustomFilterTabBinding

class CustomFilterLayout : LinearLayout {

    var mContext: Context? = null
    lateinit var binding: CustomFilterTabBinding

    /**
     * Icon color resource for the unselected state; updateFilterImageColor replaces it, and init
     * and resetFilter read it.
     */
    var filterDefaultColor = R.color.thick_grey
    /**
     * Only the value 1 changes behavior: it adds a start margin to the count in setCount.
     */
    var mFilterModule = 0

    constructor(ctx: Context) : super(ctx) {
        init(ctx)
    }

    constructor(ctx: Context, styleAttribute: Int) : super(ctx, null, styleAttribute) {
        init(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx)
    }

    fun init(context: Context) {
        mContext = context
        binding = CustomFilterTabBinding.inflate(LayoutInflater.from(context), this, true)
        mContext?.let {
            binding.rlFilter.background =
                ContextCompat.getDrawable(it, R.drawable.tab_bgunsel_gray_border)
            binding.ivFilter.setTint(filterDefaultColor)
        }
    }

    fun setCount(count: Int) {
        // Vertical padding becomes 12dp here, against 4dp after a reset; horizontal padding stays
        // 12dp in both cases.
        updateFilterPadding(resources.getDimension(com.selvifen.common.R.dimen._12dp).toInt())
        // The cast needs a parent whose layout params support margins, and resetFilter never
        // removes this margin.
        if (mFilterModule == 1){
            (binding.tvFilterCount.layoutParams  as ViewGroup.MarginLayoutParams).marginStart = resources.getDimension(com.selvifen.common.R.dimen._4dp).toInt()
        }
        // The label stays hidden after resetFilter; only showFilterText(true) makes it visible
        // again.
        binding.tvFilter.visibility = GONE
        binding.tvFilterCount.visibility = VISIBLE
        binding.tvFilterCount.text = count.toString()
        mContext?.let {
            binding.rlFilter.background =
                ContextCompat.getDrawable(it, R.drawable.tab_bg_solid_red_border)
            binding.ivFilter.setTint(R.color.white)
        }
    }

    /**
     * No-op for false; for true, it restores 4dp vertical padding, hides the count and reapplies
     * the gray border with filterDefaultColor.
     */
    fun resetFilter(isReset: Boolean) {
        if (isReset) {
            updateFilterPadding(resources.getDimension(com.selvifen.common.R.dimen._4dp).toInt())
            binding.tvFilterCount.visibility = GONE
            mContext?.let {
                binding.rlFilter.background =
                    ContextCompat.getDrawable(it, R.drawable.tab_bgunsel_gray_border)
                binding.ivFilter.setTint(filterDefaultColor)
            }
        }
    }

    fun showFilterText(isShow: Boolean) {
        if (isShow) {
            binding.tvFilter.visibility = VISIBLE
        } else {
            binding.tvFilter.visibility = GONE
        }
    }

    fun updateFilterTextColor(@ColorRes colorRes: Int) {
        binding.tvFilter.setTextColor(ContextCompat.getColor(context, colorRes))
    }
    /**
     * Stores the color so later resets keep it, and tints the icon now; a later setCount still
     * overrides it with white.
     */
    fun updateFilterImageColor(@ColorRes colorRes: Int) {
        filterDefaultColor = colorRes
        binding.ivFilter.setTint(colorRes)
    }

    /**
     * Only the vertical padding varies; for example, setCount passes 12dp, which gives 12dp on all
     * four sides.
     */
    private fun updateFilterPadding(paddingTopBottom: Int) {
        val padding = resources.getDimension(com.selvifen.common.R.dimen._12dp).toInt()
        binding.rlFilter.setPadding(padding, paddingTopBottom, padding, paddingTopBottom)
    }

    /**
     * Applies a color filter of one resolved color rather than a tint list.
     */
    fun AppCompatImageView.setTint(@ColorRes colorRes: Int) {
        setColorFilter(ContextCompat.getColor(context, colorRes))
    }

    fun setFilterModule(filterModule: Int){
        this.mFilterModule = filterModule
    }
}
