/*
 * Runs the home-screen widget that shows a dashboard section and an LMS points section, filling
 * both from a per-widget local cache or from the network. The system's update broadcast starts a
 * background first-load job, and deletion clears per-widget deep-link ids, profile entries and
 * cached data. Repository callbacks are turned into suspend calls; an AtomicBoolean shared by a
 * callback handler and the surrounding catch block ensures the continuation resumes once. A
 * logged-in refresh resolves the Glance id, writes the user type and language into widget state,
 * prepares the UI, then refreshes both sections in parallel. Each section shows a loader only when
 * it has no cache, saves fresh network data, falls back to the cache when a forced refresh fails,
 * and shows an error only if errors are persisted and no cache exists.
 */
package com.selvifen.modules.appWidget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.selvifen.common.DeepLinking
import com.selvifen.datamodels.DashboardData
import com.selvifen.modules.appWidget.repositories.AppWidgetRepository
import com.selvifen.modules.myim3.model.ImPointData
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DateUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Glance receiver for the points widget; besides the system callbacks it holds the suspend refresh
 * routines used to load each widget's two sections.
 */
class AppWidgetImpoinReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = AppWidgetImpoin()

    /**
     * Calls super first so Glance runs its own update, then loads data on a separate IO scope,
     * because a receiver callback must not block.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // Update widget data in the background
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // Hands this receiver to the first-load job so it can reach the refresh routines
            // defined in this class.
            AppWidgetImpoinFirstLoadUpdate(context, appWidgetIds, this@AppWidgetImpoinReceiver).execute()
        }
    }

    /**
     * Deep-link ids and per-widget profiles are cleared synchronously for every removed id; only
     * clearing the cached widget data is moved to a background coroutine.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        DeepLinking.removeConfiguredWidgetIds(context, appWidgetIds)
        appWidgetIds.forEach { WidgetProfileStore.clear(context, it) }

        // Delete widget data when widget is removed
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            clearDeletedImpoinWidgets(appWidgetIds, context)
        }
    }

    /**
     * Synchronous dashboard fetch using suspendCancellableCoroutine
     * This is used internally by refreshImpoinWidgetDashboard
     */
    suspend fun fetchDashboardDataSync(context: Context, widgetNumber: String): DashboardData? {
        // The coroutine suspends until the DashboardResponseHandler or the catch block below
        // resumes it; both share ab, so whichever arrives first wins and a second resume, which
        // would throw, is skipped.
        return suspendCancellableCoroutine { continuation ->
            val ab = AtomicBoolean(false)
            try {
                // The raw widgetNumber is first passed through AppWidgetHelper.getWidgetNumber, so
                // callers may pass a stored MSISDN or an empty string.
                AppWidgetRepository().getAppWidgetDashboard(
                    context,
                    205,
                    DashboardResponseHandler(context, ab, continuation),
                    AppWidgetHelper.getWidgetNumber(context, widgetNumber)
                )
            } catch (e: Exception) {
                logWidgetFirstLoad(
                    "AppWidgetImpoinFirstLoad",
                    "fetchDashboardDataSync",
                    "invoke threw",
                    e,
                    WidgetFileLogParams(
                        context,
                        "AppWidgetImpoinFirstLoad",
                        WidgetApiLogTrigger.API_CALLBACK,
                        apiName = "Dashboard API",
                    )
                )
                // A synchronous throw from the repository surfaces as an exception at the suspend
                // point, so the caller's retry wrapper and catch see it; ab guards against a
                // handler that already resumed before the throw.
                safeResumeDashboardWithException(ab, continuation, e)
            }
        }
    }

    /**
     * Synchronous LMS point fetch using suspendCancellableCoroutine
     * This is used internally by refreshImpoinWidgetLms
     */
    suspend fun fetchLmsPointStatusSync(context: Context, widgetNumber: String): ImPointData? {
        // Same pattern as the dashboard fetch: LmsPointStatusResponseHandler and the catch block
        // share ab, so the continuation is resumed at most once.
        return suspendCancellableCoroutine { continuation ->
            val ab = AtomicBoolean(false)
            try {
                AppWidgetRepository().getLmsPointStatus(
                    context,
                    206,
                    LmsPointStatusResponseHandler(context, ab, continuation),
                    AppWidgetHelper.getWidgetNumber(context, widgetNumber)
                )
            } catch (e: Exception) {
                logWidgetFirstLoad(
                    "AppWidgetImpoinFirstLoad",
                    "fetchLmsPointStatusSync",
                    "invoke threw",
                    e,
                    WidgetFileLogParams(
                        context,
                        "AppWidgetImpoinFirstLoad",
                        WidgetApiLogTrigger.API_CALLBACK,
                        apiName = "LMS Point Status API",
                    )
                )
                // Turns a synchronous repository failure into an exception at the suspend point,
                // which refreshImpoinWidgetLms catches and logs.
                safeResumeLmsPointWithException(ab, continuation, e)
            }
        }
    }

    /**
     * Refreshes a single logged-in widget. Prepares the widget UI before loading data.
     *
     * @return True when the dashboard section is cached after the refresh.
     */
    suspend fun refreshImpoinLoggedInWidget(
        context: Context,
        appWidgetId: Int,
        widget: AppWidgetImpoin,
        glanceId: GlanceId? = null,
        persistSectionErrors: Boolean = true
    ): Boolean {
        // First cache read decides whether this counts as a first load: with neither section
        // cached, hasAnyCache is false and isFirstLoad becomes true for Glance id resolution.
        val cacheFlagsSnapshot = getImpoinCacheState(context, appWidgetId)
        val isFirstLoad = !cacheFlagsSnapshot.hasAnyCache
        // A caller-supplied glanceId is used as is; if none is given and none can be resolved, the
        // method returns false without touching the widget.
        val resolved = glanceId ?: resolveGlanceIdForUpdate(
            context,
            appWidgetId,
            AppWidgetImpoin::class.java,
            "AppWidgetImpoinFirstLoad",
            isFirstLoad
        ) ?: return false
        // A running Glance session keeps the user type its provideGlance wrote (a guest's, before the
        // sign-in), so the signed-in type goes into the widget's state before the figures are drawn.
        widget.setUserTypeAndLanguageStateOnly(
            context,
            resolved,
            AppWidgetHelper.getUserType(context),
            AppPreference.getInstance(context).getFromStore("language", "en").trim().ifBlank { "en" }
        )
        
        // Cache state is read again after the user state write, and this value is what both the
        // preparation and the refresh receive.
        val cacheState = getImpoinCacheState(context, appWidgetId)
        prepareImpoinWidgetForRefresh(
            context = context,
            glanceId = resolved,
            widget = widget,
            cacheState = cacheState,
            hideRefreshIcons = false
        )
        // Suspends until both the dashboard and the LMS section have finished, because
        // refreshImpoinWidgetFull runs them inside coroutineScope.
        refreshImpoinWidgetFull(
            context = context,
            glanceId = resolved,
            widget = widget,
            cacheState = cacheState,
            persistSectionErrors = persistSectionErrors
        )
        // A third read picks up anything saved during the refresh: a first load whose dashboard
        // call succeeded returns true, while one whose dashboard failed returns false even if the
        // LMS points loaded.
        return getImpoinCacheState(context, appWidgetId).hasDashboard
    }

    /**
     * App open / full reload: start dashboard + LMS in parallel from the first tick.
     *
     * [cacheState] is read from the local store when null.
     */
    suspend fun refreshImpoinWidgetFull(
        context: Context,
        glanceId: GlanceId,
        widget: AppWidgetImpoin,
        cacheState: DualSectionCacheState? = null,
        persistSectionErrors: Boolean = true,
        forceNetworkRefresh: Boolean = false,
    ) {
        // The app widget id is derived from the Glance id so cache reads and writes use the same
        // key as the widget on screen.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        val resolvedCache = cacheState ?: getImpoinCacheState(context, appWidgetId)
        // coroutineScope returns only after both children complete; an exception escaping one
        // child cancels the other and is rethrown here. Both sections use the same resolvedCache
        // snapshot.
        coroutineScope {
            launch {
                refreshImpoinWidgetDashboard(
                    context = context,
                    glanceId = glanceId,
                    widget = widget,
                    cacheState = resolvedCache,
                    persistSectionErrors = persistSectionErrors,
                    forceNetworkRefresh = forceNetworkRefresh,
                )
            }
            launch {
                refreshImpoinWidgetLms(
                    context = context,
                    glanceId = glanceId,
                    widget = widget,
                    cacheState = resolvedCache,
                    persistSectionErrors = persistSectionErrors,
                    forceNetworkRefresh = forceNetworkRefresh,
                )
            }
        }
    }

    suspend fun refreshImpoinWidgetDashboard(
        context: Context,
        glanceId: GlanceId,
        widget: AppWidgetImpoin,
        cacheState: DualSectionCacheState = DualSectionCacheState.EMPTY,
        persistSectionErrors: Boolean = true,
        forceNetworkRefresh: Boolean = false
    ) {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        // hasCached comes from the caller's snapshot, not from the store, so the default EMPTY
        // treats the dashboard as uncached and triggers the loader and a network fetch.
        val hasCached = cacheState.hasDashboard
        if (!hasCached) {
            widget.setDashboardLoading(context, glanceId, true)
        }
        // A missing or blank per-widget MSISDN falls back to the app-wide "widget_msisdn"
        // preference, which defaults to an empty string.
        val storedMsisdn = WidgetProfileStore.get(context, appWidgetId)?.msisdn?.takeIf { it.isNotBlank() }
            ?: AppPreference.getInstance(context).getFromStore("widget_msisdn", "")
        // A cached dashboard without a forced refresh is read from the local store with no network
        // call; if the store returns null, the later branches handle it as a failure.
        val data = if (hasCached && !forceNetworkRefresh) {
            AppWidgetLocalStore.getDashboard(context, appWidgetId)
        } else {
            try {
                // Network errors that escape the retry wrapper are logged with the refresh trigger
                // and turned into null, so the fallback and error steps below still run.
                withWidgetApiNetworkRetry(context, "AppWidgetImpoinFirstLoad") {
                    fetchDashboardDataSync(context, storedMsisdn)
                }
            } catch (e: Exception) {
                logWidgetFirstLoad(
                    "AppWidgetImpoinFirstLoad",
                    "refreshImpoinWidgetDashboard",
                    "dashboard API failed appWidgetId=$appWidgetId forceNetwork=$forceNetworkRefresh",
                    e,
                    WidgetFileLogParams(
                        context,
                        "AppWidgetImpoinFirstLoad",
                        widgetApiLogTriggerForRefresh(forceNetworkRefresh),
                        appWidgetId,
                        "Dashboard API",
                    )
                )
                null
            }
        }
        // Mirrors the earlier loading flag, which is only set without a cache. It is cleared before
        // either outcome so the loader never stays on.
        if (!hasCached) widget.setDashboardLoading(context, glanceId, false)

        if (data != null) {
            // Data is saved and stamped with a new last-update date only when it came from the
            // network; a plain cache read leaves the stored date unchanged.
            if (!hasCached || forceNetworkRefresh) {
                AppWidgetLocalStore.saveDashboard(context, appWidgetId, data)
                // The current date is formatted with DATE_FORMAT_40, and a null result is stored
                // as an empty string.
                AppWidgetLocalStore.saveLastUpdateDate(
                    context,
                    appWidgetId,
                    DateUtils().getCurrentDate(DateUtils.DATE_FORMAT_40).orEmpty()
                )
            }
            widget.updateDashboardData(context, glanceId, data)
            return
        }

        // A forced refresh that failed falls back to the cached dashboard, if any
        if (forceNetworkRefresh && getImpoinCacheState(context, appWidgetId).hasDashboard) {
            // The cache is read again rather than reusing cacheState, so a dashboard saved after
            // the snapshot is also shown.
            AppWidgetLocalStore.getDashboard(context, appWidgetId)?.let {
                widget.updateDashboardData(context, glanceId, it)
            }
            return
        }

        // With persistSectionErrors false, a failed section keeps no error flag. For example, an
        // uncached, unforced refresh whose API fails with errors persisted goes loading true,
        // loading false, no fallback, and then sets the error.
        if (!persistSectionErrors) return
        // Re-checks the live cache so a dashboard saved by another refresh meanwhile suppresses
        // the error state.
        if (getImpoinCacheState(context, appWidgetId).hasDashboard) return
        widget.setDashboardError(context, glanceId, true)
    }

    suspend fun refreshImpoinWidgetLms(
        context: Context,
        glanceId: GlanceId,
        widget: AppWidgetImpoin,
        cacheState: DualSectionCacheState = DualSectionCacheState.EMPTY,
        persistSectionErrors: Boolean = true,
        forceNetworkRefresh: Boolean = false
    ) {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        val hasCached = cacheState.hasSecondary
        // Unlike the dashboard, a cached LMS section without a forced refresh returns here before
        // any loader is shown; a null read from the store leaves the section as it is.
        if (hasCached && !forceNetworkRefresh) {
            AppWidgetLocalStore.getLmsPointStatus(context, appWidgetId)?.let {
                widget.updateLmsPointData(context, glanceId, it)
            }
            return
        }
        if (!hasCached) {
            widget.setLmsPointLoading(context, glanceId, true)
        }
        val storedMsisdn = WidgetProfileStore.get(context, appWidgetId)?.msisdn?.takeIf { it.isNotBlank() }
            ?: AppPreference.getInstance(context).getFromStore("widget_msisdn", "")
        val data = try {
            withWidgetApiNetworkRetry(context, "AppWidgetImpoinFirstLoad") {
                fetchLmsPointStatusSync(context, storedMsisdn)
            }
        } catch (e: Exception) {
            logWidgetFirstLoad(
                "AppWidgetImpoinFirstLoad",
                "refreshImpoinWidgetLms",
                "LMS API failed appWidgetId=$appWidgetId forceNetwork=$forceNetworkRefresh",
                e,
                WidgetFileLogParams(
                    context,
                    "AppWidgetImpoinFirstLoad",
                    widgetApiLogTriggerForRefresh(forceNetworkRefresh),
                    appWidgetId,
                    "LMS Point Status API",
                )
            )
            null
        }
        // Mirrors the earlier loading flag, which is only set without a cache. It is cleared before
        // either outcome so the loader never stays on.
        if (!hasCached) widget.setLmsPointLoading(context, glanceId, false)
        if (data != null) {
            // Only network results reach this point, so every successful fetch is saved without
            // the cache check the dashboard uses.
            AppWidgetLocalStore.saveLmsPointStatus(context, appWidgetId, data)
            // Null redeemable points are stored as "0.0" for analytics rather than skipped.
            AppWidgetLocalStore.saveCachedImpoinForWidgetAnalytics(
                context,
                data.redeemablePoints ?: "0.0"
            )
            widget.updateLmsPointData(context, glanceId, data)
            return
        }
        // A forced refresh that failed falls back to the cached LMS points, if any
        if (forceNetworkRefresh && getImpoinCacheState(context, appWidgetId).hasSecondary) {
            AppWidgetLocalStore.getLmsPointStatus(context, appWidgetId)?.let {
                widget.updateLmsPointData(context, glanceId, it)
            }
            return
        }
        if (!persistSectionErrors) return
        // Same live-cache re-check as the dashboard: points saved after the snapshot keep the
        // error flag off.
        if (getImpoinCacheState(context, appWidgetId).hasSecondary) return
        widget.setLmsPointError(context, glanceId, true)
    }

    /**
     * Every helper here resumes its continuation only when compareAndSet moves ab from false to
     * true, so the first caller wins and later calls with the same flag do nothing.
     */
    companion object {
        internal fun safeResumeDashboard(
            ab: AtomicBoolean,
            continuation: CancellableContinuation<DashboardData?>,
            data: DashboardData?
        ) {
            // Resumes the dashboard fetch with its result, which may be null.
            if (ab.compareAndSet(false, true)) continuation.resume(data)
        }

        internal fun safeResumeDashboardWithException(
            ab: AtomicBoolean,
            continuation: CancellableContinuation<DashboardData?>,
            e: Throwable
        ) {
            // Resumes the dashboard fetch with a failure, unless a result or another failure got
            // there first.
            if (ab.compareAndSet(false, true)) continuation.resumeWithException(e)
        }

        internal fun safeResumeLmsPoint(
            ab: AtomicBoolean,
            continuation: CancellableContinuation<ImPointData?>,
            data: ImPointData?
        ) {
            // Resumes the LMS fetch with its result, which may be null.
            if (ab.compareAndSet(false, true)) continuation.resume(data)
        }

        internal fun safeResumeLmsPointWithException(
            ab: AtomicBoolean,
            continuation: CancellableContinuation<ImPointData?>,
            e: Throwable
        ) {
            // Resumes the LMS fetch with a failure, unless a result or another failure got there
            // first.
            if (ab.compareAndSet(false, true)) continuation.resumeWithException(e)
        }
    }
}
