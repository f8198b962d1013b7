// Stand-in for the partner SDK's common.PushDispatcher (the SDK is served by no registry): accepts the messages and
// token refreshes, delivers nothing.
package common;

import com.google.firebase.messaging.RemoteMessage;

public class PushDispatcher {
    public static void dispatch(RemoteMessage message) {
    }

    public static void onTokenRefresh() {
    }
}
