// Stand-in for the partner bank pay-later SDK (not served by any registry): receives a native view that the page updated.
package com.melrelor.wbcooperation.hybrid;

import com.melrelor.wbcooperation.hybrid.view.WBCHybridView;

public interface WBCHybridViewHandler {
    void onUpdate(WBCHybridView hybridView);

    /** The session's name for the same call. */
    default void handle(WBCHybridView hybridView) {
        onUpdate(hybridView);
    }
}
