package com.selvifen.controls.customtabs

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.google.android.material.tabs.TabLayout

/**
 * Type 0 tabs (the counter layout with gray_898989 text): the selected label turns pigment red,
 * an unselected one goes back to gray_898989, and the pager follows the selected tab.
 */
class DefaultTabLayout : TabLayout.OnTabSelectedListener {
    private var mViewPager2: ViewPager2? = null

    fun setViewPager(aViewPager2: ViewPager2) {
        mViewPager2 = aViewPager2
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            it.customView?.findViewById<CustomTextView>(R.id.tvTab)
                ?.let { tv -> tv.setTextColor(ContextCompat.getColor(tv.context, R.color.pigment_red)) }
            mViewPager2?.setCurrentItem(it.position, true)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<CustomTextView>(R.id.tvTab)
            ?.let { tv -> tv.setTextColor(ContextCompat.getColor(tv.context, R.color.gray_898989)) }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
