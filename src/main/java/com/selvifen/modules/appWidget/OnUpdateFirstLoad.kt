/*
 * Handles an update of the 2x2 quota widgets. Guest and telco-agnostic users get a refreshed
 * configuration and a redraw of every widget of that class. Other users get a refresh of each
 * widget in turn, and the code first waits for process and network readiness if any widget has no
 * cached dashboard data. tryBeginWidgetRefresh and endWidgetRefresh bracket each refresh so that a
 * duplicate refresh of the same widget is skipped. Widgets still without cache after a failed
 * refresh or an unexpected error get a retry scheduled.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal suspend fun onUpdateFirstLoad(
    context: Context,
    appWidgetIds: IntArray,
    receiver: AppWidgetQuota2By2Receiver
) {
    try {
        val appContext = context.applicationContext
        logWidgetAddedForAppWidgetIds(appContext, appWidgetIds, WidgetAddedKind.QUOTA_2X2)
        val userType = AppWidgetHelper.getUserType(appContext)
        logWidgetFirstLoad(
            "AppWidgetQuota2By2FirstLoad",
            "onUpdate",
            "started appWidgetIds=${appWidgetIds.joinToString()}, userType=$userType"
        )
        // Uppercasing with Locale.ROOT makes the match case-insensitive and independent of the
        // device locale, so "guest" also takes this branch.
        if (
            userType.uppercase(Locale.ROOT) == "GUEST" ||
            userType.uppercase(Locale.ROOT) == "TELCOAGNOSTIC"
        ) {
            AppWidgetConfiguration.refreshWidgetConfigForUserType(appContext, userType)
            val glanceManager = GlanceAppWidgetManager(appContext)
            val glanceIds = glanceManager.getGlanceIds(AppWidgetQuota2By2::class.java)
            // This redraws every Glance id of the widget class, not only those in appWidgetIds.
            glanceIds.forEach { glanceId ->
                receiver.glanceAppWidget.update(appContext, glanceId)
            }
        } else {
            // Widgets without any cached dashboard data are treated as a first load.
            val firstLoadMissingCacheMap = appWidgetIds.associateWith { appWidgetId ->
                !getDashboardOnlyCacheState(appContext, appWidgetId).hasAnyCache
            }
            val missingCacheWidgetIds = appWidgetIds.filter { appWidgetId ->
                firstLoadMissingCacheMap[appWidgetId] == true
            }
            // The waits and the 800 ms delay run only when at least one widget lacks cache; if
            // every widget is cached, refreshing starts at once.
            if (missingCacheWidgetIds.isNotEmpty()) {
                waitForWidgetProcessReady(appContext, "AppWidgetQuota2By2FirstLoad")
                waitForWidgetNetworkReady(appContext, "AppWidgetQuota2By2FirstLoad")
                delay(800L)
            }
            val widgetGlanceIdMap = resolveWidgetGlanceIdMap(
                context = appContext,
                appWidgetIds = appWidgetIds,
                widgetClass = AppWidgetQuota2By2::class.java,
                logTag = "AppWidgetQuota2By2FirstLoad",
                isFirstLoad = missingCacheWidgetIds.isNotEmpty()
            )
            for (appWidgetId in appWidgetIds) {
                // A false result means this id is already being refreshed. The continue comes
                // before the try, so endWidgetRefresh never releases a slot this call did not
                // take.
                if (!tryBeginWidgetRefresh(appWidgetId)) {
                    logWidgetFirstLoad(
                        "AppWidgetQuota2By2FirstLoad",
                        "onUpdate",
                        "skipped duplicate refresh appWidgetId=$appWidgetId",
                        context = appContext
                    )
                    continue
                }
                try {
                    val missingCacheOnStartup = firstLoadMissingCacheMap[appWidgetId] == true
                    // Cached widgets get forceNetworkRefresh = true and uncached ones get false.
                    // The glanceId is null when the map has no entry for the id.
                    val refreshed = receiver.refreshQuota2By2(
                        context = appContext,
                        appWidgetId = appWidgetId,
                        glanceId = widgetGlanceIdMap[appWidgetId],
                        forceNetworkRefresh = !missingCacheOnStartup
                    )
                    if (missingCacheOnStartup && !refreshed) {
                        scheduleQuota2By2FirstLoadRetry(appContext, appWidgetId)
                    }
                } finally {
                    // The slot is released even if the refresh throws, so later updates for this
                    // widget are not skipped forever.
                    endWidgetRefresh(appWidgetId)
                }
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the generic Exception handler below cannot swallow coroutine
        // cancellation.
        throw e
    } catch (e: Exception) {
        logWidgetFirstLoad(
            "AppWidgetQuota2By2FirstLoad",
            "onUpdate",
            "unexpected failure appWidgetIds=${appWidgetIds.joinToString()}",
            throwable = e
        )
        logWidgetException(context, "AppWidgetQuota2By2FirstLoad", "setErrorState", e)
        // The cache state is checked again here, so only widgets that still have no cache after
        // the failure get a retry.
        appWidgetIds.forEach { appWidgetId ->
            if (!getDashboardOnlyCacheState(context.applicationContext, appWidgetId).hasAnyCache) {
                scheduleQuota2By2FirstLoadRetry(context.applicationContext, appWidgetId)
            }
        }
    }
}
