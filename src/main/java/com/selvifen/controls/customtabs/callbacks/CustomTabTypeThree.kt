/*
 * Swaps a tab's background and text color between a red-stroke selected style and a gray-stroke
 * unselected style, and points a ViewPager2 at the tab's position. Only tabs whose custom view
 * contains a tvTab text view are restyled, while every tab still drives the pager.
 */
package com.selvifen.controls.customtabs.callbacks

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.google.android.material.tabs.TabLayout

class CustomTabTypeThree : TabLayout.OnTabSelectedListener {

    private var mViewPager2: ViewPager2? = null

    fun setViewPager(aViewPager2: ViewPager2) {
        mViewPager2 = aViewPager2
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            it.customView?.let { pView ->
                pView.findViewById<CustomTextView>(R.id.tvTab)?.let { pTab ->
                    pTab.background = ContextCompat.getDrawable(
                        pView.context,
                        R.drawable.tab_red_stroke_white_solid
                    )
                    // View.findViewById also matches the view it is called on, so this lookup
                    // returns pTab and recolors the same text view whose background was just set.
                    pTab.findViewById<CustomTextView>(R.id.tvTab)
                        ?.setTextColor(ContextCompat.getColor(pView.context, R.color.pigment_red))
                }
            }

            mViewPager2?.setCurrentItem(it.position)
        }
    }

    /**
     * Applies the gray background and gray text, so only the selected tab stands out in red.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let {
            it.customView?.let { pView ->
                pView.findViewById<CustomTextView>(R.id.tvTab)?.let { pTab ->
                    pTab.background = ContextCompat.getDrawable(
                        pTab.context,
                        R.drawable.tab_gray_stroke_white_solid
                    )
                    pTab.findViewById<CustomTextView>(R.id.tvTab)
                        ?.setTextColor(
                            ContextCompat.getColor(
                                pView.context,
                                R.color.tab3_unsel_gray_89
                            )
                        )
                }
            }

            mViewPager2?.setCurrentItem(it.position)
        }
    }

    /**
     * Reselection leaves the tab and the pager as they are.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
