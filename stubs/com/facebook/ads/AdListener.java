// Stand-in for Meta Audience Network's AdListener (audience-network-sdk is not served by the registry): the callbacks of an ad load.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
