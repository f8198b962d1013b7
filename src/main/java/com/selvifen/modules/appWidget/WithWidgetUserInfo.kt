package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys

/**
 * Overwrites all three fields in the returned copy; the widget reads these keys back as stored
 * values.
 */
fun Preferences.withWidgetUserInfo(
    userType: String,
    language: String,
    lastUpdateDate: String
): Preferences = toMutablePreferences().apply {
    set(PreferencesKeys.stringKey("widget_user_type"), userType)
    set(PreferencesKeys.stringKey("widget_language"), language)
    set(PreferencesKeys.stringKey("widget_last_update_date"), lastUpdateDate)
}
