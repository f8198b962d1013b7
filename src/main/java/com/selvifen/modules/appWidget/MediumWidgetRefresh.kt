/*
 * Keeps a medium Glance widget showing cached dashboard and hot promo data around a refresh.
 * Before a refresh, cached sections are drawn and loading or refreshing flags are set; after a
 * failed refresh the cache is redrawn and both error flags cleared; after a manual refresh the
 * refreshing flags are dropped. A first-load retry counts only a cached dashboard as loaded and
 * reruns the receiver's logged-in refresh.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager

internal suspend fun restoreMediumWidgetFromCacheAfterFailedRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetMedium,
) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    val cacheState = getMediumCacheState(context, appWidgetId)
    // With no cache at all the error flags stay set, so the widget keeps its failure state.
    if (!cacheState.hasAnyCache) return

    hydrateMediumWidgetFromCache(context, glanceId, widget, cacheState)
    widget.setDashboardError(context, glanceId, false)
    widget.setHotPromoError(context, glanceId, false)
}

internal fun scheduleMediumFirstLoadRetry(context: Context, appWidgetId: Int) {
    val receiver = AppWidgetMediumReceiver()
    // The first lambda decides whether a retry is still needed; a cached hot promo alone does not
    // count as loaded.
    scheduleWidgetFirstLoadRetry(
        context,
        appWidgetId,
        "AppWidgetMediumFirstLoad",
        { ctx: Context, id: Int -> getMediumCacheState(ctx, id).hasDashboard },
        { ctx: Context, id: Int, glanceId: GlanceId?, force: Boolean ->
            receiver.refreshMediumLoggedInWidget(
                ctx,
                id,
                receiver.glanceAppWidget as AppWidgetMedium,
                glanceId,
                force,
            )
        },
    )
}

internal suspend fun hydrateMediumWidgetFromCache(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetMedium,
    cacheState: DualSectionCacheState,
) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    if (cacheState.hasDashboard) {
        // A null dashboard from the store is skipped even when hasDashboard is true.
        AppWidgetLocalStore.getDashboard(context, appWidgetId)?.let { cachedDashboard ->
            widget.updateDashboardData(context, glanceId, cachedDashboard)
        }
    }

    // The hot promo and footer icon are read only when the secondary section is cached.
    if (!cacheState.hasSecondary) return

    val cachedHotPromoData = AppWidgetLocalStore.getHotPromo(context, appWidgetId)
    val footerImagePath = AppWidgetLocalStore.getFooterIconPath(context, appWidgetId)
    widget.updateHotPromoDataWithFooterIcon(context, glanceId, cachedHotPromoData, footerImagePath)
}

internal suspend fun prepareMediumWidgetForRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetMedium,
    cacheState: DualSectionCacheState,
    hideRefreshIcons: Boolean,
) {
    if (cacheState.hasAnyCache) {
        hydrateMediumWidgetFromCache(context, glanceId, widget, cacheState)
    }

    if (hideRefreshIcons) {
        widget.setDashboardRefreshing(context, glanceId, true)
        widget.setHotPromoRefreshing(context, glanceId, true)
    }
    // Loading flags go only on uncached sections, so cached content stays visible during the
    // refresh.
    if (!cacheState.hasDashboard) {
        widget.setDashboardLoading(context, glanceId, true)
    }
    if (!cacheState.hasSecondary) {
        widget.setHotPromoLoading(context, glanceId, true)
    }
}

internal suspend fun finishMediumWidgetManualRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetMedium,
) {
    // Clears the pair of refreshing flags that prepareMediumWidgetForRefresh sets when
    // hideRefreshIcons is true.
    widget.setDashboardRefreshing(context, glanceId, false)
    widget.setHotPromoRefreshing(context, glanceId, false)
}

