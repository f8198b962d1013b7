package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys

/**
 * Stores user type and language exactly as given, without checks; empty strings are saved as-is.
 */
internal fun setUserTypeAndLanguageStateOnlyPreferences(
    current: Preferences,
    userType: String,
    language: String,
): MutablePreferences = current.toMutablePreferences().apply {
    set(PreferencesKeys.stringKey("widget_user_type"), userType)
    set(PreferencesKeys.stringKey("widget_language"), language)
}
