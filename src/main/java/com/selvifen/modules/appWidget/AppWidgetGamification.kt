/*
 * Runs a Glance home-screen gamification widget and keeps its state in a preferences store for
 * each GlanceId. provideGlance writes the user type, language, last update date and any cached
 * guest config or icon path into that store, then renders GamificationWidgetContent with a
 * dashboard read from AppWidgetLocalStore. Each suspend setter writes its keys and then calls
 * update, so every call re-renders. The top-level functions run a refresh: prepare loads the cache
 * and raises flags, finish clears the refreshing flags, and restore falls back to the cache after
 * a failure. Banners are stored as a JSON array and read back as four display slots.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selvifen.datamodels.DashboardData
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DateUtils
import com.ixranix.dynamicstrings.AppStrings
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * Gamification widget for the home screen.
 */
class AppWidgetGamification : GlanceAppWidget() {

    /**
     * Keys in the widget's preferences state. The dashboard and feature game sections each have
     * their own loading, refreshing and error flags, so each section can show its own status.
     */
    companion object {
        /**
         * Holds the user type written by provideGlance and by setUserTypeAndLanguageStateOnly.
         */
        private const val WIDGET_USER_TYPE_KEY = "widget_user_type"

        /** Stores widget language used for UI labels and date formatting. */
        private const val WIDGET_LANGUAGE_KEY = "widget_language"

        /** Stores guest / agnostic config so it can be reused when logged in. */
        private const val WIDGET_GUEST_AGNOSTIC_DATA_KEY = "widget_guest_data"

        /** Stores guest / agnostic icon file path so it can be reused when logged in. */
        private const val WIDGET_GUEST_AGNOSTIC_ICON_PATH_KEY = "widget_guest_icon_path"

        /**
         * Boolean set by prepareGamificationWidgetForRefresh while no cached dashboard exists.
         */
        private const val WIDGET_DASHBOARD_LOADING_KEY = "widget_gamification_dashboard_loading"
        /**
         * Boolean that prepareGamificationWidgetForRefresh sets to true when hideRefreshIcons is
         * set, and finishGamificationWidgetManualRefresh sets to false.
         */
        private const val WIDGET_DASHBOARD_REFRESHING_KEY = "widget_gamification_dashboard_refreshing"
        /**
         * Boolean that restoreGamificationWidgetFromCacheAfterFailedRefresh clears once cached
         * data has been shown.
         */
        private const val WIDGET_DASHBOARD_ERROR_KEY = "widget_gamification_dashboard_error"
        /**
         * Gson JSON of a DashboardData, or an empty string when updateDashboardData got null.
         */
        private const val WIDGET_DASHBOARD_DATA_KEY = "widget_gamification_dashboard_data"
        /** Stores last update date of the widget data. */
        private const val WIDGET_LAST_UPDATE_DATE_KEY = "widget_last_update_date"

        /** Number of feature game (game banner) widgets: up to 4 slots. */
        private const val MAX_GAMIFICATION_BANNERS = 4
        /** Stores list of game banner items for up to 4 grid banners. */
        private const val WIDGET_FEATURE_GAME_BANNERS_KEY = "widget_gamification_feature_game_banners"

        /**
         * Name parts for feature game image files.
         */
        private const val FEATURE_GAME_IMAGE_FILE_PREFIX = "widget_gamification_feature_game_"
        private const val FEATURE_GAME_IMAGE_FILE_SUFFIX = ".png"

        /** Flag indicating feature game (game banner) is loading data for refresh action. */
        private const val WIDGET_FEATURE_GAME_LOADING_KEY = "widget_gamification_feature_game_loading"

        /** Flag indicating feature game (game banner) is refreshing data. */
        private const val WIDGET_FEATURE_GAME_REFRESHING_KEY = "widget_gamification_feature_game_refreshing"

        /** Flag indicating API call failed for gamification widget when performing refresh action */
        private const val WIDGET_FEATURE_GAME_ERROR_KEY = "widget_gamification_feature_game_error"
    }

