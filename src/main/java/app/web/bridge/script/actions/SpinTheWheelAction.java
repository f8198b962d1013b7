/*
 * The script bridge hands this runnable the page's arguments, and run passes them unchanged to the
 * bridge activity's redirectToSpinTheWheel.
 */
package app.web.bridge.script.actions;

import com.calnevia.indosat.care.common.ContainerScriptInterface;

import org.json.JSONObject;

/** The page opens the spin-the-wheel page it names. */
public class SpinTheWheelAction implements Runnable {

    private final ContainerScriptInterface bridge;
    private final JSONObject args;

    public SpinTheWheelAction(ContainerScriptInterface bridge, JSONObject args) {
        this.bridge = bridge;
        this.args = args;
    }

    @Override
    public void run() {
        // Only the activity is used here, with no check on browserFragment.
        bridge.activity.redirectToSpinTheWheel(args);
    }
}
