/*
 * A Material TabLayout variant that builds one square tab per adapter page title and restyles its
 * tabs on selection by listening to its own events. A selected tab gets white title text, the
 * second-style select background and a red tint on its image holder. An unselected tab gets gray
 * text, a transparent background and a gray tint. The indicator and ripple are transparent. A
 * ViewPager2 set through setViewPager2 is moved to the selected tab's position but is not observed
 * in return.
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
import com.selvifen.controls.databinding.TemplateSquareTabSecondBinding
import com.google.android.material.tabs.TabLayout

class CustomSquareTabsSecond : TabLayout, TabLayout.OnTabSelectedListener {

    private val mContext: Context
    private var mViewPager2: ViewPager2? = null

    /**
     * mContext is assigned before init in each constructor because init reads it.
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
        this.addOnTabSelectedListener(this)
        this.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.transparent))
        this.tabRippleColor =
            ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.transparent))

    }

    /**

    create a tab for each page title of the adapter
    @param adapter- (title)
     */

    fun setTabsFromAdapterWithTitle(adapter: BaseViewPagerAdapter) {
        // Removing the old tabs lets repeated calls replace them, so tab i stays matched to
        // adapter page i.
        this.removeAllTabs()
        for (i in 0 until adapter.itemCount) {
            val tabLayoutTitle = adapter.getPageTitle(i).toString()
            val tab = this.newTab()
            val tabView = TemplateSquareTabSecondBinding.inflate(LayoutInflater.from(mContext))

            val title = tabView.tvTabTitle
            title.text = tabLayoutTitle

            // Gray here matches the unselected state set in onTabUnselected. The first tab added
            // is selected by TabLayout and then restyled by onTabSelected.
            title.setTextColor(ContextCompat.getColor(title.context, R.color.gray_aa))
            tab.customView = tabView.root
            this.addTab(tab)
        }
    }


    /**
     *  Set the highlight effect for the selected tab
     *
     */

    override fun onTabSelected(tab: Tab?) {
        if (tab != null) {
            val tabView: View? = tab.customView
            tabView?.apply {
                val title = this.findViewById<TextView>(R.id.tvTabTitle)
                title.setTextColor(ContextCompat.getColor(title.context, R.color.white))

                val imgBg = this.findViewById<RelativeLayout>(R.id.rlImageTab)
                imgBg.background = ResourcesCompat.getDrawable(
                    imgBg.resources,
                    R.drawable.tab_square_second_select_bg,
                    null
                )

                // ivTabImage is read as a RelativeLayout, and only its background tint changes:
                // gray when unselected, red when selected.
                val imageTab = this.findViewById<RelativeLayout>(R.id.ivTabImage)
                imageTab.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.pigment_red))
            }
            // set tab position to view pager
            mViewPager2?.let {
                // Tab positions equal page indexes because tabs are added in adapter order.
                it.currentItem = tab.position
            }
        }

    }

    override fun onTabUnselected(tab: Tab?) {
        if (tab != null) {
            val tabView: View? = tab.customView
            tabView?.run {
                val title = this.findViewById<TextView>(R.id.tvTabTitle)
                title.setTextColor(ContextCompat.getColor(title.context, R.color.gray_aa))

                val imgBg = this.findViewById<RelativeLayout>(R.id.rlImageTab)
                // Unselecting clears the background to a plain transparent color rather than to a
                // drawable.
                imgBg.setBackgroundColor(ContextCompat.getColor(imgBg.context, R.color.transparent))
                val imageTab = this.findViewById<RelativeLayout>(R.id.ivTabImage)
                imageTab.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.gray_aa))

            }
        }
    }

    /**
     * Reselecting the current tab does nothing.
     */
    override fun onTabReselected(tab: Tab?) {
    }

    /**
     * set tab position to view pager
     *  @param aViewPager2 - view pager
     */

    fun setViewPager2(aViewPager2: ViewPager2?) {
        // Only stores the pager; selections made before this call do not move it.
        mViewPager2 = aViewPager2
    }

}
