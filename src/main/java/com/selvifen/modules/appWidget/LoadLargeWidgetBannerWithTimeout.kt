/*
 * Runs loadLargeWidgetBanner under a 45-second limit, passing every argument on by name; when the
 * limit passes, withTimeout throws TimeoutCancellationException to the caller.
 */
package com.selvifen.modules.appWidget

import android.content.Context

import androidx.glance.GlanceId

import com.selvifen.datamodels.DashboardData

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeout

internal suspend fun AppWidgetLargeReceiver.loadLargeWidgetBannerWithTimeout(
    context: Context,
    appWidgetId: Int,
    receiver: AppWidgetLargeReceiver,
    glanceId: GlanceId,
    widget: AppWidgetLarge,
    isInitialLoad: Boolean,
    resolvedCacheState: LargeWidgetCacheState,
    persistSectionErrors: Boolean,
    forceNetworkRefresh: Boolean,
    dashboardDeferred: Deferred<DashboardData?>
) {
    // The limit is shorter than the 60-second wait inside loadLargeWidgetBanner, so a dashboard
    // still pending at 45 seconds raises the exception instead of reaching the stored-dashboard
    // fallback.
    withTimeout(45_000L) {
        receiver.apply {
            loadLargeWidgetBanner(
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
    }
}
