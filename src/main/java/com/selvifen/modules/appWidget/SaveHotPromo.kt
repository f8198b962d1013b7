/*
 * Writes the hot promo JSON for one widget id as given, overwriting any earlier value.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences

private suspend fun saveHotPromo(
    preferences: MutablePreferences,
    appWidgetId: Int,
    json: String
) {
    preferences[AppWidgetLocalStore.keyHotPromo(appWidgetId)] = json
}
