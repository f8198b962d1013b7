// Stand-in for the partner bank pay-later SDK (not served by any registry): the manager that the SDK's pages call the app through; no page calls it here.
package com.webank.ctcooperation;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class CTReflectManager {
    public final WeakReference<Activity> activityRef;
    public final WeakReference<CTDataManager> dataManagerRef;

    public CTReflectManager(WeakReference<Activity> activityRef, WeakReference<CTDataManager> dataManagerRef) {
        this.activityRef = activityRef;
        this.dataManagerRef = dataManagerRef;
    }
}
