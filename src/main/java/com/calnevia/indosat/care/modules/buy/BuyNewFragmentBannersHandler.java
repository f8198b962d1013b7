/*
 * Connects banner module loading to BuyNewFragment: modules that already have data go straight
 * into the fragment's banner container, and modules without data trigger a follow-up request for
 * the buy_v5 page.
 */
package com.calnevia.indosat.care.modules.buy;

import com.calnevia.indosat.care.callbacks.IAppBannersHandler;
import com.calnevia.indosat.care.common.AppSettings;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

public class BuyNewFragmentBannersHandler implements IAppBannersHandler {
    public final BuyNewFragment fragment;

    public BuyNewFragmentBannersHandler(BuyNewFragment buyNewFragment) {
        this.fragment = buyNewFragment;
    }

    public void onDataAvailable(int identifier, Object payload) {
        this.fragment.applyModulesData(identifier, payload);
    }

    /**
     * The request URL is the configured domain followed by the module's method. The body carries
     * only the module's sourceid, and the fragment receives the response.
     */
    public void onDataNotAvailable(int identifier, JSONObject moduleObj) {
        try {
            JSONObject body = new JSONObject();
            body.put("sourceid", moduleObj.optString("sourceid"));
            String url = AppSettings.getInstance().getPropertyValue("domain") + moduleObj.optString("method");
            this.fragment.mActivity.continuePageModuleDataRequest(body, url, "buy_v5", identifier, moduleObj, this.fragment);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
