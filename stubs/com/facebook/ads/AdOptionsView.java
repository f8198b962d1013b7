// Stand-in for Meta Audience Network's AdOptionsView (audience-network-sdk is not served by the registry): an empty view; the ad-choices icon needs a loaded ad, and none ever loads.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
