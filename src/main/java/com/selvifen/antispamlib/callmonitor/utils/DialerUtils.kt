/*
 * Works out whether the host app holds the system calling role by choosing a check from the OS
 * version: on API 29 and up it asks RoleManager about the call-screening role, on API 23 to 28 it
 * compares TelecomManager's default dialer package with the app's own, and below 23 it sees which
 * app resolves a call intent. Each helper catches its own exceptions, reports them as a negative
 * analytics event labelled with its API range, and returns false, so callers get a boolean rather
 * than an exception.
 */
package com.selvifen.antispamlib.callmonitor.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.telecom.TelecomManager
import android.app.role.RoleManager
import androidx.annotation.RequiresApi
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.analytics.EventObject
import com.selvifen.antispamlib.callmonitor.analytics.EventProperties

class DialerUtils {

    companion object {

        const val TAG = "DialerUtils"

        fun isDefaultDialer(aContext: Context) : Boolean {
            try {
                // Branches run newest first, so a device on API 30 takes only the RoleManager
                // check; the outer catch covers anything the helpers let through and falls to the
                // false below.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    isDefaultCallScreenerWithRoleManager(aContext)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    isDefaultDialerWithTelecomManager(aContext)
                } else {
                    isDefaultDialerWithIntent(aContext)
                }
            } catch (e: Exception) {
                TraceUtils.logE(TAG, "Error checking default dialer/call screener")
            }
            return false
        }

        /**
         * For Android 10+ (API 29+), check the CALL_SCREENING role using RoleManager.
         */
        @RequiresApi(Build.VERSION_CODES.Q)
        private fun isDefaultCallScreenerWithRoleManager(aContext: Context): Boolean {
            return try {
                // A null system service reaches the elvis fallback and yields false.
                val roleManager = aContext.getSystemService(Context.ROLE_SERVICE) as RoleManager?
                roleManager?.isRoleHeld(RoleManager.ROLE_CALL_SCREENING) ?: false
            } catch (e: Exception) {
                // Kotlin's nullable string plus turns a null message into the text "null", so the
                // label is never empty.
                logNegativeEvents("EXCEPTION_IN_READING_DEFAULT_CALLER_ID", e.message + " Android 29 plus")
                TraceUtils.logException(e)
                 false
            }
        }

        /**
         * For Android M (API 23) to Android P (API 28).
         * Checks against the package name of the app currently set as the default dialer.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        private fun isDefaultDialerWithTelecomManager(aContext: Context): Boolean {
            return try {
                val telecomManager = aContext.getSystemService(Context.TELECOM_SERVICE) as TelecomManager?
                val defaultDialer = telecomManager?.defaultDialerPackage
                // A null manager or null default package makes this comparison false.
                defaultDialer == aContext.packageName
            } catch (e: Exception) {
                logNegativeEvents("EXCEPTION_IN_READING_DEFAULT_CALLER_ID", e.message + " Android 23 plus")
                TraceUtils.logException(e)
                false
            }
        }

        /**
         * For Android < 23.
         * The "default dialer" is taken to be the app that handles the ACTION_CALL intent.
         */
        private fun isDefaultDialerWithIntent(aContext: Context): Boolean {
            return try {
                val dialIntent = Intent(Intent.ACTION_CALL)
                // The URI only lets the resolver match activities that handle ACTION_CALL; no call
                // is placed.
                dialIntent.data = Uri.parse("tel:123")
                // Resolve the activity that's set to handle the intent.
                val resolveInfo = aContext.packageManager.resolveActivity(dialIntent, PackageManager.MATCH_DEFAULT_ONLY)
                // A null resolution or a different app's package both give false.
                resolveInfo?.activityInfo?.packageName == aContext.packageName
            } catch (e: Exception) {
                logNegativeEvents("EXCEPTION_IN_READING_DEFAULT_CALLER_ID", e.message + " Android 22 below")
                TraceUtils.logException(e)
                false
            }
        }

        /**
         * Unlike the call sites, this builds the event from only a state and a label, with no
         * eventName argument.
         */
        private fun logNegativeEvents(aState: String, aAPIErrorMsg : String) {
            val eventObject = EventObject(
                state = aState, properties = EventProperties(label = aAPIErrorMsg)
            )
            AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(eventObject)
        }

    }

}
