package com.calnevia.indosat.care.sdk;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.UcanUtils;
import com.calnevia.indosat.care.utils.Utils;
import com.melrelor.wbcooperation.WBCOOP;

import org.json.JSONObject;

/**
 * Takes the UCan SDK's messages to the app. A close (code "0") refreshes the account's UCan info, so
 * the home tile shows the state the user left the SDK in; every message is answered with code "0".
 */
public class UcanSdkMessageHandler implements WBCOOP.WBCOOPMessageTunnelInterface {

    public final UcanUtils ucanUtils;

    public UcanSdkMessageHandler(UcanUtils ucanUtils) {
        this.ucanUtils = ucanUtils;
    }

    @Override
    public void onRecivedMessage(String message, WBCOOP.WBCOOPMessageCallback callback) {
        try {
            JSONObject messageObj = new JSONObject(message);
            final MyIM3 activity = ucanUtils.activity;
            if ("0".equals(messageObj.optString("code")) && !Utils.isInValidContext(activity)) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.mViewModel.getUcanInfo(activity);
                    }
                });
            }
            if (callback != null) {
                callback.onResult(new JSONObject().put("code", "0").toString());
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
