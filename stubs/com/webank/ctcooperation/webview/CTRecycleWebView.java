// Stand-in for the partner bank pay-later SDK (not served by any registry): the WebView that the SDK pools.
package com.webank.ctcooperation.webview;

import android.content.Context;
import android.webkit.WebView;

public class CTRecycleWebView extends WebView {
    public CTRecycleWebView(Context context) {
        super(context);
    }
}
