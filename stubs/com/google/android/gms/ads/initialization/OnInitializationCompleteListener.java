// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (play-services-ads is not served by the registry): the callback MobileAds.initialize calls.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
