// Stand-in for Meta Audience Network's AudienceNetworkAds (audience-network-sdk is not served by the registry): initialises nothing.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
