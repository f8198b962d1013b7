/*
 * Builds widget preferences from the current ones with the dashboard refreshing flag set to the
 * given value, keeping every other entry as it was.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

private fun setDashboardRefreshingPreferences(
    current: Preferences,
    refreshing: Boolean,
): MutablePreferences = current.toMutablePreferences().apply {
    set(booleanPreferencesKey("widget_special_quota_dashboard_refreshing"), refreshing)
}
