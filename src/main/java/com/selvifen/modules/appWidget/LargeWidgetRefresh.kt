/*
 * Reads each large widget's cached sections (dashboard, hot promo, banner) from
 * AppWidgetLocalStore and drives its Glance state around a refresh. prepareLargeWidgetForRefresh
 * sets loading flags for uncached sections, then refreshLargeWidgetFull fetches. The restore
 * functions put cached sections back after a failed refresh. Both refreshLargeLoggedInWidget and
 * the first-load retry run prepare and then the full refresh with a freshly read cache state, and
 * count the attempt as a success only when a dashboard is stored afterwards. Error flags go only
 * to sections that have nothing cached.
 */
package com.selvifen.modules.appWidget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.google.gson.Gson
import com.selvifen.dialogs.model.CommonDialogDisplayData
import kotlinx.coroutines.Deferred

// The large widget's cache, refresh and first-load steps, as the other widgets have theirs
// (MediumWidgetRefresh.kt, WidgetCacheRefresh.kt).

internal fun logWidgetLargeFirstLoad(
    event: String,
    message: String,
    throwable: Throwable? = null,
    context: Context? = null,
    trigger: WidgetApiLogTrigger? = null,
) = logWidgetFirstLoad("AppWidgetLargeFirstLoad", event, message, throwable, context = context, trigger = trigger)

/**
 * This is the success test for first loads and their retries: a dashboard counts only when the
 * store returns one for this id.
 */
internal suspend fun largeWidgetDashboardAvailable(context: Context, appWidgetId: Int): Boolean =
    AppWidgetLocalStore.getDashboard(context, appWidgetId) != null

/**
 * Stored banner metadata is not enough on its own; the image file at its path must also pass the
 * readability check.
 */
internal suspend fun largeWidgetBannerAvailable(context: Context, appWidgetId: Int): Boolean =
    largeWidgetBannerFileReadable(AppWidgetLocalStore.getBannerMeta(context, appWidgetId)?.imagePath)

/**
 * The three flags are read from the store one after another, so the result can go stale if the
 * store changes before it is used.
 */
suspend fun getLargeWidgetCacheState(context: Context, appWidgetId: Int): LargeWidgetCacheState = LargeWidgetCacheState(
    hasDashboard = largeWidgetDashboardAvailable(context, appWidgetId),
    hasHotPromo = AppWidgetLocalStore.getHotPromo(context, appWidgetId) != null,
    hasBanner = largeWidgetBannerAvailable(context, appWidgetId)
)

/** The cached sections to put back on screen before a refresh, as the widget state stores them. */
internal data class LargeWidgetCachedSections(
    val dashboardDataJson: String,
    val hotPromoDataJson: String,
    val bannerImagePath: String,
    val bannerTitle: String,
    val bannerUrl: String,
    val bannerId: String
)

/** A section cached in either state is put back; the others are emptied. */
internal suspend fun mergeLargeWidgetCacheState(
    context: Context,
    appWidgetId: Int,
    requested: LargeWidgetCacheState,
    existing: LargeWidgetCacheState
): LargeWidgetCachedSections {
    // A section is read when either state flags it. For example, with requested.hasBanner false
    // and existing.hasBanner true, the banner is still loaded. A null from the store becomes an
    // empty string below.
    val dashboard = if (requested.hasDashboard || existing.hasDashboard) AppWidgetLocalStore.getDashboard(context, appWidgetId) else null
    val hotPromo = if (requested.hasHotPromo || existing.hasHotPromo) AppWidgetLocalStore.getHotPromo(context, appWidgetId) else null
    val banner = if (requested.hasBanner || existing.hasBanner) AppWidgetLocalStore.getBannerMeta(context, appWidgetId) else null
    // These arguments are positional and must follow the field order: dashboard JSON, hot promo
    // JSON, then banner path, title, url and id.
    return LargeWidgetCachedSections(
        dashboard?.let { Gson().toJson(it) }.orEmpty(),
        hotPromo?.let { Gson().toJson(it) }.orEmpty(),
        banner?.imagePath.orEmpty(),
        banner?.title.orEmpty(),
        banner?.url.orEmpty(),
        banner?.bannerId.orEmpty()
    )
}

