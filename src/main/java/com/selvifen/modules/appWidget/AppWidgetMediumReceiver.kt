/*
 * Connects the medium Glance widget to the dashboard and hot promo data. Updates start
 * `onUpdateFirstLoad` on a background IO coroutine, and deletions clear per-widget configuration
 * and stores. The two repository callbacks become suspend functions. One `AtomicBoolean` per call
 * makes sure the response handler or the catch path resumes the continuation once. Each section's
 * refresh either renders what `AppWidgetLocalStore` holds or fetches with retry, saves and
 * renders. The loading flag is shown only when that section has no cache, and the error flag only
 * when no cache remains and `persistSectionErrors` is true.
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
import com.selvifen.dataclass.PackageData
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

class AppWidgetMediumReceiver : GlanceAppWidgetReceiver() {

    /**
     * Every render this receiver triggers goes to this `AppWidgetMedium` instance.
     */
    override val glanceAppWidget: GlanceAppWidget = AppWidgetMedium()

    /**
     * `super` runs first so Glance handles the update itself. The extra load then runs in a new
     * scope that nothing cancels, and `onUpdate` returns without waiting for it.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            onUpdateFirstLoad(context, appWidgetIds)
        }
    }

    /**
     * Deep-link ids and profiles are cleared synchronously before the method returns. Only the
     * store cleanup is handed to a background coroutine.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        DeepLinking.removeConfiguredWidgetIds(context, appWidgetIds)

        appWidgetIds.forEach { id ->
            WidgetProfileStore.clear(context, id)
        }

        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            clearMediumWidgetStores(appWidgetIds, context)
        }
    }

    /**
     * Bridges the dashboard repository callback into a suspending call.
     * The continuation is resumed at most once.
     */
    suspend fun fetchDashboardDataSync(
        context: Context,
        widgetNumber: String
    ): DashboardData? = suspendCancellableCoroutine { continuation ->
        val repository = AppWidgetRepository()
        // Shared by the response handler and the catch block below. `compareAndSet` in the
        // companion helpers lets only the first of them resume, so a callback arriving after a
        // synchronous throw is ignored.
        val hasResumed = AtomicBoolean(false)
        try {
            // The widget number passed to the repository comes from
            // `AppWidgetHelper.getWidgetNumber`, resolved from the caller's string.
            repository.getAppWidgetDashboard(
                context,
                200,
                DashboardSyncResponseHandler(context, hasResumed, continuation),
                AppWidgetHelper.getWidgetNumber(context, widgetNumber),
            )
        } catch (e: Exception) {
            logWidgetFirstLoad(
                "AppWidgetMediumFirstLoad",
                "fetchDashboardDataSync",
                "invoke threw",
                e,
                WidgetFileLogParams(
                    context, "AppWidgetMediumFirstLoad",
                    WidgetApiLogTrigger.API_CALLBACK,
                    apiName = "Dashboard API"
                )
            )
            // Reached when starting the request throws synchronously. The suspended caller then
            // fails with that exception, unless the handler already resumed.
            safeResumeDashboardWithException(hasResumed, continuation, e)
        }
    }

    /**
     * Bridges the hot promo repository callback into a suspending call.
     * The continuation is resumed at most once.
     */
    suspend fun fetchHotPromoDataSync(
        context: Context,
        widgetNumber: String
    ): PackageData? = suspendCancellableCoroutine { continuation ->
        val repository = AppWidgetRepository()
        // Plays the same single-resume role for the hot promo call as the dashboard flag above.
        val hasResumed = AtomicBoolean(false)
        try {
            repository.getAppWidgetHotPromo(
                context,
                201,
                HotPromoSyncResponseHandler(context, hasResumed, continuation),
                AppWidgetHelper.getWidgetNumber(context, widgetNumber),
            )
        } catch (e: Exception) {
            logWidgetFirstLoad(
                "AppWidgetMediumFirstLoad",
                "fetchHotPromoDataSync",
                "invoke threw",
                e,
                WidgetFileLogParams(
                    context, "AppWidgetMediumFirstLoad",
                    WidgetApiLogTrigger.API_CALLBACK,
                    apiName = "Hot Promo API"
                )
            )
            safeResumeHotPromoWithException(hasResumed, continuation, e)
        }
    }

    /**
     * Returns whether a dashboard cache exists after the refresh, not whether the network call
     * succeeded. For example, with a cached dashboard and a failed fetch it still returns true.
     */
    suspend fun refreshMediumLoggedInWidget(
        context: Context,
        appWidgetId: Int,
        widget: AppWidgetMedium,
        glanceId: GlanceId? = null,
        persistSectionErrors: Boolean = true
    ) : Boolean {
        val cacheState = getMediumCacheState(context, appWidgetId)
        // An explicit `glanceId` skips resolution. The last argument is true only when neither
        // section has any cache.
        val resolvedGlanceId = glanceId ?: resolveGlanceIdForUpdate(
            context,
            appWidgetId,
            com.selvifen.modules.appWidget.AppWidgetMedium::class.java,
            "AppWidgetMediumFirstLoad",
            !cacheState.hasAnyCache
        )
        // Without a `GlanceId` nothing can be rendered, so the failure is logged and false is
        // returned before any fetch.
        if (resolvedGlanceId == null) {
            logWidgetFirstLoad(
                "AppWidgetMediumFirstLoad",
                "refreshMediumLoggedInWidget",
                "GlanceId unresolved appWidgetId=$appWidgetId",
                context = context,
                trigger = WidgetApiLogTrigger.FIRST_LOAD,
                appWidgetId = appWidgetId
            )
            return false
        }
        // The cache state is read again after resolution, and this one value is passed to both the
        // prepare step and the full refresh.
        val state = getMediumCacheState(context, appWidgetId)
        prepareMediumWidgetForRefresh(context, resolvedGlanceId, widget, state, false)
        refreshMediumWidgetFull(context, resolvedGlanceId, widget, state, persistSectionErrors = persistSectionErrors)
        return getMediumCacheState(context, appWidgetId).hasDashboard
    }

    suspend fun refreshMediumWidgetFull(
        context: Context,
        glanceId: GlanceId,
        widget: AppWidgetMedium,
        cacheState: DualSectionCacheState? = null,
        persistSectionErrors: Boolean = true,
        forceNetworkRefresh: Boolean = false,
    ) {
        // The id is needed only when `cacheState` is null, to read the cache state.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        val state = cacheState ?: getMediumCacheState(context, appWidgetId)
        // `coroutineScope` suspends until every child launched on the passed scope finishes. A
        // failing child cancels the others and the exception is rethrown here.
        coroutineScope {
            refreshMediumWidgetFull(
                this,
                context,
                glanceId,
                widget,
                state,
                persistSectionErrors,
                forceNetworkRefresh,
            )
        }
    }

    suspend fun refreshMediumWidgetDashboard(
        context: Context,
        glanceId: GlanceId,
        widget: AppWidgetMedium,
        cacheState: DualSectionCacheState = DualSectionCacheState.EMPTY,
        persistSectionErrors: Boolean = true,
        forceNetworkRefresh: Boolean = false,
    ) {
        // Example: `forceNetworkRefresh=false` with `hasDashboard=true` skips the loader and the
        // network, reads the cached dashboard, saves it back, leaves the date unchanged and
        // renders it.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        if (!cacheState.hasDashboard) {
            widget.setDashboardLoading(context, glanceId, true)
        }

        val profile = WidgetProfileStore.get(context, appWidgetId)
        // A non-blank msisdn from the per-widget profile wins. Otherwise the stored
        // `widget_msisdn` is used, which defaults to an empty string.
        val msisdn = profile?.msisdn?.takeIf { it.isNotBlank() }
            ?: AppPreference.getInstance(context).getFromStore("widget_msisdn", "")

        val data = when {
            // The network is used when forced or when no dashboard is cached. A failure after
            // retries is logged and becomes null, so the fallbacks below decide what is shown.
            forceNetworkRefresh || !cacheState.hasDashboard -> {
                try {
                    withWidgetApiNetworkRetry(context, "AppWidgetMediumFirstLoad") {
                        fetchDashboardData(context, msisdn)
                    }
                } catch (e: Exception) {
                    logWidgetFirstLoad(
                        "AppWidgetMediumFirstLoad",
                        "refreshMediumWidgetDashboard",
                        "dashboard API failed appWidgetId=$appWidgetId forceNetwork=$forceNetworkRefresh",
                        throwable = e,
                        fileLog = WidgetFileLogParams(
                            context,
                            "AppWidgetMediumFirstLoad",
                            widgetApiLogTriggerForRefresh(forceNetworkRefresh),
                            appWidgetId = appWidgetId,
                            apiName = "Dashboard API"
                        )
                    )
                    null
                }
            }
            else -> AppWidgetLocalStore.getDashboard(context, appWidgetId)
        }
        // Mirrors the earlier loading flag, which is only set without a cache. It is cleared before
        // either outcome so the loader never stays on.
        if (!cacheState.hasDashboard) widget.setDashboardLoading(context, glanceId, false)

        if (data != null) {
            // Any non-null result is saved, even one just read from the cache.
            AppWidgetLocalStore.saveDashboard(context, appWidgetId, data)
            // The last-update date is stamped only on the branch that used the network.
            if (forceNetworkRefresh || !cacheState.hasDashboard) AppWidgetLocalStore.saveLastUpdateDate(
                context,
                appWidgetId,
                DateUtils().getCurrentDate(DateUtils.DATE_FORMAT_40) ?: ""
            )
            widget.updateDashboardData(context, glanceId, data)
            return
        }

        // A forced refresh that failed keeps showing the earlier cached dashboard instead of an
        // error.
        if (forceNetworkRefresh && getMediumCacheState(context, appWidgetId).hasDashboard) {
            AppWidgetLocalStore.getDashboard(context, appWidgetId)?.let {
                widget.updateDashboardData(context, glanceId, it)
            }
            return
        }

        // When errors must not be persisted, a failed fetch leaves the widget as it was.
        if (!persistSectionErrors) return

        // The cache is read again so an error is shown only when no dashboard is stored at all.
        if (!getMediumCacheState(context, appWidgetId).hasDashboard) {
            widget.setDashboardError(context, glanceId, true)
        }
    }

    suspend fun refreshMediumWidgetHotPromo(
        context: Context,
        glanceId: GlanceId,
        widget: AppWidgetMedium,
        cacheState: DualSectionCacheState = DualSectionCacheState.EMPTY,
        persistSectionErrors: Boolean = true,
        forceNetworkRefresh: Boolean = false,
    ) {
        // Fast path: without forcing, a cached hot promo and its saved footer icon path are
        // rendered with no loader and no network call.
        if (!forceNetworkRefresh && cacheState.hasSecondary) {
            val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
            val packageData = AppWidgetLocalStore.getHotPromo(context, appWidgetId)
            val footerIconPath = AppWidgetLocalStore.getFooterIconPath(context, appWidgetId)
            widget.updateHotPromoDataWithFooterIcon(context, glanceId, packageData, footerIconPath)
            return
        }

        if (!cacheState.hasSecondary) {
            widget.setHotPromoLoading(context, glanceId, true)
        }

        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        val profile = WidgetProfileStore.get(context, appWidgetId)
        val msisdn = profile?.msisdn?.takeIf { it.isNotBlank() }
            ?: AppPreference.getInstance(context).getFromStore("widget_msisdn", "")

        try {
            // The fetch may succeed with null data. That null is still saved and rendered, which
            // replaces any earlier hot promo.
            val data = withWidgetApiNetworkRetry(context, "AppWidgetMediumFirstLoad") {
                fetchHotPromoDataSync(context, msisdn)
            }
            // The loader set above (only without a cache) ends with the fetch, here and on failure.
            if (!cacheState.hasSecondary) widget.setHotPromoLoading(context, glanceId, false)
            AppWidgetLocalStore.saveHotPromo(context, appWidgetId, data)
            AppWidgetLocalStore.saveHotPromoPackDetails(
                context,
                appWidgetId,
                data?.commercialPackage?.firstOrNull()
            )

            var footerIconPath: String? = null
            // The footer icon is downloaded only when the first package has a non-blank value
            // matching `Patterns.WEB_URL`. Otherwise the path stays null.
            data?.commercialPackage?.firstOrNull()?.commercialAttribute?.footerIcon
                ?.takeIf { it.isNotBlank() && Patterns.WEB_URL.matcher(it).matches() }
                ?.let { footerUrl ->
                    try {
                        val bitmap = loadBitmapWithGlide(context, footerUrl)
                        if (bitmap != null) {
                            // The file name carries the widget id, so each widget instance keeps
                            // its own icon file. The bitmap is recycled only after it has been
                            // written.
                            footerIconPath = saveBitmap(context, bitmap, "widget_footer_icon_$appWidgetId.png").absolutePath
                            bitmap.recycle()
                        }
                    } catch (e: Exception) {
                        // A failed download or save is only logged. The hot promo is still saved
                        // and rendered, with no icon path.
                        logWidgetException(context, "AppWidgetMediumFirstLoad", "refreshMediumWidgetHotPromo", e)
                    }
                }

            // The path is stored even when null, so an earlier widget's icon path is overwritten.
            AppWidgetLocalStore.saveFooterIconPath(context, appWidgetId, footerIconPath)
            widget.updateHotPromoDataWithFooterIcon(context, glanceId, data, footerIconPath)
            return
        }  catch (e: Exception) {
            // Clears the loader on failure as well, matching the success path above.
            if (!cacheState.hasSecondary) widget.setHotPromoLoading(context, glanceId, false)
            logWidgetFirstLoad(
                "AppWidgetMediumFirstLoad",
                "refreshMediumWidgetHotPromo",
                "hot promo API failed appWidgetId=$appWidgetId forceNetwork=$forceNetworkRefresh",
                throwable = e,
                fileLog = WidgetFileLogParams(
                    context,
                    "AppWidgetMediumFirstLoad",
                    widgetApiLogTriggerForRefresh(forceNetworkRefresh),
                    appWidgetId = appWidgetId,
                    apiName = "Hot Promo API"
                )
            )
        }

        // After a failed forced refresh, the still-cached hot promo and icon are shown again.
        if (forceNetworkRefresh && getMediumCacheState(context, appWidgetId).hasSecondary) {
            widget.updateHotPromoDataWithFooterIcon(
                context,
                glanceId,
                AppWidgetLocalStore.getHotPromo(context, appWidgetId),
                AppWidgetLocalStore.getFooterIconPath(context, appWidgetId)
            )
            return
        }

        if (!persistSectionErrors) return

        // As with the dashboard, the error appears only when no hot promo is cached.
        if (!getMediumCacheState(context, appWidgetId).hasSecondary) {
            widget.setHotPromoError(context, glanceId, true)
        }
    }

    /**
     * Each helper resumes only if its `compareAndSet` flips the shared flag from false to true.
     * Later calls for the same request do nothing, so the continuation is never resumed twice.
     */
    companion object {
        internal fun safeResumeDashboard(
            hasResumed: AtomicBoolean,
            continuation: kotlinx.coroutines.CancellableContinuation<DashboardData?>,
            data: DashboardData?
        ) {
            if (hasResumed.compareAndSet(false, true)) {
                continuation.resume(data)
            }
        }

        internal fun safeResumeDashboardWithException(
            hasResumed: AtomicBoolean,
            continuation: kotlinx.coroutines.CancellableContinuation<DashboardData?>,
            e: Throwable
        ) {
            if (hasResumed.compareAndSet(false, true)) {
                continuation.resumeWithException(e)
            }
        }

        internal fun safeResumeHotPromo(
            hasResumed: AtomicBoolean,
            continuation: kotlinx.coroutines.CancellableContinuation<PackageData?>,
            data: PackageData?
        ) {
            if (hasResumed.compareAndSet(false, true)) {
                continuation.resume(data)
            }
        }

        internal fun safeResumeHotPromoWithException(
            hasResumed: AtomicBoolean,
            continuation: kotlinx.coroutines.CancellableContinuation<PackageData?>,
            e: Throwable
        ) {
            if (hasResumed.compareAndSet(false, true)) {
                continuation.resumeWithException(e)
            }
        }
    }
}
