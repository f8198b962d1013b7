package com.selvifen.controls.customtabs

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.google.android.material.tabs.TabLayout

/**
 * Type 7 tabs (llTab with a left image and tvTabText): a red outline and red text when selected,
 * a light outline and dark text otherwise; the pager follows the selected tab.
 */
class CustomTabTypeSeven : TabLayout.OnTabSelectedListener {
    private var mViewPager2: ViewPager2? = null

    fun setViewPager(aViewPager2: ViewPager2) {
        mViewPager2 = aViewPager2
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            it.customView?.let { view ->
                view.background = ContextCompat.getDrawable(view.context, R.drawable.tab_red_stroke_white_solid_c40)
                view.findViewById<CustomTextView>(R.id.tvTabText)
                    ?.setTextColor(ContextCompat.getColor(view.context, R.color.pigment_red))
            }
            mViewPager2?.setCurrentItem(it.position, true)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.let { view ->
            view.background = ContextCompat.getDrawable(view.context, R.drawable.tab_f4f4f4_stroke_white_solid_c40)
            view.findViewById<CustomTextView>(R.id.tvTabText)
                ?.setTextColor(ContextCompat.getColor(view.context, R.color.black_2))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
