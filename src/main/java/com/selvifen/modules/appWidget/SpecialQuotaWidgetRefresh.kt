/*
 * Supports a special quota home-screen widget: it deletes cached card PNGs from the cache
 * directory, grants the home launcher read access to a URI, and drives the widget's flags around a
 * refresh. Before a refresh, prepare fills sections from the local store and marks uncached ones
 * as loading; afterwards, finish clears the refreshing flags; after a failure, restore re-fills
 * from cache and clears both error flags. Prepaid widgets never touch the special quota section's
 * flags. A first-load retry reruns the receiver's logged-in refresh until the dashboard section is
 * cached.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import java.io.File

private const val SPECIAL_QUOTA_LOG_COMPONENT = "AppWidgetSpecialQuotaFirstLoad"

/**
 * Removes this widget's special quota card images from the cache directory.
 */
internal fun deleteSpecialQuotaWidgetImagesForWidget(context: Context, appWidgetId: Int) {
    // Deletes the three per-widget card files one at a time, so a failure on one is logged and the
    // rest are still tried.
    val (dataCard, unliLifeCard, unliAllAppCard) = AppWidgetSpecialQuota.getSpecialQuotaImageFileNames(appWidgetId)
    listOf(dataCard, unliLifeCard, unliAllAppCard).forEach { fileName ->
        try {
            val file = File(context.cacheDir, fileName)
            if (file.exists()) file.delete()
        } catch (e: Exception) {
            logWidgetException(context, SPECIAL_QUOTA_LOG_COMPONENT, "deleteSpecialQuotaWidgetImagesForWidget", e)
        }
    }
}

/**
 * Matches by prefix and suffix only, so it removes the cards of every widget, not just one; if
 * listFiles returns null, nothing is deleted.
 */
private fun deleteSpecialQuotaWidgetImages(context: Context) {
    try {
        context.cacheDir.listFiles()
            ?.filter { it.name.startsWith("widget_special_quota_") && it.name.endsWith(".png") }
            ?.forEach { file ->
                try { file.delete() } catch (e: Exception) {
                    logWidgetException(context, SPECIAL_QUOTA_LOG_COMPONENT, "deleteSpecialQuotaWidgetImages", e)
                }
            }
    } catch (e: Exception) {
        logWidgetException(context, SPECIAL_QUOTA_LOG_COMPONENT, "deleteSpecialQuotaWidgetImages", e)
    }
}

internal fun grantUriPermissionForWidget(context: Context, uri: Uri?) {
    if (uri == null) return
    try {
        // Resolves the default home activity to find the launcher package that should receive read
        // access.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val resolveInfo = context.packageManager.resolveActivity(intent, 0)
        val launcherPackage = resolveInfo?.activityInfo?.packageName
        // When no launcher resolves or its package name is blank, no grant is made and nothing is
        // logged.
        if (!launcherPackage.isNullOrBlank()) {
            context.grantUriPermission(
                launcherPackage,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    } catch (e: Exception) {
        logWidgetException(context, SPECIAL_QUOTA_LOG_COMPONENT, "grantUriPermissionForWidget", e)
    }
}

internal fun scheduleSpecialQuotaFirstLoadRetry(
    context: Context,
    appWidgetId: Int,
    isPrepaid: Boolean
) {
    // A single receiver instance is captured by the refresh lambda and reused on every retry.
    val receiver = AppWidgetSpecialQuotaReceiver()
    scheduleWidgetFirstLoadRetry(
        context = context,
        appWidgetId = appWidgetId,
        logTag = SPECIAL_QUOTA_LOG_COMPONENT,
        isDataLoaded = { ctx, widgetId -> getSpecialQuotaCacheState(ctx, widgetId).hasDashboard },
        refresh = { ctx, widgetId, glanceId, showLoading ->
            receiver.refreshSpecialQuotaLoggedInWidget(
                context = ctx,
                appWidgetId = widgetId,
                widget = receiver.glanceAppWidget as AppWidgetSpecialQuota,
                glanceId = glanceId,
                isPrepaid = isPrepaid,
                persistSectionErrors = showLoading
            )
        }
    )
}

/**
 * Hydrates the widget from cache after a failed refresh and clears both error states;
 * redraws the widget when the secondary card is cached.
 */
suspend fun restoreSpecialQuotaWidgetFromCacheAfterFailedRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetSpecialQuota
) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    val cacheState = getSpecialQuotaCacheState(context, appWidgetId)
    // With nothing cached, it returns early and leaves any existing error flags set.
    if (!cacheState.hasAnyCache) return
    hydrateSpecialQuotaWidgetFromCache(context = context, glanceId = glanceId, widget = widget, cacheState = cacheState)
    widget.setDashboardError(context, glanceId, false)
    widget.setSpecialQuotaError(context, glanceId, false)
    // The widget is redrawn explicitly only when the special quota card is cached.
    if (cacheState.hasSecondary) widget.update(context, glanceId)
}

suspend fun hydrateSpecialQuotaWidgetFromCache(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetSpecialQuota,
    cacheState: DualSectionCacheState
) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    if (cacheState.hasDashboard) {
        // A section whose cache flag is set but whose store lookup returns null is skipped without
        // a change.
        AppWidgetLocalStore.getDashboard(context, appWidgetId)?.let {
            widget.updateDashboardData(context, glanceId, it)
        }
    }
    if (cacheState.hasSecondary) {
        AppWidgetLocalStore.getSpecialQuota(context, appWidgetId)?.let {
            widget.updateSpecialQuotaData(context, glanceId, it)
        }
    }
}

suspend fun prepareSpecialQuotaWidgetForRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetSpecialQuota,
    cacheState: DualSectionCacheState,
    hideRefreshIcons: Boolean,
    isPrepaid: Boolean
) {
    if (cacheState.hasAnyCache) {
        hydrateSpecialQuotaWidgetFromCache(
            context = context,
            glanceId = glanceId,
            widget = widget,
            cacheState = cacheState
        )
    }
    if (hideRefreshIcons) {
        widget.setDashboardRefreshing(context, glanceId, true)
        if (!isPrepaid) {
            widget.setSpecialQuotaRefreshing(context, glanceId, true)
        }
    }
    // Loading is shown only for sections with no cache. For example, a postpaid widget with only
    // the dashboard cached keeps dashboard data visible and sets special quota loading to true.
    if (!cacheState.hasDashboard) widget.setDashboardLoading(context, glanceId, true)
    if (!isPrepaid && !cacheState.hasSecondary) {
        widget.setSpecialQuotaLoading(context, glanceId, true)
    }
}

suspend fun finishSpecialQuotaWidgetManualRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetSpecialQuota,
    isPrepaid: Boolean
) {
    // Mirrors prepare's prepaid check; the loading flags are not cleared here.
    widget.setDashboardRefreshing(context, glanceId, false)
    if (!isPrepaid) {
        widget.setSpecialQuotaRefreshing(context, glanceId, false)
    }
}
