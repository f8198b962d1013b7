/*
 * Turns push-messaging callbacks into JavaScript events or a custom status-bar notification.
 * Registration ids go to PushPlugin as JSON. Incoming messages go straight to PushPlugin while the
 * app is in the foreground; otherwise they become a notification if they carry a non-empty
 * message. The notification's text opens PushHandlerActivity with the message extras. Its close
 * areas broadcast a private action to two receivers, which cancel notification id 0 through the
 * mNotificationManager field that createNotification sets.
 */
package com.plugin.gcm;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.android.gcm.GCMBaseIntentService;
import com.calnevia.indosat.care.R;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class GCMIntentService extends GCMBaseIntentService {

	private static final String TAG = "GCMIntentService";
	private static final String CLOSE_EVENT = "close_event";

    public GCMIntentService() {
		super("GCMIntentService");
	}

	@Override
	public void onRegistered(Context context, String regId) {
		Log.v(TAG, "onRegistered: " + regId);

		JSONObject json;

		// Builds {"event":"registered","regid":<id>} for the JavaScript side; a JSONException is
		// only logged.
		try {
			json = new JSONObject().put("event", "registered");
			json.put("regid", regId);

			Log.v(TAG, "onRegistered: " + json.toString());

			// Send this JSON data to the JavaScript application above EVENT should be set to
			// the msg type in the JavaScript
			PushPlugin.sendJavascript(json);
		} catch (JSONException e) {
			// No message to the user is sent, JSON failed
			Log.e(TAG, "onRegistered: JSON exception");
		}
	}

	@Override
	public void onUnregistered(Context context, String regId) {
		// Unregistration is only logged; nothing reaches JavaScript.
		Log.d(TAG, "onUnregistered - regId: " + regId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.d(TAG, "onMessage - context: " + context);

		// Extract the payload from the message
		Bundle extras = intent.getExtras();
		// A message without extras is ignored entirely.
		if (extras != null) {
			// In the foreground the extras, flagged foreground=true, go straight to the JavaScript
			// side and no notification is shown.
			if (PushPlugin.isInForeground()) {
				extras.putBoolean("foreground", true);
				PushPlugin.sendExtras(extras);
			} else {
				// The false flag travels with the copies of the extras placed in the
				// notification's click intents below.
				extras.putBoolean("foreground", false);

				// Send a notification if there, is a message
				if (extras.getString("message") != null && extras.getString("message").length() != 0) {
					createNotification(context, extras);
				}
			}
		}
	}

	/**
	 * Builds and posts the custom notification for a background message, and sets the
	 * mNotificationManager field that the close receivers read later.
	 */
	public void createNotification(Context context, Bundle extras)
	{
		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		getAppName(this);

// Notification click Intents start here
		Intent notificationIntentBuy = new Intent(context, PushHandlerActivity.class);
		// SINGLE_TOP with CLEAR_TOP reuses a running PushHandlerActivity at the top of the task
		// instead of starting another copy.
		notificationIntentBuy.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);		
		// Each click intent carries a copy of the extras under pushBundle plus one marker key set
		// to true: buy, upgrade or msg.
		Bundle upgradeBundleBuy = new Bundle(extras);
		upgradeBundleBuy.putBoolean("buy", true);
		notificationIntentBuy.putExtra("pushBundle", upgradeBundleBuy);
		PendingIntent.getActivity(context, (int) (System.currentTimeMillis() & 0xfffffff), notificationIntentBuy, 0);
// Notification click Intents end here

// Notification click Intents start here
		Intent notificationIntentUpgrade = new Intent(context, PushHandlerActivity.class);
		notificationIntentUpgrade.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);		
		Bundle upgradeBundle = new Bundle(extras);
		upgradeBundle.putBoolean("upgrade", true);
		notificationIntentUpgrade.putExtra("pushBundle", upgradeBundle);
		PendingIntent.getActivity(context, (int) (System.currentTimeMillis() & 0xfffffff), notificationIntentUpgrade, 0);
// Notification click Intents end here

// Notification click Intents start here
		Intent notificationIntentMessage = new Intent(context, PushHandlerActivity.class);
		notificationIntentMessage.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);		
		Bundle messageBundle = new Bundle(extras);
		messageBundle.putBoolean("msg", true);
		notificationIntentMessage.putExtra("pushBundle", messageBundle);
		// The mask keeps the low 28 bits of the time, so the request code is never negative and
		// differs between messages. FLAG_UPDATE_CURRENT puts the message extras into a matching
		// PendingIntent created just before with the same request code.
		PendingIntent contentMessageIntent = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() & 0xfffffff), notificationIntentMessage, PendingIntent.FLAG_UPDATE_CURRENT);
