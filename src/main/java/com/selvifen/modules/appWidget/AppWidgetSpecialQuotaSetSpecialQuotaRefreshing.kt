/*
 * Builds widget preferences from the current ones with the special quota refreshing flag set,
 * which is a separate key from the dashboard refreshing flag.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal fun setSpecialQuotaRefreshingPreferences(
    current: Preferences,
    refreshing: Boolean,
): MutablePreferences = current.toMutablePreferences().apply {
    set(booleanPreferencesKey("widget_special_quota_refreshing"), refreshing)
}
