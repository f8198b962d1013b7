package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager

// Refreshing of the 2x2 and 4x1 quota widgets that match a given MSISDN, skipping one optional widget.

private suspend fun refreshMatchingQuota2By2WidgetsFull(
    context: Context,
    manager: GlanceAppWidgetManager,
    targetMsisdn: String,
    skippedGlanceId: GlanceId? = null,
    hideRefreshIcons: Boolean
) {
    // One receiver instance serves every matched widget.
    val receiver = AppWidgetQuota2By2Receiver()
    val targetGlanceIds =
        manager.getGlanceIds(AppWidgetQuota2By2::class.java).filter { glanceId ->
            if (skippedGlanceId != null && glanceId == skippedGlanceId) return@filter false
            // The skipped widget is dropped before its MSISDN is checked. With a null
            // skippedGlanceId, every widget is checked.
            widgetMsisdnMatches(context, manager, glanceId, targetMsisdn)
        }

    // A failure on any widget stops the loop, so the catch goes back over every matched widget,
    // including ones already refreshed.
    try {
        targetGlanceIds.forEach { glanceId ->
            val appWidgetId = manager.getAppWidgetId(glanceId)
            val state = getDashboardOnlyCacheState(context, appWidgetId)
            receiver.refreshQuota2By2(context, glanceId, hideRefreshIcons, state)
        }
    } catch (e: Exception) {
        logWidgetException(context, "WidgetContent", "WidgetContent", e)
        // Widgets without cached dashboard data fall back to the error state
        targetGlanceIds.forEach { glanceId ->
            val appWidgetId = manager.getAppWidgetId(glanceId)
            val state = getDashboardOnlyCacheState(context, appWidgetId)
            // Widgets with cached dashboard data keep what they show. Only those without it are
            // switched to the error state.
            if (!state.hasDashboard) {
                AppWidgetQuota2By2().setErrorState(context, glanceId)
            }
        }
    }
}

/**
 * Same flow as the 2x2 refresh, applied to 4x1 widgets.
 */
private suspend fun refreshMatchingQuota4By1WidgetsFull(
    context: Context,
    manager: GlanceAppWidgetManager,
    targetMsisdn: String,
    skippedGlanceId: GlanceId? = null,
    hideRefreshIcons: Boolean
) {
    val receiver = AppWidgetQuota4By1Receiver()
    val targetGlanceIds =
        manager.getGlanceIds(AppWidgetQuota4By1::class.java).filter { glanceId ->
            if (skippedGlanceId != null && glanceId == skippedGlanceId) return@filter false
            widgetMsisdnMatches(context, manager, glanceId, targetMsisdn)
        }

    // A failure ends this loop too, and the catch then handles all matched widgets.
    try {
        targetGlanceIds.forEach { glanceId ->
            val appWidgetId = manager.getAppWidgetId(glanceId)
            val state = getDashboardOnlyCacheState(context, appWidgetId)
            receiver.refreshQuota4By1(context, glanceId, hideRefreshIcons, state)
        }
    } catch (e: Exception) {
        logWidgetException(context, "WidgetContent", "WidgetContent", e)
        // Widgets without cached dashboard data fall back to the error state
        targetGlanceIds.forEach { glanceId ->
            val appWidgetId = manager.getAppWidgetId(glanceId)
            val state = getDashboardOnlyCacheState(context, appWidgetId)
            if (!state.hasDashboard) {
                AppWidgetQuota4By1().setErrorState(context, glanceId)
            }
        }
    }
}
