/*
 * Sets the hot promo refreshing flag read by the large widget content, leaving the loading and
 * error flags as they are.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

private class AppWidgetLargeSetHotPromoRefreshing(private val refreshing: Boolean) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) { prefs[booleanPreferencesKey("widget_large_hot_promo_refreshing")] = refreshing }
}
