/*
 * Connects the 4x1 quota Glance widget to system broadcasts and loads its dashboard. Deletion
 * clears deep-link registrations and per-widget profiles at once, then clears widget data on an IO
 * coroutine. Updates hand off to onUpdateQuota4By1 on IO. refreshQuota4By1 draws any cached
 * dashboard first and shows loading or refreshing flags. It fetches from the network only when
 * forced or when nothing is cached, then saves and draws the result; on failure it falls back to
 * the cache or an error state. The GlanceId overload only looks up the int app widget id and
 * delegates.
 */
package com.selvifen.modules.appWidget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.selvifen.common.DeepLinking
import com.selvifen.datamodels.DashboardData
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AppWidgetQuota4By1Receiver : GlanceAppWidgetReceiver() {
    /**
     * The one AppWidgetQuota4By1 instance that every updateWidgetData, setErrorState and update
     * call below draws through.
     */
    override val glanceAppWidget = AppWidgetQuota4By1()

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Deep-link and profile cleanup finish before onDeleted returns; only the data clearing
        // below is launched in a fresh IO scope.
        DeepLinking.removeConfiguredWidgetIds(context, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            WidgetProfileStore.clear(context, appWidgetId)
        }
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            clearQuota4By1Widgets(context, appWidgetIds)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // This receiver instance is passed along to onUpdateQuota4By1.
            onUpdateQuota4By1(context, appWidgetIds, this@AppWidgetQuota4By1Receiver)
        }
    }

    suspend fun refreshQuota4By1(
        context: Context,
        glanceId: GlanceId,
        hideRefreshIcons: Boolean = false,
        cacheState: DashboardOnlyCacheState? = null,
        persistSectionErrors: Boolean = true,
        /** When true, the dashboard is fetched from the network even if a cached one exists. */
        forceNetworkRefresh: Boolean = false,
    ) {
        // The GlanceId is passed on non-null, so the other overload never has to resolve it again.
        val manager = GlanceAppWidgetManager(context)
        val appWidgetId = manager.getAppWidgetId(glanceId)
        refreshQuota4By1(
            context,
            appWidgetId,
            glanceId,
            hideRefreshIcons,
            cacheState,
            persistSectionErrors,
            forceNetworkRefresh,
        )
    }

    /**
     * Loads the dashboard (cached or from the network) into the widget.
     * Returns true when fresh data was applied, otherwise whether a cached dashboard exists.
     */
    suspend fun refreshQuota4By1(
        context: Context,
        appWidgetId: Int,
        glanceId: GlanceId? = null,
        hideRefreshIcons: Boolean = false,
        cacheState: DashboardOnlyCacheState? = null,
        persistSectionErrors: Boolean = true,
        /** When true, the dashboard is fetched from the network even if a cached one exists. */
        forceNetworkRefresh: Boolean = false,
    ): Boolean {
        // Read before anything is drawn: true only when no cache of any kind exists, which marks
        // the GlanceId lookup as a first load.
        val showingSkeletonBeforeRefresh = !getDashboardOnlyCacheState(context, appWidgetId).hasAnyCache
        val id = glanceId ?: resolveGlanceIdForUpdate(
            context = context,
            appWidgetId = appWidgetId,
            widgetClass = AppWidgetQuota4By1::class.java,
            logTag = "AppWidgetQuota4By1FirstLoad",
            isFirstLoad = showingSkeletonBeforeRefresh,
        )
        // Without an id nothing is drawn and no network call is made, so the result is false even
        // if a cache exists.
        if (id == null) {
            logWidgetFirstLoad(
                "AppWidgetQuota4By1FirstLoad",
                "refreshQuota4By1",
                "GlanceId unresolved \u2014 APIs not started appWidgetId=$appWidgetId",
                context = context,
                trigger = WidgetApiLogTrigger.FIRST_LOAD,
                appWidgetId = appWidgetId,
            )
            return false
        }
        return try {
            // A caller may pass a precomputed cache state; this one snapshot decides every branch
            // below until the fallback re-reads the store.
            val state = cacheState ?: getDashboardOnlyCacheState(context, appWidgetId)
            // The cached dashboard is drawn at once, so the widget shows data while any network
            // fetch runs.
            if (state.hasDashboard) {
                val cached = AppWidgetLocalStore.getDashboard(context, appWidgetId)
                if (cached != null) {
                    glanceAppWidget.updateWidgetData(context, id, cached)
                }
            }
            if (hideRefreshIcons) {
                AppWidgetQuota4By1.setRefreshing(context, id, true)
            }
            // With no cached dashboard, the loading flag is set and the widget redrawn before the
            // fetch.
            if (!state.hasDashboard) {
                AppWidgetQuota4By1.setLoading(context, id, true)
                glanceAppWidget.update(context, id)
            }
            // The widget's own non-blank profile msisdn wins; otherwise the shared "widget_msisdn"
            // preference is used, defaulting to empty.
            val msisdn = WidgetProfileStore.get(context, appWidgetId)?.msisdn?.takeIf { it.isNotBlank() }
                ?: AppPreference.getInstance(context).getFromStore("widget_msisdn", "")
            // Example: forceNetworkRefresh=false and hasDashboard=true means no network call, the
            // cache is re-read, redrawn, and true is returned.
            val data: DashboardData? = if (!forceNetworkRefresh && state.hasDashboard) {
                AppWidgetLocalStore.getDashboard(context, appWidgetId)
            } else {
                try {
                    withWidgetApiNetworkRetry(context, "AppWidgetQuota4By1FirstLoad") {
                        fetchQuota4By1Data(context, msisdn)
                    }
                } catch (e: Exception) {
                    logWidgetFirstLoad(
                        "AppWidgetQuota4By1FirstLoad",
                        "refreshQuota4By1",
                        "dashboard API failed appWidgetId=$appWidgetId forceNetwork=$forceNetworkRefresh",
                        e,
                        WidgetFileLogParams(
                            context,
                            "AppWidgetQuota4By1FirstLoad",
                            widgetApiLogTriggerForRefresh(forceNetworkRefresh),
                            appWidgetId,
                            "Dashboard API",
                        ),
                    )
                    null
                }
            }
            // Cleared only when it was set above.
            if (!state.hasDashboard) {
                AppWidgetQuota4By1.setLoading(context, id, false)
            }
            if (data == null) {
                // Re-read from the store rather than taken from state, so the fallback reflects
                // what is cached now.
                val hasDashboard = getDashboardOnlyCacheState(context, appWidgetId).hasDashboard
                // Example: forced with a cache redraws the cache and returns true; not forced with
                // no cache and persistSectionErrors true shows the error state and returns false;
                // with persistSectionErrors false nothing is drawn and false is returned.
                if (forceNetworkRefresh && hasDashboard) {
                    // Network failed on a forced refresh: fall back to the cached dashboard
                    val cached = AppWidgetLocalStore.getDashboard(context, appWidgetId)
                    if (cached != null) {
                        glanceAppWidget.updateWidgetData(context, id, cached)
                    }
                } else if (persistSectionErrors && !hasDashboard) {
                    glanceAppWidget.setErrorState(context, id)
                }
                hasDashboard
            } else {
                // A fetched dashboard is saved before it is drawn; if the current date is null, an
                // empty last-update date is stored.
                if (forceNetworkRefresh || !state.hasDashboard) {
                    // Only network results are saved; data read from the cache is not written
                    // back.
                    AppWidgetLocalStore.saveDashboard(context, appWidgetId, data)
                    AppWidgetLocalStore.saveLastUpdateDate(
                        context,
                        appWidgetId,
                        DateUtils().getCurrentDate(DateUtils.DATE_FORMAT_40) ?: "",
                    )
                }
                glanceAppWidget.updateWidgetData(context, id, data)
                true
            }
        } catch (e: Exception) {
            // Catches anything else thrown in the try, such as store reads or drawing.
            logWidgetFirstLoad(
                "AppWidgetQuota4By1FirstLoad",
                "refreshQuota4By1",
                "refresh threw appWidgetId=$appWidgetId",
                e,
                WidgetFileLogParams(
                    context,
                    "AppWidgetQuota4By1FirstLoad",
                    widgetApiLogTriggerForRefresh(forceNetworkRefresh),
                    appWidgetId,
                    "Dashboard API",
                ),
            )
            val hasDashboard = getDashboardOnlyCacheState(context, appWidgetId).hasDashboard
            // Cleared here even if this call never set it.
            AppWidgetQuota4By1.setLoading(context, id, false)
            if (persistSectionErrors && !hasDashboard) {
                glanceAppWidget.setErrorState(context, id)
            } else {
                // With a cache, or when errors are not persisted, the widget is simply redrawn.
                glanceAppWidget.update(context, id)
            }
            hasDashboard
        } finally {
            // Runs on every exit, including the catch path, but clears the refreshing flag and
            // redraws only when this call set it.
            if (hideRefreshIcons) {
                AppWidgetQuota4By1.setRefreshing(context, id, false)
                glanceAppWidget.update(context, id)
            }
        }
    }
}
