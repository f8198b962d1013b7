/*
 * Draws the quota entry of the medium widget's usage column by forwarding stored values to
 * UsageItem. Label, label colour and value are held in Ref holders whose element is read only when
 * invoke runs, so changes made to them before composition are what appear. The other parameters
 * become analytics and deeplink fields of the item.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import kotlin.jvm.internal.Ref

/**
 * The Ref.ObjectRef and Ref.IntRef fields are mutable holders, so the class stores references
 * rather than fixed values.
 */
internal class WidgetMediumUsageColumnContent(
    private val state: WidgetQuotaState,
    private val totalQuotaLabel: Ref.ObjectRef<String>,
    private val totalQuotaColor: Ref.IntRef,
    private val quotaValue: Ref.ObjectRef<String>,
    private val widgetSize: String?,
    private val dashValues: DashboardBalanceQuotaUsageImpoin,
    private val context: Context,
    private val balanceStr: String,
    private val usageStr: String,
    private val quotaFormatted: String,
    private val widgetProductName: String?,
    private val widgetProductId: String?,
    private val widgetVariant: String?,
    private val widgetContentId: String?,
    private val widgetClaimed: String?,
    private val widgetEligible: String?,
    private val widgetBannerId: String?,
    private val msisdn: String
    ) {
    @Composable
    public operator fun invoke(columnScope: ColumnScope) {
        // Deeplink "USERACTIVEPACKS" and event label "quota" are fixed. The event size defaults to
        // "4x2" when widgetSize is null, and the transaction type is derived from the state.
        UsageItem(
            context = context,
            state = state,
            icon = state.widgetQuotaIconDrawable,
            label = totalQuotaLabel.element,
            labelColor = totalQuotaColor.element,
            value = quotaValue.element,
            isLowQuotaBalance = state.isLowQuota,
            deeplinkUrl = "USERACTIVEPACKS",
            widgetEventLabel = "quota",
            widgetEventSize = widgetSize ?: "4x2",
            paramBalance = balanceStr,
            paramUsage = usageStr,
            paramQuota = quotaFormatted,
            paramIMPoin = dashValues.impoin.toString(),
            paramProductName = widgetProductName,
            paramProductId = widgetProductId,
            paramTransactionType = paymentTypeFor(state),
            paramVariant = widgetVariant,
            paramContent = widgetContentId,
            paramClaimed = widgetClaimed,
            paramEligible = widgetEligible,
            paramBannerId = widgetBannerId,
            paramMsisdn = msisdn
        )
    }

    /**
     * Postpaid users map to "package", and every other user maps to "reload".
     */
    private fun paymentTypeFor(state: WidgetQuotaState): String =
        if (state.isPostPaid) "package" else "reload"
}
