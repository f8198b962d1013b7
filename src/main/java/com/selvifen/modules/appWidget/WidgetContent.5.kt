package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.selvifen.datamodels.DashboardData
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

@Composable
fun WidgetLoginUserContentQuota2By2(
    dashboardData: DashboardData?,
    context: Context,
    isLoading: Boolean,
    isRefreshing: Boolean = false,
    isError: Boolean,
    cachedLastUpdateDate: String? = null,
    widgetProfile: WidgetProfileData,
) {
    val state = getWidgetQuotaState(dashboardData, widgetProfile.userType)
    // Data is shown from the cache when the refresh failed but earlier data exists
    val isFromCache = isError && dashboardData != null
    Column(
        modifier = GlanceModifier
            .background(
                ImageProvider(
                    if (widgetProfile.userType == "POSTPAID") state.widgetPostpaid2By2
                    else state.widgetMainCardBackgroundDrawable
                )
            )
            .fillMaxHeight()
            .padding(
                horizontal = widgetContentDimens(context).space8,
                vertical = widgetContentDimens(context).space6
            ),
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The last-update date only appears when the shown figures come from the cache and a
            // date was passed in. Otherwise this row stays empty but still takes its place.
            if (isFromCache && cachedLastUpdateDate != null) {
                Text(
                    text = cachedLastUpdateDate,
                    style = TextStyle(
                        color = ColorProvider(state.colorWhite1),
                        fontSize = 10.sp
                    ),
                    maxLines = 1
                )
            }
        }
        Row(
            modifier = GlanceModifier.fillMaxWidth().padding(top = widgetContentDimens(context).space8),
            horizontalAlignment = Alignment.End,
            verticalAlignment = Alignment.Top,
        ) {
            // A background refresh keeps the current content visible and only adds this small
            // indicator. A full load also replaces the content below.
            if (isLoading || isRefreshing) {
                CircularProgressIndicator(color = ColorProvider(state.colorWhite1))
            }
        }
        Spacer(modifier = GlanceModifier.height(widgetContentDimens(context).space4))
        // The quota panel shows whenever loading is done and there is something to show, including
        // stale data after a failed refresh. The other branch covers loading and the case of an
        // error with no data.
        if (!isLoading && !(isError && dashboardData == null)) {
            var quotaTitle = AppStrings.getInstance()
                .getString(context, "widget_total_quota", R.string.totalquota)
            var balanceTitle = AppStrings.getInstance()
                .getString(context, "widget_total_quota", R.string.pulsa)
            var usageTitle = AppStrings.getInstance()
                .getString(context, "widget_total_usage", R.string.usage)
            var backgroundDrawable = state.widgetLoadingErrorBorderDrawable
            var quotaColor = state.colorBlack5
            var balanceColor = state.colorBlack5
            var usageColor = state.colorWhite1
            // 0: regular usage, 1: bill ready, 2: bill overdue
            var usageState = 0
            // A missing or blank value shows as "0". For example, a null packData gives "0" rather
            // than "null".
            var amount = dashboardData?.packData?.tagihanskr?.toString()
                ?.takeIf { it.isNotBlank() } ?: "0"
            if (state.isPostPaid) {
                quotaColor = state.colorWhite1
                balanceColor = state.colorWhite1
                // The bill-ready and due-date states are tested first, so they win over overdue or
                // soft block if several flags are set.
                if (state.isPostpaidBillReady || state.isPostpaidDueDate) {
                    usageState = 1
                    usageTitle = AppStrings.getInstance()
                        .getString(context, "widget_usage_bill_ready", R.string.ubr)
                } else if (state.isPostpaidOverDue || state.isPostpaidSoftBlock) {
                    usageColor = state.colorRed
                    usageState = 2
                    usageTitle = AppStrings.getInstance()
                        .getString(context, "widget_usage_bill_overdue", R.string.ubo)
                } else {
                    // Only regular postpaid usage shows the total bill. Prepaid keeps the
                    // tagihanskr value set above.
                    amount = dashboardData?.packData?.totaltagihan?.toString()
                        ?.takeIf { it.isNotBlank() } ?: "0"
                }
                // For postpaid, low quota only changes the colour and background in the bill
                // states. In the regular state it keeps the default bordered background.
                if (state.isPostpaidBillReady || state.isPostpaidOverDue || state.isPostpaidDueDate
                    || state.isPostpaidSoftBlock
                ) {
                    if (state.isLowQuota) {
                        quotaColor = state.colorRed
                        backgroundDrawable = state.widgetLowQuotaUsageBillBackgroundDrawable
                    } else {
                        backgroundDrawable = state.widgetUsageBillBackgroundDrawable
                    }
                }
            } else if (state.isLowQuota && state.isLowBalance) {
                quotaColor = state.colorRed
                balanceColor = state.colorRed
                backgroundDrawable = state.widgetLowQuotaBalanceBackgroundDrawable
                quotaTitle = AppStrings.getInstance()
                    .getString(context, "widget_low_quota", R.string.lowquota_1)
                balanceTitle = AppStrings.getInstance()
                    .getString(context, "widget_low_balance", R.string.lowbalance_1)
            } else if (state.isLowQuota) {
                quotaColor = state.colorRed
                backgroundDrawable = state.widgetLowQuotaBackgroundDrawable
                quotaTitle = AppStrings.getInstance()
                    .getString(context, "widget_low_quota", R.string.lowquota_1)
            } else if (state.isLowBalance) {
                balanceColor = state.colorRed
                backgroundDrawable = state.widgetLowBalanceBackgroundDrawable
                balanceTitle = AppStrings.getInstance()
                    .getString(context, "widget_low_balance", R.string.lowbalance_1)
            }
            Spacer(modifier = GlanceModifier.height(widgetContentDimens(context).space4))
            Column(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(
                        horizontal = widgetContentDimens(context).space8,
                        vertical = widgetContentDimens(context).space2
                    )
                    .background(ImageProvider(backgroundDrawable)),
            ) {
                Text(
                    text = quotaTitle,
                    style = TextStyle(color = ColorProvider(quotaColor), fontSize = 12.sp),
                    maxLines = 1
                )
                Text(
                    text = balanceTitle,
                    style = TextStyle(color = ColorProvider(balanceColor), fontSize = 12.sp),
                    maxLines = 1
                )
                Text(
                    text = usageTitle,
                    style = TextStyle(color = ColorProvider(usageColor), fontSize = 12.sp),
                    maxLines = 1
                )
                // The amount is only shown in the regular usage state. In the bill-ready and
                // overdue states the usage title alone carries the message.
                if (usageState == 0) {
                    Text(
                        text = amount,
                        style = TextStyle(color = ColorProvider(usageColor), fontSize = 12.sp),
                        maxLines = 1
                    )
                }
            }
        } else {
            Column(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .padding(widgetContentDimens(context).space8)
                    .fillMaxHeight()
                    .background(ImageProvider(state.widgetLoadingErrorBorderDrawable)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // On an error with no data this box stays empty, with only the bordered
                // background.
                if (isLoading) {
                    CircularProgressIndicator(color = ColorProvider(state.colorWhite1))
                }
            }
        }
    }
}
