/*
 * Handles a manual refresh of one Glance widget instance: it logs the refresh event, then sends
 * control to a flow for that widget type. Each flow looks up the app widget id and calls
 * tryBeginWidgetRefresh. It then reads cached state and runs a full refresh with network refresh
 * forced. If that refresh throws any Exception, the flow logs the failure and redraws from cached
 * data. Finally blocks call endWidgetRefresh only when tryBeginWidgetRefresh returned true. The
 * Medium, Large, Impoin, Gamification and Special Quota flows also run a finish step in finally,
 * which runs after success and after a caught failure.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.selvifen.utils.TraceUtils
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Logs a refresh event for the widget, then delegates to the refresh flow for [refreshType].
 * Unknown refresh types are ignored.
 */
suspend fun refreshWidgetAtGlanceId(context: Context, glanceId: GlanceId, refreshType: String) {
    // Returns before any id lookup or logging when widgetAddedKindForRefreshType gives null. The
    // else branch below is reached only for types that map to a kind but have no case in the when.
    val kind = widgetAddedKindForRefreshType(refreshType) ?: return
    // Every flow below receives this application context, not the context the caller passed in.
    val appContext = context.applicationContext
    // This id is used only for the refresh event log; each flow looks it up again for itself.
    val appWidgetId = GlanceAppWidgetManager(appContext).getAppWidgetId(glanceId)
    logWidgetRefreshEvent(appContext, appWidgetId, kind)
    // Paired types share one flow, for example "impoin_dashboard" and "impoin_lms". That flow's
    // failure log uses one fixed type string, whichever of the pair was passed.
    when (refreshType) {
        "impoin_dashboard" -> refreshImpoinWidgetAtGlanceId(appContext, glanceId)
        "impoin_lms" -> refreshImpoinWidgetAtGlanceId(appContext, glanceId)
        "quota_2x2" -> refreshQuota2By2AtGlanceId(appContext, glanceId)
        "quota_4x1" -> refreshQuota4By1AtGlanceId(appContext, glanceId)
        "special_quota" -> refreshSpecialQuotaWidgetAtGlanceId(appContext, glanceId)
        "special_quota_dashboard" -> refreshSpecialQuotaWidgetAtGlanceId(appContext, glanceId)
        "medium_dashboard" -> refreshMediumWidgetAtGlanceId(appContext, glanceId)
        "medium_hot_promo" -> refreshMediumWidgetAtGlanceId(appContext, glanceId)
        "large_dashboard" -> refreshLargeWidgetAtGlanceId(appContext, glanceId)
        "large_hot_promo" -> refreshLargeWidgetAtGlanceId(appContext, glanceId)
        "gamification" -> refreshGamificationWidgetAtGlanceId(appContext, glanceId)
        "gamification_dashboard" -> refreshGamificationWidgetAtGlanceId(appContext, glanceId)
        else -> Unit
    }
}

// ---------------------------------------------------------------------------
// Quota 2×2 — runs refreshQuota2By2; restores the cached dashboard on failure.
// ---------------------------------------------------------------------------
private suspend fun refreshQuota2By2AtGlanceId(context: Context, glanceId: GlanceId) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    // The returned flag decides whether finally calls endWidgetRefresh; the refresh body below
    // runs whatever the flag is.
    val widgetRefreshStarted = tryBeginWidgetRefresh(appWidgetId)
    try {
        try {
            // The cache state is read once. It is passed to the refresh, and its hasAnyCache value
            // sets the positional flag.
            val dashboardState = getDashboardOnlyCacheState(context, appWidgetId)
            val quota2By2Receiver = AppWidgetQuota2By2Receiver()
            // !dashboardState.hasAnyCache is true only when nothing is cached for this id, as on a
            // newly added widget. forceNetworkRefresh = true is passed on every manual path.
            quota2By2Receiver.refreshQuota2By2(
                context,
                glanceId,
                hideRefreshIcons = true,
                dashboardState,
                !dashboardState.hasAnyCache,
                forceNetworkRefresh = true
            )
        } catch (e: Exception) {
            // The failure is logged before the restore, so the log entry is written even if the
            // restore then throws.
            logWidgetManualRefreshFailure(context, "quota_2x2", appWidgetId, "refreshQuota2By2AtGlanceId", e)
            // The restore sits outside the inner try, so an exception from it propagates; the
            // finally block still runs.
            restoreQuotaDashboardFromCache(context, glanceId, appWidgetId)
        }
    } finally {
        // Runs after success, after a caught failure, and after an exception that escapes the
        // catch.
        if (widgetRefreshStarted) endWidgetRefresh(appWidgetId)
    }
}

