package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.selvifen.datamodels.DashboardData
import com.selvifen.utils.AppUtils

/**
 * Draws two stacked text blocks, the quota block and then the balance block, with weighted spacers
 * above, between and below them.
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
    val dashboardBalanceQuotaUsageImpoin =
        getDashboardBalanceQuotaUsageImpoin(dashboardData)
    val balance = "${dashboardBalanceQuotaUsageImpoin.balance}"
    // A missing or blank balance falls back to "0", so the text is never empty.
    val postPaidBalance = dashboardData?.prepaidInfo?.balance?.takeIf { it.isNotBlank() }
        ?: "0"
    val quotaUsage = "${dashboardBalanceQuotaUsageImpoin.usage}"
    val formattedQuota = dashboardBalanceQuotaUsageImpoin.formattedQuota
    var remainingQuota = dashboardData?.summary?.summaryData?.remainingQuota
    val userInRoaming: Boolean = dashboardData?.packData?.userInRoaming ?: false
    var quotaUnit = dashboardData?.summary?.summaryData?.quotaUnit

    // Roaming users are shown their roaming quota instead of the home quota
    if (userInRoaming) {
        // Both values are overwritten even when the roaming summary is absent, so they become null
        // rather than keeping the home values.
        remainingQuota = dashboardData?.summary?.summaryRoamingData?.remainingQuota
        quotaUnit = dashboardData?.summary?.summaryRoamingData?.quotaUnit
    }

    // A null quota is passed as 0L with an empty unit instead of skipping the call.
    var quotaLabelText = AppUtils.convertBytesToReadableFormats(
        remainingQuota ?: 0L,
        quotaUnit ?: ""
    )

    // An empty result or "0" (in any case) shows as "-", so a zero or unconvertible quota never
    // shows a bare 0.
    if (quotaLabelText.isEmpty() || quotaLabelText.equals("0", true))
        quotaLabelText = "-"

    val msisdn = dashboardData?.packData?.msisdn ?: ""
    // The three defaultWeight spacers share the free height equally, so both blocks stay evenly
    // spaced at any widget height.
    Spacer(modifier = GlanceModifier.defaultWeight())
    Column(
        modifier = GlanceModifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = totalQuotaLabel,
            modifier = GlanceModifier.fillMaxWidth(),
            style = TextStyle(
                fontSize = 12.sp,
                color = ColorProvider(Color(totalQuotaColor))
            ),
            maxLines = 1
        )

        Text(
            text = quotaLabelText,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = ColorProvider(Color(totalQuotaColor))
            ),
            maxLines = 1
        )

        Text(
            text = "$formattedQuota",
            style = TextStyle(
                fontSize = 10.sp,
                color = ColorProvider(Color(0xFF33373B))
            ),
            maxLines = 1
        )

        // The usage value gets a percent sign appended, so it is expected to be a bare number.
        Text(
            text = "$quotaUsage%",
            style = TextStyle(
                fontSize = 10.sp,
                color = ColorProvider(Color(0xFF33373B))
            ),
            maxLines = 1
        )

        Text(
            text = msisdn,
            modifier = GlanceModifier.fillMaxWidth(),
            style = TextStyle(
                fontSize = 10.sp,
                color = ColorProvider(Color(0xFF33373B))
            ),
            maxLines = 1
        )
    }
    Spacer(modifier = GlanceModifier.defaultWeight())
    Column(
        modifier = GlanceModifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = usageLabel,
            modifier = GlanceModifier.fillMaxWidth(),
            style = TextStyle(
                fontSize = 12.sp,
                color = ColorProvider(Color(usageLabelColor))
            ),
            maxLines = 1
        )

        // The bold balance uses the usage label colour, not the total balance colour.
        Text(
            text = balance,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = ColorProvider(Color(usageLabelColor))
            ),
            maxLines = 1
        )

        Text(
            text = totalBalanceLabel,
            modifier = GlanceModifier.fillMaxWidth(),
            style = TextStyle(
                fontSize = 12.sp,
                color = ColorProvider(Color(totalBalanceColor))
            ),
            maxLines = 1
        )

        Text(
            text = postPaidBalance,
            style = TextStyle(
                fontSize = 10.sp,
                color = ColorProvider(Color(totalBalanceColor))
            ),
            maxLines = 1
        )

        // The colour comes from postPaidBillDetail, which is separate from the label colours
        // above.
        Text(
            text = postpaidAmount,
            modifier = GlanceModifier.fillMaxWidth(),
            style = TextStyle(
                fontSize = 10.sp,
                color = ColorProvider(Color(postPaidBillDetail))
            ),
            maxLines = 1
        )
    }
    Spacer(modifier = GlanceModifier.defaultWeight())
}
