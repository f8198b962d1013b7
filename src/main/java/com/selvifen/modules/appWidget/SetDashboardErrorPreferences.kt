/*
 * Stores the dashboard error flag and always clears dashboard loading, so finishing a load either
 * way stops the loading state. The refreshing flag is left as it is.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

private class SetDashboardErrorPreferences(private val isError: Boolean) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.toMutablePreferences().apply {
            set(booleanPreferencesKey("widget_gamification_dashboard_error"), isError)
            set(booleanPreferencesKey("widget_gamification_dashboard_loading"), false)
        }
    }
}
