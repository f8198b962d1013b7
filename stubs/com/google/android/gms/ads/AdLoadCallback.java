// Stand-in for Google Mobile Ads' AdLoadCallback (play-services-ads is not served by the registry): the load callback the interstitial and rewarded loads fail through.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

}
