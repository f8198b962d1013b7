/*
 * Callback given to AppBanners for one home module position. When banner data is present, it
 * passes the data straight to the fragment's parseModuleResponse. When data is missing, it builds
 * a request for that module and asks the activity to fetch it. It reaches the fragment and the
 * activity through the observer that created it.
 */
package com.calnevia.indosat.care.modules.home;

import com.calnevia.indosat.care.callbacks.IAppBannersHandler;
import com.calnevia.indosat.care.common.AppSettings;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

public class HomeModuleBannersHandler implements IAppBannersHandler {
    public final HomeModulesObserver observer;

    public HomeModuleBannersHandler(HomeModulesObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onDataAvailable(int position, Object data) {
        try {
            this.observer.fragment.parseModuleResponse(position, data);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onDataNotAvailable(int position, JSONObject object) {
        try {
            String domain = AppSettings.getInstance().getPropertyValue("domain");
            // The URL is the configured domain followed by the module's method value; a missing
            // method leaves only the domain.
            String url = domain + object.optString("method");
            JSONObject requestObject = new JSONObject();
            requestObject.put("sourceid", object.optString("sourceid"));
            if (object.has("metadata")) {
                JSONObject metaObj = object.optJSONObject("metadata");
                // CATEGORY_ID and the GET PACKAGE service name are added only when the metadata
                // carries a non-empty category_id.
                if (metaObj != null && metaObj.length() > 0 && metaObj.has("category_id") && !metaObj.optString("category_id").isEmpty()) {
                    requestObject.put("CATEGORY_ID", metaObj.optString("category_id"));
                    requestObject.put("servicename", "GET PACKAGE");
                }
            }
            // The position and the original module object are sent along with the request.
            this.observer.fragment.mActivity.continuePageModuleDataRequest(requestObject, url, "home_v5", position, object, this.observer.fragment);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }
}
