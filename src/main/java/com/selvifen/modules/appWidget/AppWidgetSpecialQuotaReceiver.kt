/*
 * Receives Glance app widget broadcasts for the special quota widget and refreshes its two
 * sections, a dashboard section and a special quota section, from the network or the local cache.
 * Updates and deletions start their work on a new IO coroutine scope. A refresh resolves the
 * Glance id, prepares the widget, then runs both section refreshes at the same time against one
 * cache snapshot. Each section fetch turns a callback-based repository call into a suspend call,
 * with an AtomicBoolean so the continuation resumes once. Results are saved to AppWidgetLocalStore
 * before the widget renders them, and later fresh cache reads decide whether cached data, an error
 * or nothing is shown.
 */
package com.selvifen.modules.appWidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Patterns
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.selvifen.common.DeepLinking
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.WelcomeRewardsData
import com.selvifen.modules.appWidget.repositories.AppWidgetRepository
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DateUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AppWidgetSpecialQuotaReceiver : GlanceAppWidgetReceiver() {

    /**
     * This is the widget instance the receiver hands to Glance; the refresh methods take their own
     * AppWidgetSpecialQuota argument instead of reading this field.
     */
    override val glanceAppWidget: GlanceAppWidget = AppWidgetSpecialQuota()

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // The base update runs first. The section refresh then runs on a new scope with its own
        // SupervisorJob, so it is not a child of any caller's job and onUpdate returns without
        // waiting for it.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            onUpdateSpecialQuota(context, appWidgetIds)
        }
    }
    
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Configured ids and per-widget profiles are cleared before onDeleted returns, while
        // clearDeletedWidgets runs later on an IO coroutine, so only that work can still be
        // pending after this method ends.
        DeepLinking.removeConfiguredWidgetIds(context, appWidgetIds)
        appWidgetIds.forEach { WidgetProfileStore.clear(context, it) }
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            clearDeletedWidgets(context, appWidgetIds)
        }
    }

    /**
     * Refreshes the widget and returns whether dashboard data is cached afterwards.
     */
    suspend fun refreshSpecialQuotaLoggedInWidget(
        context: Context,
        appWidgetId: Int,
        widget: AppWidgetSpecialQuota,
        glanceId: GlanceId? = null,
        isPrepaid: Boolean,
        persistSectionErrors: Boolean = true
    ): Boolean {
        // First-time load means no section is cached, and this flag is only passed to
        // resolveGlanceIdForUpdate. If no Glance id is given and none can be resolved, the method
        // returns false without touching the widget.
        val isFirstTimeLoad = !getSpecialQuotaCacheState(context, appWidgetId).hasAnyCache
        val resolvedGlanceId = glanceId ?: resolveGlanceIdForUpdate(
            context,
            appWidgetId,
            AppWidgetSpecialQuota::class.java,
            TAG,
            isFirstTimeLoad
        ) ?: return false
        // Cache state is read again after resolution. This snapshot goes to the prepare step and
        // is shared by both section refreshes.
        val cacheState = getSpecialQuotaCacheState(context, appWidgetId)
        prepareSpecialQuotaWidgetForRefresh(context, resolvedGlanceId, widget, cacheState, false, isPrepaid)
        refreshSpecialQuotaWidgetFull(
            context = context,
            glanceId = resolvedGlanceId,
            widget = widget,
            cacheState = cacheState,
            isPrepaid = isPrepaid,
            persistSectionErrors = persistSectionErrors
        )
        // The result comes from a fresh read, so it is true whenever a dashboard is stored,
        // whether this call fetched it or an earlier one did; a failed fetch with an older cached
        // dashboard still returns true.
        val updated = getSpecialQuotaCacheState(context, appWidgetId)
        return updated.hasDashboard
    }

    /**
     * Runs the dashboard and special quota refreshes as two async children of one coroutineScope,
     * so they overlap and the method returns only after both finish. An exception escaping either
     * child cancels the other and is rethrown. isPrepaid defaults to comparing the upper-cased
     * user type with PREPAID and only chooses how the jobs are awaited; both branches start the
     * same two jobs.
     */
    suspend fun refreshSpecialQuotaWidgetFull(
        context: Context,
        glanceId: GlanceId,
        widget: AppWidgetSpecialQuota,
        cacheState: DualSectionCacheState? = null,
        isPrepaid: Boolean = AppWidgetHelper.getUserType(context).uppercase() == "PREPAID",
        persistSectionErrors: Boolean = true,
        forceNetworkRefresh: Boolean = false
    ) {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        // When no snapshot is passed, one is read here, so both sections decide from the same
        // state even though each may write the store while the other runs.
        val state = cacheState ?: getSpecialQuotaCacheState(context, appWidgetId)
        coroutineScope {
            if (isPrepaid) {
                val dashboardJob = async {
                    refreshSpecialQuotaWidgetDashboard(
                        context,
                        glanceId,
                        widget,
                        state,
                        persistSectionErrors,
                        forceNetworkRefresh
                    )
                }
                val specialQuotaJob = async {
                    refreshSpecialQuotaWidget(
                        context,
                        glanceId,
                        widget,
                        state,
                        persistSectionErrors,
                        forceNetworkRefresh
                    )
                }
                // Both jobs are already running; only the awaiting is sequential, with the special
                // quota job awaited after the dashboard job completes.
                dashboardJob.await()
                specialQuotaJob.await()
            } else {
                val dashboardJob = async {
                    refreshSpecialQuotaWidgetDashboard(
                        context,
                        glanceId,
                        widget,
                        state,
                        persistSectionErrors,
                        forceNetworkRefresh
                    )
                }
                val specialQuotaJob = async {
                    refreshSpecialQuotaWidget(
                        context,
                        glanceId,
                        widget,
                        state,
                        persistSectionErrors,
                        forceNetworkRefresh
                    )
                }
                awaitAll(dashboardJob, specialQuotaJob)
            }
        }
    }

    /**
     * Picks the dashboard source: a network fetch with retry when forced or when nothing is
     * cached, otherwise the local store. Example: with forceNetworkRefresh false and hasDashboard
     * true, the stored dashboard is read, saved back and rendered, and the last update date stays
     * unchanged.
     */
    suspend fun refreshSpecialQuotaWidgetDashboard(
        context: Context,
        glanceId: GlanceId,
        widget: AppWidgetSpecialQuota,
        cacheState: DualSectionCacheState = DualSectionCacheState.EMPTY,
        persistSectionErrors: Boolean = true,
        forceNetworkRefresh: Boolean = false
    ) {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)

        // The loading state is shown only when there is no cached dashboard to keep on screen.
        if (!cacheState.hasDashboard) {
            widget.setDashboardLoading(context, glanceId, true)
        }

        // The widget's own profile number is used when it is non-blank; otherwise the shared
        // widget_msisdn preference is used, with an empty string as its default.
        val msisdn = WidgetProfileStore.get(context, appWidgetId)?.msisdn?.takeIf { it.isNotBlank() }
            ?: AppPreference.getInstance(context).getFromStore("widget_msisdn", "")

        val dashboardData = if (forceNetworkRefresh || !cacheState.hasDashboard) {
            try {
                withWidgetApiNetworkRetry(context, TAG) {
                    fetchDashboardDataSync(context, msisdn)
                }
            } catch (e: Exception) {
                // A fetch that still fails after the retries is logged and turned into null, so
                // the fallback steps below decide what is shown.
                logWidgetFirstLoad(
                    TAG,
                    "refreshSpecialQuotaWidgetDashboard",
                    "dashboard API failed appWidgetId=$appWidgetId forceNetwork=$forceNetworkRefresh",
                    e,
                    WidgetFileLogParams(
                        context,
                        TAG,
                        widgetApiLogTriggerForRefresh(forceNetworkRefresh),
                        appWidgetId,
                        "Dashboard API"
                    )
                )
                null
            }
        } else {
            AppWidgetLocalStore.getDashboard(context, appWidgetId)
        }

        if (dashboardData != null) {
            // Data is saved before it is rendered. The last update date is stored only after a
            // network fetch. If date formatting yields null, it is stored as an empty string.
            AppWidgetLocalStore.saveDashboard(context, appWidgetId, dashboardData)
            if (forceNetworkRefresh || !cacheState.hasDashboard) {
                val lastUpdateDate = DateUtils().getCurrentDate(DateUtils.DATE_FORMAT_40) ?: ""
                AppWidgetLocalStore.saveLastUpdateDate(context, appWidgetId, lastUpdateDate)
            }
            widget.updateDashboardData(context, glanceId, dashboardData)
            return
        }

        // This point is reached only when no data was obtained. On a forced refresh the cache is
        // read again instead of using the snapshot, and any stored dashboard is rendered again so
        // the widget shows the last good data.
        if (forceNetworkRefresh &&
            getSpecialQuotaCacheState(context, appWidgetId).hasDashboard
        ) {
            AppWidgetLocalStore.getDashboard(context, appWidgetId)?.let { cached ->
                widget.updateDashboardData(context, glanceId, cached)
            }
            return
        }

        // With persistSectionErrors false the error flag is never set here, so the section keeps
        // whatever state it had, including loading.
        if (!persistSectionErrors) return
        // The error is shown only when the store still has no dashboard. A fresh read is needed
        // because the snapshot may be out of date.
        if (getSpecialQuotaCacheState(context, appWidgetId).hasDashboard) {
            return
        }
        widget.setDashboardError(context, glanceId, true)
    }

    /**
     * Unlike the dashboard, this section always calls the network and has no retry wrapper. The
     * cache snapshot only decides whether old images are deleted and the loading state is shown
     * first.
     */
    suspend fun refreshSpecialQuotaWidget(
        context: Context,
        glanceId: GlanceId,
        widget: AppWidgetSpecialQuota,
        cacheState: DualSectionCacheState = DualSectionCacheState.EMPTY,
        persistSectionErrors: Boolean = true,
        forceNetworkRefresh: Boolean = false
    ) {
        val userType = AppWidgetHelper.getUserType(context).uppercase()
        // Postpaid users have no special quota section, so both the loading and error flags are
        // cleared and nothing is fetched.
        if (userType == "POSTPAID") {
            widget.setSpecialQuotaLoading(context, glanceId, false)
            widget.setSpecialQuotaError(context, glanceId, false)
            return
        }

        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        // The three file names are derived from the widget id, so each widget instance writes its
        // own image files.
        val (topImageFile, iconFile, rewardIconFile) =
            AppWidgetSpecialQuota.getSpecialQuotaImageFileNames(appWidgetId)

        // Nothing cached yet: clear old images and show the loading state.
        if (!cacheState.hasSecondary) {
            deleteSpecialQuotaWidgetImagesForWidget(context, appWidgetId)
            widget.updateSpecialQuotaImagePaths(context, glanceId, null, null, null)
            widget.setSpecialQuotaLoading(context, glanceId, true)
        }

        val msisdn = WidgetProfileStore.get(context, appWidgetId)?.msisdn?.takeIf { it.isNotBlank() }
            ?: AppPreference.getInstance(context).getFromStore("widget_msisdn", "")
        try {
            val specialQuotaData = fetchSpecialQuotaSync(context, msisdn)
            // A null response goes to the catch below, so the stored section is kept.
            if (specialQuotaData == null) {
                throw IllegalStateException("Special quota response is null")
            }
            // Because data is saved before it is rendered, a later cache check sees this response
            // even if rendering or image loading then throws; those exceptions also land in the
            // catch below.
            AppWidgetLocalStore.saveSpecialQuota(context, appWidgetId, specialQuotaData)
            widget.updateSpecialQuotaData(context, glanceId, specialQuotaData)
            // In that case the images are cleared and none is loaded.
            if (specialQuotaData?.sts != "0") {
                widget.updateSpecialQuotaImagePaths(context, glanceId, null, null, null)
                return
            }

            // Load and save images
            var topImagePath: String? = null
            var iconImagePath: String? = null
            var rewardIconPath: String? = null

            // Each image is loaded only from a non-blank value that matches Patterns.WEB_URL. A
            // load failure is logged and a null bitmap is ignored; either way that path stays null
            // and the refresh does not fail.
            specialQuotaData?.topImage.takeIf { !it.isNullOrBlank() }?.let { imageUrl ->
                if (Patterns.WEB_URL.matcher(imageUrl).matches()) {
                    try {
                        val bitmap = loadBitmapWithGlide(context, imageUrl)
                        bitmap?.let {
                            topImagePath = saveBitmap(context, it, topImageFile).absolutePath
                        }
                    } catch (e: Exception) {
                        logWidgetException(context, TAG, "refreshSpecialQuotaWidget", e)
                    }
                }
            }

            specialQuotaData?.totalQuotaIcon.takeIf { !it.isNullOrBlank() }?.let { iconUrl ->
                if (Patterns.WEB_URL.matcher(iconUrl).matches()) {
                    try {
                        val bitmap = loadBitmapWithGlide(context, iconUrl)
                        bitmap?.let {
                            iconImagePath = saveBitmap(context, it, iconFile).absolutePath
                        }
                    } catch (e: Exception) {
                        logWidgetException(context, TAG, "refreshSpecialQuotaWidget", e)
                    }
                }
            }

            // The reward icon comes from the active reward, chosen from the month-sorted rewards
            // and the response datetime. It is skipped when that reward's status is "1", and
            // nothing is loaded when there is no active reward.
            val sortedRewards = sortRewardsByMonth(specialQuotaData?.rewards)
            val activeReward = getActiveReward(sortedRewards, specialQuotaData?.datetime)
            if (activeReward?.status != "1") {
                activeReward?.icon.takeIf { !it.isNullOrBlank() }?.let { rewardIconUrl ->
                    if (Patterns.WEB_URL.matcher(rewardIconUrl).matches()) {
                        try {
                            val bitmap = loadBitmapWithGlide(context, rewardIconUrl)
                            bitmap?.let {
                                rewardIconPath = saveBitmap(context, it, rewardIconFile).absolutePath
                            }
                        } catch (e: Exception) {
                            logWidgetException(context, TAG, "refreshSpecialQuotaWidget", e)
                        }
                    }
                }
            }

            // Update widget with image paths
            widget.updateSpecialQuotaImagePaths(context, glanceId, topImagePath, iconImagePath, rewardIconPath)
        } catch (e: Exception) {
            // Any failure in the try block, including the null response, is logged under the
            // Special Quota API label, even when it came from saving or rendering and not from the
            // request.
            logWidgetFirstLoad(
                TAG,
                "refreshSpecialQuotaWidget",
                "special quota API failed appWidgetId=$appWidgetId forceNetwork=$forceNetworkRefresh",
                e,
                WidgetFileLogParams(
                    context,
                    TAG,
                    widgetApiLogTriggerForRefresh(forceNetworkRefresh),
                    appWidgetId,
                    "Special Quota API"
                )
            )
            // On a forced refresh with a stored section, the cached data is rendered and
            // widget.update is called, so the widget keeps its previous special quota content.
            if (forceNetworkRefresh &&
                getSpecialQuotaCacheState(context, appWidgetId).hasSecondary
            ) {
                AppWidgetLocalStore.getSpecialQuota(context, appWidgetId)?.let { cached ->
                    widget.updateSpecialQuotaData(context, glanceId, cached)
                }
                widget.update(context, glanceId)
                return
            }
            // As with the dashboard, the error appears only when errors are persisted and a fresh
            // read still finds no stored special quota section.
            if (!persistSectionErrors) return
            if (getSpecialQuotaCacheState(context, appWidgetId).hasSecondary) {
                return
            }
            widget.setSpecialQuotaError(context, glanceId, true)
        }
    }

    /**
     * Turns the callback-based dashboard request into a suspend call. The handler receives the
     * completed flag and the continuation. The companion helpers resume only when the flag changes
     * from false to true, so a later callback or the catch block cannot resume a second time,
     * which would throw IllegalStateException.
     */
    suspend fun fetchDashboardDataSync(context: Context, widgetNumber: String): DashboardData? =
        suspendCancellableCoroutine { continuation ->
            val completed = AtomicBoolean(false)
            try {
                AppWidgetRepository().getAppWidgetDashboard(
                    context,
                    600,
                    AppWidgetSpecialQuotaDashboardHandler(context, completed, continuation),
                    AppWidgetHelper.getWidgetNumber(context, widgetNumber)
                )
            } catch (e: Exception) {
                logWidgetFirstLoad(
                    TAG,
                    "fetchDashboardDataSync",
                    "invoke threw",
                    e,
                    WidgetFileLogParams(context, TAG, WidgetApiLogTrigger.API_CALLBACK, null, "Dashboard API")
                )
                // A synchronous throw from the request call goes through the same guard, so it
                // becomes this call's exception unless the handler has already resumed.
                safeResumeDashboardDataWithException(completed, continuation, e)
            }
        }

    /**
     * This is the same bridge for the special quota request. A null result resumes normally and is
     * turned into an exception by refreshSpecialQuotaWidget.
     */
    suspend fun fetchSpecialQuotaSync(context: Context, widgetNumber: String): WelcomeRewardsData? =
        suspendCancellableCoroutine { continuation ->
            val completed = AtomicBoolean(false)
            try {
                AppWidgetRepository().getSpecialQuota(
                    context,
                    601,
                    AppWidgetSpecialQuotaSpecialHandler(context, completed, continuation),
                    AppWidgetHelper.getWidgetNumber(context, widgetNumber)
                )
            } catch (e: Exception) {
                logWidgetFirstLoad(
                    TAG,
                    "fetchSpecialQuotaSync",
                    "invoke threw",
                    e,
                    WidgetFileLogParams(context, TAG, WidgetApiLogTrigger.API_CALLBACK, null, "Special Quota API")
                )
                safeResumeSpecialQuotaWithException(completed, continuation, e)
            }
        }

    companion object {
        /**
         * compareAndSet lets the first caller win across threads; later calls on the same flag are
         * dropped silently. The three helpers below follow the same rule.
         */
        internal fun safeResumeDashboardData(
            completed: AtomicBoolean,
            continuation: CancellableContinuation<DashboardData?>,
            value: DashboardData?
        ) {
            if (completed.compareAndSet(false, true)) { continuation.resume(value) }
        }

        internal fun safeResumeDashboardDataWithException(
            completed: AtomicBoolean,
            continuation: CancellableContinuation<DashboardData?>,
            ex: Throwable
        ) {
            if (completed.compareAndSet(false, true)) { continuation.resumeWithException(ex) }
        }

        internal fun safeResumeSpecialQuota(
            completed: AtomicBoolean,
            continuation: CancellableContinuation<WelcomeRewardsData?>,
            value: WelcomeRewardsData?
        ) {
            if (completed.compareAndSet(false, true)) { continuation.resume(value) }
        }

        internal fun safeResumeSpecialQuotaWithException(
            completed: AtomicBoolean,
            continuation: CancellableContinuation<WelcomeRewardsData?>,
            ex: Throwable
        ) {
            if (completed.compareAndSet(false, true)) { continuation.resumeWithException(ex) }
        }

        /**
         * Serves as the log tag and is also passed to Glance id resolution and to the file log
         * parameters.
         */
        private const val TAG = "AppWidgetSpecialQuotaFirstLoad"
    }
}
