/*
 * Restores the cached banner into the large widget's preferences when no usable banner image path
 * is stored.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

internal class LargeWidgetBannerFallback(
    private val cachedBannerMeta: WidgetBannerCacheMeta
) {
    // Fills in the cached banner only when no banner image path is stored yet.
    fun update(input: Preferences): Preferences {
        // takeUnless turns a blank path into null. For example, "  " becomes null.
        val currentBannerPath = input[stringPreferencesKey("widget_large_banner_image_path")]
            ?.takeUnless(String::isBlank)
        // True when the path is null, which covers both a missing key and a blank value. A stored
        // non-blank path makes it false.
        if (currentBannerPath?.isBlank() != false) {
            // Writes all cached fields to a mutable copy, then clears the error and loading flags
            // so the restored banner is shown as ready.
            return input.toMutablePreferences().apply {
                this[stringPreferencesKey("widget_large_banner_image_path")] = cachedBannerMeta.imagePath
                this[stringPreferencesKey("widget_large_banner_title")] = cachedBannerMeta.title
                this[stringPreferencesKey("widget_large_banner_url")] = cachedBannerMeta.url
                this[stringPreferencesKey("widget_large_banner_id")] = cachedBannerMeta.bannerId
                this[booleanPreferencesKey("widget_large_banner_error")] = false
                this[booleanPreferencesKey("widget_large_banner_loading")] = false
            }
        }
        // An existing banner path keeps the stored banner untouched.
        return input
    }
}
