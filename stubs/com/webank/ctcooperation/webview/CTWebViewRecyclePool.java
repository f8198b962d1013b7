// Stand-in for the partner bank pay-later SDK (not served by any registry): the pool of WebViews that SDK sessions reuse.
package com.webank.ctcooperation.webview;

import java.util.LinkedHashSet;
import java.util.Set;

public class CTWebViewRecyclePool {
    public static final CTWebViewRecyclePool instance = new CTWebViewRecyclePool();

    public final Set<CTRecycleWebView> availableViews = new LinkedHashSet<>();
    public final Set<CTRecycleWebView> usedViews = new LinkedHashSet<>();
}
