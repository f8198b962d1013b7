/*
 * Shows the hot promo half of the large widget through WidgetMediumHotPromo. It passes the
 * precomputed dashboard values and msisdn as strings, together with the row-size flag.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.action.ActionParameters
import androidx.glance.layout.ColumnScope
import com.selvifen.dataclass.PackageData
import com.selvifen.utils.TraceUtils

internal class LargeHotPromoColumnContent(
    private val isWidgetRowSize4: Boolean,
    private val context: Context,
    private val widgetProfile: WidgetProfileData,
    private val hotPromoLoading: Boolean,
    private val hotPromoRefreshing: Boolean,
    private val hotPromoError: Boolean,
    private val hotPromoData: PackageData?,
    private val footerIconUri: Uri?,
    private val largeHotPromoDashValues: DashboardBalanceQuotaUsageImpoin,
    private val largeHotPromoMsisdn: String,
    private val largeRefreshClickParameters: ActionParameters,
) {
    @Composable
    fun ColumnScope.invoke() {
        // Logs the row-size flag under the widgetGridSize tag each time this column composes.
        TraceUtils.logE("widgetGridSize", "----$isWidgetRowSize4")
        // The four unnamed arguments between eventVariant and paramMsisdn bind by position, so
        // they must match the callee's parameter order. balance, usage and impoin go through
        // toString while formattedQuota is passed as is, and impoin here comes from the dashboard
        // values rather than from LMS point data.
        WidgetMediumHotPromo(
            context = context,
            userType = widgetProfile.userType,
            isHotPromoLoading = hotPromoLoading,
            isHotPromoRefreshing = hotPromoRefreshing,
            isError = hotPromoError,
            hotPromoData = hotPromoData,
            footerIconUri = footerIconUri,
            refreshType = "large_hot_promo",
            eventSize = "4x4",
            eventVariant = "large_banner",
            (largeHotPromoDashValues.balance).toString(),
            (largeHotPromoDashValues.usage).toString(),
            largeHotPromoDashValues.formattedQuota,
            (largeHotPromoDashValues.impoin).toString(),
            paramMsisdn = largeHotPromoMsisdn,
            isHideMaxHeight = true,
            isWidgetRowSize4 = isWidgetRowSize4,
            refreshClickParameters = largeRefreshClickParameters,
        )
    }
}