    /**
     * Runs when Glance starts a session for this widget. It writes state first, then reads the
     * dashboard, then renders.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Language from app preference, default "en".
        val language = AppPreference.getInstance(context).getFromStore("language", "en").trim()
            .ifBlank { "en" }

        // The user type picks which cached guest config and icon path are loaded below.
        val userType = AppWidgetHelper.getUserType(context)

        val appWidgetManager = GlanceAppWidgetManager(context)
        // The integer app widget id is the key that AppWidgetLocalStore uses for the last update
        // date and the dashboard.
        val appWidgetId = appWidgetManager.getAppWidgetId(id)
        // With no stored date the key is set to an empty string. It is not left unset.
        val lastUpdateDate = AppWidgetLocalStore.getLastUpdateDate(context, appWidgetId).orEmpty()
        // This first write always happens, so the user type, language and date are in state before
        // content is provided.
        updateAppWidgetState(
            context = context,
            definition = PreferencesGlanceStateDefinition,
            glanceId = id,
            updateState = {
                it.toMutablePreferences().apply {
                    this[stringPreferencesKey(WIDGET_USER_TYPE_KEY)] = userType
                    this[stringPreferencesKey(WIDGET_LANGUAGE_KEY)] = language
                    this[stringPreferencesKey(WIDGET_LAST_UPDATE_DATE_KEY)] = lastUpdateDate
                }
            }
        )

        // Try to load agnostic config (icon JSON + icon path) for current user type once and update state.
        val config = AppWidgetLocalStore.getWidgetConfigForUserType(context, userType)
        // The icon path depends on the language as well as the user type, so a language change can
        // pick a different icon.
        val iconPath = AppWidgetLocalStore.getWidgetIconPathForUserType(context, userType, language)
        // When both lookups return null, the second write is skipped and any config or icon path
        // stored earlier stays in state.
        if (config != null || iconPath != null) {
            updateAppWidgetState(
                context = context,
                definition = PreferencesGlanceStateDefinition,
                glanceId = id,
                updateState = {
                    it.toMutablePreferences().apply {
                        // The config is stored as a Gson JSON string because preferences hold only
                        // primitive values.
                        config?.let { cfg -> this[stringPreferencesKey(WIDGET_GUEST_AGNOSTIC_DATA_KEY)] = Gson().toJson(cfg) }
                        iconPath?.let { path -> this[stringPreferencesKey(WIDGET_GUEST_AGNOSTIC_ICON_PATH_KEY)] = path }
                    }
                }
            )
        }

        // Set up the string provider and locale for the widget
        AppStrings.setLanguage(language)
        // The localized context is passed into the content, so resources resolve in the widget
        // language and not in the system locale.
        val localizedContext = AppWidgetHelper.createContextWithLocale(context, language)

        // Read once here and captured by the content lambda below.
        val dashboardData = AppWidgetLocalStore.getDashboard(context, appWidgetId)

        // The values passed in are fixed for this session. Flags written later reach the UI
        // through the Glance state, not through these arguments.
        provideContent {
            GamificationWidgetContent(userType, language, localizedContext, dashboardData, id).invoke()
        }
    }

    /**
     * Stores widget user type and language in the widget state without re-rendering the widget.
     */
    suspend fun setUserTypeAndLanguageStateOnly(context: Context, glanceId: GlanceId, userType: String, language: String) {
        // Only writes state. It calls no update, so the widget keeps showing its old content until
        // something else re-renders it.
        updateAppWidgetState(
            context = context,
            definition = PreferencesGlanceStateDefinition,
            glanceId = glanceId,
            updateState = {
                it.toMutablePreferences().apply {
                    this[stringPreferencesKey(WIDGET_USER_TYPE_KEY)] = userType
                    this[stringPreferencesKey(WIDGET_LANGUAGE_KEY)] = language
                }
            }
        )
    }

    /**
     * Same as the state-only setter, followed by an update to re-render.
     */
    suspend fun updateWidgetUserTypeAndLanguage(context: Context, glanceId: GlanceId, userType: String, language: String) {
        setUserTypeAndLanguageStateOnly(context, glanceId, userType, language)
        update(context, glanceId)
    }

