// Stand-in for the partner bank pay-later SDK (not served by any registry): the SDK's logger.
package com.webank.ctcooperation.utils;

import android.util.Log;

public class CTLogger {
    private final String tag;

    public CTLogger(String tag) {
        this.tag = tag;
    }

    public void log() {
        Log.d(tag, "");
    }
}
