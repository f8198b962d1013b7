/*
 * Builds the VPN notice dialog that appears before the system consent prompt, inflating its layout
 * and wiring two buttons. OK records an event on a background thread and starts the prepare intent
 * for a result with request code 100 on the owning activity. It shows a toast if no activity can
 * handle the intent, then dismisses the dialog. Both cancel and dismiss invoke a static method
 * found by reflection and rethrow any failure unchanged, so the OK path also triggers that method
 * on dismiss. The constructor's Activity and Intent parameters match the signature DummyActivity
 * looks up reflectively.
 */
package com.brirevio.vpn;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calnevia.indosat.care.R;

import internal.EventTask;
import internal.EventTracker;
import internal.Reflector;

public class VpnServiceAcceptDialog extends AlertDialog {

	public VpnServiceAcceptDialog(final Activity activity, final Intent intent) {
		super(activity, AlertDialog.THEME_HOLO_LIGHT);

		View view = View.inflate(activity, R.layout.dataeyesdk_vpn_service_notice, null);

        final Dialog dialog = this;

        TextView cancelButton = (TextView) view.findViewById(R.id.vpnCancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
	                ((Class)Reflector.lookupClass(20, 5, '\0')).getMethod("\u02cb\u02ca", null).invoke(null, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					// Reflection wraps errors thrown by the invoked method, so the cause is
					// unwrapped when present and rethrown unchecked.
					throw rethrow(cause != null ? cause : e);
				}
				// Cancelling also fires the cancel and dismiss listeners below, so the reflective
				// call runs again after this one.
				dialog.cancel();
			}
		});

        TextView okButton = (TextView) view.findViewById(R.id.vpnUnderstandButton);
        okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					EventTracker eventTracker = EventTracker.getInstance(activity);
					Integer eventType = 60;
					Integer resultCode = 1;
					new Thread(new EventTask(eventTracker, "dataeye", eventType, resultCode)).start();

					activity.startActivityForResult(intent, 100);
				} catch (ActivityNotFoundException e) {
					// The message string is looked up by resource name at run time, not through
					// the generated R class.
					int resId = activity.getResources().getIdentifier("vpn_start_unavailable", "string", activity.getPackageName());
					Toast.makeText(activity, activity.getString(resId), Toast.LENGTH_LONG).show();
				}

				dialog.dismiss();
			}
		});

		setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				try {
	                ((Class)Reflector.lookupClass(20, 5, '\0')).getMethod("\u02cb\u02ca", null).invoke(null, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					throw rethrow(cause != null ? cause : e);
				}
			}
		});

		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				try {
	                ((Class)Reflector.lookupClass(20, 5, '\0')).getMethod("\u02cb\u02ca", null).invoke(null, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					throw rethrow(cause != null ? cause : e);
				}
			}
		});

		setView(view);
	}

	// Rethrows any throwable unchecked, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The generic cast is unchecked and erased, so any Throwable passes through. The
		// RuntimeException return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
