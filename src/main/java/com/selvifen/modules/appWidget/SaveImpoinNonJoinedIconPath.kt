/*
 * Stores an icon path under the caller's key; null or blank paths are written as an empty string.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal fun MutablePreferences.saveImpoinNonJoinedIconPath(
    key: Preferences.Key<String>,
    path: String?,
) {
    this[key] = path?.takeIf { it.isNotBlank() } ?: ""
}
