/*
 * Copies the preferences and writes the widget user type and language strings, leaving every other
 * key in the copy as it was.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

// Stores only the user type and language.
internal fun Preferences.setUserTypeAndLanguageStateOnly(userType: String, language: String) =
    toMutablePreferences().apply {
        // Both keys are written into the same copy, so they change together in one edit.
        this[stringPreferencesKey("widget_user_type")] = userType
        this[stringPreferencesKey("widget_language")] = language
    }
