/*
 * Builds a DataStore preferences transform that records the medium dashboard error flag and clears
 * its loading flag in one edit.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal fun appWidgetMediumDashboardErrorPreferences(isError: Boolean): suspend (Preferences) -> Preferences = { prefs ->
    val mutablePrefs = prefs.toMutablePreferences()
    mutablePrefs[booleanPreferencesKey("widget_medium_dashboard_error")] = isError
    mutablePrefs[booleanPreferencesKey("widget_medium_dashboard_loading")] = false
    mutablePrefs
}
