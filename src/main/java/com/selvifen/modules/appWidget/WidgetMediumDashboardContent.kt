/*
 * Lays out the medium widget's dashboard body as two stacked sections with three equally weighted
 * spacers around them. It first turns the dashboard data into balance, usage, quota and points
 * strings. It then builds the remaining-quota text from either the roaming or the home summary,
 * depending on the roaming flag, and passes it with the caller's label and color holders to
 * WidgetMediumUsageColumnContent. The second section shows one UsageItem whose icon, label, value,
 * deeplink and transaction type depend on whether the state is postpaid. Both sections receive the
 * same derived strings as event parameters, so these are computed once and shared.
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
import kotlin.jvm.internal.Ref

@Composable
internal fun ColumnScope.WidgetMediumDashboardContent(
    dashboardData: DashboardData?, state: WidgetQuotaState, totalQuotaLabel: Ref.ObjectRef<String>,
    totalQuotaColor: Ref.IntRef, mSize: String?, context: Context, widgetProductName: String?,
    widgetProductId: String?, widgetVariant: String?, widgetContentId: String?,
    widgetClaimed: String?, widgetEligible: String?, contentId: String?, usageLabel: Ref.ObjectRef<String>,
    usageLabelColor: Ref.IntRef, postpaidAmount: Ref.ObjectRef<String>, postPaidBillDetail: Ref.IntRef,
    totalBalanceLabel: Ref.ObjectRef<String>, totalBalanceColor: Ref.IntRef,
) {
    // Local type and data computations.
    val data = getDashboardBalanceQuotaUsageImpoin(dashboardData)
    // Balance, usage and formatted quota come from the helper's result, not from the raw dashboard
    // fields. They are reused as plain strings by both sections.
    val strBalance = data.balance.toString()
    val usageGuneMb = data.usage.toString()
    val quotaUnitFormat = data.formattedQuota
    val strMsisdn = dashboardData?.packData?.msisdn.orEmpty()

    // A missing roaming flag counts as not roaming, so the home summary is used. The quota unit
    // and the remaining amount are read from the same summary so that they match.
    val roaming = dashboardData?.packData?.userInRoaming ?: false
    val fetchedQuota = if (roaming) dashboardData?.summary?.summaryRoamingData?.quotaUnit
    else dashboardData?.summary?.summaryData?.quotaUnit
    val remainingQuota =
        if (roaming) dashboardData?.summary?.summaryRoamingData?.remainingQuota
        else dashboardData?.summary?.summaryData?.remainingQuota
    // A blank or missing prepaid balance becomes "0" before formatting, so the prepaid item always
    // gets a numeric string.
    val strBalanceRisk = dashboardData?.prepaidInfo?.balance?.takeIf { it.isNotBlank() } ?: "0"
    val quotaRemaining = Ref.ObjectRef<String>()
    // A missing remaining amount is passed as 0 and a missing unit as an empty string.
    quotaRemaining.element = AppUtils.convertBytesToReadableFormats(remainingQuota ?: 0L, fetchedQuota ?: "")
    // An empty or zero quota is shown as a dash.
    if (quotaRemaining.element.isEmpty() || quotaRemaining.element.equals("0", ignoreCase = true)) {
        quotaRemaining.element = "-"
    }

    // The three weighted spacers split the leftover height equally, which gives even gaps above,
    // between and below the two sections.
    Spacer(GlanceModifier.defaultWeight())
    Column(
        modifier = GlanceModifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // The call returns a column-scoped composable, which is run here with this column as its
        // scope.
        WidgetMediumUsageColumnContent(
            state,
            totalQuotaLabel,
            totalQuotaColor,
            quotaRemaining,
            mSize,
            data,
            context,
            strBalance,
            usageGuneMb,
            quotaUnitFormat,
            widgetProductName,
            widgetProductId,
            widgetVariant,
            widgetContentId,
            widgetClaimed,
            widgetEligible,
            contentId,
            strMsisdn,
        ).invoke(this)
    }
    Spacer(GlanceModifier.defaultWeight())
    Column(
        modifier = GlanceModifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // A null size falls back to "4x2" for the event size parameter.
        val resolvedSize = mSize ?: "4x2"
        val strPredefineds = data.impoin.toString()

        // Postpaid shows the converted bill amount with its bill-detail value and opens
        // POSTPAID_USAGE with transaction type "package". Otherwise the prepaid balance is shown
        // with the low-balance flag and opens RELOADBALANCE with type "reload".
        if (state.isPostPaid) {
            UsageItem(
                context = context,
                state = state,
                icon = state.widgetUsageIconDrawable,
                label = usageLabel.element,
                labelColor = usageLabelColor.element,
                value = AppUtils.getAmountWithConversion(postpaidAmount.element, context),
                postPaidBillDetail = postPaidBillDetail.element,
                deeplinkUrl = "POSTPAID_USAGE",
                widgetEventSize = resolvedSize,
                widgetEventLabel = "balance",
                paramBalance = strBalance,
                paramUsage = usageGuneMb,
                paramQuota = quotaUnitFormat,
                paramIMPoin = strPredefineds,
                paramProductName = widgetProductName,
                paramProductId = widgetProductId,
                paramTransactionType = "package",
                paramVariant = widgetVariant,
                paramContent = widgetContentId,
                paramClaimed = widgetClaimed,
                paramEligible = widgetEligible,
                paramBannerId = contentId,
                paramMsisdn = strMsisdn,
            )
        } else {
            UsageItem(
                context = context,
                state = state,
                icon = state.widgetBalanceIconDrawable,
                label = totalBalanceLabel.element,
                labelColor = totalBalanceColor.element,
                value = AppUtils.getAmountWithConversion(strBalanceRisk, context),
                isLowQuotaBalance = state.isLowBalance,
                deeplinkUrl = "RELOADBALANCE",
                widgetEventSize = resolvedSize,
                widgetEventLabel = "balance",
                paramBalance = strBalance,
                paramUsage = usageGuneMb,
                paramQuota = quotaUnitFormat,
                paramIMPoin = strPredefineds,
                paramProductName = widgetProductName,
                paramProductId = widgetProductId,
                paramTransactionType = "reload",
                paramVariant = widgetVariant,
                paramContent = widgetContentId,
                paramClaimed = widgetClaimed,
                paramEligible = widgetEligible,
                paramBannerId = contentId,
                paramMsisdn = strMsisdn,
            )
        }
    }
    Spacer(GlanceModifier.defaultWeight())
}