    /**
     * Each of these flag setters writes a single boolean and then calls update. Setting several
     * flags in a row therefore re-renders once per call.
     */
    suspend fun setDashboardLoading(context: Context, glanceId: GlanceId, loading: Boolean) {
        updateAppWidgetState(
            context = context, PreferencesGlanceStateDefinition, glanceId,
            updateState = {
                it.toMutablePreferences().apply {
                    this[booleanPreferencesKey(WIDGET_DASHBOARD_LOADING_KEY)] = loading
                }
            }
        )
        // Re-render so the loading flag is read by the content.
        update(context, glanceId)
    }

    suspend fun setDashboardRefreshing(context: Context, glanceId: GlanceId, refreshing: Boolean) {
        updateAppWidgetState(
            context = context, PreferencesGlanceStateDefinition, glanceId,
            updateState = {
                it.toMutablePreferences().apply {
                    this[booleanPreferencesKey(WIDGET_DASHBOARD_REFRESHING_KEY)] = refreshing
                }
            }
        )
        // Re-render so the refreshing flag is read by the content.
        update(context, glanceId)
    }

    suspend fun setDashboardError(context: Context, glanceId: GlanceId, isError: Boolean) {
        updateAppWidgetState(
            context = context, PreferencesGlanceStateDefinition, glanceId,
            updateState = {
                it.toMutablePreferences().apply {
                    this[booleanPreferencesKey(WIDGET_DASHBOARD_ERROR_KEY)] = isError
                }
            }
        )
        // Re-render so the error flag is read by the content.
        update(context, glanceId)
    }

    /** Dashboard update. Sets [WIDGET_DASHBOARD_DATA_KEY] with [DashboardData] as JSON and stores the last update date. */
    suspend fun updateDashboardData(context: Context, glanceId: GlanceId, data: DashboardData?) {
        // The current date is taken on every call, including a call that only replays cached data.
        // A null formatted date becomes an empty string.
        val lastUpdateDate = DateUtils().getCurrentDate(DateUtils.DATE_FORMAT_40).orEmpty()
        updateAppWidgetState(
            context = context,
            definition = PreferencesGlanceStateDefinition,
            glanceId = glanceId,
            updateState = {
                it.toMutablePreferences().apply {
                    // Null data is stored as an empty string. The key is never removed, so readers
                    // must treat blank as having no dashboard.
                    this[stringPreferencesKey(WIDGET_DASHBOARD_DATA_KEY)] = data?.let { Gson().toJson(it) }.orEmpty()
                    this[stringPreferencesKey(WIDGET_LAST_UPDATE_DATE_KEY)] = lastUpdateDate
                }
            }
        )
        // Re-render so the new dashboard data and date are shown.
        update(context, glanceId)
    }

    /**
     * Sets feature game loading state.
     */
    suspend fun setFeatureGameLoading(context: Context, glanceId: GlanceId, loading: Boolean) {
        updateAppWidgetState(
            context = context, PreferencesGlanceStateDefinition, glanceId,
            updateState = {
                it.toMutablePreferences().apply {
                    // Stored under the feature game keys, separate from the dashboard flags.
                    this[booleanPreferencesKey(WIDGET_FEATURE_GAME_LOADING_KEY)] = loading
                }
            }
        )
        // Re-render so the feature game loading flag is shown.
        update(context, glanceId)
    }

    /**
     * Sets feature game refreshing state.
     */
    suspend fun setFeatureGameRefreshing(context: Context, glanceId: GlanceId, refreshing: Boolean) {
        updateAppWidgetState(
            context = context, PreferencesGlanceStateDefinition, glanceId,
            updateState = {
                it.toMutablePreferences().apply {
                    // Cleared by finishGamificationWidgetManualRefresh after a manual refresh.
                    this[booleanPreferencesKey(WIDGET_FEATURE_GAME_REFRESHING_KEY)] = refreshing
                }
            }
        )
        // Re-render so the feature game refreshing flag is shown.
        update(context, glanceId)
    }

