/*
 * Copies the preferences and sets the feature-game refreshing flag, returning the copy for a later
 * store write.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal fun Preferences.setFeatureGameRefreshing(refreshing: Boolean): Preferences {
    val p = toMutablePreferences()
    // This key is separate from the loading key, so the two flags can differ.
    p[booleanPreferencesKey("widget_gamification_feature_game_refreshing")] = refreshing
    return p
}
