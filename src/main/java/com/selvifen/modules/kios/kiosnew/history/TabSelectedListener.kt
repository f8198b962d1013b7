/*
 * Handles tab selection for KiosHistoryFragmentV1 by clearing its filter data and resetting the
 * filter, then recording the new tab, reloading filter options, logging the click and requesting
 * sales data for the matching tab id. Unselect and reselect do nothing.
 */
package com.selvifen.modules.kios.kiosnew.history

import com.google.android.material.tabs.TabLayout

class TabSelectedListener constructor(private val fragment: KiosHistoryFragmentV1) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {

        fragment.filterData.clear()
        fragment.resetFilter()
        fragment.showTodayOption = true
        tab?.let {
            // Set first, because the log call below indexes mTabList with it.
            fragment.mSelectedTab = it.position
            fragment.getFilterOption()
            fragment.logEvent(
                "click_tab_outline",
                "Tab view change",
                fragment.mTabList[fragment.mSelectedTab].title
            )
            // Finds the first tab whose image equals the position as text, ignoring case (position
            // 2 matches image "2"), stores it as mTabId and calls the API once; with no match, no
            // call is made.
            val tabValue = fragment.mSelectedTab.toString()
            for (tabObject in fragment.mTabList) {
                if (tabObject.image.equals(tabValue, true)) {
                    fragment.mTabId = tabObject.image.toInt()
                    fragment.callTopUpSalesAPI(fragment.mTabId)
                    break
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
