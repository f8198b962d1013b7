/*
 * Shows a contract-renewal screen that compares the subscriber's current postpaid pack with a new
 * pack and lets them confirm the switch. When the view is created it sends two
 * "advpaymentdashboard" requests. Mode 1 carries the encrypted MSISDN and returns the current
 * pack; mode 2 carries the package name and returns the new pack. onFinish routes each reply by
 * mode into updateCurrentPack or updateNewPack, which set the names and "see details" links and,
 * through updateContinueButton, decide whether Continue is enabled. Continue sends an encrypted
 * "packageActivate" request (mode 4), and its reply opens the payment status screen. The fragment
 * borrows the activity's back arrow while visible and hands it back when hidden or detached.
 */
package com.calnevia.indosat.care.modules.contractrenewal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.HighlightArrayAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.ODPRC4;
import com.calnevia.indosat.care.dialogs.AdvPaymentActivePackInfoDialog;
import com.calnevia.indosat.care.dialogs.ContractRenewalPackInfoDialog;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.payment.fragments.PaymentStatusFragmentOld;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.shared.common.helpers.AppHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContractRenewalChangePlanFragment extends BaseFragment implements View.OnClickListener, BaseFragment.OnResponseOfNumbers {

    /**
     * Bound in onViewCreated. tvNumber holds the displayed number plus a label, and
     * requestPackageActivation reads that text back.
     */
    public TextView tvContinue, tvSeeDetails1, tvSeeDetails2, tvCurrentPackName, tvNewPackName, tvNumber;

    public OnFragmentInteractionListener fragmentListener;

    /**
     * Both names must be non-blank for Continue to be enabled. Each is reset to empty when its
     * fetch fails or errors.
     */
    public String currentPackName = "", newPackName = "";
    /**
     * paymentData is parsed from the "payObj" argument and supplies codes and prices for requests.
     * currentPackData comes from the mode 1 reply and newPackData from the mode 2 reply;
     * newPackData is null whenever the new pack is unavailable.
     */
    public JSONObject newPackData, paymentData = new JSONObject(), currentPackData = new JSONObject();

    /**
     * Filled by onFetchNumbersList with objects holding "msisdn" and "name".
     * requestPackageActivation searches it to find a display name.
     */
    public HighlightArrayAdapter numbersAdapter;

    /**
     * Belongs to the activity's layout, not this fragment's view.
     */
    public ImageView ivBackArrow;

    /**
     * Sets no arguments, so onViewCreated leaves paymentData as an empty object unless arguments
     * are added by the caller.
     */
    public static ContractRenewalChangePlanFragment newInstance() {
        return new ContractRenewalChangePlanFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same listener calls and progress step as onHiddenChanged uses on re-show, so the host
        // looks the same whether the fragment is first shown or shown again.
        fragmentListener.onFragmentInteraction(R.drawable.back_text_id, "", View.GONE, R.drawable.ic_help);
        fragmentListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        mActivity.showPurchaseProgress(2);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException.
        fragmentListener = (OnFragmentInteractionListener) context;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            mActivity.hideOnlySoftKeyboard();
            switch (v.getId()) {
                case R.id.ivBackArrow:
                    // The arrow's listener goes back to the activity before back is simulated, so
                    // later arrow taps no longer reach this fragment.
                    ivBackArrow.setOnClickListener(mActivity);
                    mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                    break;
                case R.id.tvCancel:
                    mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                    break;

                case R.id.tvContinue:
                    // Repeats the rule from updateContinueButton at click time: activation is
                    // requested only when both pack names are known.
                    if (tvContinue.isEnabled()) {
                        requestPackageActivation();
                    }
                    break;

                case R.id.tvSeeDetails1:
                    Bundle bundle = new Bundle();
                    // The dialog receives the current pack JSON as a string, or "{}" when the
                    // field is null.
                    bundle.putString("data", currentPackData != null ? currentPackData.toString() : "{}");
                    AdvPaymentActivePackInfoDialog advPaymentActivePackInfoDialog = AdvPaymentActivePackInfoDialog.newInstance(bundle);
                    advPaymentActivePackInfoDialog.setContext(mActivity);
                    advPaymentActivePackInfoDialog.show(mActivity.getSupportFragmentManager(), advPaymentActivePackInfoDialog.getClass().getName());
                    break;

                case R.id.tvSeeDetails2:
                    Bundle bundle1 = new Bundle();
                    // newPackData is null after a failed or incomplete mode 2 reply, so this
                    // dialog then receives "{}".
                    bundle1.putString("data", newPackData != null ? newPackData.toString() : "{}");
                    ContractRenewalPackInfoDialog contractRenewalPackInfoDialog = ContractRenewalPackInfoDialog.newInstance(bundle1);
                    contractRenewalPackInfoDialog.setContext(mActivity);
                    contractRenewalPackInfoDialog.show(mActivity.getSupportFragmentManager(), contractRenewalPackInfoDialog.getClass().getName());
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contractrenewal_changeplan, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Returns the shared arrow to the activity so clicks stop reaching this fragment once it
        // is detached.
        if (null != ivBackArrow) ivBackArrow.setOnClickListener(mActivity);
        fragmentListener = null;
    }

    @Override
    public void onError(int id, String msg) {
        super.onError(id, msg);
        // Ids match the request modes: 1 is the current pack and 2 is the new pack. Only the name
        // is cleared here; the Continue button is refreshed by the next updateContinueButton call.
        if (id == 1) currentPackName = "";
        else if (id == 2) newPackName = "";
    }

    @Override
    public void onFetchNumbersList(JSONArray objectsArr) {
        // Calls that arrive before onViewCreated creates the adapter are dropped.
        if (numbersAdapter != null) {
            numbersAdapter.setItems(objectsArr);
            numbersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFinish(int mode, Object obj, boolean isBasicPack) {
        JSONObject rootObject = (JSONObject) obj;
        try {
            switch (mode) {
                case 1:
                    // A reply counts as success only when "status" equals "0" (case-insensitive)
                    // and a "data" key exists.
                    if (rootObject.optString("status").equalsIgnoreCase("0") && rootObject.has("data")) {
                        currentPackData = mActivity.getJSONObject(rootObject, "data");
                        updateCurrentPack(currentPackData);
                    } else {
                        currentPackName = "";
                        // An empty object rather than null lets requestPackageActivation still put
                        // "msisdn_name" into it.
                        currentPackData = new JSONObject();
                        //If Current Pack name is null or empty, Continue button should be disabled.
                        tvCurrentPackName.setText(mActivity.getResources().getString(R.string.notavailable));
                        tvSeeDetails1.setTextColor(ContextCompat.getColor(mActivity, R.color.greyish_three));
                        tvSeeDetails1.setVisibility(View.VISIBLE);
                        tvSeeDetails1.setEnabled(false);
                        updateContinueButton();
                    }
                    break;

                case 2:
                    if (rootObject.optString("status").equalsIgnoreCase("0") && rootObject.has("data")) {
                        newPackData = mActivity.getJSONObject(rootObject, "data");
                        updateNewPack(newPackData);
                    } else {
                        newPackName = "";
                        newPackData = null;
                        //If New Pack name is null or empty, Continue button should be disabled.
                        tvNewPackName.setText(mActivity.getResources().getString(R.string.notavailable));
                        tvSeeDetails2.setTextColor(ContextCompat.getColor(mActivity, R.color.greyish_three));
                        tvSeeDetails2.setVisibility(View.VISIBLE);
                        tvSeeDetails2.setEnabled(false);
                        updateContinueButton();
                    }
                    break;

                case 4:
                    JSONObject objData = mActivity.getJSONObject(rootObject, "data");
                    // The transaction id is added to the "data" object before the status is
                    // checked, in both outcomes.
                    objData.put("uniqueTransactionCode", rootObject.optString("transid"));
                    if (rootObject.optString("status").equalsIgnoreCase("0") && rootObject.has("data")) {
                        // Success opens the status screen with checkStatus true and then logs the
                        // purchase event. Failure passes checkStatus false and logs nothing.
                        openPaymentStatus(mActivity.getJSONObject(rootObject, "data"), "success", true);
                        logPurchaseEvent();
                    } else {
                        openPaymentStatus(mActivity.getJSONObject(rootObject, "data"), "failed", false);
                    }
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On re-show this repeats the onActivityCreated setup and reclaims the back arrow. On hide
        // it hands the arrow back to the activity.
        if (!hidden) {
            fragmentListener.onFragmentInteraction(R.drawable.back_text_id, "", View.GONE, R.drawable.ic_help);
            fragmentListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
            mActivity.showPurchaseProgress(2);
            if (null != ivBackArrow) ivBackArrow.setOnClickListener(this);
        } else if (null != ivBackArrow) ivBackArrow.setOnClickListener(mActivity);
    }

    @SuppressLint({"ClickableViewAccessibility", "NewApi"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // The key defaults to "{}", so parsing is skipped only when "payObj" is explicitly an
            // empty string. A parse error is logged and leaves the empty default object.
            if (!Utils.getBundleString("payObj", bundle, "{}").isEmpty()) {
                try {
                    paymentData = new JSONObject(Utils.getBundleString("payObj", bundle, "{}"));
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }
            }
        }

        // A new adapter is created for each view. It stays empty until onFetchNumbersList supplies
        // items.
        numbersAdapter = new HighlightArrayAdapter(mActivity, R.layout.row_contact, R.id.tvMobile);

        ivBackArrow = mActivity.findViewById(R.id.ivBackArrow);
        // Routes the activity's arrow to this fragment's onClick while the fragment is shown.
        ivBackArrow.setOnClickListener(this);

        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        tvContinue = view.findViewById(R.id.tvContinue);
        tvContinue.setOnClickListener(this);
        tvSeeDetails1 = view.findViewById(R.id.tvSeeDetails1);
        tvSeeDetails1.setOnClickListener(this);
        tvSeeDetails2 = view.findViewById(R.id.tvSeeDetails2);
        tvSeeDetails2.setOnClickListener(this);
        tvCurrentPackName = view.findViewById(R.id.tvCurrentPackName);
        tvNewPackName = view.findViewById(R.id.tvNewPackName);

        tvNumber = view.findViewById(R.id.tvNumber);
        // The number has its prefix stripped, then a space and the "your_number" label are
        // appended. Because the label stays in the text, requestPackageActivation matches contacts
        // with contains rather than equality.
        tvNumber.setText(Utils.getMsisdnWithNoPrefix(mActivity.getProfileProperty("msisdn")).trim()
                .concat(" ").concat(mActivity.getResources().getString(R.string.your_number)));

        TextView tvMonthlyCharge = view.findViewById(R.id.tvMonthlyCharge);
        tvMonthlyCharge.setText(paymentData.optString("tariff_display"));

        TextView tvNewPlanActivationDate = view.findViewById(R.id.tvNewPlanActivationDate);
        //------New Plan Activation Date = Expiry Date + 1 Day----------
        String expiryDate = "";
        try {
            // Any failure reading the view model is logged, and expiryDate stays empty.
            expiryDate = mActivity.mViewModel.currentPostpaidPackExpiryDate;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        String todayDate = DateTimeUtils.getParsedDateByAddingDays(expiryDate,
                "dd-MMM-yy",
                "dd MMMM yyyy", 1);
        tvNewPlanActivationDate.setText(todayDate);
        //-------------------------------------------------------------

        try {
            // Mode 1 is sent first and mode 2 second. Whichever reply arrives, its update method
            // calls updateContinueButton, which checks both names.
            requestPaymentDashboard();

            JSONObject obj = new JSONObject();
            obj.put("package_name", paymentData.optString("package_name"));
            // Same endpoint as the mode 1 request, but the body is an unencrypted package_name
            // taken from paymentData.
            new HTTPPostTask(mActivity, this)
                    .initRequest(2, "advpaymentdashboard", obj.toString());

        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
    }

    public final void requestPackageActivation() throws JSONException {
        String number = tvNumber.getText().toString().trim();
        // Only a leading zero is removed, because replaceFirst runs only after startsWith("0")
        // succeeds.
        String phoneNoPrefix = number.startsWith("0") ? number.replaceFirst("0", "") : number;
        Object tag = tvNumber.getTag();
        // A tag on tvNumber takes priority. The adapter is searched only when the tag is missing
        // or blank.
        String name = tag != null ? tag.toString() : "";
        if (name.trim().isEmpty()) {
            if (numbersAdapter != null && numbersAdapter.getItems() != null) {
                JSONArray jsonArray = numbersAdapter.getItems();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String msisdn = jsonObject.optString("msisdn");
                    // The first item whose msisdn appears anywhere in the number text wins. An
                    // item with an empty msisdn matches any text.
                    if (phoneNoPrefix.contains(msisdn)) {
                        name = jsonObject.optString("name");
                        if (name.contains("(")) {
                            int idx = name.indexOf('(');
                            name = name.substring(0, idx);
                        }
                        break;
                    }
                }
            }
        }
        name = name.trim();
        // The resolved name is stored on currentPackData and read back below as the request's
        // "name".
        currentPackData.put("msisdn_name", name);
        try {
            String date = "";
            HTTPPostTask http = new HTTPPostTask(mActivity, this);
            JSONObject reqObj = new JSONObject();
            reqObj.put("keyword", paymentData.optString("keyword"));
            reqObj.put("shortcode", paymentData.optString("shortcode"));
            reqObj.put("operationtype", "buy");
            reqObj.put("offerid", paymentData.optString("pvr_code"));
            // The destination is the subscriber's own profile number, formatted by
            // getMsisdn62Appended.
            reqObj.put("tomsisdn", Utils.getMsisdn62Appended(mActivity.getProfileProperty("msisdn")));
            reqObj.put("transtype", "contract_monthly");
            reqObj.put("name", currentPackData.optString("msisdn_name"));
            reqObj.put("packagename", paymentData.optString("package_name"));
            reqObj.put("normalprice", paymentData.optString("original_tariff"));
            reqObj.put("discountprice", paymentData.optString("discount_price"));
            // Comes from the mode 1 reply and is empty if that fetch failed. Continue is disabled
            // in that case.
            reqObj.put("currentpack", currentPackName);

            try {
                date = mActivity.mViewModel.currentPostpaidPackExpiryDate;
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            reqObj.put("contract_end", date);
            // The whole request JSON is encrypted and sent as the body. The dashboard request, by
            // contrast, encrypts only the number.
            ODPRC4 odprc4 = new ODPRC4("RC4_KEY_PLACEHOLDER");
            TraceUtils.logE("Payment REQUEST: ", reqObj.toString());
            // The reply returns to onFinish as mode 4.
            http.initRequest(4, "packageActivate", odprc4.encrypt(reqObj.toString()));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Only the MSISDN is encrypted, then wrapped as "tomsisdn" in a plain JSON body. The reply
     * arrives as mode 1. A JSONException from put propagates to the try in onViewCreated.
     */
    public final void requestPaymentDashboard() throws JSONException {
        String input;

        JSONObject reqObj = new JSONObject();
        ODPRC4 odprc4 = new ODPRC4("RC4_DASHBOARD_KEY_PLACEHOLDER");
        input = Utils.getMsisdn62Appended(mActivity.getProfileProperty("msisdn"));
        input = odprc4.encrypt(input);
        reqObj.put("tomsisdn", input);

        new HTTPPostTask(mActivity, this).initRequest(1, "advpaymentdashboard", reqObj.toString());
    }

    /**
     * Called only after a successful mode 4 reply. amount, value and af_revenue all carry
     * original_tariff, and the currency is fixed to IDR.
     */
    public final void logPurchaseEvent() {
        try {
            JSONObject eventAttribs = new JSONObject();
            eventAttribs.put("category", "UI");
            eventAttribs.put("msisdn", mActivity.getProfileProperty("msisdn"));
            eventAttribs.put("screen_name", "Contract Renewal Pay Monthly Change Plan Page");
            eventAttribs.put("amount", paymentData.optString("original_tariff"));
            eventAttribs.put("value", paymentData.optString("original_tariff"));
            eventAttribs.put("currency", "IDR");
            eventAttribs.put("payment_method", "Balance");
            eventAttribs.put("af_revenue", paymentData.optString("original_tariff"));
            eventAttribs.put("af_content_type", "product");
            eventAttribs.put("af_content_id", paymentData.optString("pvr_code"));
            eventAttribs.put("af_currency", "IDR");
            AppAnalytic.getInstance(mActivity).logEventView("Cpp_purchase", eventAttribs);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Adds payment fields to the reply's data object and passes it as the "paymentObj" string to
     * PaymentStatusFragmentOld. "amt" uses paymentData's "tariff", whereas the activation request
     * sent original_tariff and discount_price.
     */
    public final void openPaymentStatus(JSONObject resObj, String status, boolean checkStatus) {
        try {
            resObj.put("paymentChannel", "Balance");
            resObj.put("paymentChannelGroup", "Balance");
            resObj.put("pvr_code", paymentData.optString("pvr_code"));
            resObj.put("statusTransaction", status);
            resObj.put("productid", paymentData.optString("pvr_code"));
            resObj.put("payment_type", "contract_monthly");
            resObj.put("current_package", paymentData.optString("package_name"));
            resObj.put("msisdnPayeeIDNumber", mActivity.getProfileProperty("msisdn"));
            resObj.put("amt", paymentData.optString("tariff"));
            resObj.put("checkStatus", checkStatus);
            // Copies the reply's "protip" value into the "pro_tip" key; it becomes empty when
            // absent.
            resObj.put("pro_tip", resObj.optString("protip"));
            resObj.put("feedback_title", paymentData.optString("feedback_title"));

            Bundle bundle = new Bundle();
            bundle.putString("paymentObj", resObj.toString());

            mActivity.swiftFragments(PaymentStatusFragmentOld.class.getName(), bundle);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Sets one of three states for the link. A name with benefits gives an enabled pink link; a
     * name without benefits gives a visible grey disabled link; no name hides the link. A blank
     * name or empty "benfits" also resets currentPackData to an empty object.
     */
    public final void updateCurrentPack(JSONObject objData) {
        currentPackName = objData.optString("packagename").trim();
        //If Current Pack name is null or empty, Continue button should be disabled.
        if (currentPackName.trim().isEmpty() || objData.optString("benfits").isEmpty()) {
            currentPackData = new JSONObject();
        }
        if (!currentPackName.trim().isEmpty() && !AppHelpers.isFieldEmpty(objData, "benfits")) {
            tvSeeDetails1.setVisibility(View.VISIBLE);
            tvSeeDetails1.setEnabled(true);
            tvSeeDetails1.setTextColor(ContextCompat.getColor(mActivity, R.color.pinkish_red));
        } else if (!currentPackName.trim().isEmpty() && AppHelpers.isFieldEmpty(objData, "benfits")) {
            tvSeeDetails1.setVisibility(View.VISIBLE);
            tvSeeDetails1.setEnabled(false);
            tvSeeDetails1.setTextColor(ContextCompat.getColor(mActivity, R.color.greyish_three));
        } else {
            tvSeeDetails1.setVisibility(View.GONE);
        }
        tvCurrentPackName.setText(currentPackName.trim().isEmpty() ?
                mActivity.getResources().getString(R.string.notavailable) : currentPackName);
        updateContinueButton();
    }

    /**
     * Follows the same three-state rule as updateCurrentPack but checks the "contract" field.
     * Missing data sets newPackData to null instead of an empty object.
     */
    public final void updateNewPack(JSONObject objData) {
        newPackName = objData.optString("packagename").trim();
        //If New Pack name is null or empty, Continue button should be disabled.
        if (newPackName.trim().isEmpty() || objData.optString("contract").isEmpty()) {
            newPackData = null;
        }
        if (!newPackName.trim().isEmpty() && !AppHelpers.isFieldEmpty(objData, "contract")) {
            tvSeeDetails2.setVisibility(View.VISIBLE);
            tvSeeDetails2.setEnabled(true);
            tvSeeDetails2.setTextColor(ContextCompat.getColor(mActivity, R.color.pinkish_red));
        } else if (!newPackName.trim().isEmpty() && AppHelpers.isFieldEmpty(objData, "contract")) {
            tvSeeDetails2.setVisibility(View.VISIBLE);
            tvSeeDetails2.setEnabled(false);
            tvSeeDetails2.setTextColor(ContextCompat.getColor(mActivity, R.color.greyish_three));
        } else {
            tvSeeDetails2.setVisibility(View.GONE);
        }
        tvNewPackName.setText(newPackName.trim().isEmpty() ?
                mActivity.getResources().getString(R.string.notavailable) : newPackName);
        updateContinueButton();
    }

    /**
     * Enabled only when both pack names are non-blank. Each pack update and each failed fetch
     * calls this, so the button follows whichever reply arrived last.
     */
    public final void updateContinueButton() {
        tvContinue.setEnabled(!currentPackName.trim().isEmpty() && !newPackName.trim().isEmpty());
    }
}
