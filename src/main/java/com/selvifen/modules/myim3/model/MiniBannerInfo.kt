package com.selvifen.modules.myim3.model

/**
 * One mini banner of a personalised banner item: its id, its short and long image links
 * and the link (cta) a tap opens.
 */
data class MiniBannerInfo(
    val id: String? = null,
    val imageLinkShort: String? = null,
    val imageLinkLong: String? = null,
    val cta: String? = null
)
