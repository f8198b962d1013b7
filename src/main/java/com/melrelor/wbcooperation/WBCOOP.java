package com.melrelor.wbcooperation;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

/**
 * Entry of the partner SDK: starts its main screen with the environment and the partner's data, and
 * keeps the partner's message tunnel for the SDK's messages.
 */
public class WBCOOP {

    public enum WBCOOPEnv {
        WBCOOPEnvDevelop,
        WBCOOPEnvMock,
        WBCOOPEnvRelease
    }

    public interface WBCOOPMessageCallback {
        void onResult(String result);
    }

    public interface WBCOOPMessageTunnelInterface {
        void onRecivedMessage(String message, WBCOOPMessageCallback callback);
    }

    public static final String MAIN_ACTIVITY = "com.melrelor.wbcooperation.WBCMainActivity";

    /** The data goes as string extras beside "env", which names the environment. */
    public static void StartSDK(Activity activity, WBCOOPEnv env, HashMap<String, String> data) {
        Intent intent = new Intent().setClassName(activity, MAIN_ACTIVITY);
        if (data != null) {
            for (String key : data.keySet()) {
                intent.putExtra(key, data.get(key));
            }
        }
        intent.putExtra("env", env.name());
        activity.startActivity(intent);
    }

    public static void RegisterSDKMessageHandler(WBCOOPMessageTunnelInterface handler) {
        WBCOOPEventHub.messageTunnel = handler;
    }
}
