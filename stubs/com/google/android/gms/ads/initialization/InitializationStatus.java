// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads is not served by the registry): the status of no adapters.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
