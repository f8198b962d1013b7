/*
 * Mutable holder pairing a JSON object with an expanded flag; the object starts null and the flag
 * false until the setters run.
 */
package com.calnevia.indosat.care.model;

import org.json.JSONObject;

public class ConnectAppList {

    private JSONObject packageObj = null;
    private boolean expanded;

    public JSONObject getPackageObj() {
        return packageObj;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setPackageObj(JSONObject packageObj) {
        this.packageObj = packageObj;
    }
}
