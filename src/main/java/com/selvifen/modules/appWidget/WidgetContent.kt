package com.selvifen.modules.appWidget

import android.content.Context
import androidx.annotation.DimenRes
import androidx.compose.ui.unit.Dp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.action.ActionParameters
import com.selvifen.datamodels.DashboardData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.modules.appWidget.model.WidgetGuestObject
import com.selvifen.modules.appWidget.model.WidgetImpoinNonJoined
import com.selvifen.modules.appWidget.model.WidgetLargeObject
import com.selvifen.modules.appWidget.model.WidgetTelcoObject
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import com.google.gson.Gson
import java.util.Collections
import java.util.WeakHashMap

/**
 * The string ends at the open pagename= value, so callers append a page name directly.
 */
internal const val deeplinkBaseUrl = "https://operator.example/id/personal/myim3/deeplink?action=page&pagename="

internal const val buySIMUrl = "https://operator.example/id/personal/myim3/deeplink?action=page&pagename=buy&catid=396"

internal const val WIDGET_LARGE_BANNER_LOG_TAG = "AppWidgetLargeBanner"

/**
 * Weak keys let an entry drop once its Context is garbage-collected; the synchronized wrapper
 * covers single calls, but iterating still needs a lock on the map.
 */
internal val widgetContentDimensCache: MutableMap<Context, WidgetContentDimens> =
    Collections.synchronizedMap(
        WeakHashMap()
    )

/** Reads a dimension resource as [Dp], falling back to [defaultDp] if it cannot be resolved. */
private fun Context.widgetDimenDp(@DimenRes dimenValue: Int, defaultDp: Float = 8f): Dp = try {
    // getDimension returns pixels, so dividing by density gives dp; for example, 24px at density
    // 3.0 becomes 8dp.
    Dp(resources.getDimension(dimenValue) / resources.displayMetrics.density)
} catch (e: Exception) {
    // A missing or unresolvable resource yields defaultDp instead of throwing.
    Dp(defaultDp)
}

// Full refresh types per widget family
internal val LARGE_FULL_REFRESH_TYPES = setOf(
    REFRESH_TYPE_LARGE_DASHBOARD,
    REFRESH_TYPE_LARGE_HOT_PROMO,
)
internal val QUOTA_FULL_REFRESH_TYPES = setOf(
    REFRESH_TYPE_QUOTA_2X2,
    REFRESH_TYPE_QUOTA_4X1,
)
internal val MEDIUM_FULL_REFRESH_TYPES = setOf(
    REFRESH_TYPE_MEDIUM_DASHBOARD,
    REFRESH_TYPE_MEDIUM_HOT_PROMO,
)
internal val IMPOIN_FULL_REFRESH_TYPES = setOf(
    REFRESH_TYPE_IMPOIN_DASHBOARD,
    REFRESH_TYPE_IMPOIN_LMS,
)
internal val GAMIFICATION_FULL_REFRESH_TYPES = setOf(
    REFRESH_TYPE_GAMIFICATION_DASHBOARD,
    REFRESH_TYPE_GAMIFICATION,
)
internal val SPECIAL_QUOTA_FULL_REFRESH_TYPES = setOf(
    REFRESH_TYPE_SPECIAL_QUOTA_DASHBOARD,
    REFRESH_TYPE_SPECIAL_QUOTA,
)
/**
 * Set union drops duplicate strings, so each family's types must stay distinct to stay countable.
 */
internal val WIDGET_FULL_REFRESH_TYPES =
    LARGE_FULL_REFRESH_TYPES +
        QUOTA_FULL_REFRESH_TYPES +
        MEDIUM_FULL_REFRESH_TYPES +
        IMPOIN_FULL_REFRESH_TYPES +
        GAMIFICATION_FULL_REFRESH_TYPES +
        SPECIAL_QUOTA_FULL_REFRESH_TYPES

/**
 * Refresh types that also trigger a cross-widget dashboard sync.
 */
internal val CROSS_WIDGET_DASHBOARD_SYNC_TYPES =
    QUOTA_FULL_REFRESH_TYPES


/**
 * A missing key gives null, which the String overload maps to the default result.
 */
fun getDashboardBalanceQuotaUsageImpoin(
    prefs: Preferences,
    dashboardDataKey: Preferences.Key<String>,
): DashboardBalanceQuotaUsageImpoin =
    getDashboardBalanceQuotaUsageImpoin(prefs[dashboardDataKey]
    )

