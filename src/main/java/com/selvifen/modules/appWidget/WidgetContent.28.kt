package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager

private suspend fun refreshMatchingMediumWidgetsFull(
    context: Context,
    manager: GlanceAppWidgetManager,
    targetMsisdn: String,
    skippedGlanceId: GlanceId? = null,
    hideRefreshIcons: Boolean
) {
    val widget = AppWidgetMediumReceiver()
    val content = AppWidgetMedium()
    // When skippedGlanceId is given, that widget is left out; null leaves out none.
    val matchingGlanceIds = manager.getGlanceIds(AppWidgetMedium::class.java)
        .filter { glanceId ->
            glanceId != skippedGlanceId &&
                widgetMsisdnMatches(context, manager, glanceId, targetMsisdn)
        }

    // Every matching widget is prepared before the first refresh begins.
    matchingGlanceIds.forEach { glanceId ->
        val appWidgetId = manager.getAppWidgetId(glanceId)
        val cacheState = getMediumCacheState(context, appWidgetId)
        prepareMediumWidgetForRefresh(
            context,
            glanceId,
            content,
            cacheState,
            hideRefreshIcons
        )
    }

    try {
        // One exception ends this loop, so later widgets are not refreshed; the catch then flags
        // all matching widgets.
        matchingGlanceIds.forEach { glanceId ->
            val appWidgetId = manager.getAppWidgetId(glanceId)
            val cacheState = getMediumCacheState(context, appWidgetId)
            widget.refreshMediumWidgetFull(
                context,
                glanceId,
                content,
                cacheState
            )
        }
    } catch (exception: Exception) {
        context.logWidgetException("WidgetContent", "WidgetContent", exception)
        // Sections without cached data are shown as failed
        matchingGlanceIds.forEach { glanceId ->
            val appWidgetId = manager.getAppWidgetId(glanceId)
            // Read again rather than reused, since refreshes before the failure may have changed
            // the cache.
            val cacheState = getMediumCacheState(context, appWidgetId)
            if (!cacheState.hasDashboard) {
                content.setDashboardError(context, glanceId, true)
            }
            if (!cacheState.hasSecondary) {
                content.setHotPromoError(context, glanceId, true)
            }
        }
    } finally {
        // Runs on success and failure alike, so hidden refresh icons are always finished.
        if (hideRefreshIcons) {
            matchingGlanceIds.forEach { glanceId ->
                finishMediumWidgetManualRefresh(context, glanceId, content)
            }
        }
    }
}
