/*
 * Handles an update for large widgets. Guest and telco-agnostic users get a config refresh and a
 * guest UI for each id, and the function returns. Otherwise, if any widget loads for the first
 * time, it waits for process readiness and network. It then resolves Glance ids and starts one
 * async config fetch, which it hands to every widget refresh. Each id refreshes under an
 * in-progress guard, and failed or offline first loads get a retry scheduled. Any other exception
 * is logged, then each widget gets either a retry or an error state.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import java.util.Locale

@Suppress("NestedBlockDepth", "CognitiveComplexMethod", "CyclomaticComplexMethod")
internal suspend fun AppWidgetLargeReceiver.onUpdateLarge(
    scope: CoroutineScope,
    context: Context,
    appWidgetIds: IntArray,
) {
    try {
        val widgetContext = context.applicationContext
        logWidgetAddedForAppWidgetIds(widgetContext, appWidgetIds, WidgetAddedKind.LARGE)
        val userType = AppWidgetHelper.getUserType(widgetContext)
        logWidgetLargeFirstLoad(
            event = "onUpdate",
            message = "started appWidgetIds=${appWidgetIds.joinToString()}, userType=$userType",
            context = context,
        )

        // Upper-casing with Locale.ROOT makes the match case-insensitive on any device locale, so
        // "guest" also takes the guest path.
        if (userType.uppercase(Locale.ROOT) == "GUEST" ||
            userType.uppercase(Locale.ROOT) == "TELCOAGNOSTIC"
        ) {
            AppWidgetConfiguration.refreshWidgetConfigForUserType(
                context = widgetContext,
                userType = userType,
            )
            appWidgetIds.forEach { id ->
                refreshLargeGuestWidgetUi(widgetContext, id, userType)
            }
            return
        }

        val glanceAppWidget = glanceAppWidget as AppWidgetLarge
        // The first-load flags are computed once, before any refresh runs, and later steps read
        // this map rather than asking again.
        val firstLoadByWidget = appWidgetIds.associateWith { isFirstLargeWidgetLoad(widgetContext, it) }
        val needsFirstLoad = firstLoadByWidget.values.any { it }
        // This stays true when no widget needs a first load, so the offline branch below can only
        // fire on the first-load path.
        var hasNetworkAtStart = true
        val networkWaitAndContinueDelay = 800L
        if (needsFirstLoad) {
            waitForWidgetProcessReady(context = widgetContext, logTag = "AppWidgetLargeFirstLoad")
            hasNetworkAtStart = waitForWidgetFirstLoadNetwork(widgetContext, "AppWidgetLargeFirstLoad")
            // A fixed 800 ms pause follows the network wait, but only when some widget is on its
            // first load.
            delay(networkWaitAndContinueDelay)
        }
        val glanceIdBySlot =
            resolveWidgetGlanceIdMap(widgetContext, appWidgetIds, AppWidgetLarge::class.java, "AppWidgetLargeFirstLoad", needsFirstLoad)
        // The fetch starts once, and every widget in the loop receives the same Deferred.
        val config = scope.async { fetchWidgetLargeConfigDeferred(appContext = widgetContext) }

        appWidgetIds.forEach { id ->
            if (!tryBeginWidgetRefresh(id)) {
                logWidgetLargeFirstLoad(
                    event = "onUpdate",
                    message = "skipped duplicate refresh appWidgetId=$id (refresh already in progress)",
                    context = context,
                )
                return@forEach
            }
            // The refresh slot is always released, also when the refresh throws.
            try {
                val isFirstLoad = firstLoadByWidget[id] == true
                // A first load that found no network skips the refresh and schedules a retry, and
                // the finally still frees the slot.
                if (isFirstLoad && !hasNetworkAtStart) {
                    scheduleLargeWidgetFirstLoadRetry(widgetContext, id)
                    return@forEach
                }
                val widgetRefreshSucceeded = refreshLargeLoggedInWidget(
                    context = widgetContext,
                    appWidgetId = id,
                    glanceAppWidget = glanceAppWidget,
                    config = config,
                    userType = userType,
                    knownGlanceId = glanceIdBySlot[id],
                    collectTransactionUpdateToGlance = !isFirstLoad,
                )
                if (isFirstLoad && !widgetRefreshSucceeded) {
                    scheduleLargeWidgetFirstLoadRetry(widgetContext, id)
                }
            } finally {
                endWidgetRefresh(id)
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it is not logged or turned into an error state like other
        // failures.
        throw e
    } catch (e: Exception) {
        logWidgetLargeFirstLoad(
            event = "onUpdate",
            message = "unexpected failure appWidgetIds=${appWidgetIds.joinToString()}",
            throwable = e,
            context = context,
            trigger = WidgetApiLogTrigger.ON_UPDATE,
        )
        val glanceAppWidget = glanceAppWidget as AppWidgetLarge
        appWidgetIds.forEach { id ->
            if (isFirstLargeWidgetLoad(context, id)) {
                scheduleLargeWidgetFirstLoadRetry(context.applicationContext, id)
            } else {
                // Widgets past their first load get an error state, reported with isLoggedIn set
                // to false.
                setLargeWidgetErrorStateIfPossible(
                    context = context,
                    appWidgetId = id,
                    glanceAppWidget = glanceAppWidget,
                    isLoggedIn = false,
                    source = "AppWidgetLargeReceiver.onUpdate catch",
                    message = "Unexpected exception during widget refresh",
                    throwable = e,
                )
            }
        }
    }
}
