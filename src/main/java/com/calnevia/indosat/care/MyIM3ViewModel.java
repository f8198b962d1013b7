/*
 * Holds the state behind the main screen and runs the server requests that fill it. Each request
 * method builds a small JSON body and starts an HTTPPostTask with a request id. Most of them pass
 * this view model as the handler, so replies come back through onFinish or onError, which choose a
 * parser or clear a LiveData by id. Parsed results go into the public LiveData fields, and
 * profile, dashboard and UCAN banner results are also sent out through singleton update channels.
 * The RENVARO auth and buy-template calls use their own inline handlers and also pass results on
 * to a callback from the caller.
 */
package com.calnevia.indosat.care;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.melrelor.wbcooperation.WBCOOP;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.callbacks.OnFinishCallback;
import com.calnevia.indosat.care.common.ApiRequestUpdates;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.AppSettings;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.common.DashboardDataUpdates;
import com.calnevia.indosat.care.common.ProfileDataUpdates;
import com.calnevia.indosat.care.common.UcanDataUpdates;
import com.calnevia.indosat.care.controls.livedataevent.EventWrapperLiveData;
import com.calnevia.indosat.care.dialogs.AdvPaymentInfoDialog;
import com.calnevia.indosat.care.modules.account.AccountFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.UcanUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the IRequestHandler for most of its own requests, so changing one of them to use a
 * different handler means its reply no longer reaches the branches in onFinish and onError.
 */
public class MyIM3ViewModel extends BaseViewModel {
    /**
     * onFinish and onError compare against literal numbers rather than these constants, so if any
     * request id value changes, the matching literal there must change with it.
     */
    public static final int REQUEST_TOKEN = 2001;
    public static final int DIALOG_OOPS = 2000;
    public static final int DIALOG_TERMS_RENVARO = 2001;
    public static final int DIALOG_TERMS_IMPOIN = 2002;
    public static final int DIALOG_IMPOIN_ENROLL = 2003;
    public static final int DIALOG_EMERGENCY_INELIGIBLE = 2004;
    public static final int DIALOG_EMERGENCY_ELIGIBLE = 2019;
    /**
     * Placed into the dialog bundle under "requestId" by showAdvPaymentInfoDialog, so the dialog's
     * listener can tell which dialog reported back.
     */
    public static final int DIALOG_ADVPAYMENT_INFO = 2005;
    public static final int DIALOG_TERMS_UCAN = 2006;

    public static final int REQUEST_TOOLTIP = 2003;
    public static final int REQUEST_PROFILE = 2004;
    public static final int REQUEST_DASHBOARD = 2006;
    public static final int REQUEST_RENVARO_ACCOUNT_INFO = 2007;
    public static final int REQUEST_IMPOIN_STATUS = 2008;
    public static final int REQUEST_IMPOIN_ENROLL = 2009;
    public static final int REQUEST_UCAN_INFO = 2010;
    public static final int REQUEST_EMERGENCY_INFO = 2011;
    public static final int REQUEST_ADVPAYMENT_INFO = 2012;

    public static final int REQUEST_BILLING_INFO = 2013;
    public static final int REQUEST_EMERGENCY_PACKAGES = 2014;
    public static final int REQUEST_CATEGORY_PACKAGES = 2015;
    public static final int REQUEST_ENQUIRY_BILL = 2016;
    public static final int REQUEST_BUY_TEMPLATE = 2017;
    public static final int REQUEST_RENVARO_AUTH = 2018;
    public static final int REQUEST_FAVOURITE_PACKAGES = 2020;
    public static final int REQUEST_UCAN = 2021;
    public static final int REQUEST_UPDATE_PUSHTOKEN = 2002;
    public static final int REQUEST_PROFILE_UPDATE_CLEVERTAP = 2005;

