package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import com.selvifen.datamodels.DashboardData
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

/* ---------------------------------- UI ---------------------------------- */

// Postpaid 4x1 widget content for a logged-in user: quota, usage and bill state.
@Composable
private fun WidgetLoginUser4By1PostpaidContent(
    data: DashboardData?,
    context: Context,
    state: WidgetQuotaState,
    aIsLoading: Boolean,
    aIsRefreshing: Boolean = false
) {

    var totalQuotaLabel =
        AppStrings.getInstance()
            .getString(context, "widget_total_quota", R.string.totalquota)
    var usageLabel =
        AppStrings.getInstance()
            .getString(context, "widget_total_usage", R.string.usage)

    var totalQuotaValueColor = state.colorWhite1
    var usageValueColor = state.colorWhite1

    // 0 means no bill state, 1 means ready or due date, and 2 means overdue or soft block.
    var postPaidBillDetail = 0

    var widgetLoadingErrorBorderDrawable = state.widgetLoadingErrorBorderDrawable
    // Falls back to "0" when the pack data is missing or the text is blank.
    val usageBillAmount =
        data?.packData?.let { packData -> packData.tagihanskr.toString() }.takeIf { !it.isNullOrBlank() } ?: "0"
    val totalBillAmount = data?.packData?.let { packData -> packData.totaltagihan.toString() }.takeIf { !it.isNullOrBlank() } ?: "0"

    // Bill-ready and overdue states show the usage bill. Only the else branch swaps in the total
    // bill.
    var postpaidAmount = usageBillAmount

    // Order matters: bill-ready or due-date wins over overdue or soft-block when both flags are
    // set.
    when {
        state.isPostpaidBillReady || state.isPostpaidDueDate -> {
            usageLabel =
                AppStrings.getInstance()
                    .getString(context, "widget_usage_bill_ready", R.string.ubr)
            postPaidBillDetail = 1
            widgetLoadingErrorBorderDrawable =
                if (state.isLowQuota) state.widgetRedToGreyBorderBackgroundDrawable else state.widgetPostpaidBillReady4By1BackgroundDrawable
        }
        state.isPostpaidOverDue || state.isPostpaidSoftBlock -> {
            usageValueColor = state.colorRed
            postPaidBillDetail = 2
            usageLabel =
                AppStrings.getInstance()
                    .getString(context, "widget_usage_bill_overdue", R.string.ubo)
            widgetLoadingErrorBorderDrawable =
                if (state.isLowQuota) state.widgetPostpaidLowQuotaOverdue4By1BackgroundDrawable else state.widgetPostpaidBillReady4By1BackgroundDrawable
        }
        else -> {
            postpaidAmount = totalBillAmount
        }
    }

    // The plain low-quota border applies only when no bill state is active. Inside the bill
    // branches, low quota picks its own border instead.
    if (state.isLowQuota && !state.isPostpaidBillReady && !state.isPostpaidDueDate && !state.isPostpaidSoftBlock && !state.isPostpaidOverDue) {
        widgetLoadingErrorBorderDrawable = state.widgetPostpaidLowQuota4By1BackgroundDrawable
    }

    // Low quota always turns the quota value red and relabels it, even when a bill state also
    // applies.
    if (state.isLowQuota) {
        totalQuotaValueColor = state.colorRed
        totalQuotaLabel =
            AppStrings.getInstance()
                .getString(context, "widget_low_quota", R.string.lowquota_1)
    }

    val userInRoaming = data?.packData?.userInRoaming ?: false
    // Roaming users read both the unit and the remaining quota from the roaming summary, so the
    // two always match.
    val quotaUnit: String? = if (userInRoaming) {
        data?.summary?.summaryRoamingData?.quotaUnit
    } else {
        data?.summary?.summaryData?.quotaUnit
    }
    val remQuota: Long? = if (userInRoaming) {
        data?.summary?.summaryRoamingData?.remainingQuota
    } else {
        data?.summary?.summaryData?.remainingQuota
    }

    val convertedData =
        try {
            AppUtils.convertBytesToReadableFormats(remQuota ?: 0L, quotaUnit ?: "")
        } catch (_: Exception) {
            "0"
        }
    // A conversion failure yields "0", so a failed conversion and zero remaining quota both
    // display "-".
    val quotaValue =
        if (convertedData.isEmpty() || convertedData.equals("0", ignoreCase = true))
            "-"
        else
            convertedData

    // If the amount cannot be formatted, "Rp0" is shown instead of breaking the widget render.
    val usageAmount =
        try {
            AppUtils.getAmountWithConversion(postpaidAmount, context = context)
        } catch (_: Exception) {
            "Rp0"
        }
    val userMsisdn = data?.packData?.msisdn ?: ""

    Box(
        modifier = GlanceModifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(ImageProvider(widgetLoadingErrorBorderDrawable))
            .padding(horizontal = context.widgetContentDimens().space8),
    ) {

        Row(
            modifier =
                GlanceModifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(top = context.widgetContentDimens().space3),
            verticalAlignment = Alignment.CenterVertically
        ) {
            WidgetLoginUser4By1PostpaidRowContent(
                context = context,
                aIsLoading = aIsLoading,
                aIsRefreshing = aIsRefreshing,
                state = state,
                totalQuotaLabel = totalQuotaLabel,
                totalQuotaValueColor = totalQuotaValueColor,
                quotaValue = quotaValue,
                postpaidAmount = postpaidAmount,
                userMsisdn = userMsisdn,
                usageLabel = usageLabel,
                usageValueColor = usageValueColor,
                usageAmountValueText = usageAmount,
                postPaidBillDetail = postPaidBillDetail,
            )
        }
    }
}
