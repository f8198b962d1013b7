// Stand-in for the Cordova PushPlugin class of the push plugin whose GCMIntentService sits in the tree (the
// plugin and its Cordova bridge are not served by the registry): there is no JavaScript side to send to, and the
// app is never reported in the foreground, so messages end as notifications.
package com.plugin.gcm;

import android.os.Bundle;

import org.json.JSONObject;

public final class PushPlugin {
    private PushPlugin() {
    }

    public static void sendJavascript(JSONObject json) {
    }

    public static void sendExtras(Bundle extras) {
    }

    public static boolean isInForeground() {
        return false;
    }
}
