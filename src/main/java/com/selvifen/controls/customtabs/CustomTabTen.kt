/*
 * Restyles the custom views of an XML-declared TabLayout's tabs as they are selected or
 * unselected. Each change is reported to an optional TabItemClickListener, tagged with this
 * instance's id. The class acts only once it is added to a TabLayout as its OnTabSelectedListener.
 * The pager and the listener are both optional, since both are used through safe calls. Selection
 * also smooth-scrolls the attached ViewPager2 to the chosen tab's page.
 */
package com.selvifen.controls.customtabs

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.R
import com.selvifen.controls.callbacks.TabItemClickListener
import com.google.android.material.tabs.TabLayout

/*
* This class show ten type of custom tab
* For this custom tab you need create a view and bind tab
* Which is bind in inbuilt tab layout (XML) class*/

class CustomTabTen : TabLayout.OnTabSelectedListener {

    private var mViewPager2: ViewPager2? = null
    private var mTabItemClickListener: TabItemClickListener? = null

    /**
     * Passed back with every callback so that one TabItemClickListener can tell which tab strip
     * fired. It stays 1 unless setId changes it.
     */
    private var mId = 1 // Each custom tab we need identify

    fun setTabItemClickListener(aTabItemClickListener: TabItemClickListener?) {
        mTabItemClickListener = aTabItemClickListener
    }

    fun setId(aId: Int) {
        mId = aId
    }

    /**
     * Set view pager is used tab layout
     * @param aViewPager2 is instance of view pager 2
     * */
    fun setViewPager(aViewPager2: ViewPager2) {
        this.mViewPager2 = aViewPager2
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { aTab ->
            aTab.customView?.let { aCustomView ->

                val llTab = aCustomView.findViewById<LinearLayoutCompat>(R.id.llTab)!!
                // The non-null assertions require every tab's custom view to hold llTab, tvTab and
                // tvCount. Selection gives the row a red stroke background.
                llTab.background =
                    ContextCompat.getDrawable(aCustomView.context, R.drawable.tab_red_stroke)

                val tvTab = llTab.findViewById<CustomTextView>(R.id.tvTab)!!
                tvTab.setTextColor(
                    ContextCompat.getColor(
                        aCustomView.context,
                        R.color.pigment_red
                    )
                )

                val tvCount = llTab.findViewById<CustomTextView>(R.id.tvCount)!!
                // A hidden count badge is left untouched, so a badge that becomes visible later
                // keeps its old oval until the tab's state next changes.
                if (tvCount.visibility == View.VISIBLE) {
                    tvCount.background =
                        ContextCompat.getDrawable(aCustomView.context, R.drawable.bg_red_oval)
                    tvCount.setTextColor(
                        ContextCompat.getColor(
                            aCustomView.context,
                            R.color.white
                        )
                    )
                }

            }
            // Smooth-scrolls the pager to this tab's page, then notifies the listener. Both steps
            // run even when the tab has no custom view.
            mViewPager2?.setCurrentItem(aTab.position, true)
            mTabItemClickListener?.onTabSelected(mId, tab)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.let { aTab ->
            aTab.customView?.let { aCustomView ->

                val llTab = aCustomView.findViewById<LinearLayoutCompat>(R.id.llTab)!!
                // Unselected styling mirrors onTabSelected with a gray border, black_2 text and a
                // black oval badge. Every state change therefore repaints the same three views.
                llTab.background =
                    ContextCompat.getDrawable(
                        aCustomView.context,
                        R.drawable.tab_bgunsel_gray_border
                    )

                val tvTab = llTab.findViewById<CustomTextView>(R.id.tvTab)!!
                tvTab.setTextColor(ContextCompat.getColor(aCustomView.context, R.color.black_2))

                val tvCount = llTab.findViewById<CustomTextView>(R.id.tvCount)!!
                if (tvCount.visibility == View.VISIBLE) {
                    tvCount.background =
                        ContextCompat.getDrawable(aCustomView.context, R.drawable.bg_black_oval)
                    tvCount.setTextColor(
                        ContextCompat.getColor(
                            aCustomView.context,
                            R.color.white
                        )
                    )
                }

            }
            if (mViewPager2?.currentItem == aTab.position) mViewPager2?.setCurrentItem(aTab.position)
            // The listener hears of every unselection with the same id, after the restyling is
            // done.
            mTabItemClickListener?.onTabUnselected(mId, tab)
        }
    }
}
