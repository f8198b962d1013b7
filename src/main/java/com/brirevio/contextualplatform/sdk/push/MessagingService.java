/*
 * Receives Firebase Cloud Messaging callbacks and routes them through static helpers that share
 * the single PushManager.instance. A new token triggers refreshToken, which creates the Firebase
 * app on that manager if needed and asks the instance-id API for the current token, with a
 * TokenSuccessListener bound to that manager and a shared failure listener. Incoming messages
 * reach PushManager.dispatch only when the sender passes a fixed check.
 */
package com.brirevio.contextualplatform.sdk.push;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import internal.Listeners;
import internal.Logger;
import internal.PushManager;
import internal.TokenSuccessListener;

public class MessagingService extends FirebaseMessagingService {

    public static void onTokenFailed(Exception exception) {
        Logger.error(TAG, "Failed to fetch FCM token", exception);
    }

    public static void storeToken(PushManager pushManager, InstanceIdResult instanceIdResult) {
        String token = instanceIdResult.getToken();
        // Saves nothing while no PushManager has been created.
        if (PushManager.instance != null) {
            pushManager.tokenStore.save(token);
        }
    }

    public static void refreshToken() {
        PushManager pushManager = PushManager.instance;
        // Token changes that arrive before a PushManager exists are ignored and are not retried
        // here.
        if (pushManager == null) {
            return; // do nothing
        }

        try {
            // The Firebase app is built once and cached on the manager, so later refreshes reuse
            // it.
            if (pushManager.firebaseApp == null) {
                pushManager.firebaseApp = pushManager.createFirebaseApp();
            }

            // The lookup is asynchronous and its result arrives later on the registered listeners.
            // The catch below only covers errors thrown while setting it up.
            FirebaseInstanceId.getInstance(pushManager.firebaseApp).getInstanceId()
                .addOnSuccessListener(new TokenSuccessListener(pushManager))
                .addOnFailureListener(Listeners.failure());

        } catch (Exception e) {
            Logger.error(TAG, "Refreshing token failed", e);
        }
    }

    public static void handleMessage(RemoteMessage remoteMessage) {
        String senderId = remoteMessage.getFrom();
        // The payload is the data entry under the message key, which is null when that key is
        // absent.
        String message = remoteMessage.getData().get("message");

        // Accepts only the fixed sender id or a topic path starting with /topics/, and rejects a
        // null sender. For example, /topics/news passes, while any other id is logged and dropped.
        if (!"YOUR_FCM_SENDER_ID".equals(senderId) && (senderId == null || !senderId.startsWith("/topics/"))) {
            Logger.warn(TAG, "Received message from unknown sender: " + senderId);
            return;
        }

        PushManager.dispatch(senderId, message);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        handleMessage(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        refreshToken();
    }

    private static final String TAG = "MessagingService";
}
