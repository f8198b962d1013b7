// Stand-in for the partner bank pay-later SDK (not served by any registry): a message to the page.
package com.webank.ctcooperation.hybrid;

import org.json.JSONObject;

public class CTHybridResponse {
    public final String code;
    public final String message;
    public final JSONObject data;
    public String handlerName;

    public CTHybridResponse(String code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
