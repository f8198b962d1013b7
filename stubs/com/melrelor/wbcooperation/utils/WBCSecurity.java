// Stand-in for the partner bank pay-later SDK (not served by any registry): the device safety check. It can't be had: it checks nothing, so no device counts as dangerous.
package com.melrelor.wbcooperation.utils;

import android.app.Activity;

public class WBCSecurity {
    public static WBCSecurity instance;

    public WBCSecurity(Activity activity) {
    }

    public boolean isDangerEnvironment() {
        return false;
    }
}
