/*
 * Builds and refreshes a Glance home-screen widget that shows special quota data. provideGlance
 * reads the language, user type, platform widget id and last update date, and writes them into the
 * widget's Preferences state. It then merges any cached config or icon path for that user type,
 * sets the string language and builds a localized context. Finally it loads cached dashboard and
 * special quota data for this widget id and renders them. The other suspend methods each change
 * one part of that state and then call update, which runs provideGlance again.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.WelcomeRewardsData
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DateUtils
import com.ixranix.dynamicstrings.AppStrings

/**
 * Widget state lives in PreferencesGlanceStateDefinition. Each setter changes state first and
 * calls update second, so the redraw reads the new values.
 */
class AppWidgetSpecialQuota : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // A blank or whitespace-only stored value falls back to English, so "  " trims to "" and
        // becomes "en".
        val language = AppPreference.getInstance(context).getFromStore("language", "en").trim().ifBlank { "en" }
        val userType = AppWidgetHelper.getUserType(context)
        // The platform int id, not the GlanceId, keys the per-widget entries in
        // AppWidgetLocalStore.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        // When no date is stored yet, an empty string goes into state.
        val lastUpdateDate = AppWidgetLocalStore.getLastUpdateDate(context, appWidgetId) ?: ""
        // User info is written before the guest data below, so both state updates apply in that
        // order.
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, id) {
            it.withWidgetUserInfo(userType, language, lastUpdateDate)
        }
        val localConfig = AppWidgetLocalStore.getWidgetConfigForUserType(context, userType)
        val localIconPath = AppWidgetLocalStore.getWidgetIconPathForUserType(context, userType, language)
        // When neither a config nor an icon path is cached for this user type, the second state
        // write is skipped entirely.
        if (localConfig != null || localIconPath != null) {
            updateAppWidgetState(context, PreferencesGlanceStateDefinition, id) { prefs ->
                prefs.withWidgetGuestData(localConfig, localIconPath)
            }
        }
        // The global string language is set here, before composition starts, so strings looked up
        // while composing the content use the widget's language.
        AppStrings.setLanguage(language)
        val localizedContext = AppWidgetHelper.createContextWithLocale(context, language)
        // These values are read once per provideGlance and passed into the composable as plain
        // arguments. Later changes to the local store only show up after update runs provideGlance
        // again.
        val dashboardData = AppWidgetLocalStore.getDashboard(context, appWidgetId)
        val specialQuotaData = AppWidgetLocalStore.getSpecialQuota(context, appWidgetId)
        // Unlike the two reads above, the day count takes no widget id, so every widget gets the
        // same value.
        val daysCount = AppWidgetLocalStore.getSpecialQuotaDaysCount(context)
        provideContent {
            AppWidgetSpecialQuotaContent(
                userType, language, localizedContext,
                dashboardData, specialQuotaData, id, daysCount
            )
        }
    }

    /**
     * Writes state without triggering a redraw. A caller must call update afterwards, or use
     * updateWidgetUserTypeAndLanguage instead.
     */
    suspend fun setUserTypeAndLanguageStateOnly(
        context: Context, glanceId: GlanceId, userType: String, language: String,
    ) {
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            prefs.setUserTypeAndLanguageUpdate(userType, language)
        }
    }

    /**
     * State is written before update so the redraw sees the new user type and language.
     */
    suspend fun updateWidgetUserTypeAndLanguage(
        context: Context, glanceId: GlanceId, userType: String, language: String,
    ) {
        setUserTypeAndLanguageStateOnly(context, glanceId, userType, language)
        update(context, glanceId)
    }

    suspend fun setDashboardLoading(context: Context, glanceId: GlanceId, loading: Boolean) {
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            prefs.dashboardLoadingUpdate(loading)
        }
        update(context, glanceId)
    }

    suspend fun setDashboardRefreshing(context: Context, glanceId: GlanceId, refreshing: Boolean) {
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            prefs.dashboardRefreshingUpdate(refreshing)
        }
        update(context, glanceId)
    }

    suspend fun setDashboardError(context: Context, glanceId: GlanceId, isError: Boolean) {
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            prefs.dashboardErrorUpdate(isError)
        }
        update(context, glanceId)
    }

    suspend fun updateDashboardData(context: Context, glanceId: GlanceId, data: DashboardData?) {
        // A null date from getCurrentDate is stored as an empty string next to the data.
        val currentDate = DateUtils().getCurrentDate(DateUtils.DATE_FORMAT_40) ?: ""
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            prefs.dashboardDataUpdate(data, currentDate)
        }
        update(context, glanceId)
    }

    suspend fun setSpecialQuotaLoading(context: Context, glanceId: GlanceId, loading: Boolean) {
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            setSpecialQuotaLoadingPreferences(prefs, loading)
        }
        update(context, glanceId)
    }

    suspend fun setSpecialQuotaRefreshing(context: Context, glanceId: GlanceId, refreshing: Boolean) {
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            setSpecialQuotaRefreshingPreferences(prefs, refreshing)
        }
        update(context, glanceId)
    }

    suspend fun setSpecialQuotaError(context: Context, glanceId: GlanceId, isError: Boolean) {
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            setSpecialQuotaErrorPreferences(prefs, isError)
        }
        update(context, glanceId)
    }

    /**
     * Null data leaves the preferences unchanged, but update still runs, so the widget redraws
     * with its current state.
     */
    suspend fun updateSpecialQuotaData(context: Context, glanceId: GlanceId, data: WelcomeRewardsData?) {
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            if (data != null) updateSpecialQuotaDataPreferences(prefs, data) else prefs
        }
        update(context, glanceId)
    }

    /**
     * The current-month path defaults to null, so callers with only the top and landing images can
     * omit it.
     */
    suspend fun updateSpecialQuotaImagePaths(
        context: Context, glanceId: GlanceId,
        topImagePath: String?, totalQuotaImageLandingPath: String?,
        currentMonthQuotaImagePath: String? = null,
    ) {
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { prefs ->
            updateSpecialQuotaImagePathsPreferences(
                prefs,
                topImagePath, totalQuotaImageLandingPath, currentMonthQuotaImagePath
            )
        }
        update(context, glanceId)
    }

    companion object {
        // -------- Glance state keys (widget-specific) --------
        private const val WIDGET_GUEST_AGNOSTIC_DATA_KEY = "widget_guest_data"
        private const val WIDGET_GUEST_AGNOSTIC_ICON_PATH_KEY = "widget_guest_icon_path"
        private const val WIDGET_DASHBOARD_DATA_KEY = "widget_special_quota_dashboard_data"
        private const val WIDGET_DASHBOARD_LOADING_KEY = "widget_special_quota_dashboard_loading"
        private const val WIDGET_DASHBOARD_REFRESHING_KEY = "widget_special_quota_dashboard_refreshing"
        private const val WIDGET_DASHBOARD_ERROR_KEY = "widget_special_quota_dashboard_error"
        private const val WIDGET_SPECIAL_QUOTA_DATA_KEY = "widget_special_quota_data"
        private const val WIDGET_SPECIAL_QUOTA_LOADING_KEY = "widget_special_quota_loading"
        private const val WIDGET_SPECIAL_QUOTA_REFRESHING_KEY = "widget_special_quota_refreshing"
        private const val WIDGET_SPECIAL_QUOTA_ERROR_KEY = "widget_special_quota_error"
        private const val WIDGET_SPECIAL_QUOTA_TOP_IMAGE_PATH_KEY = "widget_special_quota_top_image_path"
        private const val WIDGET_SPECIAL_QUOTA_TOTAL_IMAGE_LANDING_PATH_KEY = "widget_special_quota_top_image_landing_path"
        private const val WIDGET_SPECIAL_QUOTA_CURRENT_MONTH_IMAGE_PATH_KEY = "widget_special_quota_current_month_image_path"
        private const val WIDGET_LAST_UPDATE_DATE_KEY = "widget_last_update_date"
        // User type & language keys
        private const val WIDGET_USER_TYPE_KEY = "widget_user_type"
        private const val WIDGET_LANGUAGE_KEY = "widget_language"

        // -------- Local image file names --------
        private const val FILE_TOP_IMAGE = "widget_special_quota_top_image.png"
        private const val FILE_TOP_IMAGE_LANDING = "widget_special_quota_top_image_landing.png"
        private const val FILE_CURRENT_MONTH_ICON = "widget_special_quota_current_month_icon.png"

        /**
         * Image file names that include the widget id, so images of different widgets of the same type don't overwrite each other.
         */
        internal fun getSpecialQuotaImageFileNames(appWidgetId: Int): Triple<String, String, String> {
            // For appWidgetId 42, the first name is "widget_special_quota_42_top_image.png". The
            // order is top image, landing image, then current-month icon.
            return Triple(
                "widget_special_quota_${appWidgetId}_top_image.png",
                "widget_special_quota_${appWidgetId}_top_image_landing.png",
                "widget_special_quota_${appWidgetId}_current_month_icon.png"
            )
        }
    }
}