fun getDashboardBalanceQuotaUsageImpoin(
    dashboardData: DashboardData?
): DashboardBalanceQuotaUsageImpoin =
    if (dashboardData == null) DashboardBalanceQuotaUsageImpoin()
    else try {
        // Prefer the prepaid balance; fall back to the postpaid bill total when it is blank or not numeric
        val balService = dashboardData.prepaidInfo.balance.takeIf { it.isNotBlank() }?.toDoubleOrNull()
            ?: dashboardData.packData.totaltagihan
        // The total is always the postpaid bill total, so it equals balService whenever the
        // prepaid balance is unusable.
        val total = dashboardData.packData.totaltagihan
        // Remaining quota prefers the domestic summary, then roaming, then 0, whatever the roaming
        // flag says.
        val remaining =
            dashboardData.summary?.summaryData?.remainingQuota
                ?: dashboardData.summary?.summaryRoamingData?.remainingQuota
                ?: 0L
        // The unit follows the roaming flag, and a null unit reaches the formatter as an empty
        // string.
        val quotaUnit = if (dashboardData.packData.userInRoaming) {
            dashboardData.summary?.summaryRoamingData?.quotaUnit
        } else {
            dashboardData.summary?.summaryData?.quotaUnit
        }
        // The fourth value is always 0.0 here.
        DashboardBalanceQuotaUsageImpoin(
            balService,
            remaining.toDouble(),
            total,
            0.0,
            AppUtils.convertBytesToReadableFormats(
                remaining,
                quotaUnit.orEmpty()
            ),
        )
    } catch (e: Exception) {
        // Any failure while reading nested fields yields the all-default result instead of a
        // partial one.
        TraceUtils.logException(e)
        DashboardBalanceQuotaUsageImpoin()
    }

fun getDashboardBalanceQuotaUsageImpoin(
    dashboardJson: String?
): DashboardBalanceQuotaUsageImpoin =
    if (dashboardJson.isNullOrBlank()) DashboardBalanceQuotaUsageImpoin()
    else try {
        // Gson returns null for a JSON null literal and throws on malformed input; both paths end
        // in the default result.
        Gson().fromJson(
            dashboardJson, DashboardData::class.java
        )?.let(::getDashboardBalanceQuotaUsageImpoin)
            ?: DashboardBalanceQuotaUsageImpoin()
    } catch (e: Exception) {
        TraceUtils.logException(e)
        DashboardBalanceQuotaUsageImpoin()
    }


/**
 * These strings are carried as RefreshTypeKey values and matched against the family sets, so they
 * must stay unique.
 */
internal const val REFRESH_TYPE_LARGE_DASHBOARD = "large_dashboard"
internal const val REFRESH_TYPE_LARGE_HOT_PROMO = "large_hot_promo"

/** Quota 2x2 shell. */
internal const val REFRESH_TYPE_QUOTA_2X2 = "quota_2x2"

/** Quota 4x1 shell. */
internal const val REFRESH_TYPE_QUOTA_4X1 = "quota_4x1"

/** Medium dashboard. */
internal const val REFRESH_TYPE_MEDIUM_DASHBOARD = "medium_dashboard"

/** Medium hot promo. */
internal const val REFRESH_TYPE_MEDIUM_HOT_PROMO = "medium_hot_promo"

/** IMPOIN dashboard. */
internal const val REFRESH_TYPE_IMPOIN_DASHBOARD = "impoin_dashboard"

/** IMPOIN LMS. */
internal const val REFRESH_TYPE_IMPOIN_LMS = "impoin_lms"

/** Gamification dashboard. */
internal const val REFRESH_TYPE_GAMIFICATION_DASHBOARD = "gamification_dashboard"

/** Gamification. */
internal const val REFRESH_TYPE_GAMIFICATION = "gamification"

/** Special Quota dashboard. */
internal const val REFRESH_TYPE_SPECIAL_QUOTA_DASHBOARD = "special_quota_dashboard"

/** Special Quota. */
internal const val REFRESH_TYPE_SPECIAL_QUOTA = "special_quota"

/** Parameter key: [String] - which targeted refresh to run. */
internal val RefreshTypeKey = ActionParameters.Key<String>("widget_refresh_type")

/** Parameter key: [String] - deeplink URL. */
internal val DeeplinkUrlKey = ActionParameters.Key<String>("deeplink_url")

