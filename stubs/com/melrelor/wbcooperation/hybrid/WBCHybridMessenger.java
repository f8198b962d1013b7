// Stand-in for the partner bank pay-later SDK (not served by any registry): sends messages to the page. The SDK's pages can't be had, so no page listens and nothing is sent.
package com.melrelor.wbcooperation.hybrid;

import android.webkit.WebView;

public class WBCHybridMessenger {
    public void a(WebView webView, WBCHybridResponse response) {
    }
}
