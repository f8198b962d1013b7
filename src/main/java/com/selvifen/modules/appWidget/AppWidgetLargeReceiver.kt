/*
 * Drives the large Glance widget. The system's update and delete broadcasts start work on a new IO
 * coroutine scope, and the refresh functions fetch or restore each section and push the result
 * into the AppWidgetLarge instance. Each fetch turns a callback-based AppWidgetRepository call
 * into a suspend function with suspendCancellableCoroutine. An AtomicBoolean makes sure the
 * continuation is resumed at most once, whether the result comes from the callback or from a
 * thrown exception. Every section follows the same order: show loading, read the cache or the
 * network, clear loading, then either flag an error or save and display. The banner depends on the
 * dashboard, since its request carries the dashboard's quota and balance.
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
import com.selvifen.dataclass.PackageData
import com.selvifen.dialogs.model.CommonDialogDisplayData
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
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * Receiver of the large (4x4) widget, AppWidgetLarge: its dashboard, hot promo and banner sections
 * load side by side (refreshLargeWidgetFullSections), each from its own API, and each falls back
 * to the last cached copy when its call fails.
 */
class AppWidgetLargeReceiver : GlanceAppWidgetReceiver() {

    /**
     * This is the widget instance Glance renders for this receiver and the one the refresh
     * functions update.
     */
    override val glanceAppWidget: GlanceAppWidget = AppWidgetLarge()

    /**
     * super runs first so Glance handles its own update. The extra work runs in a scope not bound
     * to the receiver, so it is not cancelled when this method returns.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            onUpdateLarge(this, context, appWidgetIds)
        }
    }

    /**
     * The configured ids and profiles are cleared synchronously, before the asynchronous clean-up
     * starts.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        DeepLinking.removeConfiguredWidgetIds(context, appWidgetIds)
        // Once its profile is cleared, largeWidgetMsisdn finds no profile for that id and falls
        // back to the "widget_msisdn" preference.
        appWidgetIds.forEach { WidgetProfileStore.clear(context, it) }
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            AppWidgetLargeReceiverOnDeleted(appWidgetIds, context)(this)
        }
    }

    suspend fun fetchDashboardDataSync(context: Context, widgetNumber: String): DashboardData? =
        suspendCancellableCoroutine { continuation ->
            val resumed = AtomicBoolean(false)
            try {
                // The ids 400 to 403 tell the four widget requests apart. The number passed is
                // resolved through AppWidgetHelper.getWidgetNumber rather than used as given.
                AppWidgetRepository().getAppWidgetDashboard(
                    context, 400, AppWidgetLargeReceiverFetchDashboardDataSyncCallback(context, resumed, continuation),
                    AppWidgetHelper.getWidgetNumber(context, widgetNumber)
                )
            } catch (e: Exception) {
                // A throw while starting the request resumes with that exception, so the caller's
                // try/catch receives it.
                fetchDashboardDataSyncSafeResumeWithException(resumed, continuation, e)
            }
        }

    suspend fun fetchHotPromoDataSync(context: Context, widgetNumber: String): PackageData? =
        suspendCancellableCoroutine { continuation ->
            val resumed = AtomicBoolean(false)
            try {
                AppWidgetRepository().getAppWidgetHotPromo(
                    context, 401, AppWidgetLargeReceiverFetchHotPromoDataSyncCallback(context, resumed, continuation),
                    AppWidgetHelper.getWidgetNumber(context, widgetNumber)
                )
            } catch (e: Exception) {
                fetchHotPromoDataSyncSafeResumeWithException(resumed, continuation, e)
            }
        }

    /** The banner picked for the line's remaining quota and balance. */
    suspend fun fetchBannerObjectSync(
        context: Context,
        remainingQuota: String,
        balance: String,
        widgetNumber: String
    ): WidgetBannerObject? = suspendCancellableCoroutine { continuation ->
        val resumed = AtomicBoolean(false)
        try {
            // The body has the form {"remainingquota": ..., "balance": ...}, with both values sent
            // as strings.
            val body = JSONObject().put("remainingquota", remainingQuota).put("balance", balance).toString()
            AppWidgetRepository().getWidgetBanner(
                context, 402, body, AppWidgetLargeReceiverFetchBannerObjectSyncCallback(context, resumed, continuation),
                AppWidgetHelper.getWidgetNumber(context, widgetNumber)
            )
        } catch (e: Exception) {
            fetchBannerObjectSyncSafeResumeWithException(resumed, continuation, e)
        }
    }

