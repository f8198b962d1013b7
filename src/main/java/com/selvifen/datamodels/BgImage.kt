package com.selvifen.datamodels

/**
 * Background images of theme.json per subscriber type; either list may be absent.
 */
data class BgImage(
    val prepaid: List<ThemeItem>? = null,
    val postpaid: List<ThemeItem>? = null
)
