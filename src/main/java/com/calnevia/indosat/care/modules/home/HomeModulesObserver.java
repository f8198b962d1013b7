/*
 * Handles a page-module list event for the home screen. It filters the list through the activity's
 * getLowQuotaArray, then walks each module and records the indices of certain module ids on the
 * fragment. For module id 35, it stores the method string and loads telco balances; every other
 * module starts a banner lookup. A null filtered list shows a retry dialog and stops. Each banner
 * lookup also raises the fragment's requestApisCount when that count has a value, so the count
 * tracks how many requests were started.
 */
package com.calnevia.indosat.care.modules.home;

import com.calnevia.indosat.care.common.AppBanners;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.controls.livedataevent.EventObserver;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeModulesObserver extends EventObserver<JSONArray> {
    public final HomeFragment fragment;

    public HomeModulesObserver(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onEvent(JSONArray data) {
        super.onEvent(data);
        try {
            int position;
            JSONArray list = this.fragment.mActivity.getLowQuotaArray(data);
            if (list == null) {
                this.fragment.mActivity.showRetryOopsDialog(2000, "", this.fragment);
                return;
            }
            // Constants.position is shared static state; clearing it first means it holds only
            // positions from this list.
            Constants.position.clear();
            for (position = 0; position < list.length(); position++) {
                JSONObject object = list.getJSONObject(position);
                String moduleid = object.optString("moduleid");
                // Ids are compared as strings. Ids 45 and 46 are always recorded, while 51 is
                // recorded only while the activity's isLowQuotamyIM3 flag is set.
                if (moduleid.equalsIgnoreCase(String.valueOf(45)) || moduleid.equalsIgnoreCase(String.valueOf(46)) || (moduleid.equalsIgnoreCase(String.valueOf(51)) && this.fragment.mActivity.isLowQuotamyIM3)) {
                    Constants.position.add(Integer.valueOf(position));
                }
                // If an id appears more than once, the last position wins for each of these
                // indices.
                if (moduleid.equalsIgnoreCase("46")) {
                    this.fragment.packageModuleIndex = position;
                }
                if (moduleid.equalsIgnoreCase("52")) {
                    this.fragment.favouriteModuleIndex = position;
                }
                if (moduleid.equalsIgnoreCase("35")) {
                    this.fragment.telcoModuleIndex = position;
                    this.fragment.telcoModuleList = object.optString("method");
                    // Telco balances load only when the method value is non-empty.
                    if (!Utils.isNullOrEmpty(this.fragment.telcoModuleList)) {
                        HomeFragment.loadTelcoBalances(this.fragment);
                    }
                } else {
                    moduleid.contains("35");
                    // The count is raised only when both the holder and its current value are
                    // non-null; if they are not, the banner request still goes out but is not
                    // counted.
                    if (!(this.fragment.requestApisCount == null || this.fragment.requestApisCount.getValue() == null)) {
                        this.fragment.requestApisCount.setValue(Integer.valueOf(this.fragment.requestApisCount.getValue().intValue() + 1));
                    }
                    // Each module gets its own handler that is bound to this observer.
                    AppBanners.getInstance().getAppBanners(position, object.optString("sourceid"), object, new HomeModuleBannersHandler(this));
                }
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }
}
