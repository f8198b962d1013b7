package com.calnevia.indosat.care.common;

/** The page a deeplink asked for, held until the screen that shows it has used it. */
public class AppDeeplinks {

    private static AppDeeplinks mInstance;

    private String deeplinkPage = "";

    public static AppDeeplinks getInstance() {
        if (mInstance == null) {
            mInstance = new AppDeeplinks();
        }
        return mInstance;
    }

    public String getDeeplinkPage() {
        return deeplinkPage;
    }

    public void setDeeplinkPage(String page) {
        deeplinkPage = page != null ? page : "";
    }

    public void resetDeeplinkPage() {
        deeplinkPage = "";
    }
}
