/*
 * Reports the URL of the initial page load and of each later internal page load.
 */
package com.calnevia.indosat.care.callbacks;

public interface WebpageNavigationCallback {
    public void onInternalWebpageLoaded(String url);
    public void onInitialWebPageLoaded(String url);
}
