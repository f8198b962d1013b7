/*
 * Connects banner lookups for account modules back to the account fragment. When banner data
 * arrives it is bound to the page module at the request id's position. When none is available, a
 * fallback request is built from the module's "method" and "sourceid" and handed to the activity,
 * so that one module keeps loading.
 */
package com.calnevia.indosat.care.modules.account;

import com.calnevia.indosat.care.callbacks.IAppBannersHandler;
import com.calnevia.indosat.care.common.AppSettings;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

/**
 * Handles the banner lookup for one account module. The request id is that module's index in the
 * list that AccountModulesObserver iterates.
 */
public class AccountModuleBannersHandler implements IAppBannersHandler {
    /**
     * Gives access to the fragment and its activity, which both callbacks reach through this
     * observer.
     */
    public final AccountModulesObserver parentObserver;

    public AccountModuleBannersHandler(AccountModulesObserver observer) {
        this.parentObserver = observer;
    }

    @Override
    public void onDataAvailable(int requestId, Object data) {
        // The request id is passed through unchanged, so the data lands in the module slot whose
        // index started the lookup.
        this.parentObserver.accountFragment.bindPageModule(requestId, data);
    }

    @Override
    public void onDataNotAvailable(int requestId, JSONObject moduleobj) {
        try {
            String domainName = AppSettings.getInstance().getPropertyValue("domain");
            // The endpoint is the configured "domain" property with the module's "method" path
            // appended directly, so a "/packages/popular" method becomes domain plus that path
            // with no separator added.
            String method = domainName + moduleobj.optString("method");

            JSONObject header = new JSONObject();
            header.put("sourceid", moduleobj.optString("sourceid"));
            AccountFragmentNew fragment = this.parentObserver.accountFragment;
            // The same request id and module object are forwarded, so the continued request fills
            // the same slot.
            fragment.mActivity.continuePageModuleDataRequest(header, method, "account_v5", requestId, moduleobj, fragment);
        } catch (Exception e) {
            // Failures such as a JSON put error or a null module are only logged, and that module
            // slot stays unfilled.
            TraceUtils.logException(e);
        }
    }
}
