// Stand-in for Google Mobile Ads' AdapterStatus (play-services-ads is not served by the registry): the getters the app reads.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    enum State {
        NOT_READY,
        READY
    }

    State getInitializationState();

    String getDescription();

    int getLatency();
}
