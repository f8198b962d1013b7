/*
 * Shows a bill before payment and hands it on to the payment options screen. onViewCreated sends
 * an "inquiryBill" request with code 101 and fills the due date, amount, number and photo from the
 * "payObj" invoice argument. onFinish then overwrites the amount and number with the inquiry
 * result and enables Continue. onClick merges both sources into one payload for
 * showPaymentOptionsFrag. invoiceObj, inquiryBillObj and transId are the state shared between
 * these steps.
 */
package com.calnevia.indosat.care.modules.payment.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.Objects;

import org.json.JSONObject;

public class PayBill extends BaseFragment implements View.OnClickListener {
    /**
     * invoiceObj comes from the arguments and may stay null; inquiryBillObj is set only by a
     * successful inquiry response.
     */
    public JSONObject invoiceObj, inquiryBillObj;
    public TextView msisdnText, amountText;
    public Button continueButton;
    public String transId;
    /**
     * Empty unless the invoice argument has a "from" value; sent as the origin in the ui_paybill
     * event.
     */
    public String origin = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged once per fragment creation, not each time the fragment is shown again after being
        // hidden.
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Pay Bill Page");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paybill, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView profileImage = view.findViewById(R.id.ivProfile);
        msisdnText = view.findViewById(R.id.tvMsisdn);
        amountText = view.findViewById(R.id.tvAmount);
        TextView dateText = view.findViewById(R.id.tvDate);
        continueButton = view.findViewById(R.id.btnContinue);
        // Disabled until onFinish stores the inquiry response, so onClick can read inquiryBillObj.
        continueButton.setEnabled(false);
        continueButton.setOnClickListener(this);
        // Sent with an empty JSON body; its response arrives in onFinish.
        new HTTPPostTask(mActivity, this).initRequest(101, "inquiryBill", new JSONObject().toString());
        try {
            if (getArguments() != null) {
                Bundle b = getArguments();
                if (b.containsKey("payObj")) {
                    // A null value throws here and is caught and logged below; an empty string
                    // skips all invoice fields.
                    String invoiceString = Objects.requireNonNull(b.getString("payObj")).toString();
                    if (!invoiceString.isEmpty()) {
                        invoiceObj = new JSONObject(invoiceString);
                        origin = invoiceObj.optString("from");
                        // Handles two invoice shapes. With "paymentduedate", the date is shown as
                        // given and "tagihanskr" is copied into invoicevalue. Without it,
                        // "duedate" is copied into paymentduedate and shown formatted by
                        // DateTimeUtils. onClick later reads both paymentduedate and invoicevalue
                        // from this object.
                        if (!TextUtils.isEmpty(invoiceObj.optString("paymentduedate"))) {
                            dateText.setText(invoiceObj.optString("paymentduedate"));
                            invoiceObj.put("invoicevalue", invoiceObj.optString("tagihanskr"));
                        } else {
                            invoiceObj.put("paymentduedate", invoiceObj.optString("duedate"));
                            dateText.setText(DateTimeUtils.getFormattedMonthDate(invoiceObj.optString("duedate")));
                        }

                        // A provisional amount that a successful inquiry replaces.
                        Utils.setAmountStyle(mActivity, amountText, invoiceObj.optString("invoicevalue"), 3f);
                        // This number stays shown unless the inquiry returns a non-empty msisdn.
                        msisdnText.setText(AppPreferences.getInstance(mActivity).getFromStore("parent"));
                        String imagelocation = mActivity.getProfileProperty("imagelocation");
                        mActivity.loadImage(mActivity, profileImage, imagelocation, null);
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Close icon, empty title, View.GONE and help icon, then white colour with View.GONE; the
        // same pair is repeated in onHiddenChanged each time the fragment becomes visible.
        mListener.onFragmentInteraction(R.drawable.close_dark, "", View.GONE, R.drawable.ic_help);
        mListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mListener.onFragmentInteraction(R.drawable.close_dark, "", View.GONE, R.drawable.ic_help);
            mListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        }
    }

    @Override
    public void onFinish(int requestCode, Object response, boolean fromCache) {
        // The request code is not checked, so every response goes through this parsing.
        try {
            JSONObject jsonResponse = (JSONObject) response;
            if (jsonResponse.optString("status").equalsIgnoreCase("0")) {
                if (jsonResponse.has("data")) {
                    // transid is read from the top level of the response, not from data.
                    transId = jsonResponse.optString("transid");
                    JSONObject dataResponseObj = jsonResponse.getJSONObject("data");
                    if (dataResponseObj.has("inquiryBillResp")) {
                        inquiryBillObj = dataResponseObj.getJSONObject("inquiryBillResp");
                        Utils.setAmountStyle(mActivity, amountText, inquiryBillObj.optString("amount"), 3f);
                        String msisdn = inquiryBillObj.optString("msisdn");
                        // The number is passed through Utils.getMsisdnZeroAppended, and an empty
                        // result keeps the number set from preferences.
                        msisdn = Utils.getMsisdnZeroAppended(msisdn);
                        if (!TextUtils.isEmpty(msisdn)) {
                            msisdnText.setText(msisdn);
                        }
                        continueButton.setEnabled(true);
                        // Returning here skips the alert below; any other outcome that does not
                        // throw (non-zero status, no data, no inquiryBillResp) shows the response
                        // message.
                        return;
                    }
                }
            }
            mActivity.showTopAlert("", jsonResponse.optString("message"));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Logs ui_paybill with category card_payment, the origin from the invoice and the screen name;
     * it runs at the start of each Continue tap.
     */
    public final void logPageView() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("category", "card_payment");
            jsonObject.put("origin", origin);
            jsonObject.put("screen_name", "Pay Bill Page");

            AppAnalytic.getInstance(mActivity).logEventView("ui_paybill", jsonObject);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            logPageView();
            JSONObject invoicePaymentObj = new JSONObject();
            // Falls back to an empty object when no invoice was parsed, so each invoice field
            // below then becomes an empty string.
            JSONObject invoice = invoiceObj != null ? invoiceObj : new JSONObject();
            invoicePaymentObj.put("tomsisdn", inquiryBillObj.optString("msisdn"));
            invoicePaymentObj.put("transtype", "billpay");
            invoicePaymentObj.put("current_package", mActivity.getResources().getString(R.string.billpay));
            invoicePaymentObj.put("offerid", inquiryBillObj.optString("billReference"));
            // The inquiry amount takes priority, and the invoice value is used only when that
            // amount is empty. For amount "" and invoicevalue "150000", the price is "150000".
            invoicePaymentObj.put("normal_price", inquiryBillObj.optString("amount").isEmpty() ? invoice.optString("invoicevalue") : inquiryBillObj.optString("amount"));
            invoicePaymentObj.put("paymentchannels", inquiryBillObj.optString("paymentchannels"));
            invoicePaymentObj.put("transid", transId);
            invoicePaymentObj.put("invoicedate", invoice.optString("invoicedate"));
            invoicePaymentObj.put("paymentduedate", invoice.optString("paymentduedate"));
            // The first name from the profile, with surrounding spaces trimmed.
            invoicePaymentObj.put("name", mActivity.getProfileProperty("firstname").trim());
            invoicePaymentObj.put("operationtype","BUY");
            mActivity.showPaymentOptionsFrag(invoicePaymentObj, true);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener reference is released on detach, so the fragment does not keep it after
        // leaving its activity.
        mListener = null;
    }

}
