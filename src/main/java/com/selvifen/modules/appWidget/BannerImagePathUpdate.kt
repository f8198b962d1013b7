/*
 * Writes a large-widget banner into preferences as a function object applied to
 * MutablePreferences, so an instance can go wherever a (MutablePreferences) -> Unit is expected.
 * It stores four strings and clears the banner's error and loading flags in the same call.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class BannerImagePathUpdate(
    val path: String?,
    val title: String,
    val url: String,
    val bannerId: String
) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        // A null, empty or whitespace-only path is stored as an empty string, so this key is
        // always written and never removed; for example "  " becomes "".
        prefs[stringPreferencesKey("widget_large_banner_image_path")] = path?.takeIf { !it.isBlank() } ?: ""
        prefs[stringPreferencesKey("widget_large_banner_title")] = title.takeIf { it.isNotBlank() } ?: ""
        prefs[stringPreferencesKey("widget_large_banner_url")] = url.takeIf { it.isNotBlank() } ?: ""
        prefs[stringPreferencesKey("widget_large_banner_id")] = bannerId.takeIf { it.isNotBlank() } ?: ""
        // Both flags are reset on every write, so storing a banner also ends any error or loading
        // state.
        prefs[booleanPreferencesKey("widget_large_banner_error")] = false
        prefs[booleanPreferencesKey("widget_large_banner_loading")] = false
    }
}
