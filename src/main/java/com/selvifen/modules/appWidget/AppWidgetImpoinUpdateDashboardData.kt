/*
 * Stores new dashboard data for the widget in a mutable copy of the preferences. The DashboardData
 * is serialized to JSON with Gson, the caller's last-update string is saved as given, and the
 * error and loading flags are reset.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selvifen.datamodels.DashboardData
import com.google.gson.Gson

/**
 * Updates the dashboard data in preferences and clears the error and loading states
 */
private suspend fun updateDashboardDataPreferences(
    prefs: Preferences,
    dashboardData: DashboardData,
    lastUpdateDate: String
): Preferences {
    val mutablePrefs = prefs.toMutablePreferences()
    val IS_DASHBOARD_LOADING = booleanPreferencesKey("widget_impoin_dashboard_loading")
    val IS_DASHBOARD_ERROR = booleanPreferencesKey("widget_impoin_dashboard_error")
    val IMPOIN_DASHBOARD_DATA = stringPreferencesKey("widget_impoin_dashboard_data")
    // Unlike the other keys here, this one has no impoin prefix.
    val LAST_UPDATE_DATE = stringPreferencesKey("widget_last_update_date")
    // Serialize and store the dashboard data
    val dashboardJson = Gson().toJson(dashboardData)
    mutablePrefs[IMPOIN_DASHBOARD_DATA] = dashboardJson
    mutablePrefs[LAST_UPDATE_DATE] = lastUpdateDate
    // Both flags become false whatever their earlier values were, and the refreshing flag is left
    // untouched.
    mutablePrefs[IS_DASHBOARD_ERROR] = false
    mutablePrefs[IS_DASHBOARD_LOADING] = false
    return mutablePrefs
}
