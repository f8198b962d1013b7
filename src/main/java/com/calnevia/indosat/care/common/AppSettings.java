package com.calnevia.indosat.care.common;

/** The older screens' server settings, read from the app's com.selvifen.network.common.AppSettings. */
public class AppSettings {

    private static AppSettings mInstance;

    public static AppSettings getInstance() {
        if (mInstance == null) {
            mInstance = new AppSettings();
        }
        return mInstance;
    }

    /** The setting's value, or "" when it is not set. */
    public String getPropertyValue(String key) {
        return com.selvifen.network.common.AppSettings.getInstance().getPropertyValue(key);
    }
}
