/*
 * Drives a Glance home-screen widget with two sections, a dashboard and an LMS point status, from
 * per-widget cached data plus Glance preferences state. provideGlance copies user type, language,
 * last update date, widget config and icon paths into the widget's
 * PreferencesGlanceStateDefinition state, then composes ProvideImpoinWidgetContent with the cached
 * section data. Each member setter writes one flag or payload into that same state and then calls
 * update so the widget redraws. The top-level functions order these setters around a refresh:
 * prepare fills from cache and raises refreshing or loading flags, finish lowers refreshing,
 * restore refills from cache and clears errors after a failed refresh, and a first-load retry is
 * scheduled until dashboard cache exists.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.selvifen.datamodels.DashboardData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.modules.myim3.model.ImPointData
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DateUtils
import com.google.gson.Gson
import com.ixranix.dynamicstrings.AppStrings

/**
 * Both the rendering entry point and the state writer for one widget type; every state write goes
 * through updateAppWidgetState with the preferences definition, so all keys below share one
 * per-GlanceId preferences store.
 */
class AppWidgetImpoin : GlanceAppWidget() {

    /**
     * Key names of entries in the widget's Glance preferences state; renaming one leaves values
     * already stored under the old name unread and unremoved.
     */
    companion object {
        private const val WIDGET_USER_TYPE_KEY = "widget_user_type"
        private const val WIDGET_LANGUAGE_KEY = "widget_language"

        private const val WIDGET_LAST_UPDATE_DATE_KEY = "widget_last_update_date"

        /**
         * The loading, refreshing and error entries for each section are stored as booleans, while
         * the data entries hold the section model serialized to JSON with Gson.
         */
        private const val WIDGET_LMS_POINT_LOADING_KEY = "widget_impoin_lms_point_loading"
        private const val WIDGET_LMS_POINT_REFRESHING_KEY = "widget_impoin_lms_point_refreshing"
        private const val WIDGET_LMS_POINT_ERROR_KEY = "widget_impoin_lms_point_error"
        private const val WIDGET_LMS_POINT_DATA_KEY = "widget_impoin_lms_point_data"

        private const val WIDGET_DASHBOARD_LOADING_KEY = "widget_impoin_dashboard_loading"
        private const val WIDGET_DASHBOARD_REFRESHING_KEY = "widget_impoin_dashboard_refreshing"
        private const val WIDGET_DASHBOARD_ERROR_KEY = "widget_impoin_dashboard_error"
        private const val WIDGET_DASHBOARD_DATA_KEY = "widget_impoin_dashboard_data"

        /**
         * Holds the user-type widget config as JSON and its icon path, both filled in
         * provideGlance only when the local store returns a value.
         */
        private const val WIDGET_GUEST_AGNOSTIC_DATA_KEY = "widget_guest_data"
        private const val WIDGET_GUEST_AGNOSTIC_ICON_PATH_KEY = "widget_guest_icon_path"

        /**
         * Language-specific icon paths, one for "id" and one for "en"; provideGlance looks them up
         * only for the PREPAID user type.
         */
        private const val WIDGET_IMPOIN_NON_JOINED_ICON_PATH_ID_KEY =
            "widget_impoin_non_joined_icon_path_id"
        private const val WIDGET_IMPOIN_NON_JOINED_ICON_PATH_EN_KEY =
            "widget_impoin_non_joined_icon_path_en"

    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        context.let { ctx ->
            val prefs = AppPreference.getInstance(ctx)
            // Trimmed and then defaulted, so a stored value of "  " becomes "" and then "en"; the
            // same language drives the state entry, AppStrings and the localized context.
            val rawLanguage = prefs.getFromStore("language", "en").trim()
            val language = rawLanguage.ifBlank { "en" }
            val userType = AppWidgetHelper.getUserType(ctx)
            val glanceAppWidgetManager = GlanceAppWidgetManager(ctx)
            // The platform integer id is the key AppWidgetLocalStore uses for per-widget caches,
            // while the GlanceId is the key for Glance state.
            val appWidgetId = glanceAppWidgetManager.getAppWidgetId(id)
            // A missing date is stored as "" rather than skipped, so this entry is always present
            // after the first composition.
            val lastUpdateDate = AppWidgetLocalStore.getLastUpdateDate(ctx, appWidgetId).orEmpty()
            // This write runs before provideContent, so the state the content first reads already
            // has the current user type and language.
            updateAppWidgetState(
                context = ctx,
                glanceId = id,
                definition = androidx.glance.state.PreferencesGlanceStateDefinition,
                updateState = { state ->
                    state.toMutablePreferences().apply {
                        this[stringPreferencesKey(WIDGET_USER_TYPE_KEY)] = userType
                        this[stringPreferencesKey(WIDGET_LANGUAGE_KEY)] = language
                        this[stringPreferencesKey(WIDGET_LAST_UPDATE_DATE_KEY)] = lastUpdateDate
                    }.toPreferences()
                }
            )
            // Config and icon path are looked up by user type, and the icon path also by language.
            val widgetConfig = AppWidgetLocalStore.getWidgetConfigForUserType(ctx, userType)
            val lang = language
            val iconPath = AppWidgetLocalStore.getWidgetIconPathForUserType(ctx, userType, lang)
            // The comparison is case-insensitive, so "prepaid" also matches; every other user type
            // gets null for both paths and their write below is skipped.
            val nonJoinedIconPathEn = if (userType.uppercase() == "PREPAID") {
                AppWidgetLocalStore.getImpoinNonJoinedIconPath(ctx, "en")
            } else null
            val nonJoinedIconPathId = if (userType.uppercase() == "PREPAID") {
                AppWidgetLocalStore.getImpoinNonJoinedIconPath(ctx, "id")
            } else null
            // Only non-null values are written; a null value leaves any entry stored by an earlier
            // run in place, because nothing here removes keys.
            if (widgetConfig != null || iconPath != null) {
                updateAppWidgetState(
                    context = ctx,
                    glanceId = id,
                    definition = androidx.glance.state.PreferencesGlanceStateDefinition,
                    updateState = { state ->
                        state.toMutablePreferences().apply {
                            if (widgetConfig != null) {
                                this[stringPreferencesKey(WIDGET_GUEST_AGNOSTIC_DATA_KEY)] =
                                    Gson().toJson(widgetConfig)
                            }
                            if (iconPath != null) {
                                this[stringPreferencesKey(WIDGET_GUEST_AGNOSTIC_ICON_PATH_KEY)] = iconPath
                            }
                        }.toPreferences()
                    }
                )
            }
            // Same rule as above: entries for paths that now come back null are kept from before,
            // not cleared.
            if (nonJoinedIconPathEn != null || nonJoinedIconPathId != null) {
                updateAppWidgetState(
                    context = ctx,
                    glanceId = id,
                    definition = androidx.glance.state.PreferencesGlanceStateDefinition,
                    updateState = { state ->
                        state.toMutablePreferences().apply {
                            if (nonJoinedIconPathEn != null) {
                                this[stringPreferencesKey(WIDGET_IMPOIN_NON_JOINED_ICON_PATH_EN_KEY)] =
                                    nonJoinedIconPathEn
                            }
                            if (nonJoinedIconPathId != null) {
                                this[stringPreferencesKey(WIDGET_IMPOIN_NON_JOINED_ICON_PATH_ID_KEY)] =
                                    nonJoinedIconPathId
                            }
                        }.toPreferences()
                    }
                )
            }
            // Sets the global AppStrings language before composition starts, matching the locale
            // of the context handed to the content.
            AppStrings.setLanguage(language)
            val localizedContext = AppWidgetHelper.createContextWithLocale(ctx, language)
            // Cached section data is read once here and handed in as initial values; later changes
            // reach the widget through the state setters below, not through these parameters.
            val dashboardDataStr = AppWidgetLocalStore.getDashboard(context = ctx, appWidgetId)
            val lmsPointData = AppWidgetLocalStore.getLmsPointStatus(context = ctx, appWidgetId)
            provideContent {
                ProvideImpoinWidgetContent(
                    defaultUserType = userType,
                    defaultLanguage = language,
                    context =
                        localizedContext,
                    cachedDashboardData = dashboardDataStr,
                    cachedLmsPointData = lmsPointData,
                    id = id,
                )
            }
        }
    }

