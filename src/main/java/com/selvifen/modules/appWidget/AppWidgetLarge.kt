/*
 * Runs the large home-screen widget by keeping its display state in a per-widget Glance
 * Preferences store and drawing it with AppWidgetLargeGlanceContent. provideGlance sets the
 * language, copies cached dashboard, promo, banner, footer and config values from
 * AppWidgetLocalStore into that state, then passes the cached objects straight to the content. The
 * public setters change flags, JSON data, banner fields and config. Each one writes under a Mutex
 * keyed by appWidgetId and held in the companion object, so writes for one widget happen one at a
 * time and each ends with update(). The error setters do not raise a section's error flag while
 * cached content for that section exists.
 */
package com.selvifen.modules.appWidget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import com.google.gson.Gson
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.currentState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.selvifen.dataclass.PackageData
import com.selvifen.datamodels.DashboardData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DateUtils
import com.ixranix.dynamicstrings.AppStrings
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AppWidgetLarge : GlanceAppWidget() {

    private val widgetScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val updateIntervalMinutes = 30L

    // Serializes state writes per widget id, then triggers a Glance update.
    private suspend fun applyLargeWidgetStateUpdate(
        context: Context,
        glanceId: GlanceId,
        transform: (MutablePreferences) -> Unit
    ) {
        // The mutex is keyed by the integer appWidgetId, so every caller that targets the same
        // home-screen widget waits on the same lock.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        // getOrPut on a ConcurrentMap inserts with putIfAbsent, so two callers racing on a new id
        // still get the same Mutex instance.
        val mutex = glanceStateMutexes.getOrPut(appWidgetId) { Mutex() }
        mutex.withLock {
            // The transform runs on a mutable copy of the current preferences, so keys it does not
            // touch keep their stored values.
            updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
                prefs.toMutablePreferences().apply { transform(this) }
            }
            // The redraw is requested before the lock is released, so a queued write for this
            // widget starts only after this write has been persisted and rendered.
            update(context, glanceId)
        }
    }

    /**
     * Clears the loading and refreshing flags of all three sections plus the dashboard error flag
     * in one locked write; the hot promo and banner error flags keep their values.
     */
    suspend fun clearLargeWidgetSectionLoaders(context: Context, glanceId: GlanceId) {
        applyLargeWidgetStateUpdate(context, glanceId) { prefs ->
            prefs[booleanPreferencesKey(WIDGET_DASHBOARD_LOADING_KEY)] = false
            prefs[booleanPreferencesKey(WIDGET_DASHBOARD_REFRESHING_KEY)] = false
            prefs[booleanPreferencesKey(WIDGET_DASHBOARD_ERROR_KEY)] = false
            prefs[booleanPreferencesKey(WIDGET_HOT_PROMO_LOADING_KEY)] = false
            prefs[booleanPreferencesKey(WIDGET_HOT_PROMO_REFRESHING_KEY)] = false
            prefs[booleanPreferencesKey(WIDGET_BANNER_LOADING_KEY)] = false
        }
    }

    /**
     * Seeds the Glance state from stored preferences and the local cache, then composes the layout
     * from the cached objects read here rather than from the state keys.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // A missing, blank or whitespace-only stored language falls back to "en"; for example "  "
        // trims to "" and becomes "en".
        val language = AppPreference.getInstance(context)
            .getFromStore("language", "en").trim().ifBlank { "en" }
        val userType = AppWidgetHelper.getUserType(context)
        // The language is set before provideContent, so strings looked up while composing use it.
        AppStrings.setLanguage(language)
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        // orEmpty stores "" when no update date was saved, because a preference value cannot be
        // null.
        val updateDate = AppWidgetLocalStore.getLastUpdateDate(context, appWidgetId).orEmpty()
        // The grid size comes from the platform AppWidgetManager for this id and is passed to the
        // content to choose its layout.
        val gridSize = widgetGridSize(AppWidgetManager.getInstance(context), appWidgetId)

        // This write and the ones below do not take the per-widget mutex used by the setters.
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, id) { prefs ->
            prefs.toMutablePreferences().apply {
                this[stringPreferencesKey(WIDGET_USER_TYPE_KEY)] = userType
                this[stringPreferencesKey(WIDGET_LANGUAGE_KEY)] = language
                this[stringPreferencesKey(WIDGET_LAST_UPDATE_DATE_KEY)] = updateDate
            }
        }

        // Load large widget local cache (dashboard, promo, banner, footer path) by widget id
        val dashboardData = AppWidgetLocalStore.getDashboard(context, appWidgetId)
        val promoData = AppWidgetLocalStore.getHotPromo(context, appWidgetId)
        val bannerMeta = AppWidgetLocalStore.getBannerMeta(context, appWidgetId)
        val footerIconPath = AppWidgetLocalStore.getFooterIconPath(context, appWidgetId)

        // Load widget config + icon path for current user type
        val largeConfig = AppWidgetLocalStore.getWidgetConfigForUserType(context, userType)
        val largeIconPath = AppWidgetLocalStore.getWidgetIconPathForUserType(context, userType, language)
        // The write is skipped when both values are null. Within it, a null value leaves the
        // previously stored key as it is rather than removing it.
        if (largeConfig != null || largeIconPath != null) {
            updateAppWidgetState(context, PreferencesGlanceStateDefinition, id) { prefs ->
                prefs.toMutablePreferences().apply {
                    // Config is stored as Gson JSON; updateWidgetLargeConfig writes the same key
                    // in the same form.
                    if (largeConfig != null) this[stringPreferencesKey(WIDGET_LARGE_CONFIG_DATA_KEY)] = Gson().toJson(largeConfig)
                    if (largeIconPath != null) this[stringPreferencesKey(WIDGET_GUEST_AGNOSTIC_ICON_PATH_KEY)] = largeIconPath
                }
            }
        }

        // Cached banner metadata also resets the banner loading and error flags, so a banner
        // restored from cache is not drawn as loading or failed.
        if (bannerMeta != null) updateAppWidgetState(context, PreferencesGlanceStateDefinition, id) { prefs ->
            prefs.toMutablePreferences().apply {
                this[stringPreferencesKey(WIDGET_BANNER_ID_KEY)] = bannerMeta.bannerId
                this[stringPreferencesKey(WIDGET_BANNER_IMAGE_PATH_KEY)] = bannerMeta.imagePath
                this[stringPreferencesKey(WIDGET_BANNER_TITLE_KEY)] = bannerMeta.title
                this[stringPreferencesKey(WIDGET_BANNER_URL_KEY)] = bannerMeta.url
                this[booleanPreferencesKey(WIDGET_BANNER_LOADING_KEY)] = false
                this[booleanPreferencesKey(WIDGET_BANNER_ERROR_KEY)] = false
            }
        }
        // A missing footer path keeps whatever path the state already holds.
        if (footerIconPath != null) updateAppWidgetState(context, PreferencesGlanceStateDefinition, id) { prefs ->
            prefs.toMutablePreferences().apply {
                this[stringPreferencesKey(WIDGET_FOOTER_ICON_PATH_KEY)] = footerIconPath
            }
        }

        // The dashboard, promo, banner and footer values passed here are the ones read from the
        // local store above, not values read back from the Glance state.
        provideContent {
            AppWidgetLargeGlanceContent(
                userType, language, context, dashboardData, promoData, bannerMeta, appWidgetId, footerIconPath, id, gridSize
            ).invoke()
        }
    }

    /** Syncs only the user type and language state of the widget. */
    suspend fun setUserTypeAndLanguageStateOnly(context: Context, glanceId: GlanceId, userType: String, language: String) {
        applyLargeWidgetStateUpdate(context, glanceId) { prefs ->
            prefs[stringPreferencesKey(WIDGET_USER_TYPE_KEY)] = userType
            prefs[stringPreferencesKey(WIDGET_LANGUAGE_KEY)] = language
        }
    }

    /**
     * Thin alias that forwards all arguments unchanged.
     */
    suspend fun updateWidgetUserTypeAndLanguage(context: Context, glanceId: GlanceId, userType: String, language: String) {
        setUserTypeAndLanguageStateOnly(context, glanceId, userType, language)
    }

    /**
     * Takes the lock itself instead of using applyLargeWidgetStateUpdate, because the existing
     * cache state must be read and merged under the same lock as the write.
     */
    suspend fun setLargeWidgetPrepareRefreshState(
        context: Context,
        glanceId: GlanceId,
        cacheState: LargeWidgetCacheState,
        hideRefreshIcons: Boolean,
    ) {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        val mutex = glanceStateMutexes.getOrPut(appWidgetId) { Mutex() }
        mutex.withLock {
            val existing = getLargeWidgetCacheState(context, appWidgetId)
            // The existing cache state is read while the lock is held, and the merged result
            // overwrites all six data and banner keys in one write.
            val merged = mergeLargeWidgetCacheState(context, appWidgetId, cacheState, existing)
            updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { state ->
                state.toMutablePreferences().also { prefs ->
                    prefs[stringPreferencesKey(WIDGET_DASHBOARD_DATA_KEY)] = merged.dashboardDataJson
                    prefs[stringPreferencesKey(WIDGET_HOT_PROMO_DATA_KEY)] = merged.hotPromoDataJson
                    prefs[stringPreferencesKey(WIDGET_BANNER_IMAGE_PATH_KEY)] = merged.bannerImagePath
                    prefs[stringPreferencesKey(WIDGET_BANNER_TITLE_KEY)] = merged.bannerTitle
                    prefs[stringPreferencesKey(WIDGET_BANNER_URL_KEY)] = merged.bannerUrl
                    prefs[stringPreferencesKey(WIDGET_BANNER_ID_KEY)] = merged.bannerId
                    // All three error flags are cleared. Refreshing flags are cleared only when
                    // hideRefreshIcons is true, and the loading flags are never changed here.
                    prefs[booleanPreferencesKey(WIDGET_DASHBOARD_ERROR_KEY)] = false
                    prefs[booleanPreferencesKey(WIDGET_HOT_PROMO_ERROR_KEY)] = false
                    prefs[booleanPreferencesKey(WIDGET_BANNER_ERROR_KEY)] = false
                    if (hideRefreshIcons) {
                        prefs[booleanPreferencesKey(WIDGET_DASHBOARD_REFRESHING_KEY)] = false
                        prefs[booleanPreferencesKey(WIDGET_HOT_PROMO_REFRESHING_KEY)] = false
                    }
                }
            }
            update(context, glanceId)
        }
    }

    suspend fun setDashboardLoading(context: Context, glanceId: GlanceId, loading: Boolean) {
        applyLargeWidgetStateUpdate(context, glanceId) { prefs ->
            prefs[booleanPreferencesKey(WIDGET_DASHBOARD_LOADING_KEY)] = loading
        }
    }

    suspend fun setDashboardRefreshing(context: Context, glanceId: GlanceId, refreshing: Boolean) {
        applyLargeWidgetStateUpdate(context, glanceId) { prefs ->
            prefs[booleanPreferencesKey(WIDGET_DASHBOARD_REFRESHING_KEY)] = refreshing
        }
    }

    /**
     * Only raising the error can be skipped: with cached dashboard data the flag stays as it is so
     * the cached view remains, while isError = false is always written.
     */
    suspend fun setDashboardError(context: Context, glanceId: GlanceId, isError: Boolean) {
        if (isError) {
            val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
            if (largeWidgetDashboardAvailable(context, appWidgetId)) {
                logWidgetLargeFirstLoad("setDashboardError", "skipped — dashboard cache already available appWidgetId=$appWidgetId", context = context)
                return
            }
        }
        applyLargeWidgetStateUpdate(context, glanceId) { prefs ->
            prefs[booleanPreferencesKey(WIDGET_DASHBOARD_ERROR_KEY)] = isError
        }
    }

    suspend fun updateDashboardData(context: Context, glanceId: GlanceId, data: DashboardData?) {
        // The date is computed before the lock is taken and is stored even when data is null.
        val updateDate = DateUtils().getCurrentDate(DateUtils.DATE_FORMAT_40).orEmpty()
        // A null dashboard removes the data key; in both cases the refreshing and error flags are
        // cleared. The loading flag is left for setDashboardLoading.
        applyLargeWidgetStateUpdate(context, glanceId) { prefs ->
            data?.let { prefs[stringPreferencesKey(WIDGET_DASHBOARD_DATA_KEY)] = Gson().toJson(it) }
                ?: run { prefs.remove(stringPreferencesKey(WIDGET_DASHBOARD_DATA_KEY)) }
            prefs[stringPreferencesKey(WIDGET_LAST_UPDATE_DATE_KEY)] = updateDate
            prefs[booleanPreferencesKey(WIDGET_DASHBOARD_REFRESHING_KEY)] = false
            prefs[booleanPreferencesKey(WIDGET_DASHBOARD_ERROR_KEY)] = false
        }
    }

    suspend fun setHotPromoLoading(context: Context, glanceId: GlanceId, loading: Boolean) {
        applyLargeWidgetStateUpdate(context, glanceId) { prefs ->
            prefs[booleanPreferencesKey(WIDGET_HOT_PROMO_LOADING_KEY)] = loading
        }
    }

    suspend fun setHotPromoRefreshing(context: Context, glanceId: GlanceId, refreshing: Boolean) {
        applyLargeWidgetStateUpdate(context, glanceId) { prefs ->
            prefs[booleanPreferencesKey(WIDGET_HOT_PROMO_REFRESHING_KEY)] = refreshing
        }
    }

    /**
     * Same rule as setDashboardError, but availability is judged by hasHotPromo from the cache
     * state.
     */
    suspend fun setHotPromoError(context: Context, glanceId: GlanceId, isError: Boolean) {
        if (isError) {
            val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
            if (getLargeWidgetCacheState(context, appWidgetId).hasHotPromo) {
                logWidgetLargeFirstLoad("setHotPromoError", "skipped — hot promo cache already available appWidgetId=$appWidgetId", context = context)
                return
            }
        }
        applyLargeWidgetStateUpdate(context, glanceId) { prefs ->
            prefs[booleanPreferencesKey(WIDGET_HOT_PROMO_ERROR_KEY)] = isError
        }
    }

    /**
     * Data and footer path are handled independently; for example, non-null data with a null
     * footer path stores the promo JSON and removes the footer key.
     */
    suspend fun updateHotPromoDataWithFooterIcon(context: Context, glanceId: GlanceId, data: PackageData?, footerIconPath: String?) {
        applyLargeWidgetStateUpdate(context, glanceId) { prefs ->
            data?.let { prefs[stringPreferencesKey(WIDGET_HOT_PROMO_DATA_KEY)] = Gson().toJson(it) }
                ?: run { prefs.remove(stringPreferencesKey(WIDGET_HOT_PROMO_DATA_KEY)) }
            footerIconPath?.let { prefs[stringPreferencesKey(WIDGET_FOOTER_ICON_PATH_KEY)] = it }
                ?: run { prefs.remove(stringPreferencesKey(WIDGET_FOOTER_ICON_PATH_KEY)) }
            prefs[booleanPreferencesKey(WIDGET_HOT_PROMO_REFRESHING_KEY)] = false
            prefs[booleanPreferencesKey(WIDGET_HOT_PROMO_ERROR_KEY)] = false
        }
    }

    suspend fun setBannerLoading(context: Context, glanceId: GlanceId, loading: Boolean) {
        applyLargeWidgetStateUpdate(context, glanceId) { prefs ->
            prefs[booleanPreferencesKey(WIDGET_BANNER_LOADING_KEY)] = loading
        }
    }

    /**
     * Same skip rule as the other error setters, judged by whether the banner file is available
     * for this widget.
     */
    suspend fun setBannerError(context: Context, glanceId: GlanceId, isError: Boolean) {
        if (isError) {
            val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
            if (largeWidgetBannerAvailable(context, appWidgetId)) {
                logWidgetLargeBanner("setBannerError", "skipped — banner file already available", appWidgetId)
                return
            }
        }
        applyLargeWidgetStateUpdate(context, glanceId) { prefs ->
            prefs[booleanPreferencesKey(WIDGET_BANNER_ERROR_KEY)] = isError
        }
    }

    /**
     * A null or blank path clears all four banner keys. Otherwise title, url and bannerId are
     * written as given, defaulting to "" when omitted, so values from an earlier banner are
     * overwritten.
     */
    suspend fun updateBannerImagePath(
        context: Context,
        glanceId: GlanceId,
        path: String?,
        title: String = "",
        url: String = "",
        bannerId: String = "",
    ) {
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        // Logs the path and whether its file can be read before the state is written.
        logWidgetLargeBanner("updateBannerImagePath", "writing path=$path readable=${largeWidgetBannerFileReadable(path)}", appWidgetId)
        applyLargeWidgetStateUpdate(context, glanceId) { prefs ->
            if (path.isNullOrBlank()) {
                prefs.remove(stringPreferencesKey(WIDGET_BANNER_IMAGE_PATH_KEY))
                prefs.remove(stringPreferencesKey(WIDGET_BANNER_TITLE_KEY))
                prefs.remove(stringPreferencesKey(WIDGET_BANNER_URL_KEY))
                prefs.remove(stringPreferencesKey(WIDGET_BANNER_ID_KEY))
            } else {
                prefs[stringPreferencesKey(WIDGET_BANNER_IMAGE_PATH_KEY)] = path
                prefs[stringPreferencesKey(WIDGET_BANNER_TITLE_KEY)] = title
                prefs[stringPreferencesKey(WIDGET_BANNER_URL_KEY)] = url
                prefs[stringPreferencesKey(WIDGET_BANNER_ID_KEY)] = bannerId
            }
            // Both banner flags are reset in either branch, so a cleared banner shows neither a
            // loader nor an error.
            prefs[booleanPreferencesKey(WIDGET_BANNER_LOADING_KEY)] = false
            prefs[booleanPreferencesKey(WIDGET_BANNER_ERROR_KEY)] = false
        }
        // After the write, logs whether the path resolves to an image provider, that is, whether
        // the banner can be drawn.
        logWidgetLargeBanner(
            "updateBannerImagePath",
            "glance update triggered displayable=${resolveLargeWidgetBannerImageProvider(context, path, appWidgetId) != null}",
            appWidgetId,
        )
    }

    /**
     * A null config removes the stored JSON instead of keeping the old one.
     */
    suspend fun updateWidgetLargeConfig(context: Context, glanceId: GlanceId, data: CommonDialogDisplayData?) {
        applyLargeWidgetStateUpdate(context, glanceId) { prefs ->
            data?.let { prefs[stringPreferencesKey(WIDGET_LARGE_CONFIG_DATA_KEY)] = Gson().toJson(it) }
                ?: run { prefs.remove(stringPreferencesKey(WIDGET_LARGE_CONFIG_DATA_KEY)) }
        }
    }

    companion object {
        /**
         * Kept in the companion object so every AppWidgetLarge instance shares one lock per
         * appWidgetId.
         */
        private val glanceStateMutexes = ConcurrentHashMap<Int, Mutex>()
        const val FOOTER_ICON_CACHE_FILE = "widget_footer_icon.png"

        /**
         * These strings are the keys in each widget's Preferences state; renaming one means values
         * already saved under the old key are no longer read.
         */
        private const val WIDGET_USER_TYPE_KEY = "widget_user_type"
        private const val WIDGET_LANGUAGE_KEY = "widget_language"
        private const val WIDGET_LAST_UPDATE_DATE_KEY = "widget_last_update_date"
        private const val WIDGET_DASHBOARD_DATA_KEY = "widget_large_dashboard_data"
        private const val WIDGET_DASHBOARD_LOADING_KEY = "widget_large_dashboard_loading"
        private const val WIDGET_DASHBOARD_REFRESHING_KEY = "widget_large_dashboard_refreshing"
        private const val WIDGET_DASHBOARD_ERROR_KEY = "widget_large_dashboard_error"
        private const val WIDGET_HOT_PROMO_DATA_KEY = "widget_large_hot_promo_data"
        private const val WIDGET_HOT_PROMO_LOADING_KEY = "widget_large_hot_promo_loading"
        private const val WIDGET_HOT_PROMO_REFRESHING_KEY = "widget_large_hot_promo_refreshing"
        private const val WIDGET_HOT_PROMO_ERROR_KEY = "widget_large_hot_promo_error"
        private const val WIDGET_BANNER_ID_KEY = "widget_large_banner_id"
        private const val WIDGET_BANNER_IMAGE_PATH_KEY = "widget_large_banner_image_path"
        private const val WIDGET_BANNER_TITLE_KEY = "widget_large_banner_title"
        private const val WIDGET_BANNER_URL_KEY = "widget_large_banner_url"
        private const val WIDGET_BANNER_LOADING_KEY = "widget_large_banner_loading"
        private const val WIDGET_BANNER_ERROR_KEY = "widget_large_banner_error"
        private const val WIDGET_FOOTER_ICON_PATH_KEY = "widget_large_footer_icon_path"
        private const val WIDGET_LARGE_CONFIG_DATA_KEY = "widget_large_config_data"
        private const val WIDGET_GUEST_AGNOSTIC_DATA_KEY = "widget_large_guest_data"
        private const val WIDGET_GUEST_AGNOSTIC_ICON_PATH_KEY = "widget_large_guest_icon_path"
    }
}
