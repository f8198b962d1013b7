package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import com.selvifen.datamodels.DashboardData
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

/**
 * Medium dashboard widget body: a top row with refresh controls, then either the
 * quota/balance/usage box or a loading/error panel.
 */
@Composable
fun WidgetMediumDashboard(
    data: DashboardData?,
    context: Context,
    userType: String,
    isLoading: Boolean,
    isRefreshing: Boolean= false,
    isError: Boolean,
    refreshType: String = "medium_dashboard",
    widgetVariant: String? = null,
    widgetContentId: String? = null,
    widgetClaimed: String? = null,
    widgetEligible: String? = null,
    widgetSize: String? = null,
    widgetProductName: String? = null,
    widgetProductId: String? = null,
    widgetBannerId: String? = null,
    isHideMaxHeight: Boolean = false,
    refreshClickParameters: ActionParameters? = null
) {
    // Spacing values are read from the context, so padding follows the widget's resources rather
    // than fixed dp.
    val dimens = context.widgetContentDimens()
    val state = getWidgetQuotaState(
        dashboardData = data,
        userType = userType
    )
    // The error panel replaces the dashboard only when there is no data at all. If an error
    // arrives while earlier data exists, that data is still drawn.
    val showError = isError && data == null
    // Wrapper Container
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .padding(
                horizontal = dimens.space8,
                vertical = 0.dp
            )
    ) {
        // Top Row
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Horizontal.Start,
            verticalAlignment = Alignment.Vertical.CenterVertically
        ) {
            MediumDashboardRowContent(
                context = context,
                state = state,
                isLoading = isLoading,
                isRefreshing = isRefreshing,
                refreshClickParameters = refreshClickParameters,
                refreshType = refreshType
            )
        }

        Spacer(modifier = GlanceModifier.height(dimens.space8))
        // Loading takes precedence: while isLoading is true, the loading/error panel is shown even
        // if data is present.
        if (isLoading.not() && showError.not()) {
            var dataTitle = AppStrings.getInstance().getString(context,
                "widget_total_quota",
                R.string.totalquota)
            var balanceTitle = AppStrings.getInstance().getString(context,
                "widget_total_quota",
                R.string.pulsa)
            var usageTitle = AppStrings.getInstance().getString(context,
                "widget_total_usage",
                R.string.usage)
            // These defaults stay for prepaid users with neither low quota nor low balance.
            // Postpaid overrides the data and balance colours to white below.
            var backgroundDrawable = state.widgetLoadingErrorBorderDrawable
            var dataColor = state.colorBlack5
            var balanceColor = state.colorBlack5
            var usageColor = state.colorWhite1
            // 0: regular usage, 1: bill ready, 2: bill overdue
            var postUsageType = 0
            // Defaults to the tagihanskr amount, falling back to "0" when it is null or blank.
            // Only the regular postpaid branch below replaces it with totaltagihan.
            var totalTagihan = data?.packData?.tagihanskr?.toString()?.takeIf {
                it.isNotBlank()
            } ?: "0"

            if (state.isPostPaid) {
                dataColor = state.colorWhite1
                balanceColor = state.colorWhite1
                // Bill-ready and due-date are checked before overdue and soft-block. If flags from
                // both groups are set, postUsageType is 1 and the usage text keeps its default
                // colour.
                if (state.isPostpaidBillReady || state.isPostpaidDueDate) {
                    postUsageType = 1
                    usageTitle = AppStrings.getInstance().getString(context,
                        "widget_usage_bill_ready",
                        R.string.ubr)
                } else if (state.isPostpaidOverDue || state.isPostpaidSoftBlock) {
                    postUsageType = 2
                    usageTitle = AppStrings.getInstance().getString(context,
                        "widget_usage_bill_overdue",
                        R.string.ubo)
                    usageColor = state.colorRed
                } else {
                    totalTagihan = data?.packData?.totaltagihan?.toString()?.takeIf {
                        it.isNotBlank()
                    } ?: "0"
                }
                // Only these four billing states replace the background. Postpaid in the regular
                // usage state keeps the loading/error border drawable.
                if (state.isPostpaidBillReady || state.isPostpaidOverDue || state.isPostpaidDueDate || state.isPostpaidSoftBlock) {
                    // For postpaid, only low quota is checked here. Low balance never changes
                    // postpaid colours or titles.
                    if (state.isLowQuota) {
                        dataColor = state.colorRed
                        backgroundDrawable = state.widgetLowQuotaUsageBillBackgroundDrawable
                    } else {
                        backgroundDrawable = state.widgetUsageBillBackgroundDrawable
                    }
                }
            } else {
                // The combined case must come before the single low-quota and low-balance checks.
                // Otherwise only one of the two would be highlighted and the combined background
                // would never be used.
                if (state.isLowQuota && state.isLowBalance) {
                    dataColor = state.colorRed
                    balanceColor = state.colorRed
                    backgroundDrawable = state.widgetLowQuotaBalanceBackgroundDrawable
                    dataTitle = AppStrings.getInstance().getString(context,
                        "widget_low_quota",
                        R.string.lowquota_1)
                    balanceTitle = AppStrings.getInstance().getString(context,
                        "widget_low_balance",
                        R.string.lowbalance_1)
                } else if (state.isLowQuota) {
                    dataColor = state.colorRed
                    backgroundDrawable = state.widgetLowQuotaBackgroundDrawable
                    dataTitle = AppStrings.getInstance().getString(context,
                        "widget_low_quota",
                        R.string.lowquota_1)
                } else if (state.isLowBalance) {
                    balanceColor = state.colorRed
                    backgroundDrawable = state.widgetLowBalanceBackgroundDrawable
                    balanceTitle = AppStrings.getInstance().getString(context,
                        "widget_low_balance",
                        R.string.lowbalance_1)
                }
            }

            // Dashboard Box
            Column(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .then(other = if (isHideMaxHeight) GlanceModifier.defaultWeight() else GlanceModifier.fillMaxHeight())
                    .padding(
                        horizontal = dimens.space8,
                        vertical = dimens.space4
                    )
                    .background(
                        imageProvider = ImageProvider(resId = backgroundDrawable)
                    ),
               ) {
                MediumDashboardContent(
                    data = data,
                    state = state,
                    dataTitle = dataTitle,
                    dataColor = dataColor,
                    widgetSize = widgetSize,
                    context = context,
                    widgetProductName = widgetProductName,
                    widgetProductId = widgetProductId,
                    widgetVariant = widgetVariant,
                    widgetContentId = widgetContentId,
                    widgetClaimed = widgetClaimed,
                    widgetEligible = widgetEligible,
                    widgetBannerId = widgetBannerId,
                    usageTitle = usageTitle,
                    usageColor = usageColor,
                    totalTagihan = totalTagihan,
                    postUsageType = postUsageType,
                    balanceTitle = balanceTitle,
                    balanceColor = balanceColor
                )
            }
        } else {
            Column(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .then(other = if (isHideMaxHeight) GlanceModifier.defaultWeight() else GlanceModifier.fillMaxHeight())
                    .padding(dimens.space8)
                    .background(
                        imageProvider = ImageProvider(resId = state.widgetLoadingErrorBorderDrawable)
                    ),
                horizontalAlignment = Alignment.Horizontal.CenterHorizontally,
                verticalAlignment = Alignment.Vertical.CenterVertically
            ) {
                // The same panel serves both the loading and the error case. Only isLoading is
                // passed to tell them apart.
                MediumDashboardLoading(
                    isLoading = isLoading,
                    state = state,
                    context = context
                )
            }
        }
    }
}
