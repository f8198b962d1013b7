// Stand-in for Meta Audience Network's Ad (audience-network-sdk is not served by the registry): an ad with its placement id.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
