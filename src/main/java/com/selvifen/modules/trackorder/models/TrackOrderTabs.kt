/*
 * Holds two separate lists of tab entries, under keys en and id, each empty by default.
 */
package com.selvifen.modules.trackorder.models

data class TrackOrderTabs(
    val en: ArrayList<TrackOrderTabsData> = arrayListOf(),
    val id: ArrayList<TrackOrderTabsData> = arrayListOf()
)
