// Stand-in for the partner bank pay-later SDK (not served by any registry): a native view that the page describes.
package com.melrelor.wbcooperation.hybrid.view;

public class WBCHybridView {
    public boolean display;

    /** A view that the page describes: shown unless its data says "display": false. */
    public static WBCHybridView viewWithData(org.json.JSONObject data) {
        WBCHybridView view = new WBCHybridView();
        view.display = data == null || data.optBoolean("display", true);
        return view;
    }
}
