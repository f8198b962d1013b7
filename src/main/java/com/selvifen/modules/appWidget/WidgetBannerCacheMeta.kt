/*
 * Holds a cached banner's image file path, plus an optional title, link and id.
 */
package com.selvifen.modules.appWidget

data class WidgetBannerCacheMeta(
    val imagePath: String,
    val title: String = "",
    val url: String = "",
    val bannerId: String = ""
)
