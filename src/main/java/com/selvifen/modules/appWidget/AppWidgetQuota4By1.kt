/*
 * Renders a 4x1 quota home-screen widget with Glance and keeps every display input in the widget's
 * Preferences state, so each redraw reads from one place. provideGlance writes user type,
 * language, last update date and guest config into state before the first draw. The composable
 * then rereads that state on every composition and uses the locally stored dashboard when state
 * has no usable dashboard JSON. The companion and member setters write the loading, refreshing,
 * error, data and locale keys, and only updateWidgetData, setErrorState and
 * updateWidgetUserTypeAndLanguage also call update to request a re-render.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey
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
 * Gives scheduleWidgetFirstLoadRetry a loaded-check based on
 * getDashboardOnlyCacheState(...).hasDashboard and a refresh lambda, and forwards that lambda's
 * fourth argument as forceNetworkRefresh.
 */
internal fun scheduleQuota4By1FirstLoadRetry(context: Context, appWidgetId: Int) {
    // A single receiver is created here and captured by the refresh lambda, so every retry call
    // reuses this same instance.
    val receiver = AppWidgetQuota4By1Receiver()
    scheduleWidgetFirstLoadRetry(
        context = context,
        appWidgetId = appWidgetId,
        logTag = "AppWidgetQuota4By1FirstLoad",
        isDataLoaded = { ctx, id ->
            getDashboardOnlyCacheState(
                context = ctx,
                appWidgetId = id
            ).hasDashboard
        },
        refresh = { ctx, id, gid, ct ->
            // Only the retry flag is passed; the other optional parameters keep their defaults
            receiver.refreshQuota4By1(
                ctx,
                id,
                gid,
                forceNetworkRefresh = ct
            )
        }
    )
}

class AppWidgetQuota4By1 : GlanceAppWidget() {

    companion object {
        /**
         * These names key the per-widget Preferences state that provideGlance reads back, so
         * renaming one leaves values stored under the old name unread.
         */
        private const val WIDGET_DATA_KEY = "widget_dashboard_data"
        private const val WIDGET_LOADING_KEY = "widget_loading"
        private const val WIDGET_REFRESHING_KEY = "widget_refreshing"
        private const val WIDGET_ERROR_KEY = "widget_error"
        private const val WIDGET_USER_TYPE_KEY = "widget_user_type"
        private const val WIDGET_LANGUAGE_KEY = "widget_language"
        private const val WIDGET_LAST_UPDATE_DATE_KEY = "widget_last_update_date"
        private const val WIDGET_GUEST_AGNOSTIC_DATA_KEY = "widget_guest_data"
        private const val WIDGET_GUEST_AGNOSTIC_ICON_PATH_KEY = "widget_guest_icon_path"

        /**
         * Changes only the loading flag and never calls update itself, so a redraw has to come
         * from elsewhere; setRefreshing follows the same pattern.
         */
        suspend fun setLoading(context: Context, glanceId: androidx.glance.GlanceId, loading: Boolean) {
            updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { preferences ->
                preferences.toMutablePreferences().apply {
                    set(booleanPreferencesKey(WIDGET_LOADING_KEY), loading)
                }
            }
        }

        suspend fun setRefreshing(context: Context, glanceId: androidx.glance.GlanceId, refreshing: Boolean) {
            updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { preferences ->
                preferences.toMutablePreferences().apply {
                    set(booleanPreferencesKey(WIDGET_REFRESHING_KEY), refreshing)
                }
            }
        }
    }

