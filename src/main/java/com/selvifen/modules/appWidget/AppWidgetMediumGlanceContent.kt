/*
 * Renders the medium widget's Glance content from the widget's preferences state, and falls back
 * to caller-supplied cached values where a key is missing or unusable. It reads the user type and
 * language, sets the string language and builds a localized context. It then decodes the
 * dashboard, hot promo and guest JSON with Gson, and treats any parse failure as absent. Existing
 * icon files become FileProvider content URIs, which are passed to grantUriPermissionForWidget.
 * Finally it looks up the profile by the platform widget id and hands everything to
 * WidgetContentMedium.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.LocalState
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.selvifen.dataclass.PackageData
import com.selvifen.datamodels.DashboardData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.google.gson.Gson
import com.ixranix.dynamicstrings.AppStrings
import java.io.File

@Composable
internal fun AppWidgetMediumGlanceContent(
    userType: String,
    language: String,
    context: Context,
    cachedDashboardData: DashboardData?,
    cachedHotPromoData: PackageData?,
    cachedFooterIconPath: String?,
    id: GlanceId
) {
    // The cast throws if the Glance state is not Preferences. Several keys read below are written
    // by the appWidgetMedium*Preferences transforms.
    val prefs = LocalState.current as Preferences
    // A stored value wins, and the parameter applies only when the key has never been written.
    val actualUserType = prefs[stringPreferencesKey("widget_user_type")] ?: userType
    val actualLanguage = prefs[stringPreferencesKey("widget_language")] ?: language
    AppStrings.setLanguage(actualLanguage)
    val widgetContext = AppWidgetHelper.createContextWithLocale(context, actualLanguage)
    val dashboardDataJson = prefs[stringPreferencesKey("widget_medium_dashboard_data")]
    // Missing flags default to false, so a widget with no stored state shows no loading,
    // refreshing or error state.
    val isDashboardLoading = prefs[booleanPreferencesKey("widget_medium_dashboard_loading")] ?: false
    val isDashboardRefreshing = prefs[booleanPreferencesKey("widget_medium_dashboard_refreshing")] ?: false
    val isDashboardError = prefs[booleanPreferencesKey("widget_medium_dashboard_error")] ?: false
    val hotPromoDataJson = prefs[stringPreferencesKey("widget_medium_hot_promo_data")]
    val isHotPromoLoading = prefs[booleanPreferencesKey("widget_medium_hot_promo_loading")] ?: false
    val isHotPromoRefreshing = prefs[booleanPreferencesKey("widget_medium_hot_promo_refreshing")] ?: false
    val isHotPromoError = prefs[booleanPreferencesKey("widget_medium_hot_promo_error")] ?: false
    // Malformed JSON becomes null instead of failing composition. For example, a missing key and a
    // corrupt string both fall back to cachedDashboardData.
    val parsedDashboardData: DashboardData? = try {
        dashboardDataJson?.let { json ->
            Gson().fromJson(json, DashboardData::class.java)
        }
    } catch (_: Exception) {
        null
    }
    val dashboardData = parsedDashboardData ?: cachedDashboardData
    val parsedHotPromoData: PackageData? = try {
        hotPromoDataJson?.let { json ->
            Gson().fromJson(json, PackageData::class.java)
        }
    } catch (_: Exception) {
        null
    }
    val hotPromoData = parsedHotPromoData ?: cachedHotPromoData
    // A blank stored path counts as absent, so an empty string falls back to cachedFooterIconPath
    // just as a missing key does.
    val footerIconPath = prefs[stringPreferencesKey("widget_medium_footer_icon_path")]?.takeIf { it.isNotBlank() } ?: cachedFooterIconPath
    val footerIconUri: Uri? = footerIconPath?.let { path ->
        val file = File(path)
        // A path to a file that no longer exists gives a null URI without calling FileProvider.
        if (file.exists()) {
            try {
                // The authority is the package name plus ".provider". getUriForFile throws for a
                // file outside the provider's configured paths, and that error is logged and
                // leaves the icon null.
                FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    file
                ).also { uri ->
                    grantUriPermissionForWidget(context, uri)
                }
            } catch (e: Exception) {
                logWidgetException(context, "AppWidgetMediumFirstLoad", "unknown", e)
                null
            }
        } else null
    }
    val guestDataJson = prefs[stringPreferencesKey("widget_guest_data")]
    // Unlike dashboard and hot promo data, the guest data and guest icon have no cached fallback.
    // A missing key or a parse failure leaves them null.
    val guestData: CommonDialogDisplayData? = try {
        guestDataJson?.let { json ->
            Gson().fromJson(json, CommonDialogDisplayData::class.java)
        }
    } catch (_: Exception) {
        null
    }
    val guestIconPath = prefs[stringPreferencesKey("widget_guest_icon_path")]?.takeIf { it.isNotBlank() }
    // This uses the same existence check and provider conversion as the footer icon, and failures
    // are likewise logged and turned into null.
    val guestIconUri: Uri? = guestIconPath?.let { path ->
        val file = File(path)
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
                logWidgetException(context, "AppWidgetMediumFirstLoad", "unknown", e)
                null
            }
        } else null
    }
    // The Glance id is mapped to the platform widget id, which is the key WidgetProfileStore is
    // queried with.
    val glanceManager = GlanceAppWidgetManager(widgetContext)
    val appWidgetId = glanceManager.getAppWidgetId(id)
    val profileData = WidgetProfileStore.get(widgetContext, appWidgetId)
    // A blank date is passed on as null rather than as an empty string.
    val lastUpdateDate = prefs[stringPreferencesKey("widget_last_update_date")]

    WidgetContentMedium(
        data = dashboardData,
        userType = actualUserType,
        context = widgetContext,
        dashboardLoading = isDashboardLoading,
        dashboardRefreshing = isDashboardRefreshing,
        dashboardError = isDashboardError,
        hotPromoData = hotPromoData,
        hotPromoLoading = isHotPromoLoading,
        hotPromoRefreshing = isHotPromoRefreshing,
        hotPromoError = isHotPromoError,
        footerIconUri = footerIconUri,
        cachedLastUpdateDate = lastUpdateDate?.takeIf { it.isNotBlank() },
        guestData = guestData,
        guestAgnosticUri = guestIconUri,
        widgetProfile = profileData
    )
}
