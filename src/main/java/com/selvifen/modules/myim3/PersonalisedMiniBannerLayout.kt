package com.selvifen.modules.myim3

/**
 * Home dashboard layout for personalised **mini** banners.
 *
 * - [LEGACY_ANTI_PROTECTION]: no mini banners → legacy anti-protection chrome only.
 * - [SINGLE_FULL_WIDTH]: exactly one mini banner → a single slot.
 * - [DUAL_COMPACT]: two or more mini banners (only the **first two** distinct slots after sort are shown) →
 *   **short** creatives. Further slots from the API are ignored.
 *
 * Use [shouldHideLegacyAntiProtectionChromeForPersonalisedLayout] to decide whether the legacy
 * anti-protection chrome is hidden; a single anti-spam mini banner keeps it.
 */
enum class PersonalisedMiniBannerLayout {
    /**
     * Also chosen for negative counts, not just zero.
     */
    LEGACY_ANTI_PROTECTION,
    SINGLE_FULL_WIDTH,
    /**
     * Display removes duplicates by id plus short image, so two identical slots show as one.
     */
    DUAL_COMPACT,
}
