/*
 * Declares callbacks for tab selection, reselection and unselection, each passed an integer id and
 * the possibly null tab.
 */
package com.selvifen.antispamlib.callmonitor.callbacks

import com.google.android.material.tabs.TabLayout

interface TabItemClickListener {
    fun onTabSelected(id: Int, tab: TabLayout.Tab?)
    fun onTabReselected(id: Int, tab: TabLayout.Tab?)
    fun onTabUnselected(id: Int, tab: TabLayout.Tab?)
}
