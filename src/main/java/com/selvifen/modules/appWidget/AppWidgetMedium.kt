package com.selvifen.modules.appWidget

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import com.google.gson.Gson
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.layout.Column
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.selvifen.dataclass.PackageData
import com.selvifen.datamodels.DashboardData
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DateUtils
import com.ixranix.dynamicstrings.AppStrings

/**
 * Glance medium widget. Rendering reads per-widget data from AppWidgetLocalStore. The suspend
 * methods write Glance preferences state, and all but setUserTypeAndLanguageStateOnly then request
 * a re-render with update().
 */
class AppWidgetMedium : GlanceAppWidget() {

    companion object {
        /**
         * This constant is public, unlike the state keys, and this class never reads it.
         */
        const val FOOTER_ICON_CACHE_FILE = "widget_footer_icon.png"

        // Guest agnostic data keys
        private const val WIDGET_GUEST_AGNOSTIC_DATA_KEY = "widget_guest_data"
        private const val WIDGET_GUEST_AGNOSTIC_ICON_PATH_KEY = "widget_guest_icon_path"

        // Dashboard data keys
        private const val WIDGET_DASHBOARD_DATA_KEY = "widget_medium_dashboard_data"
        private const val WIDGET_DASHBOARD_LOADING_KEY = "widget_medium_dashboard_loading"
        private const val WIDGET_DASHBOARD_REFRESHING_KEY = "widget_medium_dashboard_refreshing"
        private const val WIDGET_DASHBOARD_ERROR_KEY = "widget_medium_dashboard_error"
        private const val WIDGET_USER_TYPE_KEY = "widget_user_type"
        private const val WIDGET_LAST_UPDATE_DATE_KEY = "widget_last_update_date"
        private const val WIDGET_LANGUAGE_KEY = "widget_language"

        // Hot promo data keys
        private const val WIDGET_HOT_PROMO_DATA_KEY = "widget_medium_hot_promo_data"
        private const val WIDGET_HOT_PROMO_LOADING_KEY = "widget_medium_hot_promo_loading"
        private const val WIDGET_HOT_PROMO_REFRESHING_KEY = "widget_medium_hot_promo_refreshing"
        private const val WIDGET_HOT_PROMO_ERROR_KEY = "widget_medium_hot_promo_error"

        // Footer icon path
        private const val WIDGET_FOOTER_ICON_PATH_KEY = "widget_medium_footer_icon_path"

    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {

        val appPreference = AppPreference.getInstance(context)
        // A blank or whitespace-only stored value falls back to "en". For example, "  " trims to
        // "" and becomes "en".
        val rawLanguage = appPreference.getFromStore("language", "en").trim()
        val language = if (rawLanguage.isBlank()) "en" else rawLanguage

        val userType = AppWidgetHelper.getUserType(context)

        // The language is set before provideContent so that strings resolved during composition
        // use it.
        AppStrings.setLanguage(language)
        val localizedContext = AppWidgetHelper.createContextWithLocale(context, language)

        // Get widget ID for resource access
        val widgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)

        // Get last update date from the local store
        val lastUpdateDate = AppWidgetLocalStore.getLastUpdateDate(context, widgetId) ?: ""

        // Persist the current user type, language and last update date into Glance state
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, id) {
            // toMutablePreferences() yields a copy, and apply returns that copy, so the edited
            // copy becomes the stored state.
            it.toMutablePreferences().apply {
                this[stringPreferencesKey(WIDGET_USER_TYPE_KEY)] = userType
                this[stringPreferencesKey(WIDGET_LANGUAGE_KEY)] = language
                this[stringPreferencesKey(WIDGET_LAST_UPDATE_DATE_KEY)] = lastUpdateDate
            }
        }

        // Dashboard, hot promo and footer values are read once from AppWidgetLocalStore, keyed by
        // the platform widget id, and captured by the composition below. The Glance keys written
        // by the update methods are not read in this composition.
        val dashboardData = AppWidgetLocalStore.getDashboard(context, widgetId)
        val hotPromoData =  AppWidgetLocalStore.getHotPromo(context, widgetId)
        val footerIconPath = AppWidgetLocalStore.getFooterIconPath(context, widgetId)

