package app.web.bridge.script.actions;

import com.calnevia.indosat.care.common.ContainerScriptInterface;

/** A page whose hash does not match the stored offer is not trusted: the browser closes. */
public class OnHashMismatch implements Runnable {

    private final ContainerScriptInterface bridge;

    public OnHashMismatch(ContainerScriptInterface bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (bridge.browserFragment != null) {
            bridge.activity.doFragmentPop();
        }
    }
}
