package com.calnevia.indosat.care.common;

import android.content.Context;

import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.callbacks.OnFinishCallback;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

/**
 * The settings that the global settings call hands out, one shared instance: the settings
 * properties, the token response and its header settings, the app strings and the payment channels.
 */
public class GlobalSettings {

    public static final int REQUEST_APP_STRINGS = 4001;
    public static final int REQUEST_PAYMENT_CHANNELS = 4002;
    public static final int REQUEST_GLOBAL_SETTINGS = 4003;

    private static GlobalSettings mInstance;

    private JSONObject mSettings = new JSONObject();
    private JSONObject mTokenResponseObj = new JSONObject();
    private JSONObject mHeaderSettings = new JSONObject();
    private JSONObject mStringsObj = new JSONObject();
    private JSONObject mPaymentChannelsObj = new JSONObject();

    public static GlobalSettings getInstance() {
        if (mInstance == null) {
            mInstance = new GlobalSettings();
        }
        return mInstance;
    }

    /** The setting's text, or "" when it is not set. */
    public String getStringProperty(String key) {
        return mSettings.optString(key, "");
    }

    /** The setting as a number, or 0 when it is not set or not a whole number. */
    public int getIntProperty(String key) {
        try {
            return Integer.parseInt(getStringProperty(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The setting as a long number, or 0 when it is not set or not a whole number. */
    public long getLongProperty(String key) {
        try {
            return Long.parseLong(getStringProperty(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A feature is on when its setting is "1", "true", "yes" or "enabled". */
    public boolean hasFeatureEnabled(String key) {
        String value = getStringProperty(key).trim();
        return value.equals("1") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes")
                || value.equalsIgnoreCase("enabled") || value.equalsIgnoreCase("enable");
    }

    /** A feature is off only when its setting says so: "0", "false", "no" or "disabled". */
    public boolean isFeatureDisabled(String key) {
        String value = getStringProperty(key).trim();
        return value.equals("0") || value.equalsIgnoreCase("false") || value.equalsIgnoreCase("no")
                || value.equalsIgnoreCase("disabled") || value.equalsIgnoreCase("disable");
    }

    public JSONObject getTokenResponseObj() {
        return mTokenResponseObj;
    }

    public void setTokenResponseObj(Context context, JSONObject tokenResponse) {
        mTokenResponseObj = tokenResponse != null ? tokenResponse : new JSONObject();
    }

    /** The token's data: its "settings" are the settings properties, the rest are the header settings. */
    public void setTokenSettingsObj(Context context, JSONObject tokenData) {
        if (tokenData == null) {
            return;
        }
        mHeaderSettings = tokenData;
        JSONObject settings = tokenData.optJSONObject("settings");
        if (settings != null) {
            mSettings = settings;
        }
    }

    /** A header setting as text (a JSON value comes as its JSON text), or "" when it is not set. */
    public String getStringFromHeaderSettings(String key) {
        return mHeaderSettings.optString(key, "");
    }

    /** The text under info.common.key of the app strings; "" when there is none. */
    public String getCommonStringFromStringInfo(String key) {
        JSONObject info = mStringsObj.optJSONObject("info");
        JSONObject common = info != null ? info.optJSONObject("common") : null;
        return common != null ? common.optString(key, "") : "";
    }

    public JSONObject getStringsObj() {
        return mStringsObj;
    }

    /**
     * The object under info.key of the app strings, taken for the app's language when it has one
     * per language; an empty object when there is none.
     */
    public JSONObject getJsonObjectFromStringsInfo(Context context, String key) {
        JSONObject info = mStringsObj.optJSONObject("info");
        JSONObject value = info != null ? info.optJSONObject(key) : null;
        if (value == null) {
            return new JSONObject();
        }
        JSONObject forLanguage = value.optJSONObject(getLCode(context));
        return forLanguage != null ? forLanguage : value;
    }

    /** The app strings' text for key in the app's language, else the bundled string fallbackRes. */
    public String getTranslationFromAppStrings(Context context, String key, int fallbackRes) {
        JSONObject strings = getJsonObjectFromStringsInfo(context, "appstrings");
        String text = strings.optString(key, "");
        return text.trim().isEmpty() ? context.getString(fallbackRes) : text;
    }

    public JSONObject getPaymentChannelsObj() {
        return mPaymentChannelsObj;
    }

    /** Fetches the app strings; callback.onFinish gets them once they are kept, onError gets the message. */
    public void requestAppStringsAPI(Context context, final OnFinishCallback callback) {
        request(context, REQUEST_APP_STRINGS, "appstrings", callback);
    }

    /** Fetches the settings properties; callback.onFinish gets them once they are kept, onError gets the message. */
    public void requestGlobalSettingsAPI(Context context, final OnFinishCallback callback) {
        request(context, REQUEST_GLOBAL_SETTINGS, "globalsettings", callback);
    }

    /** Fetches the payment channels; callback.onFinish gets them once they are kept, onError gets the message. */
    public void requestPaymentChannelsAPI(Context context, final OnFinishCallback callback) {
        request(context, REQUEST_PAYMENT_CHANNELS, "paymentchannels", callback);
    }

    private void request(Context context, final int requestId, String requestName, final OnFinishCallback callback) {
        try {
            HTTPPostTask postTask = new HTTPPostTask(context, new IRequestHandler() {
                @Override
                public void onFinish(int tag, Object data, boolean cached) {
                    try {
                        JSONObject response = new JSONObject(data.toString());
                        if (requestId == REQUEST_GLOBAL_SETTINGS) {
                            JSONObject body = response.optJSONObject("data");
                            JSONObject settings = body != null && body.optJSONObject("settings") != null ? body.optJSONObject("settings") : body;
                            if (settings != null) {
                                mSettings = settings;
                            }
                        } else if (requestId == REQUEST_APP_STRINGS) {
                            mStringsObj = response.optJSONObject("data") != null ? response.optJSONObject("data") : response;
                        } else {
                            mPaymentChannelsObj = response.optJSONObject("data") != null ? response.optJSONObject("data") : response;
                        }
                        if (callback != null) {
                            callback.onFinish(response);
                        }
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(int tag, String message) {
                    if (callback != null) {
                        callback.onError(message);
                    }
                }
            });
            postTask.disableProgress();
            postTask.setCacheURLName(requestName);
            postTask.initRequest(requestId, requestName, new JSONObject().toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
            if (callback != null) {
                callback.onError(e.getMessage());
            }
        }
    }

    private String getLCode(Context context) {
        String lcode = context != null ? AppPreferences.getInstance(context).getFromStore("language") : "";
        return lcode == null || lcode.trim().isEmpty() ? "en" : lcode;
    }
}
