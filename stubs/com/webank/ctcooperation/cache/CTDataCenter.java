// Stand-in for the partner bank pay-later SDK (not served by any registry): the SDK's data cache; it keeps nothing here.
package com.webank.ctcooperation.cache;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class CTDataCenter {
    public static final Object lock = new Object();
    public static volatile CTDataCenter instance;

    public final WeakReference<Activity> activityRef;

    public CTDataCenter(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }
}
