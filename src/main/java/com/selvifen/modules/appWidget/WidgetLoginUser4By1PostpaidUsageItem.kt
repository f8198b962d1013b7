package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import com.ixranix.bimatri.R
import kotlin.jvm.internal.Ref

/**
 * Postpaid usage row of the 4x1 widget. Unlike the quota row, it passes actionId from
 * postPaidBillDetail, sends no isLowQuota flag, and marks apiCalledFrom and packageType as
 * "balance".
 */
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
    // usageValue is a plain String, while the other values are read from their Ref holders'
    // element at call time.
    UsageItem(
        context = context,
        state = state,
        iconRes = R.drawable.ic_usage,
        label = usageLabel.element,
        labelColor = usageValueColor.element,
        value = usageValue,
        actionId = postPaidBillDetail.element,
        labelId = "POSTPAID_USAGE",
        labelFsp = context.widgetContentDimens().textGlanceLabel10sp,
        esimHeight = context.widgetContentDimens().space10,
        apiCalledFrom = "balance",
        sizeType = "4x1",
        currentPackageName = postpaidAmount.element,
        remainingGB = postpaidAmount.element,
        packageBalance = quotaValue.element,
        deductionAmount = "0.0",
        tag = "package",
        packageType = "balance",
        msisdn4x1Postpaid = msisdn4x1Postpaid,
    )
}
