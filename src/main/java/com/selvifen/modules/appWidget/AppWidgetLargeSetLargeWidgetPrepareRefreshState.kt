/*
 * Marks the large widget's sections as pending before a refresh, choosing them by which sections
 * already have cached data.
 */
package com.selvifen.modules.appWidget

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

private class AppWidgetLargeSetLargeWidgetPrepareRefreshState(
    private val hideRefreshIcons: Boolean,
    private val effectiveCache: LargeWidgetCacheState
) : (MutablePreferences) -> Unit {
    /**
     * Flags are only set to true here, never cleared, and the banner has no refreshing flag.
     * Example: a cache holding only the dashboard sets hot promo and banner loading, leaving
     * dashboard loading as it was.
     */
    override fun invoke(prefs: MutablePreferences) {
        if (hideRefreshIcons) {
            prefs[booleanPreferencesKey("widget_large_dashboard_refreshing")] = true
            prefs[booleanPreferencesKey("widget_large_hot_promo_refreshing")] = true
        }
        if (!effectiveCache.hasDashboard) prefs[booleanPreferencesKey("widget_large_dashboard_loading")] = true
        if (!effectiveCache.hasHotPromo) prefs[booleanPreferencesKey("widget_large_hot_promo_loading")] = true
        if (!effectiveCache.hasBanner) prefs[booleanPreferencesKey("widget_large_banner_loading")] = true
    }
}
