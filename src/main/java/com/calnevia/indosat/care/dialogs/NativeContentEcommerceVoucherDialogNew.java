/*
 * Shows the same voucher code content as a bottom sheet dialog, building everything in the
 * constructor. The constructor switches the host's language, logs a view event, inflates the
 * layout, fills it from the extras bundle and wires the copy, continue and close buttons. Because
 * of this, the view event is logged at construction, whether or not show is called later. Continue
 * reports a nonzero requestId to the callbacks, logs a click and dismisses. Copy passes the code
 * to a copy helper and logs a click with the code, and a show listener expands the sheet fully
 * each time it appears.
 */
package com.calnevia.indosat.care.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppConstants;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.models.DialogResponseEvent;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet form of the voucher pop-up; the activity and callbacks come in through the
 * constructor instead of through setters.
 */
public class NativeContentEcommerceVoucherDialogNew extends BottomSheetDialog {
    /**
     * Request id that means no request was made; continue calls the listener only for other ids.
     */
    public static final int DEFAULT_ID = 0;
    public IDialogCallbacks dialogCallbacks;
    public MyIM3 activity;

    /**
     * extras supplies voucher, requestId and data as a JSON string, and missing keys become 0 and
     * empty strings. dialogCallbacks may be null, in which case continue only logs and dismisses.
     */
    public NativeContentEcommerceVoucherDialogNew(@NonNull MyIM3 activity, IDialogCallbacks dialogCallbacks, Bundle extras) {
        super(activity, R.style.CustomBottomSheetDialogTheme);
        // Open the bottom sheet fully expanded
        setOnShowListener(dialogInterface -> {
            BottomSheetDialog shownDialog = (BottomSheetDialog) dialogInterface;
            // Looks up the material library's sheet container by its id through the app's R class.
            // If it is not found, the sheet opens in its default state.
            FrameLayout bottomSheet = shownDialog.findViewById(com.calnevia.indosat.care.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        // These fields are set before the analytics and click handlers below read them.
        this.activity = activity;
        this.dialogCallbacks = dialogCallbacks;

        try {
            // A stored "en" in any letter case selects English and any other value selects "id";
            // failures are logged and construction continues.
            if (AppPreferences.getInstance(activity).getFromStore("language").equalsIgnoreCase("en")) {
                activity.changeLanguage("en");
            } else {
                activity.changeLanguage("id");
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("category", "UI");
            jsonObject.put("msisdn", this.activity.getProfileProperty("msisdn"));
            jsonObject.put("screen_name", "Native Content Commerce Voucher Dialog Popup");
            JSONObject selectedEcommerceObj = this.activity.getSelectedEcommerceObj();
            jsonObject.put("partner", selectedEcommerceObj.optString("partner"));
            jsonObject.put("product_name", selectedEcommerceObj.optString("title"));
            jsonObject.put("price", selectedEcommerceObj.optString("price"));

            // For example, an original price of 99000 and a price of 79000 give 20000.0, which is
            // sent as the string "20000.0".
            double discount = Utils.getDoubleValue(selectedEcommerceObj, "originalprice") - Utils.getDoubleValue(selectedEcommerceObj, "price");

            jsonObject.put("discount", discount + "");
            jsonObject.put("stock", selectedEcommerceObj.optString("stock"));

            AppAnalytic.getInstance(this.activity).logEventView("ui_nc_commerce_view_voucher_code", jsonObject);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        // Any exception while building the layout is logged and setContentView is skipped, which
        // leaves the sheet without this content.
        try {
            final View bottomSheetLayout = View.inflate(this.activity, R.layout.popup_navtivecontent_ecommerce_voucher_dialog_new, null);

            // If data is empty or malformed, jsonData stays empty. The layout texts then stay as
            // they are, the expiry becomes an empty string and the terms are skipped.
            final int requestId = Utils.getBundleInt("requestId", extras, DEFAULT_ID);
            final String data = Utils.getBundleString("data", extras, "");
            JSONObject jsonData = new JSONObject();
            if (!Utils.isNullOrEmpty(data)) {
                try {
                    jsonData = new JSONObject(data);
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }
            }

            final TextView tvTitle = bottomSheetLayout.findViewById(R.id.tvTitle);
            final TextView tvMessage = bottomSheetLayout.findViewById(R.id.tvMessage);

            final TextView tvTermsConditionsTitle = bottomSheetLayout.findViewById(R.id.tvTermsConditionsTitle);
            final TextView tvTermsConditions = bottomSheetLayout.findViewById(R.id.tvTermsConditions);
            final TextView tvVoucher = bottomSheetLayout.findViewById(R.id.tvVoucher);
            final TextView tvExpiryMsg = bottomSheetLayout.findViewById(R.id.tvExpiryMsg);
            final TextView tvOK = bottomSheetLayout.findViewById(R.id.tvOK);

            // Each text replaces the layout default only if the value has non-whitespace
            // characters, so a whitespace-only title keeps the default.
            if (!jsonData.optString("title").trim().isEmpty()) {
                tvTitle.setText(jsonData.optString("title"));
            }
            if (!jsonData.optString("desc").trim().isEmpty()) {
                tvMessage.setText(jsonData.optString("desc"));
            }
            if (!jsonData.optString("continue_button").trim().isEmpty()) {
                tvOK.setText(jsonData.optString("continue_button"));
            }

            // The code comes from extras rather than from data, and it is also kept as the copy
            // button's tag.
            final String voucherCode = Utils.getBundleString("voucher", extras, "");
            tvVoucher.setText(voucherCode);

            final String expiredOn = jsonData.optString("expired_on");
            tvExpiryMsg.setText(expiredOn);

            // Terms are filled only when data has a terms object. For example, ["A","B"] becomes
            // "1.A\n2.B".
            if (jsonData.length() > 0 && jsonData.optJSONObject("terms") != null) {
                final JSONObject jsonTerms = jsonData.optJSONObject("terms");
                tvTermsConditionsTitle.setText(jsonTerms.optString("title"));

                final JSONArray jsonArray = jsonTerms.optJSONArray("data");
                StringBuilder result = new StringBuilder();
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    result.append(i > 0 ? "\n" : "").append(i + 1).append(".").append(jsonArray.optString(i));
                }
                tvTermsConditions.setText(result.toString());
            }

            bottomSheetLayout.findViewById(R.id.tvCopy).setTag(voucherCode);
            bottomSheetLayout.findViewById(R.id.tvCopy).setOnClickListener(view -> {
                try {
                    // The view was inflated with the activity as its context, so this cast yields
                    // that activity.
                    com.calnevia.indosat.care.utils.Utils.requestCopyTextActivity((Activity) bottomSheetLayout.getContext(), "Copy text", voucherCode);
                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }

                // Runs even when copying failed, adding the coupon code to the usual product
                // fields.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("category", "UI");
                    jsonObject.put("msisdn", this.activity.getProfileProperty("msisdn"));
                    jsonObject.put("screen_name", "Native Content Commerce Voucher Dialog Popup");
                    JSONObject selectedEcommerceObj = this.activity.getSelectedEcommerceObj();
                    jsonObject.put("partner", selectedEcommerceObj.optString("partner"));
                    jsonObject.put("product_name", selectedEcommerceObj.optString("title"));
                    jsonObject.put("price", selectedEcommerceObj.optString("price"));
                    double discount = Utils.getDoubleValue(selectedEcommerceObj, "originalprice") - Utils.getDoubleValue(selectedEcommerceObj, "price");
                    jsonObject.put("discount", discount + "");
                    jsonObject.put("stock", selectedEcommerceObj.optString("stock"));
                    jsonObject.put(AppConstants.CHRISTINA_TAP.COUPON_CODE, voucherCode);

                    AppAnalytic.getInstance(this.activity).logEventClick(AppConstants.ANALYTICS_EVENT.UI_NATIVE_CONTENT_COMMERCE_COPY_CODE, jsonObject);
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }
            });

            tvOK.setOnClickListener(view -> {
                // The callback runs before the click is logged and the sheet is dismissed, and
                // only for a nonzero requestId.
                if (this.dialogCallbacks != null && requestId != DEFAULT_ID) {
                    DialogResponseEvent responseEvent = new DialogResponseEvent();
                    responseEvent.setEventType(requestId);
                    this.dialogCallbacks.onEventRecieved(responseEvent);
                }

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("category", "UI");
                    jsonObject.put("msisdn", this.activity.getProfileProperty("msisdn"));
                    jsonObject.put("screen_name", "Native Content Commerce Voucher Dialog Popup");
                    JSONObject selectedEcommerceObj = this.activity.getSelectedEcommerceObj();
                    jsonObject.put("partner", selectedEcommerceObj.optString("partner"));
                    jsonObject.put("product_name", selectedEcommerceObj.optString("title"));
                    jsonObject.put("price", selectedEcommerceObj.optString("price"));
                    double discount = Utils.getDoubleValue(selectedEcommerceObj, "originalprice") - Utils.getDoubleValue(selectedEcommerceObj, "price");
                    jsonObject.put("discount", discount + "");
                    jsonObject.put("stock", selectedEcommerceObj.optString("stock"));

                    AppAnalytic.getInstance(this.activity).logEventClick(AppConstants.ANALYTICS_EVENT.UI_NATIVE_CONTENT_COMMERCE_CONTINUE, jsonObject);
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }

                dismiss();
            });
            // The close icon dismisses without notifying the callbacks or logging a click.
            bottomSheetLayout.findViewById(R.id.ivClose).setOnClickListener(view -> dismiss());

            this.setContentView(bottomSheetLayout);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

}