    /** The large widget's texts and links from appconfig.json ("widget_large"). */
    suspend fun fetchWidgetLargeConfigSync(context: Context): CommonDialogDisplayData? =
        suspendCancellableCoroutine { continuation ->
            val resumed = AtomicBoolean(false)
            try {
                AppWidgetRepository().getWidgetLarge(403, AppWidgetLargeReceiverFetchWidgetLargeConfigSyncCallback(context, resumed, continuation))
            } catch (e: Exception) {
                // Unlike the other three fetches, a failure here is logged and resumed as null
                // rather than thrown, so callers never see an exception from the config fetch.
                logWidgetException(context, "AppWidgetLargeFirstLoad", "fetchWidgetLargeConfigSync", e)
                fetchWidgetLargeConfigSyncSafeResume(resumed, context, continuation, null)
            }
        }

    /** All three sections of one widget; the config, when given, is applied first. */
    suspend fun refreshLargeWidgetFull(
        context: Context,
        glanceId: GlanceId,
        widget: AppWidgetLarge,
        isSwipeRefresh: Boolean,
        preComputedState: LargeWidgetCacheState?,
        preComputedConfig: CommonDialogDisplayData? = null,
        showFullScreenLoaderIfWidgetEmpty: Boolean = true,
        isManualRefresh: Boolean = false
    ) {
        // The Glance id is mapped to the platform appWidgetId, which keys the local store and the
        // widget profile.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        // The cache state is computed once and shared with all sections, so they all judge
        // "cached" from the same snapshot.
        val state = preComputedState ?: getLargeWidgetCacheState(context, appWidgetId)
        // When a config is given, it is applied before any section starts loading.
        preComputedConfig?.let { widget.updateWidgetLargeConfig(context, glanceId, it) }
        // coroutineScope suspends until every coroutine launched in it completes, so this function
        // returns only when all sections have finished.
        coroutineScope {
            // Manual and swipe refresh are merged into one flag, and !state.hasAnyCache is passed
            // separately, so a widget with no cached section at all is told apart from one that
            // has some cache.
            refreshLargeWidgetFullSections(
                this@AppWidgetLargeReceiver, appWidgetId, context, isManualRefresh || isSwipeRefresh, glanceId, widget,
                !state.hasAnyCache, state, showFullScreenLoaderIfWidgetEmpty
            )
        }
    }

    /** The dashboard section; gives the dashboard shown (fetched, or the cached one). */
    suspend fun refreshLargeWidgetDashboard(
        context: Context,
        glanceId: GlanceId,
        widget: AppWidgetLarge,
        isInitialLoad: Boolean,
        resolvedCacheState: LargeWidgetCacheState?,
        persistSectionErrors: Boolean,
        forceNetworkRefresh: Boolean
    ): DashboardData? {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        val state = resolvedCacheState ?: getLargeWidgetCacheState(context, appWidgetId)
        // The spinner appears on an initial load or when nothing is cached. Otherwise the cached
        // dashboard stays visible during a forced refresh.
        if (isInitialLoad || !state.hasDashboard) widget.setDashboardLoading(context, glanceId, true)
        // The network is used only when forced or when nothing is cached. For example, forced =
        // false with a cached dashboard reads the local store and makes no request.
        val data = if (forceNetworkRefresh || !state.hasDashboard) {
            try {
                // Any exception, including one passed on by the retry wrapper, is logged and
                // treated as no data.
                withWidgetApiNetworkRetry(context, "AppWidgetLargeFirstLoad") {
                    fetchDashboardDataSync(context, largeWidgetMsisdn(context, appWidgetId))
                }
            } catch (e: Exception) {
                logWidgetLargeFirstLoad("refreshLargeWidgetDashboard", "dashboard API failed appWidgetId=$appWidgetId", e, context)
                null
            }
        } else {
            AppWidgetLocalStore.getDashboard(context, appWidgetId)
        }
        widget.setDashboardLoading(context, glanceId, false)
        if (data == null) {
            if (persistSectionErrors) widget.setDashboardError(context, glanceId, true)
            // On failure the stored dashboard is returned, or null if there is none, so the banner
            // can still use the last known quota and balance. The widget is not redrawn with it
            // here.
            return AppWidgetLocalStore.getDashboard(context, appWidgetId)
        }
        // The dashboard is saved even when it came from the cache, which just writes the same data
        // back.
        AppWidgetLocalStore.saveDashboard(context, appWidgetId, data)
        // The last-update date is stamped only when the data came from the network, so a cache
        // read keeps the earlier date.
        if (forceNetworkRefresh || !state.hasDashboard) AppWidgetLocalStore.saveLastUpdateDate(context, appWidgetId, DateUtils().getCurrentDate(DateUtils.DATE_FORMAT_40) ?: "")
        widget.updateDashboardData(context, glanceId, data)
        return data
    }

