// Stand-in for the partner bank pay-later SDK (not served by any registry): the manager that the SDK's pages call the app through; no page calls it here.
package com.melrelor.wbcooperation;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class WBCReflectManager {
    public final WeakReference<Activity> activityRef;
    public final WeakReference<WBCDataManager> dataManagerRef;

    public WBCReflectManager(WeakReference<Activity> activityRef, WeakReference<WBCDataManager> dataManagerRef) {
        this.activityRef = activityRef;
        this.dataManagerRef = dataManagerRef;
    }
}
