/*
 * Toggles a text tab between a bold, red-outlined selected style and a regular-weight,
 * grey-outlined unselected style, and on selection moves an optional ViewPager2 to the tab's page.
 * Each change ends by reapplying fixed padding through setTabPadding.
 */
package com.selvifen.controls.customtabs.callbacks

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2

import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.selvifen.utils.JavaUtils
import com.google.android.material.tabs.TabLayout

class CustomTabTypeSeventeen : TabLayout.OnTabSelectedListener {
    private var mViewPager2: ViewPager2? = null
    private val mJavaUtils = JavaUtils()

    fun setViewPager(aViewPager2: ViewPager2) {
        mViewPager2 = aViewPager2
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { tabView ->
            tabView.customView?.let { customView ->
                val tvTab = customView.findViewById<CustomTextView>(R.id.tvTab)!!
                tvTab.background = ContextCompat.getDrawable(
                    customView.context,
                    R.drawable.tab_red_stroke_light_red_solid
                )
                tvTab.setTextColor(ContextCompat.getColor(customView.context, R.color.pigment_red))
                // The font comes from the common module's resources, not from this module's R.
                tvTab.typeface = ResourcesCompat.getFont(tvTab.context, com.selvifen.common.R.font.notosans_bold)
                // Assigning a background drawable can replace the view's padding with the
                // drawable's own, so padding is set again after every background change.
                setTabPadding(tvTab, tvTab.context)
            }
            // The single-argument ViewPager2 call smooth-scrolls, just as the two-argument calls
            // with true do.
            mViewPager2?.setCurrentItem(tabView.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let { tabView ->
            tabView.customView?.let { customView ->
                val tvTab = customView.findViewById<CustomTextView>(R.id.tvTab)!!
                tvTab.background = ContextCompat.getDrawable(tvTab.context, R.drawable.tab_gray_stroke_white_solid)
                tvTab.setTextColor(ContextCompat.getColor(customView.context, R.color.tab3_unsel_gray_89))
                tvTab.typeface = ResourcesCompat.getFont(tvTab.context, com.selvifen.common.R.font.notosans_regular)
                setTabPadding(tvTab, tvTab.context)
            }
        }
    }

    /**
     * Applies 16 horizontally and 8 vertically, each passed through mJavaUtils.getSizeByViewport
     * with the given context; both tab states use the same values.
     */
    private fun setTabPadding(tabView: CustomTextView, context: Context) {
        val paddingH: Int = mJavaUtils.getSizeByViewport(16, context);
        val paddingV: Int =  mJavaUtils.getSizeByViewport(8, context);
        tabView.setPadding(paddingH, paddingV, paddingH, paddingV)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
