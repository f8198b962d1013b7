/*
 * Stores the feature game error flag and always clears feature game loading, the same way as the
 * dashboard error transform. Feature game refreshing is left unchanged.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

private class SetFeatureGameErrorPreferences(private val isError: Boolean) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        return preferences.toMutablePreferences().apply {
            set(booleanPreferencesKey("widget_gamification_feature_game_error"), isError)
            set(booleanPreferencesKey("widget_gamification_feature_game_loading"), false)
        }
    }
}
