/*
 * Sets only the dashboard loading flag in a copy of the preferences. The error and refreshing
 * flags keep their stored values.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

private class SetDashboardLoadingPreferences(private val loading: Boolean) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.toMutablePreferences().apply {
            set(booleanPreferencesKey("widget_gamification_dashboard_loading"), loading)
        }
    }
}
