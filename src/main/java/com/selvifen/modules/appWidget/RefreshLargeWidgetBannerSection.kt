/*
 * Loads the banner part of a large-widget refresh through loadLargeWidgetBannerWithTimeout, which
 * calls loadLargeWidgetBanner, which calls refreshLargeWidgetBanner. When the 45-second limit
 * expires, it logs the timeout and repairs the banner state.
 */
package com.selvifen.modules.appWidget

import android.content.Context

import androidx.glance.GlanceId

import com.selvifen.datamodels.DashboardData

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

internal suspend fun AppWidgetLargeReceiver.refreshLargeWidgetBannerSection(
    appWidgetId: Int,
    context: Context,
    forceNetworkRefresh: Boolean,
    glanceId: GlanceId,
    widget: AppWidgetLarge,
    persistSectionErrors: Boolean,
    receiver: AppWidgetLargeReceiver,
    isInitialLoad: Boolean,
    resolvedCacheState: LargeWidgetCacheState,
    dashboardDeferred: Deferred<DashboardData?>
) {
    try {
        // NonCancellable keeps the load running if the calling coroutine is cancelled, so only the
        // inner 45-second timeout can stop it, and that timeout's exception is what the catch
        // handles.
        withContext(NonCancellable) {
            receiver.loadLargeWidgetBannerWithTimeout(
                context = context,
                appWidgetId = appWidgetId,
                receiver = receiver,
                glanceId = glanceId,
                widget = widget,
                isInitialLoad = isInitialLoad,
                resolvedCacheState = resolvedCacheState,
                persistSectionErrors = persistSectionErrors,
                forceNetworkRefresh = forceNetworkRefresh,
                dashboardDeferred = dashboardDeferred
            )
        }
    } catch (e: TimeoutCancellationException) {
        // The timeout is reported to both the banner log and the first-load log, each getting the
        // exception.
        logWidgetLargeBanner(
            "refreshLargeWidgetFull",
            "banner section timed out after 45000ms",
            appWidgetId,
            e
        )
        logWidgetLargeFirstLoad(
            "refreshLargeWidgetFull",
            "banner section timed out appWidgetId=$appWidgetId",
            e,
            context
        )
        // On timeout: restore the cached banner, or flag an error when nothing is cached.
        if (forceNetworkRefresh) {
            // A forced refresh wins: the cache is restored whatever persistSectionErrors is, and
            // no error flag is set.
            restoreLargeWidgetBannerFromCache(context, glanceId, widget, appWidgetId)
        } else if (persistSectionErrors && !largeWidgetBannerAvailable(context, appWidgetId)) {
            widget.setBannerError(context, glanceId, true)
        }
    }
}
