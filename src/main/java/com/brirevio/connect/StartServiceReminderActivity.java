/*
 * Shows a dialog-style reminder naming an app, with wording chosen by the "hasPurchase" extra.
 * Each of the three buttons reports an event code with the tracker session id and then finishes.
 * OK relaunches the app with "n.sremind" notification extras, remind-later just closes, and
 * no-more-reminding disables reminders. Back is ignored unless allowBack is set, and leaving the
 * screen any other way finishes it from onPause. Orientation is locked to the current rotation
 * while the dialog is shown.
 */
package com.brirevio.connect;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.brirevio.vpn.xy;
import com.calnevia.indosat.care.R;

import core.BaseActivity;
import core.ReminderManager;
import core.ServiceLocator;
import core.Tracker;

/**
 * The Class StartServiceReminderActivity.
 */
public class StartServiceReminderActivity extends BaseActivity {
    /** The tracker. */
    private Tracker tracker = null;

    /** The allow back. */
    private boolean allowBack = false;

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // receive touches outside the dialog without blocking the windows behind it
        getWindow().setFlags(LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | LayoutParams.FLAG_NOT_TOUCH_MODAL,
                LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | LayoutParams.FLAG_NOT_TOUCH_MODAL);

        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_start_service_reminder);

        // lock the orientation to the current rotation
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        switch (manager.getDefaultDisplay().getRotation()) {
            // 90 maps to landscape and 270 to reverse landscape; ROTATION_0 and anything else fall
            // to portrait.
            case Surface.ROTATION_90:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case Surface.ROTATION_180:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            case Surface.ROTATION_270:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }

        Intent intent = getIntent();
        String appName = intent.getStringExtra("appName");
        final boolean hasPurchase = intent.getBooleanExtra("hasPurchase", false);

        TextView txt = (TextView) findViewById(R.id.txtMessage);
        TextView noMoreRemindingButton = (TextView) findViewById(R.id.txtNoMoreReminding);
        TextView remindLaterButton = (TextView) findViewById(R.id.txtRemindLater);
        TextView okButton = (TextView) findViewById(R.id.txtOK);

        // If the "appName" extra is missing, String.format inserts "null" into the message.
        String message = getString(hasPurchase ? R.string.vpn_service_not_started_with_purchase_for_app : R.string.vpn_service_not_started_with_offer_for_app);
        txt.setText(String.format(message, appName));

        final StartServiceReminderActivity activity = this;

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event codes are 160 or 161 when shown (without or with a purchase), 162 for OK,
                // 163 for remind later and 164 for no more reminders.
                Integer eventCode = 162;
                xy.bn(tracker.session.id, eventCode);

                // The launch intent can be null when the package has no launcher entry, and then
                // the dialog only closes. LoadingActivity does not parse "n.sremind" payloads.
                Intent startIntent = getApplicationContext().getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
                if (startIntent != null) {
                    startIntent.putExtra("notif.type", "n.sremind");
                    startIntent.putExtra("notif.value", String.valueOf(hasPurchase));
                    activity.startActivity(startIntent);
                }
                activity.finish();
            }
        });

        remindLaterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer eventCode = 163;
                xy.bn(tracker.session.id, eventCode);
                activity.finish();
            }
        });

        noMoreRemindingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer eventCode = 164;
                xy.bn(tracker.session.id, eventCode);
                activity.allowBack = true;
                // Besides disabling reminders, the key "lf.de.dis_serv_rem" is passed to xy.ck
                // with TRUE.
                ReminderManager.disable(activity.getApplicationContext());
                xy.ck("lf.de.dis_serv_rem", Boolean.TRUE);
                activity.finish();
            }
        });

        // The tracker is assigned after the listeners are installed. They read it only on a click,
        // after onCreate returns, while the display event below uses it right away.
        tracker = ServiceLocator.tracker(this);
        Integer eventCode = hasPurchase ? 161 : 160;
        xy.bn(tracker.session.id, eventCode);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        // While allowBack is false, back presses are swallowed.
        if (allowBack) {
            finish();
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();
        // The orientation lock is released on every pause.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // When the dialog is paused without finishing, it calls ServiceLocator get(3), passes the
        // "uid" extra (default 0) to xy.oc, and closes itself.
        if (!isFinishing()) {
            ServiceLocator.getInstance(this).get(3);
            xy.oc(getIntent().getIntExtra("uid", 0));
            finish();
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With FLAG_WATCH_OUTSIDE_TOUCH, touches outside arrive as ACTION_OUTSIDE and are consumed
        // here, so they never reach the default handling.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
