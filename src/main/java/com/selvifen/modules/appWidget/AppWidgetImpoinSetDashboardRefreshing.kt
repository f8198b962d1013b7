/*
 * Records whether the Impoin dashboard is refreshing by writing one boolean into a mutable copy of
 * the given preferences, then returns that copy for the caller to save.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Sets the refreshing state for Impoin Dashboard
 */
private suspend fun setDashboardRefreshingPreferences(
    prefs: Preferences, isRefreshing: Boolean
): Preferences {
    val mutablePrefs = prefs.toMutablePreferences()
    // The value is stored under this exact key string, so any other spelling would create a
    // separate entry.
    val IS_DASHBOARD_REFRESHING = booleanPreferencesKey("widget_impoin_dashboard_refreshing")
    mutablePrefs[IS_DASHBOARD_REFRESHING] = isRefreshing
    return mutablePrefs
}
