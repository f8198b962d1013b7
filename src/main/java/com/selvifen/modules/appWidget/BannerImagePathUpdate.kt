package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

/**
 * Writes the banner into widget preferences. Null or blank strings are stored as empty, so readers
 * only need an isEmpty check.
 */
internal class BannerImagePathUpdate(
    val path: String?,
    val title: String,
    val url: String,
    val bannerId: String
) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        prefs[PreferencesKeys.stringKey("widget_large_banner_image_path")] = path?.takeIf { !it.isBlank() } ?: ""
        prefs[PreferencesKeys.stringKey("widget_large_banner_title")] = title.takeIf { it.isNotBlank() } ?: ""
        prefs[PreferencesKeys.stringKey("widget_large_banner_url")] = url.takeIf { it.isNotBlank() } ?: ""
        prefs[PreferencesKeys.stringKey("widget_large_banner_id")] = bannerId.takeIf { it.isNotBlank() } ?: ""
        // Storing a banner ends any error or loading state.
        prefs[PreferencesKeys.booleanKey("widget_large_banner_error")] = false
        prefs[PreferencesKeys.booleanKey("widget_large_banner_loading")] = false
    }
}