    /**
     * Sets feature game error state.
     */
    suspend fun setFeatureGameError(context: Context, glanceId: GlanceId, isError: Boolean) {
        updateAppWidgetState(
            context = context, PreferencesGlanceStateDefinition, glanceId,
            updateState = {
                it.toMutablePreferences().apply {
                    // Cleared by restoreGamificationWidgetFromCacheAfterFailedRefresh when a cache
                    // exists.
                    this[booleanPreferencesKey(WIDGET_FEATURE_GAME_ERROR_KEY)] = isError
                }
            }
        )
        // Re-render so the feature game error flag is shown.
        update(context, glanceId)
    }

    /**
     * Stores list of game banner items for the widget. Always builds exactly [MAX_GAMIFICATION_BANNERS]
     * entries (fills with empty [FeatureGameBannerItem] when [banners] has fewer than 4).
     */
    suspend fun updateFeatureGameImages(context: Context, glanceId: GlanceId, banners: List<FeatureGameBannerItem>) {
        // Pads or cuts the list to four slots. With one banner b0 the result is [b0, empty, empty,
        // empty]. Banners past the fourth are dropped.
        val list = (0 until MAX_GAMIFICATION_BANNERS).map { i -> banners.getOrNull(i) ?: FeatureGameBannerItem() }
        updateAppWidgetState(
            context = context,
            definition = PreferencesGlanceStateDefinition,
            glanceId = glanceId,
            updateState = {
                val json = JSONArray()
                list.forEach { item ->
                    json.put(
                        JSONObject().apply {
                            // The org.json put call removes a key when its value is null, so an
                            // empty slot can be written as an object with no keys.
                            put("imagePath", item.imagePath)
                            put("url", item.url)
                            put("title", item.title)
                            put("contentId", item.contentId)
                        }
                    )
                }
                it.toMutablePreferences().apply {
                    // Preferences hold only primitive values, so the list is stored as one JSON
                    // array string of objects with localPath, url, title and contentId.
                    this[stringPreferencesKey(WIDGET_FEATURE_GAME_BANNERS_KEY)] = json.toString()
                }
            }
        )
        // Re-render so the new banner list is shown.
        update(context, glanceId)
    }
}

/**
 * Has the same text as the private WIDGET_FEATURE_GAME_BANNERS_KEY, so this top-level parser reads
 * what updateFeatureGameImages writes. The two strings must stay equal.
 */
const val FEATURE_GAME_BANNERS_STATE_KEY = "widget_gamification_feature_game_banners"

// Always yields four banner slots; missing entries are filled with empty banners.
internal fun parseFeatureGameBannersFromState(
    context: Context,
    prefs: Preferences
): List<FeatureGameBannerDisplay> {
    // A missing or blank value returns four blank display slots at once, without calling Gson.
    val json = prefs[stringPreferencesKey(FEATURE_GAME_BANNERS_STATE_KEY)]?.takeIf { it.isNotBlank() }
        ?: return (0 until 4).map { FeatureGameBannerDisplay(null, "", "", "") }
    // The anonymous TypeToken subclass keeps the List element type, which a plain class literal
    // would lose through erasure.
    val type = object : TypeToken<List<FeatureGameBannerItem>>() {}.type
    val arrayList = try {
        // Gson may return null for JSON text "null". orEmpty turns that into an empty list.
        Gson().fromJson<List<FeatureGameBannerItem>?>(json, type).orEmpty()
    } catch (e: Exception) {
        logWidgetException(
            context,
            "AppWidgetGamificationFirstLoad",
            "parseFeatureGameBannersFromState",
            e
        )
        // Malformed JSON is logged and treated as no banners. The result is still four blank
        // slots.
        emptyList()
    }
    // Stored entries past the fourth are ignored, and missing ones become empty items. For
    // example, two stored items give slots 2 and 3 blank.
    return (0 until 4).map { index ->
        val item = arrayList.getOrNull(index) ?: FeatureGameBannerItem()
        // A blank or missing path gives a null Uri, so that slot has no image.
        val uri = item.imagePath?.takeIf { it.isNotBlank() }?.let { path ->
            val file = File(path)
            // A path whose file was deleted also gives a null Uri and does not throw.
            if (file.exists()) {
                try {
                    // The launcher renders the widget in another process. A content Uri from the
                    // app's FileProvider, with a read grant, lets that process load the image; a
                    // raw file path does not. The authority is the package name plus ".provider".
                    FileProvider.getUriForFile(
                        context,
                        "${context.packageName}.provider",
                        file
                    ).also { uri -> grantUriPermissionForWidget(context, uri) }
                } catch (e: Exception) {
                    // A failure here drops only this slot's image. The other slots and the text
                    // fields still go through.
                    logWidgetException(
                        context,
                        "AppWidgetGamificationFirstLoad",
                        "parseFeatureGameBannersFromState",
                        e
                    )
                    // A null Uri leaves the slot showing its text with no image.
                    null
                }
            } else null
        }
        // Null text fields become empty strings, so the display never holds null title, url or
        // contentId.
        FeatureGameBannerDisplay(
            uri,
            item.title ?: "",
            item.url ?: "",
            item.contentId ?: ""
        )
    }
}