        // Write the widget config and icon path for the user type into Glance state
        val guestAgnosticData = AppWidgetLocalStore.getWidgetConfigForUserType(context, userType)
        val guestAgnosticIconPath = AppWidgetLocalStore.getWidgetIconPathForUserType(context, userType, language)

        // When either value is null its key is left as it is, not removed, so an earlier config or
        // icon path stays in Glance state. If both are null, no state write happens at all.
        if (guestAgnosticData != null || guestAgnosticIconPath != null) {
            updateAppWidgetState(context, PreferencesGlanceStateDefinition, id) { prefs ->
                prefs.toMutablePreferences().apply {
                    // The config is stored as JSON text because Glance preferences here hold only
                    // strings and booleans.
                    guestAgnosticData?.let { this[stringPreferencesKey(WIDGET_GUEST_AGNOSTIC_DATA_KEY)] = Gson().toJson(it) }
                    guestAgnosticIconPath?.let { this[stringPreferencesKey(WIDGET_GUEST_AGNOSTIC_ICON_PATH_KEY)] = it }
                }
            }
        }

        provideContent {
            AppWidgetMediumGlanceContent(userType, language, localizedContext, dashboardData, hotPromoData, footerIconPath, id)
        }
    }

    /**
     * Sets user type and language in Glance state WITHOUT triggering update().
     */
    suspend fun setUserTypeAndLanguageStateOnly(
        context: Context,
        glanceId: GlanceId,
        userType: String,
        language: String,
    ) {
        // update() is not called, so nothing re-renders until a later update. Callers can batch
        // this with other writes and request one render.
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            prefs.toMutablePreferences().apply {
                this[stringPreferencesKey(WIDGET_USER_TYPE_KEY)] = userType
                this[stringPreferencesKey(WIDGET_LANGUAGE_KEY)] = language
            }
        }
    }

    /**
     * Update widget user type and language.
     * This writes the user type and language to Glance state
     * and then triggers a widget update.
     */
    suspend fun updateWidgetUserTypeAndLanguage(
        context: Context,
        glanceId: GlanceId,
        userType: String,
        language: String,
    ) {
        setUserTypeAndLanguageStateOnly(context, glanceId, userType, language)

        // The state is written before update() so the render that update() requests sees the new
        // user type and language.
        update(context, glanceId)
    }

    /**
     * Update dashboard loading state
     */
    suspend fun setDashboardLoading(
        context: Context,
        glanceId: GlanceId,
        loading: Boolean,
    ) {
        // Each flag setter writes a single boolean and then calls update(). Setting loading,
        // refreshing and error in turn therefore triggers three renders.
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            prefs.toMutablePreferences().apply {
                this[booleanPreferencesKey(WIDGET_DASHBOARD_LOADING_KEY)] = loading
            }
        }
        update(context, glanceId)
    }

    /**
     * Update dashboard refreshing state
     */
    suspend fun setDashboardRefreshing(
        context: Context,
        glanceId: GlanceId,
        refreshing: Boolean,
    ) {
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            prefs.toMutablePreferences().apply {
                this[booleanPreferencesKey(WIDGET_DASHBOARD_REFRESHING_KEY)] = refreshing
            }
        }
        update(context, glanceId)
    }

    /**
     * Update dashboard error state
     */
    suspend fun setDashboardError(
        context: Context,
        glanceId: GlanceId,
        isError: Boolean,
    ) {
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            prefs.toMutablePreferences().apply {
                this[booleanPreferencesKey(WIDGET_DASHBOARD_ERROR_KEY)] = isError
            }
        }
        update(context, glanceId)
    }

    /**
     * Update dashboard data and the last update date in Glance state.
     *
     * @param context Application context
     * @param glanceId The Glance widget ID
     * @param data DashboardData from the caller, or null to clear
     */
    suspend fun updateDashboardData(
        context: Context,
        glanceId: GlanceId,
        data: DashboardData?,
    ) {
        // The date is taken before the state write. A null result from getCurrentDate is stored as
        // an empty string.
        val currentDateNew = DateUtils().getCurrentDate(DateUtils.DATE_FORMAT_40) ?: ""

        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            prefs.toMutablePreferences().apply {
                if (data != null) {
                    this[stringPreferencesKey(WIDGET_DASHBOARD_DATA_KEY)] = Gson().toJson(data)
                } else {
                    remove(stringPreferencesKey(WIDGET_DASHBOARD_DATA_KEY))
                }
                // The date is stamped on clears as well, so a null data argument still moves the
                // last update date forward.
                this[stringPreferencesKey(WIDGET_LAST_UPDATE_DATE_KEY)] = currentDateNew
            }
        }
        update(context, glanceId)
    }

    /**
     * Update hot promo loading state
     */
    suspend fun setHotPromoLoading(
        context: Context,
        glanceId: GlanceId,
        loading: Boolean,
    ) {
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            prefs.toMutablePreferences().apply {
                this[booleanPreferencesKey(WIDGET_HOT_PROMO_LOADING_KEY)] = loading
            }
        }
        update(context, glanceId)
    }

    /**
     * Update hot promo refreshing state
     */
    suspend fun setHotPromoRefreshing(
        context: Context,
        glanceId: GlanceId,
        refreshing: Boolean,
    ) {
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            prefs.toMutablePreferences().apply {
                this[booleanPreferencesKey(WIDGET_HOT_PROMO_REFRESHING_KEY)] = refreshing
            }
        }
        update(context, glanceId)
    }

    /**
     * Update hot promo error state
     */
    suspend fun setHotPromoError(
        context: Context,
        glanceId: GlanceId,
        isError: Boolean,
    ) {
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            prefs.toMutablePreferences().apply {
                this[booleanPreferencesKey(WIDGET_HOT_PROMO_ERROR_KEY)] = isError
            }
        }
        update(context, glanceId)
    }

    /**
     * Update hot promo data in Glance state.
     *
     * @param context Application context
     * @param glanceId The Glance widget ID
     * @param data PackageData from the caller, or null to clear
     */
    suspend fun updateHotPromoData(
        context: Context,
        glanceId: GlanceId,
        data: PackageData?,
    ) {
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            prefs.toMutablePreferences().apply {
                if (data != null) {
                    this[stringPreferencesKey(WIDGET_HOT_PROMO_DATA_KEY)] = Gson().toJson(data)
                } else {
                    // A null argument removes the key rather than storing an empty value, so
                    // readers see it as absent.
                    remove(stringPreferencesKey(WIDGET_HOT_PROMO_DATA_KEY))
                }
            }
        }
        update(context, glanceId)
    }

    /**
     * Update the footer image path.
     *
     * @param context Application context
     * @param glanceId The Glance widget ID
     * @param path Local file path for the image, or null to remove
     */
    suspend fun updateFooterIconPath(
        context: Context,
        glanceId: GlanceId,
        path: String?,
    ) {
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            prefs.toMutablePreferences().apply {
                if (path != null) {
                    this[stringPreferencesKey(WIDGET_FOOTER_ICON_PATH_KEY)] = path
                } else {
                    // A null path removes the key, so the stored footer path is cleared rather
                    // than set to empty.
                    remove(stringPreferencesKey(WIDGET_FOOTER_ICON_PATH_KEY))
                }
            }
        }
        update(context, glanceId)
    }

    /**
     * Update hot promo data AND footer icon path together in a single Glance state update + single update call.
     *
     * @param context Application context
     * @param glanceId The Glance widget ID
     * @param data The PackageData, or null to clear
     * @param footerIconPath Local file path for the footer image, or null
     */
    suspend fun updateHotPromoDataWithFooterIcon(
        context: Context,
        glanceId: GlanceId,
        data: PackageData?,
        footerIconPath: String?,
    ) {
        // Both keys change in one state write followed by one update(). Calling updateHotPromoData
        // and updateFooterIconPath separately would write twice and render twice.
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            prefs.toMutablePreferences().apply {
                // Write hot promo data
                if (data != null) {
                    this[stringPreferencesKey(WIDGET_HOT_PROMO_DATA_KEY)] = Gson().toJson(data)
                } else {
                    remove(stringPreferencesKey(WIDGET_HOT_PROMO_DATA_KEY))
                }
                // Write footer icon path — both in the same state mutation batch
                if (footerIconPath != null) {
                    this[stringPreferencesKey(WIDGET_FOOTER_ICON_PATH_KEY)] = footerIconPath
                } else {
                    remove(stringPreferencesKey(WIDGET_FOOTER_ICON_PATH_KEY))
                }
            }
        }
        // Single update() call after both values are written
        update(context, glanceId)
    }

}