/** Parameter key: [String] - pack details JSON payload. */
internal val PackDetailsJsonKey = ActionParameters.Key<String>("pack_details_json")

/** Parameter key: [String] - banner title. */
val bannerTitleKey = ActionParameters.Key<String>("banner_title")

/** Parameter key: [String] - banner image URL. */
val bannerUrlKey = ActionParameters.Key<String>("banner_url")
const val POSTPAID_BILL_READY_N_DUE_DATE_DETAIL = 1
const val POSTPAID_BILL_OVERDUE_DETAIL = 2

// Widget event and analytics parameter keys.
internal val WidgetEventLabelKey = ActionParameters.Key<String>("widget_event_label")
val WidgetEventSizeKey = ActionParameters.Key<String>("widget_event_size")
val WidgetEventUserKey = ActionParameters.Key<String>("widget_event_user")
internal val WidgetEventStateKey = ActionParameters.Key<String>("widget_event_state")

/** Parameter key: [String] - widget event name. */
internal val WidgetEventNameKey = ActionParameters.Key<String>("widget_event_name")

val WidgetParamBalanceKey = ActionParameters.Key<String>("widget_param_balance")
internal val WidgetParamUsageKey = ActionParameters.Key<String>("widget_param_usage")
internal val WidgetParamQuotaKey = ActionParameters.Key<String>("widget_param_quota")
internal val WidgetParamIMPoinKey = ActionParameters.Key<String>("widget_param_impoin")
val WidgetParamProductNameKey = ActionParameters.Key<String>("widget_param_product_name")
val WidgetParamProductIdKey = ActionParameters.Key<String>("widget_param_product_id")
internal val WidgetParamTransactionTypeKey = ActionParameters.Key<String>("widget_param_transaction_type")
internal val WidgetParamVariantKey = ActionParameters.Key<String>("widget_param_variant")
val WidgetParamContentKey = ActionParameters.Key<String>("widget_param_content")
internal val WidgetParamBannerSlotKey = ActionParameters.Key<String>("widget_param_banner_slot")
internal val WidgetParamClaimedKey = ActionParameters.Key<String>("widget_param_claimed")
internal val WidgetParamEligibleKey = ActionParameters.Key<String>("widget_param_eligible")
internal val WidgetParamBannerIdKey = ActionParameters.Key<String>("widget_param_banner_id")

/** Parameter key: [String] - subscriber MSISDN. */
internal val WidgetParamMsisdnKey = ActionParameters.Key<String>("widget_param_msisdn")


fun parseWidgetGuestConfig(
    aContext: Context,
    obj: WidgetGuestObject?
): CommonDialogDisplayData? {
    // Only "id" selects Indonesian text; any other stored language falls back to the English
    // entry, and a null obj gives null.
    val lang = getUserLanguage(aContext).lowercase()
    return if (lang == "id") {
        obj?.widgetGuest?.id
    } else {
        obj?.widgetGuest?.en
    }
}

fun parseWidgetTelcoConfig(
    aContext: Context,
    obj: WidgetTelcoObject?
): CommonDialogDisplayData? {
    // Same language rule as parseWidgetGuestConfig.
    val lang = getUserLanguage(aContext).lowercase()
    return if (lang == "id") {
        obj?.widgetTelco?.id
    } else {
        obj?.widgetTelco?.en
    }
}

fun parseWidgetLargeConfig(
    aContext: Context,
    obj: WidgetLargeObject?
): CommonDialogDisplayData? {
    // Same language rule as parseWidgetGuestConfig.
    val lang = getUserLanguage(aContext).lowercase()
    return if (lang == "id") {
        obj?.widgetLarge?.id
    } else {
        obj?.widgetLarge?.en
    }
}

fun parseWidgetImpoinNonJoinedConfig(
    aContext: Context,
    obj: WidgetImpoinNonJoined?
): CommonDialogDisplayData? {
    // Same language rule as parseWidgetGuestConfig.
    val lang = getUserLanguage(aContext).lowercase()
    return if (lang == "id") {
        obj?.widgetRewardsNonJoined?.id
    } else {
        obj?.widgetRewardsNonJoined?.en
    }
}

/** Reads the stored user language (default "en"). */
private fun getUserLanguage(aContext: Context): String =
    AppPreference.getInstance(aContext).getFromStore("language", "en").trim().takeUnless { it.isBlank() } ?: "en"
