/*
 * When this data event arrives, counts one finished response for the home screen and then reloads
 * the telco module.
 */
package com.calnevia.indosat.care.modules.home;

import com.calnevia.indosat.care.controls.livedataevent.EventObserver;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

public class KiosDataObserver extends EventObserver<JSONObject> {
    public final HomeFragment fragment;

    public KiosDataObserver(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onEvent(JSONObject data) {
        super.onEvent(data);
        try {
            // The response count grows only when the activity no longer reports a Kios call in
            // progress and the count already has a value.
            if (!this.fragment.mActivity.mViewModel.isKiosApiCalling && this.fragment.responseApisCount.getValue() != null) {
                this.fragment.responseApisCount.setValue(Integer.valueOf(this.fragment.responseApisCount.getValue().intValue() + 1));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // This runs outside the try block, so the telco module reloads even if the counting step
        // throws.
        HomeFragment.loadTelcoModuleAtIndex(this.fragment);
    }
}
