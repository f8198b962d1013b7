/*
 * Writes the dashboard JSON for one widget id exactly as given, replacing any earlier value, with
 * no parsing.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences

private suspend fun saveDashboard(
    preferences: MutablePreferences,
    appWidgetId: Int,
    json: String
) {
    preferences[AppWidgetLocalStore.keyWidgetData(appWidgetId)] = json
}
