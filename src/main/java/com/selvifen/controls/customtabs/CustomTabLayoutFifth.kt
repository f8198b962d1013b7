/*
 * A TabLayout that builds its tabs from inflated custom views, restyles them itself whenever the
 * selection changes, and pushes the chosen position into an attached ViewPager2. initTabs loads
 * the selected background drawable and three colors once, registers the layout as its own
 * selection listener, and makes the stock indicator and ripple transparent so only the custom
 * views show state. createTab draws each new tab as unselected. onTabSelected and onTabUnselected
 * then swap the text color and background by finding tvTab and llCustomTab inside the tab's custom
 * view.
 */
package com.selvifen.controls.customtabs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.controls.databinding.TemplateCustomTabFifthBinding
import com.google.android.material.tabs.TabLayout

class CustomTabLayoutFifth : TabLayout, TabLayout.OnTabSelectedListener {

    private var mViewPager2: ViewPager2? = null

    private var selectedTabBackground: Drawable? = null
    /**
     * Kept as a color int because unselected tabs get setBackgroundColor, while selected ones get
     * the selectedTabBackground drawable.
     */
    private var unSelectedTabBackground: Int = 0
    private var selectedTabTextColor: Int = 0
    private var unSelectedTabTextColor: Int = 0

    private val mContext: Context

    constructor(ctx: Context) : super(ctx) {
        mContext = ctx
        initTabs()
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        mContext = ctx
        initTabs()
    }

    constructor(ctx: Context, attrs: AttributeSet, styleAttribute: Int) : super(
        ctx,
        attrs,
        styleAttribute
    ) {
        mContext = ctx
        initTabs()
    }

    private fun initTabs() {
        selectedTabBackground =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.tab_bgsel_colored,
                null
            )
        unSelectedTabBackground = ContextCompat.getColor(mContext, R.color.transparent)
        selectedTabTextColor = ContextCompat.getColor(mContext, R.color.primary_text_color)
        unSelectedTabTextColor = ContextCompat.getColor(mContext, R.color.secondary_text_color)
        // Registered before any tab exists, so the tab that TabLayout selects automatically when
        // the first one is added also gets the selected style.
        addOnTabSelectedListener(this)
        setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.transparent))
        tabRippleColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.transparent))
    }

    fun createTab(
        tabTextStr: String, imageResId: Int = 0, imageUrl: String? = null,
        tintColor: Int = 0
    ) {
        val binding = TemplateCustomTabFifthBinding.inflate(LayoutInflater.from(mContext))
        binding.apply {
            tvTab.text = tabTextStr
            tvTab.setTextColor(unSelectedTabTextColor)
            llCustomTab.setBackgroundColor(unSelectedTabBackground)
            // Styling comes before addTab because adding the first tab selects it and fires
            // onTabSelected, whose colors must win over the unselected ones set above.
            addTab(newTab().setCustomView(root))
        }
    }

    override fun onTabSelected(tab: Tab?) {
        tab?.customView?.apply {
            findViewById<CustomTextView>(R.id.tvTab).setTextColor(selectedTabTextColor)
            findViewById<LinearLayout>(R.id.llCustomTab).background = selectedTabBackground
        }
        // Tab position is used as the page index, which lines up when setTabsFromAdapterWithTitle
        // built the tabs from the pager's adapter.
        if (tab != null) mViewPager2?.currentItem = tab.position
    }

    override fun onTabUnselected(tab: Tab?) {
        tab?.customView?.apply {
            findViewById<CustomTextView>(R.id.tvTab).setTextColor(unSelectedTabTextColor)
            findViewById<LinearLayout>(R.id.llCustomTab).setBackgroundColor(unSelectedTabBackground)
        }
    }

    override fun onTabReselected(tab: Tab?) {

    }

    /**
     * Rebuilds the strip with one tab per adapter item, titled by getPageTitle. With itemCount 3
     * this yields tabs 0, 1 and 2, and the first is selected when it is inserted.
     */
    fun setTabsFromAdapterWithTitle(adapter: BaseViewPagerAdapter) {
        removeAllTabs()
        repeat(adapter.itemCount) {
            createTab(tabTextStr = adapter.getPageTitle(it).toString())
        }
    }

    fun setViewPager2(aViewPager2: ViewPager2?) {
        mViewPager2 = aViewPager2
    }

}
