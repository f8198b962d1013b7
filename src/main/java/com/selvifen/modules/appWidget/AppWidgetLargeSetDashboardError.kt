/*
 * Records the dashboard load outcome: the error flag takes isError, and the loading flag is reset
 * to false in the same mutation.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

private class AppWidgetLargeSetDashboardError(private val isError: Boolean) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        prefs[booleanPreferencesKey("widget_large_dashboard_error")] = isError
        prefs[booleanPreferencesKey("widget_large_dashboard_loading")] = false
    }
}
