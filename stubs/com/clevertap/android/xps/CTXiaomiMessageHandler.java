// Stand-in for CleverTap's Xiaomi module CTXiaomiMessageHandler (not served by the registry): shows no
// notification and answers false (not handled).
package com.clevertap.android.xps;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushMessage;

public class CTXiaomiMessageHandler {
    public boolean createNotification(Context applicationContext, MiPushMessage message) {
        return false;
    }
}
