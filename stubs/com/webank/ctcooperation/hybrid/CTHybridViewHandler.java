// Stand-in for the partner bank pay-later SDK (not served by any registry): receives a native view that the page updated.
package com.webank.ctcooperation.hybrid;

import com.webank.ctcooperation.hybrid.view.CTHybridView;

public interface CTHybridViewHandler {
    void onViewUpdated(CTHybridView updatedView);
}
