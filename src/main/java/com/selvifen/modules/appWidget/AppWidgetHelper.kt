/*
 * Shared helpers for the home-screen widgets. They resolve the user type from preferences, build a
 * context in a chosen language for rendering, clear the per-widget profile data of every placed
 * widget on logout, report whether any widget is placed, and build a JSON object carrying a
 * line-number header. Each helper reads AppPreference or AppWidgetManager directly and keeps no
 * state of its own. Both receiver lists name the same seven widget providers, so a new provider
 * has to be added to both.
 */
package com.selvifen.modules.appWidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.Utils
import org.json.JSONObject
import java.util.Locale

object AppWidgetHelper {

    /**
     * Any exception while reading preferences yields "GUEST" rather than propagating, so widget
     * rendering can go on.
     */
    fun getUserType(context: Context): String {
        return try {
            val sp = AppPreference.getInstance(context)

            var userType = sp.getFromStore(
                "widget_userType",
                "GUEST"
            ).trim()

            // Fallback: if widget store is blank/GUEST but login store has real type, use it
            if (userType.isBlank() || userType.equals("GUEST", true)) {
                val loginType = sp.getFromStore(
                    "userType",
                    "GUEST"
                ).trim()

                if (loginType.isNotBlank() && !loginType.equals(
                        "GUEST",
                        true
                    )
                ) {
                    loginType
                } else {
                    // Reached when both stores hold blank or GUEST. The widget value is returned
                    // unless it is blank, so a stored "guest" keeps its original case.
                    userType.ifBlank { "GUEST" }
                }
            } else {
                userType
            }
        } catch (e: Exception) {
            logWidgetException(context, "AppWidgetHelper", "getUserType", e)
            "GUEST"
        }
    }

    /**
     * A blank language returns the given context unchanged. Otherwise the configuration is copied,
     * so the source context's configuration is not altered.
     */
    fun createContextWithLocale(context: Context, language: String): Context {
        if (language.isBlank()) return context
        val locale = Locale(language)
        val config = Configuration(context.resources.configuration)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale)
        } else {
            @Suppress("DEPRECATION")
            config.locale = locale
        }
        // Setting the layout direction from the locale lets right-to-left languages mirror the
        // widget layout.
        config.setLayoutDirection(locale)
        return context.createConfigurationContext(config)
    }

    fun clearAllWidgetProfileStoresOnLogout(context: Context) {
        try {
            val manager = AppWidgetManager.getInstance(context)
            val receivers = listOf(
                ComponentName(context, AppWidgetQuota2By2Receiver::class.java),
                ComponentName(context, AppWidgetQuota4By1Receiver::class.java),
                ComponentName(context, AppWidgetMediumReceiver::class.java),
                ComponentName(context, AppWidgetLargeReceiver::class.java),
                ComponentName(context, AppWidgetGamificationReceiver::class.java),
                ComponentName(context, AppWidgetSpecialQuotaReceiver::class.java),
                ComponentName(context, AppWidgetImpoinReceiver::class.java)
            )
            // getAppWidgetIds gives the ids of currently placed widgets for one provider, and each
            // id's profile store is cleared separately.
            receivers.forEach { name ->
                manager.getAppWidgetIds(name).forEach { ids ->
                    WidgetProfileStore.clear(context, ids)
                }
            }
            // This shares the try block with the loop, so an exception while clearing a widget
            // skips this cache clear.
            AppWidgetLocalStore.clearCachedImpoinForWidgetAnalytics(context)
        } catch (e: Exception) {
            logWidgetException(
                context,
                "AppWidgetHelper",
                "clearAllWidgetProfileStoresOnLogout",
                e
            )
        }
    }

    fun hasAnyWidgetUsingLocalStore(context: Context): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        val receivers = listOf(
            ComponentName(context, AppWidgetQuota2By2Receiver::class.java),
            ComponentName(context, AppWidgetQuota4By1Receiver::class.java),
            ComponentName(context, AppWidgetMediumReceiver::class.java),
            ComponentName(context, AppWidgetLargeReceiver::class.java),
            ComponentName(context, AppWidgetGamificationReceiver::class.java),
            ComponentName(context, AppWidgetSpecialQuotaReceiver::class.java),
            ComponentName(context, AppWidgetImpoinReceiver::class.java)
        )
        // Returns true once any provider has a placed widget. Unlike the logout cleanup,
        // exceptions reach the caller.
        return receivers.any { manager.getAppWidgetIds(it).isNotEmpty() }
    }

    fun getWidgetNumber(context: Context, widgetNumber: String): JSONObject {
        val storedMsisdn =
            AppUtils.removeZeroAnd62(AppPreference.getInstance(context).getFromStore("widget_msisdn", ""))
        // Both numbers pass through AppUtils.removeZeroAnd62 before the case-insensitive
        // comparison. A match gives an empty header value, and a mismatch sends widgetNumber
        // through Utils.getMsisdn62Appended.
        val msisdn = if (storedMsisdn.equals(
                AppUtils.removeZeroAnd62(widgetNumber),
                ignoreCase = true
            )
        ) {
            ""
        } else {
            Utils.getMsisdn62Appended(widgetNumber)
        }
        return JSONObject().apply {
            // The key is put even when the value is empty.
            put("X-IMI-CHILD-LINENO", msisdn)
        }
    }

}
