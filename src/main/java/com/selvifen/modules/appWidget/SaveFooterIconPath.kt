/*
 * Stores a widget's footer icon path. A null or blank path is written as an empty string, so the
 * key stays present.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences

private suspend fun saveFooterIconPath(
    preferences: MutablePreferences,
    appWidgetId: Int,
    path: String?
) {
    preferences[AppWidgetLocalStore.keyFooterIconPath(appWidgetId)] = path?.takeIf { it.isNotBlank() } ?: ""
}
