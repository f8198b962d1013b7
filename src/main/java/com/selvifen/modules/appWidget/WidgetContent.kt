/*
 * Renders the Glance app widget families (quota 2x2 and 4x1, medium, large, Impoin, gamification
 * and special quota) and holds the helpers they share. Entry composables dispatch on the
 * uppercased user type, derive a WidgetQuotaState from dashboard smart alerts through
 * getWidgetQuotaState, and attach click callbacks whose ActionParameters use the keys declared
 * here. Banner images go from Glide into a per-widget PNG under filesDir, then into a FileProvider
 * Uri that is granted to home launchers. The refreshMatching* functions prepare every widget whose
 * MSISDN matches, run its full refresh, flag sections that have no cache when the refresh fails,
 * and finish manual refreshes last.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.Preferences
import androidx.glance.ColorFilter
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.ImageProvider
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.color.ColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.bumptech.glide.Glide
import com.intuit.ssp.R as SDKR
import com.ixranix.bimatri.BuildConfig
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings
import com.selvifen.analytics.AppAnalytics
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.PackageData
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.WelcomeRewards
import com.selvifen.datamodels.WelcomeRewardsData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.modules.appWidget.model.WidgetGuestObject
import com.selvifen.modules.appWidget.model.WidgetImpoinNonJoined
import com.selvifen.modules.appWidget.model.WidgetLargeObject
import com.selvifen.modules.appWidget.model.WidgetTelcoObject
import com.selvifen.modules.myim3.model.ImPointData
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.google.gson.Gson
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap
import kotlin.jvm.Throws
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The value ends with an open pagename query parameter, so any page name appended to it becomes
 * that parameter's value; the constant names no page of its own.
 */
internal const val deeplinkBaseUrl = "https://operator.example/id/personal/myim3/deeplink?action=page&pagename="

/**
 * A complete deeplink that already names the page and a fixed category id, so it can be opened as
 * is without appending anything.
 */
internal const val buySIMUrl = "https://operator.example/id/personal/myim3/deeplink?action=page&pagename=buy&catid=396"

/**
 * Holds the same text that loadBitmapWithGlide and logWidgetLargeBanner pass as a literal tag, so
 * filtering logs on this constant shows the whole banner download, caching and URI pipeline.
 */
internal const val WIDGET_LARGE_BANNER_LOG_TAG = "AppWidgetLargeBanner"

/** Holders for the values that the compiled-form content classes take by reference. */
internal fun <T> objectRef(value: T) = Ref.ObjectRef<T>().apply { element = value }

/**
 * Wraps an Int in a Ref.IntRef whose element is mutable. The holder is a separate object, so a
 * callee that writes element changes the value seen by everything sharing that holder, but not the
 * caller's local variable.
 */
internal fun intRef(value: Int) = Ref.IntRef().apply { element = value }

/**
 * Boolean counterpart of intRef, used for the low quota and low balance flags handed to the
 * prepaid 4x1 row content.
 */
internal fun booleanRef(value: Boolean) = Ref.BooleanRef().apply { element = value }

/**
 * Keys are held weakly, so an entry disappears once its Context is no longer strongly reachable,
 * and synchronizedMap makes each single get or put atomic. The key is the Context instance, so two
 * different Context objects of the same app each get their own cached WidgetContentDimens.
 */
internal val widgetContentDimensCache: MutableMap<Context, WidgetContentDimens> =
    Collections.synchronizedMap(
        WeakHashMap()
    )

/** Reads a dimension resource as [Dp], falling back to [defaultDp] if it cannot be resolved. */
private fun Context.widgetDimenDp(@DimenRes dimenValue: Int, defaultDp: Float = 8f): Dp = try {
    // getDimension returns pixels, so dividing by density turns the value back into dp: a 16dp
    // resource on a 2.75 density screen gives 44px, and 44 / 2.75 = 16dp. For resources declared
    // in sp the pixel value also includes the font scale.
    Dp(resources.getDimension(dimenValue) / resources.displayMetrics.density)
} catch (e: Exception) {
    // Any failure to resolve the resource, such as a missing id, yields the given fallback instead
    // of propagating, so layout code always receives a usable Dp.
    Dp(defaultDp)
}

// Full refresh types per widget family
internal val LARGE_FULL_REFRESH_TYPES = setOf(
    REFRESH_TYPE_LARGE_DASHBOARD,
    REFRESH_TYPE_LARGE_HOT_PROMO,
)
/**
 * Each family set pairs the refresh of a dashboard section with the refresh of its own second
 * section; the quota family instead pairs its two widget sizes.
 */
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
 * Union of every family set. Set plus returns an insertion-ordered set without duplicates, so a
 * type listed in two families would appear here once.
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
 * Reads the dashboard JSON stored under dashboardDataKey and delegates to the String overload, so
 * a missing key gives a null string and therefore the default result.
 */
fun getDashboardBalanceQuotaUsageImpoin(
    prefs: Preferences,
    dashboardDataKey: Preferences.Key<String>,
): DashboardBalanceQuotaUsageImpoin =
    getDashboardBalanceQuotaUsageImpoin(prefs[dashboardDataKey]
    )

/**
 * Turns parsed dashboard data into the balance, remaining quota, bill total and formatted quota
 * used by click and refresh analytics. A null dashboard, or any exception while reading it,
 * returns the default-constructed DashboardBalanceQuotaUsageImpoin rather than throwing.
 */
fun getDashboardBalanceQuotaUsageImpoin(
    dashboardData: DashboardData?
): DashboardBalanceQuotaUsageImpoin =
    if (dashboardData == null) DashboardBalanceQuotaUsageImpoin()
    else try {
        // Prefer the prepaid balance; fall back to the postpaid bill total when it is blank or not numeric
        val balService = dashboardData.prepaidInfo.balance.takeIf { it.isNotBlank() }?.toDoubleOrNull()
            ?: dashboardData.packData.totaltagihan
        // The bill total always comes from packData.totaltagihan, for prepaid and postpaid alike.
        // With a prepaid balance of "15000" the first value is 15000.0; with "" or "abc" it is
        // totaltagihan, so the first and third constructor arguments are then equal.
        val total = dashboardData.packData.totaltagihan
        // Remaining quota takes the domestic summary whenever it has a value and only then the
        // roaming summary, whatever the roaming flag says; with neither present it becomes 0 and
        // is formatted like any other amount.
        val remaining =
            dashboardData.summary?.summaryData?.remainingQuota
                ?: dashboardData.summary?.summaryRoamingData?.remainingQuota
                ?: 0L
        // The unit, unlike the remaining amount above, is chosen by userInRoaming alone; a null
        // unit becomes an empty string before conversion.
        val quotaUnit = if (dashboardData.packData.userInRoaming) {
            dashboardData.summary?.summaryRoamingData?.quotaUnit
        } else {
            dashboardData.summary?.summaryData?.quotaUnit
        }
        // Arguments are positional: the balance, the remaining quota as a Double, the bill total,
        // a constant 0.0, and last the readable quota text from
        // AppUtils.convertBytesToReadableFormats.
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
        // Gson can leave Kotlin properties that are declared non-null holding null, so a property
        // read above may throw; every such failure is logged and mapped to the default result.
        TraceUtils.logException(e)
        DashboardBalanceQuotaUsageImpoin()
    }

/**
 * Parses stored dashboard JSON and delegates to the DashboardData overload. Null or blank input
 * returns the default without touching Gson.
 */
fun getDashboardBalanceQuotaUsageImpoin(
    dashboardJson: String?
): DashboardBalanceQuotaUsageImpoin =
    if (dashboardJson.isNullOrBlank()) DashboardBalanceQuotaUsageImpoin()
    else try {
        // A JSON literal null makes fromJson return null, which also falls back to the default;
        // malformed JSON throws and is caught below.
        Gson().fromJson(
            dashboardJson, DashboardData::class.java
        )?.let(::getDashboardBalanceQuotaUsageImpoin)
            ?: DashboardBalanceQuotaUsageImpoin()
    } catch (e: Exception) {
        // Parse errors map to the same default as missing data, so callers receive identical
        // values in both cases.
        TraceUtils.logException(e)
        DashboardBalanceQuotaUsageImpoin()
    }


/**
 * These values travel as RefreshTypeKey payloads, and some are also written as bare literals
 * elsewhere, such as the refreshType defaults of the section composables and the "quota_2x2" and
 * "quota_4x1" checks in refreshOtherWidgetsDashboardForMsisdn, so a changed value here has to be
 * changed in those literals too.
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

/**
 * Carries the banner title in FeatureGameBanner click parameters, next to bannerUrlKey for the
 * target URL.
 */
val bannerTitleKey = ActionParameters.Key<String>("banner_title")

/** Parameter key: [String] - banner image URL. */
val bannerUrlKey = ActionParameters.Key<String>("banner_url")
/**
 * Matches the bill detail value 1 that the quota layouts compute for a bill that is ready or at
 * its due date; 0 stands for regular usage.
 */
const val POSTPAID_BILL_READY_N_DUE_DATE_DETAIL = 1
/**
 * Matches the bill detail value 2 computed for an overdue bill or a soft block, the state in which
 * the usage figure is drawn in red.
 */
const val POSTPAID_BILL_OVERDUE_DETAIL = 2

// Widget event and analytics parameter keys.
internal val WidgetEventLabelKey = ActionParameters.Key<String>("widget_event_label")
/**
 * Widget size label for analytics; callers here put "4x2", an explicit eventSize, or the large
 * widget's eventSize under it.
 */
val WidgetEventSizeKey = ActionParameters.Key<String>("widget_event_size")
/**
 * User type in lowercase, such as "prepaid"; FeatureGameBanner substitutes "prepaid" or "guest"
 * when it was given no type.
 */
val WidgetEventUserKey = ActionParameters.Key<String>("widget_event_user")
internal val WidgetEventStateKey = ActionParameters.Key<String>("widget_event_state")

/** Parameter key: [String] - widget event name. */
internal val WidgetEventNameKey = ActionParameters.Key<String>("widget_event_name")

/**
 * Balance as text: DashboardBalanceQuotaUsageImpoin.balance.toString() or a caller-supplied
 * string; formatBalanceAndUsageFromParams reads it back and formats it.
 */
val WidgetParamBalanceKey = ActionParameters.Key<String>("widget_param_balance")
/**
 * Usage as text, read back together with the balance by formatBalanceAndUsageFromParams.
 */
internal val WidgetParamUsageKey = ActionParameters.Key<String>("widget_param_usage")
/**
 * Quota as already formatted text, taken from formattedQuota rather than a raw byte count.
 */
internal val WidgetParamQuotaKey = ActionParameters.Key<String>("widget_param_quota")
/**
 * IMPoin as text; resolveImpoinForWidgetAnalytics treats blank, "0" and "0.0" under this key as
 * missing and uses the cached value instead.
 */
internal val WidgetParamIMPoinKey = ActionParameters.Key<String>("widget_param_impoin")
/**
 * Product name; for the large widget it holds the first commercial package's buttonText.
 */
val WidgetParamProductNameKey = ActionParameters.Key<String>("widget_param_product_name")
/**
 * Product id; for the large widget it holds the first commercial package's productCD.
 */
val WidgetParamProductIdKey = ActionParameters.Key<String>("widget_param_product_id")
/**
 * "package" for postpaid or "reload" otherwise on hot promo and large refresh clicks, empty on
 * other cards; balanceForAnalytics reports the balance as "0.0" when it is "package".
 */
internal val WidgetParamTransactionTypeKey = ActionParameters.Key<String>("widget_param_transaction_type")
/**
 * Variant such as "hot_promo", "impoin" or "special_quota"; widgetClickAllowedParamKeys picks the
 * forwarded parameter names from this value.
 */
internal val WidgetParamVariantKey = ActionParameters.Key<String>("widget_param_variant")
// --- Card-content param keys ---
val WidgetParamContentKey = ActionParameters.Key<String>("widget_param_content")
/**
 * Gamification slot id, "slot_1" to "slot_4", or "0" when no slot was given.
 */
internal val WidgetParamBannerSlotKey = ActionParameters.Key<String>("widget_param_banner_slot")
/**
 * Claimed and eligible values are filled by the special quota card and button clicks, and by
 * UsageItem when its caller supplies them.
 */
internal val WidgetParamClaimedKey = ActionParameters.Key<String>("widget_param_claimed")
internal val WidgetParamEligibleKey = ActionParameters.Key<String>("widget_param_eligible")
/**
 * Banner id, filled by UsageItem and by the large widget's refresh parameters.
 */
internal val WidgetParamBannerIdKey = ActionParameters.Key<String>("widget_param_banner_id")

/** Parameter key: [String] - subscriber MSISDN. */
internal val WidgetParamMsisdnKey = ActionParameters.Key<String>("widget_param_msisdn")


/**
 * Returns the "id" variant when the stored language lowercases to "id", and the "en" variant for
 * any other language, blank or unknown ones included; a null object or a missing section gives
 * null.
 */
fun parseWidgetGuestConfig(
    aContext: Context,
    obj: WidgetGuestObject?
): CommonDialogDisplayData? {
    // Lowercasing makes a stored "ID" match; getUserLanguage has already trimmed the value and
    // replaced a blank one with "en".
    val lang = getUserLanguage(aContext).lowercase()
    return if (lang == "id") {
        obj?.widgetGuest?.id
    } else {
        obj?.widgetGuest?.en
    }
}

/**
 * Same language rule as parseWidgetGuestConfig, applied to the widgetTelco section.
 */
fun parseWidgetTelcoConfig(
    aContext: Context,
    obj: WidgetTelcoObject?
): CommonDialogDisplayData? {
    val lang = getUserLanguage(aContext).lowercase()
    return if (lang == "id") {
        obj?.widgetTelco?.id
    } else {
        obj?.widgetTelco?.en
    }
}

/**
 * Same language rule as parseWidgetGuestConfig, applied to the widgetLarge section.
 */
fun parseWidgetLargeConfig(
    aContext: Context,
    obj: WidgetLargeObject?
): CommonDialogDisplayData? {
    val lang = getUserLanguage(aContext).lowercase()
    return if (lang == "id") {
        obj?.widgetLarge?.id
    } else {
        obj?.widgetLarge?.en
    }
}

/**
 * Same language rule as parseWidgetGuestConfig, applied to the widgetRewardsNonJoined section.
 */
