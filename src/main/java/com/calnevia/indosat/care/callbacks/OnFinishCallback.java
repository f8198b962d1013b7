/*
 * Completion callback with untyped payloads for success and for error.
 */
package com.calnevia.indosat.care.callbacks;

public interface OnFinishCallback {

    public void onFinish(Object nHelper);

    public void onError(Object nError);
}
