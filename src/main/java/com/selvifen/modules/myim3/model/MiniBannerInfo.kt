package com.selvifen.modules.myim3.model

/**
 * One mini banner of a personalised banner item: its id and its short and long image links.
 */
data class MiniBannerInfo(
    val id: String? = null,
    val imageLinkShort: String? = null,
    val imageLinkLong: String? = null
)
