// Stand-in for the Qiscus chat SDK's QiscusChatConfig (not served by the registry): keeps the settings; no chat
// notification is ever shown, so the click listener is never called.
package com.qiscus.sdk;

public class QiscusChatConfig {
    private boolean enableAddLocation = true;
    private boolean enablePushNotification = true;
    private boolean enableFcmPushNotification;
    private Object notificationClickListener;

    public QiscusChatConfig setEnableAddLocation(boolean enableAddLocation) {
        this.enableAddLocation = enableAddLocation;
        return this;
    }

    public QiscusChatConfig setEnablePushNotification(boolean enablePushNotification) {
        this.enablePushNotification = enablePushNotification;
        return this;
    }

    public QiscusChatConfig setEnableFcmPushNotification(boolean enableFcmPushNotification) {
        this.enableFcmPushNotification = enableFcmPushNotification;
        return this;
    }

    public QiscusChatConfig setNotificationClickListener(Object notificationClickListener) {
        this.notificationClickListener = notificationClickListener;
        return this;
    }
}