fun parseWidgetImpoinNonJoinedConfig(
    aContext: Context,
    obj: WidgetImpoinNonJoined?
): CommonDialogDisplayData? {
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

// Widget dimensions are resolved once per context and cached.
internal fun Context.widgetContentDimens(): WidgetContentDimens =
    widgetContentDimensCache.getOrPut(this) {
        // Arguments are positional in constructor order: the dp resources in ascending size, then
        // the five sp resources. Each fallback equals the nominal value, so a missing resource
        // still gives the intended size. The sp entries include the user's font scale, so _13sp at
        // a font scale of 1.3 gives 16.9. The result is built on first use for each Context and
        // reused after that.
        WidgetContentDimens(
            widgetDimenDp(com.selvifen.common.R.dimen._1dp, 1f),
            widgetDimenDp(com.selvifen.common.R.dimen._2dp, 2f),
            widgetDimenDp(com.selvifen.common.R.dimen._3dp, 3f),
            widgetDimenDp(com.selvifen.common.R.dimen._4dp, 4f),
            widgetDimenDp(com.selvifen.common.R.dimen._6dp, 6f),
            widgetDimenDp(com.selvifen.common.R.dimen._8dp, 8f),
            widgetDimenDp(com.selvifen.common.R.dimen._9dp, 9f),
            widgetDimenDp(com.selvifen.common.R.dimen._10dp, 10f),
            widgetDimenDp(com.selvifen.common.R.dimen._12dp, 12f),
            widgetDimenDp(com.selvifen.common.R.dimen._13dp, 13f),
            widgetDimenDp(com.selvifen.common.R.dimen._14dp, 14f),
            widgetDimenDp(com.selvifen.common.R.dimen._15dp, 15f),
            widgetDimenDp(com.selvifen.common.R.dimen._16dp, 16f),
            widgetDimenDp(com.selvifen.common.R.dimen._20dp, 20f),
            widgetDimenDp(com.selvifen.common.R.dimen._24dp, 24f),
            widgetDimenDp(com.selvifen.common.R.dimen._25dp, 25f),
            widgetDimenDp(com.selvifen.common.R.dimen._26dp, 26f),
            widgetDimenDp(com.selvifen.common.R.dimen._36dp, 36f),
            widgetDimenDp(com.selvifen.common.R.dimen._46dp, 46f),
            widgetDimenDp(com.selvifen.common.R.dimen._80dp, 80f),
            widgetDimenDp(com.selvifen.common.R.dimen._90dp, 90f),
            widgetDimenDp(com.selvifen.common.R.dimen._120dp, 120f),
            widgetDimenDp(com.selvifen.common.R.dimen._140dp, 140f),
            widgetDimenDp(com.selvifen.common.R.dimen._308dp, 308f),
            widgetDimenDp(com.selvifen.common.R.dimen._9sp, 9f),
            widgetDimenDp(com.selvifen.common.R.dimen._11sp, 11f),
            widgetDimenDp(com.selvifen.common.R.dimen._13sp, 13f),
            widgetDimenDp(com.selvifen.common.R.dimen._15sp, 15f),
            widgetDimenDp(com.selvifen.common.R.dimen._16sp, 16f),
        )
    }

/**
 * Copies the number unchanged from dp to sp, so 12.dp becomes 12.sp; no density or font-scale
 * conversion happens here.
 */
internal fun Dp.asWidgetSp(): TextUnit = this.value.sp

/**
 * The JvmName gives this plain function a JVM name distinct from the Dp extension of the same
 * Kotlin name, whose compiled signatures would otherwise be the same.
 */
@JvmName("asWidgetSpOf")
internal fun asWidgetSp(value: Dp): TextUnit = value.asWidgetSp()

/**
 * Both this function and the Context extension compile to a static method taking a Context, so the
 * JvmName is what keeps the two apart.
 */
@JvmName("widgetContentDimensOf")
internal fun widgetContentDimens(context: Context): WidgetContentDimens = context.widgetContentDimens()

/**
 * Same JVM-name separation as above, for the two widgetResourceColor forms that take a Context and
 * a colour id.
 */
@JvmName("widgetResourceColorOf")
internal fun widgetResourceColor(context: Context, @ColorRes colorResId: Int): ColorProvider =
    context.widgetResourceColor(colorResId)

/**
 * Resolves the colour once through this Context and passes the same value as both day and night
 * colour, so the drawn colour follows the Context's configuration at resolution time rather than
 * the host's night mode.
 */
internal fun Context.widgetResourceColor(@ColorRes colorResId: Int): ColorProvider =
    ColorProvider(
        day = Color(ContextCompat.getColor(this, colorResId)),
        night = Color(ContextCompat.getColor(this, colorResId))
    )

/**
 * Builds the colour, drawable and alert-flag bundle that every layout reads. The type is matched
 * ignoring case: PREPAID reads low balance and out of quota from smart alerts, POSTPAID reads bill
 * ready, due date, overdue, soft block and out of quota, and every other type, GUEST and
 * TELCOAGNOSTIC included, gets prepaid styling with all flags false. Members not named in the
 * final constructor call come from WidgetQuotaState itself.
 */
internal fun getWidgetQuotaState(dashboardData: DashboardData?, userType: String): WidgetQuotaState {
    // Uppercasing lets "postpaid" or "Prepaid" select the same branches as the uppercase forms.
    val upperCaseType = userType.uppercase()

    // Default values for both Prepaid and Postpaid
    var lowBalance: Boolean
    // outOfQuota, like lowBalance above, has no initial value, so the compiler rejects any when
    // branch that could reach the constructor call without setting it.
    var outOfQuota: Boolean
    // Only the postpaid branch can set these four; prepaid and other types keep false.
    var billReady = false
    var billOverdue = false
    var dueDate = false
    var softBlock = false
    // Assigned exactly once in each branch; the border and 4x1 drawables below are chosen from it
    // after the when.
    val isPostpaid: Boolean

    // UI Variables
    val bgDrawable: Int
    val bgAlphaDrawable: Int
    // These ids are set per branch and renamed in the result: titleColor becomes refreshIconColor,
    // subtitleColor becomes textColor and bodyColor becomes secondaryTextColor.
    val titleColor: Int
    val subtitleColor: Int
    val bodyColor: Int

    when (upperCaseType) {
        "PREPAID" -> {
            isPostpaid = false
            bgDrawable = R.drawable.bg_app_widget_white_16_radius
            bgAlphaDrawable = R.drawable.bg_app_widget_white_16_radius
            titleColor = R.color.red1
            subtitleColor = R.color.black_5
            bodyColor = R.color.black22

            // Null alerts leave both flags false; an empty list gives the same result through the
            // loop.
            val smartAlerts = dashboardData?.smartAlerts
            if (smartAlerts != null) {
                // Initialize flags
                lowBalance = false
                outOfQuota = false

                // Flags only ever turn on, so alert order and duplicates do not matter. Rules
                // compare ignoring case: alerts [emg_service, OUT_OF_QUOTA] give lowBalance true
                // and outOfQuota true.
                for (alert in smartAlerts) {
                    // "LOWBALANCE" or "EMG_SERVICE" both count as low balance
                    if (alert.rule.equals("LOWBALANCE", ignoreCase = true) ||
                        alert.rule.equals("EMG_SERVICE", ignoreCase = true)
                    ) {
                        lowBalance = true
                    }
                    if (alert.rule.equals("OUT_OF_QUOTA", ignoreCase = true)) {
                        outOfQuota = true
                    }
                }
            } else {
                lowBalance = false
                outOfQuota = false
            }
        }

        "POSTPAID" -> {
            // Postpaid uses white text on the postpaid background images; a LOWBALANCE alert has
            // no effect because lowBalance is set to false after the alert handling.
            isPostpaid = true
            // Postpaid Specific Logic
            bgDrawable = R.drawable.ic_widget_postpaid_large
            bgAlphaDrawable = R.drawable.bg_app_widget_white_16_radius_postpaid
            titleColor = R.color.white1
            subtitleColor = R.color.white1
            bodyColor = R.color.white1

            val smartAlerts = dashboardData?.smartAlerts
            if (smartAlerts != null) {
                // Initialize flags
                outOfQuota = false
                billReady = false
                billOverdue = false
                dueDate = false
                softBlock = false

                // Each rule sets its own flag independently, so one alert list can raise bill
                // ready, due date and overdue together; the layouts decide which one is shown.
                for (alert in smartAlerts) {
                    if (alert.rule.equals("POSTPAID_BILL_READY", ignoreCase = true)) {
                        billReady = true
                    }
                    if (alert.rule.equals("POSTPAID_DUEDATE", ignoreCase = true)) {
                        dueDate = true
                    }
                    if (alert.rule.equals("BILL_OVER_DUE", ignoreCase = true)) {
                        billOverdue = true
                    }
                    // Both soft block rules set the same flag.
                    if (alert.rule.equals("SOFTBLOCK", ignoreCase = true) ||
                        alert.rule.equals("SOFTBLOCK_TODAY", ignoreCase = true)
                    ) {
                        softBlock = true
                    }
                    if (alert.rule.equals("OUT_OF_QUOTA", ignoreCase = true)) {
                        outOfQuota = true
                    }
                }
            } else {
                // Without alerts the bill flags keep their false defaults from the top, so only
                // outOfQuota needs a value here.
                outOfQuota = false
            }
            lowBalance = false
        }

        else -> {
            // Unknown types never look at dashboardData, so any smart alerts it carries are
            // ignored.
            isPostpaid = false
            // Default to Prepaid style if unknown type
            bgDrawable = R.drawable.bg_app_widget_white_16_radius
            bgAlphaDrawable = R.drawable.bg_app_widget_white_16_radius
            titleColor = R.color.red1
            subtitleColor = R.color.black_5
            bodyColor = R.color.black22
            lowBalance = false
            outOfQuota = false
        }
    }

    // Define border based on type
    val borderDrawable = if (isPostpaid)
        R.drawable.bg_app_widget_black_stoke_16_radius_border
    else
        R.drawable.bg_app_widget_gray_stoke_16_radius_border

    // Define large widget background and border
    val largeBgDrawable = if (isPostpaid)
        R.drawable.ic_widget_postpaid_4_1
    else
        R.drawable.bg_app_widget_white_16_radius

    // Postpaid gets the black-stroke border both here and for the general border above, plus the
    // postpaid 4x1 image as outer background; prepaid and other types get grey borders and the
    // plain white background.
    val largeBorderDrawable = if (isPostpaid)
        R.drawable.bg_app_widget_black_stoke_16_radius_border
    else
        R.drawable.bg_app_widget_grey_border_16_radius

    // isLowQuota receives the OUT_OF_QUOTA flag, so throughout the layouts "low quota" means that
    // alert. The named colour ids are the same for every type; only the drawables, the three text
    // colours and the flags vary.
    return WidgetQuotaState(
        widgetMainCardBackgroundDrawable = bgDrawable,
        widgetCardBackgroundDrawable = bgAlphaDrawable,
        launcherIcon = R.drawable.ic_widget_myim3_logo,
        isLowBalance = lowBalance,
        isLowQuota = outOfQuota,
        isPostpaidBillReady = billReady,
        isPostpaidOverDue = billOverdue,
        isPostpaidDueDate = dueDate,
        isPostpaidSoftBlock = softBlock,
        widgetRefreshIconDrawable = R.drawable.ic_refresh_grey,
        refreshIconColor = titleColor,
        textColor = subtitleColor,
        secondaryTextColor = bodyColor,
        isPostPaid = isPostpaid,
        colorRed = R.color.red1,
        colorBlack5 = R.color.black_5,
        colorBlack22 = R.color.black22,
        colorGray8 = R.color.gray8,
        colorGray89 = R.color.gray89,
        colorWhite1 = R.color.white1,
        colorMediumGray = R.color.black50,
        colorFullRed = R.color.red1,
        colorTransparent = R.color.transparent,
        widgetGrayStrokeBorderDrawable = borderDrawable,
        widget4By1OuterBackgroundDrawable = largeBgDrawable,
        widget4By1PlaceholderBackgroundDrawable = largeBorderDrawable
    )
}

/**
 * Downloads the URL into a full-size Bitmap on the IO dispatcher, since submit().get() blocks the
 * calling thread until Glide finishes. The application context keeps the request free of any
 * activity or fragment lifecycle. Any exception, the 30-second timeout included, is logged and
 * turns into null.
 */
internal suspend fun loadBitmapWithGlide(context: Context, url: String): Bitmap? = withContext(Dispatchers.IO) {
    try {
        Glide.with(context.applicationContext)
            .asBitmap()
            .load(url)
            .timeout(30000)
            .submit()
            .get()
    } catch (e: Exception) {
        // The tag literal equals WIDGET_LARGE_BANNER_LOG_TAG even when the image is a guest or
        // non-joined icon, so those failures appear under the banner tag as well.
        logWidgetException(context, "AppWidgetLargeBanner", "loadBitmapWithGlide", e, apiName = "Glide image download")
        null
    }
}

/**
 * Formats one banner log line and optionally records it in the widget API error log. With step
 * "save", id 7 and message "start" the line is "[save] appWidgetId=7 start"; without an id it is
 * "[save] start".
 */
internal fun logWidgetLargeBanner(
    step: String,
    message: String,
    appWidgetId: Int? = null,
    throwable: Throwable? = null,
    context: Context? = null,
) {
    val prefix = appWidgetId?.let { " appWidgetId=$it" }.orEmpty()
    val logLine = "[$step]$prefix $message"
    // A throwable adds its class name and message to the line; only Exception instances also go to
    // TraceUtils.logException, so an Error is logged as text only.
    if (throwable != null) {
        TraceUtils.logE("AppWidgetLargeBanner", "$logLine | ${throwable.javaClass.simpleName}: ${throwable.message}")
        (throwable as? Exception)?.let(TraceUtils::logException)
    } else {
        TraceUtils.logE("AppWidgetLargeBanner", logLine)
    }
    // The file log needs a context and either a throwable or a message that
    // isWidgetFailureLogMessage accepts; plain progress messages stay in logcat.
    if (context != null && (throwable != null || isWidgetFailureLogMessage(message))) {
        // Every entry written here is recorded as widget kind "Large", trigger FIRST_LOAD and API
        // "Banner", whatever step the caller was in.
        logWidgetApiErrorToFile(
            context = context,
            widgetKind = "Large",
            trigger = WidgetApiLogTrigger.FIRST_LOAD,
            step = step,
            message = message,
            apiName = "Banner",
            appWidgetId = appWidgetId,
            throwable = throwable,
        )
    }
}

/** Stable banner cache file name per widget instance. */
internal fun largeWidgetBannerCacheFileName(appWidgetId: Int): String =
    "widget_large_banner_$appWidgetId.png"

/**
 * Files go to widget_images under filesDir rather than cacheDir, so the system does not delete
 * them when it trims caches. mkdirs runs on every call and does nothing when the folder already
 * exists.
 */
internal fun widgetBannerCacheFile(context: Context, fileName: String): File =
    File(context.applicationContext.filesDir, "widget_images").apply { mkdirs() }
        .let { dir -> File(dir, fileName) }

/**
 * A zero-byte file, such as one left by a write that stopped early, counts as unreadable, as do a
 * blank path and a missing file.
 */
internal fun largeWidgetBannerFileReadable(filePath: String?): Boolean {
    if (filePath.isNullOrBlank()) return false
    val file = File(filePath)
    return file.exists() && file.length() > 0L
}

/**
 * Opening the stream truncates an earlier file of the same name, so a new banner replaces the old
 * one in place. PNG is lossless, so the quality value 100 has no effect. FileNotFoundException
 * comes out when the file cannot be opened for writing.
 */
@Throws(FileNotFoundException::class)
internal fun saveWidgetBannerBitmap(context: Context, bitmap: Bitmap, fileName: String): File {
    val imageFile = widgetBannerCacheFile(context, fileName)
    // use closes the stream even when compress throws.
    FileOutputStream(imageFile).use { fos ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
    }
    return imageFile
}

/**
 * The helpers below pass it as both the tag and the function-name argument of logWidgetException.
 */
private const val TAG = "WidgetContent"

/** Downloads the banner URL into the cache, retrying with a growing delay. */
suspend fun downloadLargeWidgetBannerToCache(
    context: Context,
    imageUrl: String,
    appWidgetId: Int,
    maxAttempts: Int = 3
): String? {
    // One file name per widget id, so each widget instance only ever overwrites its own banner.
    val fileName = largeWidgetBannerCacheFileName(appWidgetId)
    logWidgetLargeBanner(
        "downloadLargeWidgetBannerToCache",
        "start url=$imageUrl fileName=$fileName maxAttempts=$maxAttempts",
        appWidgetId
    )

    // Waits 500 ms times the attempt index before each retry: with the default three attempts the
    // waits are 0, 500 and 1000 ms, 1.5 s in all. A maxAttempts of zero or less skips the loop and
    // goes straight to the failure result.
    repeat(maxAttempts) { attemptIndex ->
        if (attemptIndex > 0) {
            delay(500L * attemptIndex)
        }
        logWidgetLargeBanner(
            "downloadLargeWidgetBannerToCache",
            "glide attempt=${attemptIndex + 1}/$maxAttempts",
            appWidgetId
        )
        // Taken inside the loop but the same application context on every attempt; it is used for
        // both the download and the save.
        val appContext = context.applicationContext
        val bitmap = loadBitmapWithGlide(appContext, imageUrl)
        // The return inside the inline repeat leaves the whole function, so the first non-null
        // bitmap ends retrying whether the save then succeeds or not.
        if (bitmap != null) {
            return try {
                val file = saveWidgetBannerBitmap(appContext, bitmap, fileName)
                // Recycled only after the PNG has been written; nothing below reads the bitmap
                // again.
                bitmap.recycle()
                logWidgetLargeBanner(
                    "downloadLargeWidgetBannerToCache",
                    "saved path=${file.absolutePath} size=${file.length()} exists=${file.exists()}",
                    appWidgetId
                )
                // The absolute path is what callers keep; resolveLargeWidgetBannerImageProvider
                // later turns it into an image provider.
                file.absolutePath
            } catch (e: Exception) {
                logWidgetLargeBanner(
                    "downloadLargeWidgetBannerToCache",
                    "save failed",
                    appWidgetId,
                    e
                )
                // A failed save returns null at once; a download that already succeeded is not
                // retried.
                null
            }
        } else {
            logWidgetLargeBanner(
                "downloadLargeWidgetBannerToCache",
                "glide returned null attempt=${attemptIndex + 1}/$maxAttempts",
                appWidgetId
            )
        }
    }
    // Reached only when every attempt got null back from Glide.
    logWidgetLargeBanner(
        "downloadLargeWidgetBannerToCache",
        "all attempts failed",
        appWidgetId
    )
    return null
}

/**
 * Grants READ on the banner URI to every home-screen host; returns the number of packages granted.
 */
fun grantUriPermissionForWidgetHosts(
    context: Context,
    uri: Uri?,
    appWidgetId: Int? = null
): Int {
    // No URI means nothing to grant, reported as zero packages.
    if (uri == null) return 0
    val appContext = context.applicationContext
    // The linked set drops duplicate packages and keeps discovery order for the log line; a
    // package is granted only the first time add returns true.
    val packageSet = linkedSetOf<String>()
    try {
        // Every activity answering a home intent is a launcher that may host the widget and needs
        // to read the banner through the content URI.
        val homeIntent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_HOME)
        appContext.packageManager.queryIntentActivities(
            homeIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        ).forEach { resolved ->
            resolved.activityInfo?.packageName
                ?.takeIf { it.isNotBlank() }
                ?.let { pkg ->
                    if (packageSet.add(pkg)) {
                        // A failure for one package is logged and the loop goes on with the
                        // others.
                        try {
                            appContext.grantUriPermission(
                                pkg,
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        } catch (e: Exception) {
                            logWidgetException(context, TAG, TAG, e)
                        }
                    }
                }
        }
        // Adds the default home activity in case the query did not list it; its grant has no try
        // of its own, so a failure here moves to the outer catch.
        appContext.packageManager.resolveActivity(
            homeIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )?.activityInfo?.packageName
            ?.takeIf { it.isNotBlank() }
            ?.let { pkg ->
                if (packageSet.add(pkg)) {
                    appContext.grantUriPermission(
                        pkg,
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
    } catch (e: Exception) {
        // Packages added before the failure stay in the set and are logged and counted below.
        logWidgetException(context, TAG, TAG, e)
    }
    logWidgetLargeBanner(
        "grantUriPermissionForWidgetHosts",
        "grantedTo=${packageSet.joinToString()} uri=$uri",
        appWidgetId
    )
    // The count is the number of distinct packages reached, including any whose grant threw.
    return packageSet.size
}

/**
 * Turns a cached banner path into a content URI that launchers can read. Blank or missing paths
 * give null with a log line. FileProvider.getUriForFile throws IllegalArgumentException for a file
 * outside the roots configured for the authority, which the catch maps to null.
 */
fun bannerFileUriForWidget(
    context: Context,
    filePath: String?,
    appWidgetId: Int? = null
): Uri? {
    if (filePath.isNullOrBlank()) {
        logWidgetLargeBanner("bannerFileUriForWidget", "skip: empty path", appWidgetId)
        return null
    }
    val file = File(filePath)
    if (!file.exists()) {
        logWidgetLargeBanner(
            "bannerFileUriForWidget",
            "skip: file missing path=$filePath",
            appWidgetId
        )
        return null
    }
    return try {
        // The authority is the app's package name plus ".provider"; it has to match the
        // FileProvider declared for the app, and widget_images under filesDir has to lie inside
        // that provider's configured paths.
        val uri = FileProvider.getUriForFile(
            context.applicationContext,
            context.applicationContext.packageName + ".provider",
            file
        )
        // Read access is granted because the launcher process, not this app, loads the image from
        // the URI.
        val grantCount = grantUriPermissionForWidgetHosts(context, uri, appWidgetId)
        logWidgetLargeBanner(
            "bannerFileUriForWidget",
            "ok path=$filePath size=${file.length()} uri=$uri grantCount=$grantCount",
            appWidgetId
        )
        uri
    } catch (e: Exception) {
        logWidgetLargeBanner(
            "bannerFileUriForWidget",
            "FileProvider failed path=$filePath",
            appWidgetId,
            e
        )
        null
    }
}

/**
 * Prefers a file [Uri]; falls back to a decoded [Bitmap] only when no URI can be issued.
 */
fun resolveLargeWidgetBannerImageProvider(
    context: Context,
    filePath: String?,
    appWidgetId: Int? = null
): ImageProvider? {
    // Readability is evaluated once for the log and again for the check, so the logged value is
    // the file state at that moment.
    logWidgetLargeBanner(
        "resolveLargeWidgetBannerImageProvider",
        "path=$filePath readable=${largeWidgetBannerFileReadable(filePath)}",
        appWidgetId
    )
    // A missing or empty file gives no provider at all.
    if (!largeWidgetBannerFileReadable(filePath)) {
        return null
    }
    // A readable file implies a non-blank path, which the !! relies on.
    val uri = bannerFileUriForWidget(context, filePath!!, appWidgetId)
    if (uri != null) {
        logWidgetLargeBanner(
            "resolveLargeWidgetBannerImageProvider",
            "using ImageProvider(Uri)",
            appWidgetId
        )
        // A Uri provider lets the host load the file itself, while a Bitmap provider carries the
        // pixels inside the widget update, so the URI form is tried first.
        return ImageProvider(uri)
    }
    return try {
        // decodeFile returns null for a file that is not a decodable image, and decodes at full
        // size.
        val bitmap = BitmapFactory.decodeFile(filePath)
        if (bitmap == null) {
            logWidgetLargeBanner(
                "resolveLargeWidgetBannerImageProvider",
                "BitmapFactory.decodeFile returned null",
                appWidgetId
            )
            null
        } else {
            logWidgetLargeBanner(
                "resolveLargeWidgetBannerImageProvider",
                "uri unavailable; using ImageProvider(Bitmap) ${bitmap.width}x${bitmap.height}",
                appWidgetId
            )
            // Reached only when no URI could be issued, for example when the FileProvider rejected
            // the path.
            ImageProvider(bitmap)
        }
    } catch (e: Exception) {
        logWidgetLargeBanner(
            "resolveLargeWidgetBannerImageProvider",
            "decode failed",
            appWidgetId,
            e
        )
        null
    }
}

/**
 * Writes a PNG into cacheDir, which the system may clear, unlike the banner files under filesDir.
 * Callers that keep the default name overwrite each other's file; the two icon loaders below each
 * bring their own default name.
 */
@Throws(FileNotFoundException::class)
fun saveBitmap(
    context: Context,
    bitmap: Bitmap,
    fileName: String = "widget_image.png"
): File {
    // fileName is used as given inside cacheDir, with no per-widget suffix.
    val file = File(context.cacheDir, fileName)
    FileOutputStream(file).use {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
    }
    return file
}

/** Downloads a guest icon into the cache and returns its path. */
suspend fun loadGuestIconToCache(
    context: Context,
    iconUrl: String,
    fileName: String = "widget_guest_icon.png"
): String? =
    try {
        // The early return leaves the function with null when Glide produced nothing;
        // loadBitmapWithGlide has already logged the cause.
        val bitmap = loadBitmapWithGlide(context, iconUrl) ?: return null
        val file = saveBitmap(context, bitmap, fileName)
        // Recycled once written; the caller only needs the path.
        bitmap.recycle()
        file.absolutePath
    } catch (e: Exception) {
        // Only save errors reach this catch, since the download catches its own.
        logWidgetException(context, TAG, TAG, e)
        null
    }

// Downloads the icon, stores it in the widget cache and returns the saved file path, or null on failure.
suspend fun loadNonJoinedIconToCache(
    context: Context,
    iconUrl: String,
    fileName: String = "widget_impoin_non_joined_icon.png",
): String? {
    return try {
        // Same download, save and recycle sequence as loadGuestIconToCache, with its own default
        // file name so the two icons never share a file when defaults are used.
        val bitmap = loadBitmapWithGlide(context, iconUrl) ?: return null
        val file = saveBitmap(context, bitmap, fileName)
        bitmap.recycle()
        file.absolutePath
    } catch (e: Exception) {
        logWidgetException(context, "WidgetContent", "WidgetContent", e)
        null
    }
}

/**
 * Chooses the 2x2 quota layout from the uppercased user type: guest and telco-agnostic users get
 * the sign-in or buy card, prepaid and postpaid users get the quota card, and any other type
 * renders an empty column.
 */
@Composable
internal fun WidgetContentQuota2By2(
    context: Context,
    dashboardData: DashboardData?,
    userType: String,
    isLoading: Boolean,
    isRefreshing: Boolean = false,
    isError: Boolean,
    cachedLastUpdateDate: String? = null,
    guestData: CommonDialogDisplayData? = null,
    guestAgnosticUri: Uri? = null,
    widgetProfile: WidgetProfileData? = null,
) {

    Column(
        verticalAlignment = Alignment.Vertical.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        when (userType.uppercase()) {
            "TELCOAGNOSTIC", "GUEST" -> {
                WidgetGuestAgnosticContentQuota2By2(
                    context = context,
                    userType = userType,
                    guestData = guestData,
                    guestAgnosticUri = guestAgnosticUri
                )
            }

            "POSTPAID", "PREPAID" -> {
                // The profile passes through widgetProfileDetail, so a missing profile is filled
                // from stored preferences and the MSISDN goes through
                // AppUtils.getMsisdnZeroAppended.
                WidgetLoginUserContentQuota2By2(
                    dashboardData,
                    context,
                    isLoading = isLoading,
                    isRefreshing = isRefreshing,
                    isError = isError,
                    cachedLastUpdateDate = cachedLastUpdateDate,
                    widgetProfile = widgetProfileDetail(
                        context = context,
                        userType = userType,
                        widgetProfile = widgetProfile,
                    )
                )
            }

            else -> {
            }
        }
    }
}

/**
 * Builds the 2x2 card for users without a telco login. TELCOAGNOSTIC users get the buy-number
 * texts and a buy-page deeplink; every other type gets the login texts and the "LOGIN" target.
 * Each non-blank remote value in guestData replaces its own default separately.
 */
@Composable
fun WidgetGuestAgnosticContentQuota2By2(
    context: Context,
    userType: String,
    guestData: CommonDialogDisplayData? = null,
    guestAgnosticUri: Uri? = null,
) {
    // No dashboard is passed, so all alert flags are false and only type-based styling applies.
    val widgetState = getWidgetQuotaState(
        dashboardData = null,
        userType = userType
    )
    val isGuestAgnosticPrepaid =
        userType.uppercase() == "TELCOAGNOSTIC"
    val titleText =
        guestData?.title?.takeIf { it.isNotBlank() } ?: if (isGuestAgnosticPrepaid) {
            AppStrings.getInstance().getString(
                context, "buy_your_im3_number",
                R.string.byinetb
            )
        } else {
            AppStrings.getInstance().getString(
                context, "guest_login_title",
                R.string.pltmuin
            )
        }
    val buttonTitle =
        guestData?.positiveButtonTitle?.takeIf { it.isNotBlank() } ?: if (isGuestAgnosticPrepaid) {
            AppStrings.getInstance().getString(
                context, "widget_buy_sim",
                R.string.buysim
            )
        } else {
            AppStrings.getInstance().getString(
                context, "guest_login_now",
                R.string.loginnow
            )
        }
    // The fallback is either a fixed buy-page deeplink or the bare word "LOGIN", which the content
    // class receives as its click target.
    val buttonUrl =
        guestData?.positiveUrl?.takeIf { it.isNotBlank() } ?: if (isGuestAgnosticPrepaid) {
            "https://operator.example/id/personal/app/deeplink?action=page&pagename=buy&catid=396"
        } else {
            "LOGIN"
        }
    // Telco-agnostic users see the regular app name key, guests the guest_app_name key; both fall
    // back to the same string resource.
    val appNameText = if (isGuestAgnosticPrepaid) {
        AppStrings.getInstance().getString(context, "app_name", R.string.app_name)
    } else {
        AppStrings.getInstance().getString(context, "guest_app_name", R.string.app_name)
    }

    // widgetContentDimens is cached per Context, so calling it for each padding value is a map
    // lookup after the first call.
    Column(
        modifier = GlanceModifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(
                ImageProvider(widgetState.widgetCardBackgroundDrawable)
            )
            .padding(
                horizontal = widgetContentDimens(context).space8,
                vertical = widgetContentDimens(context).space8
            ),
        verticalAlignment = Alignment.Vertical.Top,
        horizontalAlignment = Alignment.Horizontal.Start
    ) {

        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Horizontal.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header is a content object whose Content runs with this RowScope as receiver.
            with(WidgetAgnosticHeader(widgetState, context, appNameText)) { Content() }

        }

        Column(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = Alignment.Vertical.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // invoke(this) hands the current ColumnScope to the content object, so its children
            // lay out inside this column.
            WidgetGuestQuota2By2Content(
                context,
                widgetState,
                isGuestAgnosticPrepaid,
                buttonUrl,
                buttonTitle,
                guestData,
                titleText,
            ).invoke(this)
        }


    }
}

/**
 * Logged-in 2x2 quota card. Loading shows a spinner in the header row and the loading panel below;
 * an error without data shows the error panel; an error with earlier data shows that data plus the
 * cached update date.
 */
@Composable
fun WidgetLoginUserContentQuota2By2(
    dashboardData: DashboardData?,
    context: Context,
    isLoading: Boolean,
    isRefreshing: Boolean = false,
    isError: Boolean,
    cachedLastUpdateDate: String? = null,
    widgetProfile: WidgetProfileData,
) {
    // Alerts come from dashboardData and the type from the profile, not from the caller's userType
    // argument.
    val state = getWidgetQuotaState(dashboardData, widgetProfile.userType)
    // Data is shown from the cache when the refresh failed but earlier data exists
    val isFromCache = isError && dashboardData != null
    // The postpaid 2x2 background is chosen only when the profile type is exactly "POSTPAID"; this
    // comparison is case-sensitive, unlike the uppercased match in getWidgetQuotaState.
    Column(
        modifier = GlanceModifier
            .background(
                ImageProvider(
                    if (widgetProfile.userType == "POSTPAID") state.widgetPostpaid2By2
                    else state.widgetMainCardBackgroundDrawable
                )
            )
            .fillMaxHeight()
            .padding(
                horizontal = widgetContentDimens(context).space8,
                vertical = widgetContentDimens(context).space6
            ),
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The cached date is drawn only when data comes from the cache and a date was stored
            // for it.
            if (isFromCache && cachedLastUpdateDate != null) {
                Text(
                    text = cachedLastUpdateDate,
                    style = TextStyle(
                        color = ColorProvider(state.colorWhite1),
                        fontSize = 10.sp
                    ),
                    maxLines = 1
                )
            }
        }
        Row(
            modifier = GlanceModifier.fillMaxWidth().padding(top = widgetContentDimens(context).space8),
            horizontalAlignment = Alignment.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The spinner is added beside the header content while loading or refreshing, so a
            // refresh over existing data keeps the card visible.
            with(WidgetQuota2By2RowContent(widgetProfile, context, state, isLoading, isRefreshing)) { invoke() }
            if (isLoading || isRefreshing) {
                CircularProgressIndicator(color = ColorProvider(state.colorWhite1))
            }
        }
        Spacer(modifier = GlanceModifier.height(widgetContentDimens(context).space4))
        // Content is drawn unless loading or an error arrived without data: loading gives the
        // loader panel, error plus null data gives the error panel, error plus data gives the
        // content.
        if (!isLoading && !(isError && dashboardData == null)) {
            var quotaTitle = AppStrings.getInstance()
                .getString(context, "widget_total_quota", R.string.totalquota)
            var balanceTitle = AppStrings.getInstance()
                .getString(context, "widget_total_balance", R.string.pulsa)
            var usageTitle = AppStrings.getInstance()
                .getString(context, "widget_total_usage", R.string.usage)
            // The defaults describe the regular state; the branches below override only what their
            // alert changes.
            var backgroundDrawable = state.widgetLoadingErrorBorderDrawable
            var quotaColor = state.colorBlack5
            var balanceColor = state.colorBlack5
            var usageColor = state.colorWhite1
            // 0: regular usage, 1: bill ready, 2: bill overdue
            var usageState = 0
            // The postpaid amount starts as tagihanskr; only the no-bill-alert case swaps it for
            // totaltagihan. A null chain gives "0".
            var amount = dashboardData?.packData?.tagihanskr?.toString()
                ?.takeIf { it.isNotBlank() } ?: "0"
            // For postpaid, quota and balance values turn white to match the postpaid background.
            if (state.isPostPaid) {
                quotaColor = state.colorWhite1
                balanceColor = state.colorWhite1
                // Bill ready or due date wins over overdue or soft block because it is tested
                // first: with both alerts present usageState is 1 and the usage colour stays
                // white.
                if (state.isPostpaidBillReady || state.isPostpaidDueDate) {
                    usageState = 1
                    usageTitle = AppStrings.getInstance()
                        .getString(context, "widget_usage_bill_ready", R.string.ubr)
                } else if (state.isPostpaidOverDue || state.isPostpaidSoftBlock) {
                    usageColor = state.colorRed
                    usageState = 2
                    usageTitle = AppStrings.getInstance()
                        .getString(context, "widget_usage_bill_overdue", R.string.ubo)
                } else {
                    amount = dashboardData?.packData?.totaltagihan?.toString()
                        ?.takeIf { it.isNotBlank() } ?: "0"
                }
                // The background changes only when some bill alert is present; then low quota
                // selects the low-quota bill background, otherwise the plain bill background.
                // Without bill alerts the loading border stays, even for low quota.
                if (state.isPostpaidBillReady || state.isPostpaidOverDue || state.isPostpaidDueDate
                    || state.isPostpaidSoftBlock
                ) {
                    if (state.isLowQuota) {
                        quotaColor = state.colorRed
                        backgroundDrawable = state.widgetLowQuotaUsageBillBackgroundDrawable
                    } else {
                        backgroundDrawable = state.widgetUsageBillBackgroundDrawable
                    }
                }
            } else if (state.isLowQuota && state.isLowBalance) {
                // Prepaid checks the combined case first, since each single case would otherwise
                // catch it. Low quota and low balance together recolour and relabel both figures.
                quotaColor = state.colorRed
                balanceColor = state.colorRed
                backgroundDrawable = state.widgetLowQuotaBalanceBackgroundDrawable
                quotaTitle = AppStrings.getInstance()
                    .getString(context, "widget_low_quota", R.string.lowquota_1)
                balanceTitle = AppStrings.getInstance()
                    .getString(context, "widget_low_balance", R.string.lowbalance_1)
            } else if (state.isLowQuota) {
                quotaColor = state.colorRed
                backgroundDrawable = state.widgetLowQuotaBackgroundDrawable
                quotaTitle = AppStrings.getInstance()
                    .getString(context, "widget_low_quota", R.string.lowquota_1)
            } else if (state.isLowBalance) {
                balanceColor = state.colorRed
                backgroundDrawable = state.widgetLowBalanceBackgroundDrawable
                balanceTitle = AppStrings.getInstance()
                    .getString(context, "widget_low_balance", R.string.lowbalance_1)
            }
            Spacer(modifier = GlanceModifier.height(widgetContentDimens(context).space4))
            Column(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(
                        horizontal = widgetContentDimens(context).space8,
                        vertical = widgetContentDimens(context).space2
                    )
                    .background(ImageProvider(backgroundDrawable)),
            ) {
                // All titles, colours, the amount and the bill state computed above are passed by
                // name to the column content.
                WidgetLoginUserContentQuota2By2Column5(
                    dashboardData, context, state,
                    totalQuotaLabel = quotaTitle, totalQuotaColor = quotaColor,
                    usageLabel = usageTitle, usageLabelColor = usageColor,
                    postpaidAmount = amount, postPaidBillDetail = usageState,
                    totalBalanceLabel = balanceTitle, totalBalanceColor = balanceColor
                )
            }
        } else {
            Column(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .padding(widgetContentDimens(context).space8)
                    .fillMaxHeight()
                    .background(ImageProvider(state.widgetLoadingErrorBorderDrawable)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                with(WidgetQuota2By2ErrorContent(isLoading, state, context)) { invoke() }
            }
        }
    }
}

/**
 * Medium widget entry point. Prepaid and postpaid users get the dashboard and hot promo layout
 * with a profile completed by widgetProfileDetail; TELCOAGNOSTIC users get the agnostic medium
 * card, which also receives the dashboard data.
 */
@Composable
fun WidgetContentMedium(
    data: DashboardData?,
    userType: String,
    context: Context,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean = false,
    dashboardError: Boolean,
    hotPromoData: PackageData?,
    hotPromoLoading: Boolean,
    hotPromoRefreshing: Boolean = false,
    hotPromoError: Boolean,
    footerIconUri: Uri? = null,
    cachedLastUpdateDate: String? = null,
    guestData: CommonDialogDisplayData? = null,
    guestAgnosticUri: Uri? = null,
    widgetProfile: WidgetProfileData? = null,
) {

    Column(GlanceModifier, verticalAlignment = Alignment.Vertical.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        when (userType.uppercase()) {
            "PREPAID", "POSTPAID" -> {
                // Shadows the nullable parameter with the completed, non-null profile.
                val widgetProfile = widgetProfileDetail(context, userType, widgetProfile)
                WidgetLoginUserMediumContent(
                    data,
                    context,
                    dashboardLoading,
                    dashboardRefreshing,
                    dashboardError,
                    hotPromoData,
                    hotPromoLoading,
                    hotPromoRefreshing,
                    hotPromoError,
                    footerIconUri,
                    cachedLastUpdateDate,
                    widgetProfile
                )

            }

            "TELCOAGNOSTIC"->{
                WidgetAgnosticContentMedium(data,context,guestData,guestAgnosticUri)

            }
            // Guest and any unknown user type get the guest layout
            else -> {
                WidgetGuestContentMedium(context,guestData,guestAgnosticUri)
            }
        }
    }
}



/**
 * Logged-in medium card: header, then a row with the dashboard and hot promo sections. The header
 * shows its loading form only while both sections load, and its cached-data form when either
 * section failed while still holding data.
 */
@Composable
fun WidgetLoginUserMediumContent(
    data: DashboardData?,
    context: Context,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean = false,
    dashboardError: Boolean,
    hotPromoData: PackageData?,
    hotPromoLoading: Boolean,
    hotPromoRefreshing: Boolean = false,
    hotPromoError: Boolean,
    footerIconUri: Uri? = null,
    cachedLastUpdateDate: String? = null,
    widgetProfile: WidgetProfileData,
) {
    // Alert flags come from the dashboard only; the hot promo data does not affect them.
    val widgetQuotaState = getWidgetQuotaState(data, widgetProfile.userType)
    // The postpaid medium background is chosen only for a profile type of exactly "POSTPAID",
    // compared case-sensitively.
    Column(
        GlanceModifier.padding(bottom = widgetContentDimens(context).space8).fillMaxWidth()
            .fillMaxHeight()
            .background(
                ImageProvider(
                    if (widgetProfile.userType == "POSTPAID") widgetQuotaState.widgetPostpaidMedium
                    else widgetQuotaState.widgetMainCardBackgroundDrawable
                )
            )
    ) {
        // && binds before ||, so the cache flag reads (dashboardError and data present) or
        // (hotPromoError and promo data present).
        WidgetUserDetailNLastUpdate(
            context,
            widgetProfile.userType,
            dashboardLoading && hotPromoLoading,
            (dashboardError && data != null || hotPromoError && hotPromoData != null),
            cachedLastUpdateDate,
            widgetProfile
        )
        Row(
            GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Horizontal.Start
        ) {
            // Loading, refreshing and error flags are forwarded separately for each of the two
            // sections.
            WidgetLoginUserMediumRowContent(
                data,
                context,
                widgetProfile,
                dashboardLoading,
                dashboardRefreshing,
                dashboardError,
                hotPromoLoading,
                hotPromoRefreshing,
                hotPromoError,
                hotPromoData,
                footerIconUri
            )
        }
    }
}

/**
 * Guest medium card: logo header, then a row with the optional image URI, the title and
 * description, and the button.
 */
@Composable
fun WidgetGuestContentMedium(
    context: Context,
    data: CommonDialogDisplayData? = null,
    uri: Uri? = null
) {
    // "GUEST" falls into the else branch of getWidgetQuotaState, so the card uses prepaid styling
    // with no alerts.
    val quotaState = getWidgetQuotaState(null, "GUEST")
    // Blank values from the guest data fall back to the default strings
    val title = data?.title?.takeIf { it.isNotBlank() }
        ?: AppStrings.getInstance().getString(context, "guest_login_title", R.string.pltmuin)
    val desc = data?.desc?.takeIf { it.isNotBlank() }
        ?: AppStrings.getInstance().getString(context, "guest_login_description", R.string.eaoaobfmu)
    val buttonTitle = data?.positiveButtonTitle?.takeIf { it.isNotBlank() }
        ?: AppStrings.getInstance().getString(context, "login_btn_text", R.string.loginnow)
    // The bare word "LOGIN" is the click target when no remote URL is set.
    val buttonUrl = data?.positiveUrl?.takeIf { it.isNotBlank() }
        ?: "LOGIN"

    Column(
        modifier = GlanceModifier
            .background(ImageProvider(quotaState.widgetCardBackgroundDrawable))
            .padding(widgetContentDimens(context).space8),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            with(WidgetGuestContentMediumRow(quotaState, context)) { Content() }
        }

        Spacer(modifier = GlanceModifier.height(widgetContentDimens(context).space8))

        Row(
            modifier = GlanceModifier.fillMaxWidth().fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            WidgetGuestContentMediumRowContent(
                uri, quotaState, context,
                title,
                desc,
                buttonUrl,
                buttonTitle
            )
        }
    }
}

/**
 * Dashboard section of medium-size widgets: refresh row, then either the quota, balance and usage
 * box or a loading or error panel. isHideMaxHeight swaps fillMaxHeight for defaultWeight, so the
 * section shares height with its siblings instead of taking all of it.
 */
@Composable
fun WidgetMediumDashboard(
    data: DashboardData?,
    context: Context,
    userType: String,
    isLoading: Boolean,
    isRefreshing: Boolean= false,
    isError: Boolean,
    refreshType: String = "medium_dashboard",
    widgetVariant: String? = null,
    widgetContentId: String? = null,
    widgetClaimed: String? = null,
    widgetEligible: String? = null,
    widgetSize: String? = null,
    widgetProductName: String? = null,
    widgetProductId: String? = null,
    widgetBannerId: String? = null,
    isHideMaxHeight: Boolean = false,
    refreshClickParameters: ActionParameters? = null
) {
    val dimens = context.widgetContentDimens()
    val state = getWidgetQuotaState(
        dashboardData = data,
        userType = userType
    )
    // An error only blocks the content when no data exists; with earlier data the box still shows
    // it.
    val showError = isError && data == null
    // Wrapper Container
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .padding(
                horizontal = dimens.space8,
                vertical = 0.dp
            )
    ) {
        // Top Row
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Horizontal.Start,
            verticalAlignment = Alignment.Vertical.CenterVertically
        ) {
            // refreshClickParameters and refreshType pass through unchanged to the refresh
            // control.
            WidgetMediumDashboardRowContent(
                context = context,
                state = state,
                isLoading = isLoading,
                isRefreshing = isRefreshing,
                refreshClickParameters = refreshClickParameters,
                refreshType = refreshType
            ).invoke(this)
        }

        Spacer(modifier = GlanceModifier.height(dimens.space8))
        // Same selection as the 2x2 card: content unless loading or an error without data.
        if (isLoading.not() && showError.not()) {
            var dataTitle = AppStrings.getInstance().getString(context,
                "widget_total_quota",
                R.string.totalquota)
            var balanceTitle = AppStrings.getInstance().getString(context,
                "widget_total_balance",
                R.string.pulsa)
            var usageTitle = AppStrings.getInstance().getString(context,
                "widget_total_usage",
                R.string.usage)
            var backgroundDrawable = state.widgetLoadingErrorBorderDrawable
            var dataColor = state.colorBlack5
            var balanceColor = state.colorBlack5
            var usageColor = state.colorWhite1
            // 0: regular usage, 1: bill ready, 2: bill overdue
            var postUsageType = 0
            // tagihanskr by default, replaced by totaltagihan only when postpaid has no bill
            // alert; "0" appears only when the chain is null.
            var totalTagihan = data?.packData?.tagihanskr?.toString()?.takeIf {
                it.isNotBlank()
            } ?: "0"

            // Postpaid and prepaid rules match the 2x2 card, including bill ready winning over
            // overdue and the combined low quota and low balance case coming first.
            if (state.isPostPaid) {
                dataColor = state.colorWhite1
                balanceColor = state.colorWhite1
                if (state.isPostpaidBillReady || state.isPostpaidDueDate) {
                    postUsageType = 1
                    usageTitle = AppStrings.getInstance().getString(context,
                        "widget_usage_bill_ready",
                        R.string.ubr)
                } else if (state.isPostpaidOverDue || state.isPostpaidSoftBlock) {
                    postUsageType = 2
                    usageTitle = AppStrings.getInstance().getString(context,
                        "widget_usage_bill_overdue",
                        R.string.ubo)
                    usageColor = state.colorRed
                } else {
                    totalTagihan = data?.packData?.totaltagihan?.toString()?.takeIf {
                        it.isNotBlank()
                    } ?: "0"
                }
                if (state.isPostpaidBillReady || state.isPostpaidOverDue || state.isPostpaidDueDate || state.isPostpaidSoftBlock) {
                    if (state.isLowQuota) {
                        dataColor = state.colorRed
                        backgroundDrawable = state.widgetLowQuotaUsageBillBackgroundDrawable
                    } else {
                        backgroundDrawable = state.widgetUsageBillBackgroundDrawable
                    }
                }
            } else {
                if (state.isLowQuota && state.isLowBalance) {
                    dataColor = state.colorRed
                    balanceColor = state.colorRed
                    backgroundDrawable = state.widgetLowQuotaBalanceBackgroundDrawable
                    dataTitle = AppStrings.getInstance().getString(context,
                        "widget_low_quota",
                        R.string.lowquota_1)
                    balanceTitle = AppStrings.getInstance().getString(context,
                        "widget_low_balance",
                        R.string.lowbalance_1)
                } else if (state.isLowQuota) {
                    dataColor = state.colorRed
                    backgroundDrawable = state.widgetLowQuotaBackgroundDrawable
                    dataTitle = AppStrings.getInstance().getString(context,
                        "widget_low_quota",
                        R.string.lowquota_1)
                } else if (state.isLowBalance) {
                    balanceColor = state.colorRed
                    backgroundDrawable = state.widgetLowBalanceBackgroundDrawable
                    balanceTitle = AppStrings.getInstance().getString(context,
                        "widget_low_balance",
                        R.string.lowbalance_1)
                }
            }

            // Dashboard Box
            Column(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .then(other = if (isHideMaxHeight) GlanceModifier.defaultWeight() else GlanceModifier.fillMaxHeight())
                    .padding(
                        horizontal = dimens.space8,
                        vertical = dimens.space4
                    )
                    .background(
                        imageProvider = ImageProvider(resId = backgroundDrawable)
                    ),
               ) {
                // Values go through objectRef and intRef holders, as the content class takes them;
                // widgetBannerId is passed as contentId and widgetContentId as widgetContentId.
                WidgetMediumDashboardContent(
                    dashboardData = data,
                    state = state,
                    totalQuotaLabel = objectRef(dataTitle),
                    totalQuotaColor = intRef(dataColor),
                    mSize = widgetSize,
                    context = context,
                    widgetProductName = widgetProductName,
                    widgetProductId = widgetProductId,
                    widgetVariant = widgetVariant,
                    widgetContentId = widgetContentId,
                    widgetClaimed = widgetClaimed,
                    widgetEligible = widgetEligible,
                    contentId = widgetBannerId,
                    usageLabel = objectRef(usageTitle),
                    usageLabelColor = intRef(usageColor),
                    postpaidAmount = objectRef(totalTagihan),
                    postPaidBillDetail = intRef(postUsageType),
                    totalBalanceLabel = objectRef(balanceTitle),
                    totalBalanceColor = intRef(balanceColor)
                )
            }
        } else {
            // The panel uses the loading border drawable for both the loading and the error case.
            Column(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .then(other = if (isHideMaxHeight) GlanceModifier.defaultWeight() else GlanceModifier.fillMaxHeight())
                    .padding(dimens.space8)
                    .background(
                        imageProvider = ImageProvider(resId = state.widgetLoadingErrorBorderDrawable)
                    ),
                horizontalAlignment = Alignment.Horizontal.CenterHorizontally,
                verticalAlignment = Alignment.Vertical.CenterVertically
            ) {
                WidgetMediumDashboardLoadingContent(
                    isLoading = isLoading,
                    state = state,
                    context = context
                ).invoke(this)
            }
        }
    }
}

