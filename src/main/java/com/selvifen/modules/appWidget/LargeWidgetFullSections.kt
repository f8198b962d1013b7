/*
 * Refreshes the large widget's dashboard, hot promo and banner sections at the same time and
 * returns the dashboard data. Each section runs as its own async child inside a coroutineScope, so
 * the function returns only after all three finish. Any exception one child does not catch cancels
 * the others and is rethrown. The dashboard and hot promo each get 90 seconds; a timeout is logged
 * and, on a forced network refresh, that section is redrawn from cache. The banner section is
 * handed the dashboard's Deferred rather than its finished value.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceId
import com.selvifen.datamodels.DashboardData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout

/** Parallel paths for [AppWidgetLargeReceiver.refreshLargeWidgetFull]. */
internal suspend fun CoroutineScope.refreshLargeWidgetFullSections(
    receiver: AppWidgetLargeReceiver,
    appWidgetId: Int,
    context: Context,
    forceNetworkRefresh: Boolean,
    glanceId: GlanceId,
    widget: AppWidgetLarge,
    isInitialLoad: Boolean,
    resolvedCacheState: LargeWidgetCacheState?,
    persistSectionErrors: Boolean
): DashboardData? = coroutineScope {
    val dashboardJob = async {
        try {
            // The 90_000 ms limit applies to each section separately. Only the timeout is caught
            // here, so any other exception escapes the scope.
            withTimeout(90_000L) {
                receiver.refreshLargeWidgetDashboard(
                    context = context,
                    glanceId = glanceId,
                    widget = widget,
                    isInitialLoad = isInitialLoad,
                    resolvedCacheState = resolvedCacheState,
                    persistSectionErrors = persistSectionErrors,
                    forceNetworkRefresh = forceNetworkRefresh
                )
            }
        } catch (e: TimeoutCancellationException) {
            logWidgetLargeFirstLoad(
                "refreshLargeWidgetFull",
                "dashboard section timed out appWidgetId=$appWidgetId",
                e,
                context
            )
            // Only a forced network refresh restores the cached dashboard; otherwise nothing more
            // is done after the timeout.
            if (forceNetworkRefresh) {
                restoreLargeWidgetDashboardFromCache(
                    context = context,
                    glanceId = glanceId,
                    widget = widget,
                    appWidgetId = appWidgetId
                )
            }
            // A timed-out dashboard yields null, which becomes the return value of the whole
            // function.
            null
        }
    }
    val hotPromoJob = async {
        try {
            // Unlike the dashboard job, this job's value is never read; it is awaited only so the
            // function waits for it to finish.
            withTimeout(90_000L) {
                receiver.refreshLargeWidgetHotPromo(
                    context = context,
                    glanceId = glanceId,
                    widget = widget,
                    isInitialLoad = isInitialLoad,
                    resolvedCacheState = resolvedCacheState,
                    persistSectionErrors = persistSectionErrors,
                    forceNetworkRefresh = forceNetworkRefresh
                )
            }
        } catch (e: TimeoutCancellationException) {
            logWidgetLargeFirstLoad(
                "refreshLargeWidgetFull",
                "hotPromo section timed out appWidgetId=$appWidgetId",
                e,
                context
            )
            if (forceNetworkRefresh) {
                restoreLargeWidgetHotPromoFromCache(
                    context = context,
                    glanceId = glanceId,
                    widget = widget,
                    appWidgetId = appWidgetId
                )
            }
        }
    }
    // Starts right away alongside the other two jobs. It has no timeout of its own here.
    val bannerJob = async {
        // When the caller passed no cache state, the state is read for this appWidgetId before the
        // banner call runs.
        receiver.refreshLargeWidgetBannerSection(
            appWidgetId = appWidgetId,
            context = context,
            forceNetworkRefresh = forceNetworkRefresh,
            glanceId = glanceId,
            widget = widget,
            persistSectionErrors = persistSectionErrors,
            receiver = receiver,
            isInitialLoad = isInitialLoad,
            resolvedCacheState = resolvedCacheState ?: getLargeWidgetCacheState(context, appWidgetId),
            dashboardDeferred = dashboardJob
        )
    }
    // The dashboard value is returned last, after the other two sections have finished.
    hotPromoJob.await()
    bannerJob.await()
    dashboardJob.await()
}
