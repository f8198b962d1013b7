/*
 * Entry activity that receives every launch intent: it answers app-widget configuration requests,
 * and for every other launch it reports a CleverTap push click and forwards the intent to the
 * main, login or splash screen. A widget launch returns RESULT_OK with the widget id. On first
 * sight the id is recorded in a comma-separated preference; on later launches the app opens on the
 * splash or main screen. Other launches copy the URI, any silent-auth parameter and push data into
 * extras of a new intent and record source and transaction id in Constants before finishing.
 * removeConfiguredWidgetIds deletes ids from the same preference that getConfiguredWidgetIds and
 * saveConfiguredWidgetId use.
 */
package com.selvifen.common

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.clevertap.android.sdk.CleverTapAPI
import com.selvifen.IOHApplication
import com.selvifen.MainActivity
import com.selvifen.common.constants.Constants
import com.selvifen.modules.authentication.LoginActivity
import com.selvifen.modules.splash.SplashActivity
import com.selvifen.storage.AppPreference
import com.selvifen.utils.TraceUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Required base class to handle Deeplink */
open class DeepLinking : AppCompatActivity() {

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an intent there is nothing to route, so onCreate returns before any widget or
        // deeplink handling.
        val launchIntent = intent ?: return

        // A widget host passes EXTRA_APPWIDGET_ID. Any other launch gets the INVALID_APPWIDGET_ID
        // default, which selects the deeplink path below.
        val appWidgetId =
            launchIntent.getIntExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID,
            )

        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            // The result is set before branching, so the host receives RESULT_OK with the same id
            // whether the widget is new or already recorded.
            setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
            val isWidgetAlreadyConfigured = appWidgetId in getConfiguredWidgetIds()
            // The first launch for a widget only records it; later launches open the app
            if (isWidgetAlreadyConfigured) {
                // While isPermissionShown is false the user goes through SplashActivity first.
                // NEW_TASK with CLEAR_TOP starts it in its own task and clears activities above an
                // existing instance.
                val alreadyShown =
                    AppPreference.getInstance(this).getBooleanFromStore("isPermissionShown", false)

                if (!alreadyShown) {
                    startActivity(
                        Intent(this, SplashActivity::class.java).apply {
                            addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                            )
                        },
                    )
                } else {
                    // A missing user type defaults to GUEST. Uppercasing makes the match ignore
                    // case, so a stored 'prepaid' still counts as PREPAID.
                    val userType =
                        AppPreference.getInstance(this).getFromStore("userType", "GUEST")
                            ?.uppercase() ?: ""
                    val isNumberWidgetEnabled = userType == "PREPAID" || userType == "POSTPAID"

                    startActivity(
                        Intent(this, MainActivity::class.java).apply {
                            addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                            )
                            // Only prepaid and postpaid users get the extras that ask MainActivity
                            // to open widget settings for this id. Guests and other types land on
                            // MainActivity without them.
                            if (isNumberWidgetEnabled) {
                                putExtra("open_widget_setting", true)
                                putExtra("widget_setting_appwidget_id", appWidgetId)
                            }
                        },
                    )
                }
            } else {
                // First launch for this id: it is only recorded, so the next launch with the same
                // id takes the branch above.
                saveConfiguredWidgetId(appWidgetId)
            }
            // Every widget launch finishes and returns here, so it never reaches CleverTap
            // reporting or launchActivity.
            finish()
            return
        }

        try {
            // Only intents flagged isclevertab are reported to CleverTap, and the bundle sent has
            // its data entry removed. A null default instance skips the call.
            if (launchIntent.getBooleanExtra("isclevertab", false)) {
                val iBundle = launchIntent.extras
                iBundle?.remove("data")
                val iCleverTap = CleverTapAPI.getDefaultInstance(this)
                iCleverTap?.pushNotificationClickedEvent(iBundle)
            }
        } catch (e : Exception) {
            // A failure while reporting the click is logged and does not stop the routing below.
            TraceUtils.logException(e)
        }

        // The application object's int selects the target. Every value other than 1 and 2 falls
        // back to SplashActivity, so an unrecognized state still starts from the splash flow.
        when ((applicationContext as IOHApplication).isInterestingActivityVisible) {
            1 -> {
                launchActivity(launchIntent, MainActivity::class.java)
            }

            2 -> {
                launchActivity(launchIntent, LoginActivity::class.java)
            }

            else -> {
                launchActivity(launchIntent, SplashActivity::class.java)
            }
        }
    }

    /**
     * Parses the stored comma-separated list and skips tokens that are not integers. For example,
     * '12, x,15' yields {12, 15}, and a blank preference yields an empty set.
     */
    private fun getConfiguredWidgetIds() : Set<Int> {
        val rawIds =
            AppPreference.getInstance(this)
                .getFromStore("quota_2x2_configured_widget_ids", "")
        if (rawIds.isBlank()) return emptySet()
        return rawIds.split(",")
            .mapNotNull { it.trim().toIntOrNull() }
            .toSet()
    }

    /**
     * Set union keeps the stored list free of duplicates. Adding 15 to {12, 15} stores '12,15'
     * unchanged, and adding 7 stores '12,15,7'.
     */
    private fun saveConfiguredWidgetId(appWidgetId : Int) {
        val updatedIds = getConfiguredWidgetIds() + appWidgetId
        AppPreference.getInstance(this)
            .addToStore("quota_2x2_configured_widget_ids", updatedIds.joinToString(","))
    }

    private fun launchActivity(aIntent : Intent, aClass : Class<*>) {
        // Source and transaction id are recorded before the target starts, even if building or
        // starting the intent later throws.
        checkForDeeplinkTransId(aIntent)
        try {
            val mIntent = Intent(this, aClass)
            // The full URI goes out as promocontent, which
            // DeeplinkHandler.processNotificationRequest routes on the target screen.
            if (aIntent.data != null) {
                val params = aIntent.data.toString()
                mIntent.putExtra("promocontent", params)
                // For non-Branch links, a non-blank 'a' parameter means silent auth.
                // SplashActivity receives it through a stored preference and the other targets
                // through an extra. In both cases promocontent is removed, so the link itself is
                // not routed as a page.
                if (!DeeplinkHandler.isBranchDeepLink(params)) {
                    val authParam = aIntent.data?.getQueryParameter("a")
                    if (!authParam.isNullOrBlank()) {
                        if (aClass == SplashActivity::class.java) {
                            AppPreference.getInstance(this)
                                .addToStore("silent_auth_param", authParam)
                        } else {
                            mIntent.putExtra("silent_auth_param", authParam)
                        }
                        mIntent.removeExtra("promocontent")
                    }
                }
            }
            // pushdata is set even when the source had no data extra. processNotificationRequest
            // then finds the key with a null string and only removes it.
            mIntent.putExtra("pushdata", aIntent.getStringExtra("data"))
            // Assigning flags replaces any earlier set. The next two lines add CLEAR_TOP and
            // SINGLE_TOP, so an existing instance of the target at the top is reused rather than
            // stacked.
            mIntent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            mIntent.flags = mIntent.flags.or(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mIntent.flags = mIntent.flags.or(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(mIntent)
            // finish runs only after startActivity succeeds. If it throws, the exception is logged
            // and this activity stays open.
            finish()
        } catch (e : Exception) {
            TraceUtils.logException(e)
        }
    }

    /* Reads the source and the transaction id ("transid", or the older "tid") from the deeplink */
    open fun checkForDeeplinkTransId(aIntent : Intent) {
        try {
            val appLinkData = aIntent.data ?: return
            val source = appLinkData.getQueryParameter("source")
            if (source != null) {
                Constants.deeplinkSource = source
            }
            // transid takes precedence over tid. The timestamp is refreshed only when one of them
            // is present, while source is stored on its own whenever it appears.
            val newTransId = appLinkData.getQueryParameter("transid")
            if (newTransId != null) {
                Constants.deeplinkTransId = newTransId
                Constants.deeplinkInitiatedAt = getTodayDateString()
            } else {
                val oldTransId = appLinkData.getQueryParameter("tid")
                if (oldTransId != null) {
                    Constants.deeplinkTransId = oldTransId
                    Constants.deeplinkInitiatedAt = getTodayDateString()
                }
            }
        } catch (e : Exception) {
            TraceUtils.logException(e)
        }
    }

    private fun getTodayDateString() : String {
        // Local time to the second. Locale.ENGLISH keeps digits and separators the same whatever
        // the device locale is.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        return dateFormat.format(calendar.time)
    }

    companion object {

        @JvmStatic
        fun removeConfiguredWidgetIds(context : Context, appWidgetIds : IntArray) {
            // An empty array returns before any preference read or write.
            if (appWidgetIds.isEmpty()) return
            val idsToRemove = appWidgetIds.toSet()
            val rawIds =
                AppPreference.getInstance(context)
                    .getFromStore("quota_2x2_configured_widget_ids", "")
            val configuredIds =
                if (rawIds.isBlank()) {
                    emptySet()
                } else {
                    rawIds.split(",")
                        .mapNotNull { it.trim().toIntOrNull() }
                        .toSet()
                }

            // Set difference drops the given ids and ignores ids that were never stored. For
            // example, {12, 15} minus {15, 99} stores '12'. Removing every id stores an empty
            // string, which getConfiguredWidgetIds reads back as an empty set.
            AppPreference.getInstance(context)
                .addToStore(
                    "quota_2x2_configured_widget_ids",
                    (configuredIds - idsToRemove).joinToString(","),
                )
        }
    }
}
