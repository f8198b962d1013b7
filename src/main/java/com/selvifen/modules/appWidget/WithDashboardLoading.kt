/*
 * Returns a copy of the preferences with only the dashboard loading flag changed; the error and
 * refreshing flags keep their stored values.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal fun Preferences.withDashboardLoading(loading: Boolean): Preferences =
    toMutablePreferences().apply {
        set(booleanPreferencesKey("widget_special_quota_dashboard_loading"), loading)
    }
