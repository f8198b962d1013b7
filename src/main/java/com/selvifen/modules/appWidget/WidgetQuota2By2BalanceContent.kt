/*
 * Renders the balance cell of the 2x2 quota widget inside a Glance column as a single UsageItem,
 * picking the postpaid usage variant or the prepaid balance variant from the widget state. Both
 * variants send the same analytics parameters: the balance, usage and quota strings, the impoin
 * value and the msisdn, with event label "balance" and size "2x2". They differ in icon, label,
 * amount, deeplink and transaction type. Because invoke is a member extension on ColumnScope, it
 * can only be called inside a Column with this instance in scope.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import com.selvifen.utils.AppUtils

/**
 * Every value arrives already formatted. Only usageLabel and postpaidAmount may be null, and they
 * are read only in the postpaid branch, where null becomes an empty string.
 */
internal class WidgetQuota2By2BalanceContent(
    private val state: WidgetQuotaState,
    private val usageLabel: String?,
    private val usageLabelColor: Int,
    private val postpaidAmount: String?,
    private val context: Context,
    private val postPaidBillDetail: Int,
    private val dashValues2x2: DashboardBalanceQuotaUsageImpoin,
    private val balanceStr2x2: String,
    private val usageStr2x2: String,
    private val quotaFormatted2x2: String,
    private val msisdn2x2: String,
    private val totalBalanceLabel: String,
    private val totalBalanceColor: Int,
    private val prepaidBalance: String
) {
    @Composable
    operator fun ColumnScope.invoke() {
        when {
            // Postpaid shows the bill amount with postPaidBillDetail and transaction type
            // "package" but passes no low-balance flag. Prepaid shows prepaidBalance, forwards
            // state.isLowBalance, links to "RELOADBALANCE" and reports "reload".
            state.isPostPaid -> {
                // Widget usage 2x2
                UsageItem(
                    context = context, state = state,
                    icon = state.widgetUsageIconDrawable,
                    label = usageLabel.orEmpty(),
                    labelColor = usageLabelColor,
                    value = AppUtils.getAmountWithConversion(postpaidAmount.orEmpty(), context),
                    postPaidBillDetail = postPaidBillDetail,
                    deeplinkUrl = "POSTPAID_USAGE",
                    widgetEventLabel = "balance",
                    widgetEventSize = "2x2",
                    paramBalance = balanceStr2x2,
                    paramUsage = usageStr2x2,
                    paramQuota = quotaFormatted2x2,
                    paramIMPoin = dashValues2x2.impoin.toString(),
                    paramTransactionType = "package",
                    paramVariant = "balance",
                    paramMsisdn = msisdn2x2
                )
            }

            else -> {
                // Widget balance 2x2
                UsageItem(
                    context = context, state = state,
                    icon = state.widgetBalanceIconDrawable,
                    label = totalBalanceLabel,
                    labelColor = totalBalanceColor,
                    value = AppUtils.getAmountWithConversion(prepaidBalance, context),
                    isLowQuotaBalance = state.isLowBalance,
                    deeplinkUrl = "RELOADBALANCE",
                    widgetEventLabel = "balance",
                    widgetEventSize = "2x2",
                    paramBalance = balanceStr2x2,
                    paramUsage = usageStr2x2,
                    paramQuota = quotaFormatted2x2,
                    paramIMPoin = dashValues2x2.impoin.toString(),
                    paramTransactionType = "reload",
                    paramVariant = "balance",
                    paramMsisdn = msisdn2x2
                )
            }
        }
    }
}
