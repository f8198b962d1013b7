/*
 * Restyles the tabs of a TabLayout as selection changes and keeps an optional ViewPager2 and an
 * optional TabItemClickListener in step. The setters can be called in any order; whatever is set
 * when a tab event arrives is used.
 */
package com.selvifen.controls.customtabs.callbacks

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.selvifen.controls.callbacks.TabItemClickListener
import com.google.android.material.tabs.TabLayout

/**
 * Type 9 tabs (bordered text tabs): a red border and red text when selected, the gray border and
 * dark text otherwise. The pager follows the selected tab and the listener hears both changes
 * with this layout's id.
 */
class CustomTabNine : TabLayout.OnTabSelectedListener {
    /**
     * Stays null until setViewPager is called; after that, each selection scrolls the pager
     * smoothly to the tab's position.
     */
    private var mViewPager2: ViewPager2? = null
    private var mTabItemClickListener: TabItemClickListener? = null
    /**
     * Passed to the listener so that one listener can tell several tab layouts apart; it is 1
     * unless setId changes it.
     */
    private var mId = 1

    fun setTabItemClickListener(aTabItemClickListener: TabItemClickListener?) {
        mTabItemClickListener = aTabItemClickListener
    }

    fun setId(aId: Int) {
        mId = aId
    }

    fun setViewPager(aViewPager2: ViewPager2) {
        mViewPager2 = aViewPager2
    }

    /**
     * A null tab is ignored: nothing is restyled, and neither the pager nor the listener is told.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // A tab without a custom view skips the restyling but still moves the pager and
            // reaches the listener.
            it.customView?.let { view ->
                view.background = ContextCompat.getDrawable(view.context, R.drawable.tab_red_stroke)
                // If the custom view has no tvTabText, findViewById returns null and the colour
                // change is skipped.
                view.findViewById<CustomTextView>(R.id.tvTabText)
                    ?.setTextColor(ContextCompat.getColor(view.context, R.color.pigment_red))
            }
            mViewPager2?.setCurrentItem(it.position, true)
            mTabItemClickListener?.onTabSelected(mId, it)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            it.customView?.let { view ->
                view.background = ContextCompat.getDrawable(view.context, R.drawable.tab_bgunsel_gray_border)
                view.findViewById<CustomTextView>(R.id.tvTabText)
                    ?.setTextColor(ContextCompat.getColor(view.context, R.color.black_2))
            }
            mTabItemClickListener?.onTabUnselected(mId, it)
        }
    }

    /**
     * Reselecting a tab does nothing: no restyle, no pager move and no listener call.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
