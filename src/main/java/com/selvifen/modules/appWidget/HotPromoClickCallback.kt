/*
 * Handles a tap on the hot promo widget item by resolving a commercial package, logging a
 * click_product analytics event and then starting an activity. The pack comes from the click's
 * JSON parameter or, failing that, from the per-widget cache in AppWidgetLocalStore keyed by the
 * app widget id. Until the isPermissionShown preference is true the tap only opens the splash
 * screen; after that it tries a package-details deep link, with the click's own URL as the
 * fallback.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.action.ActionCallback
import com.selvifen.common.DeepLinking
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.modules.splash.SplashActivity
import com.selvifen.storage.AppPreference
import com.selvifen.utils.TraceUtils
import com.google.gson.Gson
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class HotPromoClickCallback : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        try {
            val appContext = context.applicationContext
            val appWidgetId = GlanceAppWidgetManager(appContext).getAppWidgetId(glanceId)
            // A blank JSON string is treated like a missing one, so it falls through to the cached
            // pack instead of being parsed.
            val packDetailsJson = parameters[PackDetailsJsonKey]?.takeIf { it.isNotBlank() }
            // Prefer the pack passed with the click; fall back to the cached hot promo pack
            val cp: CommercialPackage? = packDetailsJson?.let {
                // A parse failure is logged and becomes null, which also sends control to the
                // cached pack below.
                try { Gson().fromJson(it, CommercialPackage::class.java) } catch (e: Exception) { logWidgetException(context, "WidgetContent", "WidgetContent", e); null }
            }
                ?: AppWidgetLocalStore.getHotPromoPackDetails(appContext, appWidgetId)
            val itemName = cp?.buttonText?.takeIf { it.isNotBlank() } ?: cp?.buttonText?.takeIf { it.isNotBlank() } ?: ""
            val (balanceAmount, usageAmount) = formatBalanceAndUsageFromParams(appContext, parameters)
            val username = parameters[WidgetEventUserKey] ?: "guest"
            val msisdn = parameters[WidgetParamMsisdnKey] ?: ""
            val impoinForAnalytics = resolveImpoinForWidgetAnalytics(appContext, parameters[WidgetParamIMPoinKey])
            logWidgetClickAnalytics(appContext, "click_product", "Hot promo", username, "widget_myim3", mapOf(
                "Balance" to balanceForAnalytics(parameters, balanceAmount),
                "Usage" to usageAmount,
                "Quota" to (parameters[WidgetParamQuotaKey] ?: ""),
                "IMPoin" to impoinForAnalytics,
                "Size" to (parameters[WidgetEventSizeKey] ?: "4x2"),
                "product_name" to itemName,
                "product_id" to (cp?.productCD ?: ""),
                "variant" to (parameters[WidgetParamVariantKey] ?: "hot_promo"),
                "transaction_type" to "package"
            ), msisdn, "")
            val intent = if (AppPreference.getInstance(appContext).getBooleanFromStore("isPermissionShown", false)) {
                val packageJson = Gson().toJson(cp)
                // When the returned pair's second value is true, its first value is sent as the
                // url inside a JSON data extra; otherwise the click's own deeplink parameter is
                // used.
                val result = processDeeplinkUrlForWidget(appContext, "PACKAGESDETAILS", appWidgetId)
                if (result.second) {
                    Intent(appContext, DeepLinking::class.java).putExtra(
                        "data", JSONObject().apply {
                            put("url", result.first)
                            // The null check matters because Gson serialises a null pack as the
                            // text null, which JSONObject cannot parse as an object.
                            if (cp != null) put("widgetCommercialPackage", JSONObject(packageJson))
                        }.toString()
                    )
                } else {
                    // With no deeplink parameter the intent falls back to the HOME URL.
                    val rawUrl = parameters[DeeplinkUrlKey] ?: "HOME"
                    Intent(Intent.ACTION_VIEW, Uri.parse(rawUrl), appContext, DeepLinking::class.java)
                        .putExtra("show_widget_child_click_toast", true)
                }
            } else {
                Intent(appContext, SplashActivity::class.java)
            }
            // setFlags replaces any flags already on the intent, and NEW_TASK is needed because
            // the start comes from an application context rather than an activity.
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )
            startActivityFromWidget(appContext, intent)
        } catch (e: Exception) {
            e.printStackTrace()
            TraceUtils.logE("HotPromoClick", "Failed to open PACKAGES_DETAILS")
        }
    }
}
