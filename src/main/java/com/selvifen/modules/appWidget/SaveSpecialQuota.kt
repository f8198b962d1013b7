package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences

/** Saves the special quota JSON for one widget instance. */
internal fun MutablePreferences.saveSpecialQuota(appWidgetId: Int, json: String) {
    val key = AppWidgetLocalStore.keySpecialQuota(appWidgetId)
    // Blank JSON is kept as is, unlike the icon path savers.
    this[key] = json
}
