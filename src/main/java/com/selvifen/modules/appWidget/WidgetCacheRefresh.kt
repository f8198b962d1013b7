/*
 * Reports, for one widget id, which cached sections exist. Each function checks whether the local
 * store holds a dashboard entry for that id. The two-section variants add one more check: hot
 * promo, point status or special quota from the store, or image files on disk for gamification. A
 * section counts as cached whenever the store returns a non-null value.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import java.io.File

/**
 * A single flag, set only when the dashboard entry is present.
 */
suspend fun getDashboardOnlyCacheState(context: Context, appWidgetId: Int): DashboardOnlyCacheState {
    return DashboardOnlyCacheState(
        AppWidgetLocalStore.getDashboard(context, appWidgetId) != null
    )
}

suspend fun getMediumCacheState(context: Context, appWidgetId: Int): DualSectionCacheState {
    return DualSectionCacheState(
        AppWidgetLocalStore.getDashboard(context, appWidgetId) != null,
        AppWidgetLocalStore.getHotPromo(context, appWidgetId) != null
    )
}

suspend fun getImpoinCacheState(context: Context, appWidgetId: Int): DualSectionCacheState {
    return DualSectionCacheState(
        AppWidgetLocalStore.getDashboard(context, appWidgetId) != null,
        AppWidgetLocalStore.getLmsPointStatus(context, appWidgetId) != null
    )
}

suspend fun getSpecialQuotaCacheState(context: Context, appWidgetId: Int): DualSectionCacheState {
    return DualSectionCacheState(
        AppWidgetLocalStore.getDashboard(context, appWidgetId) != null,
        AppWidgetLocalStore.getSpecialQuota(context, appWidgetId) != null
    )
}

/**
 * Unlike the other variants, the second flag ignores appWidgetId, so every widget sees the same
 * result.
 */
suspend fun getGamificationCacheState(context: Context, appWidgetId: Int): DualSectionCacheState {
    return DualSectionCacheState(
        AppWidgetLocalStore.getDashboard(context, appWidgetId) != null,
        hasGamificationFeatureGameImageCache(context)
    )
}

fun hasGamificationFeatureGameImageCache(context: Context): Boolean {
    // True if any of the four cached game image slots exists on disk
    for (slotIndex in 1..4) {
        // The first existing file returns true, so any later slots are not checked.
        if (File(context.filesDir, "widget_gamification_feature_game_$slotIndex.png").exists()) {
            return true
        }
    }
    return false
}
