package app.web.bridge.script.actions;

import com.calnevia.indosat.care.common.ContainerScriptInterface;

/** The redeem game's page is done: the browser closes to home and shows the game's end dialog. */
public class TebusBackAction implements Runnable {

    private final ContainerScriptInterface bridge;

    public TebusBackAction(ContainerScriptInterface bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (bridge.browserFragment != null) {
            bridge.browserFragment.closeAndDisplayTebusDialog();
        }
    }
}
