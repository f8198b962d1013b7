package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys
import com.selvifen.datamodels.DashboardData
import com.google.gson.Gson

/**
 * Saves the dashboard as JSON with its update date. A successful write also clears the error and
 * loading flags.
 */
internal class DashboardDataUpdate(
    val data: DashboardData,
    val lastUpdateDate: String
) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        prefs[PreferencesKeys.stringKey("widget_large_dashboard_data")] = Gson().toJson(data)
        prefs[PreferencesKeys.stringKey("widget_last_update_date")] = lastUpdateDate
        prefs[PreferencesKeys.booleanKey("widget_large_dashboard_error")] = false
        prefs[PreferencesKeys.booleanKey("widget_large_dashboard_loading")] = false
    }
}
