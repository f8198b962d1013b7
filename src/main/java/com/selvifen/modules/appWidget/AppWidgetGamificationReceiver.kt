/*
 * Runs the gamification home-screen widget: system update and delete broadcasts arrive here, and
 * the methods below refresh or clear each widget's stored data. The two fetch methods turn
 * callback-style repository calls into suspend functions, with a shared flag so each continuation
 * resumes once. A full refresh runs the dashboard and feature-game sections side by side, both
 * working from one cache snapshot. Each section picks cached data or a network call from that
 * snapshot, turns its loader on and off, saves results and shows an error only when nothing is
 * cached.
 */
package com.selvifen.modules.appWidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Patterns

import androidx.compose.runtime.internal.StabilityInferred
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver

import com.selvifen.common.DeepLinking
import com.selvifen.dataclass.BannersObject
import com.selvifen.datamodels.DashboardData
import com.selvifen.modules.appWidget.repositories.AppWidgetRepository
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DateUtils

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@StabilityInferred(parameters = 0)
class AppWidgetGamificationReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = AppWidgetGamification()

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // The refresh runs on a new IO scope with a SupervisorJob, so onUpdate returns at once and
        // is not kept waiting on network work; the receiver itself is handed to the shared refresh
        // code.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            context.refreshGamificationWidgets(appWidgetIds, this@AppWidgetGamificationReceiver)
        }
    }

    /**
     * Deep-link configuration and per-widget profiles are removed right away, while the stored
     * widget data is cleared later on a background coroutine.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        DeepLinking.removeConfiguredWidgetIds(context, appWidgetIds)
        appWidgetIds.forEach { appWidgetId -> WidgetProfileStore.clear(context, appWidgetId) }
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            clearGamificationWidgetStorage(context, appWidgetIds)
        }
    }

    /**
     * Suspends until DashboardDataResponseHandler or the catch block below resumes the
     * continuation. Both share safeResume, so only the first of them delivers a result; the result
     * may be null.
     */
    suspend fun fetchDashboardDataSync(context: Context, widgetNumber: String): DashboardData? =
        suspendCancellableCoroutine { cont ->
            // Guards against resuming the continuation more than once
            val safeResume = AtomicBoolean(false)
            try {
                val repo = AppWidgetRepository()
                // The caller's widgetNumber is passed through AppWidgetHelper.getWidgetNumber
                // before it reaches the repository.
                repo.getAppWidgetDashboard(context, 6006, DashboardDataResponseHandler(context, safeResume, cont), AppWidgetHelper.getWidgetNumber(context, widgetNumber))
            } catch (e: Exception) {
                logWidgetFirstLoad(
                    TAG, "fetchDashboardDataSync", "invoke threw", e,
                    WidgetFileLogParams(
                        context, TAG, WidgetApiLogTrigger.API_CALLBACK,
                        apiName = "Dashboard API"
                    )
                )
                // Resuming a continuation twice throws IllegalStateException, so the catch path
                // resumes only if the handler has not already done so.
                if (safeResume.compareAndSet(false, true)) {
                    cont.resumeWithException(e)
                }
            }
        }

    suspend fun fetchFeatureGameDataSync(context: Context, widgetNumber: String): BannersObject? =
        suspendCancellableCoroutine { cont ->
            // Guards against resuming the continuation more than once
            val safeResume = AtomicBoolean(false)
            try {
                val repo = AppWidgetRepository()
                // A fixed JSON body, sent unchanged with every feature-game request.
                val payload = "{\"sourceid\":\"299\"}"
                repo.getFeatureGame(context, 6007, payload, FeatureGameResponseHandler(context, safeResume, cont), AppWidgetHelper.getWidgetNumber(context, widgetNumber))
            } catch (e: Exception) {
                logWidgetFirstLoad(
                    TAG, "fetchFeatureGameDataSync", "invoke threw", e,
                    WidgetFileLogParams(
                        context, TAG, WidgetApiLogTrigger.API_CALLBACK,
                        apiName = "Feature Game API"
                    )
                )
                if (safeResume.compareAndSet(false, true)) cont.resumeWithException(e)
            }
        }

    /**
     * Returns false when no GlanceId is given and none can be resolved. Otherwise it refreshes
     * both sections and reports whether a dashboard is cached afterwards.
     */
    suspend fun refreshGamificationLoggedInWidget(
        context: Context,
        appWidgetId: Int,
        widget: AppWidgetGamification,
        glanceId: GlanceId? = null,
        persistSectionErrors: Boolean = true
    ): Boolean {
        // Computed before any refresh: a widget with no cached section at all is treated as newly
        // created when its GlanceId is resolved.
        val glanceCreated = !getGamificationCacheState(context, appWidgetId).hasAnyCache
        val resolvedGlanceId = glanceId ?: resolveGlanceIdForUpdate(
            context, appWidgetId, AppWidgetGamification::class.java, TAG, glanceCreated
        ) ?: return false
        val cacheState = getGamificationCacheState(context, appWidgetId)
        prepareGamificationWidgetForRefresh(
            context, resolvedGlanceId, widget, cacheState, false
        )
        refreshGamificationWidgetFull(
            context, resolvedGlanceId, widget, cacheState, persistSectionErrors
        )
        // Reads storage after the refresh, so a failed network call still returns true if an older
        // dashboard remains cached.
        return getGamificationCacheState(context, appWidgetId).hasDashboard
    }

    /**
     * coroutineScope waits for both section refreshes before returning. An exception that escapes
     * one child cancels the other and is rethrown to the caller.
     */
    suspend fun refreshGamificationWidgetFull(
        context: Context,
        glanceId: GlanceId,
        widget: AppWidgetGamification,
        cacheState: DualSectionCacheState? = null,
        persistSectionErrors: Boolean = true,
        forceNetworkRefresh: Boolean = false
    ) {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        // Both sections get the same snapshot, so each decides cache versus network from state
        // read once, before either one writes.
        val state = cacheState ?: getGamificationCacheState(context, appWidgetId)
        coroutineScope {
            launch {
                refreshGamificationWidgetDashboard(
                    context,
                    glanceId,
                    widget,
                    state,
                    persistSectionErrors,
                    forceNetworkRefresh
                )
            }
            launch {
                refreshGamificationWidgetFeatureGame(
                    context,
                    glanceId,
                    widget,
                    state,
                    persistSectionErrors,
                    forceNetworkRefresh
                )
            }
        }
    }

    /**
     * Example: with no cached dashboard and forceNetworkRefresh false, the loader is shown and the
     * network is called with retry. On success the data and today's date are saved and drawn; on
     * failure an error is shown if persistSectionErrors is true. With a cached dashboard and no
     * force, the cached copy is drawn again.
     */
    suspend fun refreshGamificationWidgetDashboard(
        context: Context,
        glanceId: GlanceId,
        widget: AppWidgetGamification,
        cacheState: DualSectionCacheState = DualSectionCacheState.EMPTY,
        persistSectionErrors: Boolean = true,
        forceNetworkRefresh: Boolean = false
    ) {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        if (!cacheState.hasDashboard) {
            widget.setDashboardLoading(context, glanceId, true)
        }
        val profile = WidgetProfileStore.get(context, appWidgetId)
        // A non-blank number from the widget's profile wins; otherwise the value stored under
        // "widget_msisdn" is used.
        val msisdn = profile?.msisdn?.takeIf { it.isNotBlank() }
            ?: AppPreference.getInstance(context).getFromStore("widget_msisdn", "")
        val dashboardData = if (forceNetworkRefresh || !cacheState.hasDashboard) {
            try {
                // Only the dashboard call is wrapped in withWidgetApiNetworkRetry; a failure that
                // escapes the retry is logged and becomes null.
                withWidgetApiNetworkRetry(context, TAG) {
                    fetchDashboardDataSync(context, msisdn)
                }
            } catch (e: Exception) {
                logWidgetFirstLoad(
                    TAG, "refreshGamificationWidgetDashboard", "dashboard API failed appWidgetId=$appWidgetId " +
                        "forceNetwork=$forceNetworkRefresh",
                    e,
                    WidgetFileLogParams(
                        context, TAG, widgetApiLogTriggerForRefresh(forceNetworkRefresh),
                        appWidgetId = appWidgetId,
                        apiName = "Dashboard API"
                    )
                )
                null
            }
        } else {
            AppWidgetLocalStore.getDashboard(context, appWidgetId)
        }
        // Mirrors the earlier loading flag, which is only set without a cache. It is cleared before
        // either outcome so the loader never stays on.
        if (!cacheState.hasDashboard) widget.setDashboardLoading(context, glanceId, false)
        if (dashboardData != null) {
            // This runs for cached data too; the saved update date moves to now only after a
            // network call.
            AppWidgetLocalStore.saveDashboard(context, appWidgetId, dashboardData)
            if (forceNetworkRefresh || !cacheState.hasDashboard) AppWidgetLocalStore.saveLastUpdateDate(
                context,
                appWidgetId,
                DateUtils().getCurrentDate(DateUtils.DATE_FORMAT_40).orEmpty()
            )
            widget.updateDashboardData(context, glanceId, dashboardData)
        } else if (forceNetworkRefresh && getGamificationCacheState(context, appWidgetId).hasDashboard) {
            // A forced refresh failed, but a dashboard is still stored, so the stored copy is
            // redrawn instead of showing an error.
            AppWidgetLocalStore.getDashboard(context, appWidgetId)?.let {
                widget.updateDashboardData(context, glanceId, it)
            }
        } else if (persistSectionErrors && !getGamificationCacheState(context, appWidgetId).hasDashboard) {
            // Cache presence is read again from storage here rather than from the snapshot, so the
            // error appears only if no dashboard exists at this point.
            widget.setDashboardError(context, glanceId, true)
        }
    }

    suspend fun refreshGamificationWidgetFeatureGame(
        context: Context,
        glanceId: GlanceId,
        widget: AppWidgetGamification,
        cacheState: DualSectionCacheState = DualSectionCacheState.EMPTY,
        persistSectionErrors: Boolean = true,
        forceNetworkRefresh: Boolean = false
    ) {
        // With banners cached and no forced refresh, the section is left as it is and no request
        // is made.
        if (!forceNetworkRefresh && cacheState.hasSecondary) return
        if (!cacheState.hasSecondary) {
            widget.setFeatureGameLoading(context, glanceId, true)
        }
        // Uses the same profile-then-preference fallback for the number as the dashboard section.
        val profile = WidgetProfileStore.get(context, GlanceAppWidgetManager(context).getAppWidgetId(glanceId))
        val msisdn = profile?.msisdn?.takeIf { it.isNotBlank() }
            ?: AppPreference.getInstance(context).getFromStore("widget_msisdn", "")
        try {
                val featureGameResponse = fetchFeatureGameDataSync(context, msisdn)
                // The loader set above (only without a cache) ends with the fetch, here and on failure.
                if (!cacheState.hasSecondary) widget.setFeatureGameLoading(context, glanceId, false)
                // Only the first data entry is used, and at most four of its banners.
                val items = featureGameResponse?.data?.firstOrNull()?.bannerInfo.orEmpty().take(4)
                // Always builds exactly four slots. Example: if the API returns two banners, slots
                // 3 and 4 get an empty title, URL and id and a null image path.
                val banners = (1..4).map { idx ->
                    val apiData = items.getOrNull(idx - 1)
                    val title = apiData?.title.orEmpty()
                    val deepLink = apiData?.url.orEmpty()
                    // A negative bannerId becomes an empty content id.
                    val bannerId = apiData?.bannerId?.takeIf { it >= 0 }?.toString().orEmpty()
                    // An image is downloaded only for a non-blank src that matches
                    // Patterns.WEB_URL. It is saved under a name built from the widget id and
                    // slot, so widget 17, slot 2 writes widget_gamification_feature_game_17_2.png
                    // and overwrites the file from the previous refresh.
                    val imagePath = apiData?.src?.takeIf { it.isNotBlank() && Patterns.WEB_URL.matcher(it).matches() }?.let { src ->
                        try {
                            loadBitmapWithGlide(context, src)?.let { bitmap ->
                                saveBitmap(context, bitmap, "widget_gamification_feature_game_${GlanceAppWidgetManager(context).getAppWidgetId(glanceId)}_$idx.png").absolutePath
                            }
                        } catch (e: Exception) {
                             // A failed image load or save leaves only that slot without an image;
                             // the other slots are still built.
                             logWidgetException(context, TAG, "refreshGamificationWidgetFeatureGame", e)
                            null
                        }
                    }
                    FeatureGameBannerItem(
                        imagePath = imagePath,
                        title = title,
                        url = deepLink,
                        contentId = bannerId
                    )
                }
                widget.updateFeatureGameImages(context, glanceId, banners)
        } catch (e: Exception) {
            // The loader is cleared here too, because a fetch that throws skips the clear inside
            // the try block.
            if (!cacheState.hasSecondary) widget.setFeatureGameLoading(context, glanceId, false)
            val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
            logWidgetFirstLoad(
                TAG, "refreshGamificationWidgetFeatureGame", "feature game API failed appWidgetId=$appWidgetId " +
                    "forceNetwork=$forceNetworkRefresh",
                e,
                WidgetFileLogParams(
                    context, TAG, widgetApiLogTriggerForRefresh(forceNetworkRefresh),
                    appWidgetId = appWidgetId,
                    apiName = "Feature Game API"
                )
            )
            // A forced refresh with banners still stored only redraws the widget. With no banners
            // stored, an error is set if persistSectionErrors allows it; otherwise nothing visible
            // changes.
            when {
                forceNetworkRefresh && getGamificationCacheState(context, appWidgetId).hasSecondary -> {
                    widget.update(context, glanceId)
                }
                persistSectionErrors && !getGamificationCacheState(context, appWidgetId).hasSecondary -> {
                    widget.setFeatureGameError(context, glanceId, true)
                }
            }
        }
    }

    private companion object {
        /**
         * Used as the log tag, and in file-log parameters for every log call in this receiver.
         */
        private const val TAG = "AppWidgetGamificationFirstLoad"
    }
}
