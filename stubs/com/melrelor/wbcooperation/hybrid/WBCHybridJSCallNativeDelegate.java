// Stand-in for the pay-later partner SDK (not served by any registry): takes the page's calls to native code by handler name.
package com.melrelor.wbcooperation.hybrid;

import android.webkit.ValueCallback;

import org.json.JSONObject;

public interface WBCHybridJSCallNativeDelegate {
    void didReceivedJSCallNativeMethod(String handlerName, JSONObject params, ValueCallback<WBCHybridResponse> callback);
}
