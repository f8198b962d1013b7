/*
 * Shows the usage row of the 4x1 postpaid widget, the twin of the quota item but with the usage
 * icon, the "POSTPAID_USAGE" deeplink and the event label and variant "balance". The label,
 * colour, bill detail, postpaid amount and quota arrive in Ref holders, and their element fields
 * are read once here. usageValue is a plain String, so it is fixed when the call is made.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import com.ixranix.bimatri.R
import kotlin.jvm.internal.Ref

@Composable
internal fun ColumnScope.WidgetLoginUser4By1PostpaidUsageItem(
    context: Context,
    state: WidgetQuotaState,
    usageLabel: Ref.ObjectRef<String>,
    usageValueColor: Ref.IntRef,
    usageValue: String,
    postPaidBillDetail: Ref.IntRef,
    postpaidAmount: Ref.ObjectRef<String>,
    quotaValue: Ref.ObjectRef<String>,
    msisdn4x1Postpaid: String?
) {
    // No low-quota flag is passed, so it takes UsageItem's default, while postPaidBillDetail is
    // passed only by this row and not by the quota row.
    UsageItem(
        context = context,
        state = state,
        icon = R.drawable.ic_usage,
        label = usageLabel.element,
        labelColor = usageValueColor.element,
        value = usageValue,
        postPaidBillDetail = postPaidBillDetail.element,
        deeplinkUrl = "POSTPAID_USAGE",
        labelTextSize = context.widgetContentDimens().textGlanceLabel10sp,
        ppBillReadyIconSize = context.widgetContentDimens().space10,
        widgetEventLabel = "balance",
        widgetEventSize = "4x1",
        paramBalance = postpaidAmount.element,
        paramUsage = postpaidAmount.element,
        paramQuota = quotaValue.element,
        paramIMPoin = "0.0",
        paramTransactionType = "package",
        paramVariant = "balance",
        paramMsisdn = msisdn4x1Postpaid,
    )
}