/**
 * Hot promo section of medium widgets. It shows the first commercial package in three parts:
 * footer description on the left, tariff and optional icon in the middle, and a tinted ribbon on
 * the right. Tapping the section runs HotPromoClickCallback with the package JSON and analytics
 * values.
 */
@Composable
fun WidgetMediumHotPromo(
    context: Context,
    userType: String,
    isHotPromoLoading: Boolean,
    isHotPromoRefreshing: Boolean = false,
    isError: Boolean,
    hotPromoData: PackageData? = null,
    footerIconUri: Uri? = null,
    refreshType: String = "medium_hot_promo",
    eventSize: String? = null,
    eventVariant: String? = null,
    paramBalance: String? = null,
    paramUsage: String? = null,
    paramQuota: String? = null,
    paramIMPoin: String? = null,
    paramMsisdn: String? = null,
    isHideMaxHeight: Boolean = false,
    isWidgetRowSize4: Boolean = false,
    refreshClickParameters: ActionParameters? = null,
    ) {
    // No dashboard is passed, so colours depend on the type alone.
    val widgetQuotaState = getWidgetQuotaState(
        null, userType
    )

    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .padding(horizontal = context.widgetContentDimens().space8),
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Horizontal.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            WidgetMediumHotPromoRow(
                context,
                widgetQuotaState,
                isHotPromoLoading,
                isHotPromoRefreshing,
                refreshClickParameters,
                refreshType
            )
        }
        Spacer(modifier = GlanceModifier.height(context.widgetContentDimens().space8))

        // Loading, or an error without promo data, shows the panel; an error with earlier data
        // still shows the promo.
        if (isHotPromoLoading || (isError && hotPromoData == null)) {
            Column(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .then(if (isHideMaxHeight)GlanceModifier.defaultWeight() else GlanceModifier.fillMaxHeight())
                    .padding(context.widgetContentDimens().space8)
                    .background(ImageProvider(widgetQuotaState.widgetLoadingErrorBorderDrawable)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically
            ) {
                WidgetMediumHotPromoColumnContent(isHotPromoLoading, widgetQuotaState, context).invoke(this)
            }

        } else {
            // Prepaid drawables are the defaults; postpaid replaces the border and footer
            // backgrounds but keeps the ribbon corner and its default colour.
            var footerBorderBackground = widgetQuotaState.widgetGrayStrokeBorderDrawable
            var spacePadding: Dp = context.widgetContentDimens().space1
            var footerTopBackground = widgetQuotaState.widgetPrepaidBonusBackgroundDrawable
            var footerBottomBackground =
                widgetQuotaState.widgetPrepaidPackAllCornerBackgroundDrawable
            var footerSpaceBackground =
                widgetQuotaState.widgetPrepaidPackBackgroundDrawable
            var footerRibbonCornerBackground =
                widgetQuotaState.widgetRibbonCornerDrawable
            var footerRibbonColor = widgetQuotaState.colorRibbonTwo
            if (widgetQuotaState.isPostPaid) {
                footerBorderBackground = widgetQuotaState.widgetLightBlackStrokeBorderDrawable
                footerTopBackground = widgetQuotaState.widgetPostpaidBonusBackgroundDrawable
                footerBottomBackground = widgetQuotaState.widgetPostpaidPackAllCornerBackgroundDrawable
                footerSpaceBackground = widgetQuotaState.widgetPostpaidPackBackgroundDrawable
            }
            // Falls back to an empty CommercialPackage when the list is null or empty, so the
            // texts below become empty and the click still carries a serialised empty package.
            var packageData = CommercialPackage()
            hotPromoData?.commercialPackage?.let {
                if (it.isNotEmpty()){
                    packageData = it[0]
                }
            }

            // Null package fields become empty strings, so the length arithmetic below never meets
            // null.
            var footerDescription = packageData.packageFooterDesc?:""
            var ribbonPrimaryText = packageData.packageRibbon?:""
            var ribbonSecondaryText = packageData.commercialAttribute?.packageRibbon2 ?: ""
            var colorHex = packageData.commercialAttribute?.antiSpamColor ?: ""
            // The ribbon colour is the first comma-separated entry of antiSpamColor, trimmed:
            // "#FF0000, #FFFFFF" gives "#FF0000". The value later goes to
            // android.graphics.Color.parseColor, so it has to be a form that parser accepts, such
            // as #RRGGBB or #AARRGGBB.
            if (colorHex.trim().isNotEmpty()) {
                colorHex.split(",")
                footerRibbonColor  = colorHex.split(",").firstOrNull()?.trim()?:widgetQuotaState.colorRibbonTwo

            }
            // BASIC takes the state's secondary text colour; PLUS, any other value and a missing
            // type keep white.
            var footerRibbonCornerSecondaryTextColor = widgetQuotaState.colorWhite1
            packageData.commercialAttribute?.antiSpamType?.let {attributeValue->
                when (attributeValue.uppercase()) {
                    "BASIC" -> footerRibbonCornerSecondaryTextColor = widgetQuotaState.secondaryTextColor
                    "PLUS" -> footerRibbonCornerSecondaryTextColor = widgetQuotaState.colorWhite1
                    else ->  footerRibbonCornerSecondaryTextColor = widgetQuotaState.colorWhite1
                }
            }

            // Ribbon limits: 18 characters for both texts together, 13 for the primary text before
            // it is cut, and 5 for the secondary text once the primary has been cut.
            val totalCharacterCountPermissible = 18
            val totalCharacterCountRibbonOnePermissible = 13
            val totalCharacterCountRibbonSecondPermissible = 5

            // Short pairs keep the primary and cut only a secondary over 12 characters to 9 plus
            // "...": 0 + 15 characters becomes 12. Longer pairs cut a primary over 13 to 8 plus
            // "..." and then a secondary over 5 to 5 plus "..". Otherwise the secondary gets what
            // the primary leaves: primary 5 and secondary 18 give a limit of 13, so the secondary
            // becomes 11 plus "..".
            if ((ribbonPrimaryText.length + ribbonSecondaryText.length) < totalCharacterCountPermissible){
                if (ribbonSecondaryText.length > 12){
                    ribbonSecondaryText =
                        ribbonSecondaryText.take(9) + "..."
                }
            }else{
                if (ribbonPrimaryText.length > totalCharacterCountRibbonOnePermissible){
                    ribbonPrimaryText = ribbonPrimaryText.take(8) + "..."
                    if (ribbonSecondaryText.length > totalCharacterCountRibbonSecondPermissible){
                        ribbonSecondaryText =
                            ribbonSecondaryText.take(totalCharacterCountRibbonSecondPermissible) + ".."
                    }
                }else{
                    // The primary is at most 13 here, so the limit is at least 5 and
                    // take(remainingLimit - 2) always gets a positive count.
                    val remainingLimit = totalCharacterCountPermissible - ribbonPrimaryText.length
                    if (ribbonSecondaryText.length > remainingLimit){
                        ribbonSecondaryText =
                            ribbonSecondaryText.take(remainingLimit - 2) + ".."
                    }
                }
            }

            // Everything inside this column is one click target. PackDetailsJsonKey carries the
            // chosen package serialised by Gson; missing values default to "4x2" for size and
            // "hot_promo" for variant, and the transaction type is "package" for postpaid,
            // compared ignoring case, otherwise "reload".
            Column(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .then( if (isHideMaxHeight)GlanceModifier.defaultWeight() else GlanceModifier.fillMaxHeight())
                    .background(ImageProvider(footerBorderBackground)).
                    padding(spacePadding).clickable(
                    actionRunCallback<HotPromoClickCallback>(
                        actionParametersOf(
                            PackDetailsJsonKey to Gson().toJson(packageData),
                            WidgetEventUserKey to (userType.lowercase()),
                            WidgetEventSizeKey to (eventSize?:"4x2"),
                            WidgetParamVariantKey to (eventVariant?:"hot_promo"),
                            WidgetParamBalanceKey to (paramBalance?:""),
                            WidgetParamUsageKey to (paramUsage?:""),
                            WidgetParamQuotaKey to (paramQuota?:""),
                            WidgetParamIMPoinKey to (paramIMPoin?:""),
                            WidgetParamMsisdnKey to (paramMsisdn?:""),
                            WidgetParamTransactionTypeKey to (if(userType.equals("POSTPAID", true)) "package" else "reload"),
                        )
                    )
                )
            ){
                Row(
                    modifier = GlanceModifier.fillMaxWidth()
                        .then(if (isHideMaxHeight) GlanceModifier.defaultWeight() else GlanceModifier.fillMaxHeight())
                        .padding(spacePadding),
                    horizontalAlignment = Alignment.Horizontal.Start,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // Left and right boxes share one fixed width from widgetContentDimens, the 4x4
                    // width when isWidgetRowSize4; the middle box between them takes the remaining
                    // width through defaultWeight.
                    Box(
                        modifier = GlanceModifier.fillMaxHeight()
                            .then(if (isWidgetRowSize4) GlanceModifier.width(context.widgetContentDimens().hotPromoWidth4X4) else GlanceModifier.width(context.widgetContentDimens().hotPromoWidth))
                            .background(ImageProvider(footerTopBackground))
                            .padding(top = spacePadding, start = spacePadding, end = spacePadding),
                        contentAlignment = Alignment.BottomCenter

                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // One line only, so a long footer description is cut off by the host.
                            Text(
                                text = footerDescription,
                                style = TextStyle(
                                    color = ColorProvider(widgetQuotaState.secondaryTextColor),
                                    fontSize = context.widgetContentDimens().packMainFontSize,
                                ),
                                maxLines = 1, // Ensure one line only
                                modifier = GlanceModifier.fillMaxSize()
                                    .background(ImageProvider(footerBottomBackground))
                                    .padding(spacePadding)
                            )

                        }
                    }

                    // Middle part
                    Box(
                        modifier = GlanceModifier.defaultWeight().fillMaxHeight()
                            .background(ImageProvider(footerSpaceBackground)).padding(spacePadding),
                        contentAlignment = Alignment.BottomStart
                    ) {
                        // The tariff is formatted by AppUtils.getAmountWithConversion from its
                        // string form and may wrap onto a second line.
                        Text(
                            text = AppUtils.getAmountWithConversion(packageData.tariff.toString(), context),
                            style = TextStyle(
                                color = ColorProvider(widgetQuotaState.textColor),
                                fontSize = context.widgetContentDimens().packDescriptionFontSize,
                                fontWeight = FontWeight.Bold
                            ),
                            maxLines = 2,
                            modifier = GlanceModifier.fillMaxWidth().padding(
                                start = context.widgetContentDimens().space4,
                                top = context.widgetContentDimens().space4,
                                bottom = context.widgetContentDimens().space4,
                                end = context.widgetContentDimens().space8b)

                        )

                        // The icon is drawn only when a URI was supplied; otherwise the tariff has
                        // the box to itself.
                        footerIconUri?.let {
                            Image(
                                provider = ImageProvider(it),
                                contentDescription = "Footer Icon",
                                modifier = GlanceModifier
                                    .width(context.widgetContentDimens().spaceH24)
                                    .height(context.widgetContentDimens().spaceH24)
                                    .padding(end = context.widgetContentDimens().space4),
                                contentScale = ContentScale.Fit
                            )

                        }
                    }

                    // right Part
                    Box(
                        modifier = GlanceModifier.fillMaxHeight()
                            .then(if (isWidgetRowSize4) GlanceModifier.width(context.widgetContentDimens().hotPromoWidth4X4) else GlanceModifier.width(context.widgetContentDimens().hotPromoWidth))
                            .background(
                                ImageProvider(footerRibbonCornerBackground),
                                colorFilter = ColorFilter.tint(
                                    ColorProvider(Color(android.graphics.Color.parseColor(footerRibbonColor)))
                                )
                            ).padding(spacePadding),
                        contentAlignment = Alignment.TopCenter

                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A newline is appended only after a non-empty primary text, so an
                            // empty primary adds no blank line above the secondary text.
                            Text(
                                text = ribbonPrimaryText + if(ribbonPrimaryText.isNotEmpty()) "\n" else "",
                                style = TextStyle(
                                    color = ColorProvider(widgetQuotaState.colorWhite1),
                                    fontSize = context.widgetContentDimens().packDescriptionFontSize,
                                    textAlign = TextAlign.Center,
                                    fontWeight = FontWeight.Bold
                                ),
                                maxLines = 2,
                            )
                            // The secondary text colour is the one chosen from antiSpamType above.
                            Text(
                                text = ribbonSecondaryText,
                                style = TextStyle(
                                    color = ColorProvider(footerRibbonCornerSecondaryTextColor),
                                    fontSize = context.widgetContentDimens().packMainFontSize,
                                    textAlign = TextAlign.Center,
                                    fontWeight = FontWeight.Normal
                                ),
                                maxLines = 2,
                            )
                        }


                    }

                }
            }
        }
    }
}