// Notification click Intents end here

		CloseButtonListener clsButnListener=new CloseButtonListener();
	    CloseNotiListener clsNotiListener=new CloseNotiListener();

		// Registering on the application context lets the receivers outlive this call. Each call
		// adds two more receivers for CLOSE_EVENT, and each receiver removes itself after its
		// first broadcast.
		context.getApplicationContext().registerReceiver(clsButnListener,new IntentFilter(CLOSE_EVENT));
		context.getApplicationContext().registerReceiver(clsNotiListener,new IntentFilter(CLOSE_EVENT));

		Intent closeInt=new Intent(CLOSE_EVENT);
		// Both close PendingIntents have the same action and request code 0, so the system
		// resolves them to one PendingIntent, and one broadcast reaches both registered receivers.
		PendingIntent piCloseIntent=PendingIntent.getBroadcast(context, 0, closeInt, 0);

		Intent closeNoti=new Intent(CLOSE_EVENT);
		PendingIntent piCloseNotiIntent=PendingIntent.getBroadcast(context, 0, closeNoti, 0);



		NotificationCompat.Builder mBuilder =new NotificationCompat.Builder(context)
		    .setSmallIcon(context.getApplicationInfo().icon).setAutoCancel(true);

		mBuilder.setAutoCancel(true);

		RemoteViews mContentView;
				mContentView = new RemoteViews(getPackageName(),
						R.layout.notification);

		mContentView.setImageViewResource(android.R.drawable.ic_menu_save, android.R.drawable.ic_menu_save);

		// Title and message come from the extras; the time shown is when the notification was
		// built, in 12-hour form such as 09:05 PM.
		mContentView.setTextViewText(R.id.title, extras.getString("title"));
		mContentView.setTextViewText(R.id.time, DateFormat.format("hh:mm a", System.currentTimeMillis()));

		mContentView.setTextViewText(R.id.text, extras.getString("message"));

		// Tapping the text opens the handler activity with the msg bundle; tapping the
		// noti_text_ll view or the cross icon sends CLOSE_EVENT.
		mContentView.setOnClickPendingIntent(R.id.text, contentMessageIntent);
		mContentView.setOnClickPendingIntent(R.id.noti_text_ll, piCloseNotiIntent);
		mContentView.setOnClickPendingIntent(R.id.crossIcon, piCloseIntent);

		mBuilder.setContent(mContentView);

		Notification notification = mBuilder.getNotification();
		notification.flags |= Notification.FLAG_AUTO_CANCEL ;

		NotificationManager mNotificationManager = (NotificationManager)
			getSystemService(Context.NOTIFICATION_SERVICE);

		// The fixed id 0 means a new message replaces the previous notification, and it is the id
		// the close receivers cancel.
		mNotificationManager.notify(0, mBuilder.build());
	}


	 /**
	  * On CLOSE_EVENT, cancels id 0 through the outer service's manager field and unregisters
	  * itself so it fires only once. It then broadcasts CLOSE_SYSTEM_DIALOGS to collapse the
	  * notification shade.
	  */
	 public class CloseNotiListener extends BroadcastReceiver
	    {
		    @Override
		    public void onReceive(Context context, Intent intent)
		    {
		        mNotificationManager.cancel(0);
		        context.getApplicationContext().unregisterReceiver(this);

                Intent  itc = new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                context.sendBroadcast(itc);
		    }
	    }


		/**
		 * Does the same as CloseNotiListener on CLOSE_EVENT; both are registered together, so one
		 * broadcast runs both.
		 */
		public class CloseButtonListener extends BroadcastReceiver
	    {
		    @Override
		    public void onReceive(Context context, Intent intent)
		    {
		    	mNotificationManager.cancel(0);
		    	context.getApplicationContext().unregisterReceiver(this);

                Intent  it = new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                context.sendBroadcast(it);
		    }
	    }
    /**
     * Reads the application label from the package manager and casts it to String.
     */
    private static String getAppName(Context context)
	{
	    CharSequence appName = 
	          context.getPackageManager()
	                .getApplicationLabel(context.getApplicationInfo());
	    
	    return (String)appName;
	}
	    /**
	     * Set in createNotification and read by both close receivers; it stays null until the
	     * first notification is built.
	     */
	    NotificationManager mNotificationManager;

	 /**
	  * Errors are only logged, not passed to JavaScript.
	  */
	 @Override
		public void onError(Context context, String errorId) {
			Log.e(TAG, "onError - errorId: " + errorId);
		}



}
