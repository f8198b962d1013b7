// Stand-in for the partner bank pay-later SDK's CTCOOP entry (the SDK is not served by any registry): it opens the SDK's own screen in the tree (CTMainActivity) with the partner's data; the SDK's pages can't be had, so its identity/KYC check never passes.
package com.webank.ctcooperation;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

public final class CTCOOP {

    /** The SDK's environments. */
    public enum CTCOOPEnv {
        CTCOOPEnvMock,
        CTCOOPEnvDevelop,
        CTCOOPEnvRelease
    }

    /** Reply channel handed to a message handler; nothing is ever replied here. */
    public interface CTCOOPMessageCallback {
    }

    /** Receives the SDK's messages (JSON text). */
    public interface CTCOOPMessageHandler {
        void onMessage(String msg, CTCOOPMessageCallback callback);
    }

    /** Channel over which the SDK's web pages talk to the partner app. */
    public interface CTCOOPMessageTunnelInterface {
        void send(String msg, CTCOOPMessageCallback callback);
    }

    private CTCOOP() {
    }

    public static final String MAIN_ACTIVITY = "com.webank.ctcooperation.CTMainActivity";

    /** The data goes as string extras beside "env", which names the environment. */
    public static void StartSDK(Activity activity, CTCOOPEnv env, HashMap<String, String> params) {
        Intent intent = new Intent().setClassName(activity, MAIN_ACTIVITY);
        if (params != null) {
            for (String key : params.keySet()) {
                intent.putExtra(key, params.get(key));
            }
        }
        intent.putExtra("env", env.name());
        activity.startActivity(intent);
    }

    /** The SDK's screen sends its messages through the hub's tunnel to this handler. */
    public static void RegisterSDKMessageHandler(CTCOOPMessageHandler handler) {
        CTCOOPEventHub.messageTunnel = handler == null ? null : handler::onMessage;
    }
}
