package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys

/**
 * Separate from the dashboard refreshing key; only this flag changes, all other keys are copied.
 */
internal fun setSpecialQuotaRefreshingPreferences(
    current: Preferences,
    refreshing: Boolean,
): MutablePreferences = current.toMutablePreferences().apply {
    set(PreferencesKeys.booleanKey("widget_special_quota_refreshing"), refreshing)
}