    /**
     * Writes only the two state entries and does not call update, so the caller must trigger a
     * redraw itself.
     */
    suspend fun setUserTypeAndLanguageStateOnly(
        context: Context,
        glanceId: GlanceId,
        userType: String,
        language: String,
    ) {
        updateAppWidgetState(
            context = context,
            glanceId = glanceId,
            definition = androidx.glance.state.PreferencesGlanceStateDefinition,
            updateState = { state ->
                state.toMutablePreferences().apply {
                    this[stringPreferencesKey(WIDGET_USER_TYPE_KEY)] = userType
                    this[stringPreferencesKey(WIDGET_LANGUAGE_KEY)] = language
                }.toPreferences()
            }
        )
    }

    /**
     * Same write as setUserTypeAndLanguageStateOnly, followed by a redraw of this widget instance.
     */
    suspend fun updateWidgetUserTypeAndLanguage(
        context: Context,
        glanceId: GlanceId,
        userType: String,
        language: String
    ) {
        setUserTypeAndLanguageStateOnly(context, glanceId, userType, language)
        @Suppress("DEPRECATION")
        update(context, glanceId)
    }

    /**
     * Each setter is a separate state write followed by its own update call, so calling several in
     * a row, as the helpers below do, asks for several redraws.
     */
    suspend fun setDashboardLoading(context: Context, glanceId: GlanceId, loading: Boolean) {
        updateAppWidgetState(
            context = context,
            glanceId = glanceId,
            definition = androidx.glance.state.PreferencesGlanceStateDefinition,
            updateState = { state ->
                state.toMutablePreferences().apply {
                    this[booleanPreferencesKey(WIDGET_DASHBOARD_LOADING_KEY)] = loading
                }.toPreferences()
            }
        )
        @Suppress("DEPRECATION")
        update(context, glanceId)
    }

