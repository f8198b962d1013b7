/*
 * Refreshes the gamification home-screen widgets for a set of app widget ids. For logged-in user
 * types it works per widget: a widget with no cached data is a first load, which waits for the
 * widget process and the network, then schedules a retry if the network isn't ready or the refresh
 * fails. Other user types get their widget configuration refreshed and every gamification Glance
 * instance redrawn. A begin/end guard skips widgets already being refreshed. Any unexpected
 * exception schedules retries for widgets that still have no cache, while cancellation is
 * rethrown.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal suspend fun Context.refreshGamificationWidgets(
    appWidgets: IntArray,
    receiver: AppWidgetGamificationReceiver,
) {
    try {
        val appContext = applicationContext
        logWidgetAddedForAppWidgetIds(
            context = appContext,
            appWidgetIds = appWidgets,
            kind = WidgetAddedKind.GAMIFICATION,
        )

        val userType = AppWidgetHelper.getUserType(appContext)
        logWidgetFirstLoad(
            logTag = "AppWidgetGamificationFirstLoad",
            step = "onUpdate",
            message = "started appWidgetIds=${appWidgets.joinToString()}, userType=$userType",
        )

        // Only the two user types compared here, ignoring case, take the configuration path below.
        // Any other value, including an unrecognized one, is treated as logged in.
        if (userType.uppercase() != "GUEST" && userType.uppercase() != "TELCOAGNOSTIC") {
            val gamificationWidget = receiver.glanceAppWidget as AppWidgetGamification
            // Maps each id to true when it has no cache yet. For example, ids [5, 7] with only 7
            // cached give {5: true, 7: false}.
            val pendingByWidgetId = appWidgets.associateWith { widgetId ->
                val hasAnyCache = getGamificationCacheState(appContext, widgetId)
                    .hasAnyCache
                !hasAnyCache
            }
            // Stays true when nothing is pending, so cached widgets never take the retry branch
            // for a missing network.
            var networkReady = true
            val hasAnyPending = appWidgets.any { pendingByWidgetId[it] == true }
            if (hasAnyPending) {
                waitForWidgetProcessReady(
                    context = appContext,
                    logTag = "AppWidgetGamificationFirstLoad",
                )
                networkReady = waitForWidgetFirstLoadNetwork(
                    context = appContext,
                    logTag = "AppWidgetGamificationFirstLoad",
                )
                delay(800L)
            }
            val widgetGlanceIds = resolveWidgetGlanceIdMap(
                context = appContext,
                appWidgetIds = appWidgets,
                widgetClass = AppWidgetGamification::class.java,
                logTag = "AppWidgetGamificationFirstLoad",
                isFirstLoad = hasAnyPending,
            )
            appWidgets.forEach { widgetId ->
                if (!tryBeginWidgetRefresh(widgetId)) return@forEach
                try {
                    val isFirstLoad = pendingByWidgetId[widgetId] == true
                    if (isFirstLoad && !networkReady) {
                        scheduleGamificationFirstLoadRetry(appContext, widgetId)
                        return@forEach
                    }
                    val glanceId = widgetGlanceIds[widgetId]
                    // Section errors are persisted only for widgets that already have cache.
                    val updated = receiver.refreshGamificationLoggedInWidget(
                        context = appContext,
                        appWidgetId = widgetId,
                        widget = gamificationWidget,
                        glanceId = glanceId,
                        persistSectionErrors = !isFirstLoad,
                    )
                    if (isFirstLoad && !updated) {
                        scheduleGamificationFirstLoadRetry(appContext, widgetId)
                    }
                } finally {
                    endWidgetRefresh(widgetId)
                }
            }
            return
        }

        AppWidgetConfiguration.refreshWidgetConfigForUserType(appContext, userType = userType)

        val glanceIds = GlanceAppWidgetManager(appContext)
            .getGlanceIds(AppWidgetGamification::class.java)
        glanceIds.forEach { glanceId ->
            receiver.glanceAppWidget.update(
                context = appContext,
                id = glanceId,
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation isn't swallowed by the generic handler below.
        throw e
    } catch (e: Exception) {
        logWidgetFirstLoad(
            logTag = "AppWidgetGamificationFirstLoad",
            step = "onUpdate",
            message = "unexpected failure",
            throwable = e,
            context = applicationContext,
            trigger = WidgetApiLogTrigger.ON_UPDATE,
        )
        val appContext = applicationContext
        // Cached widgets keep showing their old data, so only uncached ones need a retry.
        appWidgets.forEach { widgetId ->
            val hasAnyCache = getGamificationCacheState(appContext, widgetId)
                .hasAnyCache
            if (!hasAnyCache) {
                scheduleGamificationFirstLoadRetry(appContext, widgetId)
            }
        }
    }
}
