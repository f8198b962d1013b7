/*
 * Shows a pop-up that displays a voucher code as a DialogFragment. The host creates it with
 * newInstance and calls setmActivity, and optionally setIDialogListener, before show. onCreateView
 * reapplies the stored language and logs a view event. It then inflates the layout, fills it from
 * the bundle's data JSON and voucher string, and wires the copy, continue and close buttons.
 * Continue reports the bundle's requestId to the listener, logs a click and dismisses. Copy hands
 * the code to a copy helper and logs a click that includes the code.
 */
package com.calnevia.indosat.care.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppConstants;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.models.DialogResponseEvent;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.shared.util.helpers.AppHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pop-up for a single voucher code. Its public fields must be filled through setmActivity and
 * setIDialogListener before the view is created, because onCreateView and its click handlers read
 * activity directly.
 */
public class NativeContentEcommerceVoucherDialog extends DialogFragment {

    /**
     * Sentinel request id: when the bundle has no requestId, or carries this value, the continue
     * button reports nothing to the listener.
     */
    public static final int DEFAULT_ID = 0;
    public IDialogCallbacks dialogCallbacks;
    public MyIM3 activity;


    /**
     * The bundle becomes the fragment arguments, and onCreateView reads its requestId, data and
     * voucher keys from it; missing keys fall back to 0 and empty strings.
     */
    public static NativeContentEcommerceVoucherDialog newInstance(Bundle bundle) {
        NativeContentEcommerceVoucherDialog alert = new NativeContentEcommerceVoucherDialog();
        alert.setArguments(bundle);
        return alert;
    }

