/*
 * Logs "widget_added" and "refresh_widget" analytics events for home-screen widgets. Each event
 * takes the phone number from the widget's profile, or from the stored preference if that is
 * missing or blank. It then reads the widget's cached dashboard and builds a map of balance,
 * usage, quota, IMPoin and variant fields. That map is cut down to the keys allowed for the kind's
 * variant and passed to logWidgetClickAnalytics. Added events must first pass a claim in
 * AppWidgetLocalStore, while refresh events have no such gate.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils

/**
 * Awaits logWidgetAddedEvent for one id at a time, in array order. An empty array logs nothing.
 */
suspend fun logWidgetAddedForAppWidgetIds(
    context: Context,
    appWidgetIds: IntArray,
    kind: WidgetAddedKind,
) {
    for (appWidgetId in appWidgetIds) {
        logWidgetAddedEvent(context, appWidgetId, kind)
    }
}

suspend fun logWidgetAddedEvent(
    context: Context,
    appWidgetId: Int,
    kind: WidgetAddedKind,
) {
    // Continues only when the claim for this widget id and the kind's storage key returns true.
    // Otherwise it returns before reading any store or building parameters.
    if (!AppWidgetLocalStore.claimWidgetAddedAnalytics(context, appWidgetId, kind.storageKey)) return

    val appContext = context.applicationContext
    // Prefer the widget's own profile number, fall back to the stored widget number
    val msisdn = WidgetProfileStore.get(appContext, appWidgetId)?.msisdn?.takeIf { it.isNotBlank() }
        ?: AppPreference.getInstance(appContext).getFromStore("widget_msisdn", "")

    // Balance, usage, quota and IMPoin are all derived from the dashboard cached for this widget
    // id.
    val dashValues = getDashboardBalanceQuotaUsageImpoin(
        AppWidgetLocalStore.getDashboard(appContext, appWidgetId),
    )
    
    val allowedKeys =
        widgetClickAllowedParamKeys(
            kind.analyticsVariant,
            kind.isClickBannerKeys,
        )

    val params =
        buildWidgetAddedParams(
            appContext = appContext,
            appWidgetId = appWidgetId,
            kind = kind,
            dashValues = dashValues,
            allowedKeys = allowedKeys,
        )
    
    // The size argument comes from the kind, so a MEDIUM widget reports "4x2".
    logWidgetClickAnalytics(
        appContext,
        "widget_added",
        kind.eventSize,
        resolveWidgetAnalyticsUser(appContext),
        "widget_myim3",
        params,
        msisdn,
        "",
    )
}

/**
 * Several refresh types map to one kind: for example, "impoin_lms" and "impoin_dashboard" both
 * give IMPOIN. Any unlisted string, including an empty one, gives null.
 */
fun widgetAddedKindForRefreshType(refreshType: String): WidgetAddedKind? =
    when (refreshType) {
        "quota_2x2" -> WidgetAddedKind.QUOTA_2X2
        "quota_4x1" -> WidgetAddedKind.QUOTA_4X1
        "medium_hot_promo",
        "medium_dashboard",
         -> WidgetAddedKind.MEDIUM
        "large_hot_promo",
        "large_dashboard",
         -> WidgetAddedKind.LARGE
        "impoin_dashboard",
        "impoin_lms",
         -> WidgetAddedKind.IMPOIN
        "gamification",
        "gamification_dashboard",
         -> WidgetAddedKind.GAMIFICATION
        "special_quota",
        "special_quota_dashboard",
         -> WidgetAddedKind.SPECIAL_QUOTA
        else -> null
    }

/**
 * Builds the same parameters as logWidgetAddedEvent, but has no claim gate, so every call logs a
 * "refresh_widget" event.
 */
