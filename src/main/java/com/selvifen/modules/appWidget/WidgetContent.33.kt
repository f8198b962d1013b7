package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager

/**
 * Refresh all Large widgets filtered by MSISDN, skipping [skippedGlanceId] when given.
 * On failure the missing sections are marked as errors instead of rethrowing.
 */
private suspend fun refreshMatchingLargeWidgetsFull(
    context: Context,
    manager: GlanceAppWidgetManager,
    targetMsisdn: String,
    skippedGlanceId: GlanceId?,
    hideRefreshIcons: Boolean
) {
    val receiver = AppWidgetLargeReceiver()
    val appWidget = AppWidgetLarge()
    val matchingLargeWidgets = manager.getGlanceIds(AppWidgetLarge::class.java).filter { glanceId ->
        if (skippedGlanceId != null && glanceId == skippedGlanceId) return@filter false
        widgetMsisdnMatches(context, manager, glanceId, targetMsisdn)
    }
    // Every matching widget is prepared before any refresh starts, so all of them enter the
    // refresh state together rather than one by one.
    matchingLargeWidgets.forEach { glanceId ->
        val appWidgetId = manager.getAppWidgetId(glanceId)
        val cacheState = getLargeWidgetCacheState(context, appWidgetId)
        prepareLargeWidgetForRefresh(context, glanceId, appWidget, cacheState, hideRefreshIcons)
    }
    try {
        matchingLargeWidgets.forEach { glanceId ->
            val appWidgetId = manager.getAppWidgetId(glanceId)
            val cacheState = getLargeWidgetCacheState(context, appWidgetId)
            receiver.refreshLargeWidgetFull(context, glanceId, appWidget, false, cacheState)
        }
    } catch (ex: Exception) {
        logWidgetException(context, "WidgetContent", "WidgetContent", ex)
        // A single failure stops the remaining refreshes, and every matching widget is then
        // checked, including any that had already refreshed.
        matchingLargeWidgets.forEach { glanceId ->
            val appWidgetId = manager.getAppWidgetId(glanceId)
            val cacheState = getLargeWidgetCacheState(context, appWidgetId)
            // Only sections with no cached data are flagged, so widgets holding cached content
            // keep showing it.
            if (!cacheState.hasDashboard) {
                appWidget.setDashboardError(context, glanceId, true)
                appWidget.setBannerError(context, glanceId, true)
            }
            if (!cacheState.hasHotPromo) {
                appWidget.setHotPromoError(context, glanceId, true)
            }
        }
    } finally {
        // This runs after both success and failure, so manual-refresh icons are always cleared.
        if (hideRefreshIcons) {
            matchingLargeWidgets.forEach { glanceId ->
                finishLargeWidgetManualRefresh(context, glanceId, appWidget)
            }
        }
    }
}
