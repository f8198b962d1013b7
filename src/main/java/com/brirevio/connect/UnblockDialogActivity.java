/*
 * Dialog-style activity that opens for one app, given by the "uid", "name" and "pkg" intent
 * extras, and lets the user unblock it, unblock it temporarily or dismiss the prompt. onCreate
 * looks up the app's entry by uid and then fills one of two panels: a basic-service panel when
 * xy.ve accepts the package, or the standard panel, whose message and optional upsell link depend
 * on which offers are found. Cancel and back both go through showIgnoreWarning, which swaps in a
 * confirmation layout unless the "noshow" preference is set. The warningShown flag links
 * showIgnoreWarning to onBackPressed, and onPause finishes the activity whenever it is paused
 * without already finishing.
 */
package com.brirevio.connect;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brirevio.dataeyesdk.VpnManager;
import com.brirevio.vpn.xy;
import com.calnevia.indosat.care.R;

import java.util.ArrayList;
import java.util.List;

import o.AppBlockList;
import o.AppEntry;
import o.AppRegistry;
import o.BaseActivity;
import o.DataStore;
import o.Navigator;
import o.Offer;
import o.OfferCatalog;
import o.OfferChecker;
import o.OfferItem;
import o.ServiceLocator;
import o.Tracker;

public class UnblockDialogActivity extends BaseActivity {

	/**
	 * Set by showIgnoreWarning so that a second back press finishes the activity instead of
	 * showing the warning again.
	 */
	private boolean warningShown = false;
    private DataStore offerStore = null;
    private Tracker tracker = null;
    /**
     * Its registry is used to look up the entry for uid, both in onCreate and again inside each
     * standard-panel click handler.
     */
    private AppBlockList connectionState = null;
    private VpnManager vpnManager = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		tracker = ServiceLocator.getTracker(this);
		
		// FLAG_NOT_TOUCH_MODAL passes touches outside the dialog to the windows behind it, and
		// FLAG_WATCH_OUTSIDE_TOUCH still sends this window an outside-touch event, which
		// onTouchEvent consumes.
		getWindow().setFlags(
			    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
			WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
			WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
			WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		// Android requires window features to be requested before setContentView, or it throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_unblock_dialog);
		
        Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();       

        // Locks the dialog to the orientation the screen has right now, so it does not rotate
        // while shown; for example ROTATION_90 becomes SCREEN_ORIENTATION_LANDSCAPE. onPause
        // releases the lock.
        switch (display.getRotation())
        {
        case Surface.ROTATION_0:
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            break;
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
        
        final Intent intent = getIntent();
        // A missing "uid" extra gives 0, and that value is then used for every lookup.
        final int uid = intent.getIntExtra("uid", 0);
        final String name = intent.getStringExtra("name");
        final String pkg = intent.getStringExtra("pkg");
        
        View unblock = findViewById(R.id.lyUnblock);
        View unblockFA = findViewById(R.id.svUnblockFundatemntalApp);
        connectionState = (AppBlockList) ServiceLocator.getInstance(this).getService(1);
        offerStore = (DataStore) ServiceLocator.getInstance(this).getService(5);
        vpnManager = (VpnManager) ServiceLocator.getInstance(this).getService(3);
        
        // prepare app entry
        
        AppEntry entry = null;
        final AppRegistry registry = connectionState.registry;
        Object bundle = xy.dc(registry.entries, uid);
        if (bundle != null) {
        	entry = new AppEntry(registry.context, bundle);
        }
        // When no entry is found for the uid, the activity closes before any panel is set up.
        if (entry == null) {
        	finish();
        	return;
        }
         
        if (xy.ve(entry.packageName)) {
        	
        	unblock.setVisibility(View.GONE);
        	unblockFA.setVisibility(View.VISIBLE);
        	
        	final TextView txtUnblicFAMessage = (TextView)findViewById(R.id.tvUnblockFAMessage);
        	final TextView txtFADescription = (TextView)findViewById(R.id.tvFADescription);
        	final TextView tvCancelButton = (TextView)findViewById(R.id.tvCancelButton);
        	final TextView tvUnblockOne =  (TextView)findViewById(R.id.tvUnblockOne);
        	final TextView tvUnblockAll =  (TextView)findViewById(R.id.tvUnblockAll);
        	
        	txtUnblicFAMessage.setText(Html.fromHtml(String.format(getString(R.string.unblock_notice), name)));
        	txtFADescription.setText(String.format(getString(R.string.control_basic_service_desc_unblock), name));
        	
        	tvCancelButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showIgnoreWarning(pkg, name);
				}
			});
        	
        	tvUnblockOne.setText(String.format(getString(R.string.control_basic_service_title_unblock), name.toUpperCase()));
        	
