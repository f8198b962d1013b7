/*
 * Renders a 2x2 quota widget with Glance, keeping each instance's display state in Glance
 * Preferences and reading it back on every composition. provideGlance seeds that state with user
 * type, language, last update date and any guest-agnostic config and icon path. The composable
 * then decodes the dashboard JSON, falling back to the locally stored dashboard. The companion
 * setters and the instance methods write the loading, refreshing, error and data keys from
 * outside, and updateWidgetData and setErrorState follow their write with update.
 * scheduleQuota2By2FirstLoadRetry ties first-load retries to a receiver refresh and counts a
 * cached dashboard as loaded.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.currentState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.google.gson.Gson
import com.ixranix.dynamicstrings.AppStrings
import com.selvifen.datamodels.DashboardData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DateUtils
import java.io.File

/**
 * Retries are judged loaded by dashboard-only cache state, and the refresh lambda passes
 * forceRefresh on as forceNetworkRefresh.
 */
internal fun scheduleQuota2By2FirstLoadRetry(context: Context, appWidgetId: Int) {
    // One receiver is created per scheduling call and captured by the refresh lambda, so every
    // retry of this call reuses it.
    val receiver = AppWidgetQuota2By2Receiver()
    scheduleWidgetFirstLoadRetry(
        context = context,
        appWidgetId = appWidgetId,
        logTag = "AppWidgetQuota2By2FirstLoad",
        isDataLoaded = { ctx, id -> getDashboardOnlyCacheState(ctx, id).hasDashboard },
        refresh = { ctx, id, manager, forceRefresh ->
            receiver.refreshQuota2By2(ctx, id, manager, forceNetworkRefresh = forceRefresh)
        }
    )
}

/**
 * Glance app widget that displays quota information.
 */
class AppWidgetQuota2By2 : GlanceAppWidget() {

