/*
 * Handles a tap on a chat notification by starting the app's own launch intent from the
 * application object.
 */
package app.core.common.handlers;

import android.content.Context;
import android.content.Intent;

import com.calnevia.indosat.care.OoredooApp;
import com.calnevia.indosat.care.utils.TraceUtils;

/** Tap on a chat push notification: brings the app up through its launch intent. */
public final class NotificationClickListener {
    public final OoredooApp app;

    public NotificationClickListener(OoredooApp app) {
        this.app = app;
    }

    public void onClick(Context context, Object comment) {
        try {
            // The activity is started from the application, not from an activity, so
            // FLAG_ACTIVITY_NEW_TASK is needed. A null launch intent starts nothing, and any
            // exception is only logged.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
