/*
 * Runs on the UI thread to place one fixed BANNER-size ad into a given container. It clears the
 * container, starts loading a new AdView, and adds and shows that view only once the load
 * succeeds.
 */
package com.calnevia.indosat.care.controls.ad_mob;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAdRunnable implements Runnable {
    public final AdMobActions actions;
    public final LinearLayout layout;
    public final String adUnitId;

    public BannerAdRunnable(AdMobActions actionsObj, LinearLayout layoutObj, String adUnit) {
        actions = actionsObj;
        layout = layoutObj;
        adUnitId = adUnit;
    }

    @Override
    public void run() {
        // Clearing first means a repeat request replaces the earlier banner instead of stacking
        // beside it. The container stays empty until the new ad loads.
        layout.removeAllViews();
        AdView adView = new AdView(actions.context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Only onAdLoaded is overridden, so a failed load leaves the container empty and its
        // visibility unchanged.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                layout.addView(adView);
                layout.setVisibility(View.VISIBLE);
            }
        });
    }
}
