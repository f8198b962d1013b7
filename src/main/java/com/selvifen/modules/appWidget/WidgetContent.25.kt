package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.wrapContentHeight
import com.selvifen.datamodels.DashboardData
import com.ixranix.bimatri.R
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Each key's name string is what the click callback reads values back by, so renaming one breaks
 * that lookup for widgets already placed.
 */
val DeeplinkUrlKey = ActionParameters.Key<String>("deeplink_url")

// --- Click tracking parameter keys ---
val WidgetEventLabelKey = ActionParameters.Key<String>("widget_event_label")
val WidgetEventSizeKey = ActionParameters.Key<String>("widget_event_size")
val WidgetEventUserKey = ActionParameters.Key<String>("widget_event_user")
val WidgetEventNameKey = ActionParameters.Key<String>("widget_event_name")
// --- Dashboard-source event param keys ---
val WidgetParamBalanceKey = ActionParameters.Key<String>("widget_param_balance")
val WidgetParamUsageKey = ActionParameters.Key<String>("widget_param_usage")
val WidgetParamQuotaKey = ActionParameters.Key<String>("widget_param_quota")
val WidgetParamIMPoinKey = ActionParameters.Key<String>("widget_param_impoin")
val WidgetParamProductNameKey = ActionParameters.Key<String>("widget_param_product_name")
val WidgetParamProductIdKey = ActionParameters.Key<String>("widget_param_product_id")
val WidgetParamTransactionTypeKey =
    ActionParameters.Key<String>("widget_param_transaction_type")
val WidgetParamVariantKey = ActionParameters.Key<String>("widget_param_variant")
// --- Card-content param keys ---
val WidgetParamContentKey = ActionParameters.Key<String>("widget_param_content")
val WidgetParamClaimedKey = ActionParameters.Key<String>("widget_param_claimed")
val WidgetParamEligibleKey = ActionParameters.Key<String>("widget_param_eligible")
val WidgetParamBannerIdKey = ActionParameters.Key<String>("widget_param_banner_id")
// --- Identity param keys ---
val WidgetParamMsisdnKey = ActionParameters.Key<String>("widget_param_msisdn")

@Composable
private fun UsageItem(
    context: android.content.Context,
    state: WidgetQuotaState,
    icon: Int,
    label: String,
    labelColor: Int,
    value: String,
    isLowQuotaBalance: Boolean = false,
    postPaidBillDetail: Int = 0,
    deeplinkUrl: String = "HOME",
    labelTextSize: Dp = context.widgetContentDimens().textGlanceLabel12sp,
    valueTextSize: Dp = context.widgetContentDimens().textGlanceTitle14sp,
    ppBillReadyIconSize: Dp = context.widgetContentDimens().space12,
    columnDefaultHeight: Int = com.selvifen.common.R.dimen._41dp,
    // --- Click tracking ---
    widgetEventLabel: String? = null,
    widgetEventSize: String? = null,
    // --- Dashboard context ---
    paramBalance: String? = null,
    paramUsage: String? = null,
    paramQuota: String? = null,
    paramIMPoin: String? = null,
    paramProductName: String? = null,
    paramProductId: String? = null,
    paramTransactionType: String? = null,
    paramVariant: String? = null,
    paramContent: String? = null,
    paramClaimed: String? = null,
    paramEligible: String? = null,
    paramBannerId: String? = null,
    paramMsisdn: String? = null
) {
    // Tracking parameters are only attached when an event label is given
    val actionParams = if (widgetEventLabel != null && !widgetEventLabel.isNullOrBlank()) {
        // Null context values become "" so every tracking key is always present for the callback.
        // The size falls back to "4x2" and the event name is always "click_card".
        actionParametersOf(
            DeeplinkUrlKey to deeplinkUrl,
            WidgetEventNameKey to "click_card",
            WidgetEventLabelKey to widgetEventLabel,
            WidgetEventSizeKey to (widgetEventSize ?: "4x2"),
            WidgetEventUserKey to (if (state.isPostPaid()) "postpaid" else "prepaid"),
            WidgetParamBalanceKey to (paramBalance ?: ""),
            WidgetParamUsageKey to (paramUsage ?: ""),
            WidgetParamQuotaKey to (paramQuota ?: ""),
            WidgetParamIMPoinKey to (paramIMPoin ?: ""),
            WidgetParamProductNameKey to (paramProductName ?: ""),
            WidgetParamProductIdKey to (paramProductId ?: ""),
            WidgetParamTransactionTypeKey to (paramTransactionType ?: ""),
            WidgetParamVariantKey to (paramVariant ?: ""),
            WidgetParamContentKey to (paramContent ?: ""),
            WidgetParamClaimedKey to (paramClaimed ?: ""),
            WidgetParamEligibleKey to (paramEligible ?: ""),
            WidgetParamBannerIdKey to (paramBannerId ?: ""),
            WidgetParamMsisdnKey to (paramMsisdn ?: "")
        )
    } else {
        // With no usable label the click carries only the deeplink, so no tracking keys reach the
        // callback.
        actionParametersOf(DeeplinkUrlKey to deeplinkUrl)
    }

    // The whole column is the tap target, so both the label row and the value row open the
    // deeplink.
    val clickableModifier = GlanceModifier.clickable(
        actionRunCallback<WidgetCardClickCallback>(actionParams)
    )

    Column(
        modifier = clickableModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = Alignment.Start
    ) {
        // 1. Header Row with Icon + Label
        Row(modifier = GlanceModifier.wrapContentHeight(), horizontalAlignment = Alignment.CenterHorizontally, verticalAlignment = Alignment.CenterVertically) {
            UsageItemLabel(icon, label, context, state, labelTextSize)
        }

        // 2. Value Row
        Spacer(modifier = GlanceModifier.height(context.widgetContentDimens().space2))
        Row(modifier = GlanceModifier.wrapContentHeight(), horizontalAlignment = Alignment.CenterHorizontally, verticalAlignment = Alignment.CenterVertically) {
            UsageItemValue(value, valueTextSize, context, labelColor, isLowQuotaBalance, state, ppBillReadyIconSize, postPaidBillDetail)
        }
    }
}

