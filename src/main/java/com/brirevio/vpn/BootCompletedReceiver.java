/*
 * After the device boots, records a boot event, marks the stored configuration enabled and loads
 * it. Then, if the device is supported or the stored flag for starting after shutdown is set, it
 * waits six seconds and opens the app's launch activity as a new task. The work runs on a new
 * thread so that onReceive returns quickly. The application context reaches that thread through a
 * static field.
 */
package com.brirevio.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Random;

import internal.ConfigStore;
import internal.DeviceCheck;
import internal.EventTask;
import internal.EventTracker;
import internal.Prefs;

public class BootCompletedReceiver extends BroadcastReceiver {
    private static final String TAG = "BootCompletedReceiver";

    /**
     * Holds the application context rather than the receiver's, so it stays usable after onReceive
     * returns.
     */
    private static Context _context = null;

    public BootCompletedReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Check Trigger
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            // Below API level 14 the boot broadcast is ignored.
            if (Build.VERSION.SDK_INT < 14) {
                return;
            }

            _context = context.getApplicationContext();

            new Thread(handelBootTask).start();
        }
    }

    private Runnable handelBootTask = new Runnable() {
        @Override
        public void run() {
            if (_context == null) return;

            {
                EventTracker eventTracker = EventTracker.getInstance(_context);
                Integer eventType = 58;
                Integer resultCode = 1;
                // The event is sent on its own thread so the sleep below does not delay it.
                new Thread(new EventTask(eventTracker, "dataeye", eventType, resultCode)).start();
            }

            ConfigStore cfgstore = ConfigStore.getInstance(_context);
            cfgstore.enabled = true;
            cfgstore.load();

            Prefs.init(_context);

            // Continues when the device is supported, or when the preference, which defaults to
            // false, allows a start after shutdown.
            if (!DeviceCheck.isSupported() &&
                    !(Boolean)Prefs.get("lf.de.start_from_shutdown", false, Boolean.class)) {
                return;
            }

            // Wait long enough
            try {
                Thread.sleep(6 * 1000);
            } catch (InterruptedException e) {
            }

            // Bring me up as a new top activity
            PackageManager pm = _context.getPackageManager();
            String packageName = _context.getPackageName();

            // getLaunchIntentForPackage returns null for a package with no launch activity; the
            // next line relies on one existing.
            Intent mIntent = pm.getLaunchIntentForPackage(packageName);
            // NEW_TASK is required because the start comes from a context that is not an activity.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.setAction("autoStart");
            mIntent.putExtra("magic", new Random().nextLong());

            _context.startActivity(mIntent);
        }
    };
}
