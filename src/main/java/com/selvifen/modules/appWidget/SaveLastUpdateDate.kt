package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Saves the last-update date for one widget instance; a blank date is stored as "".
 */
internal fun MutablePreferences.saveLastUpdateDate(appWidgetId: Int, date: String) {
    // The key depends on appWidgetId, so each widget instance keeps its own date.
    val key = AppWidgetLocalStore.keyLastUpdateDate(appWidgetId)
    this[key] = date.takeIf { it.isNotBlank() } ?: ""
}
