/*
 * Returns a copy of the preferences with the feature-game banner list stored as Gson JSON and the
 * feature-game error and loading flags cleared.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson

internal fun Preferences.updateFeatureGameImages(
    padded: List<FeatureGameBannerItem>,
): Preferences {
    val p = toMutablePreferences()
    // The list is stored in the order given, and an empty list serializes to "[]".
    p[stringPreferencesKey("widget_gamification_feature_game_banners")] = Gson().toJson(padded)
    p[booleanPreferencesKey("widget_gamification_feature_game_error")] = false
    p[booleanPreferencesKey("widget_gamification_feature_game_loading")] = false
    return p
}
