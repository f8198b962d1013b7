/*
 * Builds widget preferences from the current ones with the special quota loading flag set, and
 * every other stored entry carried over unchanged.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal fun setSpecialQuotaLoadingPreferences(
    current: Preferences,
    loading: Boolean,
): MutablePreferences = current.toMutablePreferences().apply {
    set(booleanPreferencesKey("widget_special_quota_loading"), loading)
}
