/*
 * Loads one full-screen interstitial for the given ad unit and shows it on the owning Activity as
 * soon as it arrives. The web bridge posts this to the UI thread. Each run makes a fresh request
 * and keeps no reference to the loaded ad.
 */
package com.calnevia.indosat.care.controls.ad_mob;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdRunnable implements Runnable {
    public final AdMobActions actions;
    public final String adUnitId;

    public InterstitialAdRunnable(AdMobActions actionsObj, String adUnit) {
        actions = actionsObj;
        adUnitId = adUnit;
    }

    @Override
    public void run() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                actions.context,
                adUnitId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The ad is shown the moment loading finishes. The context must be an
                        // Activity, otherwise this cast throws.
                        ad.show((Activity) actions.context);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // After a failure nothing is shown and no retry follows.
                        loadAdError.getMessage();
                    }
                }
        );
    }
}
