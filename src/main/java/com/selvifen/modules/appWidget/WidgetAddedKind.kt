/*
 * Each widget kind bundles the key used to claim its added event, its reported size and its
 * analytics variant. No entry overrides the false isClickBannerKeys default.
 */
package com.selvifen.modules.appWidget

enum class WidgetAddedKind(
    val storageKey: String,
    val eventSize: String,
    val analyticsVariant: String,
    val isClickBannerKeys: Boolean = false,
) {
    QUOTA_2X2("quota_2x2", "2x2", "quota"),
    QUOTA_4X1("quota_4x1", "4x1", "quota"),
    MEDIUM("medium", "4x2", "hot_promo"),
    LARGE("large", "4x4", "large_banner"),
    IMPOIN("impoin", "4x2", "impoin"),
    GAMIFICATION("gamification", "4x2", "gamification"),
    SPECIAL_QUOTA("special_quota", "4x2", "special_quota"),
}
