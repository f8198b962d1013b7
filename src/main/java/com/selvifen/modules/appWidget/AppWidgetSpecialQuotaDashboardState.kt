package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.selvifen.datamodels.DashboardData

/** The special quota widget's dashboard loading flag, as AppWidgetSpecialQuota.setDashboardLoading writes it. */
internal fun Preferences.dashboardLoadingUpdate(loading: Boolean): MutablePreferences = toMutablePreferences().apply {
    set(booleanPreferencesKey("widget_special_quota_dashboard_loading"), loading)
}

/** The special quota widget's dashboard error flag; an error ends the loading state. */
internal fun Preferences.dashboardErrorUpdate(isError: Boolean): MutablePreferences = toMutablePreferences().apply {
    set(booleanPreferencesKey("widget_special_quota_dashboard_error"), isError)
    set(booleanPreferencesKey("widget_special_quota_dashboard_loading"), false)
}

internal fun Preferences.dashboardRefreshingUpdate(refreshing: Boolean): MutablePreferences = toMutablePreferences().apply {
    set(booleanPreferencesKey("widget_special_quota_dashboard_refreshing"), refreshing)
}

/** A new dashboard (stored as JSON) ends loading and error; null clears it. The date is stamped either way. */
internal fun Preferences.dashboardDataUpdate(data: DashboardData?, lastUpdateDate: String): MutablePreferences =
    toMutablePreferences().apply {
        if (data != null) {
            set(stringPreferencesKey("widget_special_quota_dashboard_data"), Gson().toJson(data))
            set(booleanPreferencesKey("widget_special_quota_dashboard_error"), false)
            set(booleanPreferencesKey("widget_special_quota_dashboard_loading"), false)
        } else {
            remove(stringPreferencesKey("widget_special_quota_dashboard_data"))
        }
        set(stringPreferencesKey("widget_last_update_date"), lastUpdateDate)
    }

internal fun Preferences.setUserTypeAndLanguageUpdate(userType: String, language: String): MutablePreferences =
    toMutablePreferences().apply {
        set(stringPreferencesKey("widget_user_type"), userType)
        set(stringPreferencesKey("widget_language"), language)
    }
