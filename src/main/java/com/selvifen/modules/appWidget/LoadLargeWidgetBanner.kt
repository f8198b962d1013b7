/*
 * Waits for the network dashboard, then passes it, or the stored one, to refreshLargeWidgetBanner
 * along with the caller's widget, cache-state and refresh flags.
 */
package com.selvifen.modules.appWidget

import android.content.Context

import androidx.glance.GlanceId

import com.selvifen.datamodels.DashboardData

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun AppWidgetLargeReceiver.loadLargeWidgetBanner(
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
    // Falls back to the stored dashboard when the network one is missing or too slow.
    val bannerDashboard = withTimeoutOrNull(60_000L) {
        // A deferred that completes with null is handled like a timeout, so both cases read the
        // stored dashboard for this appWidgetId.
        dashboardDeferred.await()
    } ?: AppWidgetLocalStore.getDashboard(context, appWidgetId)
    receiver.apply {
        // Inside apply, refreshLargeWidgetBanner runs on the passed receiver rather than on this
        // extension's own receiver.
        refreshLargeWidgetBanner(
            context,
            glanceId,
            widget,
            bannerDashboard,
            isInitialLoad,
            resolvedCacheState,
            persistSectionErrors,
            forceNetworkRefresh
        )
    }
}
