/*
 * Loads one rewarded ad for the given ad unit and shows it on the owning Activity once it is
 * ready. This follows the interstitial flow but adds a reward listener. The web bridge posts it to
 * the UI thread, and each run issues a new request rather than reusing a loaded ad.
 */
package com.calnevia.indosat.care.controls.ad_mob;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdRunnable implements Runnable {
    public final AdMobActions actions;
    public final String adUnitId;

    public RewardedAdRunnable(AdMobActions actionsObj, String adUnit) {
        actions = actionsObj;
        adUnitId = adUnit;
    }

    @Override
    public void run() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(
                actions.context,
                adUnitId,
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        // The cast needs an Activity context. Because show is called straight from
                        // the load callback, the ad appears as soon as it is ready.
                        rewardedAd.show((Activity) actions.context, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                int rewardAmount = rewardItem.getAmount();
                                String rewardType = rewardItem.getType();
                            }
                        });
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
