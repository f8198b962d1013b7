package com.selvifen.modules.myim3

import com.selvifen.modules.myim3.model.MiniBannerInfo

/**
 * Classifies mini-banner layout and caps displayed slots (max two, dual creatives when count ≥ 2).
 */
fun resolvePersonalisedMiniBannerLayout(miniBannerCount: Int): PersonalisedMiniBannerLayout = when {
    // A negative count is treated the same as zero.
    miniBannerCount <= 0 -> PersonalisedMiniBannerLayout.LEGACY_ANTI_PROTECTION
    miniBannerCount == 1 -> PersonalisedMiniBannerLayout.SINGLE_FULL_WIDTH
    else -> PersonalisedMiniBannerLayout.DUAL_COMPACT // 2+: show compact pair only (extra API slides ignored)
}

fun isAntiSpamMiniBannerId(id: String?): Boolean {
    // Trimming and lowercasing let " AntiSpam " match; a null id becomes "" and never matches.
    val normalized = id?.trim()?.lowercase().orEmpty()
    return normalized == "antispam" || normalized == "satspam"
}

fun miniBannerSlotVisualKey(
    banner: MiniBannerInfo,
    isCompact: Boolean,
): String {
    val normalizedId = banner.id?.trim()?.lowercase().orEmpty()
    // Compact slots compare the short creative and full-width slots compare the long one, so the
    // key follows the image actually shown.
    val image = (if (isCompact) banner.imageLinkShort else banner.imageLinkLong)?.trim().orEmpty()
    // Example: id " Promo" with image "a.png" gives "promo|a.png"; missing fields become empty
    // parts.
    return "$normalizedId|$image"
}

fun distinctPersonalisedMiniBannerSlots(
    sortedBanners: List<MiniBannerInfo>,
    maxSlots: Int = 2,
    isCompact: Boolean,
): List<MiniBannerInfo> {
    // add returns false for a key already seen, so only the first occurrence in sorted order is
    // kept.
    val seen = LinkedHashSet<String>()
    return sortedBanners
        .filter { seen.add(miniBannerSlotVisualKey(it, isCompact)) }
        .take(maxSlots)
}

fun selectPersonalisedMiniBannerSlotsForDisplay(
    sortedBanners: List<MiniBannerInfo>,
    layout: PersonalisedMiniBannerLayout,
): List<MiniBannerInfo> = when (layout) {
    PersonalisedMiniBannerLayout.LEGACY_ANTI_PROTECTION -> emptyList()
    // The single layout takes the first banner without removing duplicates.
    PersonalisedMiniBannerLayout.SINGLE_FULL_WIDTH -> sortedBanners.take(1)
    PersonalisedMiniBannerLayout.DUAL_COMPACT ->
        distinctPersonalisedMiniBannerSlots(sortedBanners, maxSlots = 2, isCompact = true)
    // With 2+ mini banner slots, never show more than two (in sorted order).
}

/**
 * Legacy anti-protection chrome: allowed when there are no mini banners. When exactly one slot
 * is present, allowed only if that slot is the anti-spam mini banner.
 */
fun shouldHideLegacyAntiProtectionChromeForPersonalisedLayout(
    layout: PersonalisedMiniBannerLayout,
    singleBanner: MiniBannerInfo?,
): Boolean = when (layout) {
    PersonalisedMiniBannerLayout.LEGACY_ANTI_PROTECTION -> false
    PersonalisedMiniBannerLayout.SINGLE_FULL_WIDTH ->
        singleBanner == null || isAntiSpamMiniBannerId(singleBanner.id).not()
    PersonalisedMiniBannerLayout.DUAL_COMPACT -> true
}

/**
 * After sticky pop-up suppression, personalised content is triggered only when the user is eligible
 * and no personalised content has been rendered yet.
 */
fun shouldTriggerPersonalisedAfterStickySuppression(isEligible: Boolean, hasPersonalisedContentRendered: Boolean): Boolean = isEligible && !hasPersonalisedContentRendered
