/*
 * Handles a tap on the widget banner. It reads the title, URL and user snapshot values from the
 * action parameters, logs a click_btn event, then builds an intent for the DeepLinking activity
 * and starts it. A non-blank URL that processDeeplinkUrlForWidget approves is sent as a
 * Gson-serialized DeeplinkObject. A rejected or blank URL falls back to the home deep link. Any
 * Exception thrown along the way is caught and logged instead of leaving onAction.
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
import com.selvifen.utils.TraceUtils
import com.google.gson.Gson

/**
 * Handles clicks on the widget banner and opens:
 * - the configured banner URL via DeepLinking, or
 * - the app home page when no URL is configured or the URL can't be opened.
 * Logs the "click_btn" event with parameters: url, Size, Balance, Usage, Quota, IMPoin.
 */
class BannerClickCallback : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        try {
            val appContext: Context = context.applicationContext
            // Absent title or URL parameters become empty strings, so the blank checks below treat
            // missing and empty values the same way.
            val bannerTitle: String = parameters[bannerTitleKey].orEmpty()
            val bannerUrl: String = parameters[bannerUrlKey].orEmpty()
            val (balance, usage) = formatBalanceAndUsageFromParams(appContext, parameters)
            // The analytics user falls back to "guest" when no user key was passed, while the
            // MSISDN snapshot falls back to an empty string.
            val msisdn: String = parameters[WidgetEventUserKey] ?: "guest"
            val phoneNumberSnapshot = parameters[WidgetParamMsisdnKey].orEmpty()
            val impoinParam: String? = parameters[WidgetParamIMPoinKey]
            val imPoin: String = resolveImpoinForWidgetAnalytics(appContext, impoinParam)

            logWidgetClickAnalytics(
                appContext,
                "click_btn",
                label = bannerTitle.ifBlank { "banner" },
                user = msisdn,
                params = mapOf(
                    "url" to bannerUrl,
                    "Size" to "",
                    "Balance" to balanceForAnalytics(parameters, balance),
                    "Usage" to usage,
                    "Quota" to parameters[WidgetParamQuotaKey].orEmpty(),
                    "IMPoin" to imPoin
                ),
                msisdn = phoneNumberSnapshot,
                moduleId = ""
            )

            val deepLinkIntent: Intent = if (bannerUrl.isNotBlank()) {
                // Only the second result, whether the URL may be opened, decides the branch; the
                // appwidget id comes from the Glance id of the tapped widget.
                val (_, shouldOpen) = processDeeplinkUrlForWidget(
                    appContext,
                    bannerUrl,
                    GlanceAppWidgetManager(appContext).getAppWidgetId(glanceId),
                )
                if (shouldOpen) {
                    Intent(appContext, DeepLinking::class.java).apply {
                        // A blank title is serialized as null rather than as an empty string
                        // inside the payload.
                        putExtra("data", Gson().toJson(DeeplinkObject(bannerUrl, bannerTitle.ifBlank { null })))
                    }
                } else {
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://operator.example/id/personal/app/deeplink?action=page&pagename=HOME"),
                        appContext,
                        DeepLinking::class.java
                    ).apply {
                        // This extra separates a rejected banner link from the blank-URL fallback
                        // below, which opens the same home link without it.
                        putExtra("show_widget_child_click_toast", true)
                    }
                }
            } else {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://operator.example/id/personal/app/deeplink?action=page&pagename=HOME"),
                    appContext,
                    DeepLinking::class.java
                )
            }.apply {
                // These flags are set on whichever intent was chosen; NEW_TASK is required because
                // the start comes from an application context rather than an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            startActivityFromWidget(appContext, deepLinkIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception text is appended straight onto the message with no separator.
            TraceUtils.logE("InAppBrowserClick", "Failed to start in-app browser$e")
        }
    }
}
