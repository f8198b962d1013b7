/*
 * Builds widget preferences that store the three special quota image paths.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * orEmpty writes each null path as an empty string, so all three keys are always set afterwards,
 * and totalQuotaImageLandingPath is stored under the key named for the top image landing path.
 */
internal fun updateSpecialQuotaImagePathsPreferences(
    current: Preferences,
    topImagePath: String?,
    totalQuotaImageLandingPath: String?,
    currentMonthQuotaImagePath: String?,
): MutablePreferences = current.toMutablePreferences().apply {
    set(stringPreferencesKey("widget_special_quota_top_image_path"), topImagePath.orEmpty())
    set(
        stringPreferencesKey("widget_special_quota_top_image_landing_path"),
        totalQuotaImageLandingPath.orEmpty(),
    )
    set(
        stringPreferencesKey("widget_special_quota_current_month_image_path"),
        currentMonthQuotaImagePath.orEmpty(),
    )
}
