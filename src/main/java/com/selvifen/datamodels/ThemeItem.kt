/*
 * Holds a page, a date and a url as strings, each empty unless supplied.
 */
package com.selvifen.datamodels

data class ThemeItem(
    val page: String = "",
    val date: String = "",
    val url: String = ""
)
