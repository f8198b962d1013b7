package com.selvifen.modules.appWidget

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager

private fun scheduleImpoinFirstLoadRetry(context: Context, appWidgetId: Int) {
    // One receiver is captured by the refresh lambda. The cast fails at refresh time if its
    // glanceAppWidget is not an AppWidgetImpoin.
    val receiver = AppWidgetImpoinReceiver()
    // The cache predicate checks the dashboard section only; cached LMS point data alone does not
    // satisfy it.
    scheduleWidgetFirstLoadRetry(
        context,
        appWidgetId,
        "AppWidgetImpoinFirstLoad",
        { ctx, id -> getImpoinCacheState(ctx, id).hasDashboard },
        { ctx, id, glanceId, fromManualRefresh ->
            receiver.refreshImpoinLoggedInWidget(
                ctx,
                id,
                receiver.glanceAppWidget as AppWidgetImpoin,
                glanceId,
                fromManualRefresh
            )
        }
    )
}

suspend fun restoreImpoinWidgetFromCacheAfterFailedRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetImpoin
) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    val state = getImpoinCacheState(context, appWidgetId)
    // With nothing cached, the existing error flags stay as they are.
    if (!state.hasAnyCache) return

    hydrateImpoinWidgetFromCache(context, glanceId, widget, state)
    widget.setDashboardError(context, glanceId, false)
    widget.setLmsPointError(context, glanceId, false)
}

suspend fun hydrateImpoinWidgetFromCache(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetImpoin,
    cacheState: DualSectionCacheState
) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    if (cacheState.hasDashboard) {
        // A null read despite the flag leaves that section unchanged.
        AppWidgetLocalStore.getDashboard(context, appWidgetId)?.let { dashboard ->
            widget.updateDashboardData(context, glanceId, dashboard)
        }
    }
    if (cacheState.hasSecondary) {
        AppWidgetLocalStore.getLmsPointStatus(context, appWidgetId)?.let { data ->
            widget.updateLmsPointData(context, glanceId, data)
        }
    }
}

suspend fun prepareImpoinWidgetForRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetImpoin,
    cacheState: DualSectionCacheState,
    hideRefreshIcons: Boolean
) {
    // Cached sections are shown first, so only uncached sections fall back to the loading state
    // below.
    if (cacheState.hasAnyCache) {
        hydrateImpoinWidgetFromCache(context, glanceId, widget, cacheState)
    }
    if (hideRefreshIcons) {
        widget.setDashboardRefreshing(context, glanceId, true)
        widget.setLmsPointRefreshing(context, glanceId, true)
    }
    if (!cacheState.hasDashboard) {
        widget.setDashboardLoading(context, glanceId, true)
    }
    if (!cacheState.hasSecondary) {
        widget.setLmsPointLoading(context, glanceId, true)
    }
}

suspend fun finishImpoinWidgetManualRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetImpoin
) {
    widget.setDashboardRefreshing(context, glanceId, false)
    widget.setLmsPointRefreshing(context, glanceId, false)
}

private fun grantUriPermissionForWidget(context: Context, uri: Uri?) {
    if (uri == null) {
        return
    }
    try {
        // The read grant goes to the package of the default home activity, the launcher that hosts
        // the widget. A missing or blank package skips the grant, and failures are only logged.
        val homeIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val resolveInfo = context.packageManager.resolveActivity(homeIntent, 0)
        val packageName = resolveInfo?.activityInfo?.packageName
        if (!packageName.isNullOrBlank()) {
            context.grantUriPermission(
                packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    } catch (error: Exception) {
        logWidgetException(
            context,
            "AppWidgetImpoinFirstLoad",
            "grantUriPermissionForWidget",
            error
        )
    }
}
