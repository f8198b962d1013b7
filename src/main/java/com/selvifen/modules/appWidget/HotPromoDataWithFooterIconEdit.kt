package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selvifen.dataclass.PackageData
import com.google.gson.Gson

/**
 * Datastore edit that sets hot promo data and footer icon path in a single write.
 * When [footerIconPath] is null or blank, stores empty string.
 */
internal fun hotPromoDataWithFooterIconEdit(
        data: PackageData,
        footerIconPath: String?
): suspend (Preferences) -> Preferences =
    {
        it.toMutablePreferences().apply {
            // Keys must match hotPromoDataEdit and footerIconPathEdit; combining them lets data,
            // cleared flags and icon path land in one write.
            this[stringPreferencesKey("widget_medium_hot_promo_data")] =
                Gson().toJson(data)
            this[booleanPreferencesKey("widget_medium_hot_promo_error")] = false
            this[booleanPreferencesKey("widget_medium_hot_promo_loading")] = false
            // Blank becomes "" exactly as in footerIconPathEdit.
            this[stringPreferencesKey("widget_medium_footer_icon_path")] =
                footerIconPath?.takeIf { p -> p.isNotBlank() } ?: ""
        }
    }