    /** The hot promo section: the first pack of the promo list, with its cached footer icon. */
    suspend fun refreshLargeWidgetHotPromo(
        context: Context,
        glanceId: GlanceId,
        widget: AppWidgetLarge,
        isInitialLoad: Boolean,
        resolvedCacheState: LargeWidgetCacheState?,
        persistSectionErrors: Boolean,
        forceNetworkRefresh: Boolean
    ) {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        val state = resolvedCacheState ?: getLargeWidgetCacheState(context, appWidgetId)
        // The loading rule is the same as the dashboard's: the spinner shows only on an initial
        // load or when there is no cached hot promo.
        if (isInitialLoad || !state.hasHotPromo) widget.setHotPromoLoading(context, glanceId, true)
        val data = if (forceNetworkRefresh || !state.hasHotPromo) {
            try {
                withWidgetApiNetworkRetry(context, "AppWidgetLargeFirstLoad") {
                    fetchHotPromoDataSync(context, largeWidgetMsisdn(context, appWidgetId))
                }
            } catch (e: Exception) {
                logWidgetLargeFirstLoad("refreshLargeWidgetHotPromo", "hot promo API failed appWidgetId=$appWidgetId", e, context)
                null
            }
        } else {
            AppWidgetLocalStore.getHotPromo(context, appWidgetId)
        }
        widget.setHotPromoLoading(context, glanceId, false)
        if (data == null) {
            if (persistSectionErrors) widget.setHotPromoError(context, glanceId, true)
            // Unlike the dashboard section, a failure here does not read the cache back and
            // returns nothing.
            return
        }
        AppWidgetLocalStore.saveHotPromo(context, appWidgetId, data)
        // Only the first commercial package is stored as pack details. An empty or missing list
        // stores null.
        AppWidgetLocalStore.saveHotPromoPackDetails(context, appWidgetId, data.commercialPackage?.firstOrNull())
        // The footer icon path is read from the local store; this method does not fetch it.
        widget.updateHotPromoDataWithFooterIcon(context, glanceId, data, AppWidgetLocalStore.getFooterIconPath(context, appWidgetId))
    }

