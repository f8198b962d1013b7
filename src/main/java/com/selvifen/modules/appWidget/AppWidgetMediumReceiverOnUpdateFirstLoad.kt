/*
 * Runs one suspendable pass over a medium widget update. Guest-style users get a plain redraw.
 * Logged-in users have cache state read once up front, may wait for readiness, and then refresh
 * each widget under a per-id guard. Any failure other than cancellation is logged, and widgets
 * still lacking cache fall back to scheduled retries.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Handles an update of the medium widgets.
 *
 * Guest and telco-agnostic users get their widget config refreshed and every medium widget redrawn.
 * For logged-in users, if any widget has no cache yet, the update first waits for the widget process
 * and the network before refreshing. Widgets that still fail their first load get a retry scheduled.
 */
internal suspend fun AppWidgetMediumReceiver.onUpdateFirstLoad(context: Context, appWidgetIds: IntArray) {
    try {
        val appCtx = context.applicationContext
        logWidgetAddedForAppWidgetIds(appCtx, appWidgetIds, WidgetAddedKind.MEDIUM)

        val userType = AppWidgetHelper.getUserType(appCtx)
        logWidgetFirstLoad(logTag = "AppWidgetMediumFirstLoad", step = "onUpdate", message = "started appWidgetIds=${appWidgetIds.joinToString()}, userType=$userType")

        // Uppercasing with Locale.ROOT makes the match case-insensitive whatever the device
        // locale, so "guest" or "Guest" both take this branch.
        if (userType.uppercase(Locale.ROOT) == "GUEST" || userType.uppercase(Locale.ROOT) == "TELCOAGNOSTIC") {
            AppWidgetConfiguration.refreshWidgetConfigForUserType(appCtx, userType)
            val appWidgetManager = GlanceAppWidgetManager(appCtx)
            val glanceIds = appWidgetManager.getGlanceIds(AppWidgetMedium::class.java)
            glanceIds.forEach { glanceId ->
                glanceAppWidget.update(appCtx, glanceId)
            }
            return
        }

        val glanceAppWidget = this.glanceAppWidget as AppWidgetMedium
        // Maps each id to true when it has no cache yet. For ids [4, 7] where only 7 is cached,
        // this gives {4=true, 7=false}. The map is taken before any refresh, so later per-widget
        // decisions use the earlier state.
        val neededFirstLoadIds = appWidgetIds.associateWith { id ->
            !getMediumCacheState(appCtx, id).hasAnyCache
        }
        // Stays true when no wait happens, so only a failed network wait can push uncached widgets
        // to a retry.
        var firstLoadNetworkReady = true
        val shouldWaitForFreshOnes = neededFirstLoadIds.any { it.value }

        if (shouldWaitForFreshOnes) {
            waitForWidgetProcessReady(appCtx, "AppWidgetMediumFirstLoad")
            firstLoadNetworkReady = waitForWidgetFirstLoadNetwork(appCtx, "AppWidgetMediumFirstLoad")
            // Brief pause before resolving the glance ids.
            delay(800L)
        }
        val glanceIdMap = resolveWidgetGlanceIdMap(
            context = appCtx,
            appWidgetIds = appWidgetIds,
            widgetClass = AppWidgetMedium::class.java,
            logTag = "AppWidgetMediumFirstLoad",
            isFirstLoad = shouldWaitForFreshOnes,
        )
        appWidgetIds.forEach { appWidgetId ->
            if (!tryBeginWidgetRefresh(appWidgetId)) {
                logWidgetFirstLoad(logTag = "AppWidgetMediumFirstLoad", step = "onUpdate", message = "skipped duplicate refresh appWidgetId=$appWidgetId")
                return@forEach
            }
            try {
                val neededFirstLoad = neededFirstLoadIds[appWidgetId] == true

                if (neededFirstLoad && !firstLoadNetworkReady) {
                    scheduleMediumFirstLoadRetry(appCtx, appWidgetId)
                    return@forEach
                }

                // Section errors are persisted only for widgets that already had cache; a
                // first-load failure is instead handled by the retry below.
                val firstBoundSucceeded = refreshMediumLoggedInWidget(
                    context = appCtx,
                    appWidgetId = appWidgetId,
                    widget = glanceAppWidget,
                    glanceId = glanceIdMap[appWidgetId],
                    persistSectionErrors = !neededFirstLoad,
                )
                if (neededFirstLoad && !firstBoundSucceeded) {
                    scheduleMediumFirstLoadRetry(appCtx, appWidgetId)
                }
            } finally {
                endWidgetRefresh(appWidgetId)
            }
        }
    } catch (cancellation: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of being logged as a failure and
        // scheduling retries.
        throw cancellation
    } catch (error: Exception) {
        logWidgetFirstLoad(
            logTag = "AppWidgetMediumFirstLoad",
            step = "onUpdate",
            message = "unexpected failure appWidgetIds=${appWidgetIds.joinToString()}",
            throwable = error,
            context = context.applicationContext,
            trigger = WidgetApiLogTrigger.ON_UPDATE,
        )
        appWidgetIds.forEach { appWidgetId ->
            val appCtx = context.applicationContext
            // Cache state is read again here rather than taken from the earlier map, so widgets
            // filled before the exception are not rescheduled.
            if (!getMediumCacheState(appCtx, appWidgetId).hasAnyCache) {
                scheduleMediumFirstLoadRetry(appCtx, appWidgetId)
            }
        }
    }
}
