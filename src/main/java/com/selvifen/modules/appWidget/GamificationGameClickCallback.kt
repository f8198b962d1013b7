/*
 * Handles a tap on the gamification banner of a widget. It reads banner and account values from
 * the action parameters, logs a click_card analytics event with them, then builds an intent to the
 * DeepLinking activity and starts it. A blank URL opens the home page link. A URL judged valid is
 * passed as a Gson-serialised DeeplinkObject in the "data" extra, and an invalid one falls back to
 * the home link with a toast flag. Any exception is caught and logged, so a failed tap does not
 * propagate out of the callback.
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

class GamificationGameClickCallback : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        try {
            val appContext = context.applicationContext
            // Missing title or URL parameters become empty strings, so the blank checks below
            // cover both absent and empty values.
            val title = parameters.get(bannerTitleKey).orEmpty()
            val url = parameters.get(bannerUrlKey).orEmpty()

            val (balanceText, usageText) = formatBalanceAndUsageFromParams(appContext, parameters)
            val imPoinRaw = parameters.get(WidgetParamIMPoinKey)
            val imPoinForAnalytics = resolveImpoinForWidgetAnalytics(appContext, imPoinRaw)
            // An empty or whitespace-only title is reported as "games" in analytics.
            val contentName = title.ifBlank { "games" }
            // Without a user-state parameter, the event is attributed to "guest".
            val userState = parameters.get(WidgetEventUserKey) ?: "guest"
            val extraIm3 = mapOf(
                "Balance" to balanceForAnalytics(parameters, balanceText),
                "Usage" to usageText,
                "Quota" to (parameters.get(WidgetParamQuotaKey) ?: ""),
                "IMPoin" to imPoinForAnalytics,
                "Size" to "4x2",
                "variant" to "gamification",
                "content" to (parameters.get(WidgetParamContentKey) ?: ""),
            )
            logWidgetClickAnalytics(
                appContext,
                "click_card",
                contentName,
                userState,
                params = extraIm3,
                msisdn = parameters.get(WidgetParamMsisdnKey) ?: "",
                moduleId = "",
            )

            val activityIntent = if (url.isBlank()) {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app.example/deeplink?action=page&pagename=HOME"),
                    appContext,
                    DeepLinking::class.java
                )
            } else {
                // The Glance id is mapped to the platform widget id, which the URL check receives
                // along with the context.
                val appWidgetId = GlanceAppWidgetManager(appContext).getAppWidgetId(glanceId)
                val (_, validUrl) = processDeeplinkUrlForWidget(appContext, url, appWidgetId)
                if (validUrl) {
                    // A blank title is sent as null rather than as an empty string.
                    DeeplinkObject(url, title.ifBlank { null })
                        .let { deeplinkObject ->
                            Intent(appContext, DeepLinking::class.java).apply {
                                putExtra("data", Gson().toJson(deeplinkObject))
                            }
                        }
                } else {
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://app.example/deeplink?action=page&pagename=HOME"),
                        appContext,
                        DeepLinking::class.java
                    ).apply {
                        putExtra("show_widget_child_click_toast", true)
                    }
                }
            }.apply {
                // Assigning flags replaces any set earlier; NEW_TASK is needed because the intent
                // is launched from a widget callback rather than from an activity.
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
            startActivityFromWidget(appContext, activityIntent)
        } catch (e: Exception) {
            TraceUtils.logE("GamificationGameClick", "Failed to start activity${e.printStackTrace()}")
        }
    }
}
