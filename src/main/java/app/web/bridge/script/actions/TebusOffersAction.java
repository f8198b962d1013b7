package app.web.bridge.script.actions;

import com.calnevia.indosat.care.common.ContainerScriptInterface;

import org.json.JSONObject;

/** The page asks for its redeem offers: the browser hands it the stored ones. */
public class TebusOffersAction implements Runnable {

    private final ContainerScriptInterface bridge;
    private final JSONObject args;

    public TebusOffersAction(ContainerScriptInterface bridge, JSONObject args) {
        this.bridge = bridge;
        this.args = args;
    }

    @Override
    public void run() {
        if (bridge.browserFragment != null) {
            bridge.browserFragment.getTebusOffers(args);
        }
    }
}
