/*
 * Renders the gamification column by forwarding the profile's user type, the dashboard flags and
 * the feature-game state to WidgetGamificationView under the "gamification" refresh tag.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import com.selvifen.datamodels.DashboardData

@Composable
internal fun ColumnScope.WidgetLoginUserGamificationViewColumn2(
    widgetProfile: WidgetProfileData,
    context: Context,
    dashboardData: DashboardData?,
    dashboardLoading: Boolean,
    dashboardError: Boolean,
    featureGameLoading: Boolean,
    featureGameRefreshing: Boolean,
    featureGameError: Boolean,
    featureGameBanners: List<FeatureGameBannerDisplay>,
) {
    // Dashboard state arrives here only as loading and error flags. A refreshing flag is passed
    // only for the feature-game banners.
    WidgetGamificationView(
        userType = widgetProfile.userType,
        context = context,
        dashboardData = dashboardData,
        isLoading = dashboardLoading,
        isError = dashboardError,
        featureGameLoading = featureGameLoading,
        featureGameRefreshing = featureGameRefreshing,
        featureGameError = featureGameError,
        featureGameBanners = featureGameBanners,
        refreshType = "gamification",
    )
}
