/*
 * Builds widget preferences that store a dashboard result and mark the dashboard as settled.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.selvifen.datamodels.DashboardData
import com.google.gson.Gson

/**
 * Gson serializes the data into one JSON string, which is stored with the given update date, and
 * both dashboard error and loading are set to false, so a successful load ends both states.
 */
private fun updateDashboardDataPreferences(
    current: Preferences,
    data: DashboardData,
    lastUpdateDate: String,
): MutablePreferences = current.toMutablePreferences().apply {
    set(stringPreferencesKey("widget_special_quota_dashboard_data"), Gson().toJson(data))
    set(stringPreferencesKey("widget_last_update_date"), lastUpdateDate)
    set(booleanPreferencesKey("widget_special_quota_dashboard_error"), false)
    set(booleanPreferencesKey("widget_special_quota_dashboard_loading"), false)
}
