/*
 * Records whether the LMS point balance is refreshing by writing one boolean into a mutable copy
 * of the preferences, then returns it.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Sets the refreshing state for LMS Point Balance
 */
suspend fun setLmsPointRefreshingPreferences(
    prefs: Preferences, isRefreshing: Boolean
): Preferences {
    val mutablePrefs = prefs.toMutablePreferences()
    // This key is distinct from the loading key, so the refreshing and loading flags are set
    // independently of each other.
    val IS_LMS_POINT_REFRESHING = booleanPreferencesKey("widget_impoin_lms_point_refreshing")
    mutablePrefs[IS_LMS_POINT_REFRESHING] = isRefreshing
    return mutablePrefs
}
