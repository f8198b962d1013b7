package com.selvifen.modules.appWidget

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File

const val FEATURE_GAME_BANNERS_STATE_KEY = "widget_gamification_feature_game_banners"

// Always yields four banner slots; missing entries are filled with empty banners.
internal fun parseFeatureGameBannersFromState(
    context: Context,
    prefs: Preferences
): List<FeatureGameBannerDisplay> {
    // A missing or blank state returns four empty banners without calling Gson. Extra parsed items
    // beyond four are dropped.
    val json = prefs[stringKey(FEATURE_GAME_BANNERS_STATE_KEY)]?.takeIf { it.isNotBlank() }
        ?: return (0 until 4).map { FeatureGameBannerDisplay(null, "", "", "") }
    val type = object : TypeToken<List<FeatureGameBannerItem>>() {}.type
    val arrayList = try {
        // A JSON literal "null" makes Gson return null, which becomes an empty list. Any parse
        // failure is logged and also gives an empty list, so the result is four empty banners.
        Gson().fromJson<List<FeatureGameBannerItem>?>(json, type).orEmpty()
    } catch (e: Exception) {
        logWidgetException(
            context,
            "AppWidgetGamificationFirstLoad",
            "parseFeatureGameBannersFromState",
            e
        )
        emptyList()
    }
    return (0 until 4).map { index ->
        val item = arrayList.getOrNull(index) ?: FeatureGameBannerItem()
        val uri = item.imagePath?.takeIf { it.isNotBlank() }?.let { path ->
            val file = File(path)
            if (file.exists()) {
                try {
                    // A file outside the paths configured for this FileProvider authority makes
                    // getUriForFile throw. The slot then keeps its title, url and contentId, with
                    // a null image.
                    FileProvider.getUriForFile(
                        context,
                        "${context.packageName}.provider",
                        file
                    ).also { uri -> grantUriPermissionForWidget(context, uri) }
                } catch (e: Exception) {
                    logWidgetException(
                        context,
                        "AppWidgetGamificationFirstLoad",
                        "parseFeatureGameBannersFromState",
                        e
                    )
                    null
                }
            } else null
        }
        FeatureGameBannerDisplay(
            uri,
            item.title ?: "",
            item.url ?: "",
            item.contentId ?: ""
        )
    }
}

// Lets the current home launcher read the banner image behind the given content URI.
private fun grantUriPermissionForWidget(context: Context, uri: Uri?) {
    if (uri == null) return
    try {
        val launcherIntent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
        }
        // Only the default home activity gets read access. If none resolves, nothing is granted,
        // and grant errors are logged without being rethrown.
        val resolved = context.packageManager.resolveActivity(launcherIntent, 0)
        val packageName = resolved?.activityInfo?.packageName
        if (!packageName.isNullOrBlank()) {
            context.grantUriPermission(
                packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
    } catch (e: Exception) {
        logWidgetException(
            context,
            "AppWidgetGamificationFirstLoad",
            "grantUriPermissionForWidget",
            e
        )
    }
}

internal fun scheduleGamificationFirstLoadRetry(context: Context, appWidgetId: Int) {
    val receiver = AppWidgetGamificationReceiver()
    // The first lambda reports whether a dashboard cache exists. The second refreshes through a
    // new receiver instance.
    scheduleWidgetFirstLoadRetry(
        context,
        appWidgetId,
        "AppWidgetGamificationFirstLoad",
        { ctx: Context, id: Int -> getGamificationCacheState(ctx, id).hasDashboard },
        { ctx: Context, id: Int, glanceId: GlanceId?, showRefreshIndicator: Boolean ->
            receiver.refreshGamificationLoggedInWidget(
                ctx,
                id,
                receiver.glanceAppWidget as AppWidgetGamification,
                glanceId,
                showRefreshIndicator
            )
        }
    )
}

suspend fun restoreGamificationWidgetFromCacheAfterFailedRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetGamification
) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    val cacheState = getGamificationCacheState(context, appWidgetId)
    // With no cache at all, the error flags are left untouched.
    if (!cacheState.hasAnyCache) return
    hydrateGamificationWidgetFromCache(context, glanceId, widget, cacheState)
    widget.setDashboardError(context, glanceId, false)
    widget.setFeatureGameError(context, glanceId, false)
    // Error flags are cleared as soon as any cache exists. The explicit update runs only when the
    // secondary section is cached.
    if (!cacheState.hasSecondary) return
    widget.update(context, glanceId)
}

suspend fun hydrateGamificationWidgetFromCache(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetGamification,
    cacheState: DualSectionCacheState
) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    if (cacheState.hasDashboard) {
        AppWidgetLocalStore.getDashboard(context, appWidgetId)?.let { dashboard ->
            widget.updateDashboardData(context, glanceId, dashboard)
        }
    }
}

suspend fun prepareGamificationWidgetForRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetGamification,
    cacheState: DualSectionCacheState,
    hideRefreshIcons: Boolean
) {
    if (cacheState.hasAnyCache) {
        hydrateGamificationWidgetFromCache(context, glanceId, widget, cacheState)
    }
    if (hideRefreshIcons) {
        widget.setDashboardRefreshing(context, glanceId, true)
        widget.setFeatureGameRefreshing(context, glanceId, true)
    }
    // Loading placeholders are set only for sections without a cache, so cached content stays on
    // screen during the refresh.
    if (!cacheState.hasDashboard) {
        widget.setDashboardLoading(context, glanceId, true)
    }
    if (!cacheState.hasSecondary) {
        widget.setFeatureGameLoading(context, glanceId, true)
    }
}

suspend fun finishGamificationWidgetManualRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetGamification
) {
    // Only the refreshing flags are reset here. Loading and error flags keep their values.
    widget.setDashboardRefreshing(context, glanceId, false)
    widget.setFeatureGameRefreshing(context, glanceId, false)
}
