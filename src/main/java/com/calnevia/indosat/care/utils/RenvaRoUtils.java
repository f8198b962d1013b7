package com.calnevia.indosat.care.utils;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

/**
 * The e-wallet SDK session of the home screen: initSDK keeps the account's auth data and number and
 * makes the session the SDK instance; the dashboard opens in the SDK's web screen only while one is set.
 */
public class RenvaRoUtils {

    public static final String SDK_WEB_ACTIVITY = "renvaro.sdk.lib.webview.view.RenvaRoSdkWebviewActivity";

    private static RenvaRoUtils mInstance;
    private static RenvaRoUtils iMkasSdk;

    public final Context context;
    public JSONObject authData;
    public String msisdn = "";

    private RenvaRoUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static RenvaRoUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RenvaRoUtils(context);
        }
        return mInstance;
    }

    /** The started SDK session, or null when none was started or it was cleared. */
    public static RenvaRoUtils getiMkasSdk() {
        return iMkasSdk;
    }

    public void initSDK(boolean openDashboard, JSONObject authData, String msisdn) {
        try {
            if (authData == null || authData.length() == 0) {
                iMkasSdk = null;
                return;
            }
            this.authData = authData;
            this.msisdn = msisdn != null ? msisdn : "";
            iMkasSdk = this;
            if (openDashboard) {
                openRenvaRoDashboardSDKIfInitialized();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void openRenvaRoDashboardSDKIfInitialized() {
        if (iMkasSdk == null) {
            return;
        }
        try {
            Intent intent = new Intent().setClassName(context, SDK_WEB_ACTIVITY);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void clearSession() {
        authData = null;
        msisdn = "";
        iMkasSdk = null;
    }
}
