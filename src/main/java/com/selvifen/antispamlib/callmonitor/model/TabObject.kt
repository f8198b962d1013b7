/*
 * Holds a tab title, which can be changed, and a fixed image string.
 */
package com.selvifen.antispamlib.callmonitor.model

data class TabObject(
    var title: String = "",
    val image: String = ""
)
