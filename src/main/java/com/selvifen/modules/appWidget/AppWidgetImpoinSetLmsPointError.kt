package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Sets the error state for LMS Point Balance
 * Loading is always set to false
 */
suspend fun setLmsPointErrorPreferences(prefs: Preferences, hasError: Boolean): Preferences {
    val mutablePrefs = prefs.toMutablePreferences()
    val IS_LMS_POINT_ERROR = booleanPreferencesKey("widget_impoin_lms_point_error")
    val IS_LMS_POINT_LOADING = booleanPreferencesKey("widget_impoin_lms_point_loading")
    mutablePrefs[IS_LMS_POINT_ERROR] = hasError
    // A finished request, failed or not, is no longer loading, so loading is cleared even when
    // hasError is false.
    mutablePrefs[IS_LMS_POINT_LOADING] = false
    return mutablePrefs
}
