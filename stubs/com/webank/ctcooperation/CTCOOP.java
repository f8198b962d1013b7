// Stand-in for the partner bank pay-later SDK's CTCOOP entry (the SDK is not served by any registry): the SDK never opens, so its identity/KYC check never passes and every start ends in a failure message.
package com.webank.ctcooperation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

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

    private static CTCOOPMessageHandler sHandler;

    private CTCOOP() {
    }

    /**
     * Opens nothing: the verification cannot run, so the registered handler (registered now or
     * right after this call) gets a failure message on the main thread.
     */
    public static void StartSDK(Activity activity, CTCOOPEnv env, HashMap<String, String> params) {
        final String scene = params != null && params.get("scene") != null ? params.get("scene") : "";
        new Handler(Looper.getMainLooper()).post(() -> {
            CTCOOPMessageHandler handler = sHandler;
            if (handler != null) {
                handler.onMessage("{\"scene\":\"" + scene.replace("\"", "") + "\",\"result\":\"FAILED\",\"reason\":\"SDK_UNAVAILABLE\"}",
                        new CTCOOPMessageCallback() {
                        });
            }
        });
    }

    public static void RegisterSDKMessageHandler(CTCOOPMessageHandler handler) {
        sHandler = handler;
    }
}
