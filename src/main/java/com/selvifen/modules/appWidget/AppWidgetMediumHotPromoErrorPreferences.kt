/*
 * Builds a preferences transform that records the medium hot promo error flag and clears its
 * loading flag in one edit.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal fun appWidgetMediumHotPromoErrorPreferences(isError: Boolean): suspend (Preferences) -> Preferences = { prefs ->
    val mutablePrefs = prefs.toMutablePreferences()
    mutablePrefs[booleanPreferencesKey("widget_medium_hot_promo_error")] = isError
    mutablePrefs[booleanPreferencesKey("widget_medium_hot_promo_loading")] = false
    mutablePrefs
}
