/*
 * Turns dashboard figures into string parameters and hands them, with the hot promo state, to
 * WidgetMediumHotPromo. The derived balance, usage, quota and IMPoin values all come from one
 * helper call on dashboardData.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import com.selvifen.dataclass.PackageData
import com.selvifen.datamodels.DashboardData

@Composable
fun ColumnScope.WidgetLoginUserMediumHotPromoColumn(
    dashboardData: DashboardData?,
    context: Context,
    widgetProfile: WidgetProfileData,
    hotPromoLoading: Boolean,
    hotPromoRefreshing: Boolean,
    hotPromoError: Boolean,
    hotPromoData: PackageData?,
    footerIconUri: Uri?
) {
    // The helper is called once, so all four parameters below come from the same snapshot of
    // dashboardData.
    val dashboardBalanceQuotaUsageImpoin = getDashboardBalanceQuotaUsageImpoin(dashboardData)
    // Balance, usage and IMPoin are stringified with toString, while quota is passed already
    // formatted. The msisdn becomes an empty string whenever dashboardData or its packData is
    // null.
    WidgetMediumHotPromo(
        context = context,
        userType = widgetProfile.userType,
        isHotPromoLoading = hotPromoLoading,
        isHotPromoRefreshing = hotPromoRefreshing,
        isError = hotPromoError,
        hotPromoData = hotPromoData,
        footerIconUri = footerIconUri,
        paramBalance = dashboardBalanceQuotaUsageImpoin.balance.toString(),
        paramUsage = dashboardBalanceQuotaUsageImpoin.usage.toString(),
        paramQuota = dashboardBalanceQuotaUsageImpoin.formattedQuota,
        paramIMPoin = dashboardBalanceQuotaUsageImpoin.impoin.toString(),
        paramMsisdn = dashboardData?.packData?.msisdn ?: ""
    )
}
