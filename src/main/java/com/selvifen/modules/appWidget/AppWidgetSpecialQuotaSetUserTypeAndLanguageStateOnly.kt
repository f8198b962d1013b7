/*
 * Builds widget preferences that write only the user type and language strings, leaving every
 * quota, dashboard and status entry as it was in current.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

private fun setUserTypeAndLanguageStateOnlyPreferences(
    current: Preferences,
    userType: String,
    language: String,
): MutablePreferences = current.toMutablePreferences().apply {
    set(stringPreferencesKey("widget_user_type"), userType)
    set(stringPreferencesKey("widget_language"), language)
}
