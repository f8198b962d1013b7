/*
 * Handles Firebase Cloud Messaging callbacks by splitting them between two handlers. A data
 * message whose key-value pairs PushRouter reports as supported goes only to PushRouter. Any other
 * message, including one whose routing step threw, goes to PushDispatcher. A new token is passed
 * to the dispatcher first and then triggers registration through PushRegistrar.
 */
package com.brirevio.connect.push;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import common.PushRegistrar;
import common.PushDispatcher;
import common.PushRouter;

public class MessagingService extends FirebaseMessagingService {

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);

    try {
      if (remoteMessage.getData().size() > 0) {
        // The string map is copied into a Bundle because both router calls take one.
        final Bundle kv = new Bundle();
        for (Map.Entry<String, String> e : remoteMessage.getData().entrySet()) {
          kv.putString(e.getKey(), e.getValue());
        }

        // Payloads the router recognises are handled there instead of the dispatcher.
        if (PushRouter.checkPayload(kv).supported) {
          PushRouter.handlePayload(getApplicationContext(), kv);
          return;
        }
      }
    } catch (Throwable e) {
      // The error is logged rather than rethrown, so the message still falls through to the
      // dispatcher.
      Log.e("MessagingService", e.getMessage(), e);
    }

    getApplicationContext();
    PushDispatcher.dispatch(remoteMessage);
  }

  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);
    PushDispatcher.onTokenRefresh();
    PushRegistrar.register(getApplicationContext(), null);
  }
}
