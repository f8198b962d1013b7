/*
 * Shows the data quota row of the 4x1 postpaid widget by passing fixed quota settings and the
 * caller's values to UsageItem. The label, colour, quota value and postpaid amount arrive in Ref
 * holders, and their element fields are read once here, so the caller must fill them in before
 * this composable runs. The tap opens "USERACTIVEPACKS" and reports the event as "quota".
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import com.ixranix.bimatri.R
import kotlin.jvm.internal.Ref

@Composable
internal fun ColumnScope.WidgetLoginUser4By1PostpaidQuotaItem(
    context: Context,
    state: WidgetQuotaState,
    totalQuotaLabel: Ref.ObjectRef<String>,
    totalQuotaValueColor: Ref.IntRef,
    quotaValue: Ref.ObjectRef<String>,
    postpaidAmount: Ref.ObjectRef<String>,
    msisdn4x1Postpaid: String?
) {
    // Balance and usage both receive the same postpaidAmount, and the points field is the fixed
    // string "0.0".
    UsageItem(
        context = context,
        state = state,
        icon = R.drawable.ic_globe,
        label = totalQuotaLabel.element,
        labelColor = totalQuotaValueColor.element,
        value = quotaValue.element,
        isLowQuotaBalance = state.isLowQuota,
        deeplinkUrl = "USERACTIVEPACKS",
        labelTextSize = context.widgetContentDimens().textGlanceLabel10sp,
        ppBillReadyIconSize = context.widgetContentDimens().space10,
        widgetEventLabel = "quota",
        widgetEventSize = "4x1",
        paramBalance = postpaidAmount.element,
        paramUsage = postpaidAmount.element,
        paramQuota = quotaValue.element,
        paramIMPoin = "0.0",
        paramTransactionType = "package",
        paramVariant = "quota",
        paramMsisdn = msisdn4x1Postpaid,
    )
}