/**
 * Logged-in 4x1 quota widget: header with user details and last update, then the pills row. The
 * skeleton replaces the pills while loading or after an error with no data.
 */
@Composable
internal fun WidgetLoginUserContentQuota4By1(
    data: DashboardData?,
    context: Context,
    isLoading: Boolean,
    isRefreshing: Boolean = false,
    isError: Boolean,
    cachedLastUpdateDate: String? = null,
    widgetProfile: WidgetProfileData
) {
    val quotaState = getWidgetQuotaState(data, widgetProfile.userType)
    val showLoadingSkeleton = isLoading || (isError && data == null)
    Column(
        modifier = GlanceModifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(
                ImageProvider(quotaState.widget4By1OuterBackgroundDrawable)
            ),
        horizontalAlignment = Alignment.Horizontal.Start,
        verticalAlignment = Alignment.Vertical.Top
    ) {
        // An error with earlier data makes the header show the cached update date instead of the
        // current date.
        val showErrorIconWithLastUpdate = isError && data != null
        WidgetUserDetailNLastUpdate(
            context = context,
            userType = widgetProfile.userType,
            isLoading = isLoading,
            isFromCache = showErrorIconWithLastUpdate,
            cachedLastUpdateDate = cachedLastUpdateDate,
            widgetProfile = widgetProfile
        )
        Column(
            modifier = GlanceModifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalAlignment = Alignment.Horizontal.Start,
            verticalAlignment = Alignment.Vertical.Bottom
        ) {
            WidgetLoginUser4By1Content(
                data = data,
                context = context,
                state = quotaState,
                isLoading = isLoading,
                isRefreshing = isRefreshing,
                isError = isError,
                showLoadingPlaceholderPills = showLoadingSkeleton
            )
        }
    }
}

/**
 * Draws the placeholder pills while the skeleton flag is set, otherwise the postpaid or prepaid
 * content chosen by state.isPostPaid.
 */
@Composable
internal fun WidgetLoginUser4By1Content(
    data: DashboardData?,
    context: Context,
    state: WidgetQuotaState,
    isLoading: Boolean,
    isRefreshing: Boolean = false,
    isError: Boolean,
    showLoadingPlaceholderPills: Boolean,
) {
    if (showLoadingPlaceholderPills) {
        val placeholderBg = ImageProvider(state.widget4By1PlaceholderBackgroundDrawable)
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(placeholderBg),
            horizontalAlignment = Alignment.Horizontal.CenterHorizontally,
            verticalAlignment = Alignment.Vertical.CenterVertically
        ) {
            // Left: weighted box with the loader or placeholder icon
            Box(
                modifier = GlanceModifier.defaultWeight(),
                contentAlignment = Alignment.Center
            ) {
                // isLoading chooses between the loader image and the static placeholder icon.
                widgetLoginUser4By1Box(isLoading = isLoading, context, state)
            }
            // Right: column padded at the end, shown only when idle
            if (isLoading.not() && isRefreshing.not()) {
                Column(
                    modifier = GlanceModifier
                        .padding(end = context.widgetContentDimens().space8)
                ) {
                    widgetLoginUser4By1Actions(state = state, context = context)
                }
            }
        }
    } else {
        // The split follows the state's postpaid flag, which getWidgetQuotaState sets only for the
        // uppercased type POSTPAID.
        if (state.isPostPaid) {
            WidgetLoginUser4By1PostpaidContent(data, context, state, isLoading, isRefreshing)
        } else {
            WidgetLoginUser4By1PrepaidContent(data, context, state, isLoading, isRefreshing)
        }
    }
}

/**
 * The RowScope receiver limits calls to a row, although the body uses no row-specific modifier.
 * The loader is drawn at 60dp with no sized box, while the idle placeholder sits in an 80dp box
 * padded by space8.
 */
@Composable
private fun RowScope.widgetLoginUser4By1Box(
    isLoading: Boolean,
    context: Context,
    state: WidgetQuotaState
) {
    if (isLoading) {
        // No 80.dp for loader
        Box(
            modifier = GlanceModifier,
            contentAlignment = Alignment.Center
        ) {
            Image(
                provider = ImageProvider(state.widgetLoaderDrawable),
                contentDescription = context.getString(com.selvifen.R.string.loading),
                modifier = GlanceModifier.size(60.dp)
            )
        }
    } else {
        Box(
            modifier = GlanceModifier
                .size(80.dp)
                .padding(context.widgetContentDimens().space8),
            contentAlignment = Alignment.TopCenter
        ) {
            Image(
                provider = ImageProvider(state.widgetQuotaPlaceHolderIcon),
                contentDescription = context.getString(com.selvifen.R.string.loading),
                modifier = GlanceModifier
            )
        }
    }
}

/**
 * The 30dp top padding pushes the buy icon down inside its padded column.
 */
@Composable
private fun ColumnScope.widgetLoginUser4By1Actions(state: WidgetQuotaState, context: Context) {
    Image(
        provider = ImageProvider(state.buyIcon),
        contentDescription = context.getString(com.selvifen.R.string.empty_string_txt),
        modifier = GlanceModifier.padding(top = 30.dp)
    )
}

/**
 * Prepaid 4x1 content: remaining quota and balance, each flagged when low, inside a border that
 * reflects both flags.
 */
@Composable
private fun WidgetLoginUser4By1PrepaidContent(
    data: DashboardData?,
    context: Context,
    state: WidgetQuotaState,
    aIsLoading: Boolean,
    aIsRefreshing: Boolean = false,
) {
    // determineWidgetState returns (out of quota, low balance), destructured here as (isLowQuota,
    // isLowBalance); a failure treats both as false.
    val (isLowQuota, isLowBalance) = try {
        determineWidgetState(data)
    } catch (e: Exception) {
        Pair(false, false)
    }

    // Unlike getDashboardBalanceQuotaUsageImpoin, both the unit and the remaining amount below
    // follow the roaming flag.
    val isRoaming = try {
        data?.packData?.userInRoaming ?: false
    } catch (e: Exception) {
        false
    }

    val quotaUnit = try {
        if (isRoaming) {
            data?.summary?.summaryRoamingData?.quotaUnit
        } else {
            data?.summary?.summaryData?.quotaUnit
        }
    } catch (e: Exception) {
        null
    }

    val remainingQuota = try {
        if (isRoaming) {
            data?.summary?.summaryRoamingData?.remainingQuota
        } else {
            data?.summary?.summaryData?.remainingQuota
        }
    } catch (e: Exception) {
        null
    }

    // The raw balance string goes to the row content as is; balanceText below is its formatted
    // form.
    val balance = try {
        data?.prepaidInfo?.balance ?: "0"
    } catch (e: Exception) {
        "0"
    }

    // An empty or exactly "0" result, or a conversion failure, shows "-".
    val remainingQuotaData = try {
        AppUtils.convertBytesToReadableFormats(
            remainingQuota ?: 0L, quotaUnit.orEmpty()
        )
    } catch (e: Exception) {
        "0"
    }.let {
        if (it.isEmpty() || it.equals("0", ignoreCase = true)) "-" else it
    }

    // A formatting failure shows "Rp0" rather than the raw number.
    val balanceText = try {
        AppUtils.getAmountWithConversion(balance, context)
    } catch (e: Exception) {
        "Rp0"
    }

    val msisdn = data?.packData?.msisdn.orEmpty()

    // Border colour reflects which of quota and balance are running low
    val backgroundDrawable = try {
        // Both low gives the red border, low balance alone grey-to-red, low quota alone
        // red-to-grey, and neither the regular container background.
        when {
            isLowQuota && isLowBalance -> state.widgetRedBorderBackgroundDrawable
            isLowBalance -> state.widgetGreyToRedBorderBackgroundDrawable
            isLowQuota -> state.widgetRedToGreyBorderBackgroundDrawable
            else -> state.widgetLoadingErrorContainerBackgroundDrawable
        }
    } catch (e: Exception) {
        state.widgetLoadingErrorContainerBackgroundDrawable
    }

    Box(
        modifier = GlanceModifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(context.widgetContentDimens().space8)
            .background(imageProvider = ImageProvider(backgroundDrawable)),
    ) {
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = context.widgetContentDimens().space2),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // quotaValue and the two flags go through Ref holders, while balance and balanceValue
            // are plain strings.
            WidgetLoginUser4By1PrepaidRowContent(
                balance = balance,
                quotaValue = objectRef(remainingQuotaData),
                msisdn4x1Prepaid = msisdn,
                context = context,
                aIsLoading = aIsLoading,
                aIsRefreshing = aIsRefreshing,
                state = state,
                isLowQuota = booleanRef(isLowQuota),
                isLowBalance = booleanRef(isLowBalance),
                balanceValue = balanceText,
            ).invoke(this)
        }
    }
}

/**
 * Labelled value pill for the prepaid 4x1 row. The state is always built for PREPAID, so its
 * colours are the prepaid ones whoever calls it.
 */
