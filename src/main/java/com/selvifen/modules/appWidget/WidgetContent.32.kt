package com.selvifen.modules.appWidget

import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import com.selvifen.datamodels.DashboardData

// Action parameter keys carried by widget actions for refresh handling and analytics events.
val RefreshTypeKey = ActionParameters.Key<String>("widget_refresh_type")
/**
 * Every key is typed String, so numeric values such as balance, usage and IMPoin are converted to
 * text before being attached.
 */
val WidgetEventLabelKey = ActionParameters.Key<String>("widget_event_label")
val WidgetEventSizeKey = ActionParameters.Key<String>("widget_event_size")
val WidgetEventUserKey = ActionParameters.Key<String>("widget_event_user")
val WidgetEventNameKey = ActionParameters.Key<String>("widget_event_name")
val WidgetParamBalanceKey = ActionParameters.Key<String>("widget_param_balance")
val WidgetParamUsageKey = ActionParameters.Key<String>("widget_param_usage")
val WidgetParamQuotaKey = ActionParameters.Key<String>("widget_param_quota")
val WidgetParamIMPoinKey = ActionParameters.Key<String>("widget_param_impoin")
val WidgetParamProductNameKey = ActionParameters.Key<String>("widget_param_product_name")
val WidgetParamProductIdKey = ActionParameters.Key<String>("widget_param_product_id")
val WidgetParamTransactionTypeKey = ActionParameters.Key<String>("widget_param_transaction_type")
val WidgetParamVariantKey = ActionParameters.Key<String>("widget_param_variant")
val WidgetParamBannerIdKey = ActionParameters.Key<String>("widget_param_banner_id")
val WidgetParamMsisdnKey = ActionParameters.Key<String>("widget_param_msisdn")

/**
 * Builds the parameters for the large widget's refresh action. Size, variant and event name are
 * fixed to the large kind here, so other widget sizes need their own builder.
 */
fun buildLargeWidgetRefreshActionParameters(
    refreshType: String,
    dashboardData: DashboardData?,
    widgetProfile: WidgetProfileData,
    bannerId: String,
    productName: String,
    productId: String,
    transactionType: String
): ActionParameters {
    // Read once so balance, usage, quota and IMPoin all come from the same dashboard snapshot.
    // dashboardData may be null and is passed through unchanged.
    val balanceQuotaUsageImpoin = getDashboardBalanceQuotaUsageImpoin(dashboardData)
    // User type is lowercased so the event value does not depend on the case stored in the
    // profile.
    return actionParametersOf(
        RefreshTypeKey to refreshType,
        WidgetEventNameKey to "refresh_widget",
        WidgetEventLabelKey to WidgetAddedKind.LARGE.eventSize,
        WidgetEventSizeKey to WidgetAddedKind.LARGE.eventSize,
        WidgetEventUserKey to widgetProfile.userType.lowercase(),
        WidgetParamBalanceKey to balanceQuotaUsageImpoin.balance.toString(),
        WidgetParamUsageKey to balanceQuotaUsageImpoin.usage.toString(),
        WidgetParamQuotaKey to balanceQuotaUsageImpoin.formattedQuota,
        WidgetParamIMPoinKey to balanceQuotaUsageImpoin.impoin.toString(),
        WidgetParamVariantKey to WidgetAddedKind.LARGE.analyticsVariant,
        WidgetParamProductNameKey to productName,
        WidgetParamProductIdKey to productId,
        WidgetParamTransactionTypeKey to transactionType,
        WidgetParamBannerIdKey to bannerId,
        // Prefer the dashboard's MSISDN, falling back to the stored widget profile
        WidgetParamMsisdnKey to (dashboardData?.packData?.msisdn ?: widgetProfile.msisdn)
    )
}
