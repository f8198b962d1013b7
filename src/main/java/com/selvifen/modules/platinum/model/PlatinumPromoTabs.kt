/*
 * Groups two PlatinumPromoTabsData lists, en and id, both required with no defaults.
 */
package com.selvifen.modules.platinum.model

data class PlatinumPromoTabs(
    val en: List<PlatinumPromoTabsData>,
    val id: List<PlatinumPromoTabsData>
)
