/*
 * Builds widget preferences that store fetched special quota data.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.selvifen.datamodels.WelcomeRewardsData
import com.google.gson.Gson

/**
 * Gson stores the data as one JSON string, and error and loading are set to false, the same two
 * flags the error setter writes, while the refreshing flag is left as it was.
 */
internal fun updateSpecialQuotaDataPreferences(
    current: Preferences,
    data: WelcomeRewardsData,
): MutablePreferences = current.toMutablePreferences().apply {
    set(stringPreferencesKey("widget_special_quota_data"), Gson().toJson(data))
    set(booleanPreferencesKey("widget_special_quota_error"), false)
    set(booleanPreferencesKey("widget_special_quota_loading"), false)
}
