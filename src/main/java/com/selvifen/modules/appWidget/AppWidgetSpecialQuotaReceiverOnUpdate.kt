/*
 * Handles an update request for special-quota widgets. Guest and telco-agnostic users get their
 * widget configuration refreshed and every special-quota Glance widget redrawn. Other users get a
 * quota refresh for each widget id. Widgets with no cache first wait for the widget process and
 * the network, and get a retry scheduled when there is no network or their refresh fails.
 * Unexpected errors are logged, and each widget still lacking cache gets a retry scheduled.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

internal suspend fun AppWidgetSpecialQuotaReceiver.onUpdateSpecialQuota(
    context: Context,
    appWidgetIds: IntArray
) {
    val appContext = context.applicationContext

    try {
        logWidgetAddedForAppWidgetIds(appContext, appWidgetIds, WidgetAddedKind.SPECIAL_QUOTA)

        val userType = AppWidgetHelper.getUserType(appContext)
        logWidgetFirstLoad(
            logTag = "AppWidgetSpecialQuotaFirstLoad",
            step = "onUpdate",
            message = "started appWidgetIds=${appWidgetIds.joinToString()}, userType=$userType"
        )

        // Comparison is case-insensitive, so "guest" and "Guest" take this branch too.
        if (userType.uppercase() == "GUEST" || userType.uppercase() == "TELCOAGNOSTIC") {
            AppWidgetConfiguration.refreshWidgetConfigForUserType(appContext, userType)

            val glanceManager = GlanceAppWidgetManager(appContext)
            val glanceIds = glanceManager.getGlanceIds(AppWidgetSpecialQuota::class.java)
            glanceIds.forEach { glanceId ->
                glanceAppWidget.update(appContext, glanceId)
            }
        } else {
            // The cast throws if glanceAppWidget is another type; the generic catch below then
            // handles it.
            val widget = glanceAppWidget as AppWidgetSpecialQuota
            val isPrepaid = userType.uppercase() == "PREPAID"
            // The value is true when a widget has no cache at all. For ids [5, 7] with only 5
            // cached, this gives {5=false, 7=true}.
            val dataByWidget = appWidgetIds.associateWith { widgetId ->
                getSpecialQuotaCacheState(appContext, widgetId).hasAnyCache.not()
            }
            // Stays true when every widget is cached, so cached widgets refresh without any
            // network check.
            var hasNetworkConnection = true
            val needsFirstLoad = appWidgetIds.filter { widgetId -> dataByWidget[widgetId] == true }
            // Widgets without any cache wait for the process and the network before their first load
            if (needsFirstLoad.isNotEmpty()) {
                waitForWidgetProcessReady(appContext, "AppWidgetSpecialQuotaFirstLoad")
                hasNetworkConnection = waitForWidgetFirstLoadNetwork(appContext, "AppWidgetSpecialQuotaFirstLoad")
                delay(800L)
            }
            val glanceIds = resolveWidgetGlanceIdMap(
                context = appContext,
                appWidgetIds = appWidgetIds,
                widgetClass = AppWidgetSpecialQuota::class.java,
                logTag = "AppWidgetSpecialQuotaFirstLoad",
                isFirstLoad = needsFirstLoad.isNotEmpty()
            )

            // An id is skipped when tryBeginWidgetRefresh returns false. The finally block
            // releases each id that was begun, even if the refresh throws.
            appWidgetIds.forEach { id ->
                if (tryBeginWidgetRefresh(id).not()) {
                    // Skips only this id; the loop goes on with the next one.
                    return@forEach
                }
                try {
                    // Shadows the outer list with this widget's own first-load flag.
                    val needsFirstLoad = dataByWidget[id] == true
                    // Cached widgets refresh even offline, while uncached widgets refresh only
                    // with a network. Uncached widgets pass persistSectionErrors as false.
                    if (needsFirstLoad.not() || hasNetworkConnection) {
                        val glanceId = glanceIds[id]
                        val refreshed = refreshSpecialQuotaLoggedInWidget(
                            context = appContext,
                            appWidgetId = id,
                            widget = widget,
                            glanceId = glanceId,
                            isPrepaid = isPrepaid,
                            persistSectionErrors = needsFirstLoad.not()
                        )
                        if (needsFirstLoad && refreshed.not()) {
                            scheduleSpecialQuotaFirstLoadRetry(appContext, id, isPrepaid)
                        }
                    } else {
                        scheduleSpecialQuotaFirstLoadRetry(appContext, id, isPrepaid)
                    }
                } finally {
                    endWidgetRefresh(id)
                }
            }
        }
    } catch (cancellation: CancellationException) {
        // Rethrown so that cancellation is neither logged as a failure nor schedules retries.
        throw cancellation
    } catch (error: Exception) {
        logWidgetFirstLoad(
            logTag = "AppWidgetSpecialQuotaFirstLoad",
            step = "onUpdate",
            message = "unexpected failure",
            context = context.applicationContext,
            trigger = WidgetApiLogTrigger.ON_UPDATE,
            throwable = error
        )

        // Retries are scheduled only for widgets still without cache. The user type is read again
        // for each id.
        appWidgetIds.forEach { id ->
            val hasCache = getSpecialQuotaCacheState(context.applicationContext, id).hasAnyCache
            if (hasCache.not()) {
                val userType = AppWidgetHelper.getUserType(context.applicationContext)
                val isPrepaid = userType.uppercase() == "PREPAID"
                scheduleSpecialQuotaFirstLoadRetry(context.applicationContext, id, isPrepaid)
            }
        }
    }
}
