package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager

// Refreshes the special-quota widgets whose MSISDN matches the target.
// It filters the widgets, prepares each one, runs the full refresh, and finishes the manual refresh when icons are hidden.
private suspend fun refreshMatchingSpecialQuotaWidgetsFull(
    context: Context,
    manager: GlanceAppWidgetManager,
    targetMsisdn: String,
    skippedGlanceId: GlanceId? = null,
    hideRefreshIcons: Boolean = false,
) {
    val receiver = AppWidgetSpecialQuotaReceiver()
    val widget = AppWidgetSpecialQuota()
    // Case-insensitive; any other user type skips the secondary-quota error flag.
    val isPrepaid = AppWidgetHelper.getUserType(context).uppercase() == "PREPAID"
    val glanceIds = manager.getGlanceIds(AppWidgetSpecialQuota::class.java).filter {
        // The skipped widget gets no prepare, refresh, error or finish step here.
        it != skippedGlanceId &&
            widgetMsisdnMatches(context, manager, it, targetMsisdn)
    }
    // Prepare every widget first, then fetch the full data payload next.
    glanceIds.forEach { id ->
        val appWidgetId = manager.getAppWidgetId(id)
        val cacheState = getSpecialQuotaCacheState(context, appWidgetId)
        prepareSpecialQuotaWidgetForRefresh(context, id, widget, cacheState, hideRefreshIcons, isPrepaid)
    }
    try {
        // The first exception ends this loop, so later widgets get no full refresh and fall to the
        // error pass.
        glanceIds.forEach { id ->
            val appWidgetId = manager.getAppWidgetId(id)
            val cacheState = getSpecialQuotaCacheState(context, appWidgetId)
            receiver.refreshSpecialQuotaWidgetFull(context, id, widget, cacheState, isPrepaid)
        }
    } catch (e: Exception) {
        logWidgetException(context, "WidgetContent", "WidgetContent", e)
        glanceIds.forEach { id ->
            val appWidgetId = manager.getAppWidgetId(id)
            val cacheState = getSpecialQuotaCacheState(context, appWidgetId)
            // Error flags go only where the re-read cache lacks that data, so cached content stays
            // visible; widgets refreshed before the failure are checked too.
            if (!cacheState.hasDashboard) widget.setDashboardError(context, id, true)
            if (isPrepaid && !cacheState.hasSecondary) widget.setSpecialQuotaError(context, id, true)
        }
    } finally {
        // Finish the manual refresh on every widget, whether the refresh succeeded or failed.
        if (hideRefreshIcons) {
            glanceIds.forEach { id ->
                finishSpecialQuotaWidgetManualRefresh(context, id, widget, isPrepaid)
            }
        }
    }
}
