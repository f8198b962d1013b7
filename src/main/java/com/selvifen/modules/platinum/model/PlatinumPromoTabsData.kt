/*
 * Plain value type for one promo tab, carrying a numeric order field.
 */
package com.selvifen.modules.platinum.model

data class PlatinumPromoTabsData(
    val icon: String,
    val id: String,
    val name: String,
    val order: Int
)
