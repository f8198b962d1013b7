package com.calnevia.indosat.care.common;

import android.content.Context;

import com.calnevia.indosat.care.callbacks.IAppBannersHandler;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The banner modules' content by source id, kept for the session. A module with no content yet goes
 * back to its caller through onDataNotAvailable, which requests it.
 */
public class AppBanners {

    private static AppBanners mInstance;

    private final HashMap<String, Object> banners = new HashMap<>();

    public static AppBanners getInstance() {
        if (mInstance == null) {
            mInstance = new AppBanners();
        }
        return mInstance;
    }

    public void getAppBanners(int tag, String sourceId, JSONObject moduleObj, IAppBannersHandler handler) {
        Object content = sourceId != null ? banners.get(sourceId) : null;
        if (content != null) {
            handler.onDataAvailable(tag, content);
        } else {
            handler.onDataNotAvailable(tag, moduleObj);
        }
    }

    public void setAppBanners(String sourceId, Object content) {
        if (sourceId != null && content != null) {
            banners.put(sourceId, content);
        }
    }

    /** Drops the kept content, so each module is requested again. */
    public void resetAndGetFreshBanners(Context context) {
        banners.clear();
    }
}
