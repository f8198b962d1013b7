/*
 * Writes the LMS point loading flag into a mutable copy of the given preferences and returns the
 * copy for the caller to save.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Sets the loading state for LMS Point Balance
 */
suspend fun setLmsPointLoadingPreferences(prefs: Preferences, isLoading: Boolean): Preferences {
    val mutablePrefs = prefs.toMutablePreferences()
    val IS_LMS_POINT_LOADING = booleanPreferencesKey("widget_impoin_lms_point_loading")
    // Only this flag changes, so the error flag keeps whatever value it had before.
    mutablePrefs[IS_LMS_POINT_LOADING] = isLoading
    return mutablePrefs
}
