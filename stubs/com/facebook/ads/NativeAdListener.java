// Stand-in for Meta Audience Network's NativeAdListener (audience-network-sdk is not served by the registry): the native-ad callbacks; the stand-in NativeAd only ever calls onError.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
