/*
 * Restarts call monitoring after the device boots, but only if a stored flag shows the SDK was set
 * up earlier. goAsync keeps the broadcast open so the start can run after onReceive returns. On
 * Android 14 and newer the start is posted to the main looper with a delay; older versions start
 * at once. Each path ends by finishing the pending result, and failures are sent to analytics as
 * negative events.
 */
package com.selvifen.antispamlib.callmonitor.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.analytics.EventObject
import com.selvifen.antispamlib.callmonitor.analytics.EventProperties
import com.selvifen.antispamlib.callmonitor.services.CallMonitorService
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

class BootCompletedReceiver : BroadcastReceiver() {

    /**
     * A second finish on the same pending result throws IllegalStateException, so catching it
     * keeps a repeated finish from crashing the receiver.
     */
    private fun safeFinishPendingResult(pendingResult: PendingResult) {
        try {
            pendingResult.finish()
        } catch (e: IllegalStateException) {
            TraceUtils.logException(e)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions are ignored and goAsync is never called, so there is nothing to finish.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            TraceUtils.logE("SDK_SERVICE_STARTED ", "onReceive on boot")
            TraceUtils.logE("BootCompletedReceiver", "Boot completed, starting CallMonitorService")
            val pendingResult = goAsync()
            try {
                // The flag defaults to false, so if setup never stored it, the start is skipped
                // and the broadcast just finishes.
                if (AppPreference.getInstance(context).getBooleanFromStore("skdintialised", false)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // ANDROID 14 AND ABOVE - START AFTER A DELAY
                        TraceUtils.logE("BootCompletedReceiver", "Calling handleAndroid14BootWithDelay")
                        // The pending result is handed off here, and the delayed callback finishes
                        // it, so this branch does not finish it.
                        handleAndroid14BootWithDelay(context.applicationContext, pendingResult!!)
                    } else {
                        // BELOW ANDROID 14
                        CallMonitorService.startService(context.applicationContext)
                        safeFinishPendingResult(pendingResult!!)
                    }
                } else {
                    TraceUtils.logE("BootCompletedReceiver", "SDK not initialized, skipping service start")
                    safeFinishPendingResult(pendingResult!!)
                }
            } catch (e: Exception) {
                TraceUtils.logE("BootCompletedReceiver", "Failed to start service: ${e.message}")
                TraceUtils.logException(e)
                // Category and sub-category stay empty; the label falls back to fixed text when
                // the exception has no message.
                logNegativeEvents(
                    "EXCEPTION_IN_BOOT_COMPLETING", "", "", e.message ?: "Failed to start service after boot"
                )
                safeFinishPendingResult(pendingResult!!)
            }
        }
    }

    // logNegativeEvents() - logging negative events those are of type BOOT COMPLETED.
    private fun logNegativeEvents(
        eventState: String, aCategory: String, aSubCategory: String, aAPIErrorMsg: String
    ) {
        // Analytics failures are only logged, so a reporting error never escapes the receiver or
        // its callback.
        try {
            val eventObject = EventObject(
                eventState, aCategory, aSubCategory, properties = EventProperties(label = aAPIErrorMsg)
            )
            AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(eventObject)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    private fun handleAndroid14BootWithDelay(context: Context, pendingResult: PendingResult) {
        // Runs on the main thread after 3000 ms while the pending result holds the broadcast open;
        // finally finishes it whether or not the start throws.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                TraceUtils.logE("BootCompletedReceiver", "Successfully starting CallMonitor")
                CallMonitorService.startService(context)
            } catch (e: Exception) {
                logNegativeEvents(
                    "EXCEPTION_IN_BOOT_COMPLETING_ANDROID14_AND_ABOVE", "", "",
                    e.message ?: "Failed to start service after boot from handleAndroid14BootWithDelay() method"
                )
            } finally {
                safeFinishPendingResult(pendingResult)
            }
        }, 3000)
    }
}