@Composable
internal fun WidgetPrepaid4By1DataItem(
    context: Context,
    icon: Int,
    label: String,
    value: String,
    isLowState: Boolean,
) {
    val state = getWidgetQuotaState(null, "PREPAID")

    Column(horizontalAlignment = Alignment.Start) {
        Row(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            WidgetPrepaid4By1IconRow(
                icon = icon,
                context = context,
                state = state,
                label = label,
                dirty = 0,
            ).invoke(this)
        }
        // The value row is only shown when there is a value to display
        if (value.isNotEmpty()) {
            Spacer(modifier = GlanceModifier.height(context.widgetContentDimens().space2))
            Row(
                modifier = GlanceModifier,
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                WidgetPrepaid4By1ValueRow(
                    context = context,
                    value = value,
                    isLowState = isLowState,
                    state = state,
                    dirty = 0,
                ).invoke(this)
            }
        }
    }
}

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

    // The defaults describe a postpaid line with no alerts: white values and the total quota and
    // usage labels.
    var totalQuotaLabel =
        AppStrings.getInstance()
            .getString(context, "widget_total_quota", R.string.totalquota)
    var usageLabel =
        AppStrings.getInstance()
            .getString(context, "widget_total_usage", R.string.usage)

    var totalQuotaValueColor = state.colorWhite1
    var usageValueColor = state.colorWhite1

    var postPaidBillDetail = 0

    var widgetLoadingErrorBorderDrawable = state.widgetLoadingErrorBorderDrawable
    // usageBillAmount comes from tagihanskr and totalBillAmount from totaltagihan; the when below
    // decides which one is shown.
    val usageBillAmount =
        data?.packData?.let { packData -> packData.tagihanskr.toString() }.takeIf { !it.isNullOrBlank() } ?: "0"
    val totalBillAmount = data?.packData?.let { packData -> packData.totaltagihan.toString() }.takeIf { !it.isNullOrBlank() } ?: "0"

    var postpaidAmount = usageBillAmount

    // Bill ready or due date is tested first, so with both bill ready and overdue alerts the usage
    // stays white with detail 1. Each bill branch chooses its own background for the low-quota
    // case.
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
            // No bill alert: the amount becomes the total bill and the background stays the
            // loading border unless low quota changes it next.
            postpaidAmount = totalBillAmount
        }
    }

    // Low quota without any bill alert gets its own background; with a bill alert the when above
    // has already chosen one.
    if (state.isLowQuota && !state.isPostpaidBillReady && !state.isPostpaidDueDate && !state.isPostpaidSoftBlock && !state.isPostpaidOverDue) {
        widgetLoadingErrorBorderDrawable = state.widgetPostpaidLowQuota4By1BackgroundDrawable
    }

    // Low quota recolours and relabels the quota value in every bill state.
    if (state.isLowQuota) {
        totalQuotaValueColor = state.colorRed
        totalQuotaLabel =
            AppStrings.getInstance()
                .getString(context, "widget_low_quota", R.string.lowquota_1)
    }

    val userInRoaming = data?.packData?.userInRoaming ?: false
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

    // A conversion failure gives "0", which the next step turns into "-" just like an empty or
    // zero result.
    val convertedData =
        try {
            AppUtils.convertBytesToReadableFormats(remQuota ?: 0L, quotaUnit ?: "")
        } catch (_: Exception) {
            "0"
        }
    val quotaValue =
        if (convertedData.isEmpty() || convertedData.equals("0", ignoreCase = true))
            "-"
        else
            convertedData

    // Formats whichever amount the when chose; a failure shows "Rp0".
    val usageAmount =
        try {
            AppUtils.getAmountWithConversion(postpaidAmount, context)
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
            // Labels, colours, quota value, amount and bill state travel in Ref holders; the
            // MSISDN and usageValue are plain strings.
            WidgetLoginUser4By1PostpaidRowContent(
                context = context,
                aIsLoading = aIsLoading,
                aIsRefreshing = aIsRefreshing,
                state = state,
                totalQuotaLabel = objectRef(totalQuotaLabel),
                totalQuotaValueColor = intRef(totalQuotaValueColor),
                quotaValue = objectRef(quotaValue),
                postpaidAmount = objectRef(postpaidAmount),
                msisdn4x1Postpaid = userMsisdn,
                usageLabel = objectRef(usageLabel),
                usageValueColor = intRef(usageValueColor),
                usageValue = usageAmount,
                postPaidBillDetail = intRef(postPaidBillDetail),
            ).invoke(this)
        }
    }
}

// Builds the large guest-agnostic widget content, choosing its texts, links and background
// for the given user type. Non-blank values from the dialog data take precedence over defaults.
@Composable
fun WidgetGuestAgnosticLargeContent(
    context: Context,
    userType: String,
    data: CommonDialogDisplayData? = null,
    uri: Uri? = null
) {
    // No dashboard data, so the agnostic card shows no alert state.
    val widgetQuotaState = getWidgetQuotaState(null, userType)

    val isTelcoAgnostic = userType.uppercase() == "TELCOAGNOSTIC"

    // Each text falls back separately to its default when the remote value is null or blank. The
    // default title resource here differs from the one the 2x2 agnostic card uses.
    val title = if (!data?.title.isNullOrBlank()) {
        data?.title
    } else {
        if (isTelcoAgnostic) {
            AppStrings.getInstance().getString(
                context,
                "buy_your_im3_number",
                R.string.banaislob
            )
        } else {
            AppStrings.getInstance().getString(
                context,
                "guest_login_title",
                R.string.pltmuin
            )
        }
    }!!

    val positiveButtonTitle = if (!data?.positiveButtonTitle.isNullOrBlank()) {
        data?.positiveButtonTitle
    } else {
        if (isTelcoAgnostic) {
            AppStrings.getInstance().getString(
                context,
                "widget_buy_sim",
                R.string.buysim
            )
        } else {
            AppStrings.getInstance().getString(
                context,
                "guest_login_now",
                R.string.loginnow
            )
        }
    }!!

    // The default target is a fixed buy-page deeplink for telco-agnostic users and "LOGIN" for
    // everyone else.
    val positiveUrl = if (!data?.positiveUrl.isNullOrBlank()) {
        data?.positiveUrl
    } else {
        if (isTelcoAgnostic) {
            "https://operator.example/id/personal/app/deeplink?action=page&pagename=buy&catid=396"
        } else {
            "LOGIN"
        }
    }!!

    // The description key is specific to the large card, with the shared description string as
    // resource fallback.
    val desc = if (!data?.desc.isNullOrBlank()) {
        data?.desc
    } else {
        AppStrings.getInstance().getString(
            context,
            "eaoaobfmu_large",
            R.string.eaoaobfmu
        )
    }!!

    val headerAppName = if (isTelcoAgnostic) {
        AppStrings.getInstance().getString(
            context,
            "app_name",
            R.string.app_name
        )
    } else {
        AppStrings.getInstance().getString(
            context,
            "guest_app_name",
            R.string.app_name
        )
    }

    Column(
        modifier = GlanceModifier
            .background(ImageProvider(widgetQuotaState.widgetCardBackgroundDrawable))
            .padding(context.widgetContentDimens().space8)
            .fillMaxHeight(),
        verticalAlignment = Alignment.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            WidgetGuestAgnosticLargeHeaderContent(widgetQuotaState, context, headerAppName).invoke(this)
        }
        Spacer(
            modifier = GlanceModifier.height(
                context.widgetContentDimens().space6
            )
        )
        // Centres the image, texts and button vertically in the remaining height, with space16
        // side padding.
        Column(
            modifier = GlanceModifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = context.widgetContentDimens().space16),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            with(WidgetGuestAgnosticLargeColumn(
                uri,
                widgetQuotaState,
                isTelcoAgnostic,
                context,
                title,
                desc,
                positiveUrl,
                positiveButtonTitle,
                data
            )) { Content() }
        }
    }
}

// Large widget content for a logged-in user: dashboard/hot promo section on top, banner section below.
@Composable
fun WidgetLoginUserLargeContent(
    dashboardData: DashboardData?,
    context: Context,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean = false,
    dashboardError: Boolean,
    hotPromoData: PackageData?,
    hotPromoLoading: Boolean,
    hotPromoRefreshing: Boolean = false,
    hotPromoError: Boolean,
    footerIconUri: Uri? = null,
    bannerImageUri: Uri? = null,
    bannerImageProvider: ImageProvider? = null,
    bannerTitle: String = "",
    bannerUrl: String = "",
    bannerId: String = "",
    bannerLoading: Boolean,
    bannerError: Boolean,
    cachedLastUpdateDate: String? = null,
    widgetLargeData: CommonDialogDisplayData? = null,
    widgetProfile: WidgetProfileData,
    isWidgetRowSize4: Boolean = false,
) {
    // Alert flags come from the dashboard and the type from the profile.
    val widgetQuotaState = getWidgetQuotaState(
        dashboardData = dashboardData,
        userType = widgetProfile.userType
    )
    // An explicit ImageProvider wins over bannerImageUri; with neither, the provider stays null.
    val resolvedImageProvider = bannerImageProvider ?: bannerImageUri?.let { ImageProvider(it) }
    // 6 for the 4-row size and 2 otherwise, passed to the banner half as an Int.
    val space = if (isWidgetRowSize4) 6 else 2
    // The first commercial package supplies the analytics product name, its buttonText, and
    // product id, its productCD; both are empty when there is no package.
    val comBtnTxt = hotPromoData?.commercialPackage?.firstOrNull()?.buttonText ?: ""
    val productCDsting = hotPromoData?.commercialPackage?.firstOrNull()?.productCD ?: ""


    // Computed once and passed to the top half for its click parameters.
    val dashboardBalanceQuotaUsageImpoin = getDashboardBalanceQuotaUsageImpoin(dashboardData)

    val mMsisdn = dashboardData?.packData?.msisdn ?: ""


    // Refresh click parameters for the large widget (done = "package" for postpaid, otherwise "reload")
    val h4Parameters = buildLargeWidgetRefreshActionParameters(
        refreshType = "large_dashboard",
        dashboardData = dashboardData,
        widgetProfile = widgetProfile,
        bannerId = bannerId,
        productName = comBtnTxt,
        productId = productCDsting,
        transactionType = if (widgetQuotaState.isPostPaid) "package" else "reload"
    )

    Column(
        modifier =
            GlanceModifier
                .fillMaxSize()
                .background(ImageProvider(widgetQuotaState.widgetMainCardBackgroundDrawable)),
    ) {

        // Both halves use defaultWeight, so the dashboard and promo half and the banner half split
        // the height equally.
        Column(
            modifier = GlanceModifier.defaultWeight().fillMaxWidth(),
            verticalAlignment = Alignment.Vertical.Top
        ) {

            // Positional call to the overload that draws the dashboard and hot promo; the call
            // below, with a different parameter list, draws the banner half.
            WidgetLoginUserLargeColumnContent(
                dashboardError,
                dashboardData,
                hotPromoError,
                hotPromoData,
                context,
                widgetProfile,
                dashboardLoading,
                hotPromoLoading,
                bannerLoading,
                cachedLastUpdateDate,
                dashboardRefreshing,
                comBtnTxt,
                productCDsting,
                bannerId,
                h4Parameters,
                isWidgetRowSize4,
                hotPromoRefreshing,
                footerIconUri,
                dashboardBalanceQuotaUsageImpoin,
                mMsisdn

            ).invoke(this)
        }

        Column(
            modifier = GlanceModifier.defaultWeight().fillMaxWidth(),
            verticalAlignment = Alignment.Vertical.Top
        ) {

            // Banner half: receives the resolved provider, the banner title, URL and id, and the
            // large widget's remote config.
            WidgetLoginUserLargeColumnContent(
                space,
                context,
                isWidgetRowSize4,
                bannerLoading,
                widgetQuotaState,
                bannerError,

                resolvedImageProvider,
                dashboardData,
                widgetProfile,
                bannerTitle,
                productCDsting,
                bannerId,
                bannerUrl,

                widgetLargeData


            )
        }


    }
}

// Picks the Impoin widget content by user type: logged-in (prepaid/postpaid), agnostic or guest.
@Composable
fun WidgetContentImpoin(
    data: DashboardData?,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean = false,
    dashboardError:Boolean,
    lmsPointData: ImPointData?,
    lmsPointLoading: Boolean,
    lmsPointRefreshing:Boolean = false,
    lmsPointError:Boolean,
    userType:String,
    context: Context,
    cachedLastUpdateDate: String? = null,
    guestData: CommonDialogDisplayData? = null,
    guestAgnosticUri: Uri? = null,
    impoinNonJoinedIconUri: Uri? = null,
    widgetProfile:WidgetProfileData? = null,
) {

    Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.Top
        ){
        // Same user-type dispatch as the medium widget; telco-agnostic and guest users get the
        // shared medium cards.
        when (userType.uppercase()) {
            "PREPAID", "POSTPAID" -> {
                WidgetLoginUserImpoinContent(
                    data,
                    context,
                    dashboardLoading,
                    dashboardRefreshing,
                    dashboardError,
                    lmsPointData,
                    lmsPointLoading,
                    lmsPointRefreshing,
                    lmsPointError,
                    cachedLastUpdateDate,
                    impoinNonJoinedIconUri,
                    widgetProfileDetail(context,userType,widgetProfile),
                )
            }

            "TELCOAGNOSTIC" -> {
                WidgetAgnosticContentMedium(
                    data,
                    context = context,
                    guestData,
                    guestAgnosticUri
                )
            }

            else -> {
                WidgetGuestContentMedium(context = context, guestData, guestAgnosticUri)
            }
        }
    }
}
/**
 * Logged-in Impoin card: header, then the dashboard and LMS point row. The header treats the card
 * as loading only while both sections load, and as cached when either section failed with data.
 */
@Composable
fun WidgetLoginUserImpoinContent(
    data: DashboardData?,
    context: Context,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean = false,
    dashboardError:Boolean,
    lmsPointData: ImPointData?,
    lmsPointLoading:Boolean,
    lmsPointRefreshing:Boolean = false,
    lmsPointError:Boolean,
    cachedLastUpdateDate:String? = null,
    impoinNonJoinedIconUri: Uri? = null,
    widgetProfile: WidgetProfileData,
    ){
    val quotaState = getWidgetQuotaState(data, widgetProfile.userType)
    // The postpaid background is chosen only for an exact "POSTPAID" profile type; bottom padding
    // is space8.
    Column(
        modifier = GlanceModifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(
                if (widgetProfile.userType == "POSTPAID") {
                    ImageProvider(quotaState.widgetPostpaidMedium)
                } else {
                    ImageProvider(quotaState.widgetMainCardBackgroundDrawable)
                }
            )
            .padding(0.dp, 0.dp, 0.dp, context.widgetContentDimens().space8)
        ,

    ) {
         WidgetUserDetailNLastUpdate(
             context,
             widgetProfile.userType,
             dashboardLoading && lmsPointLoading,
             dashboardError && data != null || lmsPointError && lmsPointData != null,
             cachedLastUpdateDate ,widgetProfile)
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            with(ImpoinRowContent(
                data, lmsPointData,
                widgetProfile,
                context,
                dashboardLoading,
                dashboardRefreshing,
                dashboardError,
                lmsPointLoading,
                lmsPointRefreshing,
                lmsPointError,
                impoinNonJoinedIconUri,
            )) { invoke() }
        }
    }
}

/**
 * LMS point section. The whole section opens the rewards deeplink through WidgetCardClickCallback
 * and logs a click_card event labelled Impoin. Below the refresh row it shows the tier card for
 * joined members, the join image for others, or a loading or error panel.
 */
@Composable
public fun LmsPointStatusView(
  userType: String,
  context: Context,
  lmsPointData: ImPointData?,
  isImPoinLoading: Boolean,
  isImPoinRefreshing: Boolean = false,
  isError: Boolean,
  refreshType: String? = "impoin_lms",
  impoinNonJoinedIconUri: Uri? = null,
  paramBalance: String? = null,
  paramUsage: String? = null,
  paramQuota: String? = null,
  paramIMPoin: String? = null,
  paramMsisdn: String? = null
): Unit {
  val state = getWidgetQuotaState(dashboardData = null, userType = userType)
  // Size is always "4x2" and variant "impoin"; product name, product id and transaction type are
  // sent empty.
  Column(modifier = GlanceModifier
      .padding(horizontal = context.widgetContentDimens().space8)
      .clickable(onClick = actionRunCallback<WidgetCardClickCallback>(parameters = actionParametersOf(
      DeeplinkUrlKey.to(value = "REWARDS"), WidgetEventNameKey.to(value =
      "click_card"), WidgetEventLabelKey.to(value = "Impoin"), WidgetEventSizeKey.to(value =
      "4x2"), WidgetEventUserKey.to(value = userType.lowercase(Locale.ROOT)),
      WidgetParamBalanceKey.to(value = paramBalance ?: ""), WidgetParamUsageKey.to(value =
      paramUsage ?: ""), WidgetParamQuotaKey.to(value = paramQuota ?: ""), WidgetParamIMPoinKey.to(value =
      paramIMPoin ?: ""), WidgetParamVariantKey.to(value = "impoin"), WidgetParamProductNameKey.to(value =
      ""), WidgetParamProductIdKey.to(value = ""), WidgetParamTransactionTypeKey.to(value =
      ""), WidgetParamMsisdnKey.to(value = paramMsisdn ?: ""))))) {
    Row(modifier = GlanceModifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Horizontal.Start,
        verticalAlignment = Alignment.Vertical.CenterVertically) {
        LmsPointStatusRefreshContent(state = state, context = context,
            isImPoinLoading = isImPoinLoading, isImPoinRefreshing = isImPoinRefreshing,
            refreshType = refreshType ?: "impoin_lms").invoke(this) }
    Spacer(modifier = GlanceModifier.height(context.widgetContentDimens().space8))
    // An error counts only when there is no point data to show.
    val hasError = isError && lmsPointData == null
    // Not loading and no blocking error: joined members get the tier card, others the join image.
    if (isImPoinLoading.not() && hasError.not()) {
      // Not loading, no error and no data draws nothing below the spacer.
      if (lmsPointData != null) {
        // Joined means returnCode "0", compared ignoring case; redeemable points default to "0".
        val isJoined = lmsPointData.returnCode.equals("0", ignoreCase = true)
        val redeemable = lmsPointData.redeemablePoints ?: "0"
        if (isJoined) {
          val tier = lmsPointData.tierLevel
          // The tier name is matched in lowercase; an unknown or missing tier gets the red colour.
          val borderResId = when(tier?.lowercase()) {
            "silver" -> R.color.impoin_c2_silver
            "gold" -> R.color.impoin_c2_gold
            "platinum" -> R.color.impoin_c2_platinum
            else -> R.color.impoin_c2_red
          }
          Column(modifier = GlanceModifier
            .background(imageProvider = ImageProvider(resId = state.widgetLoadingErrorBorderDrawable))
            .padding(context.widgetContentDimens().space1)
          ) {
            // The tier colour is passed as impoinBg together with the redeemable points and the
            // full LMS data.
            with(LmsPointStatusBackground(state = state, context = context,
                impoinBg = borderResId, redeemableTotalPoints = redeemable,
                lmsData = lmsPointData)) { Content() } }
        } else {
          // A remote icon takes precedence over the bundled, language-specific join image
          Image(provider = if (impoinNonJoinedIconUri != null) {
            ImageProvider(uri = impoinNonJoinedIconUri)
          } else {
            // Falls back to the bundled join image for the stored language: the id variant for
            // "id", the English one for any other language.
            ImageProvider(resId = if (getUserLanguage(context).trim().equals("id", ignoreCase =
                true)) state.widgetJoinImpoinIconDrawableID else state.widgetJoinImpoinIconDrawableEn)
          },
              contentDescription = "widget_impoin",
              modifier = GlanceModifier.fillMaxWidth().fillMaxHeight(),
              contentScale = ContentScale.FillBounds)
        }
      }
    } else {
      // Loading and error share the bordered panel.
      Column(
          verticalAlignment = Alignment.Vertical.CenterVertically,
          horizontalAlignment = Alignment.Horizontal.CenterHorizontally,
          modifier = GlanceModifier
              .fillMaxWidth()
              .padding(context.widgetContentDimens().space8)
              .fillMaxHeight()
              .background(imageProvider = ImageProvider(resId = state.widgetLoadingErrorBorderDrawable))){
          LmsPointStatusColumnContent(isImPoinLoading = isImPoinLoading,
              state = state, context = context).invoke(this) }
    }
  }
}

//Widget content layout
@Composable
fun WidgetContentGamification(
    data: DashboardData?,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean = false,
    dashboardError: Boolean,
    featureGameLoading: Boolean = false,
    featureGameRefreshing: Boolean = false,
    featureGameError: Boolean = false,
    featureGameBanners: List<FeatureGameBannerDisplay> = emptyList(),
    userType: String,
    context: Context,
    cachedLastUpdateDate: String? = null,
    guestData: CommonDialogDisplayData? = null,
    guestAgnosticUri: Uri? = null,
    widgetProfile: WidgetProfileData? = null
) {
    // Ensure we always have 4 banners for gamification (even if empty placeholders)
    val bannersToDisplay = if (featureGameBanners.size >= 4) {
        // Lists of four or more banners are kept as given; shorter ones are padded with empty
        // placeholders, so one banner gives one real and three empty slots.
        featureGameBanners
    } else {
        featureGameBanners + List(4 - featureGameBanners.size) {
            FeatureGameBannerDisplay(
                imageUri = null,
                title = "",
                url = "",
                contentId = ""
            )
        }
    }
    Column(
        verticalAlignment = Alignment.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (userType.uppercase()) {
            "PREPAID", "POSTPAID" -> {
                val processedWidgetProfile = widgetProfileDetail(context, userType, widgetProfile)
                WidgetLoginUserGamificationView(
                    data,
                    dashboardLoading,
                    dashboardRefreshing,
                    dashboardError,
                    featureGameLoading,
                    featureGameRefreshing,
                    featureGameError,
                    bannersToDisplay,
                    context,
                    cachedLastUpdateDate,
                    processedWidgetProfile
                )
            }

            "TELCOAGNOSTIC" -> WidgetAgnosticContentMedium(
                data,
                context,
                guestData,
                guestAgnosticUri
            )

            else -> WidgetGuestContentMedium(context, guestData, guestAgnosticUri)
        }
    }
}

/**
 * Logged-in gamification card. Unlike the medium and Impoin cards, the header's loading and cached
 * flags look only at the dashboard, not at the game banners.
 */
@Composable
fun WidgetLoginUserGamificationView(
    data: DashboardData?,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean = false,
    dashboardError: Boolean,
    featureGameLoading: Boolean = false,
    featureGameRefreshing: Boolean = false,
    featureGameError: Boolean = false,
    featureGameBanners: List<FeatureGameBannerDisplay>,
    context: Context,
    cachedLastUpdateDate: String? = null,
    widgetProfile: WidgetProfileData
) {
    val state = getWidgetQuotaState(data, widgetProfile.userType)
    //main wrapper layout
    Column(
        modifier = GlanceModifier.fillMaxWidth().fillMaxHeight()
            .background(
                ImageProvider(
                    if (widgetProfile.userType == "POSTPAID") {
                        state.widgetPostpaidMedium
                    } else {
                        state.widgetMainCardBackgroundDrawable
                    }
                )
            ).padding(
                bottom = widgetContentDimens(context).space8
            )
    ) {
        // User details and last updated time section
        WidgetUserDetailNLastUpdate(
            context,
            widgetProfile.userType, dashboardLoading, dashboardError && data != null, cachedLastUpdateDate, widgetProfile
        )

        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Horizontal.Start
        ) {
            // Row content
            WidgetLoginUserGamificationViewRowContent(
                data,
                context,
                widgetProfile,
                dashboardLoading,
                dashboardRefreshing,
                dashboardError,
                featureGameLoading,
                featureGameRefreshing,
                featureGameError,
                featureGameBanners
            )
        }
    }
}