// ---------------------------------------------------------------------------
// Quota 4×1 — runs refreshQuota4By1; restores the cached dashboard on failure.
// ---------------------------------------------------------------------------
private suspend fun refreshQuota4By1AtGlanceId(context: Context, glanceId: GlanceId) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    val widgetRefreshStarted = tryBeginWidgetRefresh(appWidgetId)
    try {
        try {
            // Same sequence as the 2×2 flow, using the 4×1 receiver and its own restore helper.
            val dashboardState = getDashboardOnlyCacheState(context, appWidgetId)
            val quota4By1Receiver = AppWidgetQuota4By1Receiver()
            quota4By1Receiver.refreshQuota4By1(
                context,
                glanceId,
                hideRefreshIcons = true,
                dashboardState,
                !dashboardState.hasAnyCache,
                forceNetworkRefresh = true
            )
        } catch (e: Exception) {
            logWidgetManualRefreshFailure(context, "quota_4x1", appWidgetId, "refreshQuota4By1AtGlanceId", e)
            // Uses the 4×1 restore, which draws the same cached dashboard with AppWidgetQuota4By1.
            restoreQuota4By1DashboardFromCache(context, glanceId, appWidgetId)
        }
    } finally {
        if (widgetRefreshStarted) endWidgetRefresh(appWidgetId)
    }
}

// ---------------------------------------------------------------------------
// Medium — full refresh; restores from cache on failure.
// ---------------------------------------------------------------------------
private suspend fun refreshMediumWidgetAtGlanceId(context: Context, glanceId: GlanceId) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    val widgetRefreshStarted = tryBeginWidgetRefresh(appWidgetId)
    // The receiver and the cast widget are created before the try, so finally can pass
    // mediumWidget to the finish step.
    val mediumReceiver = AppWidgetMediumReceiver()
    val mediumWidget = mediumReceiver.glanceAppWidget as AppWidgetMedium
    try {
        try {
            val mediumState = getMediumCacheState(context, appWidgetId)
            // Runs before the full refresh with hideRefreshIcons = true;
            // finishMediumWidgetManualRefresh in finally is the matching closing step.
            prepareMediumWidgetForRefresh(context, glanceId, mediumWidget, mediumState, hideRefreshIcons = true)
            // persistSectionErrors is true only when there is no cached medium state; with a
            // cache, section errors are not persisted.
            mediumReceiver.refreshMediumWidgetFull(
                context,
                glanceId,
                mediumWidget,
                mediumState,
                persistSectionErrors = !mediumState.hasAnyCache,
                forceNetworkRefresh = true
            )
        } catch (e: Exception) {
            // Logged as "medium_dashboard" even when the request came in as "medium_hot_promo".
            logWidgetManualRefreshFailure(context, "medium_dashboard", appWidgetId, "refreshMediumWidgetAtGlanceId", e)
            restoreMediumWidgetFromCacheAfterFailedRefresh(context, glanceId, mediumWidget)
        }
    } finally {
        // The finish step runs before endWidgetRefresh.
        finishMediumWidgetManualRefresh(context, glanceId, mediumWidget)
        if (widgetRefreshStarted) endWidgetRefresh(appWidgetId)
    }
}

// ---------------------------------------------------------------------------
// Large — full refresh while the Large config loads concurrently; the config
// is applied once the refresh has finished.
// ---------------------------------------------------------------------------
private suspend fun refreshLargeWidgetAtGlanceId(context: Context, glanceId: GlanceId) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    val widgetRefreshStarted = tryBeginWidgetRefresh(appWidgetId)
    val largeReceiver = AppWidgetLargeReceiver()
    // Built directly, unlike the other flows, which cast the receiver's glanceAppWidget.
    val largeWidget = AppWidgetLarge()
    try {
        try {
            val largeState = getLargeWidgetCacheState(context, appWidgetId)
            prepareLargeWidgetForRefresh(context, glanceId, largeWidget, largeState, hideRefreshIcons = true)
            // coroutineScope returns only after configJob completes. If refreshLargeWidgetFull
            // throws, the scope cancels configJob before the exception reaches the catch below.
            coroutineScope {
                // The config load starts at the same time as the refresh. preComputedConfig = null
                // is passed because the config is not ready yet.
                val configJob = async { loadWidgetLargeConfig(largeReceiver, context) }
                largeReceiver.refreshLargeWidgetFull(
                    context,
                    glanceId,
                    largeWidget,
                    isSwipeRefresh = false,
                    preComputedState = largeState,
                    preComputedConfig = null,
                    showFullScreenLoaderIfWidgetEmpty = !largeState.hasAnyCache,
                    isManualRefresh = true
                )
                // Runs only after refreshLargeWidgetFull returns, so the loaded config is applied
                // over the refreshed content.
                applyWidgetLargeConfigFromDeferred(context, glanceId, largeWidget, configJob)
            }
        } catch (e: Exception) {
            logWidgetManualRefreshFailure(context, "large_dashboard", appWidgetId, "refreshLargeWidgetAtGlanceId", e)
            // Redraws the Large widget's cached sections.
            restoreLargeWidgetCachedSectionsAfterFailedRefresh(context, glanceId, largeWidget)
        }
    } finally {
        // The finish step runs before endWidgetRefresh.
        finishLargeWidgetManualRefresh(context, glanceId, largeWidget)
        if (widgetRefreshStarted) endWidgetRefresh(appWidgetId)
    }
}

