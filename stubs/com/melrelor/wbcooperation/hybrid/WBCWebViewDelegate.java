// Stand-in for the partner bank pay-later SDK (not served by any registry): told when the page closes itself.
package com.melrelor.wbcooperation.hybrid;

public interface WBCWebViewDelegate {
    void onClose(String from, String url);

    /** The page failed to load; the tree's main view takes no such report. */
    default void onLoadError(String code, String message) {
    }
}
