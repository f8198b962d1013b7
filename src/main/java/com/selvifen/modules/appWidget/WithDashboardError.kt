/*
 * Returns a copy of the preferences with the dashboard error flag set and the dashboard loading
 * flag cleared, whatever the error value passed.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal fun Preferences.withDashboardError(isError: Boolean): Preferences =
    toMutablePreferences().apply {
        set(booleanPreferencesKey("widget_special_quota_dashboard_error"), isError)
        set(booleanPreferencesKey("widget_special_quota_dashboard_loading"), false)
    }
