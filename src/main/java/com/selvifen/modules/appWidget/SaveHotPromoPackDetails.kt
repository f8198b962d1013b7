/*
 * Writes the hot promo pack details JSON for one widget id as given, overwriting any earlier
 * stored value.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences

private suspend fun saveHotPromoPackDetails(
    preferences: MutablePreferences,
    appWidgetId: Int,
    json: String
) {
    preferences[AppWidgetLocalStore.keyHotPromoPackDetails(appWidgetId)] = json
}
