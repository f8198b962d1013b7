/*
 * Tagged request outcome: data with a cached flag, or an error message.
 */
package com.calnevia.indosat.care.callbacks;

public interface IRequestHandler {

    public void onFinish(int tag, Object data, boolean cached);

    public void onError(int tag, String message);
}
