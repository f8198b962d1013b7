/*
 * Renders the quota cell of the 2x2 widget as one UsageItem that shows quotaValue under the total
 * quota label, flagged when state.isLowQuota is true and linking to "USERACTIVEPACKS". It sends
 * the same balance, usage, quota, impoin and msisdn parameters as the balance cell, with event
 * label and variant "quota".
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope

internal class WidgetQuota2By2UsageContent(
    private val context: Context,
    private val state: WidgetQuotaState,
    private val totalQuotaLabel: String,
    private val totalQuotaColor: Int,
    private val quotaValue: String,
    private val balanceStr2x2: String,
    private val usageStr2x2: String,
    private val quotaFormatted2x2: String,
    private val dashValues2x2: DashboardBalanceQuotaUsageImpoin,
    private val msisdn2x2: String
) {
    /**
     * Transaction type follows the line type. For example, a postpaid state reports "package" and
     * a prepaid state reports "reload", matching the balance cell's two branches.
     */
    @Composable
    operator fun ColumnScope.invoke() {

        // Widget quota 2x2
        UsageItem(
            context = context,
            state = state,
            icon = state.widgetQuotaIconDrawable,
            label = totalQuotaLabel,
            labelColor = totalQuotaColor,
            value = quotaValue,
            isLowQuotaBalance = state.isLowQuota,
            deeplinkUrl = "USERACTIVEPACKS",
            widgetEventLabel = "quota",
            widgetEventSize = "2x2",
            paramBalance = balanceStr2x2,
            paramUsage = usageStr2x2,
            paramQuota = quotaFormatted2x2,
            paramIMPoin = dashValues2x2.impoin.toString(),
            paramTransactionType = if (state.isPostPaid) "package" else "reload",
            paramVariant = "quota",
            paramMsisdn = msisdn2x2
        )
    }
}
