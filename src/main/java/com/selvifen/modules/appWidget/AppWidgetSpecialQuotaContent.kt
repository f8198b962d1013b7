/*
 * Builds the special quota widget's content from the Glance preferences state of one widget
 * instance, then hands everything to WidgetContentSpecialQuota. Stored values override the
 * parameters: user type, language, the dashboard and special quota JSON (each falling back to the
 * cached object) and the loading, refreshing and error flags. Stored image file paths become
 * FileProvider content URIs, and the profile is looked up by the platform widget id. The
 * preference keys read here match those written by the withDashboard* and withWidget* extensions.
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
import com.selvifen.datamodels.WelcomeRewardsData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.google.gson.Gson
import com.ixranix.dynamicstrings.AppStrings
import java.io.File

@Composable
fun AppWidgetSpecialQuotaContent(
    userType: String,
    language: String,
    context: Context,
    cachedDashboardData: DashboardData?,
    cachedSpecialQuotaData: WelcomeRewardsData?,
    id: GlanceId,
    specialQuotaDaysCount: String
) {
    // currentState returns the preferences snapshot for this widget, and each value below is read
    // from it. A missing key falls back to a parameter, false or null, so a fresh widget with no
    // stored state still renders.
    val items = currentState<Preferences>()
    // The stored user type shadows the parameter, so the parameter counts only until
    // withWidgetUserInfo has written the key.
    val userType = items[stringPreferencesKey("widget_user_type")] ?: userType

    // Always resolve language - prefer stored preference, fallback to parameter
    // This ensures widget always has a language available
    val language = items[stringPreferencesKey("widget_language")] ?: language

    // Set language in AppStrings before any string resolution
    AppStrings.setLanguage(language)

    // Locale-aware context used for rendering and profile lookup
    val localizedContext = AppWidgetHelper.createContextWithLocale(context, language)

    val dashboardDataJson = items[stringPreferencesKey("widget_special_quota_dashboard_data")]
    // Missing flags default to false, so an instance with no stored state renders as neither
    // loading, refreshing nor errored.
    val dashboardLoading = items[booleanPreferencesKey("widget_special_quota_dashboard_loading")] ?: false
    val dashboardRefreshing = items[booleanPreferencesKey("widget_special_quota_dashboard_refreshing")] ?: false
    val dashboardError = items[booleanPreferencesKey("widget_special_quota_dashboard_error")] ?: false

    val specialQuotaDataJson = items[stringPreferencesKey("widget_special_quota_data")]
    val specialQuotaRefreshing = items[booleanPreferencesKey("widget_special_quota_refreshing")] ?: false
    val specialQuotaLoading = items[booleanPreferencesKey("widget_special_quota_loading")] ?: false
    val specialQuotaError = items[booleanPreferencesKey("widget_special_quota_error")] ?: false
    // The comparison ignores case, so "postpaid" and "Postpaid" both match. Any other value,
    // including an empty string, counts as not postpaid.
    val isPostpaid = userType.uppercase() == "POSTPAID"
    // For postpaid users the three special quota flags are forced to false whatever is stored. For
    // example, a stored loading=true still renders with loading=false. The dashboard flags are
    // passed through unchanged.
    val effectiveSpecialQuotaRefreshing = if (isPostpaid) false else specialQuotaRefreshing
    val effectiveSpecialQuotaLoading = if (isPostpaid) false else specialQuotaLoading
    val effectiveSpecialQuotaError = if (isPostpaid) false else specialQuotaError

    // Parse guest data
    val guestData = try {
        // Malformed guest JSON is caught and yields null, so a bad stored value does not break
        // composition.
        items[stringPreferencesKey("widget_guest_data")]?.let {
            Gson().fromJson(it, CommonDialogDisplayData::class.java)
        }
    } catch (_: Exception) {
        null
    }

    // Get guest icon path from preferences
    val guestIconPath = items[stringPreferencesKey("widget_guest_icon_path")]
        ?.takeIf { it.isNotBlank() }
    // Load guest icon URI from cached path
    val guestIconUri = guestIconPath?.let { filePath ->
        val file = File(filePath)
        // A path whose file no longer exists yields a null URI without logging; only failures
        // inside the try block are logged. The authority must match a FileProvider declared under
        // "<packageName>.provider", and the file must lie inside its configured paths, or
        // getUriForFile throws.
        if (file.exists()) {
            try {
                FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    file
                ).also { uri ->
                    grantUriPermissionForWidget(context, uri)
                }
            } catch (e: Exception) {
                // The same tag pair is used for the guest icon and all three quota images, so the
                // log entry alone does not identify which path failed.
                logWidgetException(
                    context,
                    "AppWidgetSpecialQuotaFirstLoad",
                    "getSpecialQuotaImageFileNames",
                    e
                )
                null
            }
        } else {
            null
        }
    }

    val parsedDashboardData = dashboardDataJson?.let {
        try {
            Gson().fromJson(it, DashboardData::class.java)
        } catch (_: Exception) {
            null
        }
    }
    // A missing key and unparseable JSON both fall back to cachedDashboardData, which may itself
    // be null, so resolvedDashboardData can still be null.
    val resolvedDashboardData = parsedDashboardData ?: cachedDashboardData

    val parsedSpecialQuotaData = specialQuotaDataJson?.let {
        try {
            Gson().fromJson(it, WelcomeRewardsData::class.java)
        } catch (_: Exception) {
            null
        }
    }
    // This follows the same precedence as the dashboard data: stored JSON first, then the cached
    // parameter, then null.
    val resolvedSpecialQuotaData = parsedSpecialQuotaData ?: cachedSpecialQuotaData

    // Load special quota image URIs from cached paths
    val topImagePath = items[stringPreferencesKey("widget_special_quota_top_image_path")]
        ?.takeIf { it.isNotBlank() }
    // The landing image URI is later passed as totalQuotaUri, not under a landing name.
    val topImageLandingPath = items[stringPreferencesKey("widget_special_quota_top_image_landing_path")]
        ?.takeIf { it.isNotBlank() }
    val currentMonthImagePath = items[stringPreferencesKey("widget_special_quota_current_month_image_path")]
        ?.takeIf { it.isNotBlank() }

    // Each of the three image paths is resolved independently, so a missing file or a failure for
    // one leaves the other URIs intact. The raw context, not localizedContext, is used to build
    // and grant the URIs.
    val topImageUri = topImagePath?.let { filePath ->
        val file = File(filePath)
        if (file.exists()) {
            try {
                FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    file
                ).also { uri ->
                    grantUriPermissionForWidget(context, uri)
                }
            } catch (e: Exception) {
                logWidgetException(
                    context,
                    "AppWidgetSpecialQuotaFirstLoad",
                    "getSpecialQuotaImageFileNames",
                    e
                )
                null
            }
        } else {
            null
        }
    }

    val topImageLandingUri = topImageLandingPath?.let { filePath ->
        val file = File(filePath)
        if (file.exists()) {
            try {
                FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    file
                ).also { uri ->
                    grantUriPermissionForWidget(context, uri)
                }
            } catch (e: Exception) {
                logWidgetException(
                    context,
                    "AppWidgetSpecialQuotaFirstLoad",
                    "getSpecialQuotaImageFileNames",
                    e
                )
                null
            }
        } else {
            null
        }
    }

    val currentMonthImageUri = currentMonthImagePath?.let { filePath ->
        val file = File(filePath)
        if (file.exists()) {
            try {
                FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    file
                ).also { uri ->
                    grantUriPermissionForWidget(context, uri)
                }
            } catch (e: Exception) {
                logWidgetException(
                    context,
                    "AppWidgetSpecialQuotaFirstLoad",
                    "getSpecialQuotaImageFileNames",
                    e
                )
                null
            }
        } else {
            null
        }
    }

    // Load cached profile data from WidgetProfileStore
    // Get widget ID from GlanceAppWidgetManager
    val glanceAppWidgetManager = GlanceAppWidgetManager(localizedContext)
    // The Glance id is converted to the platform integer widget id, which is the key
    // WidgetProfileStore uses for per-instance profile data.
    val widgetId = glanceAppWidgetManager.getAppWidgetId(id)
    val widgetProfileData = WidgetProfileStore.get(localizedContext, widgetId)

    // Load last update date from preferences
    val lastUpdateDate =
        items[stringPreferencesKey("widget_last_update_date")]
            ?.takeIf { it.isNotBlank() }

    // localizedContext is passed here, so rendering uses the resolved language.
    // specialQuotaDaysCount is the only display value taken straight from the parameters, with no
    // preferences lookup.
    WidgetContentSpecialQuota(
        dashboardData = resolvedDashboardData,
        dashboardLoading = dashboardLoading,
        dashboardRefreshing = dashboardRefreshing,
        dashboardError = dashboardError,
        specialQuotaData = resolvedSpecialQuotaData,
        specialQuotaLoading = effectiveSpecialQuotaLoading,
        specialQuotaRefreshing = effectiveSpecialQuotaRefreshing,
        specialQuotaError = effectiveSpecialQuotaError,
        userType = userType,
        context = localizedContext,
        specialQuotaDaysCount = specialQuotaDaysCount,
        topImageUri = topImageUri,
        totalQuotaUri = topImageLandingUri,
        currentMonthQuotaImageUri = currentMonthImageUri,
        cachedLastUpdateDate = lastUpdateDate,
        guestData = guestData,
        guestAgnosticUri = guestIconUri,
        widgetProfile = widgetProfileData
    )
}
