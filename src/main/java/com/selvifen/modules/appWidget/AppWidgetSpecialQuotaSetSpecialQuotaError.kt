/*
 * Builds updated widget preferences that record the special quota error state.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Loading is set to false whatever isError is, so reporting an error or clearing one also ends the
 * loading state.
 */
internal fun setSpecialQuotaErrorPreferences(
    current: Preferences,
    isError: Boolean,
): MutablePreferences = current.toMutablePreferences().apply {
    set(booleanPreferencesKey("widget_special_quota_error"), isError)
    set(booleanPreferencesKey("widget_special_quota_loading"), false)
}
