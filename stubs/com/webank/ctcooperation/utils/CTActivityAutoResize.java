// Stand-in for the partner bank pay-later SDK (not served by any registry): the keyboard resize helper; the activity keeps its window's own resize mode.
package com.webank.ctcooperation.utils;

import android.app.Activity;

public class CTActivityAutoResize {
    public CTActivityAutoResize(Activity activity) {
    }
}