internal suspend fun prepareLargeWidgetForRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetLarge,
    cacheState: LargeWidgetCacheState,
    hideRefreshIcons: Boolean
) {
    widget.setLargeWidgetPrepareRefreshState(context, glanceId, cacheState, hideRefreshIcons)
    // Only the dashboard and hot promo get refreshing flags; the banner has none here.
    if (hideRefreshIcons) {
        widget.setDashboardRefreshing(context, glanceId, true)
        widget.setHotPromoRefreshing(context, glanceId, true)
    }
    // Only uncached sections show loading. Cached sections keep their content on screen while the
    // refresh runs.
    if (!cacheState.hasDashboard) widget.setDashboardLoading(context, glanceId, true)
    if (!cacheState.hasHotPromo) widget.setHotPromoLoading(context, glanceId, true)
    if (!cacheState.hasBanner) widget.setBannerLoading(context, glanceId, true)
}

/**
 * Both flags are cleared whether or not prepare set them, so this call may also follow a refresh
 * that did not hide the icons.
 */
internal suspend fun finishLargeWidgetManualRefresh(context: Context, glanceId: GlanceId, widget: AppWidgetLarge) {
    widget.setDashboardRefreshing(context, glanceId, false)
    widget.setHotPromoRefreshing(context, glanceId, false)
}

internal suspend fun restoreLargeWidgetDashboardFromCache(
    context: Context, glanceId: GlanceId, widget: AppWidgetLarge, appWidgetId: Int
) {
    // When the store has no dashboard, nothing is written and the widget keeps its current state.
    AppWidgetLocalStore.getDashboard(context, appWidgetId)?.let { widget.updateDashboardData(context, glanceId, it) }
}

internal suspend fun restoreLargeWidgetHotPromoFromCache(
    context: Context, glanceId: GlanceId, widget: AppWidgetLarge, appWidgetId: Int
) {
    AppWidgetLocalStore.getHotPromo(context, appWidgetId)?.let {
        // The footer icon path is read next to the hot promo and passed on exactly as the store
        // returns it.
        widget.updateHotPromoDataWithFooterIcon(context, glanceId, it, AppWidgetLocalStore.getFooterIconPath(context, appWidgetId))
    }
}

internal suspend fun restoreLargeWidgetBannerFromCache(
    context: Context, glanceId: GlanceId, widget: AppWidgetLarge, appWidgetId: Int
) {
    // The banner is restored only while its image file is still readable, the same test that
    // largeWidgetBannerAvailable uses.
    AppWidgetLocalStore.getBannerMeta(context, appWidgetId)?.takeIf { largeWidgetBannerFileReadable(it.imagePath) }?.let {
        widget.updateBannerImagePath(context, glanceId, it.imagePath, it.title, it.url, it.bannerId)
    }
}

/**
 * The platform id is looked up from the glance id. The three restores that follow do not depend on
 * one another.
 */
internal suspend fun restoreLargeWidgetCachedSectionsAfterFailedRefresh(context: Context, glanceId: GlanceId, widget: AppWidgetLarge) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    restoreLargeWidgetDashboardFromCache(context, glanceId, widget, appWidgetId)
    restoreLargeWidgetHotPromoFromCache(context, glanceId, widget, appWidgetId)
    restoreLargeWidgetBannerFromCache(context, glanceId, widget, appWidgetId)
}

internal suspend fun applyWidgetLargeConfigFromDeferred(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetLarge,
    config: Deferred<CommonDialogDisplayData?>
) {
    // This waits for the config fetch; a null result leaves the current config in place.
    config.await()?.let { widget.updateWidgetLargeConfig(context, glanceId, it) }
}

/**
 * True when hasAnyCache is false for the cache state read at this moment.
 */
internal suspend fun isFirstLargeWidgetLoad(context: Context, appWidgetId: Int): Boolean =
    !getLargeWidgetCacheState(context, appWidgetId).hasAnyCache

internal fun scheduleLargeWidgetFirstLoadRetry(context: Context, appWidgetId: Int) {
    // One receiver is created here and captured by the refresh lambda, so every retry reuses it.
    val receiver = AppWidgetLargeReceiver()
    scheduleWidgetFirstLoadRetry(
        context,
        appWidgetId,
        "AppWidgetLargeFirstLoad",
        { ctx: Context, id: Int -> largeWidgetDashboardAvailable(ctx, id) },
        { ctx: Context, id: Int, glanceId: GlanceId?, persistErrors: Boolean ->
            val widget = receiver.glanceAppWidget as AppWidgetLarge
            // With no glance id there is no widget to draw into, so the attempt reports failure.
            val id2 = glanceId ?: return@scheduleWidgetFirstLoadRetry false
            // The cache state is read again on each attempt, because an earlier attempt may have
            // stored sections since.
            val state = getLargeWidgetCacheState(ctx, id)
            prepareLargeWidgetForRefresh(ctx, id2, widget, state, false)
            receiver.refreshLargeWidgetFull(ctx, id2, widget, false, state, null, persistErrors)
            // The attempt counts as successful only if a dashboard is stored once the refresh has
            // finished.
            largeWidgetDashboardAvailable(ctx, id)
        },
    )
}

