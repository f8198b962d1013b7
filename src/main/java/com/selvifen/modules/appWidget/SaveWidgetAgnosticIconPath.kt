/*
 * Stores the agnostic icon path under the caller's key; null or blank paths become an empty
 * string.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal fun MutablePreferences.saveWidgetAgnosticIconPath(
    key: Preferences.Key<String>,
    path: String?,
) {
    this[key] = path?.takeIf { it.isNotBlank() } ?: ""
}
