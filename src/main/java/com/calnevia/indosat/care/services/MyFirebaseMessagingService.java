/*
 * Receives push messages and refreshed tokens. Each message passes these checks in order:
 * AppsFlyer uninstall probes are dropped, Qiscus chat messages are left to Qiscus, and only data
 * messages from the configured sender go on to CleverTap. If CleverTap does not render the
 * message, its data is copied into a Bundle and a JSONObject for NotificationCreator, and
 * observers of isNotificationReceived are signalled. A new token goes to Qiscus, the stored
 * "pushtoken" preference and AppsFlyer uninstall tracking.
 */
package com.calnevia.indosat.care.services;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calnevia.indosat.care.MyIM3ViewModel;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.NotificationCreator;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.chat.core.util.QiscusFirebaseMessagingUtil;

import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
  @Override
  public void onMessageReceived(@NonNull RemoteMessage message) {
    super.onMessageReceived(message);
    try {
      // If it comes from appsflyer, ignore it
      if (message.getData().containsKey("af-uinstall-tracking")) {
        return;
      }

      // If this is from qiscus, ignore it
      if (QiscusFirebaseMessagingUtil.handleMessageReceived(message)) {
        return;
      }
      String messageFrom = message.getFrom();
      // Messages from any other sender, or with no data, produce no notification.
      if (messageFrom != null && messageFrom.equalsIgnoreCase("YOUR_FCM_SENDER_ID")) {
        if (message.getData().size() > 0) {
          // A true result means CleverTap already built the notification, so returning here avoids
          // showing a second one.
          boolean dataHandled = (new CTFcmMessageHandler()).createNotification(getApplicationContext(), message);
          if(dataHandled)
            return;

          Bundle bundle = new Bundle();
          for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
          }

          // The same key/value data is given to render both as a Bundle and as JSON.
          JSONObject json = new JSONObject(message.getData());
          new NotificationCreator(this).render(bundle, json);
          // postValue is used because this runs off the main thread. Observers receive a fixed
          // marker string.
          MyIM3ViewModel.isNotificationReceived.postValue("NotificationReceived");
        }
      }
    } catch (Exception e) {
      TraceUtils.logException(e);
    }
  }

  @Override
  public void onNewToken(@NonNull String s) {
    super.onNewToken(s);
    try {
      // All three registrations share one try, so an exception in an earlier one skips the ones
      // after it.
      Qiscus.setFcmToken(s);
      AppPreferences.getInstance(this).addToStore("pushtoken", s, true);
      AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), s);
    } catch (Exception e) {
      TraceUtils.logException(e);
    }
  }

}
