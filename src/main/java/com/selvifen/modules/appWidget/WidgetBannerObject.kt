/*
 * Holds a banner's image address, title and link; only the id has a default.
 */
package com.selvifen.modules.appWidget

data class WidgetBannerObject(
    val imageUrl: String,
    val title: String,
    val url: String,
    val bannerId: String = ""
)