/**
 * Fractions are cut off, not rounded, and non-numeric input is shown as zero. For example,
 * "15000.75" becomes 15,000 in the Rp amount string.
 */
private fun formatBalance(balance: String, context: Context): String {
    return try {
        // Locale.ENGLISH keeps comma grouping whatever the device locale is.
        val numeralFormatted = NumberFormat.getNumberInstance(Locale.ENGLISH).format((balance.toDoubleOrNull() ?: 0.0).toLong())
        context.resources.getString(R.string.rp_amount, numeralFormatted)
    } catch (e: Exception) {
        context.resources.getString(R.string.rp_amount, "0")
    }
}

/**
 * A byte value climbs one unit per step, and each check reads the unit set by the one before it,
 * so the order matters. For example, 3221225472 bytes gives "3GB" and 1536 MB gives "1.5GB". A
 * value that never reaches 1024 keeps the caller's unit string unchanged.
 */
private fun formatQuota(quota: Long, unit: String): String {
    return try {
        var value = quota.toDouble()
        var currentUnit = unit

        // If unit is bytes and value is large, bump to KB
        if (unit.equals("bytes", ignoreCase = true) || unit.equals("b", ignoreCase = true)) {
            // Bytes under 1024, such as 512, stay in the original unit and come out as "512b" or
            // "512bytes".
            if (quota >= 1024) {
                value /= 1024.0
                currentUnit = "KB"
            }
        }

        if (currentUnit.equals("KB", ignoreCase = true) && value >= 1024.0) {
            value /= 1024.0
            currentUnit = "MB"
        }
        if (currentUnit.equals("MB", ignoreCase = true) && value >= 1024.0) {
            value /= 1024.0
            currentUnit = "GB"
        }
        if (currentUnit.equals("GB", ignoreCase = true) && value >= 1024.0) {
            value /= 1024.0
            currentUnit = "TB"
        }

        // The cast is needed for applyPattern. If it fails, the catch returns the raw quota and
        // unit.
        val formatter = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
        // At most one decimal, with a trailing zero dropped: 2048 KB gives "2MB", not "2.0MB".
        formatter.applyPattern("#.#")

        "${formatter.format(value)}$currentUnit"
    } catch (e: Exception) {
        "$quota$unit"
    }
}

/**
 * The first value is out-of-quota and the second is low-balance. Null data or no alerts gives
 * (false, false).
 */
private fun determineWidgetState(dashboardData: DashboardData?): Pair<Boolean, Boolean> {
    var isOutOfQuota = false
    var isLowBalance = false

    dashboardData?.smartAlerts?.forEach { alert ->
        if (alert.rule.equals("OUT_OF_QUOTA", ignoreCase = true)) isOutOfQuota = true
        // An EMG_SERVICE alert also counts as low balance.
        if (alert.rule.equals("LOWBALANCE", ignoreCase = true) || alert.rule.equals("EMG_SERVICE", ignoreCase = true)) isLowBalance =
            true
    }
    return Pair(isOutOfQuota, isLowBalance)
}
