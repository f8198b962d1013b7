/*
 * Stores the LMS point status JSON for one widget instance, with no blank fallback.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveLmsPointStatus(appWidgetId: Int, json: String) {
    val key = AppWidgetLocalStore.keyLmsPoint(appWidgetId)
    this[key] = json
}
