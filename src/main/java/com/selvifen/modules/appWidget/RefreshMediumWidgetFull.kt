/*
 * Starts both section refreshes as async jobs in the caller's scope with identical arguments, so
 * the hot promo job does not wait for the dashboard job to begin.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Refreshes the dashboard and hot promo sections concurrently and waits for both.
internal suspend fun AppWidgetMediumReceiver.refreshMediumWidgetFull(
    scope: CoroutineScope,
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetMedium,
    resolvedCacheState: DualSectionCacheState,
    persistSectionErrors: Boolean,
    forceNetworkRefresh: Boolean
) {
    val dashboardAsync = scope.async {
        refreshDashboardDeferred(
            context, glanceId, widget, resolvedCacheState, persistSectionErrors, forceNetworkRefresh
        )
    }
    val hotPromoAsync = scope.async {
        refreshHotPromoDeferred(
            context, glanceId, widget, resolvedCacheState, persistSectionErrors, forceNetworkRefresh
        )
    }
    // By the time this await runs, the hot promo job has already been started. If the dashboard
    // job fails, its exception is thrown here before the hot promo job is awaited.
    dashboardAsync.await()
    hotPromoAsync.await()
}