/**
 * Slot ids sent under WidgetParamBannerSlotKey, in grid order, left to right with the top row
 * first.
 */
private const val GAMIFICATION_SLOT_1 = "slot_1"

private const val GAMIFICATION_SLOT_2 = "slot_2"

private const val GAMIFICATION_SLOT_3 = "slot_3"

private const val GAMIFICATION_SLOT_4 = "slot_4"

/**
 * Gamification section: title row with refresh, then the 2x2 banner grid or a loading or error
 * panel.
 */
@Composable
fun WidgetGamificationView(
    userType: String,
    context: Context,
    dashboardData: DashboardData?,
    isLoading: Boolean,
    isError: Boolean,
    featureGameLoading: Boolean = false,
    featureGameRefreshing: Boolean = false,
    featureGameError: Boolean = false,
    featureGameBanners: List<FeatureGameBannerDisplay> = emptyList(),
    refreshType: String? = "gamification"
) {
    // Dashboard data is passed in here, unlike most other section composables, which build their
    // state from null.
    val quotaState = getWidgetQuotaState(dashboardData, userType)

    // Always show four slots, filling missing ones with empty placeholders
    val slots = run {
        if (featureGameBanners.size >= 4) featureGameBanners
        else featureGameBanners + List(4 - featureGameBanners.size) {
            FeatureGameBannerDisplay(null, "", "", "")
        }
    }
    // isEmptySlot marks padded placeholders; one real banner is enough to keep showing the grid
    // despite an error.
    val hasBanner = slots.any { !it.isEmptySlot }
    // An error is only shown when there is no real banner to display
    val showFeatureGameLoadingOrError = featureGameLoading || (featureGameError && !hasBanner)

    Column(modifier = GlanceModifier
        .fillMaxWidth()
        .fillMaxHeight()
        .padding(horizontal = context.widgetContentDimens().space8)) {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = androidx.glance.layout.Alignment.Horizontal.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GamificationTitleRow(
                context,
                quotaState,
                featureGameLoading = featureGameLoading,
                featureGameRefreshing = featureGameRefreshing,
                refreshType = refreshType ?: "gamification"
            )
        }

        Spacer(modifier = GlanceModifier.height(context.widgetContentDimens().space8))

        if (showFeatureGameLoadingOrError) {
            Column(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .padding(context.widgetContentDimens().space8)
                    .fillMaxHeight()
                    .background(ImageProvider(quotaState.widgetLoadingErrorBorderDrawable)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                FeatureGameLoadingOrError(featureGameLoading, quotaState, context)
            }
        } else {
            val bannerSlots = slots
            // Balance, usage, quota and IMPoin for every slot's click parameters are computed once
            // here.
            val impoin = getDashboardBalanceQuotaUsageImpoin(dashboardData)
            Column(
                modifier = GlanceModifier.fillMaxWidth().fillMaxHeight()
            ) {
                FeatureGameBannerSlots(context, bannerSlots, quotaState, userType, dashboardData, impoin)
            }
        }
    }
}

/**
 * Two weighted rows of two weighted slots each. It reads indices 0 to 3, so the list has to hold
 * at least four entries, which WidgetGamificationView ensures by padding.
 */
@Composable
private fun ColumnScope.FeatureGameBannerSlots(
    context: Context,
    slots: List<FeatureGameBannerDisplay>,
    state: WidgetQuotaState,
    userType: String?,
    data: DashboardData? = null,
    impoin: DashboardBalanceQuotaUsageImpoin
) {
    val slotIds = listOf(
        GAMIFICATION_SLOT_1,
        GAMIFICATION_SLOT_2,
        GAMIFICATION_SLOT_3,
        GAMIFICATION_SLOT_4
    )
    Column(
        modifier = GlanceModifier.defaultWeight()
    ) {
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .defaultWeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GamificationBannerOrPlaceholder(
                slots[0], slotIds[0], state, context, userType, data, impoin,
                GlanceModifier.defaultWeight().fillMaxHeight()
            )
            Spacer(GlanceModifier.width(context.widgetContentDimens().space8))
            GamificationBannerOrPlaceholder(
                slots[1], slotIds[1], state, context, userType, data, impoin,
                GlanceModifier.defaultWeight().fillMaxHeight()
            )
        }

        // Only the lower row has vertical padding and cornerRadius; Glance applies cornerRadius
        // only on Android 12 and later.
        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .padding(
                    top = context.widgetContentDimens().space8,
                    bottom = context.widgetContentDimens().space10
                )
                .defaultWeight()
                .cornerRadius(context.widgetContentDimens().space8),

            verticalAlignment = Alignment.CenterVertically
        ) {
            GamificationBannerOrPlaceholder(
                slots[2], slotIds[2], state, context, userType, data, impoin,
                GlanceModifier.defaultWeight().fillMaxHeight()
            )
            Spacer(GlanceModifier.width(context.widgetContentDimens().space8))
            GamificationBannerOrPlaceholder(
                slots[3], slotIds[3], state, context, userType, data, impoin,
                GlanceModifier.defaultWeight().fillMaxHeight()
            )
        }
    }
}

/**
 * Both branches pass a non-null balance string, so any clickable slot uses
 * GamificationGameClickCallback. An empty slot gets no image, no text and a blank URL, and
 * therefore no click action.
 */
@Composable
@Suppress("LocalContextGetResourceValueCall", "LocalContextResourcesRead")
internal fun GamificationBannerOrPlaceholder(
    display: FeatureGameBannerDisplay,
    slot: String?,
    state: WidgetQuotaState,
    context: Context,
    userType: String?,
    data: DashboardData?,
    impoin: DashboardBalanceQuotaUsageImpoin,
    modifier: GlanceModifier = GlanceModifier.fillMaxHeight()
) {
    if (display.isEmptySlot) {
        FeatureGameBanner(
            context = context,
            imageUri = null,
            text = "",
            placeholderDrawableRes = state.widgetPlaceHolderDrawable,
            overlayBgDrawableRes = state.widgetFeatureGameBg,
            textColorRes = state.colorWhite1,
            columnModifier = modifier,
            clickUrl = "",
            gamificationSlot = slot ?: "0",
            gamificationContentId = null,
            gamificationBalance = impoin.balance.toString(),
            gamificationUsage = impoin.usage.toString(),
            gamificationQuota = impoin.formattedQuota,
            gamificationIMPoin = impoin.impoin.toString(),
            gamificationUserType = userType,
            gamificationMsisdn = data?.packData?.msisdn ?: ""
        )
    } else {
        FeatureGameBanner(
            context = context,
            imageUri = display.imageUri,
            text = display.title,
            placeholderDrawableRes = state.widgetPlaceHolderDrawable,
            overlayBgDrawableRes = state.widgetFeatureGameBg,
            textColorRes = state.colorWhite1,
            columnModifier = modifier,
            clickUrl = display.url,
            gamificationSlot = slot ?: "0",
            gamificationContentId = display.contentId.takeIf { it.isNotBlank() },
            gamificationBalance = impoin.balance.toString(),
            gamificationUsage = impoin.usage.toString(),
            gamificationQuota = impoin.formattedQuota,
            gamificationIMPoin = impoin.impoin.toString(),
            gamificationUserType = userType,
            gamificationMsisdn = data?.packData?.msisdn ?: ""
        )
    }
}

/**
 * Loading shows the placeholder with gifLoadingStatus true only for the uat flavour, compared
 * ignoring case; otherwise the shared error layout with the package error texts.
 */
@Composable
private fun FeatureGameLoadingOrError(
    featureGameLoading: Boolean,
    state: WidgetQuotaState,
    context: Context
) {
    if (featureGameLoading) {
        WidgetPlaceHolder(
            loadingDrawable = state.widgetLoadingDrawable,
            modifier = GlanceModifier.fillMaxSize(),
            progressBarSize = context.widgetSize().progressBareSmall,
            gifLoadingStatus = BuildConfig.FLAVOR.equals("uat", true)
        )
    } else {
        WidgetLoadingOrError(
            inactiveUserWarningDrawable = state.inactiveUserWarningDrawable,
            packageDrawable = state.packageDrawable,
            buyButtonBgDrawable = state.buyButtonBgDrawable,
            colorText = state.colorPrimary,
            textErrorDetail = context.getString(R.string.package_error_detail),
            textErrorButton = context.getString(R.string.package_error),
            errorDrawableSize = state.errorDrawableSizeSmall,
            textErrorSize = context.widgetSize().textSizeXS,
            buyButtonSize = state.buyButtonSize,
            iconSize = state.iconSizeSmall,
            textBuyPackSize = context.widgetSize().textSizeXS,
            textErrorPadSize = context.widgetSize().space2,
            textBuyPadStartSize = context.widgetSize().space4,
            textBuyPadEndSize = context.widgetSize().space8,
            modifier = GlanceModifier,
            errorDrawableOffset = state.errorDrawableOffset,
            errorContainerBg = state.errorContainerBg,
            isActionBar = state.isActionBar
        )
    }
}

// ── Shared Feature Game Banner ────────────────────────────────────────────────

@Composable
private fun FeatureGameBanner(
    context: Context,
    imageUri: Uri?,
    text: String,
    placeholderDrawableRes: Int,
    overlayBgDrawableRes: Int,
    textColorRes: Int,
    columnModifier: GlanceModifier = GlanceModifier.fillMaxHeight(),
    clickUrl: String = "",
    // Gamification params for GamificationGameClickCallback
    gamificationSlot: String = "0",
    gamificationContentId: String? = null,
    gamificationBalance: String? = null,
    gamificationUsage: String? = null,
    gamificationQuota: String? = null,
    gamificationIMPoin: String? = null,
    gamificationUserType: String? = null,
    gamificationMsisdn: String? = null,
    // Banner params for BannerClickCallback
    paramBalance: String? = null,
    paramUsage: String? = null,
    paramQuota: String? = null,
    paramIMPoin: String? = null,
    paramMsisdn: String? = null,
    paramUserType: String? = null
) {
    // A blank URL leaves the column without a click action, which is how placeholder slots stay
    // inert.
    val widgetModifier =
        if (clickUrl.isNotBlank()) {
            // The first case wins: a contentId or balance means gamification parameters with size
            // "4x2" and user "prepaid" when none is given. Otherwise any non-null user value means
            // banner parameters with "guest" as the default user. With none, only the title and
            // URL are sent.
            val params =
                when {
                    // Gamification banners use GamificationGameClickCallback with full params
                    gamificationContentId != null || gamificationBalance != null -> {
                        actionParametersOf(
                            bannerTitleKey to text,
                            bannerUrlKey to clickUrl,
                            WidgetEventSizeKey to "4x2",
                            WidgetParamBannerSlotKey to gamificationSlot,
                            WidgetEventUserKey to (gamificationUserType?.lowercase() ?: "prepaid"),
                            WidgetParamBalanceKey to (gamificationBalance ?: ""),
                            WidgetParamUsageKey to (gamificationUsage ?: ""),
                            WidgetParamQuotaKey to (gamificationQuota ?: ""),
                            WidgetParamIMPoinKey to (gamificationIMPoin ?: ""),
                            WidgetParamContentKey to (gamificationContentId ?: ""),
                            WidgetParamMsisdnKey to (gamificationMsisdn ?: "")
                        )
                    }
                    // Other banners use BannerClickCallback, with user params when any are given
                    paramUserType != null ||
                        paramBalance != null ||
                        paramUsage != null ||
                        paramQuota != null ||
                        paramIMPoin != null ||
                        paramMsisdn != null -> {
                        actionParametersOf(
                            bannerTitleKey to text,
                            bannerUrlKey to clickUrl,
                            WidgetEventUserKey to (paramUserType?.lowercase() ?: "guest"),
                            WidgetParamBalanceKey to (paramBalance ?: ""),
                            WidgetParamUsageKey to (paramUsage ?: ""),
                            WidgetParamQuotaKey to (paramQuota ?: ""),
                            WidgetParamIMPoinKey to (paramIMPoin ?: ""),
                            WidgetParamMsisdnKey to (paramMsisdn ?: "")
                        )
                    }
                    else -> {
                        actionParametersOf(
                            bannerTitleKey to text,
                            bannerUrlKey to clickUrl
                        )
                    }
                }
            // Uses the same test as the first case above, so gamification parameters always go to
            // GamificationGameClickCallback and all others to BannerClickCallback.
            val callbackClass =
                if (gamificationContentId != null || gamificationBalance != null) {
                    GamificationGameClickCallback::class.java
                } else {
                    BannerClickCallback::class.java
                }
            columnModifier.clickable(actionRunCallback(callbackClass, params))
        } else {
            columnModifier
        }
    Column(
        modifier = widgetModifier,
        verticalAlignment = Alignment.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Corners are rounded to space12, and the text sits at the bottom start over the image.
        Box(
            modifier =
                GlanceModifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .cornerRadius(widgetContentDimens(context).space12),
            contentAlignment = Alignment.BottomStart
        ) {
            FitBoxImage(
                imagePath = imageUri,
                modifier = GlanceModifier.fillMaxHeight().fillMaxWidth(),
                dimens = widgetContentDimens(context),
                placeholderDrawableRes = com.selvifen.R.drawable.gradient_feature_game_banner,
                contentScaling = ContentScale.FillBounds
            )
            // Text size is the _10ssp dimension in pixels divided by density, read as sp: 27.5px
            // at density 2.75 gives 10.sp. The text strip has its own gradient background and
            // padding of 12, 8, 12 and 12.
            Text(
                text = text,
                style =
                    TextStyle(fontFamily = widgetFontSemiBold, textAlign = TextAlign.Start).copy(
                        fontSize = (context.resources.getDimension(SDKR.dimen._10ssp) / context.resources.displayMetrics.density).sp,
                        color = ColorProvider(Color(context.getColor(textColorRes)))
                    ),
                maxLines = 1,
                modifier =
                    GlanceModifier
                        .fillMaxWidth()
                        .background(ImageProvider(com.selvifen.R.drawable.gradient_banner_text_bg))
                        .padding(
                            12.dp(context),
                            8.dp(context),
                            12.dp(context),
                            12.dp(context)
                        )
            )
        }
    }
}

// Special quota widget content; the layout is picked by user type.
@Composable
fun WidgetContentSpecialQuota(
    dashboardData: DashboardData?,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean = false,
    dashboardError: Boolean,
    specialQuotaData: WelcomeRewardsData?,
    specialQuotaLoading: Boolean,
    specialQuotaRefreshing: Boolean = false,
    specialQuotaError: Boolean,
    userType: String,
    context: Context,
    specialQuotaDaysCount: String,
    topImageUri: Uri? = null,
    totalQuotaUri: Uri? = null,
    currentMonthQuotaImageUri: Uri? = null,
    cachedLastUpdateDate: String? = null,
    guestData: CommonDialogDisplayData? = null,
    guestAgnosticUri: Uri? = null,
    impoinNonJoinedIconUri: Uri? = null,
    widgetProfile: WidgetProfileData? = null
) {
    Column(
        verticalAlignment = Alignment.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Same user-type dispatch as the other medium-size cards.
        when (userType.uppercase()) {
            "PREPAID", "POSTPAID" -> {
                val profileDetail =
                    widgetProfileDetail(context, userType, widgetProfile)
                WidgetLoginUserSpecialQuotaContent(
                    dashboardData,
                    context,
                    dashboardLoading,
                    dashboardRefreshing,
                    dashboardError,
                    specialQuotaData,
                    specialQuotaLoading,
                    specialQuotaRefreshing,
                    specialQuotaError,
                    specialQuotaDaysCount,
                    topImageUri,
                    totalQuotaUri,
                    currentMonthQuotaImageUri,
                    cachedLastUpdateDate,
                    impoinNonJoinedIconUri,
                    profileDetail
                )
            }

            "TELCOAGNOSTIC" -> {
                WidgetAgnosticContentMedium(
                    dashboardData,
                    context,
                    guestData,
                    guestAgnosticUri
                )
            }

            else -> {
                WidgetGuestContentMedium(
                    context,
                    guestData,
                    guestAgnosticUri
                )
            }
        }
    }
}

// Login-user special quota layout: draws the card background, the user detail header
// and the special quota row.
@Composable
fun WidgetLoginUserSpecialQuotaContent(
    dashboardData: DashboardData?,
    context: Context,
    dashboardLoading: Boolean,
    dashboardRefreshing: Boolean = false,
    dashboardError: Boolean,
    specialQuotaData: WelcomeRewardsData?,
    specialQuotaLoading: Boolean,
    specialQuotaRefreshing: Boolean = false,
    specialQuotaError: Boolean,
    specialQuotaDaysCount: String,
    topImageUri: Uri? = null,
    totalQuotaUri: Uri? = null,
    currentMonthQuotaImageUri: Uri? = null,
    cachedLastUpdateDate: String? = null,
    impoinNonJoinedIconUri: Uri? = null,
    widgetProfile: WidgetProfileData
) {
    val quotaStateUI = getWidgetQuotaState(dashboardData, widgetProfile.userType)
    // The header shows loading only while both sections load.
    val isLoadingUIDetail =
        dashboardLoading && specialQuotaLoading

    // An error is only surfaced in the header when stale data is still available to show.
    val isErrorBtnUIDetails =
        (dashboardError && dashboardData != null) || (specialQuotaError && specialQuotaData != null)

    Column(
        modifier = GlanceModifier.padding(bottom = context.widgetContentDimens().space8)
            .fillMaxWidth()
            .fillMaxHeight()
            .background(
                if (widgetProfile.userType == "POSTPAID") {
                    ImageProvider(quotaStateUI.widgetPostpaidMedium)
                } else {
                    ImageProvider(quotaStateUI.widgetMainCardBackgroundDrawable)
                }
            )
    ) {

        WidgetUserDetailNLastUpdate(
            context,
            widgetProfile.userType,
            isLoadingUIDetail,
            isErrorBtnUIDetails,
            cachedLastUpdateDate,
            widgetProfile
        )

        Row(
            GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Horizontal.Start
        ) {
            WidgetLoginUserSpecialQuotaRowContent(
                specialQuotaData = specialQuotaData,
                dashboardData = dashboardData,
                context = context,
                widgetProfile = widgetProfile,
                dashboardLoading = dashboardLoading,
                dashboardRefreshing = dashboardRefreshing,
                dashboardError = dashboardError,
                specialQuotaLoading = specialQuotaLoading,
                specialQuotaRefreshing = specialQuotaRefreshing,
                specialQuotaError = specialQuotaError,
                specialQuotaDaysCount = specialQuotaDaysCount,
                topImageUri = topImageUri,
                totalQuotaUri = totalQuotaUri,
                currentMonthQuotaImageUri = currentMonthQuotaImageUri,
                impoinNonJoinedIconUri = impoinNonJoinedIconUri
            ).invoke(this)
        }
    }
}

/**
 * Special quota section. Postpaid users always get an explore panel. For others the panel follows
 * loading, error and reward status: sts "0" shows the active reward card or a buy prompt, sts "-1"
 * a buy prompt, and any other value, null included, the explore panel.
 */
