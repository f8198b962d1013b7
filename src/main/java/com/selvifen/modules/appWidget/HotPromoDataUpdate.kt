/*
 * Saves a hot promo package for the large widget as Gson JSON, clears its error and loading flags,
 * and records the footer icon path in the same preferences write.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.selvifen.dataclass.PackageData
import com.google.gson.Gson

internal class HotPromoDataUpdate(
    val data: PackageData,
    val footerIconPath: String?
) : (MutablePreferences) -> Unit {
    override fun invoke(prefs: MutablePreferences) {
        prefs[stringPreferencesKey("widget_large_hot_promo_data")] = Gson().toJson(data)
        prefs[booleanPreferencesKey("widget_large_hot_promo_error")] = false
        prefs[booleanPreferencesKey("widget_large_hot_promo_loading")] = false
        // A null or blank icon path is written as an empty string rather than removing the key.
        prefs[stringPreferencesKey("widget_large_footer_icon_path")] = footerIconPath?.takeIf { it.isNotBlank() } ?: ""
    }
}
