/*
 * Tells a listener that a page finished loading, with its URL, or failed.
 */
package com.calnevia.indosat.care.callbacks;

public interface NativeContentWebviewCallback {
    public void onWebPageLoadFinished(String url);
    public void onWebPageLoadError(String error);
}