    /**
     * Initial display: writes user type, language, last update date and guest data (type + language)
     * to widget state, then provides the widget content.
     */
    override suspend fun provideGlance(context: Context, id: androidx.glance.GlanceId) {
        // Trimming before the blank check means a stored value of only spaces also falls back to
        // "en", just as a missing key does.
        val langOnDisk = AppPreference.getInstance(context).getFromStore("language", "en").trim()
        val initialLanguage = if (langOnDisk.isBlank()) "en" else langOnDisk
        val initialUserType = AppWidgetHelper.getUserType(context)
        AppStrings.setLanguage(initialLanguage)
        AppWidgetHelper.createContextWithLocale(context, initialLanguage)
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        // A missing date is stored as an empty string, and the composable later treats blank as
        // absent through takeIf.
        val lastUpdateDate = AppWidgetLocalStore.getLastUpdateDate(context, appWidgetId) ?: ""

        // Write state: Layout type, language, last update date so LocalState is correct on first draw
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, id) { preferences ->
            preferences.toMutablePreferences().apply {
                set(stringPreferencesKey(WIDGET_USER_TYPE_KEY), initialUserType)
                set(stringPreferencesKey(WIDGET_LANGUAGE_KEY), initialLanguage)
                set(stringPreferencesKey(WIDGET_LAST_UPDATE_DATE_KEY), lastUpdateDate)
            }
        }

        // Read once here and captured by the composable, which shows it whenever state holds no
        // dashboard JSON or JSON that fails to parse.
        val dashboardData = AppWidgetLocalStore.getDashboard(context, appWidgetId)

        // Write state: guest data (type + language) for widget null-dashboard state
        val guestData = AppWidgetLocalStore.getWidgetConfigForUserType(context, initialUserType)
        val iconPath = AppWidgetLocalStore.getWidgetIconPathForUserType(context, initialUserType, initialLanguage)
        // Guest keys are written only when at least one value exists; if both are null, any guest
        // keys already in state stay as they were.
        if (guestData != null || iconPath != null) {
            updateAppWidgetState(context, PreferencesGlanceStateDefinition, id) { preferences ->
                preferences.toMutablePreferences().apply {
                    if (guestData != null) {
                        set(stringPreferencesKey(WIDGET_GUEST_AGNOSTIC_DATA_KEY), Gson().toJson(guestData))
                    }
                    if (iconPath != null) set(stringPreferencesKey(WIDGET_GUEST_AGNOSTIC_ICON_PATH_KEY), iconPath)
                }
            }
        }

