// Stand-in for the partner bank pay-later SDK (not served by any registry): the SDK's logger.
package com.melrelor.wbcooperation.utils;

import android.util.Log;

public class WBCLogger {
    private final String tag;

    public WBCLogger(String tag) {
        this.tag = tag;
    }

    public void c() {
        Log.d(tag, "");
    }
}