    suspend fun setDashboardRefreshing(context: Context, glanceId: GlanceId, refreshing: Boolean) {
        updateAppWidgetState(
            context = context,
            glanceId = glanceId,
            definition = androidx.glance.state.PreferencesGlanceStateDefinition,
            updateState = { state ->
                state.toMutablePreferences().apply {
                    this[booleanPreferencesKey(WIDGET_DASHBOARD_REFRESHING_KEY)] = refreshing
                }.toPreferences()
            }
        )
        @Suppress("DEPRECATION")
        update(context, glanceId)
    }

    suspend fun setDashboardError(context: Context, glanceId: GlanceId, isError: Boolean) {
        updateAppWidgetState(
            context = context,
            glanceId = glanceId,
            definition = androidx.glance.state.PreferencesGlanceStateDefinition,
            updateState = { state ->
                state.toMutablePreferences().apply {
                    this[booleanPreferencesKey(WIDGET_DASHBOARD_ERROR_KEY)] = isError
                }.toPreferences()
            }
        )
        @Suppress("DEPRECATION")
        update(context, glanceId)
    }

    /**
     * The current time in DATE_FORMAT_40, or "" when formatting gives null, becomes the last
     * update date in the same write as the data.
     */
    suspend fun updateDashboardData(context: Context, glanceId: GlanceId, data: DashboardData?) {
        val now = DateUtils().getCurrentDate(DateUtils.DATE_FORMAT_40).orEmpty()
        updateAppWidgetState(
            context = context,
            glanceId = glanceId,
            definition = androidx.glance.state.PreferencesGlanceStateDefinition,
            updateState = { state ->
                state.toMutablePreferences().apply {
                    // A null payload removes the cached JSON, but the last update date is still
                    // stamped with now.
                    if (data != null) {
                        this[stringPreferencesKey(WIDGET_DASHBOARD_DATA_KEY)] = Gson().toJson(data)
                    } else {
                        remove(stringPreferencesKey(WIDGET_DASHBOARD_DATA_KEY))
                    }
                    this[stringPreferencesKey(WIDGET_LAST_UPDATE_DATE_KEY)] = now
                }.toPreferences()
            }
        )
        @Suppress("DEPRECATION")
        update(context, glanceId)
    }

    suspend fun setLmsPointLoading(context: Context, glanceId: GlanceId, loading: Boolean) {
        updateAppWidgetState(
            context = context,
            glanceId = glanceId,
            definition = androidx.glance.state.PreferencesGlanceStateDefinition,
            updateState = { state ->
                state.toMutablePreferences().apply {
                    this[booleanPreferencesKey(WIDGET_LMS_POINT_LOADING_KEY)] = loading
                }.toPreferences()
            }
        )
        @Suppress("DEPRECATION")
        update(context, glanceId)
    }

