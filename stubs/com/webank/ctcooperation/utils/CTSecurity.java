// Stand-in for the partner bank pay-later SDK (not served by any registry): the device safety check. It can't be had: it checks nothing and posts no event.
package com.webank.ctcooperation.utils;

import android.app.Activity;

public class CTSecurity {
    public static CTSecurity instance;

    public CTSecurity(Activity activity) {
    }
}
