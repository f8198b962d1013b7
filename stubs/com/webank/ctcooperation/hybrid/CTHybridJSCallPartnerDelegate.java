// Stand-in for the partner bank pay-later SDK (not served by any registry): the page's call to the partner app.
package com.webank.ctcooperation.hybrid;

import android.webkit.ValueCallback;

import org.json.JSONObject;

public interface CTHybridJSCallPartnerDelegate {
    void callPartner(JSONObject param, ValueCallback<CTHybridResponse> callback);
}
