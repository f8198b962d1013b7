/*
 * Wraps a NotificationHelper created from the given context. Also declares a callback type that
 * receives a notification type code and a Bundle of parameters.
 */
package com.brirevio.dataeyesdk;

import android.content.Context;
import android.os.Bundle;

import internal.NotificationHelper;

public class NotificationMgr {
    public static abstract interface NotificationCallback {
        public abstract void OnEvent(int ntype, Bundle params);
    }

    public final NotificationHelper notificationHelper;

    public NotificationMgr(Context context) {
        this.notificationHelper = new NotificationHelper(context);
    }
}