// ---------------------------------------------------------------------------
// Impoin — full refresh; restores from cache on failure.
// ---------------------------------------------------------------------------
private suspend fun refreshImpoinWidgetAtGlanceId(context: Context, glanceId: GlanceId) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    val widgetRefreshStarted = tryBeginWidgetRefresh(appWidgetId)
    val impoinReceiver = AppWidgetImpoinReceiver()
    // As in the Medium flow, the receiver and widget are created before the try so finally can use
    // impoinWidget.
    val impoinWidget = impoinReceiver.glanceAppWidget as AppWidgetImpoin
    try {
        try {
            val impoinState = getImpoinCacheState(context, appWidgetId)
            prepareImpoinWidgetForRefresh(context, glanceId, impoinWidget, impoinState, hideRefreshIcons = true)
            // persistSectionErrors follows the same rule: true only when no Impoin cache exists.
            impoinReceiver.refreshImpoinWidgetFull(
                context,
                glanceId,
                impoinWidget,
                impoinState,
                persistSectionErrors = !impoinState.hasAnyCache,
                forceNetworkRefresh = true
            )
        } catch (e: Exception) {
            // Logged as "impoin_dashboard" even for "impoin_lms" requests.
            logWidgetManualRefreshFailure(context, "impoin_dashboard", appWidgetId, "refreshImpoinWidgetAtGlanceId", e)
            restoreImpoinWidgetFromCacheAfterFailedRefresh(context, glanceId, impoinWidget)
        }
    } finally {
        finishImpoinWidgetManualRefresh(context, glanceId, impoinWidget)
        if (widgetRefreshStarted) endWidgetRefresh(appWidgetId)
    }
}

// ---------------------------------------------------------------------------
// Gamification / Challenge — full refresh; restores from cache on failure.
// ---------------------------------------------------------------------------
private suspend fun refreshGamificationWidgetAtGlanceId(context: Context, glanceId: GlanceId) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    val widgetRefreshStarted = tryBeginWidgetRefresh(appWidgetId)
    val gamificationReceiver = AppWidgetGamificationReceiver()
    // The Gamification flow follows the Medium pattern: cast, prepare, full refresh, then restore
    // on failure.
    val gamificationWidget = gamificationReceiver.glanceAppWidget as AppWidgetGamification
    try {
        try {
            val gamificationState = getGamificationCacheState(context, appWidgetId)
            prepareGamificationWidgetForRefresh(context, glanceId, gamificationWidget, gamificationState, hideRefreshIcons = true)
            gamificationReceiver.refreshGamificationWidgetFull(
                context,
                glanceId,
                gamificationWidget,
                gamificationState,
                persistSectionErrors = !gamificationState.hasAnyCache,
                forceNetworkRefresh = true
            )
        } catch (e: Exception) {
            // Logged as "gamification_dashboard" even for "gamification" requests.
            logWidgetManualRefreshFailure(context, "gamification_dashboard", appWidgetId, "refreshGamificationWidgetAtGlanceId", e)
            restoreGamificationWidgetFromCacheAfterFailedRefresh(context, glanceId, gamificationWidget)
        }
    } finally {
        finishGamificationWidgetManualRefresh(context, glanceId, gamificationWidget)
        if (widgetRefreshStarted) endWidgetRefresh(appWidgetId)
    }
}

