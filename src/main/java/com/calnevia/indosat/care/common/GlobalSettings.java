package com.calnevia.indosat.care.common;

import org.json.JSONObject;

/** The settings that the global settings call hands out, one shared instance. */
public class GlobalSettings {

    private static GlobalSettings mInstance;

    private JSONObject mSettings = new JSONObject();

    public static GlobalSettings getInstance() {
        if (mInstance == null) {
            mInstance = new GlobalSettings();
        }
        return mInstance;
    }

    /** The setting's text, or "" when it is not set. */
    public String getStringProperty(String key) {
        return mSettings.optString(key, "");
    }
}
