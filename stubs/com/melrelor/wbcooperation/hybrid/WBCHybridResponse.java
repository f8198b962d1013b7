// Stand-in for the partner bank pay-later SDK (not served by any registry): a message to the page.
package com.melrelor.wbcooperation.hybrid;

import org.json.JSONObject;

public class WBCHybridResponse {
    public final String code;
    public final String message;
    public final JSONObject data;
    /** The page's handler the message is for. */
    public String c;

    /** The page's callback that this answers, the handler it is for, and its parameters (the session's form). */
    public String callbackId;
    public String handlerName;
    public JSONObject params;

    public WBCHybridResponse() {
        this(null, null, null);
    }

    public WBCHybridResponse(String code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /** The partner's answer: its code, message and data. */
    public static WBCHybridResponse fromJson(JSONObject json) {
        return new WBCHybridResponse(json.optString("code"), json.optString("message", null), json.optJSONObject("data"));
    }

    /** A failure with the given message. */
    public static WBCHybridResponse fromError(String message) {
        return new WBCHybridResponse("-1", message, null);
    }

    /** A failure the page reads from its parameters: status 0 and the reason. */
    public static WBCHybridResponse failure(String reason) {
        WBCHybridResponse response = fromError(reason);
        try {
            response.params = new JSONObject().put("status", 0).put("msg", reason);
        } catch (org.json.JSONException e) {
            response.params = new JSONObject();
        }
        return response;
    }
}
