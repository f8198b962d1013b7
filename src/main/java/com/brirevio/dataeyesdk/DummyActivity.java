/*
 * Serves as a host activity whose string extra target picks the dialog to show. With no target it
 * shows the VPN consent dialog; access, top and upsell show their dialogs when conditions hold;
 * powermode may ask about battery settings before consent; any other value closes at once. Most
 * dialogs finish the activity when cancelled or dismissed. The consent dialog is loaded by
 * reflection and leads to the system VPN prompt with request code 100. Its result in
 * onActivityResult records a confirm or cancel event, and on confirm starts DataEyeVpnService with
 * cmd 1.
 */
package com.brirevio.dataeyesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;

import com.brirevio.vpn.xy;
import com.calnevia.indosat.care.R;

import java.lang.reflect.Constructor;
import java.util.Locale;

import internal.AccessAltDialog;
import internal.AccessDialog;
import internal.PowerModeDialog;
import internal.ServiceLocator;
import internal.Tracker;
import internal.TopDialog;
import internal.UpsellNotifier;

public class DummyActivity extends Activity {

	/**
	 * Kept so that onActivityResult can dismiss the consent dialog before finishing.
	 */
	private AlertDialog acceptDialog = null;
	private AlertDialog accessDialog = null;
	private AlertDialog accessAltDialog = null;
	private AlertDialog topDialog = null;
	private PowerModeDialog powerModeDialog = null;
	private UpsellNotifier upsellDialog = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Activity activity = this;
		
		Intent intent = getIntent();
		
		String target = intent.getStringExtra("target");
		if (target == null) {
			setContentView(R.layout.dataeyesdk_activity_dummy);
			showVpnAcceptDialog();
		} else if (target.equals("access")) {
			// Records whether a dialog now controls when the activity ends. If neither branch
			// shows one, the activity closes right away.
			boolean dialogOpened = false;

			// When active, the access dialog appears only if not yet registered. Otherwise the
			// alternate dialog appears only when enabled but not connected. For example, active
			// and registered shows nothing and finishes.
			if (VpnManager.isActive(this)) {
				if (!VpnManager.isRegistered(this)) {
					accessDialog = new AccessDialog(this);
					accessDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							activity.finish();
						}
					});
					// Finishing on dismiss as well as on cancel means any way of closing the
					// dialog also closes this activity.
					accessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							activity.finish();
						}
					});
					accessDialog.show();
					dialogOpened = true;
				}
			} else {
				if (VpnManager.isEnabledState(this) && !VpnManager.isConnected(this)) {
					accessAltDialog = new AccessAltDialog(this);
					accessAltDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							activity.finish();
						}
					});
					accessAltDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							activity.finish();
						}
					});
					accessAltDialog.show();
					dialogOpened = true;
				}
			}

			if (!dialogOpened) {
				finish();
			}
		} else if (target.equals("top")) {
			topDialog = new TopDialog(this);
			topDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					activity.finish();
				}
			});
			topDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					activity.finish();
				}
			});
			topDialog.show();
		} else if (target.equals("upsell")) {
			String oid = getIntent().getStringExtra("oid");
			String on = getIntent().getStringExtra("on");
			// The notifier is built before the check but is shown only when shouldShow approves
			// this offer id; otherwise the activity finishes.
			upsellDialog = new UpsellNotifier(this, oid, on);
			if (UpsellNotifier.shouldShow(oid)) {
				upsellDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						activity.finish();
					}
				});
				upsellDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						activity.finish();
					}
				});
				upsellDialog.show();
			} else {
				finish();
			}
		} else if (target.equals("powermode")) {
			// Lower-cased with a fixed English locale so the name comparison does not depend on
			// the device language.
			String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
			powerModeDialog = new PowerModeDialog(this);
			// The power dialog appears only for the three listed manufacturers when the app is not
			// already battery exempt. In both paths the consent dialog follows, either on dismiss
			// or directly.
			if (!PowerModeDialog.isBatteryExempt() && (manufacturer.equals("xiaomi") || manufacturer.equals("huawei") || manufacturer.equals("oppo"))) {
				// Cancelling is ignored, so the flow continues only through dismiss.
				powerModeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// do not cancel
					}
				});
				powerModeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						showVpnAcceptDialog();
					}
				});
				powerModeDialog.show();
			} else {
				showVpnAcceptDialog();
			}
		} else {
			finish();
		}
	}

	private void showVpnAcceptDialog() {
		// The dialog class is resolved by name at run time. If it cannot be found, the method
		// returns without showing anything or finishing.
		final String clsname = "com.brirevio.vpn.VpnServiceAcceptDialog";

		Class<?> dclass = null;
		try {
			dclass = Class.forName(clsname);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		if (dclass == null) return;

		// prepare returns null when VPN consent is already granted, so no dialog is needed and the
		// activity just closes.
		Intent intent = VpnService.prepare(DummyActivity.this);
		if (intent == null) {
			finish();
			return;
		}

		final Activity activity = this;

		acceptDialog = null;
		try {
			Class<?>[] params = new Class<?>[2];
			params[0] = Activity.class;
			params[1] = Intent.class;

			Object[] args = new Object[2];
			args[0] = activity;
			args[1] = intent;

			// Uses the public constructor that takes an Activity and the prepare intent. Any
			// reflection or cast failure is only printed.
			Constructor<?> constructor = dclass.getConstructor(params);
			acceptDialog = (AlertDialog)constructor.newInstance(args);

			// Only cancel finishes the activity here. After the OK button dismisses the dialog,
			// the activity stays open until onActivityResult finishes it.
			acceptDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					activity.finish();
				}
			});
			acceptDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Matches the request code the consent dialog uses to start the system VPN prompt.
		if (requestCode == 100) {
			Tracker tracker = (Tracker)ServiceLocator.getInstance(this).get(4);
			if (resultCode == Activity.RESULT_OK) {
				Integer eventType = 26; // confirm
				xy.bn(tracker.settings.id, eventType);

				Intent intent = new Intent(this, DataEyeVpnService.class);
				intent.putExtra("cmd", 1);
				startService(intent);
			} else {
				Integer eventType = 25; // cancel
				xy.bn(tracker.settings.id, eventType);
				ServiceLocator.getInstance(this).get(3);

				xy.rr();
			}
		}

		// Runs for every request code, so any result dismisses the dialog and ends the activity.
		if (acceptDialog != null) {
			acceptDialog.dismiss();
		}
		finish();
    }
}
