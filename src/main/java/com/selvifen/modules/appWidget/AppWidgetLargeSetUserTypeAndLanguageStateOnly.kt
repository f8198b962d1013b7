/*
 * Writes the user type and language keys that the large widget content reads first, so they
 * override its constructor values on the next composition.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

private class AppWidgetLargeSetUserTypeAndLanguageStateOnly(
    private val userType: String,
    private val language: String
) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        prefs[stringPreferencesKey("widget_user_type")] = userType
        prefs[stringPreferencesKey("widget_language")] = language
    }
}
