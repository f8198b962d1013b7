package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Datastore edit that sets user type and language together (single write).
 */
internal fun userTypeAndLanguageStateEdit(
    userType: String,
    language: String
): suspend (Preferences) -> Preferences =
    { prefs ->
        prefs.toMutablePreferences().apply {
            // Both keys change in one transform, so no reader sees a new user type with the old
            // language.
            this[stringPreferencesKey("widget_user_type")] = userType
            this[stringPreferencesKey("widget_language")] = language
        }
    }
