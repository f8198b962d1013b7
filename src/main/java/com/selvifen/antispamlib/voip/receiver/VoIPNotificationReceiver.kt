/*
 * Receives broadcasts for VoIP notifications being posted or removed and passes their data to the
 * callback given at construction. Each handler pulls a serialized CallerInfo plus the app name,
 * notification action, package name and id from the intent. Both handlers build the same extras
 * layout and differ only in the event_type tag. Events without a CallerInfo are logged and never
 * reach the callback, and unknown actions are only logged.
 */
package com.selvifen.antispamlib.voip.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.voip.model.CallerInfo

/**
 * BroadcastReceiver for handling VoIP notification events
 */
class VoIPNotificationReceiver(
    @JvmField val callback: (CallerInfo, String?, String?, Map<String, Any>) -> Unit
) : BroadcastReceiver() {

    companion object {
        const val TAG = "VOIPCallDetection VoIPNotificationReceiver "
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return

        try {
            TraceUtils.logE(TAG, "${TAG}` onReceive(): action:  ${intent.action}")

            when (intent.action) {
                "com.selvifen.antispamlib.VOIP_NOTIFICATION" -> {
                    handleVoIPNotification(intent)
                }
                "com.selvifen.antispamlib.VOIP_NOTIFICATION_REMOVED" -> {
                    handleVoIPNotificationRemoved(intent)
                }
                else -> {
                    TraceUtils.logE(TAG, "Unknown notification action: ${intent.action}")
                }
            }
        } catch (e: Exception) {
            // Exceptions, including any thrown by the callback, are reported here instead of
            // rethrown, so onReceive still returns normally.
            TraceUtils.logException(e)
        }
    }

    private fun handleVoIPNotification(intent: Intent) {
        // The safe cast gives null both when the extra is missing and when it holds another
        // Serializable type. Either case skips the callback.
        val callerInfo = intent.getSerializableExtra("caller_info") as? CallerInfo
        // The defaults ("Unknown" for the app name, "unknown" for the action, an empty package
        // name and -1 for the id) mean the nullable appName and action parameters are never null
        // when the callback is called.
        val appName = intent.getStringExtra("app_name") ?: "Unknown"
        val action = intent.getStringExtra("notification_action") ?: "unknown"
        val packageName = intent.getStringExtra("package_name") ?: ""
        val notificationId = intent.getIntExtra("notification_id", -1)

        if (callerInfo != null) {
            // The package name and notification id reach the consumer only through this map, since
            // they are not separate callback parameters.
            val extras = mapOf(
                "package_name" to packageName,
                "notification_id" to notificationId,
                "event_type" to "notification_posted",
                "notification_action" to action
            )
            
            TraceUtils.logE(TAG, "action: $action, Caller info: ${callerInfo.displayName}, state: ${callerInfo.callState}")
            callback(callerInfo, appName, action, extras)
        } else {
            TraceUtils.logE(TAG, "Received VoIP notification with null caller info")
        }
    }

    private fun handleVoIPNotificationRemoved(intent: Intent) {
        // Extraction matches handleVoIPNotification exactly. Consumers tell removal from posting
        // through the event_type entry, because the action parameter only echoes the
        // notification_action extra.
        val callerInfo = intent.getSerializableExtra("caller_info") as? CallerInfo
        val appName = intent.getStringExtra("app_name") ?: "Unknown"
        val action = intent.getStringExtra("notification_action") ?: "unknown"
        val packageName = intent.getStringExtra("package_name") ?: ""
        val notificationId = intent.getIntExtra("notification_id", -1)

        if (callerInfo != null) {
            val extras = mapOf(
                "package_name" to packageName,
                "notification_id" to notificationId,
                "event_type" to "notification_removed",
                "notification_action" to action
            )
            
            TraceUtils.logE(TAG, "${TAG}` handleVoIPNotificationRemoved: callerInfo $callerInfo")
            callback(callerInfo, appName, action, extras)
        } else {
            TraceUtils.logE(TAG, "Received VoIP notification removal with null caller info")
        }
    }
}
