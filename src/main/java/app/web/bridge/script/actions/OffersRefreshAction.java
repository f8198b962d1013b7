package app.web.bridge.script.actions;

import com.calnevia.indosat.care.common.ContainerScriptInterface;

import org.json.JSONObject;

/** After the page took its offers, the line's dashboard (balance, quota) is asked for again. */
public class OffersRefreshAction implements Runnable {

    private final ContainerScriptInterface bridge;
    private final JSONObject args;

    public OffersRefreshAction(ContainerScriptInterface bridge, JSONObject args) {
        this.bridge = bridge;
        this.args = args;
    }

    @Override
    public void run() {
        bridge.activity.refreshDashBoard();
    }
}
