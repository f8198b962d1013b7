/*
 * Holds one banner's raw fields, defaulting to no image path and empty strings.
 */
package com.selvifen.modules.appWidget

data class FeatureGameBannerItem(
    val imagePath: String? = null,
    val title: String = "",
    val url: String = "",
    val contentId: String = ""
)
