package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/** Datastore edit that sets the hot promo refreshing flag of the medium widget. */
internal fun hotPromoRefreshingEdit(refreshing: Boolean): suspend (Preferences) -> Preferences = {
    it.toMutablePreferences().apply {
        // Separate key from the loading flag; nothing here clears one when the other is set.
        this[booleanPreferencesKey("widget_medium_hot_promo_refreshing")] = refreshing
    }
}
