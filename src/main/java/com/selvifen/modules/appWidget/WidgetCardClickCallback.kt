/*
 * Handles a tap on a home screen widget. It may log a click analytics event built from the action
 * parameters, then picks an activity intent and launches it. Card and banner clicks send a
 * parameter map trimmed by widgetClickAllowedParamKeys, and other clicks send a fixed five-key
 * map. A banner click with a URL goes through processDeeplinkUrlForWidget. Otherwise the stored
 * "isPermissionShown" flag chooses between a deep link and the splash screen, and any exception is
 * logged and swallowed.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.action.ActionCallback
import com.selvifen.common.DeepLinking
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.modules.splash.SplashActivity
import com.selvifen.storage.AppPreference
import com.selvifen.utils.TraceUtils
import com.google.gson.Gson

/**
 * Glance calls onAction for a clickable area whose action names this callback, passing the
 * parameters stored when the widget was composed.
 */
class WidgetCardClickCallback : ActionCallback {

    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        // One try covers analytics and launching, so a failure in either only logs, and the tap
        // opens nothing.
        try {
            val appContext = context.applicationContext
            val eventName = parameters[WidgetEventLabelKey]
            val eventType = parameters[WidgetEventNameKey]
            // Analytics are only sent when the widget provides an event label
            if (!eventName.isNullOrBlank()) {
                // Missing values fall back to defaults, so the event always carries a state and a
                // user ("guest" when absent).
                val eventState = parameters[WidgetEventStateKey] ?: "widget_myim3"
                val eventSize = parameters[WidgetEventSizeKey] ?: ""
                val eventUser = parameters[WidgetEventUserKey] ?: "guest"
                val isCardClick = eventType == "click_card"
                val isBannerClick = eventType == "click_banner"
                // For example, eventType "click_card" gives "click_card", while null or any other
                // value gives "click_btn".
                val clickAnalyticsEvent = when {
                    isBannerClick -> "click_banner"
                    isCardClick -> "click_card"
                    else -> "click_btn"
                }
                // Both values come back as one pair. The balance string is passed on through
                // balanceForAnalytics rather than sent as is.
                val (balanceDisplay, usageDisplay) = formatBalanceAndUsageFromParams(appContext, parameters)
                val quotaDisplay = ""
                val poinDisplay = resolveImpoinForWidgetAnalytics(appContext, parameters[WidgetParamIMPoinKey])
                val widgetInfo =
                    if (isCardClick || isBannerClick) {
                        val variantForCardFilter = parameters[WidgetParamVariantKey].orEmpty()
                        // filterKeys keeps only entries whose key is in cardFilter. If cardFilter
                        // held just "Balance" and "Size", only those two would be logged.
                        val cardFilter = widgetClickAllowedParamKeys(variantForCardFilter, isBannerClick)
                        mapOf(
                            "Balance" to balanceForAnalytics(parameters, balanceDisplay),
                            "Usage" to usageDisplay,
                            "Quota" to (parameters[WidgetParamQuotaKey] ?: ""),
                            "IMPoin" to poinDisplay,
                            "Size" to eventSize,
                            "product_name" to (parameters[WidgetParamProductNameKey] ?: ""),
                            "product_id" to (parameters[WidgetParamProductIdKey] ?: ""),
                            "transaction_type" to (parameters[WidgetParamTransactionTypeKey] ?: ""),
                            "variant" to variantForCardFilter,
                            "content" to (parameters[WidgetParamContentKey] ?: ""),
                            "claimed" to (parameters[WidgetParamClaimedKey] ?: ""),
                            "eligible" to (parameters[WidgetParamEligibleKey] ?: ""),
                            "banner_id" to (parameters[WidgetParamBannerIdKey] ?: ""),
                        ).filterKeys { it in cardFilter }
                    } else {
                        // Button clicks always send these five keys unfiltered, with Quota empty.
                        mapOf(
                            "Size" to eventSize,
                            "Balance" to balanceForAnalytics(parameters, balanceDisplay),
                            "Usage" to usageDisplay,
                            "Quota" to quotaDisplay,
                            "IMPoin" to poinDisplay,
                        )
                    }
                // The MSISDN defaults to an empty string when the widget did not store one.
                logWidgetClickAnalytics(
                    appContext,
                    clickAnalyticsEvent,
                    eventName,
                    eventUser,
                    eventState,
                    widgetInfo,
                    parameters[WidgetParamMsisdnKey] ?: "",
                    ""
                )
            }
            // This re-reads the event parameter on its own, so banner routing still works when no
            // label was given and analytics were skipped.
            val isBannerClickFromParams = parameters[WidgetEventNameKey] == "click_banner"
            val bannerUrlFromParams = parameters[bannerUrlKey]
            val bannerTitle = parameters[bannerTitleKey]
            val appWidgetManager = GlanceAppWidgetManager(appContext)
            // The numeric widget id is resolved from the GlanceId because
            // processDeeplinkUrlForWidget takes it.
            val appWidgetId = appWidgetManager.getAppWidgetId(glanceId)
            // Branch order matters: a banner with a URL wins, then the permission flag, and
            // otherwise SplashActivity opens.
            val intent = when {
                isBannerClickFromParams && !bannerUrlFromParams.isNullOrBlank() -> {
                    // Only the allow flag is used here, and the raw banner URL is what gets passed
                    // on.
                    val (_, isAllowed) = processDeeplinkUrlForWidget(appContext, bannerUrlFromParams, appWidgetId)
                    if (isAllowed) {
                        // A blank title becomes null instead of an empty string.
                        val deeplinkObj = DeeplinkObject(bannerUrlFromParams, bannerTitle?.takeIf { it.isNotBlank() })
                        Intent(appContext, DeepLinking::class.java).apply {
                            putExtra("data", Gson().toJson(deeplinkObj))
                        }
                    } else {
                        // When the banner is not allowed, the general deeplink (default "HOME")
                        // opens with the toast extra set.
                        val deeplinkUrl = parameters[DeeplinkUrlKey] ?: "HOME"
                        Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl), appContext, DeepLinking::class.java).apply {
                            putExtra("show_widget_child_click_toast", true)
                        }
                    }
                }
                AppPreference.getInstance(appContext).getBooleanFromStore("isPermissionShown", false) -> {
                    val deeplinkUrl = parameters[DeeplinkUrlKey] ?: "HOME"
                    val (deeplink, isAllowed) = processDeeplinkUrlForWidget(appContext, deeplinkUrl, appWidgetId)
                    val dataURL = if (deeplink.startsWith("http", ignoreCase = true)) {
                        deeplink
                    } else {
                        "https://carrier.example/id/personal/myim3/deeplink?action=page&pagename=$deeplink"
                    }

                    Intent(Intent.ACTION_VIEW, Uri.parse(dataURL), appContext, DeepLinking::class.java).apply {
                        // A disallowed link still opens the same URL; the extra only asks the
                        // target to show a toast.
                        if (!isAllowed) {
                            TraceUtils.logE("WidgetCardClick", "CHILD NUMBER CARD CLICK")
                            putExtra("show_widget_child_click_toast", true)
                        }
                    }
                }
                else -> Intent(appContext, SplashActivity::class.java)
            }
            // Assigning flags replaces any earlier ones. NEW_TASK is required when starting an
            // activity from a non-activity context, and CLEAR_TOP with SINGLE_TOP reuses a running
            // instance instead of stacking a new one.
            val activityIntent = intent.apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            startActivityFromWidget(appContext, activityIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            TraceUtils.logE("WidgetCardClick", "Failed to start activity")
        }
    }
}
