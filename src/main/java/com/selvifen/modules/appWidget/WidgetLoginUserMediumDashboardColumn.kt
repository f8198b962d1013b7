/*
 * Fills one column of the medium logged-in widget with WidgetMediumDashboard. It passes the
 * dashboard data, the profile's user type and the three state flags straight through.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import com.selvifen.datamodels.DashboardData

@Composable
fun ColumnScope.WidgetLoginUserMediumDashboardColumn(
    dashboardData: DashboardData?,
    context: Context,
    widgetProfile: WidgetProfileData,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean,
    dashboardError: Boolean
) {
    // The variant is fixed to "hot_promo" here, whereas the special-quota column passes
    // "special_quota" to the same composable.
    WidgetMediumDashboard(
        data = dashboardData,
        context = context,
        userType = widgetProfile.userType,
        isLoading = dashboardLoading,
        isRefreshing = dashboardRefreshing,
        isError = dashboardError,
        widgetVariant = "hot_promo"
    )
}
