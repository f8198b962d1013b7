/*
 * Shows a confirmation summary for an emergency credit product passed as JSON under the "data"
 * argument. The product is parsed, its "sos" amount and fee are summed into a displayed total, and
 * an ordered label/value map is built, handed to the activity and inflated as rows. When a result
 * for request id 1 arrives, onFinish either shows an error alert or adds fields to the reply's
 * "data" object and opens PaymentStatusFragment through navigateToPaymentStatus. productObject and
 * transactionDetails are filled in onViewCreated and read again by onFinish and
 * navigateToPaymentStatus.
 */
package com.calnevia.indosat.care.modules.emergencycredit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.databinding.FragmentECConfirmationBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.payment.fragments.PaymentStatusFragment;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.shared.support.helpers.AppHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ECConfirmationFragment extends BaseFragment {

    /**
     * Assigned in onCreateView, which the framework runs before onViewCreated reads it.
     */
    public FragmentECConfirmationBinding binding;
    /**
     * Cast from the host in onAttach; a host that does not implement the interface throws
     * ClassCastException there.
     */
    public OnFragmentInteractionListener interactionListener;
    /**
     * Starts as an empty object, so later optString calls return "" if parsing fails.
     */
    public JSONObject productObject = new JSONObject();
    /**
     * Insertion order is kept, so rows appear in the order they are put below.
     */
    public LinkedHashMap<String, String> transactionDetails;

    public static ECConfirmationFragment newInstance(Bundle bundle) {
        ECConfirmationFragment fragment = new ECConfirmationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments nothing is displayed and transactionDetails stays null.
        if (getArguments() == null) return;
        String product = Utils.getBundleString("data", getArguments(), "{}");
        // Clears the details held by the activity before the new map replaces them further down.
        mActivity.getTransactionDetails().clear();

        // A parse failure is only logged and productObject keeps its previous value.
        try {
            productObject = new JSONObject(product);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
        JSONObject sosObject = mActivity.getJSONObject(productObject, "sos");
        // A missing or empty field counts as 0; e.g. amount "10000" and fee "1500" give
        // totalAmount 11500. Non-numeric text makes Integer.parseInt throw, and nothing here
        // catches it.
        int amount = Integer.parseInt(AppHelpers.isEmptyField(sosObject, "amount") ? "0" : sosObject.optString("amount").trim());
        int totalAmount = Integer.parseInt(AppHelpers.isEmptyField(sosObject, "fee") ? "0" : sosObject.optString("fee").trim()) + amount;

        binding.tvECTotal.setText(Utils.getAmountWithConversion(AppHelpers.concat("", totalAmount), mActivity));
        binding.btnUseNow.setOnClickListener(clicked -> {
        });

        transactionDetails = new LinkedHashMap<>();
        // For "SOS2" products, matched case-insensitively, the first row is the total; any other
        // product shows its name under the quota label.
        if (productObject.optString("producttype").equalsIgnoreCase("SOS2")) {
            transactionDetails.put(mActivity.getString(R.string.amount), Utils.getAmountWithConversion(AppHelpers.concat("", totalAmount), mActivity));
        } else {
            transactionDetails.put(mActivity.getString(R.string.quota), productObject.optString("name"));
        }
        // Period and lowercased unit joined by a space, e.g. "7" and "DAYS" give "7 days".
        transactionDetails.put(mActivity.getString(R.string.expirydate), sosObject.optString("period") + " " + sosObject.optString("periodunit").toLowerCase());
        transactionDetails.put(mActivity.getString(R.string.servicefee), Utils.getAmountWithConversion(sosObject.optString("fee"), mActivity));
        // SOS2 products get one more row, after the fee, showing the amount without the fee.
        if (productObject.optString("producttype").equalsIgnoreCase("SOS2")) {
            transactionDetails.put(mActivity.getString(R.string.bywg), Utils.getAmountWithConversion(AppHelpers.isEmptyField(sosObject, "amount") ? "0" : sosObject.optString("amount").trim(), mActivity));
        }
        mActivity.setTransactionDetails(transactionDetails);
        for (Map.Entry<String, String> pair : transactionDetails.entrySet()) {
            // Each entry gets its own inflated row, appended to llItems in map order.
            View view1 = LayoutInflater.from(getContext()).inflate(R.layout.row_item_payment_status_card, null);
            TextView tvKey = view1.findViewById(R.id.tvKey);
            tvKey.setText(pair.getKey());
            TextView tvValue = view1.findViewById(R.id.tvValue);
            tvValue.setText(pair.getValue());
            binding.llItems.addView(view1);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again does not rerun onActivityCreated, so the toolbar is set up
        // again here.
        if (!hidden) {
            interactionListener.onFragmentInteraction(R.drawable.close_dark, mActivity.getString(R.string.confirmation), View.GONE, R.drawable.ic_help);
            interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        }
    }

    @Override
    public void onFinish(int requestId, Object result, boolean isNetworkUnavailable) {
        super.onFinish(requestId, result, isNetworkUnavailable);
        try {
            // Any exception, including a failed cast or a null result, is logged and no navigation
            // happens.
            JSONObject response = (JSONObject) result;
            if (requestId == 1) {
                // Status "2" only shows the server message as an error alert.
                if (response.optString("status").equalsIgnoreCase("2")) {
                    mActivity.showTopAlert(mActivity.getResources().getString(R.string.error), response.optString("message"));
                } else {
                    mActivity.setTransactionDetails(transactionDetails);
                    // Copies the top-level "transid" into the data object as
                    // "uniqueTransactionCode".
                    mActivity.getJSONObject(response, "data").put("uniqueTransactionCode", response.optString("transid"));
                    // Success needs status "0" and a "data" key; every other status except "2"
                    // goes to the failed screen.
                    if (response.optString("status").equalsIgnoreCase("0") && response.has("data")) {
                        navigateToPaymentStatus(mActivity.getJSONObject(response, "data"), "success", false);
                    } else {
                        navigateToPaymentStatus(mActivity.getJSONObject(response, "data"), "failed", false);
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Adds display and tracking fields to data in place, serializes it under "paymentObj" and
     * swaps to PaymentStatusFragment; on any exception it only logs and stays on this screen.
     */
    public final void navigateToPaymentStatus(JSONObject data, String status, boolean checkStatus) {
        try {
            data.put("smsname", data.optString("name"));
            data.put("tomsisdn", Utils.getMsisdn62Appended(mActivity.getProfileProperty("msisdn").trim()));
            data.put("statusTransaction", status);
            data.put("quota_type", productObject.optString("producttype"));
            data.put("payment_type", "package");
            data.put("paymentChannelGroup", "EMERGENCY LOAN");
            data.put("paymentChannel", "EMERGENCY LOAN");
            data.put("checkStatus", checkStatus);
            data.put("pro_tip", data.optString("protip"));
            data.put("showFeedback", false);
            // Empty string when the product has no "price".
            data.put("amt", productObject.optString("price"));
            data.put("packObj", productObject != null ? productObject.toString() : "{}");
            Bundle bundle = new Bundle();
            bundle.putString("paymentObj", data.toString());
            mActivity.swiftFragments(PaymentStatusFragment.class.getName(), bundle);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onError(int requestId, String errorMessage) {
        super.onError(requestId, errorMessage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_e_c_confirmation, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same pair of listener calls as in onHiddenChanged, made when the fragment first appears.
        interactionListener.onFragmentInteraction(R.drawable.close_dark, mActivity.getString(R.string.confirmation), View.GONE, R.drawable.ic_help);
        interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        interactionListener = (OnFragmentInteractionListener) context;
    }


}
