/*
 * Builds the middle area of a 2x2 quota widget from optional dashboard data. It derives the
 * balance, usage, formatted quota and a remaining-quota label once, then passes the same values to
 * both the usage block and the balance block. Roaming status decides which quota summary feeds the
 * label. Three equal-weight spacers share the spare height around the two blocks.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import com.selvifen.datamodels.DashboardData
import com.selvifen.utils.AppUtils

/**
 * Draws two stacked blocks, the quota tile and then the balance tile, with weighted spacers above,
 * between and below them.
 */
@Composable
internal fun ColumnScope.WidgetLoginUserContentQuota2By2Column5(
    dashboardData: DashboardData?,
    context: Context,
    state: WidgetQuotaState,
    totalQuotaLabel: String,
    totalQuotaColor: Int,
    usageLabel: String,
    usageLabelColor: Int,
    postpaidAmount: String,
    postPaidBillDetail: Int,
    totalBalanceLabel: String,
    totalBalanceColor: Int
) {
    // Computed once and shared by both blocks, so the two blocks show matching balance and usage
    // values.
    val dashboardBalanceQuotaUsageImpoin =
        getDashboardBalanceQuotaUsageImpoin(dashboardData)
    val balance = "${dashboardBalanceQuotaUsageImpoin.balance}"
    // A null or blank balance becomes "0", so the balance block never receives an empty string.
    val postPaidBalance = dashboardData?.prepaidInfo?.balance?.takeIf { it.isNotBlank() }
        ?: "0"
    val quotaUsage = "${dashboardBalanceQuotaUsageImpoin.usage}"
    val formattedQuota = dashboardBalanceQuotaUsageImpoin.formattedQuota
    // Declared var because the roaming branch below may replace it. A null here is later turned
    // into 0L.
    var remainingQuota = dashboardData?.summary?.summaryData?.remainingQuota
    val userInRoaming: Boolean = dashboardData?.packData?.userInRoaming ?: false
    var quotaUnit = dashboardData?.summary?.summaryData?.quotaUnit

    // Roaming users are shown their roaming quota instead of the home quota
    if (userInRoaming) {
        remainingQuota = dashboardData?.summary?.summaryRoamingData?.remainingQuota
        quotaUnit = dashboardData?.summary?.summaryRoamingData?.quotaUnit
    }

    // A missing quota or unit falls back to 0L and an empty unit. For example, a roaming user with
    // no roaming summary gets convertBytesToReadableFormats(0L, "").
    var quotaLabelText = AppUtils.convertBytesToReadableFormats(
        remainingQuota ?: 0L,
        quotaUnit ?: ""
    )

    // An empty result or a plain "0" is shown as "-" instead.
    if (quotaLabelText.isEmpty() || quotaLabelText.equals("0", true))
        quotaLabelText = "-"

    val msisdn = dashboardData?.packData?.msisdn ?: ""
    // This spacer and the two below have the same default weight, so leftover height is split
    // equally above, between and below the blocks.
    Spacer(modifier = GlanceModifier.defaultWeight())
    Column(
        modifier = GlanceModifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        with(
            WidgetQuota2By2UsageContent(
                context, state, totalQuotaLabel, totalQuotaColor, quotaLabelText,
                balance, quotaUsage, formattedQuota, dashboardBalanceQuotaUsageImpoin, msisdn
            )
        ) { invoke() }
    }
    Spacer(modifier = GlanceModifier.defaultWeight())
    Column(
        modifier = GlanceModifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        with(
            WidgetQuota2By2BalanceContent(
                state, usageLabel, usageLabelColor, postpaidAmount, context, postPaidBillDetail,
                dashboardBalanceQuotaUsageImpoin, balance, quotaUsage, formattedQuota, msisdn,
                totalBalanceLabel, totalBalanceColor, postPaidBalance
            )
        ) { invoke() }
    }
    Spacer(modifier = GlanceModifier.defaultWeight())
}
