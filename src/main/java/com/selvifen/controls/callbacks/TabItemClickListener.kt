/*
 * Callback that reports tab selection and unselection, each with an integer id.
 */
package com.selvifen.controls.callbacks

import com.google.android.material.tabs.TabLayout

interface TabItemClickListener {
    fun onTabSelected(id: Int, tab: TabLayout.Tab?)
    fun onTabUnselected(id: Int, tab: TabLayout.Tab?)
}
