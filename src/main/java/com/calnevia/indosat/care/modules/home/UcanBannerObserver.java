/*
 * Saves the latest banner data to preferences under ucan_temp_banner, then reloads the telco
 * module.
 */
package com.calnevia.indosat.care.modules.home;

import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.controls.livedataevent.EventObserver;

import org.json.JSONObject;

public class UcanBannerObserver extends EventObserver<JSONObject> {
    public final HomeFragment fragment;

    public UcanBannerObserver(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onEvent(JSONObject data) {
        super.onEvent(data);
        // A null event stores an empty string. Otherwise the stored text comes from the view
        // model's ucanBannerData, not from the event argument.
        if (data == null) {
            AppPreferences.getInstance(this.fragment.mActivity).addToStore("ucan_temp_banner", "");
        } else {
            AppPreferences.getInstance(this.fragment.mActivity).addToStore("ucan_temp_banner", this.fragment.mActivity.mViewModel.ucanBannerData.getValue().toString());
        }
        HomeFragment.loadTelcoModuleAtIndex(this.fragment);
    }
}
