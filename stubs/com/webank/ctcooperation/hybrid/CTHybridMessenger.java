// Stand-in for the partner bank pay-later SDK (not served by any registry): sends messages to the page. The SDK's pages can't be had, so no page listens and nothing is sent.
package com.webank.ctcooperation.hybrid;

import android.webkit.WebView;

public class CTHybridMessenger {
    public void send(WebView webView, CTHybridResponse response) {
    }
}
