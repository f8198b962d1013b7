/*
 * Shows the dashboard column in its special-quota form. It reuses WidgetMediumDashboard and passes
 * through the claimed and eligible strings supplied by the caller.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import com.selvifen.datamodels.DashboardData

@Composable
fun ColumnScope.WidgetLoginUserSpecialQuotaDashboardColumn(
    dashboardData: DashboardData?,
    context: Context,
    widgetProfile: WidgetProfileData,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean,
    dashboardError: Boolean,
    specialQuotaClaimed: String?,
    specialQuotaEligible: String?
) {
    // The bare "" fills, by position, the parameter declared right after widgetVariant. Kotlin
    // allows this only while every earlier named argument sits in its declared slot, so reordering
    // them would stop this call from compiling.
    WidgetMediumDashboard(
        data = dashboardData,
        context = context,
        userType = widgetProfile.userType,
        isLoading = dashboardLoading,
        isRefreshing = dashboardRefreshing,
        isError = dashboardError,
        refreshType = "special_quota_dashboard",
        widgetVariant = "special_quota",
        "",
        widgetClaimed = specialQuotaClaimed,
        widgetEligible = specialQuotaEligible
    )
}
