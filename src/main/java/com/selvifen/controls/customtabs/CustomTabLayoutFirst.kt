/*
 * A TabLayout with custom tab views that shows selection only through text color, with the
 * indicator drawn in the selected color. initTabs resolves the two colors from the CustomTabLayout
 * styleable attributes, falling back to pigment_red and gray_898989, and then registers the layout
 * as its own selection listener. Each selection change recolors tvTab in the old and new tabs'
 * views and, when a ViewPager2 has been attached, moves the pager to the tab's position.
 */
package com.selvifen.controls.customtabs

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.controls.databinding.TemplateCustomTabFirstBinding
import com.google.android.material.tabs.TabLayout

class CustomTabLayoutFirst : TabLayout, TabLayout.OnTabSelectedListener {

    private var mViewPager2: ViewPager2? = null

    private var selectedTabTextColor: Int = 0
    private var unSelectedTabTextColor: Int = 0

    private val mContext: Context

    constructor(ctx: Context) : super(ctx) {
        mContext = ctx
        initTabs(null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        mContext = ctx
        initTabs(attrs)
    }

    constructor(ctx: Context, attrs: AttributeSet, styleAttribute: Int) : super(
        ctx,
        attrs,
        styleAttribute
    ) {
        mContext = ctx
        initTabs(attrs)
    }

    private fun initTabs(attrs: AttributeSet?) {
        selectedTabTextColor = ContextCompat.getColor(mContext, R.color.pigment_red)
        unSelectedTabTextColor = ContextCompat.getColor(mContext, R.color.gray_898989)

        // With null attrs (the one-argument constructor) no attribute is found, so both getColor
        // calls return the same defaults assigned above.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomTabLayout,
            0,
            0
        ).apply {
            selectedTabTextColor =
                getColor(
                    R.styleable.CustomTabLayout_selected_tab_text_color,
                    ContextCompat.getColor(mContext, R.color.pigment_red)
                )
            unSelectedTabTextColor =
                getColor(
                    R.styleable.CustomTabLayout_unselected_tab_text_color,
                    ContextCompat.getColor(mContext, R.color.gray_898989)
                )
        }
        addOnTabSelectedListener(this)
        // This must follow the attribute read so the indicator matches the resolved selected text
        // color, including one set in layout XML.
        setSelectedTabIndicatorColor(selectedTabTextColor)
        tabRippleColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.transparent))
    }

    fun createTab(
        tabTitle: String = ""
    ) {
        val binding = TemplateCustomTabFirstBinding.inflate(LayoutInflater.from(mContext))
        binding.apply {
            tvTab.text = tabTitle
            tvTab.setTextColor(unSelectedTabTextColor)
            // Text color is set before addTab because adding the first tab selects it, and
            // onTabSelected then switches it to the selected color.
            addTab(newTab().setCustomView(root))
        }
    }

    override fun onTabSelected(tab: Tab?) {
        tab?.customView?.apply {
            findViewById<CustomTextView>(R.id.tvTab).setTextColor(selectedTabTextColor)
        }
        if (tab != null) mViewPager2?.currentItem = tab.position
    }

    override fun onTabUnselected(tab: Tab?) {
        tab?.customView?.apply {
            findViewById<CustomTextView>(R.id.tvTab).setTextColor(unSelectedTabTextColor)
        }
    }

    override fun onTabReselected(tab: Tab?) {

    }

    /**
     * Clears existing tabs before creating one per adapter item, so calling this again after the
     * adapter changes does not duplicate tabs.
     */
    fun setTabsFromAdapterWithTitle(adapter: BaseViewPagerAdapter) {
        removeAllTabs()
        repeat(adapter.itemCount) {
            createTab(tabTitle = adapter.getPageTitle(it).toString())
        }
    }

    fun setViewPager2(aViewPager2: ViewPager2?) {
        mViewPager2 = aViewPager2
    }

}