@Composable
fun WidgetSpecialQuotaView(
    userType: String,
    context: Context,
    specialQuotaData: WelcomeRewardsData?,
    isSpecialQuotaLoading: Boolean,
    isSpecialQuotaRefreshing: Boolean = false,
    isError: Boolean,
    refreshType: String? = "special_quota",
    specialQuotaDaysCount: String,
    topImageUri: Uri? = null,
    totalQuotaUri: Uri? = null,
    currentMonthQuotaImageUri: Uri? = null,
    impoinNonJoinedIconUri: Uri? = null,
    paramBalance: String? = null,
    paramUsage: String? = null,
    paramQuota: String? = null,
    paramIMPoin: String? = null,
    paramClaimed: String? = null,
    paramEligible: String? = null,
    paramMsisdn: String? = null,
) {
    val widgetDimens = widgetContentDimens(context)
    val appStrings = AppStrings.getInstance()
    val widgetQuotaState = getWidgetQuotaState(null, userType)
    val isPostpaid = "POSTPAID".equals(userType, true)
    // These parameters go to the reward card's click; size is fixed at "4x2" and product,
    // transaction type and content are sent empty.
    val specialQuotaCardClickParams = actionParametersOf(
        DeeplinkUrlKey to "MYIM3-REWARDS-SPECIAL-QUOTA",
        WidgetEventNameKey to "click_card",
        WidgetEventLabelKey to "Special quota",
        WidgetEventSizeKey to "4x2",
        WidgetEventUserKey to userType.lowercase(),
        WidgetParamBalanceKey to (paramBalance ?: ""),
        WidgetParamUsageKey to (paramUsage ?: ""),
        WidgetParamQuotaKey to (paramQuota ?: ""),
        WidgetParamIMPoinKey to (paramIMPoin ?: ""),
        WidgetParamVariantKey to "special_quota",
        WidgetParamProductNameKey to "",
        WidgetParamProductIdKey to "",
        WidgetParamTransactionTypeKey to "",
        WidgetParamContentKey to "",
        WidgetParamClaimedKey to (paramClaimed ?: ""),
        WidgetParamEligibleKey to (paramEligible ?: ""),
        WidgetParamMsisdnKey to (paramMsisdn ?: "")
    )
    Column(
        modifier = GlanceModifier.padding(horizontal = widgetDimens.space8)
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.Horizontal.Start
        ) {
            // Refresh control of the section, not shown for postpaid users
            if (!isPostpaid) {
                // The spinner appears only when the pending refresh is this section's own type;
                // loading under any other refreshType still shows the refresh icon.
                if ((isSpecialQuotaLoading || isSpecialQuotaRefreshing) && refreshType == "special_quota") {
                    CircularProgressIndicator(
                        modifier = GlanceModifier.size(widgetDimens.space12),
                        color = widgetQuotaState.tabulatorMaskLoader
                    )
                } else {
                    // RefreshSpecialQuotaAction runs without parameters.
                    Image(
                        modifier = GlanceModifier
                            .clickable(
                                onClick = actionRunCallback<RefreshSpecialQuotaAction>()
                            )
                            .size(widgetDimens.space24),
                        provider = ImageProvider(R.drawable.ic_refresh),
                        contentDescription = null
                    )
                }
            }
        }
        Spacer(modifier = GlanceModifier.height(widgetDimens.space8))
        // Postpaid never reaches the data panels: return@Column ends the column lambda after the
        // explore panel, and with no event label its button carries only the deeplink.
        if (isPostpaid) {
            SpecialQuotaNonEligibleNNonJoined(
                context,
                widgetQuotaState,
                appStrings.getString(context, "explore_myim3", R.string.explore_myim3),
                appStrings.getString(context, "see_special_offer_only_for_you", R.string.ssoofu),
                appStrings.getString(context, "open_myim3", R.string.open_myim3),
                "HOME"
            )
            return@Column
        }

        // && binds before ||, so this reads loading or (error and no data).
        if (isSpecialQuotaLoading || isError && specialQuotaData == null) {
            Column(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .padding(widgetDimens.space8)
                    .fillMaxHeight()
                    .background(ImageProvider(widgetQuotaState.widgetSpecialQuotaBackgroundDrawable)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (isSpecialQuotaLoading) {
                    // Spinner size is space24 plus space8, 32dp with the nominal dimens.
                    CircularProgressIndicator(
                        modifier = GlanceModifier.size(widgetDimens.space24 + widgetDimens.space8),
                        color = widgetQuotaState.tabulatorMaskLoader
                    )
                } else {
                    Text(
                        modifier = GlanceModifier.defaultWeight(),
                        maxLines = 2,
                        text = appStrings.getString(context, STR_SQ_EMPTY, R.string.sq_empty),
                        style = TextStyle(
                            color = widgetQuotaState.textTitleColor,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
        } else if (specialQuotaData?.sts == "0") {
            // Rewards are sorted by month number, and the one whose period contains the server
            // datetime becomes the active reward.
            val reward = sortRewardsByMonth(specialQuotaData?.rewards)
            val activeReward = getActiveReward(reward, specialQuotaData?.datetime)
            // Status "1" shows the buy-any-pack prompt with tracking instead of the reward card.
            if (activeReward?.status == "1") {
                SpecialQuotaNonEligibleNNonJoined(
                    context,
                    widgetQuotaState,
                    appStrings.getString(context, "special_quota_await", R.string.sqa),
                    appStrings.getString(context, "buy_any_pack_special_quota", R.string.baptgin),
                    appStrings.getString(context, "buypackages", R.string.buypackages),
                    "BUY",
                    "Special quota",
                    userType,
                    paramBalance,
                    paramUsage,
                    paramQuota,
                    paramIMPoin,
                    paramClaimed,
                    paramEligible,
                    paramMsisdn
                )
            } else {
                var subHeadingText =  appStrings.getString(context, "day_left", R.string.dltc)
                var buttonText = appStrings.getString(context, "claim_bonus", R.string.claim_bonus)
                // Status "0" fills in the day count; "2" (claimed) and "3" (failed) switch the
                // text and turn the button into details; other statuses, or no active reward, keep
                // the defaults.
                when(activeReward?.status){
                    "0" -> {
                        // Days left are the total count minus the reward's daysCount: "30" and 12
                        // give 18, which replaces [DAYCOUNT].
                        val remainingDays = specialQuotaDaysCount.toInt() - (activeReward?.daysCount ?: 0)
                        subHeadingText =  appStrings.getString(context, "day_left", R.string.dltc).replace("[DAYCOUNT]",remainingDays.toString())
                    }
                    "2" ->{
                        subHeadingText =  appStrings.getString(context, "special_quota_claimed", R.string.ywcyb)
                        buttonText = appStrings.getString(context, "special_quota_details", R.string.details)
                    }
                    "3"->{
                        subHeadingText =  appStrings.getString(context, "special_quota_failed_title", R.string.tcphe)
                        buttonText = appStrings.getString(context, "special_quota_details", R.string.details)
                    }
                }
                // The reward card has space6 padding on its start side only.
                Column(
                    modifier = GlanceModifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(start = widgetDimens.space6)
                        .background(ImageProvider(widgetQuotaState.widgetSpecialQuotaBackgroundDrawable))
                ) {
                    // The subheading and button text go through objectRef, as the column content
                    // takes them, together with the card click parameters.
                    SpecialQuotaColumn(
                        context = context,
                        topImageUri = topImageUri,
                        totalQuotaUri = totalQuotaUri,
                        state = widgetQuotaState,
                        description = objectRef(subHeadingText),
                        currentMonthQuotaImageUri = currentMonthQuotaImageUri,
                        specialQuotaCardClickParams = specialQuotaCardClickParams,
                        buttonText = objectRef(buttonText)
                    ).invoke(this)
                }
            }
        } else {
            // Reached for any sts other than "0", null included; only "-1" shows the buy prompt.
            if(specialQuotaData?.sts != "-1"){
                val headerText =  appStrings.getString(context, "explore_myim3", R.string.explore_myim3)
                val subHeadingText =  appStrings.getString(context, "see_special_offer_only_for_you", R.string.ssoofu)
                val buttonText = appStrings.getString(context, "open_myim3", R.string.open_myim3)
                SpecialQuotaNonEligibleNNonJoined(
                    context,
                    widgetQuotaState,
                    headerText,
                    subHeadingText,
                    buttonText,
                    "HOME",
                    "Special quota",
                    userType,
                    paramBalance,
                    paramUsage,
                    paramQuota,
                    paramIMPoin,
                    paramClaimed,
                    paramEligible,
                    paramMsisdn
                )
            } else {
                val headerText =  appStrings.getString(context, "special_quota_await", R.string.sqa)
                val subHeadingText =  appStrings.getString(context, "buy_any_pack_special_quota", R.string.baptgin)
                val buttonText = appStrings.getString(context, "buypackages", R.string.buypackages)
                SpecialQuotaNonEligibleNNonJoined(
                    context,
                    widgetQuotaState,
                    headerText,
                    subHeadingText,
                    buttonText,
                    "BUY",
                    "Special quota",
                    userType,
                    paramBalance,
                    paramUsage,
                    paramQuota,
                    paramIMPoin,
                    paramClaimed,
                    paramEligible,
                    paramMsisdn
                )
            }
        }
    }

}

/**
 * Matches any non-digit, so replacing it with nothing keeps only digits: "Month 3" becomes "3" and
 * "M1A2" becomes "12".
 */
const val MONTH_REGEX = "[^0-9]"

/**
 * Centred prompt with logo, title, description and button. Full tracking parameters are attached
 * only with a non-blank event label, the user defaulting to "guest"; otherwise the button carries
 * just the deeplink.
 */
@Composable
private fun SpecialQuotaNonEligibleNNonJoined(
    context: Context,
    state: WidgetQuotaState,
    title: String,
    description: String,
    buttonText: String,
    deeplinkUrl: String,
    event_label: String? = null,
    event_user: String? = null,
    param_balance: String? = null,
    param_usage: String? = null,
    param_quota: String? = null,
    param_impoin: String? = null,
    param_claim: String? = null,
    param_eligible: String? = null,
    param_msisdn: String? = null,
) {
    val parameters = if (!event_label.isNullOrBlank()) {
        actionParametersOf(
            DeeplinkUrlKey to deeplinkUrl,
            WidgetEventNameKey to "click_btn",
            WidgetEventLabelKey to event_label,
            WidgetEventSizeKey to "4x2",
            WidgetEventUserKey to (event_user?.lowercase() ?: "guest"),
            WidgetParamBalanceKey to (param_balance ?: ""),
            WidgetParamUsageKey to (param_usage ?: ""),
            WidgetParamQuotaKey to (param_quota ?: ""),
            WidgetParamIMPoinKey to (param_impoin ?: ""),
            WidgetParamVariantKey to "special_quota",
            WidgetParamProductNameKey to "",
            WidgetParamProductIdKey to "",
            WidgetParamTransactionTypeKey to "",
            WidgetParamContentKey to "",
            WidgetParamClaimedKey to (param_claim ?: ""),
            WidgetParamEligibleKey to (param_eligible ?: ""),
            WidgetParamMsisdnKey to (param_msisdn ?: "")
        )
    } else {
        actionParametersOf(DeeplinkUrlKey to deeplinkUrl)
    }

    Column(
        modifier = GlanceModifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = widgetContentDimens(context).space6)
            .background(ImageProvider(state.widgetSpecialQuotaBackgroundDrawable)),
        verticalAlignment = Alignment.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The four weighted spacers share the free height equally around the logo, the texts and
        // the button.
        Spacer(modifier = GlanceModifier.defaultWeight())

        Image(
            provider = ImageProvider(state.launcherIcon),
            contentDescription = "Logo",
            modifier = GlanceModifier
                .size( widgetContentDimens(context).space25)
        )

        Spacer(modifier = GlanceModifier.defaultWeight())

        // Title in red at the 12sp label size passed through asWidgetSp; the description below is
        // gray8 at the 10sp size; both stay on one line.
        Text(
            text = title,
            style = TextStyle(
                color = widgetResourceColor(context, state.colorRed),
                fontSize = (widgetContentDimens(context).textGlanceLabel12sp).asWidgetSp(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            ),
            maxLines = 1
        )

        Text(
            text = description,
            style = TextStyle(
                color = widgetResourceColor(context, R.color.gray8),
                fontSize = (widgetContentDimens(context).textGlanceLabel10sp).asWidgetSp(),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            ),
            maxLines = 1
        )

        Spacer(modifier = GlanceModifier.defaultWeight())

        Row(
            modifier = GlanceModifier
                .fillMaxWidth()
                .padding(top = widgetContentDimens(context).space4),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically
        ) {
            with(SpecialQuotaButtonBox(state, parameters, context, buttonText)) { Content() }
        }

        Spacer(modifier = GlanceModifier.defaultWeight())
    }
}

/**
 * Returns a new sorted list, or a new empty one for null or empty input. Months compare by their
 * digits; a month with none, a null month, or digits beyond Int range sorts last as Int.MAX_VALUE.
 * sortedWith is stable, so ties keep input order: [Month 3, Month 1, null] gives Month 1, Month 3,
 * null.
 */
fun sortRewardsByMonth(rewards: List<WelcomeRewards>?): ArrayList<WelcomeRewards> {
    if (rewards == null || rewards.isEmpty()) {
        return arrayListOf()
    }
    return ArrayList(
        rewards.sortedWith { item1, item2 ->
            // Ekstraksi angka dan pengubahan ke Int
            val num1 = item1.month?.replace(Regex(MONTH_REGEX), "")?.toIntOrNull() ?: Int.MAX_VALUE
            val num2 = item2.month?.replace(Regex(MONTH_REGEX), "")?.toIntOrNull() ?: Int.MAX_VALUE
            num1.compareTo(num2)
        })
}

/**
 * Returns the first reward in list order whose start and end both parse and strictly enclose the
 * given datetime; a time equal to start or end does not match. A null or empty list or a blank
 * datetime gives null, and so does any parse failure met during the search.
 */
fun getActiveReward(rewards : List<WelcomeRewards>?, dateTimeStr: String?) : WelcomeRewards? {
    if(rewards is List<WelcomeRewards> && rewards.isNotEmpty()) {
        if (dateTimeStr != null && dateTimeStr.isNotEmpty()) {
            // DATE_FORMAT_10 in the default locale parses both the server time and each reward's
            // start and end.
            val formatter = SimpleDateFormat(DateUtils.DATE_FORMAT_10, Locale.getDefault())
            return try {
                val dateTime = formatter.parse(dateTimeStr)
                rewards.find { reward ->
                    (reward.start != null && reward.end != null) && (dateTime?.after(
                        formatter.parse(
                            reward.start ?: ""
                        )
                    ) == true && dateTime.before(
                        formatter.parse(
                            reward.end ?: ""
                        )
                    ) == true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
    return null
}

// Builds the user detail and last-updated row of the widget.
@Composable
internal fun WidgetUserDetailNLastUpdate(
    context: Context,
    userType: String,
    isLoading: Boolean,
    isFromCache: Boolean = false,
    cachedLastUpdateDate: String? = null,
    widgetProfile: WidgetProfileData? = null
) {
    // Get current date
    val dateUtils = DateUtils()
    // The current date is read on each composition in DATE_FORMAT_40, and is empty when formatting
    // yields null.
    val currentDate = dateUtils.getCurrentDate(DateUtils.DATE_FORMAT_40) ?: ""
    
    // Use cached last update date if showing from cache, otherwise use current date
    val lastUpdateDate = if (isFromCache && cachedLastUpdateDate != null) {
        cachedLastUpdateDate
    } else {
        currentDate
    }
    
    // Calculate quota state once at this level
    val quotaState = getWidgetQuotaState(null, userType)
    
    // Get user name and msisdn
    // Priority 1: WidgetProfileData
    // Priority 2: Fallback to widget_name/widget_msisdn from preferences
    val appPreference = AppPreference.getInstance(context)
    
    // Name priority: the profile's non-blank name, then the trimmed widget_name preference, then
    // widget_user_name as stored, which may itself be blank.
    val userName: String = widgetProfile?.userName?.takeIf { it.isNotBlank() }
        ?: appPreference.getFromStore("widget_name", "").trim().takeIf { it.isNotBlank() }
        ?: appPreference.getFromStore("widget_user_name", "") // fallback for widget_user_name
    // Truncate userName if length exceeds 4 characters and append "..."
    val truncatedUserName = if (userName.length > 4) {
        userName.take(4) + "..."
    } else {
        userName
    }
    
    // Both sources pass through AppUtils.getMsisdnZeroAppended; the profile value is trimmed
    // first, and a blank profile MSISDN falls back to the widget_msisdn preference.
    val msisdn: String? = widgetProfile?.msisdn?.takeIf { it.isNotBlank() }
        ?.let { AppUtils.getMsisdnZeroAppended(it.trim()) }
        ?: AppUtils.getMsisdnZeroAppended(appPreference.getFromStore("widget_msisdn", "").trim())

    Row(
        modifier = GlanceModifier.fillMaxWidth().padding(
            start = context.widgetContentDimens().space8,
            end = context.widgetContentDimens().space8,
            top = context.widgetContentDimens().space9,
            bottom = context.widgetContentDimens().space6
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // User details - always visible
        Column(
            modifier = GlanceModifier.defaultWeight(),
            horizontalAlignment = Alignment.Start
        ) {
            // The name arrives truncated, so seven characters become the first four plus "...",
            // and orEmpty keeps the number non-null.
            WidgetUserDetailColumnContent(
                state = quotaState,
                context = context,
                displayName = truncatedUserName,
                phoneNumber = msisdn.orEmpty()
            )
        }

        // Last updated - only show when not loading
        if (!isLoading) {
            Column(
                modifier = GlanceModifier.defaultWeight()
                    .padding(start = context.widgetContentDimens().space8),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.Start
            ) {
                WidgetLastUpdateText(
                    context = context,

                    displayDate = "$lastUpdateDate",
                    state = quotaState
                )
            }
        }
    }
}

/**
 * Clickable label and value pair used in the quota cards. Every item opens deeplinkUrl through
 * WidgetCardClickCallback; analytics values are attached only with a non-blank event label, and
 * the user value comes from state.isPostPaid rather than from a parameter.
 */
@Composable
internal fun UsageItem(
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
        actionParametersOf(
            DeeplinkUrlKey to deeplinkUrl,
            WidgetEventNameKey to "click_card",
            WidgetEventLabelKey to widgetEventLabel,
            WidgetEventSizeKey to (widgetEventSize ?: "4x2"),
            WidgetEventUserKey to (if (state.isPostPaid) "postpaid" else "prepaid"),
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
        actionParametersOf(DeeplinkUrlKey to deeplinkUrl)
    }

    // The click covers the whole item, even when only the deeplink is sent.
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
            with(UsageItemLabel(icon, label, context, state, labelTextSize)) { Content() }
        }

        // 2. Value Row
        Spacer(modifier = GlanceModifier.height(context.widgetContentDimens().space2))
        Row(modifier = GlanceModifier.wrapContentHeight(), horizontalAlignment = Alignment.CenterHorizontally, verticalAlignment = Alignment.CenterVertically) {
            // The value row receives the colour, the low flag and the bill detail along with the
            // value and its size.
            with(UsageItemValue(value, valueTextSize, context, labelColor, isLowQuotaBalance, state, ppBillReadyIconSize, postPaidBillDetail)) { Content() }
        }
    }
}

/**
 * Parses the balance as a Double, truncates it to a whole number and adds English grouping:
 * "15000.75" gives "15,000", which is then placed in the rp_amount string. Non-numeric input
 * counts as 0.
 */
private fun formatBalance(balance: String, context: Context): String {
    return try {
        val numeralFormatted = NumberFormat.getNumberInstance(Locale.ENGLISH).format((balance.toDoubleOrNull() ?: 0.0).toLong())
        context.resources.getString(R.string.rp_amount, numeralFormatted)
    } catch (e: Exception) {
        context.resources.getString(R.string.rp_amount, "0")
    }
}

/**
 * Steps the unit up by powers of 1024 and prints at most one decimal with no space: 1536 bytes
 * give "1.5KB", 2048 MB give "2GB". Units are matched ignoring case, but an unconverted unit keeps
 * its original spelling, so 500 with "bytes" stays "500bytes". Any other unit is left as given.
 */
private fun formatQuota(quota: Long, unit: String): String {
    return try {
        var value = quota.toDouble()
        var currentUnit = unit

        // If unit is bytes and value is large, bump to KB
        if (unit.equals("bytes", ignoreCase = true) || unit.equals("b", ignoreCase = true)) {
            if (quota >= 1024) {
                value /= 1024.0
                currentUnit = "KB"
            }
        }

        // The checks run in sequence, so one call can climb several units: 1,073,741,824 bytes end
        // as "1GB".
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

        val formatter = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
        formatter.applyPattern("#.#")

        "${formatter.format(value)}$currentUnit"
    } catch (e: Exception) {
        "$quota$unit"
    }
}

/**
 * Returns (out of quota, low balance) from smart alerts using the same rules as the prepaid branch
 * of getWidgetQuotaState, regardless of user type.
 */
private fun determineWidgetState(dashboardData: DashboardData?): Pair<Boolean, Boolean> {
    var isOutOfQuota = false
    var isLowBalance = false

    dashboardData?.smartAlerts?.forEach { alert ->
        if (alert.rule.equals("OUT_OF_QUOTA", ignoreCase = true)) isOutOfQuota = true
        if (alert.rule.equals("LOWBALANCE", ignoreCase = true) || alert.rule.equals("EMG_SERVICE", ignoreCase = true)) isLowBalance =
            true
    }
    return Pair(isOutOfQuota, isLowBalance)
}

/**
 * Posts the start to the main looper, so callers on any thread can use it. Starting from the
 * application context needs FLAG_ACTIVITY_NEW_TASK on the intent; failures are logged, not thrown.
 */
internal fun startActivityFromWidget(context: Context, intent: Intent) {
    val appContext = context.applicationContext
    Handler(Looper.getMainLooper()).post {
        try {
            appContext.startActivity(intent)
        } catch (e: Exception) {
            TraceUtils.logE("WidgetContent", "startActivityFromWidget failed${e.printStackTrace()}")
        }
    }
}

/**
 * Compares the MSISDN bound to this widget, from WidgetProfileStore or else the widget_msisdn
 * preference, with the target after both pass through AppUtils.removeZeroAnd62, ignoring case.
 */
private fun widgetMsisdnMatches(
    context: Context,
    manager: GlanceAppWidgetManager,
    glanceId: GlanceId,
    targetMsisdn: String,
): Boolean {
    val appWidgetId = manager.getAppWidgetId(glanceId)
    val profile = WidgetProfileStore.get(context, appWidgetId)
    val msisdn = profile?.msisdn?.takeIf { it.isNotBlank() }
        ?: AppPreference.getInstance(context).getFromStore("widget_msisdn", "")
    return AppUtils.removeZeroAnd62(msisdn).equals(AppUtils.removeZeroAnd62(targetMsisdn), ignoreCase = true)
}

/**
 * Cross-widget sync after a quota widget refresh; every other refresh type returns at once.
 * skippedGlanceId is left out of the matching set, so the widget that started the sync is not
 * refreshed again. Errors are logged and not rethrown.
 */
internal suspend fun refreshWidgetsWithMsisdnExcept(
    context: Context,
    skippedGlanceId: GlanceId?,
    refreshType: String,
    targetMsisdn: String,
) {
    if (refreshType !in CROSS_WIDGET_DASHBOARD_SYNC_TYPES) return
    val manager = GlanceAppWidgetManager(context)
    try {
        refreshOtherWidgetsDashboardForMsisdn(context, manager, skippedGlanceId, targetMsisdn, refreshType)
    } catch (e: Exception) {
        logWidgetException(context, "WidgetContent", "WidgetContent", e)
    }
}

private suspend fun refreshOtherWidgetsDashboardForMsisdn(
    context: Context,
    manager: GlanceAppWidgetManager,
    skippedGlanceId: GlanceId?,
    targetMsisdn: String,
    refreshType: String,
) {
    // A quota widget of one size also refreshes the other quota size; large widgets are always refreshed.
    if (refreshType == "quota_2x2") {
        // A 2x2 refresh updates the matching 4x1 widgets and a 4x1 refresh the matching 2x2 ones;
        // large widgets follow in both cases.
        refreshMatchingQuota4By1WidgetsFull(context, manager, targetMsisdn, skippedGlanceId, hideRefreshIcons = false)
    } else if (refreshType == "quota_4x1") {
        refreshMatchingQuota2By2WidgetsFull(context, manager, targetMsisdn, skippedGlanceId, hideRefreshIcons = false)
    }
    refreshMatchingLargeWidgetsFull(context, manager, targetMsisdn, skippedGlanceId, hideRefreshIcons = false)
}

/**
 * Telco-agnostic medium card: logo heading, then image, title, subtitle and two buttons. Each
 * remote text falls back to its default separately, and the link button defaults to a fixed link
 * target.
 */
@Composable
fun WidgetAgnosticContentMedium(
    dashboardData: DashboardData?,
    context: Context,
    guestData: CommonDialogDisplayData? = null,
    guestAgnosticUri:  Uri? = null
) {
    val widgetQuotaState = getWidgetQuotaState(null, "TELCOAGNOSTIC")
    val dimens = widgetContentDimens(context)
    val title = guestData?.let { it.title?.takeIf { it.isNotBlank() } ?: AppStrings.getInstance().getString(context, "buy_your_im3_number", R.string.byinetb) } ?: AppStrings.getInstance().getString(context, "buy_your_im3_number", R.string.byinetb)
    val subtitle = guestData?.let { it.desc?.takeIf { it.isNotBlank() } ?: AppStrings.getInstance().getString(context, "guest_login_description", R.string.eaoaobfmu) } ?: AppStrings.getInstance().getString(context, "guest_login_description", R.string.eaoaobfmu)
    val btnBuyTxt = guestData?.let { it.positiveButtonTitle?.takeIf { it.isNotBlank() } ?: AppStrings.getInstance().getString(context, "widget_buy_sim", R.string.buysim) } ?: AppStrings.getInstance().getString(context, "widget_buy_sim", R.string.buysim)
    val btnLinkTxt = guestData?.let { it.negativeButtonTitle?.takeIf { it.isNotBlank() } ?: AppStrings.getInstance().getString(context, "lin", R.string.lin) } ?: AppStrings.getInstance().getString(context, "lin", R.string.lin)
    val heading = AppStrings.getInstance().getString(context, "app_name", R.string.app_name)
    val linkButtonDeeplink = guestData?.negativeUrl?.takeIf { it.isNotBlank() } ?: "LINKTOIM3"

    Column(
        modifier =
            GlanceModifier
                .background(ImageProvider(widgetQuotaState.widgetMainCardBackgroundDrawable))
                .padding(dimens.space8),
        verticalAlignment = Alignment.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            WidgetGuestAgnosticLogoRow(widgetQuotaState, context, heading)
        }

        Spacer(modifier = GlanceModifier.height(dimens.space8))

        Row(
            modifier = GlanceModifier.fillMaxWidth().fillMaxHeight(),
            horizontalAlignment = Alignment.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AgnosticContentRow(guestAgnosticUri, widgetQuotaState, context,
                title, subtitle, linkButtonDeeplink, btnBuyTxt, btnLinkTxt)
        }
    }
}

// Refreshing of the 2x2 and 4x1 quota widgets that match a given MSISDN, skipping one optional widget.

private suspend fun refreshMatchingQuota2By2WidgetsFull(
    context: Context,
    manager: GlanceAppWidgetManager,
    targetMsisdn: String,
    skippedGlanceId: GlanceId? = null,
    hideRefreshIcons: Boolean
) {
    // The forEach runs inside the try, so an exception from one widget stops the rest; the catch
    // then visits every matching widget, refreshed or not, and sets the error state only where no
    // cached dashboard exists.
    val receiver = AppWidgetQuota2By2Receiver()
    val targetGlanceIds =
        manager.getGlanceIds(AppWidgetQuota2By2::class.java).filter { glanceId ->
            if (skippedGlanceId != null && glanceId == skippedGlanceId) return@filter false
            widgetMsisdnMatches(context, manager, glanceId, targetMsisdn)
        }

    try {
        targetGlanceIds.forEach { glanceId ->
            val appWidgetId = manager.getAppWidgetId(glanceId)
            // The cache state is read for each widget right before its refresh.
            val state = getDashboardOnlyCacheState(context, appWidgetId)
            receiver.refreshQuota2By2(context, glanceId, hideRefreshIcons, state)
        }
    } catch (e: Exception) {
        logWidgetException(context, "WidgetContent", "WidgetContent", e)
        // Widgets without cached dashboard data fall back to the error state
        targetGlanceIds.forEach { glanceId ->
            val appWidgetId = manager.getAppWidgetId(glanceId)
            val state = getDashboardOnlyCacheState(context, appWidgetId)
            if (!state.hasDashboard) {
                AppWidgetQuota2By2().setErrorState(context, glanceId)
            }
        }
    }
}

/**
 * Same flow as the 2x2 variant, for 4x1 widgets and their receiver.
 */
private suspend fun refreshMatchingQuota4By1WidgetsFull(
    context: Context,
    manager: GlanceAppWidgetManager,
    targetMsisdn: String,
    skippedGlanceId: GlanceId? = null,
    hideRefreshIcons: Boolean
) {
    val receiver = AppWidgetQuota4By1Receiver()
    val targetGlanceIds =
        manager.getGlanceIds(AppWidgetQuota4By1::class.java).filter { glanceId ->
            if (skippedGlanceId != null && glanceId == skippedGlanceId) return@filter false
            widgetMsisdnMatches(context, manager, glanceId, targetMsisdn)
        }

    try {
        targetGlanceIds.forEach { glanceId ->
            val appWidgetId = manager.getAppWidgetId(glanceId)
            val state = getDashboardOnlyCacheState(context, appWidgetId)
            receiver.refreshQuota4By1(context, glanceId, hideRefreshIcons, state)
        }
    } catch (e: Exception) {
        logWidgetException(context, "WidgetContent", "WidgetContent", e)
        // Widgets without cached dashboard data fall back to the error state
        targetGlanceIds.forEach { glanceId ->
            val appWidgetId = manager.getAppWidgetId(glanceId)
            val state = getDashboardOnlyCacheState(context, appWidgetId)
            if (!state.hasDashboard) {
                AppWidgetQuota4By1().setErrorState(context, glanceId)
            }
        }
    }
}

/**
 * Runs in two passes: every matching widget is prepared first, then each gets its full refresh, so
 * all of them show the prepared state before any full refresh begins. glanceId != skippedGlanceId
 * also handles a null skip id.
 */
private suspend fun refreshMatchingMediumWidgetsFull(
    context: Context,
    manager: GlanceAppWidgetManager,
    targetMsisdn: String,
    skippedGlanceId: GlanceId? = null,
    hideRefreshIcons: Boolean
) {
    val widget = AppWidgetMediumReceiver()
    val content = AppWidgetMedium()
    val matchingGlanceIds = manager.getGlanceIds(AppWidgetMedium::class.java)
        .filter { glanceId ->
            glanceId != skippedGlanceId &&
                widgetMsisdnMatches(context, manager, glanceId, targetMsisdn)
        }

    // Preparation reads each widget's cache state once; the refresh pass reads it again, so
    // anything written during preparation is visible there.
    matchingGlanceIds.forEach { glanceId ->
        val appWidgetId = manager.getAppWidgetId(glanceId)
        val cacheState = getMediumCacheState(context, appWidgetId)
        prepareMediumWidgetForRefresh(
            context,
            glanceId,
            content,
            cacheState,
            hideRefreshIcons
        )
    }

    try {
        matchingGlanceIds.forEach { glanceId ->
            val appWidgetId = manager.getAppWidgetId(glanceId)
            val cacheState = getMediumCacheState(context, appWidgetId)
            widget.refreshMediumWidgetFull(
                context,
                glanceId,
                content,
                cacheState
            )
        }
    } catch (exception: Exception) {
        logWidgetException(context, "WidgetContent", "WidgetContent", exception)
        // Sections without cached data are shown as failed
        matchingGlanceIds.forEach { glanceId ->
            val appWidgetId = manager.getAppWidgetId(glanceId)
            val cacheState = getMediumCacheState(context, appWidgetId)
            // Each section without cached data is marked failed: the dashboard and the hot promo
            // separately.
            if (!cacheState.hasDashboard) {
                content.setDashboardError(context, glanceId, true)
            }
            if (!cacheState.hasSecondary) {
                content.setHotPromoError(context, glanceId, true)
            }
        }
    } finally {
        // finally restores every widget after a manual refresh, on success or failure, but only
        // when icons were hidden.
        if (hideRefreshIcons) {
            matchingGlanceIds.forEach { glanceId ->
                finishMediumWidgetManualRefresh(context, glanceId, content)
            }
        }
    }
}

/**
 * Same two passes as the medium refresh. The inner try handles refresh failures and the outer
 * finally restores the refresh icons, so the restore runs even when the error handling itself
 * throws.
 */
private suspend fun refreshMatchingImpoinWidgetsFull(
    context: Context,
    manager: GlanceAppWidgetManager,
    targetMsisdn: String,
    skippedGlanceId: GlanceId? = null,
    hideRefreshIcons: Boolean
) {
    val refreshReceiver = AppWidgetImpoinReceiver()
    val impoinWidget = AppWidgetImpoin()

    val widgetIds = manager.getGlanceIds(AppWidgetImpoin::class.java)
        .filter { glanceId ->
            if (skippedGlanceId != null && glanceId == skippedGlanceId) {
                false
            } else {
                widgetMsisdnMatches(context, manager, glanceId, targetMsisdn)
            }
        }

    for (glanceId in widgetIds) {
        val appWidgetId = manager.getAppWidgetId(glanceId)
        val cache = getImpoinCacheState(context, appWidgetId)
        prepareImpoinWidgetForRefresh(context, glanceId, impoinWidget, cache, hideRefreshIcons)
    }

    try {
        try {
            for (glanceId in widgetIds) {
                val appWidgetId = manager.getAppWidgetId(glanceId)
                val cache = getImpoinCacheState(context, appWidgetId)
                refreshReceiver.refreshImpoinWidgetFull(context, glanceId, impoinWidget, cache)
            }
        } catch (error: Exception) {
            logWidgetException(context, "WidgetContent", "WidgetContent", error)

            // Mark the sections that have no cached data as failed.
            for (glanceId in widgetIds) {
                val appWidgetId = manager.getAppWidgetId(glanceId)
                val cache = getImpoinCacheState(context, appWidgetId)
                if (!cache.hasDashboard) impoinWidget.setDashboardError(context, glanceId, true)
                if (!cache.hasSecondary) impoinWidget.setLmsPointError(context, glanceId, true)
            }
        }
    } finally {
        // Refresh icons hidden during preparation are restored once the refresh is over.
        if (hideRefreshIcons) {
            for (glanceId in widgetIds) {
                finishImpoinWidgetManualRefresh(context, glanceId, impoinWidget)
            }
        }
    }
}

// Refreshes the gamification widgets whose MSISDN matches the target, skipping one optional widget.
// If the full refresh fails, the missing sections are flagged as errors; when refresh icons were
// hidden, every widget's manual refresh is finished in all cases.
private suspend fun refreshMatchingGamificationWidgetsFull(
    context: Context,
    manager: GlanceAppWidgetManager,
    targetMsisdn: String,
    skippedGlanceId: GlanceId? = null,
    hideRefreshIcons: Boolean
) {
    // Gamification counterpart of the same sequence; the second section flagged on failure is the
    // feature game section.
    val receiver = AppWidgetGamificationReceiver()
    val gamificationWidget = AppWidgetGamification()
    val glanceIds = manager.getGlanceIds(AppWidgetGamification::class.java).filter { glanceId ->
        if (skippedGlanceId != null && glanceId == skippedGlanceId) return@filter false
        widgetMsisdnMatches(
            context = context,
            manager = manager,
            glanceId = glanceId,
            targetMsisdn = targetMsisdn
        )
    }

    glanceIds.forEach { glanceId ->
        val appWidgetId = manager.getAppWidgetId(glanceId)
        val cacheState = getGamificationCacheState(context, appWidgetId)
        prepareGamificationWidgetForRefresh(
            context = context,
            glanceId = glanceId,
            widget = gamificationWidget,
            cacheState = cacheState,
            hideRefreshIcons = hideRefreshIcons
        )
    }

    try {
        try {
            glanceIds.forEach { glanceId ->
                val appWidgetId = manager.getAppWidgetId(glanceId)
                val cacheState = getGamificationCacheState(context, appWidgetId)
                receiver.refreshGamificationWidgetFull(
                    context = context,
                    glanceId = glanceId,
                    widget = gamificationWidget,
                    cacheState = cacheState
                )
            }
        } catch (e: Exception) {
            logWidgetException(context, "WidgetContent", "WidgetContent", e)
            glanceIds.forEach { glanceId ->
                val appWidgetId = manager.getAppWidgetId(glanceId)
                val cacheState = getGamificationCacheState(context, appWidgetId)
                if (!cacheState.hasDashboard) {
                    gamificationWidget.setDashboardError(
                        context = context,
                        glanceId = glanceId,
                        isError = true
                    )
                }
                if (!cacheState.hasSecondary) {
                    gamificationWidget.setFeatureGameError(
                        context = context,
                        glanceId = glanceId,
                        isError = true
                    )
                }
            }
        }
    } finally {
        if (hideRefreshIcons) {
            glanceIds.forEach { glanceId ->
                finishGamificationWidgetManualRefresh(
                    context = context,
                    glanceId = glanceId,
                    widget = gamificationWidget
                )
            }
        }
    }
}

// Refreshes the special-quota widgets whose MSISDN matches the target.
// It filters the widgets, prepares each one, runs the full refresh, and finishes the manual refresh when icons are hidden.
private suspend fun refreshMatchingSpecialQuotaWidgetsFull(
    context: Context,
    manager: GlanceAppWidgetManager,
    targetMsisdn: String,
    skippedGlanceId: GlanceId? = null,
    hideRefreshIcons: Boolean = false,
) {
    val receiver = AppWidgetSpecialQuotaReceiver()
    val widget = AppWidgetSpecialQuota()
    // The user type comes once from AppWidgetHelper for all widgets rather than per widget;
    // isPrepaid is passed to preparation, refresh and finish, and only prepaid widgets get their
    // special quota section marked failed.
    val isPrepaid = AppWidgetHelper.getUserType(context).uppercase() == "PREPAID"
    val glanceIds = manager.getGlanceIds(AppWidgetSpecialQuota::class.java).filter {
        it != skippedGlanceId &&
            widgetMsisdnMatches(context, manager, it, targetMsisdn)
    }
    // Prepare every widget first, then fetch the full data payload next.
    glanceIds.forEach { id ->
        val appWidgetId = manager.getAppWidgetId(id)
        val cacheState = getSpecialQuotaCacheState(context, appWidgetId)
        prepareSpecialQuotaWidgetForRefresh(context, id, widget, cacheState, hideRefreshIcons, isPrepaid)
    }
    // The refresh pass reads the cache state again for each widget before refreshing it.
    try {
        glanceIds.forEach { id ->
            val appWidgetId = manager.getAppWidgetId(id)
            val cacheState = getSpecialQuotaCacheState(context, appWidgetId)
            receiver.refreshSpecialQuotaWidgetFull(context, id, widget, cacheState, isPrepaid)
        }
    } catch (e: Exception) {
        logWidgetException(context, "WidgetContent", "WidgetContent", e)
        glanceIds.forEach { id ->
            val appWidgetId = manager.getAppWidgetId(id)
            val cacheState = getSpecialQuotaCacheState(context, appWidgetId)
            if (!cacheState.hasDashboard) widget.setDashboardError(context, id, true)
            if (isPrepaid && !cacheState.hasSecondary) widget.setSpecialQuotaError(context, id, true)
        }
    } finally {
        // Finish the manual refresh on every widget, whether the refresh succeeded or failed.
        if (hideRefreshIcons) {
            glanceIds.forEach { id ->
                finishSpecialQuotaWidgetManualRefresh(context, id, widget, isPrepaid)
            }
        }
    }
}

/**
 * Builds the click parameters of the large widget's refresh control: refresh type, a
 * refresh_widget event with label and size both set to LARGE.eventSize, balance, usage, quota and
 * IMPoin from the dashboard, the product and banner values, and the MSISDN.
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
    // A null dashboard yields the default values, which are still written as strings.
    val balanceQuotaUsageImpoin = getDashboardBalanceQuotaUsageImpoin(dashboardData)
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

/**
 * Refresh all Large widgets filtered by MSISDN, skipping [skippedGlanceId] when given.
 * On failure the missing sections are marked as errors instead of rethrowing.
 */
private suspend fun refreshMatchingLargeWidgetsFull(
    context: Context,
    manager: GlanceAppWidgetManager,
    targetMsisdn: String,
    skippedGlanceId: GlanceId?,
    hideRefreshIcons: Boolean
) {
    // Same prepare, refresh, mark-errors and finish sequence as the other families; the receiver
    // call passes false as its fourth argument.
    val receiver = AppWidgetLargeReceiver()
    val appWidget = AppWidgetLarge()
    val matchingLargeWidgets = manager.getGlanceIds(AppWidgetLarge::class.java).filter { glanceId ->
        if (skippedGlanceId != null && glanceId == skippedGlanceId) return@filter false
        widgetMsisdnMatches(context, manager, glanceId, targetMsisdn)
    }
    // Every matching widget is prepared before the first full refresh starts.
    matchingLargeWidgets.forEach { glanceId ->
        val appWidgetId = manager.getAppWidgetId(glanceId)
        val cacheState = getLargeWidgetCacheState(context, appWidgetId)
        prepareLargeWidgetForRefresh(context, glanceId, appWidget, cacheState, hideRefreshIcons)
    }
    try {
        matchingLargeWidgets.forEach { glanceId ->
            val appWidgetId = manager.getAppWidgetId(glanceId)
            val cacheState = getLargeWidgetCacheState(context, appWidgetId)
            receiver.refreshLargeWidgetFull(context, glanceId, appWidget, false, cacheState)
        }
    } catch (ex: Exception) {
        logWidgetException(context, "WidgetContent", "WidgetContent", ex)
        matchingLargeWidgets.forEach { glanceId ->
            val appWidgetId = manager.getAppWidgetId(glanceId)
            val cacheState = getLargeWidgetCacheState(context, appWidgetId)
            // Without cached dashboard data both the dashboard and the banner are marked failed;
            // the hot promo is marked on its own cache flag.
            if (!cacheState.hasDashboard) {
                appWidget.setDashboardError(context, glanceId, true)
                appWidget.setBannerError(context, glanceId, true)
            }
            if (!cacheState.hasHotPromo) {
                appWidget.setHotPromoError(context, glanceId, true)
            }
        }
    } finally {
        if (hideRefreshIcons) {
            matchingLargeWidgets.forEach { glanceId ->
                finishLargeWidgetManualRefresh(context, glanceId, appWidget)
            }
        }
    }
}

/**
 * Resolves IMPoin for widget analytics: use [fromParams] when non-blank and not a zero placeholder;
 * otherwise the value cached in [AppWidgetLocalStore].
 */
fun resolveImpoinForWidgetAnalytics(context: Context, fromParams: String?): String {
    // Trims first, so " 120 " gives "120". Blank, "0" and "0.0" use the cached value, while "0.00"
    // counts as a real value and is returned.
    val t = fromParams?.trim().orEmpty()
    if (t.isNotBlank() && t != "0" && t != "0.0") return t
    return AppWidgetLocalStore.getCachedImpoinForWidgetAnalytics(context)
}

/** Format balance/usage from action parameters; falls back to the raw value when conversion fails. */
internal fun formatBalanceAndUsageFromParams(context: Context, parameters: ActionParameters): Pair<String, String> {
    // Each value goes through AppUtils.getAmountWithConversion and AppUtils.removeRp and is then
    // trimmed; blank input gives "" and a formatting failure returns the raw value unchanged.
    val rawBalance = parameters[WidgetParamBalanceKey].orEmpty()
    val rawUsage = parameters[WidgetParamUsageKey].orEmpty()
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
internal fun balanceForAnalytics(parameters: ActionParameters, balanceFormatted: String): String =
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
    // Copies params into a new HashMap, so the event holds its own map and later changes to the
    // caller's map do not reach it.
    val allParams = HashMap<String, String>().apply { putAll(params) }
    // Positional arguments: the state, two empty strings, then the event name; EventProperties
    // gets moduleId, three constant 1s, an empty string, the user, the MSISDN and the label.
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
        // The banner flag wins over the variant. Variants are trimmed and lowercased, so "
        // Hot_Promo " matches hot_promo; impoin, balance, quota and unknown variants all get the
        // same six base keys.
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
internal fun processDeeplinkUrlForWidget(context: Context, deeplinkUrl: String, appWidgetId: Int): Pair<String, Boolean> {
    // The stored widget_msisdn is the reference. The profile saved for this widget id is compared
    // with it after AppUtils.removeZeroAnd62; with no profile or a blank profile MSISDN the stored
    // value is compared with itself, so the deeplink passes.
    val widgetMsisdn = AppPreference.getInstance(context).getFromStore("widget_msisdn", "")
    val currentFromProfile = WidgetProfileStore.get(context, appWidgetId)
        ?.msisdn?.takeIf { it.isNotBlank() } ?: widgetMsisdn
    val normalizedActive = AppUtils.removeZeroAnd62(currentFromProfile)
    val normalizedWidget = AppUtils.removeZeroAnd62(widgetMsisdn)
    // A different number sends the user to "HOME" instead of the requested page, with false as the
    // second value.
    if (!normalizedActive.equals(normalizedWidget, ignoreCase = true)) {
        return "HOME" to false
    }
    return deeplinkUrl to true
}

/**
 * Build [WidgetProfileData] (msisdn + user name) for analytics logging.
 * Uses explicit [widgetProfile] when provided, otherwise falls back to AppPreference.
 */
internal fun widgetProfileDetail(context: Context, userType: String, widgetProfile: WidgetProfileData? = null): WidgetProfileData {
    // With a profile, its own type is kept and the userType argument is ignored; only the MSISDN
    // is rewritten through AppUtils.getMsisdnZeroAppended.
    widgetProfile?.let {
        return WidgetProfileData(
            msisdn = AppUtils.getMsisdnZeroAppended(it.msisdn),
            userType = it.userType,
            userName = it.userName
        )
    }
    // Without a profile the name comes from widget_user_name only, not from widget_name as in the
    // header.
    val tempUserName = AppPreference.getInstance(context).getFromStore("widget_user_name", "")
    val tempMsisdn = AppUtils.getMsisdnZeroAppended(
        AppPreference.getInstance(context).getFromStore("widget_msisdn", "")
    )
    return WidgetProfileData(msisdn = tempMsisdn, userType = userType, userName = tempUserName)
}

/**
 * Delegates to JavaUtils.getSizeByViewport with the receiver as input and wraps its number
 * unchanged as Dp.
 */
internal fun Int.getWidgetBySizeViewByPort(context: Context): Dp {
    val mSize = JavaUtils().getSizeByViewport(this, context)
    return Dp(mSize.toFloat())
}