        // This lambda rereads state on each composition, so values written later by the setters
        // replace the initial ones captured above, and those initial values are used only when a
        // key is absent.
        provideContent {
            val prefs = currentState<Preferences>()
            val userType = prefs[stringPreferencesKey(WIDGET_USER_TYPE_KEY)] ?: initialUserType
            val language = prefs[stringPreferencesKey(WIDGET_LANGUAGE_KEY)] ?: initialLanguage
            // The language is applied again on every composition, so a language written by
            // updateWidgetUserTypeAndLanguage takes effect on the next redraw.
            AppStrings.setLanguage(language)
            val contextWithLang = AppWidgetHelper.createContextWithLocale(context, language)
            val dataJson = prefs[stringPreferencesKey(WIDGET_DATA_KEY)]
            val error = prefs[booleanPreferencesKey(WIDGET_ERROR_KEY)] ?: false
            val loading = prefs[booleanPreferencesKey(WIDGET_LOADING_KEY)] ?: false
            val refreshing = prefs[booleanPreferencesKey(WIDGET_REFRESHING_KEY)] ?: false
            // Malformed JSON yields null instead of breaking composition; a null dashboard passed
            // to updateWidgetData is stored by Gson as the text "null", which also parses back to
            // null.
            val data: DashboardData? = if (dataJson != null) {
                try { Gson().fromJson(dataJson, DashboardData::class.java) } catch (_: Exception) { null }
            } else null
            // Example: state JSON absent or corrupt, local store has a dashboard, so the stored
            // one is shown; if both are null, the content receives null.
            val displayData = data ?: dashboardData
            val guestDataJson = prefs[stringPreferencesKey(WIDGET_GUEST_AGNOSTIC_DATA_KEY)]
            val guestData = try { guestDataJson?.let { Gson().fromJson(it, CommonDialogDisplayData::class.java) } } catch (_: Exception) { null }
            // Blank paths are treated as missing, so no File is built for them.
            val agnosticIconPath = prefs[stringPreferencesKey(WIDGET_GUEST_AGNOSTIC_ICON_PATH_KEY)]?.takeIf { it.isNotBlank() }
            val guestIconUri = agnosticIconPath?.let { path ->
                val file = File(path)
                // A Uri is built only for an existing file; a missing file or a FileProvider
                // exception leaves guestIconUri null, and only the exception is logged.
                if (file.exists()) {
                    try {
                        // The authority is the package name plus ".provider", and each Uri that is
                        // built is passed to grantUriPermissionForWidget before the content uses
                        // it.
                        FileProvider.getUriForFile(context, "${context.packageName}.provider", file).also { grantUriPermissionForWidget(context, it) }
                    } catch (e: Exception) {
                        logWidgetException(context, "AppWidgetQuota4By1FirstLoad", "setRefreshing", e)
                        null
                    }
                } else null
            }
            // The widget id and its profile are looked up again on each composition, using the
            // localized context.
            val widgetId = GlanceAppWidgetManager(contextWithLang).getAppWidgetId(id)
            val profile = WidgetProfileStore.get(contextWithLang, widgetId)
            // A blank stored date, including the empty string written when no date was known, is
            // passed as null.
            val lastUpdateDate = prefs[stringPreferencesKey(WIDGET_LAST_UPDATE_DATE_KEY)]?.takeIf { it.isNotBlank() }
            WidgetContentQuota4By1(
                dashboardData = displayData,
                userType = userType,
                context = contextWithLang,
                isLoading = loading,
                isRefreshing = refreshing,
                isError = error,
                cachedLastUpdateDate = lastUpdateDate,
                guestData = guestData,
                guestAgnosticUri = guestIconUri,
                widgetProfile = profile
            )
        }
    }

    /**
     * Writes only user type and language to widget state, without re-rendering.
     */
    suspend fun setUserTypeAndLanguageStateOnly(
        context: Context,
        glanceId: androidx.glance.GlanceId,
        userType: String,
        language: String
    ) {
        // Never calls update, so callers that need a redraw should use
        // updateWidgetUserTypeAndLanguage instead.
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { preferences ->
            preferences.toMutablePreferences().apply {
                set(stringPreferencesKey(WIDGET_USER_TYPE_KEY), userType)
                set(stringPreferencesKey(WIDGET_LANGUAGE_KEY), language)
            }
        }
    }

    /**
     * Update widget state with user type + language then trigger update (re-render).
     */
    suspend fun updateWidgetUserTypeAndLanguage(
        context: Context,
        glanceId: androidx.glance.GlanceId,
        userType: String,
        language: String
    ) {
        setUserTypeAndLanguageStateOnly(context, glanceId, userType, language)
        // Runs after the state write, so the redraw reads the new user type and language.
        update(context, glanceId)
    }

    /**
     * Update widget with new data
     */
    suspend fun updateWidgetData(context: Context, glanceId: androidx.glance.GlanceId, data: DashboardData?) {
        // The timestamp records when this write happens, not when the data was fetched; a null
        // format result is stored as an empty string and later read as absent.
        val lastUpdateDate = DateUtils().getCurrentDate(DateUtils.DATE_FORMAT_40) ?: ""
        // Error and loading are both cleared in the same edit, so a data write always leaves the
        // widget out of those two states; the refreshing flag is left untouched.
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { preferences ->
            preferences.toMutablePreferences().apply {
                set(stringPreferencesKey(WIDGET_DATA_KEY), Gson().toJson(data))
                set(stringPreferencesKey(WIDGET_LAST_UPDATE_DATE_KEY), lastUpdateDate)
                set(booleanPreferencesKey(WIDGET_ERROR_KEY), false)
                set(booleanPreferencesKey(WIDGET_LOADING_KEY), false)
            }
        }
        update(context, glanceId)
    }

    /**
     * Set error state
     */
    suspend fun setErrorState(context: Context, glanceId: androidx.glance.GlanceId) {
        // Only the flags change; the previously stored data JSON is kept, so the content receives
        // isError together with the last dashboard.
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { preferences ->
            preferences.toMutablePreferences().apply {
                set(booleanPreferencesKey(WIDGET_ERROR_KEY), true)
                set(booleanPreferencesKey(WIDGET_LOADING_KEY), false)
            }
        }
        update(context, glanceId)
    }
}