    /**
     * These holders are set to null on a failed or non-"0" reply, so observers must treat null as
     * the sign that no data is available. LiveData.setValue must be called on the main thread.
     */
    public MutableLiveData<JSONObject> notificationStatusData = new MutableLiveData<>();
    public MutableLiveData<JSONArray> tooltipArray = new MutableLiveData<>();
    public MutableLiveData<JSONObject> profileData = new MutableLiveData<>();
    public MutableLiveData<JSONObject> dashboardData = new MutableLiveData<>();
    public MutableLiveData<JSONObject> iMPoinData = new MutableLiveData<>();
    public MutableLiveData<JSONObject> renvaroData = new MutableLiveData<>();
    public MutableLiveData<JSONObject> renvaroInquiryData = new MutableLiveData<>();
    public MutableLiveData<JSONObject> lmsTiersTemplateObj = new MutableLiveData<>();
    public MutableLiveData<JSONObject> flashSensaiObject = new MutableLiveData<>();
    public MutableLiveData<JSONObject> favouriteObject = new MutableLiveData<>();
    public EventWrapperLiveData<Object> homeSwipeRefreshListener = new EventWrapperLiveData<>(null);
    public EventWrapperLiveData<JSONObject> renvaroAuthData = new EventWrapperLiveData<>(null);
    public EventWrapperLiveData<JSONObject> ucanData = new EventWrapperLiveData<>(null);
    public EventWrapperLiveData<JSONObject> kiosData = new EventWrapperLiveData<>(null);
    public MutableLiveData<JSONObject> nearestOutlet = new MutableLiveData<>(null);
    public EventWrapperLiveData<JSONObject> ucanBannerData = new EventWrapperLiveData<>(null);
    public MutableLiveData<String> isFavouriteUpdated = new MutableLiveData<>();
    public MutableLiveData<String> selectedTab = new MutableLiveData<>();
    public MutableLiveData<Boolean> isUpdateMyReward = new MutableLiveData<>(false);
    public MutableLiveData<JSONObject> MyIM3World = new MutableLiveData<>();
    /**
     * Replaced as a whole by parseBuyTemplateResponse, and starts as an empty object so readers
     * never see null before the first reply.
     */
    public JSONObject buyTemplateObj = new JSONObject();
    public JSONObject buyFiltersObj = new JSONObject();
    public JSONObject buySearchResultsModules = new JSONObject();
    public JSONObject topBannerObject;

    public boolean isApiFromRENVAROActivateDialog;
    /**
     * Starts true, but parseProfileResponse overwrites it with optBoolean, which gives false when
     * the profile lacks the "renvaro" key.
     */
    public boolean isRENVARORegistered = true;
    public boolean isMyAgentRegistered;
    public boolean isRENVAROApiSuccess = true;
    public boolean isRENVAROFirstTimeCheck = true;
    public boolean isRENVAROConnectedToMyIM3 = true;
    /**
     * Set to true by every reply, error or start-up failure path of requestRenvaRoAuthDetails, so
     * once any attempt has finished it stays true.
     */
    public boolean isRENVAROAuthApiCalledOnce;
    /**
     * Starts true, so before the first reply the auth call counts as in flight. Only
     * requestRenvaRoAuthDetails sets it to false.
     */
    public boolean isRENVAROAuthApiCalling = true;
    public boolean isUcanApiCalledOnce;
    /**
     * Starts true, is set to true again just before the user-info request, and is cleared when
     * request 2010 replies or fails.
     */
    public boolean isUcanApiCalling = true;
    /**
     * Set from the status of the user-info reply: true for any status other than "0" and false for
     * "0". It keeps its earlier value if the reply cannot be parsed.
     */
    public boolean isKartuQApiFailed;
    public boolean isKiosApiCalling = true;
    public boolean isRedeemLMSReward = false;
    public boolean isSpTravel=false;
    public boolean isPrePaidReactivation = false;
    public boolean isLMSEnrolled;

    public String myAgentRegistrationStep = "";
    public String currentPostpaidPackExpiryDate = "";
    public String referralScreenName = "Home Page";
    public String moduleId = "";

