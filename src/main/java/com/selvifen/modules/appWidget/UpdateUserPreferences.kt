/*
 * Returns a copy of the widget preferences with user type, language and last update date
 * overwritten together.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Update user preferences (user type, language, last update date)
 */
internal fun updateUserPreferences(
    preferences: Preferences,
    userType: String,
    language: String,
    lastUpdateDate: String
): Preferences {
    val mutablePrefs = preferences.toMutablePreferences()
    // Unlike the other helpers, these values are never null, so each call replaces all three keys.
    mutablePrefs[stringPreferencesKey("widget_user_type")] = userType
    mutablePrefs[stringPreferencesKey("widget_language")] = language
    mutablePrefs[stringPreferencesKey("widget_last_update_date")] = lastUpdateDate
    return mutablePrefs
}