    companion object {
        /**
         * Holds the Gson JSON of the DashboardData written by updateWidgetData; provideGlance
         * never writes it, so until that first write the content falls back to the local-store
         * dashboard.
         */
        private const val WIDGET_DATA_KEY = "widget_dashboard_data"
        /** User type shown by the widget; last-set value. */
        private const val WIDGET_USER_TYPE_KEY = "widget_user_type"
        /** Last update date/time string, stored when widget data is updated. */
        private const val WIDGET_LAST_UPDATE_DATE_KEY = "widget_last_update_date"
        /** Language code used for rendering; last-set value. */
        private const val WIDGET_LANGUAGE_KEY = "widget_language"
        /** True while loading is in progress. */
        private const val WIDGET_LOADING_KEY = "widget_loading"
        /** True while a refresh is in progress. */
        private const val WIDGET_REFRESHING_KEY = "widget_refreshing"
        /** True when the last fetch failed. */
        private const val WIDGET_ERROR_KEY = "widget_error"
        /** Guest-agnostic widget display data (CommonDialogDisplayData) as JSON. */
        private const val WIDGET_GUEST_AGNOSTIC_DATA_KEY = "widget_guest_data"
        /** Guest-agnostic widget icon file path. */
        private const val WIDGET_GUEST_AGNOSTIC_ICON_PATH_KEY = "widget_guest_icon_path"

        /**
         * Sets or clears the loading state in the widget state.
         */
        suspend fun setLoading(context: Context, glanceId: GlanceId, loading: Boolean) {
            // Only writes the flag; unlike updateWidgetData and setErrorState, this does not call
            // update.
            updateAppWidgetState(
                context = context,
                definition = PreferencesGlanceStateDefinition,
                glanceId = glanceId
            ) { prefs ->
                prefs.toMutablePreferences().apply {
                    // Edits a mutable copy of the current preferences, so every other key keeps
                    // its stored value.
                    this[booleanPreferencesKey(WIDGET_LOADING_KEY)] = loading
                }
            }
        }

        /**
         * Sets or clears the refreshing state in the widget state.
         */
        suspend fun setRefreshing(context: Context, glanceId: GlanceId, refreshing: Boolean) {
            updateAppWidgetState(
                context = context,
                definition = PreferencesGlanceStateDefinition,
                glanceId = glanceId
            ) { prefs ->
                prefs.toMutablePreferences().apply {
                    this[booleanPreferencesKey(WIDGET_REFRESHING_KEY)] = refreshing
                }
            }
        }

    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Ensure translations from the right locale are used for this run
        val savedLanguage = AppPreference.getInstance(context).getFromStore("language", "en").trim().toString().ifBlank { "en" }
        val userType = AppWidgetHelper.getUserType(context)
        AppStrings.setLanguage(savedLanguage)
        // The returned context is discarded here; the context used for rendering is built again
        // inside provideContent.
        AppWidgetHelper.createContextWithLocale(context, savedLanguage) // Ensure Android resources use correct locale

        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        // A null date becomes "", which the render step treats as absent through takeIf
        // isNotBlank.
        val lastFetchFromLocal = AppWidgetLocalStore.getLastUpdateDate(context, appWidgetId) ?: ""
        val currentDashboardFromLocal = AppWidgetLocalStore.getDashboard(context, appWidgetId)
        val lastUpdateDate = lastFetchFromLocal
        val currentDashboard = currentDashboardFromLocal

        // Runs on every provideGlance, so values set by setUserTypeAndLanguageStateOnly or the
        // date written by updateWidgetData are replaced by those read from AppWidgetHelper,
        // AppPreference and the local store.
        updateAppWidgetState(
            context = context,
            definition = PreferencesGlanceStateDefinition,
            glanceId = id
        ) { prefs ->
            prefs.toMutablePreferences().apply {
                this[stringPreferencesKey(WIDGET_USER_TYPE_KEY)] = userType
                this[stringPreferencesKey(WIDGET_LANGUAGE_KEY)] = savedLanguage
                this[stringPreferencesKey(WIDGET_LAST_UPDATE_DATE_KEY)] = lastUpdateDate
            }
        }

        // Seed guest-agnostic widget data into the widget state
        val guestAgnosticData = AppWidgetLocalStore.getWidgetConfigForUserType(context, userType)
        val guestAgnosticIconPath = AppWidgetLocalStore.getWidgetIconPathForUserType(context, userType, savedLanguage)
        // Skips the write when both are null; a null value never removes a guest key stored
        // earlier, so old guest data stays.
        if (guestAgnosticData != null || guestAgnosticIconPath != null) {
            updateAppWidgetState(
                context = context,
                definition = PreferencesGlanceStateDefinition,
                glanceId = id
            ) { prefs ->
                prefs.toMutablePreferences().apply {
                    if (guestAgnosticData != null) {
                        this[stringPreferencesKey(WIDGET_GUEST_AGNOSTIC_DATA_KEY)] = Gson().toJson(guestAgnosticData)
                    }
                    if (guestAgnosticIconPath != null) {
                        this[stringPreferencesKey(WIDGET_GUEST_AGNOSTIC_ICON_PATH_KEY)] = guestAgnosticIconPath
                    }
                }
            }
        }

        // The composable reads currentState, so a later state write followed by update changes
        // what renders without rerunning the seeding above.
        provideContent {
            val prefs = currentState<Preferences>()
            // Falls back to the values captured above when the state lacks the key.
            val userTypeForRender = prefs[stringPreferencesKey(WIDGET_USER_TYPE_KEY)] ?: userType
            val languageForRender = prefs[stringPreferencesKey(WIDGET_LANGUAGE_KEY)] ?: savedLanguage
            // Sets the language again because the state may hold a language written after
            // provideGlance started.
            AppStrings.setLanguage(languageForRender)
            val localizedContext = AppWidgetHelper.createContextWithLocale(context, languageForRender) // Ensure Android resources use correct locale

            // Read current state from widget state
            val dashboardJson = prefs[stringPreferencesKey(WIDGET_DATA_KEY)]
            val isError = prefs[booleanPreferencesKey(WIDGET_ERROR_KEY)] ?: false
            val isLoading = prefs[booleanPreferencesKey(WIDGET_LOADING_KEY)] ?: false
            val isRefreshing = prefs[booleanPreferencesKey(WIDGET_REFRESHING_KEY)] ?: false

            // Convert JSON to DashboardData (for content composable)
            val dashboard = dashboardJson?.let {
                // Malformed JSON yields null here, so the local-store dashboard is used instead.
                try {
                    Gson().fromJson(it, DashboardData::class.java)
                } catch (e: Exception) {
                    null
                }
            }

            // The dashboard from widget state wins; Gson reads a stored "null" as null, which also
            // falls back.
            val resolvedDashboard = dashboard ?: currentDashboard

            // Guest-agnostic widget data from widget state
            val agnosticData = try {
                // Any parse failure leaves agnosticData null rather than failing the render.
                prefs[stringPreferencesKey(WIDGET_GUEST_AGNOSTIC_DATA_KEY)]?.let {
                    Gson().fromJson(it, CommonDialogDisplayData::class.java)
                }
            } catch (_: Exception) {
                null
            }
            val agnosticIconPath = prefs[stringPreferencesKey(WIDGET_GUEST_AGNOSTIC_ICON_PATH_KEY)]
            // A missing or blank path, or a file that no longer exists, gives a null URI.
            val agnosticIconUri: Uri? = agnosticIconPath?.takeIf { it.isNotBlank() }?.let { path ->
                val file = File(path)
                if (file.exists()) {
                    try {
                        // The authority is the package name plus ".provider"; a file outside the
                        // provider's configured paths throws, which the catch turns into a null
                        // URI.
                        val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
                        // Granted so the widget host process can read the content URI.
                        grantUriPermissionForWidget(context, uri)
                        uri
                    } catch (e: Exception) {
                        logWidgetException(context, "AppWidgetQuota2By2FirstLoad", "setRefreshing", e)
                        null
                    }
                } else null
            }

            // Per-widget profile config, read from local store by app widget id
            val currentAppWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
            // Profile config is keyed by the platform app widget id and read with the localized
            // context.
            val profileConfig = WidgetProfileStore.get(localizedContext, currentAppWidgetId)

            // A blank stored date, such as the "" seeded when no date exists, is passed on as
            // null.
            val lastUpdateDate = prefs[stringPreferencesKey(WIDGET_LAST_UPDATE_DATE_KEY)]?.takeIf { it.isNotBlank() }

            WidgetContentQuota2By2(context = localizedContext, dashboardData = resolvedDashboard, userType = userTypeForRender, isLoading = isLoading, isRefreshing = isRefreshing, isError = isError, cachedLastUpdateDate = lastUpdateDate, guestData = agnosticData, guestAgnosticUri = agnosticIconUri, widgetProfile = profileConfig)
        }
    }

