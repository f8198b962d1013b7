/*
 * Places the dashboard half of the gamification layout by calling WidgetMediumDashboard with fixed
 * gamification refresh and variant tags.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import com.selvifen.datamodels.DashboardData

/**
 * The trailing unnamed empty string comes after named arguments that sit in their own positions,
 * so it fills WidgetMediumDashboard's ninth parameter.
 */
@Composable
internal fun ColumnScope.WidgetLoginUserGamificationViewColumn1(
    dashboardData: DashboardData?,
    context: Context,
    widgetProfile: WidgetProfileData,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean,
    dashboardError: Boolean
) {
    // Dashboard section of the gamification view
    WidgetMediumDashboard(
        data = dashboardData,
        context = context,
        userType = widgetProfile.userType,
        isLoading = dashboardLoading,
        isRefreshing = dashboardRefreshing,
        isError = dashboardError,
        refreshType = "gamification_dashboard",
        widgetVariant = "gamification",
        "",
    )
}
