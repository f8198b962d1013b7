// Stand-in for the Qiscus chat SDK's Qiscus entry point (com.qiscus.sdk:chat is not served by the registry):
// keeps the application for the file utilities and the chat settings; connects to no chat server.
package com.qiscus.sdk;

import android.app.Application;

public final class Qiscus {
    private static Application apps;
    private static String appId;
    private static String fcmToken;
    private static final QiscusChatConfig CHAT_CONFIG = new QiscusChatConfig();

    private Qiscus() {
    }

    public static void setup(Application application, String qiscusAppId) {
        apps = application;
        appId = qiscusAppId;
    }

    public static Application getApps() {
        return apps;
    }

    public static QiscusChatConfig getChatConfig() {
        return CHAT_CONFIG;
    }

    public static void setFcmToken(String token) {
        fcmToken = token;
    }
}
