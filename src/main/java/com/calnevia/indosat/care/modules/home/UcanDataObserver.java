/*
 * When this data event arrives, counts one completed response and resets two deeplink flags if the
 * data is empty, then reloads the telco module.
 */
package com.calnevia.indosat.care.modules.home;

import com.calnevia.indosat.care.controls.livedataevent.EventObserver;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

public class UcanDataObserver extends EventObserver<JSONObject> {
    public final HomeFragment fragment;

    public UcanDataObserver(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onEvent(JSONObject data) {
        super.onEvent(data);
        try {
            // Uses the same counting rule as KiosDataObserver, but checks isUcanApiCalling
            // instead.
            if (!this.fragment.mActivity.mViewModel.isUcanApiCalling && this.fragment.responseApisCount.getValue() != null) {
                this.fragment.responseApisCount.setValue(Integer.valueOf(this.fragment.responseApisCount.getValue().intValue() + 1));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // Null data or an object with no keys clears both Kartuq deeplink flags on the activity.
        if (data == null || data.length() == 0) {
            this.fragment.mActivity.isKartuqDeeplink = false;
            this.fragment.mActivity.isKartuqFaqDeeplink = false;
        }
        HomeFragment.loadTelcoModuleAtIndex(this.fragment);
    }
}