/**
 * A fresh receiver supplies both the refresh routine and the widget instance used by the retry.
 */
internal fun scheduleGamificationFirstLoadRetry(context: Context, appWidgetId: Int) {
    val receiver = AppWidgetGamificationReceiver()
    // The first lambda tells the retry whether a cached dashboard exists. The second runs a
    // logged-in refresh, passing the GlanceId, which may be null, and whether to show the refresh
    // indicator.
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

/**
 * Shows cached data after a refresh fails. With no cache it returns and leaves the error flags as
 * they are.
 */
suspend fun restoreGamificationWidgetFromCacheAfterFailedRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetGamification
) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    val cacheState = getGamificationCacheState(context, appWidgetId)
    // Nothing is changed, so any error flag set by the failed refresh stays visible.
    if (!cacheState.hasAnyCache) return
    // Replays the cached dashboard, if there is one, before the error flags are cleared.
    hydrateGamificationWidgetFromCache(context, glanceId, widget, cacheState)
    // Clears both error flags, each with its own re-render.
    widget.setDashboardError(context, glanceId, false)
    widget.setFeatureGameError(context, glanceId, false)
    // Secondary cached content is not replayed here. It only adds one more re-render below.
    if (!cacheState.hasSecondary) return
    widget.update(context, glanceId)
}

/**
 * Only the dashboard section is replayed. The hasSecondary part of cacheState is not read here.
 */
suspend fun hydrateGamificationWidgetFromCache(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetGamification,
    cacheState: DualSectionCacheState
) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    // If hasDashboard is true but getDashboard returns null, nothing is written.
    if (cacheState.hasDashboard) {
        AppWidgetLocalStore.getDashboard(context, appWidgetId)?.let { dashboard ->
            widget.updateDashboardData(context, glanceId, dashboard)
        }
    }
}

/**
 * Order matters: cached data is written first, then the refreshing flags when hideRefreshIcons is
 * set, then a loading flag for each section that has no cache. Example: with a dashboard cache but
 * no secondary cache, the dashboard is replayed and only the feature game shows loading.
 */
suspend fun prepareGamificationWidgetForRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetGamification,
    cacheState: DualSectionCacheState,
    hideRefreshIcons: Boolean
) {
    // Cached content is shown before any loading flag is set, so a section with a cache does not
    // flash a loading state.
    if (cacheState.hasAnyCache) {
        hydrateGamificationWidgetFromCache(context, glanceId, widget, cacheState)
    }
    if (hideRefreshIcons) {
        widget.setDashboardRefreshing(context, glanceId, true)
        widget.setFeatureGameRefreshing(context, glanceId, true)
    }
    // Loading is raised only for a section with nothing cached to show.
    if (!cacheState.hasDashboard) {
        widget.setDashboardLoading(context, glanceId, true)
    }
    if (!cacheState.hasSecondary) {
        widget.setFeatureGameLoading(context, glanceId, true)
    }
}

/**
 * Clears only the two refreshing flags. Loading and error flags are left for the refresh result to
 * set.
 */
suspend fun finishGamificationWidgetManualRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetGamification
) {
    widget.setDashboardRefreshing(context, glanceId, false)
    widget.setFeatureGameRefreshing(context, glanceId, false)
}
