/*
 * Tagged response outcome: data with a cached flag, or error JSON with a code.
 */
package com.calnevia.indosat.care.callbacks;

public interface IResponseHandler {

    public void onSuccess(int tag, Object data, boolean cached);

    public void onError(int tag, String json, int code);
}