        	// Anonymous classes can only capture effectively final locals, and entry is assigned
        	// more than once, so it is copied here.
        	final AppEntry appEntry = entry;
        	tvUnblockOne.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					xy.te(appEntry.packageName); 
					xy.oc(uid);
					xy.mc(vpnManager.controller.handle, uid);
					finish();
				}
			});
        	
        	tvUnblockAll.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					xy.c3(connectionState.registry.entries);
					finish();
				}
			});
        	
        	// Returning here skips all standard-panel setup, so none of its buttons get listeners.
        	return;
        }
        
        unblockFA.setVisibility(View.GONE);
        
        final TextView unblockButton = (TextView) findViewById(R.id.unblockButton);
		final TextView unblockTempButton = (TextView) findViewById(R.id.unblockTempButton);
		final TextView cancelButton = (TextView) findViewById(R.id.cancelButton);
		final TextView unblockMessage = (TextView) findViewById(R.id.unblockMessage);
		
		Object quotaData = xy.oo(offerStore.catalog.handle, xy.ne(entry.packageName));
		// A non-null result sets smartOffer, which skips the whole offer search below and selects
		// the unblock_notice message.
		final OfferItem dailyQuota = (quotaData != null) ? new OfferItem(quotaData) : null;
		
		OfferCatalog catalog = offerStore.catalog;
		final List<OfferItem> ipOffers = new ArrayList<>();
		Object[] ipOfferData = xy.eo(catalog.handle, pkg);
		if (ipOfferData != null) {
			for (Object data : ipOfferData) {
				ipOffers.add(new OfferItem(data));
			}
		}
		
		boolean smartOffer = (dailyQuota != null);
		boolean ipOffer = false;
		boolean freeOfferFound = false;
		OfferItem item = null;
		Offer bestIpOffer = null;
		boolean dnsExpired = false;
		
		if (!smartOffer) {
			boolean dailyExpired = false;
			if (!ipOffers.isEmpty()) {
				// Keeps the item with the largest xy.ci value. Because the test is a strict
				// greater-than, ties keep the earlier item: values 3, 7, 7 select the second item.
				// A non-empty list always sets freeOfferFound.
				for (OfferItem iptem: ipOffers) {
					if (item == null || (xy.ci(iptem.id) > xy.ci(item.id))) {
						item = iptem;
						freeOfferFound = true;
					}
				}
				Object offerData = xy.fo(offerStore.catalog.handle, xy.gi(item.id));
				bestIpOffer = (offerData != null) ? new Offer(offerData) : null;
				if (bestIpOffer != null) {
					dnsExpired = OfferChecker.canUpsell(this, item, bestIpOffer);
					dailyExpired = !dnsExpired;
				}
			} else {
				dailyExpired = true;
			}
			
			if (dailyExpired) {
				List<Offer> paidOffers = entry.getOffers();
				if (!paidOffers.isEmpty()) {
					for (Offer offer: paidOffers) {
						if ((xy.ug(offer.id) != 2) && (xy.sg(offer.id) != 3) && (xy.sg(offer.id) != -1) &&
								!xy.xg(offer.id) && !xy.zg(offer.id) && xy.g2(offer.id)) {
							ipOffer = true;
							if (bestIpOffer == null) {
								bestIpOffer = offer;
							} else if (xy.g1(offer.id)) {
								bestIpOffer = offer;
								break;
							}
						}
					}
				}
			}
			

		}
		
		
		String msg = null;
		if (smartOffer ) {
			msg = String.format(getString(R.string.unblock_notice), name);
		} else if (freeOfferFound) {
			// When xy.bi is at least xy.fi, the data-expired wording is used; otherwise the
			// time-expired wording is used.
			if (xy.bi(item.id) >= xy.fi(item.id)) {
				msg = String.format(getResources().getString(R.string.unblock_data_expired_free_app), name);
			} else {
				msg = String.format(getResources().getString(R.string.unblock_time_expired_free_app), name);
			}
		}
		else {
			msg = String.format(getString(R.string.unblock_notice), name);
		}
		
		// The formatted strings may contain markup, so they are rendered through Html.fromHtml
		// rather than shown as plain text.
		unblockMessage.setText(Html.fromHtml(msg));
		
		xy.cn(tracker.analytics.handle, pkg, 15);
		
		// A paid offer takes precedence over the free-offer upsell, and both reuse the same
		// lyUpsell link. The view's tag holds an Offer in this branch and an OfferItem in the
		// other, and each click handler casts the tag to the type its own branch stored.
		if (ipOffer) {
			findViewById(R.id.lyUpsell).setVisibility(View.VISIBLE);
			
			final TextView txtViewOffer = (TextView) findViewById(R.id.txtViewOffer);
			txtViewOffer.setTag(bestIpOffer);
			txtViewOffer.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Offer offer = (Offer)v.getTag();
					Bundle args = new Bundle();
					args.putString("offer", xy.jg(offer.id));
					Navigator.open(UnblockDialogActivity.this, "activity://indosat/offer/{id}/detail".replace("{id}",xy.jg(offer.id)), args);
				}
			});
		} else if (dnsExpired) {
			findViewById(R.id.lyUpsell).setVisibility(View.VISIBLE);
			
			final TextView txtViewOffer = (TextView) findViewById(R.id.txtViewOffer);
			txtViewOffer.setTag(item);
			txtViewOffer.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					OfferItem offerItem = (OfferItem)v.getTag();
					xy.bn(tracker.analytics.handle, 400);
					Bundle args = new Bundle();
					args.putString("offer", xy.gi(offerItem.id));
					args.putBoolean("upsell", true);
					args.putString("origin", "unblock_dialog");
					Navigator.open(UnblockDialogActivity.this, "activity://indosat/connectoffer/detail".replace("{id}",xy.gi(offerItem.id)), args);
				}
			});
		}
		
		// The notice appears only when neither upsell branch made lyUpsell visible.
		if (!ipOffer && !dnsExpired) {
			if (xy.ee(this, entry.packageName)) {
				findViewById(R.id.lyGoogleServiceNotice).setVisibility(View.VISIBLE);
			}
		}
		
		unblockButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				xy.cn(tracker.analytics.handle, pkg, 12);
				// The entry is looked up again by uid at click time rather than reused from
				// onCreate.
				AppRegistry registry = connectionState.registry;
				Object bundle = xy.dc(registry.entries, uid);
				AppEntry entry = null;
				if (bundle != null) {
					entry = new AppEntry(registry.context, bundle);
				}
				xy.te(entry.packageName); 
				xy.oc(uid);
				xy.mc(vpnManager.controller.handle, uid);
				finish();
			}
		});
		
		// The temporary unblock follows the same steps as unblockButton, except that it makes a
		// single xy.or call in place of the xy.oc and xy.mc pair.
		unblockTempButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				xy.cn(tracker.analytics.handle, pkg, 13);
				AppRegistry registry = connectionState.registry;
				Object bundle = xy.dc(registry.entries, uid);
				AppEntry entry = null;
				if (bundle != null) {
					entry = new AppEntry(registry.context, bundle);
				}
				xy.te(entry.packageName);
				xy.or(vpnManager.controller.handle, uid);
				finish();
			}
		});
		
		cancelButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AppRegistry registry = connectionState.registry;
				Object bundle = xy.dc(registry.entries, uid);
				AppEntry entry = null;
				if (bundle != null) {
					entry = new AppEntry(registry.context, bundle);
				}
				// The dialog is only finished through showIgnoreWarning, either at once or from
				// the confirmation layout.
				xy.fe(entry.packageName);
				showIgnoreWarning(pkg, name);
			}
		});
	}
	
	private void showIgnoreWarning(final String pkg, final String name) {
		// Set before the preference check, so a back press from the confirmation layout closes the
		// activity.
		warningShown = true;
		xy.cn(tracker.analytics.handle, pkg, 14);
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(UnblockDialogActivity.this);
		
		// Once "noshow" is stored, the warning is skipped on every later launch.
		if (prefs.getBoolean("noshow", false)) {
			finish();
		} else {
		
			// Replaces the whole dialog layout, so the views found in onCreate are no longer on
			// screen.
			setContentView(R.layout.unblock_dialog_confirm);
			TextView textWarning = (TextView) findViewById(R.id.ignoreWarningText);
			textWarning.setText(String.format(getString(R.string.unblock_ignore_warning), name));
			TextView checkDontShow = (TextView) findViewById(R.id.checkDontShow);
			checkDontShow.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					SharedPreferences.Editor editor = prefs.edit();
            		editor.putBoolean("noshow", true);
            		// commit writes the preference synchronously, so it is stored before the
            		// activity finishes.
            		editor.commit();
            		finish();
				}
			});
			TextView okButton = (TextView) findViewById(R.id.okButton);
			okButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View view) {
					finish();
				}
			});
		}

	}
	
	@Override
	public void onBackPressed() {
		if (warningShown) {
			finish();
		} else {
			// The first back press shows the warning, using the same extras that onCreate read.
			showIgnoreWarning(getIntent().getStringExtra("pkg"), getIntent().getStringExtra("name"));
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// Releases the orientation lock set in onCreate.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

		// If the activity is paused while not finishing, it passes the uid extra (0 when missing)
		// to xy.oc and closes, so the dialog never remains paused in the background.
		if (!isFinishing()) {
			ServiceLocator.getInstance(this).getService(3);
			xy.oc(getIntent().getIntExtra("uid", 0));
			finish();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Action code 4 is MotionEvent.ACTION_OUTSIDE. Consuming it before super is called stops
		// Activity's default handling, so tapping outside the dialog does not close it.
		if (4 == event.getAction()) {
			return true;
		}
		return super.onTouchEvent(event);
	}
}