    /**
     * Static, so one value is shared by every instance of this view model and lasts as long as the
     * class is loaded.
     */
    public static MutableLiveData<String> isNotificationReceived = new MutableLiveData<>();
    public static MutableLiveData<String> receivedAppFlyerDeepLink = new MutableLiveData<>();

    public static MutableLiveData<String> isReceivedNativeDisplay = new MutableLiveData<>();

    /**
     * topBannerObject is the only object field without an initializer, so it is given an empty
     * JSONObject here.
     */
    public MyIM3ViewModel() {
        topBannerObject = new JSONObject();
    }

    /**
     * Accepts either a raw string or a JSONObject, because the response is turned into text and
     * parsed again. Nothing changes unless status is "0" and "data" is present.
     */
    public final void parseBuyTemplateResponse(Object response) {
        try {
            JSONObject jsonResponse = new JSONObject(response.toString());
            if (jsonResponse.optString("status").equalsIgnoreCase("0") && jsonResponse.has("data")) {
                JSONObject jsonObject = jsonResponse.getJSONObject("data").getJSONObject("buy");
                // Assigned before the nested lookups, so if "buy" lacks "filters" or
                // "searchresults_modules", buyTemplateObj is already new while the other two
                // fields keep their old values.
                buyTemplateObj = jsonObject;
                buyFiltersObj = jsonObject.getJSONObject("filters");
                buySearchResultsModules = jsonObject.getJSONObject("searchresults_modules");
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Runs for both profile request ids. The id is written into the data so observers can tell a
     * plain refresh (2004) from the post-payment refresh (2005).
     */
    public final void parseProfileResponse(JSONObject jsonResponse, int requestId) {
        try {
            if (jsonResponse.optString("status").equalsIgnoreCase("0") && jsonResponse.has("data")) {
                JSONObject data = Utils.getJSONObject(jsonResponse, "data");
                data.put("requestId", requestId);
                // Adds a leading zero to the number, for example "8123" becomes "08123". A missing
                // msisdn reads as "", so it becomes just "0".
                if (!data.optString("msisdn").startsWith("0")) {
                    data.put("msisdn", "0" + data.optString("msisdn"));
                }
                isRENVARORegistered = data.optBoolean("renvaro");
                isMyAgentRegistered = data.optBoolean("p2p_status");
                myAgentRegistrationStep = data.optString("p2p_step");
                // This update is posted before the profile broadcast and the LiveData change, so
                // the enrollment-check listeners are told first.
                ApiRequestUpdates.getInstance().postUpdate(new JSONObject().put("check lms enrollment", true));
                ProfileDataUpdates.getInstance().postUpdate(data, null);
                profileData.setValue(data);
            } else {
                // On a failed status the registration flags keep their previous values. Only the
                // LiveData and the broadcast are cleared.
                profileData.setValue(null);
                ProfileDataUpdates.getInstance().postUpdate((JSONObject) null, null);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Chooses the analytics page name in two steps. It starts as "Home Page", becomes "Account
     * Page" when AccountFragment is on top of the home stack, and any non-empty fragment stack
     * with a non-null top overrides both with "Advance Payment Offer Page".
     */
    public final void showAdvPaymentInfoDialog(MyIM3 activity, String data){
        try {
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            String pageViewName = "Home Page";
            if (activity.getFragHomeStack() != null && !activity.getFragHomeStack().isEmpty() && activity.getFragHomeStack().peek().equalsIgnoreCase(AccountFragment.class.getName())) {
                pageViewName = "Account Page";
            }
            if (activity.getFragStack() != null && !activity.getFragStack().isEmpty() && activity.getFragStack().peek()!=null) {
                pageViewName = "Advance Payment Offer Page";
            }
            bundle.putString("page", pageViewName);
            bundle.putInt("requestId", DIALOG_ADVPAYMENT_INFO);
            AdvPaymentInfoDialog dialog = new AdvPaymentInfoDialog(activity, bundle);
            dialog.show();
            // The listener is attached after show(), so the activity is registered as the dialog's
            // listener only once the dialog is already visible.
            dialog.setIDialogListener(activity);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * A non-blank stored "advPaymentInfo" string is shown right away with no network call. Only
     * when nothing is stored is a templatejson request sent.
     */
    public void getAdvPaymentInfo(MyIM3 activity) {
        try {
            String dataStr = AppPreferences.getInstance(activity).getFromStore("advPaymentInfo");
            if (!dataStr.trim().isEmpty()) {
                showAdvPaymentInfoDialog(activity, dataStr);
                return;
            }
            JSONObject reqJson = new JSONObject();
            reqJson.put("type", "ADVPAYMENT");
            // onFinish has no branch for this id, so here the reply is handled only by the super
            // call.
            new HTTPPostTask(activity, this).initRequest(REQUEST_ADVPAYMENT_INFO, "templatejson", reqJson.toString());
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Sends an empty BillingAccountNumber, and request 2013 has no branch in onFinish or onError
     * beyond the super calls.
     */
    public void getBillingReportPDF(MyIM3 activity) {
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("BillingAccountNumber", "");
            new HTTPPostTask(activity, this).initRequest(REQUEST_BILLING_INFO, "billingHistory", requestData.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * The inline handler parses the template first and then forwards to the listener, so by the
     * time the listener runs, buyTemplateObj and its filters and modules already hold the new
     * reply.
     */
    public void getBuyTemplate(Context context, IRequestHandler listener) {
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("type", "buy");
            new HTTPPostTask(context, new IRequestHandler() {
                @Override
                public void onFinish(int requestId, Object response, boolean isFromCache) {
                    parseBuyTemplateResponse(response);
                    if (listener != null) {
                        listener.onFinish(requestId, response, isFromCache);
                    }
                }

                @Override
                public void onError(int requestId, String errorResponse) {
                }
            }).initRequest(REQUEST_BUY_TEMPLATE, "templatejson", requestData.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * The caller's listener receives the reply directly, because this class does not parse package
     * lists. isSilently only turns off the progress indicator.
     */
    public void getCategoryPackages(Context context, String categoryId, boolean isSilently, IRequestHandler listener) {
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("servicename", "GET PACKAGE");
            requestData.put("CATEGORY_ID", categoryId);
            HTTPPostTask postTask = new HTTPPostTask(context, listener);
            if (isSilently) {
                postTask.disableProgress();
            }
            postTask.initRequest(REQUEST_CATEGORY_PACKAGES, "getpackagelist", requestData.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void getDashBoard(Context context, boolean isSilently) {
        try {
            HTTPPostTask postTask = new HTTPPostTask(context, this);
            if (isSilently) {
                postTask.disableProgress();
            }
            postTask.initRequest(REQUEST_DASHBOARD, "dashboardget", "{}");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * sourceid is always sent. CATEGORY_ID and servicename are added only when metadata holds a
     * non-empty category_id, and otherwise the body carries sourceid alone.
     */
    public void getFavouriteCategoryPackages(Context context, boolean isSilently, JSONObject data, IRequestHandler listener) {
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("sourceid", data.optString("sourceid"));
            if (data.has("metadata")) {
                JSONObject metaObj = data.optJSONObject("metadata");
                if (metaObj != null && metaObj.length() > 0 && metaObj.has("category_id") && !metaObj.optString("category_id").isEmpty()) {
                    requestData.put("CATEGORY_ID", metaObj.optString("category_id"));
                    requestData.put("servicename", "GET PACKAGE");
                }
            }
            HTTPPostTask postTask = new HTTPPostTask(context, listener);
            if (isSilently) {
                postTask.disableProgress();
            }
            // The endpoint is the "domain" setting joined directly to the item's "method" value,
            // with no separator added, unlike the bare method names used elsewhere. If "method" is
            // missing, the endpoint is the domain alone.
            postTask.initRequest(REQUEST_FAVOURITE_PACKAGES, AppSettings.getInstance().getPropertyValue("domain")+data.optString("method"), requestData.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void getRENVAROAccountInfo(Context context, boolean isSilently) {
        try {
            HTTPPostTask postTask = new HTTPPostTask(context, this);
            if (isSilently) {
                postTask.disableProgress();
            }
            postTask.initRequest(REQUEST_RENVARO_ACCOUNT_INFO, "imkasuserenquiry", "{}");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * When register is false the body is "{}". When it is true the body is {"action":"REGISTER"},
     * and in both cases the reply goes through branch 2008 of onFinish.
     */
    public void getIMPoinStatus(Context context,boolean isSilently,boolean register) {
        try {
            JSONObject requestData = new JSONObject();
            if (register) {
                requestData.put("action", "REGISTER");
            }
            HTTPPostTask postTask = new HTTPPostTask(context, this);
            if (isSilently) {
                postTask.disableProgress();
            }
            postTask.initRequest(REQUEST_IMPOIN_STATUS, "lmspointstatus", requestData.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Returns without sending anything when the context is invalid. Otherwise it always sends
     * silently, and request 2001 has no branch of its own in onFinish.
     */
    public void getTokenDetails(Context context) {
        if (Utils.isInValidContext(context)) {
            return;
        }
        try {
            HTTPPostTask postTask = new HTTPPostTask(context, this);
            postTask.disableProgress();
            postTask.initRequest(REQUEST_TOKEN, "gettoken", "{}");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * The UCAN_ANDROID template reply comes back as request 2021, which onFinish passes to
     * parseUcanResponse to fill ucanBannerData.
     */
    public void getUcan(Context context) {
        try {
            HTTPPostTask postTask = new HTTPPostTask(context, this);
            postTask.disableProgress();
            JSONObject requestData = new JSONObject();
            requestData.put("type", "UCAN_ANDROID");
            postTask.initRequest(REQUEST_UCAN, "templatejson", requestData.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Coordinates default to empty strings and are replaced only when activity.getmCleverTapAPI()
     * gives a non-null location. The inner try means a location failure still sends the request
     * with the blank values.
     */
    public void getUcanInfo(MyIM3 activity) {
        try {
            JSONObject inputJson = new JSONObject();
            try {
                inputJson.put("lng", "");
                inputJson.put("lat", "");
                if (activity.getmCleverTapAPI() != null) {
                    Location location = activity.getmCleverTapAPI().getLocation();
                    if (location != null) {
                        inputJson.put("lng", "" + location.getLongitude());
                        inputJson.put("lat", "" + location.getLatitude());
                    }
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            HTTPPostTask postTask = new HTTPPostTask(activity, this);
            postTask.disableProgress();
            // Set right before the request, so it reads true while the reply is pending. Branch
            // 2010 in onFinish or onError clears it.
            isUcanApiCalling = true;
            postTask.initRequest(REQUEST_UCAN_INFO, "kartuquserinfo", inputJson.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Needs ucanData from an earlier getUcanInfo reply. When that is null or empty, the method
     * clears both deeplink flags and returns before the analytics event, so no SDK start and no
     * view event happen.
     */
    public void initKartuQSDK(MyIM3 activity, String scene, String orderNo, String channelId) {
        try {
            if (ucanData.getValue() == null || ucanData.getValue().length() == 0) {
                activity.isKartuqDeeplink = false;
                activity.isKartuqFaqDeeplink = false;
                return;
            }
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("scene", scene);
            paramsMap.put("user_id", ucanData.getValue().optString("user_id"));
            String tokenID = AppPreferences.getInstance(activity).getFromStore("tokenid");
            // When no "tokenid" is stored, the current time in milliseconds stands in as the
            // token, so the parameter is never blank.
            if (tokenID.trim().isEmpty()) {
                tokenID = System.currentTimeMillis() + "";
            }
            paramsMap.put("token", tokenID);
            paramsMap.put("channelId", channelId);
            // order_no is sent only for the PAY scene, compared after trimming and ignoring case.
            // A null scene throws here, the catch skips the SDK start, and the analytics event
            // below still runs.
            if (scene.trim().equalsIgnoreCase("PAY")) {
                paramsMap.put("order_no", orderNo);
            }
            paramsMap.put("locale_lang", activity.getLCode());
            if(activity.isKartuqFaqDeeplink) {
                // Placed after the first "scene" entry so that, for an FAQ deeplink, it replaces
                // the caller's scene with SLINK and adds action "faq".
                paramsMap.put("scene", "SLINK");
                paramsMap.put("action", "faq");
            }
            // source and transid come from static Constants fields and are sent only when a
            // deeplink source is set.
            if (!Utils.isNullOrEmpty(Constants.deeplinkSource)) {
                paramsMap.put("source", Constants.deeplinkSource);
                paramsMap.put("transid", Constants.deeplinkTransId);
            }
            // The deeplink flags are cleared before the SDK starts, so each deeplink is used by
            // only one launch.
            activity.isKartuqDeeplink = false;
            activity.isKartuqFaqDeeplink = false;
            WBCOOP.WBCOOPEnv env = WBCOOP.WBCOOPEnv.WBCOOPEnvRelease;
            UcanUtils uUtils = new UcanUtils(activity);
            uUtils.startSDK(env, paramsMap);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // Kept in its own try so the dashboard view event is logged even when the SDK start above
        // throws. It is skipped only by the early return.
        try {
            JSONObject reqObj = new JSONObject();
            reqObj.put("screen_name", "UCan Dashboard Page");
            reqObj.put("msisdn", activity.getProfileProperty("msisdn").trim());
            AppAnalytic.getInstance(activity).logEventView("ui_ucan_dashboard", reqObj);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Sent with the progress indicator shown. Request 2016 gets no branch in onFinish or onError
     * beyond the super calls.
     */
    public void inquiryBill(Context context) {
        try {
            new HTTPPostTask(context, this).initRequest(REQUEST_ENQUIRY_BILL, "inquiryBill", "{}");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * The enroll reply, request 2009, is handled only by the super calls, so it does not update
     * iMPoinData. A caller wanting fresh status would call getIMPoinStatus.
     */
    public void lmsEnroll(Context context, boolean isSilently) {
        try {
            HTTPPostTask postTask = new HTTPPostTask(context, this);
            if (isSilently) {
                postTask.disableProgress();
            }
            postTask.initRequest(REQUEST_IMPOIN_ENROLL, "lmsenroll", "{}");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void logMyAgentEvent(MyIM3 activity) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msisdn", activity.getProfileProperty("msisdn").trim());
            jsonObject.put("category", "UI");
            jsonObject.put("screen_name", "Home Page");
            AppAnalytic.getInstance(activity).logEventView("p2p_start_reg_click", jsonObject);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Calls super first, then clears the LiveData that matches the failed request so observers see
     * null. The ids are 2003 tooltip, 2004 or 2005 profile, 2006 dashboard, 2007 RENVARO inquiry,
     * 2008 IMPoin, 2010 UCAN info and 2021 UCAN banner.
     */
    @Override
    public void onError(int requestId, String error) {
        super.onError(requestId, error);
        try {
            if (requestId != 2003) {
                if (requestId != 2004 && requestId != 2005) {
                    if (requestId != 2006) {
                        if (requestId != 2007) {
                            if (requestId != 2008) {
                                switch (requestId){
                                    case 2010:
                                        // Clearing the in-flight flag here as well as in onFinish
                                        // keeps it from staying true after a failed user-info
                                        // request.
                                        isUcanApiCalling = false;
                                        ucanData.setValue(null);
                                        break;
                                    case 2021:
                                        ucanBannerData.setValue(null);
                                        break;
                                }
                            } else {
                                iMPoinData.setValue(null);
                            }
                        } else {
                            renvaroInquiryData.setValue(null);
                        }
                    } else {
                        dashboardData.setValue(null);
                    }
                } else {
                    profileData.setValue(null);
                }
            } else {
                tooltipArray.setValue(null);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onFinish(int requestId, Object response, boolean isFromCache) {
        super.onFinish(requestId, response, isFromCache);
        if (requestId == 2003) {
            try {
                JSONObject jsonResponse = new JSONObject(response.toString());
                if (jsonResponse.optString("status").equalsIgnoreCase("0") && jsonResponse.has("data")) {
                    tooltipArray.setValue(jsonResponse.optJSONArray("data"));
                } else {
                    tooltipArray.setValue(null);
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        } else if (requestId == 2004 || requestId == 2005) {
            try {
                parseProfileResponse(new JSONObject(response.toString()), requestId);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        } else if (requestId == 2006) {
            try {
                parseDashboardResponse(new JSONObject(response.toString()));
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        } else if (requestId == 2007) {
            try {
                JSONObject jsonResponse = new JSONObject(response.toString());
                // Unlike the other branches, this stores the whole reply without checking its
                // status, so observers must read the status field themselves.
                renvaroInquiryData.setValue(jsonResponse);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        } else if (requestId == 2008) {
            try {
                JSONObject jsonResponse2 = new JSONObject(response.toString());
                if (jsonResponse2.optString("status").equalsIgnoreCase("0") && jsonResponse2.has("data")) {
                    iMPoinData.setValue(Utils.getJSONObject(jsonResponse2, "data"));
                } else {
                    iMPoinData.setValue(null);
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        } else if (requestId == 2017) {
            try {
                // Passes a JSONObject, which parseBuyTemplateResponse turns back into text and
                // parses again.
                parseBuyTemplateResponse(new JSONObject(response.toString()));
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        } else if (requestId == 2010) {
            try {
                // Cleared before parsing, so even a reply that cannot be parsed leaves the flag
                // false.
                isUcanApiCalling = false;
                JSONObject jsonResponse = new JSONObject(response.toString());
                // Only the status is checked here, not whether "data" is present, so a "0" reply
                // without data still goes through Utils.getJSONObject.
                if (jsonResponse.optString("status").equalsIgnoreCase("0")) {
                    ucanData.setValue(Utils.getJSONObject(jsonResponse, "data"));
                    isKartuQApiFailed = false;
                } else {
                    ucanData.setValue(null);
                    isKartuQApiFailed = true;
                }
            } catch (Exception e2) {
                TraceUtils.logException(e2);
            }
        } else if (requestId == 2021) {
            try {
                parseUcanResponse(new JSONObject(response.toString()));
            } catch (Exception e2) {
                TraceUtils.logException(e2);
            }
        }
    }

    /**
     * Has no try of its own. Callers must catch exceptions, as onFinish does. Success and failure
     * both update the LiveData and the DashboardDataUpdates channel, so both kinds of listener see
     * the same outcome.
     */
    public void parseDashboardResponse(JSONObject jsonResponse) {
        if (jsonResponse.optString("status").equalsIgnoreCase("0") && jsonResponse.has("data")) {
            dashboardData.setValue(Utils.getJSONObject(jsonResponse, "data"));
            DashboardDataUpdates.getInstance().postUpdate(Utils.getJSONObject(jsonResponse, "data"));
        } else {
            dashboardData.setValue(null);
            DashboardDataUpdates.getInstance().postUpdate((JSONObject) null);
        }
    }

    /**
     * Follows the same pattern as the dashboard parser, sending the banner data, or null on any
     * non-"0" status or missing data, to both ucanBannerData and UcanDataUpdates.
     */
    public void parseUcanResponse(JSONObject jsonResponse) {
        if (jsonResponse.optString("status").equalsIgnoreCase("0") && jsonResponse.has("data")) {
            ucanBannerData.setValue(Utils.getJSONObject(jsonResponse, "data"));
            UcanDataUpdates.getInstance().postUpdate(Utils.getJSONObject(jsonResponse, "data"), null);
        } else {
            ucanBannerData.setValue(null);
            UcanDataUpdates.getInstance().postUpdate((JSONObject) null, null);
        }
    }

    /**
     * Always sends silently. isFromPayment only chooses the request id, 2005 or 2004, and both
     * replies go through parseProfileResponse.
     */
    public void refreshProfile(Context context,boolean isFromPayment) {
        if (Utils.isInValidContext(context)) {
            return;
        }
        try {
            HTTPPostTask postTask = new HTTPPostTask(context, this);
            postTask.disableProgress();
            postTask.initRequest(isFromPayment ? REQUEST_PROFILE_UPDATE_CLEVERTAP : REQUEST_PROFILE, "getprofile", "{}");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * The callback gets onFinish with the data only when a reply has status "0" and carries
     * "data". A non-"0" status, missing data or a parse error falls through to set null and call
     * onError(null), so a reply of {"status":"1"} reaches onError.
     */
    public void requestRenvaRoAuthDetails(Context context, boolean isForceUpdate, boolean isSilent, OnFinishCallback finishCallback) {
        if (Utils.isInValidContext(context)) {
            return;
        }
        // Cached auth data is reused unless a refresh is forced
        if (isForceUpdate | (renvaroAuthData == null || renvaroAuthData.getValue() == null || renvaroAuthData.getValue().length() == 0)) {
            try {
                // Uses its own handler, so the auth reply never goes through this class's onFinish
                // and the auth flags are kept only here.
                HTTPPostTask postTask = new HTTPPostTask(context, new IRequestHandler() {
                    @Override
                    public void onFinish(int requestId, Object response, boolean isFromCache) {
                        isRENVAROAuthApiCalling = false;
                        isRENVAROAuthApiCalledOnce = true;
                        try {
                            JSONObject jsonResponse = new JSONObject(response.toString());
                            if (jsonResponse.optString("status").equalsIgnoreCase("0") && jsonResponse.has("data")) {
                                renvaroAuthData.setValue(jsonResponse.getJSONObject("data"));
                                if (finishCallback != null) {
                                    finishCallback.onFinish(jsonResponse.getJSONObject("data"));
                                    // Returns on success so the null assignment and onError call
                                    // below run only for failed or unparseable replies.
                                    return;
                                }
                                return;
                            }
                        } catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                        renvaroAuthData.setValue(null);
                        if (finishCallback != null) {
                            finishCallback.onError(null);
                        }
                    }

                    @Override
                    public void onError(int requestId, String errorResponse) {
                        isRENVAROAuthApiCalling = false;
                        isRENVAROAuthApiCalledOnce = true;
                        renvaroAuthData.setValue(null);
                        if (finishCallback != null) {
                            finishCallback.onError(null);
                        }
                    }
                });
                if (isSilent) {
                    postTask.disableProgress();
                }
                // Set just before sending, so the flag reads true from here until the inline
                // handler or the catch below clears it.
                isRENVAROAuthApiCalling = true;
                postTask.initRequest(REQUEST_RENVARO_AUTH, "imkasauthcode", "{}");
            } catch (Exception e) {
                TraceUtils.logException(e);
                // If building or starting the request throws, the flags are still settled and the
                // caller is told through onError, so nobody waits for a reply that will never
                // come.
                isRENVAROAuthApiCalling = false;
                isRENVAROAuthApiCalledOnce = true;
                if (finishCallback != null) {
                    finishCallback.onError(null);
                }
            }
        } else if (finishCallback != null) {
            // With cached data and no forced refresh, the callback gets the stored value
            // synchronously and no request is made.
            finishCallback.onFinish(renvaroAuthData.getValue());
        }
    }

    public void updatePushTokenToServer(Context context, String tokenValue) {
        if (Utils.isInValidContext(context)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            // The token is URL-encoded as UTF-8 before being put in the JSON body, so for example
            // ":" becomes "%3A" and a space becomes "+".
            obj.put("pushnotificationid", URLEncoder.encode(tokenValue, "UTF-8"));
            HTTPPostTask postTask = new HTTPPostTask(context, this);
            postTask.disableProgress();
            // Request 2002 gets no branch in onFinish or onError, so the reply is handled only by
            // the super calls.
            postTask.initRequest(REQUEST_UPDATE_PUSHTOKEN, "updatetoken", obj.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
