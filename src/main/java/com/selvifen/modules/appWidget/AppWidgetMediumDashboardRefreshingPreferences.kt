/*
 * Returns a preferences transform that sets only the medium dashboard refreshing flag and copies
 * every other stored key unchanged.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal fun appWidgetMediumDashboardRefreshingPreferences(refreshing: Boolean): suspend (Preferences) -> Preferences = { prefs ->
    prefs.toMutablePreferences().apply {
        this[booleanPreferencesKey("widget_medium_dashboard_refreshing")] = refreshing
    }
}
