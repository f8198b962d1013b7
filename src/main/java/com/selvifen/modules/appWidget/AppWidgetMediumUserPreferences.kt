/*
 * Builds a preferences transform that overwrites the stored user type, language and last update
 * date in one edit. AppWidgetMediumGlanceContent reads these keys ahead of its own parameters.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun appWidgetMediumUserPreferences(userType: String, language: String, lastUpdateDate: String): suspend (Preferences) -> Preferences = { prefs ->
    val mutablePrefs = prefs.toMutablePreferences()
    mutablePrefs[stringPreferencesKey("widget_user_type")] = userType
    mutablePrefs[stringPreferencesKey("widget_language")] = language
    mutablePrefs[stringPreferencesKey("widget_last_update_date")] = lastUpdateDate
    mutablePrefs
}
