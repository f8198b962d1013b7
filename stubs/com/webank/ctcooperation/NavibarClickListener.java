// Stand-in for the partner bank pay-later SDK (not served by any registry): a navibar click goes to the web page as a message named after the click handler.
package com.webank.ctcooperation;

import com.webank.ctcooperation.hybrid.CTHybridManager;
import com.webank.ctcooperation.hybrid.CTHybridResponse;

public class NavibarClickListener implements CTNavibarFragment.WBCNavibarClickedInterface {
    private final NavibarUpdateRunnable runnable;

    public NavibarClickListener(NavibarUpdateRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onNavibarClicked(String evt) {
        CTHybridManager hybridManager = CTHybridManager.instance.get();
        if (hybridManager != null) {
            CTHybridResponse response = new CTHybridResponse("1", null, null);
            response.handlerName = evt;
            hybridManager.messenger.send(hybridManager.webView, response);
        }
    }
}
