/*
 * A Material TabLayout that builds one square tab per adapter page title and restyles its tabs
 * whenever the selection changes, because it registers as its own selection listener. Selected
 * tabs get the primary text color and the select background, while unselected ones get white text
 * and the unselect background. The standard indicator and ripple are made transparent. When a
 * ViewPager2 has been set, selecting a tab moves the pager to that tab's position. The pager is
 * not observed, so swiping pages does not change the selected tab.
 */
package com.selvifen.controls.customtabs

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2

import com.selvifen.controls.R
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.controls.databinding.TemplateSquareTabFirstBinding
import com.google.android.material.tabs.TabLayout

class CustomSquareTabsFirst : TabLayout, TabLayout.OnTabSelectedListener {

    private val mContext: Context
    private var mViewPager2: ViewPager2? = null

    /**
     * Every constructor assigns mContext before init, because init reads it to resolve colors.
     */
    constructor(ctx: Context) : super(ctx) {
        mContext = ctx
        this.init()
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        mContext = ctx
        this.init()
    }

    constructor(ctx: Context, attrs: AttributeSet, styleAttribute: Int) : super(ctx, attrs, styleAttribute) {
        mContext = ctx
        this.init()
    }

    /**
     * register the tab listener and hide the indicator and ripple
     */
    private fun init() {
        // Listening to itself means the styling runs for taps and for programmatic selection
        // alike.
        this.addOnTabSelectedListener(this)
        this.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.transparent))
        this.tabRippleColor =
            ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.transparent))
    }

    /**
     *  pass the data which is fetch at different  adapter
     *  @param adapter for custom tabs
     */
    fun setTabsFromAdapterWithTitle(adapter: BaseViewPagerAdapter) {
        // Clearing first makes repeated calls replace the tabs, which keeps tab i matched to page
        // i.
        this.removeAllTabs()
        for (i in 0 until adapter.itemCount) {
            val tabLayoutTitle = adapter.getPageTitle(i).toString()
            val tab = this.newTab()
            val tabView = TemplateSquareTabFirstBinding.inflate(LayoutInflater.from(mContext))

            val title = tabView.tvTabTitle
            title.text = tabLayoutTitle

            // New tabs start with the unselected text color. TabLayout selects the first tab added
            // to an empty layout, which fires onTabSelected and restyles that tab.
            title.setTextColor(ContextCompat.getColor(title.context, R.color.white))
            tab.customView = tabView.root
            this.addTab(tab)
        }
    }

    override fun onTabSelected(tab: Tab?) {
        if (tab != null) {
            val tabView: View? = tab.customView
            tabView?.apply {
                // The ids looked up here come from the tab template inflated in
                // setTabsFromAdapterWithTitle.
                val title = this.findViewById<TextView>(R.id.tvTabTitle)
                title.setTextColor(ContextCompat.getColor(title.context, R.color.primary_text_color))

                val imgBg = this.findViewById<RelativeLayout>(R.id.rlImageTab)
                imgBg.background = ResourcesCompat.getDrawable(
                    imgBg.resources,
                    R.drawable.tab_square_first_select_bg,
                    null
                )

            }
            // set tab position to view pager
            mViewPager2?.let {
                // Tab position equals the page index because tabs are added in adapter order.
                it.currentItem = tab.position
            }
        }
    }

    override fun onTabUnselected(tab: Tab?) {
        if (tab != null) {
            val tabView: View? = tab.customView
            tabView?.run {
                val title = this.findViewById<TextView>(R.id.tvTabTitle)
                title.setTextColor(ContextCompat.getColor(title.context, R.color.white))
                val imgBg = this.findViewById<RelativeLayout>(R.id.rlImageTab)
                imgBg.background = ResourcesCompat.getDrawable(
                    imgBg.resources,
                    R.drawable.tab_square_first_unselect_bg,
                    null
                )


            }
        }
    }

    /**
     * Tapping the current tab again changes nothing.
     */
    override fun onTabReselected(tab: Tab?) {
    }

    /**
     * set tab position to view pager
     *  @param aViewPager2 - view pager
     */
    fun setViewPager2(aViewPager2: ViewPager2?) {
        // Stores the reference only; selections made before this call do not move the pager.
        mViewPager2 = aViewPager2
    }
}
