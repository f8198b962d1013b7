/*
 * Refreshes a widget's dashboard and LMS sections concurrently, launching each part as an async
 * child of the caller's scope with identical cache state and refresh flags. Neither part waits for
 * the other before starting.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.refreshImpoinWidgetFull(
    receiver: AppWidgetImpoinReceiver,
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetImpoin,
    resolvedCacheState: DualSectionCacheState,
    persistSectionErrors: Boolean,
    forceNetworkRefresh: Boolean
) {
    val dashboardDeferred = async {
        receiver.refreshImpoinWidgetDashboardPart(
            context,
            glanceId,
            widget,
            resolvedCacheState,
            persistSectionErrors,
            forceNetworkRefresh
        )
    }
    val lmsDeferred = async {
        receiver.refreshImpoinWidgetLmsPart(
            context,
            glanceId,
            widget,
            resolvedCacheState,
            persistSectionErrors,
            forceNetworkRefresh
        )
    }

    // Suspends until both sections finish; an exception thrown in either part is rethrown by its
    // await.
    dashboardDeferred.await()
    lmsDeferred.await()
}
