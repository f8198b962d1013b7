// Stand-in for Xiaomi MiPush's Logger (the MiPush SDK is not served by the registry): there is no push file log
// to disable.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class Logger {
    private Logger() {
    }

    public static void disablePushFileLog(Context context) {
    }
}
