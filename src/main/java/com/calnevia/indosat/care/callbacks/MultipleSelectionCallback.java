/*
 * Reports an item's JSON object and whether it became checked or unchecked.
 */
package com.calnevia.indosat.care.callbacks;

import org.json.JSONObject;

public interface MultipleSelectionCallback {
    public void onMultipleDeleteSelection(JSONObject type, boolean checked);
}
