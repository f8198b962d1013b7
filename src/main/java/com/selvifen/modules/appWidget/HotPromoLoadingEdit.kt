package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/** Datastore edit that sets the hot promo loading flag of the medium widget. */
internal fun hotPromoLoadingEdit(loading: Boolean): suspend (Preferences) -> Preferences = {
    it.toMutablePreferences().apply {
        // Overwrites only this flag; every other entry in the copied preferences is kept
        // unchanged.
        this[booleanPreferencesKey("widget_medium_hot_promo_loading")] = loading
    }
}
