/*
 * Builds the IMPoin widget's content from this widget instance's stored Glance preferences, which
 * the preference helpers in this package write. User type and language come from those preferences
 * and fall back to the given defaults. The language is applied to AppStrings and to a localized
 * context before any strings are resolved. Dashboard and point data are parsed from stored JSON
 * and fall back to the cached objects when missing or unparseable. Stored icon file paths become
 * FileProvider URIs with permission granted, and any failure yields a null icon.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.currentState
import com.selvifen.datamodels.DashboardData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.modules.myim3.model.ImPointData
import com.google.gson.Gson
import com.ixranix.dynamicstrings.AppStrings
import java.io.File
import java.util.Locale

// ---------- Content for IMPoin Widget (driven by widget preferences) ----------
@Composable
internal fun ProvideImpoinWidgetContent(
    defaultUserType: String,
    defaultLanguage: String,
    context: Context,
    cachedDashboardData: DashboardData?,
    cachedLmsPointData: ImPointData?,
    id: GlanceId
) {
    // Reads the preference-backed Glance state of this widget instance, so the values below
    // reflect the last write made through the update helpers.
    val prefs = currentState<Preferences>()

    // A stored value wins over the parameter; for example, with no saved user type the value is
    // defaultUserType.
    val userType = prefs[stringPreferencesKey("widget_user_type")] ?: defaultUserType
    val language = prefs[stringPreferencesKey("widget_language")] ?: defaultLanguage

    // Set language for AppStrings
    AppStrings.setLanguage(language)

    // Create context with proper locale for string resources
    val localizedContext = AppWidgetHelper.createContextWithLocale(context, language)

    val impoinDashboardDataJson = prefs[stringPreferencesKey("widget_impoin_dashboard_data")]
    // Missing flags read as false, so a widget that has never been updated shows neither loading,
    // refreshing nor error.
    val impoinDashboardLoading = prefs[booleanPreferencesKey("widget_impoin_dashboard_loading")] ?: false
    val impoinDashboardRefreshing = prefs[booleanPreferencesKey("widget_impoin_dashboard_refreshing")] ?: false
    val impoinDashboardError = prefs[booleanPreferencesKey("widget_impoin_dashboard_error")] ?: false

    val impoinLmsPointDataJson = prefs[stringPreferencesKey("widget_impoin_lms_point_data")]
    val impoinLmsPointLoading = prefs[booleanPreferencesKey("widget_impoin_lms_point_loading")] ?: false
    val impoinLmsPointRefreshing = prefs[booleanPreferencesKey("widget_impoin_lms_point_refreshing")] ?: false
    val impoinLmsPointError = prefs[booleanPreferencesKey("widget_impoin_lms_point_error")] ?: false

    // Malformed or incompatible JSON becomes null instead of throwing during composition.
    val guestData = runCatching {
        val json = prefs[stringPreferencesKey("widget_guest_data")]
        if (json != null) {
            Gson().fromJson(json, CommonDialogDisplayData::class.java)
        } else null
    }.getOrNull()

    // Stored guest icon file path, ignored when blank
    val guestIconPath = prefs[stringPreferencesKey("widget_guest_icon_path")]?.takeIf { it.isNotBlank() }

    // Create FileProvider URI for the guest icon
    val guestIconUri = guestIconPath?.let { path ->
        val file = File(path)
        // A path whose file is gone gives a null URI rather than a broken image reference.
        if (file.exists()) {
            try {
                // getUriForFile throws when the file lies outside the provider's configured paths,
                // and the catch below handles that case.
                val uri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    file
                )
                grantUriPermissionForWidget(context, uri)
                uri
            } catch (e: Exception) {
                // The failure is logged and the guest icon is dropped, so the rest of the widget
                // still renders.
                logWidgetException(context, "AppWidgetImpoinFirstLoad", "unknown", e)
                null
            }
        } else {
            null
        }
    }

    // Non-joined icon: prepaid-only; choose by language
    val impoinIconPath: String? = if (userType.uppercase(Locale.ROOT) == "PREPAID") {
        // Normalizes the language, so " ID " becomes "id" and a blank value becomes "en"; only
        // "id" picks the Indonesian icon and every other code picks the English one.
        val currentLanguage = language.trim().lowercase(Locale.ROOT).ifBlank { "en" }
        if (currentLanguage == "id") {
            prefs[stringPreferencesKey("widget_impoin_non_joined_icon_path_id")]?.takeIf { it.isNotBlank() }
        } else {
            prefs[stringPreferencesKey("widget_impoin_non_joined_icon_path_en")]?.takeIf { it.isNotBlank() }
        }
    } else {
        null
    }

    // Create FileProvider URI for the non-joined icon (prepaid only)
    val impoinIconUri = if (userType.uppercase(Locale.ROOT) == "PREPAID" && impoinIconPath != null) {
        val file = File(impoinIconPath)
        if (file.exists()) {
            try {
                val uri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    file
                )
                grantUriPermissionForWidget(context, uri)
                uri
            } catch (e: Exception) {
                // Uses the same tag as the guest icon failure, so log entries do not say which
                // icon failed.
                logWidgetException(context, "AppWidgetImpoinFirstLoad", "unknown", e)
                null
            }
        } else {
            null
        }
    } else {
        null
    }

    // Prefer saved data; fall back to cached data
    val dashboardData = impoinDashboardDataJson?.let {
        runCatching { Gson().fromJson(it, DashboardData::class.java) }.getOrNull()
    } ?: cachedDashboardData

    val lmsPointData = impoinLmsPointDataJson?.let {
        runCatching { Gson().fromJson(it, ImPointData::class.java) }.getOrNull()
    } ?: cachedLmsPointData

    // Maps the GlanceId to the integer widget id that the per-widget profile store is keyed by.
    val appWidgetId = GlanceAppWidgetManager(localizedContext).getAppWidgetId(id)
    val profile = WidgetProfileStore.get(localizedContext, appWidgetId)

    // A blank saved date counts as absent.
    val lastUpdateDate = prefs[stringPreferencesKey("widget_last_update_date")]?.takeIf { it.isNotBlank() }

    // Passes localizedContext rather than the original context, so string resources resolve in the
    // chosen language.
    WidgetContentImpoin(
        data = dashboardData,
        dashboardLoading = impoinDashboardLoading,
        dashboardRefreshing = impoinDashboardRefreshing,
        dashboardError = impoinDashboardError,
        lmsPointData = lmsPointData,
        lmsPointLoading = impoinLmsPointLoading,
        lmsPointRefreshing = impoinLmsPointRefreshing,
        lmsPointError = impoinLmsPointError,
        userType = userType,
        context = localizedContext,
        cachedLastUpdateDate = lastUpdateDate,
        guestData = guestData,
        guestAgnosticUri = guestIconUri,
        impoinNonJoinedIconUri = impoinIconUri,
        widgetProfile = profile
    )
}
