package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class LargeWidgetFooterFallback(
    private val cachedFooterIconPath: String
) {
    // Fills in the cached footer icon only when no footer icon path is stored yet.
    fun update(input: Preferences): Preferences {
        // A missing key and a blank path both become null, and either one takes the cached icon.
        val currentFooterPath = input[stringPreferencesKey("widget_large_footer_icon_path")]
            ?.takeUnless(String::isBlank)
        if (currentFooterPath?.isBlank() != false) {
            return input.toMutablePreferences().apply {
                this[stringPreferencesKey("widget_large_footer_icon_path")] = cachedFooterIconPath
            }
        }
        // A non-blank stored path is kept, so the cached icon is ignored and the input is returned
        // unchanged.
        return input
    }
}
