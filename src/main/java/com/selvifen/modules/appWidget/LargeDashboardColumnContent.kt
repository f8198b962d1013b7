/*
 * Shows the dashboard half of the large widget by reusing WidgetMediumDashboard with fixed
 * large-variant tags and the caller's refresh click parameters.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.action.ActionParameters
import androidx.glance.layout.ColumnScope
import com.selvifen.datamodels.DashboardData

internal class LargeDashboardColumnContent(
    private val dashboardData: DashboardData?,
    private val context: Context,
    private val widgetProfile: WidgetProfileData,
    private val dashboardLoading: Boolean,
    private val dashboardRefreshing: Boolean,
    private val dashboardError: Boolean,
    private val largeProductName: String,
    private val largeProductId: String,
    private val bannerId: String,
    private val largeRefreshClickParameters: ActionParameters,
) {
    @Composable
    fun ColumnScope.invoke() {
        // "large_dashboard", "large_banner" and "4x4" are constants here, so every instance
        // reports the same refresh type, variant and size whatever the real widget grid is.
        // isHideMaxHeight is likewise always true.
        WidgetMediumDashboard(
            data = dashboardData,
            context = context,
            userType = widgetProfile.userType,
            isLoading = dashboardLoading,
            isRefreshing = dashboardRefreshing,
            isError = dashboardError,
            refreshType = "large_dashboard",
            widgetVariant = "large_banner",
            widgetSize = "4x4",
            widgetProductName = largeProductName,
            widgetProductId = largeProductId,
            widgetBannerId = bannerId,
            isHideMaxHeight = true,
            refreshClickParameters = largeRefreshClickParameters,
        )
    }
}
