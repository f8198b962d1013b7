/*
 * Fetches server-defined module lists for several app pages and publishes each list to an
 * observable holder for that page. getPageModules maps a page name to a request id, builds a cache
 * name from the stored user type and module version, and starts a "getmodules" POST with this
 * object as the handler. Results return through onFinish, which parses the JSON body. When status
 * is "0" and a data field is present, the data array goes to the holder for that request id; a
 * failed status and onError publish null instead. After local handling, every result or error is
 * also passed on to the optional requestCallback.
 */
package com.calnevia.indosat.care;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.controls.livedataevent.EventWrapperLiveData;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseViewModel extends ViewModel implements IRequestHandler {
    /**
     * Request ids passed to initRequest and matched again in onFinish and onError to pick the
     * holder that receives the result; each id maps to one page name in getPageModules.
     */
    public static final int REQUEST_PAGE_MODULES_MINIDASHBOARD = 3000;
    public static final int REQUEST_PAGE_MODULES_HOME = 3001;
    public static final int REQUEST_PAGE_MODULES_ACCOUNT = 3002;
    public static final int REQUEST_PAGE_MODULES_BUY = 3003;
    public static final int REQUEST_PAGE_MODULES_REWARDS = 3004;
    public static final int REQUEST_PAGE_MODULES_FAVORITES = 3005;
    public static final int REQUEST_PAGE_MODULES_LOYALTY = 3006;
    public static final int REQUEST_PAGE_MODULES_SEARCH = 3007;

    /**
     * Single optional listener that gets each onFinish and onError after this class has updated
     * its own holders; null means results are only published to the holders.
     */
    public IRequestHandler requestCallback;

    /**
     * Starts true, so it reads true before any mini dashboard response arrives; it becomes false
     * after a failed status or onError, and true again after a good response.
     */
    public boolean isMiniDashboardPageModulesSuccess = true;

    /**
     * The plain MutableLiveData holders are updated with postValue, which may be called from any
     * thread and delivers the value later on the main thread.
     */
    public MutableLiveData<JSONArray> miniDashboardPageModules = new MutableLiveData<>();
    public MutableLiveData<JSONArray> buyPageModules = new MutableLiveData<>();
    public MutableLiveData<JSONArray> rewardsPageModules = new MutableLiveData<>();
    public EventWrapperLiveData<JSONArray> homePageModules = new EventWrapperLiveData<>(null);
    public EventWrapperLiveData<JSONArray> accountPageModules = new EventWrapperLiveData<>(null);
    public EventWrapperLiveData<JSONArray> favoritesPageModules = new EventWrapperLiveData<>(null);
    public EventWrapperLiveData<JSONArray> loyaltyPageModules = new EventWrapperLiveData<>(null);
    public EventWrapperLiveData<JSONArray> searchPageModules = new EventWrapperLiveData<>(null);
    /**
     * Receives the same array, or null, as buyPageModules on every buy response and error.
     */
    public EventWrapperLiveData<JSONArray> buyPageModules1 = new EventWrapperLiveData<>(null);

    public MutableLiveData<String> helpMobileNumber = new MutableLiveData<>();

    /**
     * Called from onFinish for REQUEST_PAGE_MODULES_MINIDASHBOARD; publishes the data array and
     * sets the success flag, or publishes null and clears the flag when the body does not qualify.
     */
    public final void loadMiniDashboardPageModules(Object data) {
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            // optString returns an empty string when status is missing, so a body without status
            // takes the failure branch, as does status "1"; "0" is compared as text, so a numeric
            // 0 also matches.
            if(jsonObject.optString("status").equalsIgnoreCase("0") && jsonObject.has("data")) {
                JSONArray pageModulesArr = jsonObject.getJSONArray("data");
                miniDashboardPageModules.postValue(pageModulesArr);
                isMiniDashboardPageModulesSuccess = true;
            } else {
                miniDashboardPageModules.postValue(null);
                isMiniDashboardPageModulesSuccess = false;
            }
        } catch (Exception e) {
            // Unparsable input, or a data field that is not an array, lands here: the holder and
            // the success flag keep their previous values.
            TraceUtils.logException(e);
        }
    }
    /**
     * Parses the body first and then publishes to the holder chosen by requestId; a body that
     * fails to parse is published as null, the same as a failed status.
     */
    public final void handlePageModulesResponse(int requestId, Object data) {
        JSONArray pageModulesArr = null;
        try {
            JSONObject jsonObject = new JSONObject(data.toString());
            if(jsonObject.optString("status").equalsIgnoreCase("0") && jsonObject.has("data")) {
                pageModulesArr = jsonObject.getJSONArray("data");
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // The mini dashboard id and any unknown id have no case here and update no holder.
        switch (requestId) {
            case REQUEST_PAGE_MODULES_HOME:
                try {
                    homePageModules.setValue(pageModulesArr);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
            case REQUEST_PAGE_MODULES_ACCOUNT:
                try {
                    accountPageModules.setValue(pageModulesArr);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
            case REQUEST_PAGE_MODULES_BUY:
                try {
                    buyPageModules.postValue(pageModulesArr);
                    buyPageModules1.setValue(pageModulesArr);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
            case REQUEST_PAGE_MODULES_REWARDS:
                try {
                    rewardsPageModules.postValue(pageModulesArr);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
            case REQUEST_PAGE_MODULES_FAVORITES:
                try {
                    favoritesPageModules.setValue(pageModulesArr);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
            case REQUEST_PAGE_MODULES_LOYALTY:
                try {
                    loyaltyPageModules.setValue(pageModulesArr);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
            case REQUEST_PAGE_MODULES_SEARCH:
                try {
                    searchPageModules.setValue(pageModulesArr);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
        }
    }

    /**
     * Maps pageName case-insensitively to a request id, then sends {"name": pageName} to the
     * "getmodules" endpoint; the reply comes back to this object's onFinish or onError.
     */
    public void getPageModules(MyIM3 baseActivity, String pageName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", pageName);

            // Any name not matched below, including a home page name, uses the home request id.
            int requestId = REQUEST_PAGE_MODULES_HOME;

            if(pageName.equalsIgnoreCase("mini_dashboard")) {
                requestId = REQUEST_PAGE_MODULES_MINIDASHBOARD;
            } else if(pageName.equalsIgnoreCase("account_v5")) {
                requestId = REQUEST_PAGE_MODULES_ACCOUNT;
            } else if(pageName.equalsIgnoreCase("buy_v5")) {
                requestId = REQUEST_PAGE_MODULES_BUY;
            } else if(pageName.equalsIgnoreCase("rewards_v5")) {
                requestId = REQUEST_PAGE_MODULES_REWARDS;
            }
            else if(pageName.equalsIgnoreCase("loyalty_v5")) {
                requestId = REQUEST_PAGE_MODULES_LOYALTY;
            }
            else if(pageName.equalsIgnoreCase("favorites_v5")) {
                requestId = REQUEST_PAGE_MODULES_FAVORITES;
            }
            else if(pageName.equalsIgnoreCase("search_v5")) {
                requestId = REQUEST_PAGE_MODULES_SEARCH;
            }

            HTTPPostTask task = new HTTPPostTask(baseActivity, this);
            task.disableProgress();

            // The stored user type is trimmed and lowercased so it forms the same preference key
            // and cache name whatever its stored spacing or case.
            String userType = AppPreferences.getInstance(baseActivity).getFromStore("usertype").trim().toLowerCase();
            String pageModuleVersionName = "module_" + pageName + "_version_" + userType;

            // Example: pageName "buy_v5", stored user type " Prepaid " giving "prepaid", stored
            // "module_buy_v5_version_prepaid" of "7" and getLCode() of "en" give
            // "getmodules_buy_v57_prepaid_en", so a new stored version or language yields a new
            // cache name.
            task.setCacheURLName("getmodules_" + pageName +
                    AppPreferences.getInstance(baseActivity).getFromStore(pageModuleVersionName) +
                    "_" + userType + "_"+baseActivity.getLCode());

            // Started last, after the cache name and progress setting are applied to the task.
            task.initRequest(requestId, "getmodules", jsonObject.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onError(int requestId, String message) {
        // Clears the holder for the failed request by publishing null and, for the mini dashboard,
        // also clears the success flag.
        switch (requestId) {
            case REQUEST_PAGE_MODULES_MINIDASHBOARD:
            try {
                miniDashboardPageModules.postValue(null);
                isMiniDashboardPageModulesSuccess = false;
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            break;
        case REQUEST_PAGE_MODULES_HOME:
            try {
                homePageModules.setValue(null);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            break;
        case REQUEST_PAGE_MODULES_ACCOUNT:
            try {
                accountPageModules.setValue( null);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            break;
        case REQUEST_PAGE_MODULES_BUY:
            try {
                buyPageModules.postValue( null);
                buyPageModules1.setValue(null);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            break;
        case REQUEST_PAGE_MODULES_REWARDS:
            try {
                rewardsPageModules.postValue( null);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            break;
        case REQUEST_PAGE_MODULES_FAVORITES:
            try {
                favoritesPageModules.setValue( null);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            break;
        case REQUEST_PAGE_MODULES_LOYALTY:
            try {
                loyaltyPageModules.setValue( null);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            break;
        case REQUEST_PAGE_MODULES_SEARCH:
            try {
                searchPageModules.setValue( null);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            break;
        }
        // Forwarded only after the local holders have been updated.
        if(requestCallback != null) {
            requestCallback.onError(requestId, message);
        }
    }

    @Override
    public void onFinish(int requestId, Object resultObject, boolean isFromCache) {
        // The mini dashboard id goes to its own loader, which also sets the success flag; every
        // other id goes through the shared switch.
        try {
            if(requestId == REQUEST_PAGE_MODULES_MINIDASHBOARD) {
                loadMiniDashboardPageModules(resultObject);
            } else {
                handlePageModulesResponse(requestId, resultObject);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // The raw result and cache flag are passed on unchanged, even when parsing above failed.
        if (requestCallback != null) {
            requestCallback.onFinish(requestId, resultObject, isFromCache);
        }
    }
    /**
     * Replaces any earlier listener; only one can be attached at a time.
     */
    public void setRequestCallback(IRequestHandler requestCallback) {
        this.requestCallback = requestCallback;
    }
}
