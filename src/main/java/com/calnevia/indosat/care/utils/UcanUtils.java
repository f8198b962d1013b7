/*
 * Routes a tap on the home-page UCan entry by the status held in the view model's ucanData. Listed
 * statuses start the SDK at once through initKartuQSDK, and any other status goes through the
 * terms dialog or a delayed start. Every path logs an analytics view event with a screen name and
 * the trimmed msisdn. The dialog text comes from string resources, and remote header settings can
 * replace each field separately. An instance holds the activity so that startSDK can launch WBCOOP
 * and register a message handler built with that instance.
 */
package com.calnevia.indosat.care.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melrelor.wbcooperation.WBCOOP;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.dialogs.KartuQTermsConditionsDialog;
import com.calnevia.indosat.care.modules.common.KartuQTermsConditionsFragment;
import com.calnevia.indosat.care.sdk.UcanSdkMessageHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UcanUtils {
    /**
     * Context passed to WBCOOP.StartSDK in startSDK; the handler registered there is built with
     * the instance that holds it.
     */
    public final MyIM3 activity;

    public UcanUtils(MyIM3 activity) {
        this.activity = activity;
    }

    /**
     * Does nothing for an invalid activity or when ucanData has no value yet; a missing status
     * reads as an empty string through optString and so falls to the else branch.
     */
    public static void handleUcanClickAction(MyIM3 activity) {
        if (Utils.isInValidContext(activity))
            return;

        if (activity.mViewModel.ucanData.getValue() != null) {
            String status = activity.mViewModel.ucanData.getValue().optString("status");

            // Matching trims and ignores case, so " bill_ready " counts as BILL_READY; any other
            // status, including an empty one, takes the else branch.
            if (status.trim().equalsIgnoreCase("NORMAL") || status.trim().equalsIgnoreCase("ACTIVE_CREDIT_FREEZED")
                    || status.trim().equalsIgnoreCase("BILL_OVERDUE") || status.trim().equalsIgnoreCase("BILL_READY") || status.trim().equalsIgnoreCase("LIMIT")) {
                // The tag after ## is the only difference from the apply-now starts below, which
                // pass Home_Page##ucan_apply_now_click.
                activity.mViewModel.initKartuQSDK(activity, "HOME", "", "Home_Page##ucan_explore_click");
                try {
                    JSONObject object = new JSONObject();
                    object.put("screen_name", "Home Page");
                    String msisdn = activity.getProfileProperty("msisdn");
                    object.put("msisdn", msisdn.trim());
                    AppAnalytic.getInstance(activity).logEventView("ucan_explore_click", object);
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }
            } else {

                // shouldShowTermsDialog returns false for every context, so the delayed start in
                // the else branch is the path taken.
                if (shouldShowTermsDialog(activity)) {
                    showKartuQTermsCoditionsDialog(activity, 2006, new IDialogCallbacks() {
                        @Override
                        public void onOK(int requestId, Object data) {
                            // A String result equal to "kartuq_terms" (trimmed, any case) opens
                            // the terms fragment and any other String does nothing; a non-String
                            // result starts the SDK and logs the continue event.
                            if (data instanceof String) {
                                if (((String) data).trim().equalsIgnoreCase("kartuq_terms")) {
                                    activity.swiftFragments(KartuQTermsConditionsFragment.class.getName(), null);
                                }
                            } else {
                                activity.mViewModel.initKartuQSDK(activity, "HOME", "", "Home_Page##ucan_apply_now_click");
                                try {
                                    JSONObject object = new JSONObject();
                                    object.put("screen_name", "UCan Activation Popup");
                                    String msisdn = activity.getProfileProperty("msisdn");
                                    object.put("msisdn", msisdn.trim());
                                    AppAnalytic.getInstance(activity).logEventView("ucan_activation_continue_click", object);
                                } catch (JSONException e) {
                                    TraceUtils.logException(e);
                                }
                            }
                        }

                        @Override
                        public void onCancel(int requestId, Object data) {
                        }
                    });
                } else {
                    // Start the SDK with a short delay
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread 1500 ms after the tap, so the apply-now
                            // event below is logged before the SDK starts.
                            activity.mViewModel.initKartuQSDK(activity, "HOME", "", "Home_Page##ucan_apply_now_click");
                        }
                    }, 1500);
                }

                // Logged at once in both non-listed branches, whether or not the dialog is later
                // confirmed.
                try {
                    JSONObject object = new JSONObject();
                    object.put("screen_name", "Home Page");
                    String msisdn = activity.getProfileProperty("msisdn");
                    object.put("msisdn", msisdn.trim());
                    AppAnalytic.getInstance(activity).logEventView("ucan_apply_now_click", object);
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }
            }
        }
    }

    /**
     * Builds the dialog arguments, shows it under requestId and passes listener through for its
     * results; any exception while building or showing it, or in the analytics step, is logged by
     * the outer catch.
     */
    public static void showKartuQTermsCoditionsDialog(final MyIM3 activity, int requestId, IDialogCallbacks listener) {
        if (Utils.isInValidContext(activity))
            return;
        try {
            // Resource strings are the defaults, and the remote settings below may replace each
            // one separately.
            String title = activity.getResources().getString(R.string.kartuq_terms_title);
            String message = activity.getResources().getString(R.string.kartuq_terms_message);
            String positiveBut = activity.getResources().getString(R.string._continue1);

            String term_desc = activity.getResources().getString(R.string.agree_terms_kartuq);
            String term_span = activity.getResources().getString(R.string.ucan_terms_conditions);
            String imageUrl = "";

            // Walks aj_payment_channels, then ucan, then terms, and goes one level further into id
            // only when the language code is id; for other languages the terms object itself
            // supplies the values.
            String landingHeaderSettingsString = GlobalSettings.getInstance().getStringFromHeaderSettings("aj_payment_channels");
            if (!TextUtils.isEmpty(landingHeaderSettingsString)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(landingHeaderSettingsString);
                    jsonObject = activity.getJSONObject(jsonObject, "ucan");
                    jsonObject = activity.getJSONObject(jsonObject, "terms");
                    if (activity.getLCode().equalsIgnoreCase("id")) {
                        jsonObject = activity.getJSONObject(jsonObject, "id");
                    }

                    // Each key overrides its default only when present and non-empty, so
                    // {"title":"X","desc":""} changes the title and keeps the resource message.
                    if (jsonObject.length() > 0) {
                        if (jsonObject.has("image") && !Utils.isNullOrEmpty(jsonObject.optString("image"))) {
                            imageUrl = jsonObject.optString("image");
                        }
                        if (jsonObject.has("title") && !Utils.isNullOrEmpty(jsonObject.optString("title"))) {
                            title = jsonObject.optString("title");
                        }
                        if (jsonObject.has("desc") && !Utils.isNullOrEmpty(jsonObject.optString("desc"))) {
                            message = jsonObject.optString("desc");
                        }
                        if (jsonObject.has("button_title") && !Utils.isNullOrEmpty(jsonObject.optString("button_title"))) {
                            positiveBut = jsonObject.optString("button_title");
                        }
                        if (jsonObject.has("terms") && !Utils.isNullOrEmpty(jsonObject.optString("terms"))) {
                            term_desc = jsonObject.optString("terms");
                        }
                        if (jsonObject.has("terms_link") && !Utils.isNullOrEmpty(jsonObject.optString("terms_link"))) {
                            term_span = jsonObject.optString("terms_link");
                        }


                    }
                } catch (Exception e) {
                    // A settings string that is not valid JSON fails in the constructor before any
                    // override runs, so the resource defaults stay.
                    TraceUtils.logException(e);
                }
            }
            Bundle args = new Bundle();
            args.putInt("requestId", requestId);
            args.putString("image", imageUrl);
            args.putString("title", title);
            args.putString("message", message);
            args.putString("terms", term_desc);
            args.putString("terms_span", term_span);
            args.putString("positiveBut", positiveBut);
            args.putString("negativeBut", "");
            KartuQTermsConditionsDialog dialog = KartuQTermsConditionsDialog.newInstance(args);
            dialog.setIDialogListener(listener);
            dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getName());

            try {
                JSONObject object = new JSONObject();
                object.put("screen_name", "UCan Activation Popup");
                String msisdn = activity.getProfileProperty("msisdn");
                object.put("msisdn", msisdn.trim());
                // Logged right after show is requested, with the same screen name used by the
                // continue event.
                AppAnalytic.getInstance(activity).logEventView("ui_ucan_activation", object);
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }


    /**
     * Returns false for any context; handleUcanClickAction reads this to choose between the terms
     * dialog and the delayed start.
     */
    public static boolean shouldShowTermsDialog(Context context) {
        return false;
    }

    /**
     * data is copied into a new HashMap before it reaches the SDK, and the message handler is
     * registered after StartSDK with this instance.
     */
    public void startSDK(WBCOOP.WBCOOPEnv env, Map<String, String> data) {
        WBCOOP.StartSDK(activity, env, new HashMap<>(data));
        WBCOOP.RegisterSDKMessageHandler(new UcanSdkMessageHandler(this));
    }
}
