/*
 * Refreshes the widget's dashboard and feature-game sections at the same time inside one
 * coroutineScope, handing both the same arguments, and returns only once both have finished.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceId
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun AppWidgetGamificationReceiver.refreshGamificationWidgetFull(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetGamification,
    resolvedCacheState: DualSectionCacheState,
    persistSectionErrors: Boolean,
    forceNetworkRefresh: Boolean,
) = coroutineScope {
    val dashboardDeferred = async {
        refreshGamificationWidgetDashboard(
            context, glanceId, widget, resolvedCacheState, persistSectionErrors, forceNetworkRefresh,
        )
    }
    val featureGameDeferred = async {
        refreshGamificationWidgetFeatureGame(
            context, glanceId, widget, resolvedCacheState, persistSectionErrors, forceNetworkRefresh,
        )
    }
    // Awaiting the two in order does not stop them running in parallel; if either fails,
    // coroutineScope cancels the other one and rethrows the error.
    dashboardDeferred.await()
    featureGameDeferred.await()
}
