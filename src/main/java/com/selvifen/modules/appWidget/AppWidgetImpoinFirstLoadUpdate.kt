/*
 * Runs the update pass for Impoin widgets. It logs the added ids, reads the user type, refreshes
 * the widget configuration, and then branches. Guest and telco-agnostic users get a plain redraw
 * of every Impoin widget. Other users get a refresh for each widget. Widgets with no cache count
 * as cold starts: they wait for the process and network, and they get a retry when the network
 * isn't ready or the fetch fails. A failure other than cancellation is logged and schedules
 * retries for widgets that still lack cache.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/** `onUpdate` path for the Impoin widgets. */
internal class AppWidgetImpoinFirstLoadUpdate(
    private val context: Context,
    private val appWidgetIds: IntArray,
    private val receiver: AppWidgetImpoinReceiver,
) {
    suspend fun execute() {
        try {
            val appCtx = context.applicationContext
            logWidgetAddedForAppWidgetIds(
                appCtx,
                appWidgetIds,
                WidgetAddedKind.IMPOIN,
            )
            val userType = AppWidgetHelper.getUserType(appCtx)
            logWidgetFirstLoad(
                TAG,
                "onUpdate",
                "started appWidgetIds=${appWidgetIds.joinToString()}, userType=$userType",
            )
            // The match is case-insensitive, so "guest" is handled the same as "GUEST".
            when (userType.uppercase()) {
                "GUEST",
                "TELCOAGNOSTIC",
                -> {
                    AppWidgetConfiguration.refreshWidgetConfigForUserType(appCtx, userType)
                    updateAllImpoin(appCtx)
                }

                else -> {
                    AppWidgetConfiguration.refreshWidgetConfigForUserType(
                        appCtx,
                        userType,
                        impoinNonJoined = true,
                    )
                    refreshLoggedInImpoin(appCtx)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic catch below doesn't swallow coroutine
            // cancellation.
            throw e
        } catch (e: Exception) {
            logWidgetFirstLoad(
                TAG,
                "onUpdate",
                "unexpected failure",
                e,
                context = context.applicationContext,
                trigger = WidgetApiLogTrigger.ON_UPDATE,
            )
            // Widgets that already have cache keep showing it, so only uncached ones get a retry.
            appWidgetIds.forEach { widgetId ->
                val widgetCtx = context.applicationContext
                if (!getImpoinCacheState(widgetCtx, widgetId).hasAnyCache) {
                    scheduleImpoinFirstLoadRetry(widgetCtx, widgetId)
                }
            }
        }
    }

    private suspend fun refreshLoggedInImpoin(appCtx: Context) {
        val widget = receiver.glanceAppWidget as AppWidgetImpoin
        // Cache state is read once, before any waiting, so each widget's cold-start decision stays
        // fixed for this pass.
        val needsFreshFetchByWidgetId = appWidgetIds.associateWith { widgetId ->
            !getImpoinCacheState(appCtx, widgetId).hasAnyCache
        }
        val coldStartWidgetIds = appWidgetIds.filter { widgetId ->
            needsFreshFetchByWidgetId[widgetId] == true
        }
        var networkReady = true
        // Widgets without cache need the process and network before fetching
        if (coldStartWidgetIds.isNotEmpty()) {
            waitForWidgetProcessReady(appCtx, TAG)
            networkReady = waitForWidgetFirstLoadNetwork(appCtx, TAG)
            delay(800L)
        }
        val glanceIdByWidgetId = resolveWidgetGlanceIdMap(
            context = appCtx,
            appWidgetIds = appWidgetIds,
            widgetClass = AppWidgetImpoin::class.java,
            logTag = TAG,
            isFirstLoad = coldStartWidgetIds.isNotEmpty(),
        )
        appWidgetIds.forEach { widgetId ->
            val gate = tryBeginWidgetRefresh(widgetId)
            if (!gate) return@forEach
            try {
                val isColdStart = needsFreshFetchByWidgetId.getValue(widgetId)
                // Cached widgets still refresh when the network isn't ready; only cold starts are
                // deferred.
                if (isColdStart && !networkReady) {
                    scheduleImpoinFirstLoadRetry(appCtx, widgetId)
                    return@forEach
                }
                // The last argument is true only for widgets with cache. The Glance id can be null
                // if the map didn't resolve one.
                val fetched = receiver.refreshImpoinLoggedInWidget(
                    appCtx,
                    widgetId,
                    widget,
                    glanceIdByWidgetId[widgetId],
                    !isColdStart,
                )
                // A failed fetch for a widget with cache schedules no retry.
                if (isColdStart && !fetched) {
                    scheduleImpoinFirstLoadRetry(appCtx, widgetId)
                }
            } finally {
                endWidgetRefresh(widgetId)
            }
        }
    }

    private suspend fun updateAllImpoin(appCtx: Context) {
        // This updates every Impoin Glance id, not just appWidgetIds.
        GlanceAppWidgetManager(appCtx).getGlanceIds(
            AppWidgetImpoin::class.java,
        ).forEach { glanceId ->
            receiver.glanceAppWidget.update(appCtx, glanceId)
        }
    }

    private companion object {
        const val TAG = "AppWidgetImpoinFirstLoad"
    }
}
