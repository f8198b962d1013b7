/*
 * Returns a suspend transform that copies the incoming preferences and changes only that copy, so
 * all four keys land together in one store write.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selvifen.datamodels.DashboardData
import com.google.gson.Gson

/** Datastore edit that sets dashboard data and clears error/loading. Call with an update date. */
internal fun dashboardDataEdit(data: DashboardData, lastUpdateDate: String): suspend (Preferences) -> Preferences = {
    it.toMutablePreferences().apply {
        // Gson turns the whole DashboardData into one JSON string, replacing any earlier value
        // under this key.
        this[stringPreferencesKey("widget_medium_dashboard_data")] =
            Gson().toJson(data)
        this[stringPreferencesKey("widget_last_update_date")] = lastUpdateDate
        // Both flags go false on every call, even if they were already false.
        this[booleanPreferencesKey("widget_medium_dashboard_error")] = false
        this[booleanPreferencesKey("widget_medium_dashboard_loading")] = false
    }
}
