/*
 * Returns a copy of the preferences with the feature-game loading flag set; the receiver stays
 * unchanged.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Nothing is persisted here; the flag only takes effect once a caller writes the returned copy
 * back.
 */
internal fun Preferences.setFeatureGameLoading(loading: Boolean) =
    toMutablePreferences().apply {
        this[booleanPreferencesKey("widget_gamification_feature_game_loading")] = loading
    }