    /**
     * Updates this widget's user_type and language in its widget state only.
     * Does not update other widget instances or persist to storage.
     */
    suspend fun setUserTypeAndLanguageStateOnly(context: Context, glanceId: GlanceId, userType: String, language: String) {
        // Writes state only and does not call update; the next provideGlance overwrites both keys
        // from stored preferences.
        updateAppWidgetState(
            context = context,
            definition = PreferencesGlanceStateDefinition,
            glanceId = glanceId
        ) { prefs ->
            prefs.toMutablePreferences().apply {
                this[stringPreferencesKey(WIDGET_USER_TYPE_KEY)] = userType
                this[stringPreferencesKey(WIDGET_LANGUAGE_KEY)] = language
            }
        }
    }

    /**
     * Updates the user type and language in the widget state and triggers a UI update.
     */
    suspend fun updateWidgetUserTypeAndLanguage(context: Context, glanceId: GlanceId, userType: String, language: String) {
        // State is written before update so the recomposition reads the new user type and
        // language.
        setUserTypeAndLanguageStateOnly(context, glanceId, userType, language)
        update(context, glanceId)
    }

    /**
     * Update widget with new dashboard data and refresh UI
     */
    suspend fun updateWidgetData(
        context: Context,
        glanceId: GlanceId,
        data: DashboardData?
    ) {
        // A null formatted date is stored as "", which the render treats as no date.
        val currentDate = DateUtils().getCurrentDate(DateUtils.DATE_FORMAT_40) ?: ""
        updateAppWidgetState(
            context = context,
            definition = PreferencesGlanceStateDefinition,
            glanceId = glanceId
        ) { prefs ->
            prefs.toMutablePreferences().apply {
                // Null data serializes to "null" and decodes back to null, so the render falls
                // back to the local-store dashboard.
                val dataJson = Gson().toJson(data)
                this[stringPreferencesKey(WIDGET_DATA_KEY)] = dataJson
                this[stringPreferencesKey(WIDGET_LAST_UPDATE_DATE_KEY)] = currentDate
                // Clears error and loading but leaves the refreshing flag as it is; callers clear
                // that through setRefreshing.
                this[booleanPreferencesKey(WIDGET_ERROR_KEY)] = false
                this[booleanPreferencesKey(WIDGET_LOADING_KEY)] = false
            }
        }
        // Trigger UI update after state change
        update(context, glanceId)
    }

    /**
     * Sets the error state, clears the loading state and refreshes the UI.
     */
    suspend fun setErrorState(
        context: Context,
        glanceId: GlanceId
    ) {
        updateAppWidgetState(
            context = context,
            definition = PreferencesGlanceStateDefinition,
            glanceId = glanceId
        ) { prefs ->
            prefs.toMutablePreferences().apply {
                // The stored dashboard JSON is kept, so resolvedDashboard still carries the last
                // data while the error flag is set.
                this[booleanPreferencesKey(WIDGET_ERROR_KEY)] = true
                this[booleanPreferencesKey(WIDGET_LOADING_KEY)] = false
            }
        }
        update(context, glanceId)
    }
}
