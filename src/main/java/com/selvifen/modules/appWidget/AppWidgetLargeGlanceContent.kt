/*
 * Renders the large widget by reading its Glance preferences state on each composition, turning it
 * into dashboard, hot promo, banner, footer, guest and config inputs, and passing them all to
 * WidgetContentLarge. Values in state win. The constructor's cached data, banner meta and footer
 * path fill in when a state key is missing, blank or unparsable. The loading, refreshing and error
 * flags read here are the same keys written by the preference mutator classes in this package.
 * Icon files are exposed to the content as FileProvider content URIs under the
 * "<packageName>.provider" authority.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.ImageProvider
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.currentState
import com.selvifen.dataclass.PackageData
import com.selvifen.datamodels.DashboardData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.google.gson.Gson
import com.ixranix.dynamicstrings.AppStrings
import java.io.File
import kotlin.Pair

/**
 * Glance content of the large widget, built from the widget's preferences state.
 */
internal class AppWidgetLargeGlanceContent(
    private val userType: String,
    private val language: String,
    private val context: Context,
    /** Cache fallbacks — used when state-backed data is null. */
    private val cachedDashboardData: DashboardData?,
    private val cachedHotPromoData: PackageData?,
    private val cachedBannerMeta: WidgetBannerCacheMeta?,
    /** appWidgetId of this widget — used for banner resolution and logging. */
    private val aAppWidgetId: Int,
    private val cachedFooterIconPath: String?,
    private val id: GlanceId,
    private val widgetGridSize: Pair<Int, Int>,
) {
    /**
     * Reads currentState on every composition, so any change to the widget's preferences
     * re-derives every input below; nothing is kept between compositions.
     */
    @Composable
    operator fun invoke() {
        val currentPrefs = currentState<Preferences>()
        // User type and language from state override the constructor values, which apply only
        // while these keys are absent.
        val currentUserType = currentPrefs[stringPreferencesKey("widget_user_type")] ?: userType
        val currentLanguage = currentPrefs[stringPreferencesKey("widget_language")] ?: language
        // The language is set on AppStrings before any content is built. The locale-adjusted
        // context is used for the profile lookup and passed down to the content.
        AppStrings.setLanguage(currentLanguage)
        val localizedContext = AppWidgetHelper.createContextWithLocale(context, currentLanguage)

        // Flags that are absent from state count as false, so empty state shows neither loaders
        // nor errors until a mutator writes them.
        val dashboardJson = currentPrefs[stringPreferencesKey("widget_large_dashboard_data")]
        val dashboardLoading = currentPrefs[booleanPreferencesKey("widget_large_dashboard_loading")] ?: false
        val dashboardRefreshing = currentPrefs[booleanPreferencesKey("widget_large_dashboard_refreshing")] ?: false
        val dashboardError = currentPrefs[booleanPreferencesKey("widget_large_dashboard_error")] ?: false
        val hotPromoJson = currentPrefs[stringPreferencesKey("widget_large_hot_promo_data")]
        val hotPromoLoading = currentPrefs[booleanPreferencesKey("widget_large_hot_promo_loading")] ?: false
        val hotPromoRefreshing = currentPrefs[booleanPreferencesKey("widget_large_hot_promo_refreshing")] ?: false
        val hotPromoError = currentPrefs[booleanPreferencesKey("widget_large_hot_promo_error")] ?: false
        val bannerLoading = currentPrefs[booleanPreferencesKey("widget_large_banner_loading")] ?: false
        val bannerError = currentPrefs[booleanPreferencesKey("widget_large_banner_error")] ?: false
        // Blank strings are treated as absent. A blank banner path falls through to the cached
        // path, while a blank title, URL or id becomes an empty string.
        val bannerImagePath = currentPrefs[stringPreferencesKey("widget_large_banner_image_path")]?.takeIf { it.isNotBlank() }
        val bannerTitle = currentPrefs[stringPreferencesKey("widget_large_banner_title")]?.takeIf { it.isNotBlank() } ?: ""
        val bannerUrl = currentPrefs[stringPreferencesKey("widget_large_banner_url")]?.takeIf { it.isNotBlank() } ?: ""
        val bannerId = currentPrefs[stringPreferencesKey("widget_large_banner_id")]?.takeIf { it.isNotBlank() } ?: ""
        val footerIconState = currentPrefs[stringPreferencesKey("widget_large_footer_icon_path")]?.takeIf { it.isNotBlank() }

        // A missing key and JSON that Gson cannot parse both give null, so the constructor cache
        // is used; if that is also null, the content gets no dashboard data.
        val dashboardData = dashboardJson?.let {
            try { Gson().fromJson(it, DashboardData::class.java) } catch (e: Exception) { null }
        } ?: cachedDashboardData

        val hotPromoData = hotPromoJson?.let {
            try { Gson().fromJson(it, PackageData::class.java) } catch (e: Exception) { null }
        } ?: cachedHotPromoData

        // The state path is used without a file check, but the cached path is used only if
        // largeWidgetBannerFileReadable accepts it. Example: statePath=null with an unreadable
        // cached path gives null and no banner image.
        val selectedBannerImagePath = bannerImagePath
            ?: cachedBannerMeta?.imagePath?.takeIf { largeWidgetBannerFileReadable(it) }
        val bannerImage: ImageProvider? =
            resolveLargeWidgetBannerImageProvider(context, selectedBannerImagePath, aAppWidgetId)
        logWidgetLargeBanner(
            "provideGlance",
            "banner path=$selectedBannerImagePath statePath=$bannerImagePath cachedPath=${cachedBannerMeta?.imagePath} provider=${if (bannerImage != null) "set" else "null"} bannerError=$bannerError bannerLoading=$bannerLoading",
            aAppWidgetId,
        )
        // An error counts only when no image was resolved. Example: bannerError=true with a
        // readable cached banner gives bannerLoadFailed=false, so the cached banner is shown
        // instead of the error state.
        val bannerLoadFailed = bannerError && bannerImage == null

        // Only the path falls back to the cache; the existence check below applies to a state path
        // and a cached path alike.
        val footerIconPath = footerIconState ?: cachedFooterIconPath
        val footerIconProviderUri = footerIconPath?.let { path ->
            val file = File(path)
            // A path whose file no longer exists yields a null URI. FileProvider.getUriForFile
            // throws when the file is outside the provider's configured paths; that is logged and
            // also yields null.
            if (file.exists()) {
                try {
                    // The URI reaches the content only after grantUriPermissionForWidgetHosts has
                    // been called with it.
                    FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
                        .also { grantUriPermissionForWidgetHosts(context, it) }
                } catch (e: Exception) {
                    logWidgetException(context, "AppWidgetLargeFirstLoad", "clearLargeWidgetSectionLoaders", e)
                    null
                }
            } else null
        }

        // Guest and config data, plus the guest icon exposed through the FileProvider.
        val guestDataState = try {
            // Unlike dashboard and hot promo data, guest and config data have no cache fallback: a
            // missing key or unparsable JSON leaves them null.
            currentPrefs[stringPreferencesKey("widget_large_guest_data")]?.let {
                Gson().fromJson(it, CommonDialogDisplayData::class.java)
            }
        } catch (e: Exception) { null }
        val configDataState = try {
            currentPrefs[stringPreferencesKey("widget_large_config_data")]?.let {
                Gson().fromJson(it, CommonDialogDisplayData::class.java)
            }
        } catch (e: Exception) { null }
        // The guest icon is resolved like the footer icon but without a cached path, so a blank or
        // absent state value means no URI.
        val guestIconPath = currentPrefs[stringPreferencesKey("widget_large_guest_icon_path")]?.takeIf { it.isNotBlank() }
        val guestIconProviderUri = guestIconPath?.let { path ->
            val file = File(path)
            if (file.exists()) {
                try {
                    FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
                        .also { grantUriPermissionForWidgetHosts(context, it) }
                } catch (e: Exception) {
                    logWidgetException(context, "AppWidgetLargeFirstLoad", "clearLargeWidgetSectionLoaders", e)
                    null
                }
            } else null
        }

        // Profile data stored for this widget's appWidgetId.
        val widgetProfileData = WidgetProfileStore.get(
            localizedContext,
            GlanceAppWidgetManager(localizedContext).getAppWidgetId(id),
        )
        // A blank last-update date becomes null, just like an absent one.
        val updateDateLarge = currentPrefs[stringPreferencesKey("widget_last_update_date")]?.takeIf { it.isNotBlank() }
        // bannerError receives the derived bannerLoadFailed rather than the raw state flag.
        WidgetContentLarge(
            bannerTitle = bannerTitle,
            bannerUrl = bannerUrl,
            bannerId = bannerId,
            data = dashboardData,
            userType = currentUserType,
            context = localizedContext,
            dashboardLoading = dashboardLoading,
            dashboardRefreshing = dashboardRefreshing,
            dashboardError = dashboardError,
            hotPromoData = hotPromoData,
            hotPromoLoading = hotPromoLoading,
            hotPromoRefreshing = hotPromoRefreshing,
            hotPromoError = hotPromoError,
            bannerImageProvider = bannerImage,
            bannerLoading = bannerLoading,
            bannerError = bannerLoadFailed,
            cachedLastUpdateDate = updateDateLarge,
            footerIconUri = footerIconProviderUri,
            guestData = guestDataState,
            guestAgnosticUri = guestIconProviderUri,
            widgetLargeData = configDataState,
            widgetProfile = widgetProfileData,
            isRowSize4 = widgetGridSize,
        )
    }
}
