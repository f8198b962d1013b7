/*
 * Sets the hot promo loading flag only; the hot promo error setter resets it to false when a
 * result arrives.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

private class AppWidgetLargeSetHotPromoLoading(private val loading: Boolean) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) { prefs[booleanPreferencesKey("widget_large_hot_promo_loading")] = loading }
}