    /** The banner section: the banner for [dashboard]'s quota and balance, kept as a file. */
    suspend fun refreshLargeWidgetBanner(
        context: Context,
        glanceId: GlanceId,
        widget: AppWidgetLarge,
        dashboard: DashboardData?,
        isInitialLoad: Boolean,
        resolvedCacheState: LargeWidgetCacheState,
        persistSectionErrors: Boolean,
        forceNetworkRefresh: Boolean
    ) {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        // When a banner is cached and no refresh is forced, the cached banner is restored with no
        // spinner and no network call.
        if (!forceNetworkRefresh && resolvedCacheState.hasBanner) {
            restoreLargeWidgetBannerFromCache(context, glanceId, widget, appWidgetId)
            return
        }
        if (isInitialLoad || !resolvedCacheState.hasBanner) widget.setBannerLoading(context, glanceId, true)
        // The quota and balance come from the given dashboard, which may be null when both the
        // fetch and the cache came up empty.
        val values = getDashboardBalanceQuotaUsageImpoin(dashboard)
        val banner = try {
            // Unlike the dashboard and hot promo, this call is not wrapped in
            // withWidgetApiNetworkRetry, so the banner request is made once.
            fetchBannerObjectSync(context, values.formattedQuota, values.balance.toString(), largeWidgetMsisdn(context, appWidgetId))
        } catch (e: Exception) {
            logWidgetLargeBanner("refreshLargeWidgetBanner", "banner API failed", appWidgetId, e, context)
            null
        }
        // The banner image is saved to a local file before display; a null banner skips the
        // download.
        val path = banner?.let { downloadLargeWidgetBannerToCache(context, it.imageUrl, appWidgetId) }
        widget.setBannerLoading(context, glanceId, false)
        // A missing banner and a failed download both count as an error, and the earlier banner
        // meta is left as it was.
        if (banner == null || path == null) {
            if (persistSectionErrors) widget.setBannerError(context, glanceId, true)
            return
        }
        // The meta is saved before the widget is updated, keyed by appWidgetId, which is the
        // cached banner a later restore reads back.
        AppWidgetLocalStore.saveBannerMeta(context, appWidgetId, WidgetBannerCacheMeta(path, banner.title, banner.url, banner.bannerId))
        widget.updateBannerImagePath(context, glanceId, path, banner.title, banner.url, banner.bannerId)
    }

    /**
     * Each resume helper lets whichever of the callback or the catch block arrives first resume
     * the continuation; any later call is dropped. They are internal so that callback classes
     * outside this receiver can use them.
     */
    companion object {
        internal fun fetchDashboardDataSyncSafeResume(
            resumed: AtomicBoolean, continuation: CancellableContinuation<DashboardData?>, data: DashboardData?
        ) {
            if (resumed.compareAndSet(false, true)) continuation.resume(data)
        }

        internal fun fetchDashboardDataSyncSafeResumeWithException(
            resumed: AtomicBoolean, continuation: CancellableContinuation<DashboardData?>, e: Throwable
        ) {
            if (resumed.compareAndSet(false, true)) continuation.resumeWithException(e)
        }

        internal fun fetchHotPromoDataSyncSafeResume(
            resumed: AtomicBoolean, continuation: CancellableContinuation<PackageData?>, data: PackageData?
        ) {
            if (resumed.compareAndSet(false, true)) continuation.resume(data)
        }

        internal fun fetchHotPromoDataSyncSafeResumeWithException(
            resumed: AtomicBoolean, continuation: CancellableContinuation<PackageData?>, e: Throwable
        ) {
            if (resumed.compareAndSet(false, true)) continuation.resumeWithException(e)
        }

        internal fun fetchBannerObjectSyncSafeResume(
            resumed: AtomicBoolean, continuation: CancellableContinuation<WidgetBannerObject?>, banner: WidgetBannerObject?
        ) {
            if (resumed.compareAndSet(false, true)) continuation.resume(banner)
        }

        internal fun fetchBannerObjectSyncSafeResumeWithException(
            resumed: AtomicBoolean, continuation: CancellableContinuation<WidgetBannerObject?>, e: Throwable
        ) {
            if (resumed.compareAndSet(false, true)) continuation.resumeWithException(e)
        }

        /** A config that could not be had resumes as null; the widget then keeps its built-in texts. */
        internal fun fetchWidgetLargeConfigSyncSafeResume(
            resumed: AtomicBoolean,
            context: Context,
            continuation: CancellableContinuation<CommonDialogDisplayData?>,
            config: CommonDialogDisplayData?
        ) {
            // Only the winning resume is logged, so a config that arrives late produces no second
            // log line.
            if (resumed.compareAndSet(false, true)) {
                logWidgetLargeFirstLoad("fetchWidgetLargeConfigSync", "resumed hasConfig=${config != null}", context = context)
                continuation.resume(config)
            }
        }
    }
}

/** The number the widget shows: its own profile's, else the signed-in one. */
private fun largeWidgetMsisdn(context: Context, appWidgetId: Int): String =
    WidgetProfileStore.get(context, appWidgetId)?.msisdn?.takeIf { it.isNotBlank() }
        ?: AppPreference.getInstance(context).getFromStore("widget_msisdn", "")