    suspend fun setLmsPointRefreshing(context: Context, glanceId: GlanceId, refreshing: Boolean) {
        updateAppWidgetState(
            context = context,
            glanceId = glanceId,
            definition = androidx.glance.state.PreferencesGlanceStateDefinition,
            updateState = { state ->
                state.toMutablePreferences().apply {
                    this[booleanPreferencesKey(WIDGET_LMS_POINT_REFRESHING_KEY)] = refreshing
                }.toPreferences()
            }
        )
        @Suppress("DEPRECATION")
        update(context, glanceId)
    }

    suspend fun setLmsPointError(context: Context, glanceId: GlanceId, isError: Boolean) {
        updateAppWidgetState(
            context = context,
            glanceId = glanceId,
            definition = androidx.glance.state.PreferencesGlanceStateDefinition,
            updateState = { state ->
                state.toMutablePreferences().apply {
                    this[booleanPreferencesKey(WIDGET_LMS_POINT_ERROR_KEY)] = isError
                }.toPreferences()
            }
        )
        @Suppress("DEPRECATION")
        update(context, glanceId)
    }

    /**
     * Unlike updateDashboardData, this does not touch the last update date, so the shown date
     * tracks only dashboard writes.
     */
    suspend fun updateLmsPointData(context: Context, glanceId: GlanceId, data: ImPointData?) {
        updateAppWidgetState(
            context = context,
            glanceId = glanceId,
            definition = androidx.glance.state.PreferencesGlanceStateDefinition,
            updateState = { state ->
                state.toMutablePreferences().apply {
                    if (data != null) {
                        this[stringPreferencesKey(WIDGET_LMS_POINT_DATA_KEY)] = Gson().toJson(data)
                    } else {
                        remove(stringPreferencesKey(WIDGET_LMS_POINT_DATA_KEY))
                    }
                }.toPreferences()
            }
        )
        @Suppress("DEPRECATION")
        update(context, glanceId)
    }
}

/**
 * The retry's done-check is only whether dashboard cache exists for this widget id; point-status
 * cache is not considered.
 */
internal fun scheduleImpoinFirstLoadRetry(context: Context, appWidgetId: Int) {
    // A fresh receiver instance supplies both the refresh routine and the widget object, whose
    // glanceAppWidget is cast to AppWidgetImpoin on each retry.
    val receiver = AppWidgetImpoinReceiver()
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

/**
 * Returns without touching the error flags when there is no cache at all, so the error state set
 * by the failed refresh stays visible.
 */
suspend fun restoreImpoinWidgetFromCacheAfterFailedRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetImpoin
) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    val state = getImpoinCacheState(context, appWidgetId)
    if (!state.hasAnyCache) return

    hydrateImpoinWidgetFromCache(context, glanceId, widget, state)
    // Errors are cleared for both sections even if only one of them had cache.
    widget.setDashboardError(context, glanceId, false)
    widget.setLmsPointError(context, glanceId, false)
}

/**
 * The cacheState flags decide which sections to read from the local store; if a flagged read still
 * returns null, that section's state is left unchanged.
 */
suspend fun hydrateImpoinWidgetFromCache(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetImpoin,
    cacheState: DualSectionCacheState
) {
    val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
    if (cacheState.hasDashboard) {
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

/**
 * Fills cached sections first, then sets flags, so sections with cache show their data while the
 * refresh runs.
 */
suspend fun prepareImpoinWidgetForRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetImpoin,
    cacheState: DualSectionCacheState,
    hideRefreshIcons: Boolean
) {
    if (cacheState.hasAnyCache) {
        hydrateImpoinWidgetFromCache(context, glanceId, widget, cacheState)
    }
    // When hideRefreshIcons is true, both sections are marked refreshing regardless of which ones
    // have cache.
    if (hideRefreshIcons) {
        widget.setDashboardRefreshing(context, glanceId, true)
        widget.setLmsPointRefreshing(context, glanceId, true)
    }
    // The loading flag is raised only for a section with no cache, for example hasDashboard false
    // and hasSecondary true sets dashboard loading only.
    if (!cacheState.hasDashboard) {
        widget.setDashboardLoading(context, glanceId, true)
    }
    if (!cacheState.hasSecondary) {
        widget.setLmsPointLoading(context, glanceId, true)
    }
}

/**
 * Clears only the refreshing flags; loading and error flags keep whatever the refresh left in
 * them.
 */
suspend fun finishImpoinWidgetManualRefresh(
    context: Context,
    glanceId: GlanceId,
    widget: AppWidgetImpoin
) {
    widget.setDashboardRefreshing(context, glanceId, false)
    widget.setLmsPointRefreshing(context, glanceId, false)
}

