// Stand-in for the partner bank pay-later SDK (not served by any registry): the page's call to the partner app.
package com.melrelor.wbcooperation.hybrid;

import android.webkit.ValueCallback;

import org.json.JSONObject;

public interface WBCHybridJSCallPartnerDelegate {
    void callPartner(JSONObject param, ValueCallback<WBCHybridResponse> callback);

    /** The session's name for the same call. */
    default void postMessageToPartner(JSONObject param, ValueCallback<WBCHybridResponse> callback) {
        callPartner(param, callback);
    }
}
