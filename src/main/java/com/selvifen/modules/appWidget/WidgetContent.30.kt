package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager

// Refreshes the gamification widgets whose MSISDN matches the target, skipping one optional widget.
// If the full refresh fails, the missing sections are flagged as errors; when refresh icons were
// hidden, every widget's manual refresh is finished in all cases.
private suspend fun refreshMatchingGamificationWidgetsFull(
    context: Context,
    manager: GlanceAppWidgetManager,
    targetMsisdn: String,
    skippedGlanceId: GlanceId? = null,
    hideRefreshIcons: Boolean
) {
    val receiver = AppWidgetGamificationReceiver()
    val gamificationWidget = AppWidgetGamification()
    // A null skippedGlanceId skips nothing. Only widgets whose stored MSISDN matches are kept.
    val glanceIds = manager.getGlanceIds(AppWidgetGamification::class.java).filter { glanceId ->
        if (skippedGlanceId != null && glanceId == skippedGlanceId) return@filter false
        widgetMsisdnMatches(
            context = context,
            manager = manager,
            glanceId = glanceId,
            targetMsisdn = targetMsisdn
        )
    }

    // Every matching widget is prepared before any refresh starts, so all of them show the refresh
    // state even if an earlier one's refresh throws.
    glanceIds.forEach { glanceId ->
        val appWidgetId = manager.getAppWidgetId(glanceId)
        val cacheState = getGamificationCacheState(context, appWidgetId)
        prepareGamificationWidgetForRefresh(
            context = context,
            glanceId = glanceId,
            widget = gamificationWidget,
            cacheState = cacheState,
            hideRefreshIcons = hideRefreshIcons
        )
    }

    // The outer try lets the finally block run even when setting the error flags throws, or when
    // the refresh throws something other than an Exception.
    try {
        try {
            glanceIds.forEach { glanceId ->
                val appWidgetId = manager.getAppWidgetId(glanceId)
                val cacheState = getGamificationCacheState(context, appWidgetId)
                receiver.refreshGamificationWidgetFull(
                    context = context,
                    glanceId = glanceId,
                    widget = gamificationWidget,
                    cacheState = cacheState
                )
            }
        } catch (e: Exception) {
            logWidgetException(context, "WidgetContent", "WidgetContent", e)
            // The first exception stops the remaining refreshes. Error flags then go to every
            // matched widget, including ones already refreshed. Each flag is set only for a
            // section its re-read cache state lacks.
            glanceIds.forEach { glanceId ->
                val appWidgetId = manager.getAppWidgetId(glanceId)
                val cacheState = getGamificationCacheState(context, appWidgetId)
                if (!cacheState.hasDashboard) {
                    gamificationWidget.setDashboardError(
                        context = context,
                        glanceId = glanceId,
                        isError = true
                    )
                }
                if (!cacheState.hasSecondary) {
                    gamificationWidget.setFeatureGameError(
                        context = context,
                        glanceId = glanceId,
                        isError = true
                    )
                }
            }
        }
    } finally {
        if (hideRefreshIcons) {
            glanceIds.forEach { glanceId ->
                finishGamificationWidgetManualRefresh(
                    context = context,
                    glanceId = glanceId,
                    widget = gamificationWidget
                )
            }
        }
    }
}