/** A guest's or telco-agnostic user's widget: drawn again from the config just refreshed. */
internal suspend fun AppWidgetLargeReceiver.refreshLargeGuestWidgetUi(context: Context, appWidgetId: Int, userType: String) {
    val manager = GlanceAppWidgetManager(context)
    // When no glance id matches this appWidgetId, nothing is logged and nothing is redrawn.
    manager.getGlanceIds(AppWidgetLarge::class.java).firstOrNull { manager.getAppWidgetId(it) == appWidgetId }?.let {
        logWidgetLargeFirstLoad("refreshLargeGuestWidgetUi", "userType=$userType appWidgetId=$appWidgetId", context = context)
        glanceAppWidget.update(context, it)
    }
}

/** A signed-in line's widget: all sections, then the config; true when a dashboard is on screen. */
internal suspend fun AppWidgetLargeReceiver.refreshLargeLoggedInWidget(
    context: Context,
    appWidgetId: Int,
    glanceAppWidget: AppWidgetLarge,
    config: Deferred<CommonDialogDisplayData?>,
    userType: String,
    knownGlanceId: GlanceId?,
    collectTransactionUpdateToGlance: Boolean,
): Boolean {
    // A known id is used first, then a lookup. If both fail, the function returns false without
    // logging.
    val glanceId = knownGlanceId
        ?: resolveGlanceIdForUpdate(context, appWidgetId, AppWidgetLarge::class.java, "AppWidgetLargeFirstLoad")
        ?: return false
    logWidgetLargeFirstLoad("refreshLargeLoggedInWidget", "userType=$userType appWidgetId=$appWidgetId", context = context)
    val state = getLargeWidgetCacheState(context, appWidgetId)
    prepareLargeWidgetForRefresh(context, glanceId, glanceAppWidget, state, false)
    // The config is applied only after the section refresh, so the config await comes last.
    refreshLargeWidgetFull(context, glanceId, glanceAppWidget, false, state, null, collectTransactionUpdateToGlance)
    applyWidgetLargeConfigFromDeferred(context, glanceId, glanceAppWidget, config)
    // The Boolean result depends on the stored dashboard, not on what refreshLargeWidgetFull did.
    return largeWidgetDashboardAvailable(context, appWidgetId)
}

/** After an unexpected failure: each section without a cached copy shows its error. */
internal suspend fun setLargeWidgetErrorStateIfPossible(
    context: Context,
    appWidgetId: Int,
    glanceAppWidget: AppWidgetLarge,
    isLoggedIn: Boolean,
    source: String,
    message: String,
    throwable: Throwable?,
) {
    logWidgetLargeFirstLoad(source, "$message appWidgetId=$appWidgetId loggedIn=$isLoggedIn", throwable, context)
    val manager = GlanceAppWidgetManager(context)
    // When the widget is no longer placed, the log entry above is this call's only effect.
    val glanceId = manager.getGlanceIds(AppWidgetLarge::class.java).firstOrNull { manager.getAppWidgetId(it) == appWidgetId } ?: return
    val cacheState = getLargeWidgetCacheState(context, appWidgetId)
    // Sections with a cached copy keep showing it and get no error flag.
    if (!cacheState.hasDashboard) glanceAppWidget.setDashboardError(context, glanceId, true)
    if (!cacheState.hasHotPromo) glanceAppWidget.setHotPromoError(context, glanceId, true)
    if (!cacheState.hasBanner) glanceAppWidget.setBannerError(context, glanceId, true)
}

/** The widget's size in launcher cells (columns, rows), from its minimum size in dp. */
internal fun widgetGridSize(appWidgetManager: AppWidgetManager, appWidgetId: Int): Pair<Int, Int> {
    val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
    // Each cell is taken as about 70dp, with 30dp added before dividing. For example, 250dp gives
    // 280/70 = 4, and 110dp gives 2. A value from 1 to 39dp divides to 0 and is raised to 1. Zero
    // or below falls back to 4.
    val cells = { dp: Int -> if (dp <= 0) 4 else ((dp + 30) / 70).coerceAtLeast(1) }
    // Bundle.getInt returns 0 for a missing option, so a missing minimum width or height becomes 4
    // cells.
    return Pair(
        cells(options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)),
        cells(options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT))
    )
}
