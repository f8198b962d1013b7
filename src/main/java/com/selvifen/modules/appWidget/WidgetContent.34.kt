package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.ui.unit.Dp
import androidx.glance.action.ActionParameters
import com.selvifen.analytics.AppAnalytics
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils

/** Action parameter keys for widget state. */
val WidgetParamBalanceKey = ActionParameters.Key<String>("widget_param_balance")
val WidgetParamUsageKey = ActionParameters.Key<String>("widget_param_usage")
val WidgetParamTransactionTypeKey = ActionParameters.Key<String>("widget_param_transaction_type")

/**
 * Resolves IMPoin for widget analytics: use [fromParams] when non-blank and not a zero placeholder;
 * otherwise the value cached in [AppWidgetLocalStore].
 */
fun resolveImpoinForWidgetAnalytics(context: Context, fromParams: String?): String {
    val t = fromParams?.trim().orEmpty()
    // Trimmed "0" and "0.0" count as a placeholder, so " 0 " or a blank value falls back to the
    // cached IMPoin instead of reporting zero.
    if (t.isNotBlank() && t != "0" && t != "0.0") return t
    return AppWidgetLocalStore.getCachedImpoinForWidgetAnalytics(context)
}

/** Format balance/usage from action parameters; falls back to the raw value when conversion fails. */
private fun formatBalanceAndUsageFromParams(context: Context, parameters: ActionParameters): Pair<String, String> {
    val rawBalance = parameters[WidgetParamBalanceKey].orEmpty()
    val rawUsage = parameters[WidgetParamUsageKey].orEmpty()
    // A blank value stays empty without conversion; if conversion throws, the raw value is shown
    // as it came in.
    val balance = if (rawBalance.isNotBlank()) {
        try {
            val amount = AppUtils.getAmountWithConversion(rawBalance, context)
            AppUtils.removeRp(amount).trim()
        } catch (e: Exception) { rawBalance }
    } else ""
    val usage = if (rawUsage.isNotBlank()) {
        try {
            val amount = AppUtils.getAmountWithConversion(rawUsage, context)
            AppUtils.removeRp(amount).trim()
        } catch (e: Exception) { rawUsage }
    } else ""
    return balance to usage
}

/** For package type balance shown as 0.0; for non-package returns formatted balance. */
private fun balanceForAnalytics(parameters: ActionParameters, balanceFormatted: String): String =
    if (parameters[WidgetParamTransactionTypeKey].orEmpty() == "package") "0.0" else balanceFormatted

/**
 * Logs a widget click/analytics event with a consistent schema.
 */
fun logWidgetClickAnalytics(
    context: Context,
    eventName: String,
    label: String,
    user: String = "guest",
    state: String = "widget_myim3",
    params: Map<String, String> = emptyMap(),
    msisdn: String = "",
    moduleId: String = ""
) {
    // The caller's map is copied into a new HashMap rather than handed to the event.
    val allParams = HashMap<String, String>().apply { putAll(params) }
    val obj = EventObject(
        state,
        "",
        "",
        eventName,
        EventProperties(
            moduleId,
            1,
            1,
            1,
            "",
            user,
            msisdn,
            label
        ),
        params = allParams
    )
    AppAnalytics.getAnalyticsInstance(context).logEventView(context, obj)
}

/**
 * Allowed ActionParameters keys per widget variant for click/analytics; only keys listed are sent in intent parameters.
 * Uses switch (when) for clarity.
 */
fun widgetClickAllowedParamKeys(variant: String?, isClickBanner: Boolean): Set<String> =
    when {
        // A banner click takes precedence over any variant. Variants are matched trimmed and
        // lower-cased, so " Hot_Promo " matches hot_promo, and a null variant gets the default
        // set.
        isClickBanner || variant?.trim()?.lowercase() == "large_banner" ->
            setOf("Balance", "Usage", "Quota", "IMPoin", "Size", "product_name", "product_id", "variant", "transaction_type", "banner_id")
        variant?.trim()?.lowercase() == "special_quota" ->
            setOf("Balance", "Usage", "Quota", "IMPoin", "Size", "variant", "claimed", "eligible")
        variant?.trim()?.lowercase() == "hot_promo" ->
            setOf("Balance", "Usage", "Quota", "IMPoin", "Size", "product_name", "product_id", "variant", "transaction_type")
        variant?.trim()?.lowercase() == "gamification" ->
            setOf("Balance", "Usage", "Quota", "IMPoin", "Size", "variant", "content")
        variant?.trim()?.lowercase() == "impoin" || variant?.trim()?.lowercase() == "impoin" ->
            setOf("Balance", "Usage", "Quota", "IMPoin", "Size", "variant")
        variant?.trim()?.lowercase() == "balance" || variant?.trim()?.lowercase() == "quota" ->
            setOf("Balance", "Usage", "Quota", "IMPoin", "Size", "variant")
        else -> setOf("Balance", "Usage", "Quota", "IMPoin", "Size", "variant")
    }

/**
 * Deeplink guard: compare widget profile MSISDN to [widgetMsisdn], then allow/block the deeplink URL.
 *
 * - If MSISDN changed → route to HOME (blocks stale deeplinks after number switch).
 * - If MSISDN unchanged → allow the original [deeplinkUrl].
 *
 * Returns a pair of (final URL to open, whether MSISDN is unchanged).
 */
private fun processDeeplinkUrlForWidget(context: Context, deeplinkUrl: String, appWidgetId: Int): Pair<String, Boolean> {
    val widgetMsisdn = AppPreference.getInstance(context).getFromStore("widget_msisdn", "")
    // A missing or blank profile MSISDN falls back to the stored widget MSISDN, which makes the
    // comparison below equal and lets the deeplink through.
    val currentFromProfile = WidgetProfileStore.get(context, appWidgetId)
        ?.msisdn?.takeIf { it.isNotBlank() } ?: widgetMsisdn
    val normalizedActive = AppUtils.removeZeroAnd62(currentFromProfile)
    val normalizedWidget = AppUtils.removeZeroAnd62(widgetMsisdn)
    // Both sides pass through the same normalization, so only the normalized forms are compared,
    // ignoring case.
    if (!normalizedActive.equals(normalizedWidget, ignoreCase = true)) {
        // A mismatch sends the user to HOME and reports the MSISDN as changed.
        return "HOME" to false
    }
    return deeplinkUrl to true
}

/**
 * Build [WidgetProfileData] (msisdn + user name) for analytics logging.
 * Uses explicit [widgetProfile] when provided, otherwise falls back to AppPreference.
 */
private fun widgetProfileDetail(context: Context, userType: String, widgetProfile: WidgetProfileData? = null): WidgetProfileData {
    // An explicit profile wins, including its own userType over the argument; its MSISDN gets the
    // same zero-appending as the fallback path.
    widgetProfile?.let {
        return WidgetProfileData(
            msisdn = AppUtils.getMsisdnZeroAppended(it.msisdn),
            userType = it.userType,
            userName = it.userName
        )
    }
    // The fallback reads name and MSISDN from preferences but takes userType from the argument.
    val tempUserName = AppPreference.getInstance(context).getFromStore("widget_user_name", "")
    val tempMsisdn = AppUtils.getMsisdnZeroAppended(
        AppPreference.getInstance(context).getFromStore("widget_msisdn", "")
    )
    return WidgetProfileData(msisdn = tempMsisdn, userType = userType, userName = tempUserName)
}

private fun Int.getWidgetBySizeViewByPort(context: Context): Dp {
    val mSize = JavaUtils().getSizeByViewport(this, context)
    return Dp(mSize)
}
