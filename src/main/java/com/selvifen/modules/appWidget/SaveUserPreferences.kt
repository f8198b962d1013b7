/*
 * Preferences transform that writes user type, language and last update date together.
 * GamificationWidgetContent prefers these over its constructor values and treats an empty date as
 * absent.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

private class SaveUserPreferences(
    private val userType: String,
    private val language: String,
    private val lastUpdateDate: String
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences =
        preferences.toMutablePreferences().apply {
            set(stringPreferencesKey("widget_user_type"), userType)
            set(stringPreferencesKey("widget_language"), language)
            set(stringPreferencesKey("widget_last_update_date"), lastUpdateDate)
        }
}
