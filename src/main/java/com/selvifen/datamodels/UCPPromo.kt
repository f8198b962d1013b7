/*
 * Holds a promo banner's image, link and optional name; only bannerName may be null.
 */
package com.selvifen.datamodels

data class UCPPromo(
    val image: String = "",
    val url: String = "",
    val bannerName: String? = "",
)
