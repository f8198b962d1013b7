/*
 * Keeps tab styling and a ViewPager2 in step with a TabLayout's selection callbacks. Each callback
 * restyles the tab's custom view, found through the ids llTab and tvTabSdk. Selected and
 * reselected tabs get white text and, unless indicator mode is on, a red solid background.
 * Unselected tabs lose the background and turn gray. Only selection moves the pager. All three
 * events go to the TabItemClickListener tagged with mId, so one listener can tell several tab bars
 * apart.
 */
package com.selvifen.antispamlib.callmonitor.customtab

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.callbacks.TabItemClickListener
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView
import com.google.android.material.tabs.TabLayout

class CustomTab : TabLayout.OnTabSelectedListener {

    /**
     * Stays 1 unless setId() is called, and is passed unchanged to every listener call.
     */
    private var mId = 1
    /**
     * Read on each select or reselect, so changing it does not restyle a tab that is already
     * selected.
     */
    private var mIsIndicator: Boolean = false
    private var mViewPager2: ViewPager2? = null
    private var mTabItemClickListener: TabItemClickListener? = null

    fun setId(aId: Int) {
        this.mId = aId
    }

    fun setTabItemClickListener(aTabItemClickListener: TabItemClickListener?) {
        this.mTabItemClickListener = aTabItemClickListener
    }

    fun setViewPager(aViewPager2: ViewPager2) {
        this.mViewPager2 = aViewPager2
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            if (tab.customView != null) {
                val llTab: LinearLayoutCompat =
                    tab.customView!!.findViewById<View>(R.id.llTab) as LinearLayoutCompat
                val tvTab = llTab.findViewById<View>(R.id.tvTabSdk) as CustomTextView
                if (!mIsIndicator) {
                    llTab.background =
                        ContextCompat.getDrawable(tab.customView!!.context, R.drawable.tab_red_solid_sdk)
                }
                tvTab.setTextColor(
                    ContextCompat.getColor(
                        tab.customView!!.context,
                        R.color.white_sdk
                    )
                )
            }
            // Runs even for tabs without a custom view, so selecting the tab at position 2 shows
            // page 2.
            mViewPager2?.currentItem = tab.position
            mTabItemClickListener?.onTabSelected(mId, tab)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {

            if (tab.customView != null) {
                val llTab: LinearLayoutCompat =
                    tab.customView!!.findViewById<View>(R.id.llTab) as LinearLayoutCompat
                val tvTab = llTab.findViewById<View>(R.id.tvTabSdk) as CustomTextView
                // Cleared even in indicator mode, where no background was ever set.
                llTab.background = null
                tvTab.setTextColor(
                    ContextCompat.getColor(
                        tab.customView!!.context,
                        R.color.gray_sdk
                    )
                )
            }
            mTabItemClickListener?.onTabUnselected(mId, tab)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        tab?.let {
            if (tab.customView != null) {
                val llTab: LinearLayoutCompat =
                    tab.customView!!.findViewById<View>(R.id.llTab) as LinearLayoutCompat
                val tvTab = llTab.findViewById<View>(R.id.tvTabSdk) as CustomTextView
                if (!mIsIndicator) {
                    llTab.background =
                        ContextCompat.getDrawable(tab.customView!!.context, R.drawable.tab_red_solid_sdk)
                }

                tvTab.setTextColor(
                    ContextCompat.getColor(
                        tab.customView!!.context,
                        R.color.white_sdk
                    )
                )
            }
            // Unlike onTabSelected, reselection does not move the pager.
            mTabItemClickListener?.onTabReselected(mId, tab)
        }
    }

    fun setIndicator(mIsIndicator: Boolean) {
        this.mIsIndicator = mIsIndicator
    }

}
