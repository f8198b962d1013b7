/*
 * Lays out the gamification widget as two side-by-side columns: the dashboard in one and the
 * gamification view with feature-game banners in the other. Both columns receive the same
 * dashboard data, context and profile. Each group of flags goes only to the column that takes it.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import com.selvifen.datamodels.DashboardData

@Composable
internal fun RowScope.WidgetLoginUserGamificationViewRowContent(
    dashboardData: DashboardData?,
    context: Context,
    widgetProfile: WidgetProfileData,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean,
    dashboardError: Boolean,
    featureGameLoading: Boolean,
    featureGameRefreshing: Boolean,
    featureGameError: Boolean,
    featureGameBanners: List<FeatureGameBannerDisplay>,
) {
    // Both columns use defaultWeight inside the row, so they split the width equally; this one
    // comes first.
    Column(modifier = GlanceModifier.defaultWeight()) {
        WidgetLoginUserGamificationViewColumn1(
            dashboardData = dashboardData,
            context = context,
            widgetProfile = widgetProfile,
            dashboardLoading = dashboardLoading,
            dashboardRefreshing = dashboardRefreshing,
            dashboardError = dashboardError,
        )
    }

    // Does not receive dashboardRefreshing; only the first column is told about a dashboard
    // refresh.
    Column(modifier = GlanceModifier.defaultWeight()) {
        WidgetLoginUserGamificationViewColumn2(
            widgetProfile = widgetProfile,
            context = context,
            dashboardData = dashboardData,
            dashboardLoading = dashboardLoading,
            dashboardError = dashboardError,
            featureGameLoading = featureGameLoading,
            featureGameRefreshing = featureGameRefreshing,
            featureGameError = featureGameError,
            featureGameBanners = featureGameBanners,
        )
    }
}
