// Stand-in for the partner bank pay-later SDK (not served by any registry): the keyboard resize helper; the activity keeps its window's own resize mode.
package com.melrelor.wbcooperation.utils;

import android.app.Activity;

public class WBCActivityAutoResize {
    public WBCActivityAutoResize(Activity activity) {
    }
}