suspend fun logWidgetRefreshEvent(
    context: Context,
    appWidgetId: Int,
    kind: WidgetAddedKind,
) {
    val appContext = context.applicationContext
    // Prefer the widget's own profile number, fall back to the stored widget number
    val msisdn = WidgetProfileStore.get(appContext, appWidgetId)?.msisdn?.takeIf { it.isNotBlank() }
        ?: AppPreference.getInstance(appContext).getFromStore("widget_msisdn", "")

    val dashValues = getDashboardBalanceQuotaUsageImpoin(
        AppWidgetLocalStore.getDashboard(appContext, appWidgetId),
    )

    val allowedKeys =
        widgetClickAllowedParamKeys(
            kind.analyticsVariant,
            kind.isClickBannerKeys,
        )
    val params =
        buildWidgetAddedParams(
            appContext = appContext,
            appWidgetId = appWidgetId,
            kind = kind,
            dashValues = dashValues,
            allowedKeys = allowedKeys,
        )
    logWidgetClickAnalytics(
        appContext,
        "refresh_widget",
        kind.eventSize,
        resolveWidgetAnalyticsUser(appContext),
        "widget_myim3",
        params,
        msisdn,
        "",
    )
}

/**
 * Matching ignores case because the type is uppercased first, so "Prepaid" gives "prepaid". Any
 * unmatched value, including an empty one, gives "guest".
 */
fun resolveWidgetAnalyticsUser(context: Context): String =
    when (AppWidgetHelper.getUserType(context).uppercase()) {
        "PREPAID" -> "prepaid"
        "POSTPAID" -> "postpaid"
        "TELCOAGNOSTIC" -> "agnostic"
        else -> "guest"
    }

private suspend fun buildWidgetAddedParams(
    appContext: Context,
    appWidgetId: Int,
    kind: WidgetAddedKind,
    dashValues: DashboardBalanceQuotaUsageImpoin,
    allowedKeys: Set<String>,
): Map<String, String> {
    // Balance and usage are formatted by formatWidgetAnalyticsAmount, which returns the raw string
    // if conversion throws.
    val balance =
        formatWidgetAnalyticsAmount(
            appContext,
            dashValues.balance.toString(),
        )
    val usage =
        formatWidgetAnalyticsAmount(
            appContext,
            dashValues.usage.toString(),
        )

    val quota = dashValues.formattedQuota
    val impoin =
        resolveImpoinForWidgetAnalytics(appContext, dashValues.impoin.toString())
    
    // Every key is present from the start, so each one has a value before filtering. Keys left as
    // "" stay empty unless the special-quota branch overwrites them.
    val defaultMap = mutableMapOf(
        "Balance" to balance,
        "Usage" to usage,
        "Quota" to quota,
        "IMPoin" to impoin,
        "Size" to kind.eventSize,
        "product_name" to "",
        "product_id" to "",
        "variant" to kind.analyticsVariant,
        "transaction_type" to "",
        "banner_id" to "",
        "content" to "",
        "claimed" to "",
        "eligible" to "",
    )

    if (kind == WidgetAddedKind.SPECIAL_QUOTA) {
        val rewardsData = AppWidgetLocalStore.getSpecialQuota(appContext, appWidgetId)
        // Eligibility holds only when sts is exactly "0". Missing rewards data counts as not
        // eligible and yields "0".
        val isEligible = rewardsData?.sts == "0"
        val sortedRewards = sortRewardsByMonth(rewardsData?.rewards)
        val reward = getActiveReward(sortedRewards, rewardsData?.datetime)
        // Claimed is "1" only when the active reward has status "2". A null reward, for example
        // from an empty rewards list, yields "0".
        val claimed = if (reward?.status == "2") "1" else "0"
        
        defaultMap["claimed"] = claimed
        defaultMap["eligible"] = if (isEligible) "1" else "0"
    }

    // Only keep keys allowed for this variant
    val filtered = LinkedHashMap<String, String>()
    // LinkedHashMap keeps defaultMap's insertion order. Keys absent from allowedKeys are dropped,
    // so "claimed" and "eligible" survive only if the variant allows them.
    for ((key, value) in defaultMap) {
        if (key in allowedKeys) {
            filtered[key] = value
        }
    }
    return filtered
}

private fun formatWidgetAnalyticsAmount(context: Context, raw: String): String {
    // Blank input returns "" without calling AppUtils.
    if (raw.isBlank()) return ""
    return try {
        // Converts the amount, strips the Rp marker and trims the result. Any exception returns
        // the raw input unchanged.
        AppUtils.removeRp(AppUtils.getAmountWithConversion(raw, context)).trim()
    } catch (_: Exception) {
        raw
    }
}