// ---------------------------------------------------------------------------
// Special Quota — prepares the widget from cached state, then refreshes the
// quota UI; both steps depend on whether the user is prepaid.
// ---------------------------------------------------------------------------
private suspend fun refreshSpecialQuotaWidgetAtGlanceId(context: Context, glanceId: GlanceId) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    val widgetRefreshStarted = tryBeginWidgetRefresh(appWidgetId)
    val specialQuotaReceiver = AppWidgetSpecialQuotaReceiver()
    val specialQuotaWidget = specialQuotaReceiver.glanceAppWidget as AppWidgetSpecialQuota
    // uppercase() makes the match ignore case, so "prepaid" or "Prepaid" give true and any other
    // value gives false. The flag is computed before the try, so prepare, refresh and finish all
    // receive the same value.
    val userType = AppWidgetHelper.getUserType(context).uppercase()
    val isPrepaid = userType == "PREPAID"
    try {
        try {
            val specialQuotaState = getSpecialQuotaCacheState(context, appWidgetId)
            prepareSpecialQuotaWidgetForRefresh(
                context,
                glanceId,
                specialQuotaWidget,
                specialQuotaState,
                hideRefreshIcons = true,
                isPrepaid = isPrepaid
            )
            // isPrepaid is passed again here, as it was to prepare, and to the finish step in
            // finally.
            specialQuotaReceiver.refreshSpecialQuotaWidgetFull(
                context,
                glanceId,
                specialQuotaWidget,
                specialQuotaState,
                isPrepaid = isPrepaid,
                persistSectionErrors = !specialQuotaState.hasAnyCache,
                forceNetworkRefresh = true
            )
        } catch (e: Exception) {
            // Logged as "special_quota_dashboard" even for "special_quota" requests.
            logWidgetManualRefreshFailure(context, "special_quota_dashboard", appWidgetId, "refreshSpecialQuotaWidgetAtGlanceId", e)
            restoreSpecialQuotaWidgetFromCacheAfterFailedRefresh(context, glanceId, specialQuotaWidget)
        }
    } finally {
        finishSpecialQuotaWidgetManualRefresh(context, glanceId, specialQuotaWidget, isPrepaid)
        if (widgetRefreshStarted) endWidgetRefresh(appWidgetId)
    }
}

// ---------------------------------------------------------------------------
// Failure fallback — restores the Quota 2×2 dashboard from local cache if a
// manual refresh fails.
// ---------------------------------------------------------------------------
private suspend fun restoreQuotaDashboardFromCache(
    context: Context,
    glanceId: GlanceId,
    appWidgetId: Int
) {
    // When getDashboard returns null, nothing is redrawn and the widget keeps whatever the failed
    // refresh left.
    val fallback = AppWidgetLocalStore.getDashboard(context, appWidgetId)
    if (fallback != null) {
        AppWidgetQuota2By2().updateWidgetData(context, glanceId, fallback)
    }
}

/**
 * Same as restoreQuotaDashboardFromCache, reading the same getDashboard entry for the id, but it
 * draws with AppWidgetQuota4By1.
 */
private suspend fun restoreQuota4By1DashboardFromCache(
    context: Context,
    glanceId: GlanceId,
    appWidgetId: Int
) {
    val fallback = AppWidgetLocalStore.getDashboard(context, appWidgetId)
    if (fallback != null) {
        AppWidgetQuota4By1().updateWidgetData(context, glanceId, fallback)
    }
}

/**
 * Reports a failure two ways: a file log entry tagged as a manual refresh, and TraceUtils.
 * widgetKind holds a refresh type string, and moduleName is the failing flow's function name.
 */
private fun logWidgetManualRefreshFailure(
    context: Context,
    widgetKind: String,
    appWidgetId: Int,
    moduleName: String,
    throwable: Throwable
) {
    // The widget kind is resolved from the refresh type string, and the raw string is also kept as
    // refreshType and in the message.
    logWidgetApiErrorToFile(
        context = context,
        widgetKind = resolveWidgetKindFromRefreshType(widgetKind),
        trigger = WidgetApiLogTrigger.MANUAL_REFRESH,
        apiName = moduleName,
        step = "logWidgetManualRefreshFailure",
        message = "manual refresh icon failed refreshType=$widgetKind",
        appWidgetId = appWidgetId,
        refreshType = widgetKind,
        throwable = throwable
    )
    // An Exception is passed through unchanged; any other Throwable is wrapped in a new Exception
    // before logging.
    TraceUtils.logException(throwable as? Exception ?: Exception(throwable))
}
