package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selvifen.modules.myim3.model.ImPointData
import com.google.gson.Gson

/**
 * Updates the LMS Point Balance data in preferences and clears the error and loading states
 */
suspend fun updateLmsPointDataPreferences(
    prefs: Preferences,
    impointPoint: ImPointData
): Preferences {
    val mutablePrefs = prefs.toMutablePreferences()
    val IMPOIN_LMS_POINT_DATA = stringPreferencesKey("widget_impoin_lms_point_data")
    val IS_LMS_POINT_LOADING = booleanPreferencesKey("widget_impoin_lms_point_loading")
    val IS_LMS_POINT_ERROR = booleanPreferencesKey("widget_impoin_lms_point_error")
    // Serialize and store the LMS Point data
    val lmsPointJson = Gson().toJson(impointPoint)
    // Stored as a JSON string; readers must parse it back as ImPointData under this same key name.
    mutablePrefs[IMPOIN_LMS_POINT_DATA] = lmsPointJson
    // Fresh data ends both the error and loading states for the point balance.
    mutablePrefs[IS_LMS_POINT_ERROR] = false
    mutablePrefs[IS_LMS_POINT_LOADING] = false
    return mutablePrefs
}
