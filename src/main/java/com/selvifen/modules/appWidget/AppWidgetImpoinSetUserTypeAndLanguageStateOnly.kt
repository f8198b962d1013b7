package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Sets only the user type and language state preferences for Impoin Widget
 * Does not modify any other state fields
 */
private suspend fun setUserTypeAndLanguageStateOnlyPreferences(
    prefs: Preferences,
    userType: String,
    language: String
): Preferences {
    val mutablePrefs = prefs.toMutablePreferences()
    val WIDGET_USER_TYPE = stringPreferencesKey("widget_user_type")
    val WIDGET_LANGUAGE = stringPreferencesKey("widget_language")

    // Both values are written as given with no checks; every other key keeps its value from the
    // input prefs.
    mutablePrefs[WIDGET_USER_TYPE] = userType
    mutablePrefs[WIDGET_LANGUAGE] = language

    return mutablePrefs
}
