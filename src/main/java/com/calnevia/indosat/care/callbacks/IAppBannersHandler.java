/*
 * Two-outcome callback keyed by an int tag: data, or a JSON object.
 */
package com.calnevia.indosat.care.callbacks;

import org.json.JSONObject;

public interface IAppBannersHandler {

    public void onDataAvailable(int tag, Object o);
    public void onDataNotAvailable(int tag, JSONObject o);
}
