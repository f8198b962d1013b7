/*
 * Stores a dashboard snapshot for the large widget: the data is serialized to JSON with Gson and
 * saved with the given update date, and the dashboard error and loading flags are cleared in the
 * same call.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.selvifen.datamodels.DashboardData
import com.google.gson.Gson

internal class DashboardDataUpdate(
    val data: DashboardData,
    val lastUpdateDate: String
) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        prefs[stringPreferencesKey("widget_large_dashboard_data")] = Gson().toJson(data)
        // The date string is stored exactly as passed, with no blank check.
        prefs[stringPreferencesKey("widget_last_update_date")] = lastUpdateDate
        prefs[booleanPreferencesKey("widget_large_dashboard_error")] = false
        prefs[booleanPreferencesKey("widget_large_dashboard_loading")] = false
    }
}
