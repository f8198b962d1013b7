/*
 * Holds theme settings with an optional background image, which is null when not given.
 */
package com.selvifen.datamodels

data class ThemeConfig(
    val bgimage: BgImage? = null
)
