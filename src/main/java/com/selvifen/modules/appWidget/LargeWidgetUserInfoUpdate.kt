/*
 * Records the user type, language and last update date for the widget.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class LargeWidgetUserInfoUpdate(
    private val userType: String,
    private val language: String,
    private val lastUpdateDate: String
) {
    fun update(input: Preferences): Preferences {
        // All three strings overwrite any earlier values on a mutable copy of the input, and that
        // copy is returned.
        return input.toMutablePreferences().apply {
            this[stringPreferencesKey("widget_user_type")] = userType
            this[stringPreferencesKey("widget_language")] = language
            this[stringPreferencesKey("widget_last_update_date")] = lastUpdateDate
        }
    }
}
