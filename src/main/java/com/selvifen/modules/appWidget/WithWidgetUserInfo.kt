/*
 * Returns a copy of the preferences with user type, language and last update date set, the keys
 * AppWidgetSpecialQuotaContent reads ahead of its parameters.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

fun Preferences.withWidgetUserInfo(
    userType: String,
    language: String,
    lastUpdateDate: String
): Preferences = toMutablePreferences().apply {
    set(stringPreferencesKey("widget_user_type"), userType)
    set(stringPreferencesKey("widget_language"), language)
    set(stringPreferencesKey("widget_last_update_date"), lastUpdateDate)
}
