/*
 * Returns a copy of the widget preferences holding the English and Indonesian non-joined icon
 * paths, which the content builder picks between by language.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Update impoin icon preferences (both English and Indonesian)
 */
internal fun updateImpoinIconPreferences(
    preferences: Preferences,
    iconPathEn: String?,
    iconPathId: String?
): Preferences {
    val mutablePrefs = preferences.toMutablePreferences()
    // A null path keeps the previously stored path for that language; each language is updated
    // independently.
    iconPathEn?.let {
        mutablePrefs[stringPreferencesKey("widget_impoin_non_joined_icon_path_en")] = it
    }
    iconPathId?.let {
        mutablePrefs[stringPreferencesKey("widget_impoin_non_joined_icon_path_id")] = it
    }
    return mutablePrefs
}
