// Stand-in for Xiaomi MiPush's MiPushClient (the MiPush SDK is not served by the registry): registers nothing, so
// no push message or register result ever arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.android.Region;

public final class MiPushClient {
    private MiPushClient() {
    }

    public static void setRegion(Region region) {
    }

    public static void registerPush(Context context, String appID, String appKey) {
    }
}
