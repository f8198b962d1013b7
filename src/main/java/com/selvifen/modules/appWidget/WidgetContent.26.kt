package com.selvifen.modules.appWidget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import com.selvifen.datamodels.DashboardData
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

/**
 * This is the same set as QUOTA_FULL_REFRESH_TYPES, so changing one changes both.
 */
val CROSS_WIDGET_DASHBOARD_SYNC_TYPES: Set<String> = QUOTA_FULL_REFRESH_TYPES

private fun startActivityFromWidget(context: Context, intent: Intent) {
    val appContext = context.applicationContext
    // Posts to the main looper and starts from the application context so the caller's context is
    // not held. Such a start usually needs FLAG_ACTIVITY_NEW_TASK on the intent. Any failure is
    // logged, never thrown.
    Handler(Looper.getMainLooper()).post {
        try {
            appContext.startActivity(intent)
        } catch (e: Exception) {
            TraceUtils.logE("WidgetContent", "startActivityFromWidget failed${e.printStackTrace()}")
        }
    }
}

private fun widgetMsisdnMatches(
    context: Context,
    manager: GlanceAppWidgetManager,
    glanceId: GlanceId,
    targetMsisdn: String,
): Boolean {
    val appWidgetId = manager.getAppWidgetId(glanceId)
    val profile = WidgetProfileStore.get(context, appWidgetId)
    // A non-blank per-widget profile number wins; otherwise the shared "widget_msisdn" value is
    // used, defaulting to empty.
    val msisdn = profile?.msisdn?.takeIf { it.isNotBlank() }
        ?: AppPreference.getInstance(context).getFromStore("widget_msisdn", "")
    // Both numbers go through the same normalization, so prefix differences it strips don't block
    // a match; case is ignored.
    return AppUtils.removeZeroAnd62(msisdn).equals(AppUtils.removeZeroAnd62(targetMsisdn), ignoreCase = true)
}

internal suspend fun refreshWidgetsWithMsisdnExcept(
    context: Context,
    skippedGlanceId: GlanceId?,
    refreshType: String,
    targetMsisdn: String,
) {
    // Types outside the sync set return before any widget is touched.
    if (refreshType !in CROSS_WIDGET_DASHBOARD_SYNC_TYPES) return
    val manager = GlanceAppWidgetManager(context)
    // Errors are logged and swallowed, so the caller's own refresh continues.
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
        // skippedGlanceId keeps the widget that started the refresh from being refreshed twice.
        refreshMatchingQuota4By1WidgetsFull(context, manager, targetMsisdn, skippedGlanceId, hideRefreshIcons = false)
    } else if (refreshType == "quota_4x1") {
        refreshMatchingQuota2By2WidgetsFull(context, manager, targetMsisdn, skippedGlanceId, hideRefreshIcons = false)
    }
    refreshMatchingLargeWidgetsFull(context, manager, targetMsisdn, skippedGlanceId, hideRefreshIcons = false)
}

@Composable
fun WidgetAgnosticContentMedium(
    dashboardData: DashboardData?,
    context: Context,
    guestData: CommonDialogDisplayData? = null,
    guestAgnosticUri:  Uri? = null
) {
    val widgetQuotaState = getWidgetQuotaState(null, "TELCOAGNOSTIC")
    val dimens = widgetContentDimens(context)
    // Each label uses the guest value only when it is non-blank. Otherwise it falls back to the
    // localized string, whether guestData is null or the field is blank.
    val title = guestData?.let { it.title?.takeIf { it.isNotBlank() } ?: AppStrings.getInstance().getString(context, "buy_your_im3_number", R.string.byinetb) } ?: AppStrings.getInstance().getString(context, "buy_your_im3_number", R.string.byinetb)
    val subtitle = guestData?.let { it.desc?.takeIf { it.isNotBlank() } ?: AppStrings.getInstance().getString(context, "guest_login_title", R.string.eaoaobfmu) } ?: AppStrings.getInstance().getString(context, "guest_login_title", R.string.eaoaobfmu)
    val btnBuyTxt = guestData?.let { it.positiveButtonTitle?.takeIf { it.isNotBlank() } ?: AppStrings.getInstance().getString(context, "widget_buy_sim", R.string.buysim) } ?: AppStrings.getInstance().getString(context, "widget_buy_sim", R.string.buysim)
    val btnLinkTxt = guestData?.let { it.negativeButtonTitle?.takeIf { it.isNotBlank() } ?: AppStrings.getInstance().getString(context, "lin", R.string.lin) } ?: AppStrings.getInstance().getString(context, "lin", R.string.lin)
    val heading = AppStrings.getInstance().getString(context, "app_name", R.string.app_name)
    // A missing or blank negativeUrl falls back to the fixed "LINKTOIM3" deeplink.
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
            WidgetAgnosticContentMediumHeader(widgetQuotaState, context, heading)
        }

        Spacer(modifier = GlanceModifier.height(dimens.space8))

        Row(
            modifier = GlanceModifier.fillMaxWidth().fillMaxHeight(),
            horizontalAlignment = Alignment.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            WidgetAgnosticContentMediumBody(guestAgnosticUri, widgetQuotaState, context,
                title, subtitle, linkButtonDeeplink, btnBuyTxt, btnLinkTxt)
        }
    }
}
