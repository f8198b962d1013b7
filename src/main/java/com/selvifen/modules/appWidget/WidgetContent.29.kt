package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager

private suspend fun refreshMatchingImpoinWidgetsFull(
    context: Context,
    manager: GlanceAppWidgetManager,
    targetMsisdn: String,
    skippedGlanceId: GlanceId? = null,
    hideRefreshIcons: Boolean
) {
    val refreshReceiver = AppWidgetImpoinReceiver()
    val impoinWidget = AppWidgetImpoin()

    // A null skippedGlanceId excludes nothing; otherwise that widget is left out even when its
    // msisdn matches.
    val widgetIds = manager.getGlanceIds(AppWidgetImpoin::class.java)
        .filter { glanceId ->
            if (skippedGlanceId != null && glanceId == skippedGlanceId) {
                false
            } else {
                widgetMsisdnMatches(context, manager, glanceId, targetMsisdn)
            }
        }

    // All matching widgets are prepared before any refresh starts, so each shows its refresh state
    // even if an earlier refresh throws.
    for (glanceId in widgetIds) {
        val appWidgetId = manager.getAppWidgetId(glanceId)
        val cache = getImpoinCacheState(context, appWidgetId)
        prepareImpoinWidgetForRefresh(context, glanceId, impoinWidget, cache, hideRefreshIcons)
    }

    try {
        try {
            // The first exception ends this loop, so later widgets are not refreshed; the catch
            // then covers every matched widget.
            for (glanceId in widgetIds) {
                val appWidgetId = manager.getAppWidgetId(glanceId)
                val cache = getImpoinCacheState(context, appWidgetId)
                refreshReceiver.refreshImpoinWidgetFull(context, glanceId, impoinWidget, cache)
            }
        } catch (error: Exception) {
            logWidgetException(context, "WidgetContent", "WidgetContent", error)

            // Mark the sections that have no cached data as failed.
            for (glanceId in widgetIds) {
                val appWidgetId = manager.getAppWidgetId(glanceId)
                val cache = getImpoinCacheState(context, appWidgetId)
                if (!cache.hasDashboard) impoinWidget.setDashboardError(context, glanceId, true)
                if (!cache.hasSecondary) impoinWidget.setLmsPointError(context, glanceId, true)
            }
        }
    } finally {
        // Refresh icons hidden during preparation are restored once the refresh is over.
        if (hideRefreshIcons) {
            for (glanceId in widgetIds) {
                finishImpoinWidgetManualRefresh(context, glanceId, impoinWidget)
            }
        }
    }
}
