/*
 * Renders the gamification widget from the widget's Glance preferences state. User type, language,
 * the dashboard JSON, the loading, refreshing and error flags for the dashboard and feature game,
 * guest data and the guest icon path all come from that state, with constructor values as
 * fallbacks. Each call to invoke re-reads and re-parses everything from the current snapshot. Any
 * parse or file failure becomes null instead of stopping the render. All results, plus per-widget
 * profile data found by app widget id, go to WidgetContentGamification.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.currentState
import com.selvifen.datamodels.DashboardData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.google.gson.Gson
import com.ixranix.dynamicstrings.AppStrings
import java.io.File

internal class GamificationWidgetContent(
    private val userType: String,
    private val language: String,
    private val context: Context,
    private val cachedDashboardData: DashboardData?,
    private val id: GlanceId
) : @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        // Every key below is read from this one snapshot, so all values come from the same state.
        val prefs = currentState<Preferences>()
        // A stored user type overrides the constructor value, which is used only while the key is
        // missing.
        val stateUserType =
            prefs[stringPreferencesKey("widget_user_type")] ?: userType
        // AppStrings and the localized context both use the language stored in the widget state.
        val safeLanguage = prefs[stringPreferencesKey("widget_language")] ?: language
        AppStrings.setLanguage(safeLanguage)
        val localizedContext = AppWidgetHelper.createContextWithLocale(context, safeLanguage)
        val dashboardDataJson = prefs[stringPreferencesKey("widget_gamification_dashboard_data")]

        // Missing flags count as false, so a widget with no saved state shows neither loading nor
        // error.
        val isFeatureGameLoading = prefs[booleanPreferencesKey("widget_gamification_feature_game_loading")] ?: false
        val isFeatureGameRefreshing =
            prefs[booleanPreferencesKey("widget_gamification_feature_game_refreshing")] ?: false
        val isFeatureGameError = prefs[booleanPreferencesKey("widget_gamification_feature_game_error")] ?: false

        val isDashboardLoading = prefs[booleanPreferencesKey("widget_gamification_dashboard_loading")] ?: false
        val isDashboardRefreshing =
            prefs[booleanPreferencesKey("widget_gamification_dashboard_refreshing")] ?: false
        val isDashboardError = prefs[booleanPreferencesKey("widget_gamification_dashboard_error")] ?: false
        // Banners are parsed with the base context, not the localized one.
        val featureGameBanners = parseFeatureGameBannersFromState(context, prefs)
        // Load guest data from preferences
        val guestData = try {
            val json = prefs[stringPreferencesKey("widget_guest_data")]
            if (json != null) {
                Gson().fromJson(json, CommonDialogDisplayData::class.java)
            } else null
        } catch (e: Exception) {
            // Malformed or incompatible JSON gives null guest data instead of failing the whole
            // widget.
            null
        }

        // Load cached guest icon from app storage
        val guestIconPath = prefs[stringPreferencesKey("widget_guest_icon_path")]?.takeIf { it.isNotBlank() }
        // The icon is used only if the path is not blank and the file exists.
        // FileProvider.getUriForFile throws if no provider with the authority packageName +
        // ".provider" covers the file, so that case ends in the catch.
        val cachedGuestIcon = guestIconPath?.let { path ->
            val iconFile = File(path)
            if (iconFile.exists()) {
                try {
                    val uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".provider",
                        iconFile
                    )
                    // Grant URI permission to widget before loading
                    grantUriPermissionForWidget(context, uri)
                    uri
                } catch (e: Exception) {
                    // On failure the exception is logged and the widget renders without a guest
                    // icon.
                    logWidgetException(context, "AppWidgetGamificationFirstLoad", "isEmptySlot", e)
                    null
                }
            } else null
        }

        // A missing key and a Gson failure both end as null, so the cached fallback below is used.
        val dashboardData = if (dashboardDataJson != null) {
            try {
                Gson().fromJson(dashboardDataJson, DashboardData::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // Example: valid state JSON wins; missing or malformed JSON falls back to
        // cachedDashboardData, which may itself be null.
        val displayableData = dashboardData ?: cachedDashboardData
        // The GlanceId is mapped to the platform widget id, which is the key into
        // WidgetProfileStore.
        val appWidgetId = GlanceAppWidgetManager(localizedContext).getAppWidgetId(id)
        val profileData = WidgetProfileStore.get(localizedContext, appWidgetId)
        // An empty saved date is treated as absent.
        val lastUpdateDate = prefs[stringPreferencesKey("widget_last_update_date")]?.takeIf { it.isNotBlank() }
        // Arguments are positional, with the dashboard flags before the feature game flags; keep
        // this order in step with WidgetContentGamification's parameters.
        WidgetContentGamification(
            displayableData,
            isDashboardLoading,
            isDashboardRefreshing,
            isDashboardError,
            isFeatureGameLoading,
            isFeatureGameRefreshing,
            isFeatureGameError,
            featureGameBanners,
            stateUserType,
            localizedContext,
            lastUpdateDate,
            guestData,
            cachedGuestIcon,
            profileData
        )
    }
}
