/*
 * Handles Firebase Cloud Messaging callbacks for the app. A refreshed token is saved under
 * "pushtoken" through AppPreference. Each incoming message passes a series of early-return
 * filters. It then goes to CleverTap's handler, to the device-logout path, or to
 * NotificationCreator, in that order. Exceptions are logged and swallowed, so a bad message never
 * crashes the service.
 */
package com.selvifen.services

import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import com.selvifen.IOHApplication
import com.selvifen.common.NotificationCreator
import com.selvifen.storage.AppPreference
import com.selvifen.utils.TraceUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.json.JSONObject

class PushMessagingService : FirebaseMessagingService() {

    /**
     * If the encrypted store could not be created, addToStore does nothing, so the token is
     * dropped without an error.
     */
    override fun onNewToken(aToken: String) {
        super.onNewToken(aToken)
        try {
            TraceUtils.logE("PUSH_TOKEN", "token refreshed=============")
            AppPreference.getInstance(this).addToStore("pushtoken", aToken)
            TraceUtils.logE("service push token ****>", "stored")
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        try {
            // A message whose data map contains this key is discarded before any other check.
            if (message.data.containsKey("af-uinstall-tracking"))
                return

            val from = message.from
            // Only a sender exactly equal to this string passes; a null sender is dropped too.
            if (from == null || from != "YOUR_FCM_SENDER_ID")
                return

            val hasData = message.data.isNotEmpty()
            if (!hasData)
                return

            // CleverTap renders its own notifications
            if (CTFcmMessageHandler().createNotification(applicationContext, message))
                return

            val gson = Gson()
            // Gson turns the String-to-String data map into JSON text so it can become a
            // JSONObject; every value stays a string, e.g.
            // {"notifytype":"LOGOUT_DEVICE","url":"managedevice"}.
            val txt = gson.toJson(message.data)
            val jsonObject = JSONObject(txt)
            TraceUtils.logE("-=-=-=-", jsonObject.toString() + "-=-=-=-")

            // optString gives "" for a missing key, so a message lacking either field goes on to
            // normal rendering; a matching logout message is never rendered.
            if (jsonObject.optString("notifytype").equals("LOGOUT_DEVICE", ignoreCase = true) && jsonObject.optString("url").equals("managedevice", ignoreCase = true)) {
                (application as IOHApplication).deviceLogout()
                return
            }

            (application as IOHApplication).pushReceived()

            // pushReceived has already run for every message that reaches rendering.
            val notificationCreator = NotificationCreator(this)
            notificationCreator.render(jsonObject)

        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }
}
