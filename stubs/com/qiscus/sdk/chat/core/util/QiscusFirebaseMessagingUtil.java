// Stand-in for Qiscus' QiscusFirebaseMessagingUtil (not served by the registry): with no chat connection no
// message is Qiscus', so every message is left to the app (false).
package com.qiscus.sdk.chat.core.util;

import com.google.firebase.messaging.RemoteMessage;

public final class QiscusFirebaseMessagingUtil {
    private QiscusFirebaseMessagingUtil() {
    }

    public static boolean handleMessageReceived(RemoteMessage remoteMessage) {
        return false;
    }
}
