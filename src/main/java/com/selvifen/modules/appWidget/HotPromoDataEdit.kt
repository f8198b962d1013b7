/*
 * Returns a suspend transform that copies the incoming preferences and, in that copy, stores the
 * promo as JSON and resets its two flags.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selvifen.dataclass.PackageData
import com.google.gson.Gson

/** Datastore edit that sets hot promo data and clears error/loading. */
internal fun hotPromoDataEdit(data: PackageData): suspend (Preferences) -> Preferences = {
    it.toMutablePreferences().apply {
        // Gson writes the whole PackageData as one JSON string, overwriting any earlier value
        // here.
        this[stringPreferencesKey("widget_medium_hot_promo_data")] =
            Gson().toJson(data)
        this[booleanPreferencesKey("widget_medium_hot_promo_error")] = false
        this[booleanPreferencesKey("widget_medium_hot_promo_loading")] = false
    }
}
