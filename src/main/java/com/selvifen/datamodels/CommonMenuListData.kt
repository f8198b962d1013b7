/*
 * Groups a title, an optional second title, and an options list whose reference can be reassigned.
 */
package com.selvifen.datamodels

data class CommonMenuListData(
    val title: String,
    val title2: String? = null,
    var options: ArrayList<MenuListData>
)