    /**
     * Dismisses the dialog, logging any failure instead of throwing.
     */
    public void closeDialog() {
        // dismissAllowingStateLoss lets a close that comes after the host has saved its instance
        // state go ahead without throwing.
        try {
            dismissAllowingStateLoss();
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Reapplies the stored language to the host: "en" in any letter case selects English,
            // and every other value selects "id". Any exception here, such as a host that is not a
            // BaseActivity, is logged and the view is still built.
            if (AppPreferences.getInstance(getActivity()).getFromStore("language").equalsIgnoreCase("en")) {
                String language = "en";
                ((BaseActivity) getActivity()).changeLanguage(language);
            } else {
                String language = "id";
                ((BaseActivity) getActivity()).changeLanguage(language);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        try {
            // Logs the view event before the layout is inflated. activity must already be set
            // here, because this block catches only JSONException.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("category", "UI");
            jsonObject.put("msisdn", activity.getProfileProperty("msisdn"));
            jsonObject.put("screen_name", "Native Content Commerce Voucher Dialog Popup");

            JSONObject selectedEcommerceObj = activity.getSelectedEcommerceObj();
            jsonObject.put("partner", selectedEcommerceObj.optString("partner"));
            jsonObject.put("product_name", selectedEcommerceObj.optString("title"));
            jsonObject.put("price", selectedEcommerceObj.optString("price"));

            // The discount is the original price minus the price, both read as doubles; for
            // example 150000 and 120000 give 30000.0, which is sent as the string "30000.0".
            double discount = Utils.getDoubleValue(selectedEcommerceObj, "originalprice") - Utils.getDoubleValue(selectedEcommerceObj, "price");
            jsonObject.put("discount", discount + "");
            jsonObject.put("stock", selectedEcommerceObj.optString("stock"));

            AppAnalytic.getInstance(activity).logEventView("ui_nc_commerce_view_voucher_code", jsonObject);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        View view = inflater.inflate(R.layout.popup_navtivecontent_ecommerce_voucher_dialog, container, false);

        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // The DialogAnimation style is set as the window animation on the params object
                // the helper returns.
                WindowManager.LayoutParams windowParams = AppHelpers.prepareWindowAttributes(window, 1, 0);
                int animationStyle = R.style.DialogAnimation;
                windowParams.windowAnimations = animationStyle;
            }

            // Outside touches and cancel are both disabled, so the dialog is expected to close
            // through the buttons wired further down.
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    // Consume the back key release so the dialog stays open
                    if ((keyCode == android.view.KeyEvent.KEYCODE_BACK)) {
                        if (event.getAction() != KeyEvent.ACTION_DOWN)
                            return true;
                        else {
                            return false; // pass on to be processed as normal
                        }
                    }
                    return false;
                }

            });
        }

        // If data is missing or empty, jsonData stays an empty object, and the same happens with
        // malformed data after the parse error is logged. In that case the views keep their layout
        // text, the expiry is set to an empty string and the terms stay unfilled.
        Bundle bundle = getArguments();
        int requestId = Utils.getBundleInt("requestId", bundle, DEFAULT_ID);
        String data = Utils.getBundleString("data", bundle, "");

        JSONObject jsonData = new JSONObject();
        if (!Utils.isNullOrEmpty(data)) {
            try {
                jsonData = new JSONObject(data);
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
        }

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvMessage = view.findViewById(R.id.tvMessage);

        TextView tvTermsConditionsTitle = view.findViewById(R.id.tvTermsConditionsTitle);
        TextView tvTermsConditions = view.findViewById(R.id.tvTermsConditions);
        TextView tvVoucher = view.findViewById(R.id.tvVoucher);
        TextView tvExpiryMsg = view.findViewById(R.id.tvExpiryMsg);
        TextView tvOK = view.findViewById(R.id.tvOK);

        // The title, message and button text replace the layout text only when data has a
        // non-blank value for that key.
        if (!AppHelpers.isBlankValue(jsonData, "title")) {
            tvTitle.setText(jsonData.optString("title"));
        }

        if (!AppHelpers.isBlankValue(jsonData, "desc")) {
            tvMessage.setText(jsonData.optString("desc"));
        }

        if (!AppHelpers.isBlankValue(jsonData, "continue_button")) {
            tvOK.setText(jsonData.optString("continue_button"));
        }

        // The voucher comes from the bundle rather than from data, and it is also stored as the
        // copy button's tag.
        String voucherCode = Utils.getBundleString("voucher", bundle, "");
        tvVoucher.setText(voucherCode);

        String expiredOn = jsonData.optString("expired_on");
        tvExpiryMsg.setText(expiredOn);

        // Terms are filled only when data has a terms object.
        if (jsonData.length() > 0 && jsonData.optJSONObject("terms") != null) {
            JSONObject jsonTerms = jsonData.optJSONObject("terms");
            tvTermsConditionsTitle.setText(jsonTerms.optString("title"));

            JSONArray jsonArray = jsonTerms.optJSONArray("data");
            StringBuilder result = new StringBuilder();

            // Numbers each term from 1, one per line, with no space after the dot: three entries
            // X, Y, Z give "1.X\n2.Y\n3.Z". If there is no data array, the terms text is set to an
            // empty string.
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                result.append(i > 0 ? "\n" : "").append(i + 1).append(".").append(jsonArray.optString(i));
            }

            tvTermsConditions.setText(result.toString());
        }

        view.findViewById(R.id.tvCopy).setTag(voucherCode);
        // Copying and its analytics run in separate try blocks, so a failed copy still logs the
        // copy event with the coupon code added.
        view.findViewById(R.id.tvCopy).setOnClickListener(copyView -> {
            try {
                com.calnevia.indosat.care.utils.Utils.requestCopyTextActivity(getActivity(), "Copy text", voucherCode);
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("category", "UI");
                jsonObject.put("msisdn", activity.getProfileProperty("msisdn"));
                jsonObject.put("screen_name", "Native Content Commerce Voucher Dialog Popup");
                JSONObject selectedEcommerceObj = activity.getSelectedEcommerceObj();
                jsonObject.put("partner", selectedEcommerceObj.optString("partner"));
                jsonObject.put("product_name", selectedEcommerceObj.optString("title"));
                jsonObject.put("price", selectedEcommerceObj.optString("price"));
                double discount = Utils.getDoubleValue(selectedEcommerceObj, "originalprice") - Utils.getDoubleValue(selectedEcommerceObj, "price");
                jsonObject.put("discount", discount + "");
                jsonObject.put("stock", selectedEcommerceObj.optString("stock"));
                jsonObject.put(AppConstants.CHRISTINA_TAP.COUPON_CODE, voucherCode);
                AppAnalytic.getInstance(activity).logEventClick(AppConstants.ANALYTICS_EVENT.UI_NATIVE_CONTENT_COMMERCE_COPY_CODE, jsonObject);
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
        });

        tvOK.setOnClickListener(clickedView -> {
            // The listener is told of the tap only when one is set and a nonzero requestId was
            // given. The event type carries that id back to the listener.
            if (dialogCallbacks != null && requestId != DEFAULT_ID) {
                DialogResponseEvent responseEvent = new DialogResponseEvent();
                responseEvent.setEventType(requestId);
                dialogCallbacks.onEventRecieved(responseEvent);
            }

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("category", "UI");
                jsonObject.put("msisdn", activity.getProfileProperty("msisdn"));
                jsonObject.put("screen_name", "Native Content Commerce Voucher Dialog Popup");
                JSONObject selectedEcommerceObj = activity.getSelectedEcommerceObj();
                jsonObject.put("partner", selectedEcommerceObj.optString("partner"));
                jsonObject.put("product_name", selectedEcommerceObj.optString("title"));
                jsonObject.put("price", selectedEcommerceObj.optString("price"));
                double discount = Utils.getDoubleValue(selectedEcommerceObj, "originalprice") - Utils.getDoubleValue(selectedEcommerceObj, "price");
                jsonObject.put("discount", discount + "");
                jsonObject.put("stock", selectedEcommerceObj.optString("stock"));

                AppAnalytic.getInstance(activity).logEventClick(AppConstants.ANALYTICS_EVENT.UI_NATIVE_CONTENT_COMMERCE_CONTINUE, jsonObject);
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }

            // Dismisses only after the callback and the click event have run.
            closeDialog();
        });
        // The close icon dismisses without calling the listener or logging a click.
        view.findViewById(R.id.ivClose).setOnClickListener(closeView -> closeDialog());

        return view;


    }

    /**
     * On every resume, once the window exists, sets the dialog window to full width and content
     * height, replacing the size the window had before.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(layoutParams);
        }
    }

    public void setIDialogListener(IDialogCallbacks dialogCallbacks) {
        this.dialogCallbacks = dialogCallbacks;
    }

    public void setmActivity(MyIM3 activity) {
        this.activity = activity;
    }

    /**
     * Adds the fragment in a transaction committed with state loss allowed, so showing after the
     * host has saved its state does not throw. Other failures are logged, and the dialog is then
     * not shown.
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
    }
}
