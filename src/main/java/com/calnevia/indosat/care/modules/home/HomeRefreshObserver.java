/*
 * Handles a refresh event for the home screen. It acts only when the fragment is visible and the
 * message is a String equal, ignoring case, to HomeFragment's class name. When it acts, it flags
 * the activity to call the page module API, logs the pull to refresh, reloads page modules,
 * requests auth and restarts the activity's API calls.
 */
package com.calnevia.indosat.care.modules.home;

import com.calnevia.indosat.care.controls.livedataevent.EventObserver;
import com.calnevia.indosat.care.utils.TraceUtils;

public class HomeRefreshObserver extends EventObserver<Object> {
    public final HomeFragment fragment;

    public HomeRefreshObserver(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object message) {
        super.onEvent(message);
        try {
            if (this.fragment.isVisible() && (message instanceof String) && ((String) message).equalsIgnoreCase(HomeFragment.class.getName())) {
                this.fragment.mActivity.isCallPageModuleAPI = true;
                HomeFragment.logPullToRefresh(this.fragment);
                this.fragment.getPageModules();
                this.fragment.requestRenvaroAuth();
                this.fragment.mActivity.initAPIs(true);
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }
}
