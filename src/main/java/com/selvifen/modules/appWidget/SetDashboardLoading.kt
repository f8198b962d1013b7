/*
 * Returns a copy of the widget preferences with only the dashboard loading flag changed; the error
 * and refreshing flags keep their values.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Set dashboard loading state
 */
internal fun setDashboardLoading(
    preferences: Preferences,
    loading: Boolean
): Preferences {
    val mutablePrefs = preferences.toMutablePreferences()
    mutablePrefs[booleanPreferencesKey("widget_impoin_dashboard_loading")] = loading
    return mutablePrefs
}
