/*
 * Drives a Glance home-screen widget showing dashboard data: launcher callbacks for update,
 * options change and deletion hand work to coroutines on the IO dispatcher, and refreshQuota2By2
 * does the actual refresh. A refresh first paints any locally stored dashboard, shows a spinner
 * only when nothing is stored, then either calls the dashboard API or re-reads the local store. It
 * saves the result and redraws, and falls back to stored data or the error state when no data
 * comes back. fetchDashboardDataSync turns the repository's callback API into a suspending call
 * that resumes once.
 */
package com.selvifen.modules.appWidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle

import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver

import com.selvifen.common.DeepLinking
import com.selvifen.datamodels.DashboardData
import com.selvifen.modules.appWidget.repositories.AppWidgetRepository
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DateUtils
import com.selvifen.utils.TraceUtils

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Receiver for AppWidgetQuota2By2.
 */
class AppWidgetQuota2By2Receiver : GlanceAppWidgetReceiver() {

    /**
     * Single widget instance that every redraw, data push and error-state call in this receiver
     * goes through.
     */
    override val glanceAppWidget: AppWidgetQuota2By2 = AppWidgetQuota2By2()

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        TraceUtils.logE("AppWidgetQuota2By2", "Widget updated")
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // A new scope is created per callback, so this work is not bound to the receiver's own
        // lifetime; the receiver is passed along so the first-load logic can call back into it.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            onUpdateFirstLoad(context, appWidgetIds, this@AppWidgetQuota2By2Receiver)
        }
    }

    /**
     * Fetches fresh data and updates the widget. On API failure, keeps showing the last locally
     * cached data (stored during last successful API load); the error state is only shown when
     * there is no cache.
     * @param forceNetworkRefresh when true, always call the API.
     */
    suspend fun refreshQuota2By2(
        context: Context,
        glanceId: GlanceId,
        hideRefreshIcons: Boolean = false,
        cacheState: DashboardOnlyCacheState? = null,
        persistSectionErrors: Boolean = true,
        forceNetworkRefresh: Boolean = false
    ) {
        // Maps the Glance id to the platform int id and delegates to the Int overload; that
        // overload's Boolean result is dropped here.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        refreshQuota2By2(
            context, appWidgetId, glanceId, hideRefreshIcons,
            cacheState, persistSectionErrors, forceNetworkRefresh
        )
    }

    suspend fun refreshQuota2By2(
        context: Context,
        appWidgetId: Int,
        glanceId: GlanceId? = null,
        hideRefreshIcons: Boolean = false,
        cacheState: DashboardOnlyCacheState? = null,
        persistSectionErrors: Boolean = true,
        forceNetworkRefresh: Boolean = false,
    ): Boolean {
        // Read before the GlanceId is resolved; its negation is passed to resolveGlanceIdForUpdate
        // as the last argument.
        val hasAnyCache = getDashboardOnlyCacheState(context, appWidgetId).hasAnyCache
        val actualGlanceId = glanceId
            ?: run {
                resolveGlanceIdForUpdate(
                    context,
                    appWidgetId,
                    AppWidgetQuota2By2::class.java,
                    "AppWidgetQuota2By2FirstLoad",
                    !hasAnyCache,
                )
                    ?: run {
                        logWidgetFirstLoad(
                            "AppWidgetQuota2By2FirstLoad", "refreshQuota2By2",
                            "GlanceId unresolved — APIs not started appWidgetId=$appWidgetId",
                            context = context,
                        )
                        // Returns before any UI change or API call, so the caller gets false
                        // without the widget being touched.
                        return false
                    }
            }
        // A caller-supplied state skips a second store read; otherwise the store is queried again.
        val state = cacheState ?: getDashboardOnlyCacheState(context, appWidgetId)

        // If cache exists, show cached data immediately before the API call.
        if (state.hasDashboard) {
            // If the flag says a dashboard exists but the store returns null, nothing is drawn at
            // this step.
            AppWidgetLocalStore.getDashboard(context, appWidgetId)?.let { cachedDashboardData ->
                glanceAppWidget.updateWidgetData(context, actualGlanceId, cachedDashboardData)
            }
        }

        if (hideRefreshIcons) {
            AppWidgetQuota2By2.setRefreshing(context, actualGlanceId, true)
        }
        // Only show spinner when there is no cache. When cache exists, refresh silently (no spinner)
        // so the user sees cached content.
        if (!state.hasDashboard) {
            AppWidgetQuota2By2.setLoading(context, actualGlanceId, true)
        }
        // Pushes the refreshing and loading flags set just above so they appear before the slow
        // fetch starts.
        glanceAppWidget.update(context, actualGlanceId)

        // Seeded from the cache, so with a stored dashboard the refresh counts as successful
        // unless a later branch re-evaluates it.
        var success = state.hasDashboard
        try {
            // A profile number that is null or blank falls back to the "widget_msisdn" preference,
            // for example "  " in the profile selects the preference value, defaulting to "".
            val storedMsisdn =
                WidgetProfileStore.get(context, appWidgetId)?.msisdn?.takeIf { it.isNotBlank() }
                    ?: AppPreference.getInstance(context).getFromStore("widget_msisdn", "")
            // Network is used when forced or when nothing is stored; for example hasDashboard=true
            // and force=false reads the store instead, then re-saves that same data below without
            // touching the last-update date.
            val dashboardData = if (forceNetworkRefresh || !state.hasDashboard) {
                try {
                    withWidgetApiNetworkRetry(context, "AppWidgetQuota2By2FirstLoad") {
                        fetchDashboardDataSync(context, storedMsisdn)
                    }
                } catch (ex: Exception) {
                    logWidgetFirstLoad(
                        "AppWidgetQuota2By2FirstLoad", "refreshQuota2By2",
                        "dashboard API failed appWidgetId=$appWidgetId forceNetwork=$forceNetworkRefresh",
                        ex,
                        WidgetFileLogParams(
                            context,
                            "AppWidgetQuota2By2FirstLoad",
                            widgetApiLogTriggerForRefresh(forceNetworkRefresh),
                            appWidgetId,
                            "Dashboard API"
                        ),
                    )
                    // The API failure becomes null here, so it takes the cache-or-error path below
                    // instead of the outer catch.
                    null
                }
            } else {
                AppWidgetLocalStore.getDashboard(context, appWidgetId)
            }
            if (!state.hasDashboard) {
                // Clears the spinner only in the case where it was turned on before the fetch.
                AppWidgetQuota2By2.setLoading(context, actualGlanceId, false)
            }
            if (dashboardData == null) {
                // Stored state is read again after the attempt, so success means a dashboard is in
                // the store now, not just before.
                val afterNet = getDashboardOnlyCacheState(context, appWidgetId)
                success = afterNet.hasDashboard
                // A forced network refresh failed but cache exists: redraw from the cache.
                if (forceNetworkRefresh && success) {
                    AppWidgetLocalStore.getDashboard(context, appWidgetId)?.let { cachedDashboardData ->
                        glanceAppWidget.updateWidgetData(context, actualGlanceId, cachedDashboardData)
                    }
                }
                // Do not set error or clear existing UI when cache exists — widget keeps showing
                // whatever was last successfully shown (dashboard + last updated at) so the user
                // never sees the error message when data was already displayed from cache.
                if (persistSectionErrors && !success) {
                    // The error state is set only when errors are to be persisted and no dashboard
                    // is stored; otherwise the earlier cached view stays.
                    glanceAppWidget.setErrorState(context, actualGlanceId)
                }
            } else {
                AppWidgetLocalStore.saveDashboard(context, appWidgetId, dashboardData)
                // An empty string is used if the formatter returns null.
                val lastResponseTimeInFormat32 = DateUtils().getCurrentDate(DateUtils.DATE_FORMAT_40) ?: ""
                // The timestamp is written only when the data came from the network path, so a
                // plain cache re-read keeps the previous last-updated value.
                if (forceNetworkRefresh || !state.hasDashboard) AppWidgetLocalStore.saveLastUpdateDate(context, appWidgetId, lastResponseTimeInFormat32)
                success = true
                glanceAppWidget.updateWidgetData(context, actualGlanceId, dashboardData)
            }
        } catch (e: Exception) {
            logWidgetFirstLoad(
                "AppWidgetQuota2By2FirstLoad", "refreshQuota2By2",
                "refresh threw appWidgetId=$appWidgetId",
                e,
                WidgetFileLogParams(
                    context,
                    "AppWidgetQuota2By2FirstLoad",
                    widgetApiLogTriggerForRefresh(forceNetworkRefresh),
                    appWidgetId,
                    "Dashboard API"
                ),
            )
            // Any unexpected throw re-derives success from the stored cache, so the method can
            // still return true with a stale dashboard.
            success = getDashboardOnlyCacheState(context, appWidgetId).hasDashboard
            if (persistSectionErrors && !success) {
                // The spinner is cleared in this branch only together with the error state.
                AppWidgetQuota2By2.setLoading(context, actualGlanceId, false)
                glanceAppWidget.setErrorState(context, actualGlanceId)
            }
        } finally {
            // Runs on success, failure and cancellation, so the refreshing indicator set at the
            // start is turned off and redrawn.
            if (hideRefreshIcons) {
                AppWidgetQuota2By2.setRefreshing(context, actualGlanceId, false)
                glanceAppWidget.update(context, actualGlanceId)
            }
        }
        // True when fresh data arrived or a stored dashboard exists after the attempt; false on
        // failure with an empty cache.
        return success
    }

    /**
     * Called by the launcher when the widget's options (e.g. its size) change.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        TraceUtils.logE("AppWidgetQuota2By2", "Widget grid layout updated (custom grid layout changed from home settings)")
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // Same pattern as onUpdate: the options-change handling runs on IO in its own scope and
        // gets this receiver.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            updateWidgetForOptionsChange(context, appWidgetId, this@AppWidgetQuota2By2Receiver)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Deep-link configuration and profile entries are removed synchronously, before the
        // remaining storage cleanup is launched.
        DeepLinking.removeConfiguredWidgetIds(context, appWidgetIds)
        for (id in appWidgetIds) {
            WidgetProfileStore.clear(context, id)
        }
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // The rest of the per-widget storage is cleared asynchronously after the callback
            // returns.
            clearDeletedWidgetStorage(context, appWidgetIds)
        }
    }

    /**
     * Fetches the dashboard for the number resolved by [AppWidgetHelper.getWidgetNumber],
     * resuming exactly once with the result or the failure.
     */
    suspend fun fetchDashboardDataSync(
        context: Context,
        widgetNumber: String
    ): DashboardData? = suspendCancellableCoroutine { continuation ->
        val ab = AtomicBoolean(false)

        // Bridges the callback repository into this suspension, with ab guarding against a second
        // resume; the literal 200 is passed unchanged and the number is resolved through
        // AppWidgetHelper.getWidgetNumber.
        try {
            AppWidgetRepository().getAppWidgetDashboard(
                context, 200, object : CallbackListener<DashboardData?> {
                    override fun onSuccess(t: DashboardData?) {
                        fetchDashboardDataSyncSafeResume(ab, continuation, t)
                    }

                    override fun onError(throwable: Throwable) {
                        // API errors resume with null rather than an exception, so callers see a
                        // failed fetch as a null result; only a synchronous throw from the call
                        // resumes with an exception.
                        fetchDashboardDataSyncSafeResume(ab, continuation, null)
                    }
                },
                AppWidgetHelper.getWidgetNumber(context, widgetNumber)
            )
        } catch (e: Exception) {
            // Covers exceptions thrown while starting the request, before any callback fires.
            fetchDashboardDataSyncSafeResumeWithException(ab, continuation, e)
        }

    }

    /**
     * Helper to safely resume the continuation only once.
     */
    private fun fetchDashboardDataSyncSafeResume(
        ab: AtomicBoolean,
        continuation: CancellableContinuation<DashboardData?>,
        data: DashboardData?
    ) {
        // compareAndSet lets only the first callback through; a second resume of the same
        // continuation would throw IllegalStateException.
        if (ab.compareAndSet(false, true)) {
            continuation.resume(data)
        }
    }

    /**
     * Helper to safely resume the continuation only once with an exception.
     */
    private fun fetchDashboardDataSyncSafeResumeWithException(
        ab: AtomicBoolean,
        continuation: CancellableContinuation<DashboardData?>,
        e: Throwable
    ) {
        // Shares the same flag as the success path, so an exception after a delivered result is
        // ignored.
        if (ab.compareAndSet(false, true)) {
            continuation.resumeWithException(e)
        }
    }
}
