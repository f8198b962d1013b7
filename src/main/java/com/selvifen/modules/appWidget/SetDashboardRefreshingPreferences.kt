/*
 * Sets only the dashboard refreshing flag. Unlike the error transform, it never clears loading, so
 * callers end refreshing by passing false.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

private class SetDashboardRefreshingPreferences(private val refreshing: Boolean) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.toMutablePreferences().apply {
            set(booleanPreferencesKey("widget_gamification_dashboard_refreshing"), refreshing)
        }
    }
}
