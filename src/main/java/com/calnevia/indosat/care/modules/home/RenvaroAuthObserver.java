package com.calnevia.indosat.care.modules.home;

import com.calnevia.indosat.care.controls.livedataevent.EventObserver;

import org.json.JSONObject;

public class RenvaroAuthObserver extends EventObserver<JSONObject> {
    public final HomeFragment fragment;

    public RenvaroAuthObserver(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onEvent(JSONObject data) {
        super.onEvent(data);
        // The event payload is not used. The check runs only once renvaroAuthData holds a value.
        if (this.fragment.mActivity.mViewModel.renvaroAuthData.getValue() != null) {
            this.fragment.disableRenvaroIfUnavailable();
        }
    }
}
