/*
 * Returns a copy of the preferences holding new dashboard content as Gson JSON with its update
 * date, and clears the dashboard error and loading flags.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selvifen.datamodels.DashboardData
import com.google.gson.Gson

internal fun Preferences.updateDashboardData(
    dashboardData: DashboardData,
    lastUpdateDate: String,
): Preferences {
    val p = toMutablePreferences()
    // Each call serializes with a new Gson instance, and reading the value back means parsing this
    // JSON into DashboardData.
    p[stringPreferencesKey("widget_gamification_dashboard_data")] = Gson().toJson(dashboardData)
    p[stringPreferencesKey("widget_last_update_date")] = lastUpdateDate
    // Clearing both flags records that an update finished successfully.
    p[booleanPreferencesKey("widget_gamification_dashboard_error")] = false
    p[booleanPreferencesKey("widget_gamification_dashboard_loading")] = false
    return p
}
