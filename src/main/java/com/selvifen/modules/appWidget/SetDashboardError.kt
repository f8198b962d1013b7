/*
 * Returns a copy of the widget preferences with the dashboard error flag set and loading cleared.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Set dashboard error state
 */
internal fun setDashboardError(
    preferences: Preferences,
    error: Boolean
): Preferences {
    val mutablePrefs = preferences.toMutablePreferences()
    mutablePrefs[booleanPreferencesKey("widget_impoin_dashboard_error")] = error
    // Loading is cleared whatever the error value, so a finished request never leaves a spinner
    // behind.
    mutablePrefs[booleanPreferencesKey("widget_impoin_dashboard_loading")] = false
    return mutablePrefs
}
