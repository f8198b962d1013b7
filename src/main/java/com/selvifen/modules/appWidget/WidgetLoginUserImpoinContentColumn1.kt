/*
 * Places the dashboard section of the impoin layout by calling WidgetMediumDashboard with
 * impoin-specific refresh and variant tags.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import com.selvifen.datamodels.DashboardData

/**
 * Unlike the gamification column, no trailing empty-string argument is passed, so that parameter
 * of WidgetMediumDashboard keeps its default.
 */
@Composable
internal fun ColumnScope.WidgetLoginUserImpoinContentColumn1(
    dashboardData: DashboardData?,
    context: Context,
    widgetProfile: WidgetProfileData,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean,
    dashboardError: Boolean
) {
    // Impoin dashboard section
    WidgetMediumDashboard(
        data = dashboardData,
        context = context,
        userType = widgetProfile.userType,
        isLoading = dashboardLoading,
        isRefreshing = dashboardRefreshing,
        isError = dashboardError,
        refreshType = "impoin_dashboard",
        widgetVariant = "impoin",
    )
}
