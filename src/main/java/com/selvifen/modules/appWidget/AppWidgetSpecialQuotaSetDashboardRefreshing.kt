package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys

/**
 * Copies current and overwrites only the dashboard refreshing flag; every other widget key is
 * kept.
 */
internal fun setDashboardRefreshingPreferences(
    current: Preferences,
    refreshing: Boolean,
): MutablePreferences = current.toMutablePreferences().apply {
    set(PreferencesKeys.booleanKey("widget_special_quota_dashboard_refreshing"), refreshing)
}
