/*
 * Resets the large widget's loading and refreshing flags by writing false directly into the given
 * mutable preferences. The dashboard and hot promo sections get both flags, while the banner gets
 * only a loading flag.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Because it is a (MutablePreferences) -> Unit function object, it can be passed as the transform
 * of LargeWidgetStateTransform.
 */
internal object ClearLargeWidgetSectionLoaders : (MutablePreferences) -> Unit {
    override operator fun invoke(prefs: MutablePreferences) {
        prefs[booleanPreferencesKey("widget_large_dashboard_loading")] = false
        prefs[booleanPreferencesKey("widget_large_hot_promo_loading")] = false
        prefs[booleanPreferencesKey("widget_large_banner_loading")] = false
        prefs[booleanPreferencesKey("widget_large_dashboard_refreshing")] = false
        prefs[booleanPreferencesKey("widget_large_hot_promo_refreshing")] = false
    }
}
