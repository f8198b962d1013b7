/*
 * The screen works around the continue button: the chosen denomination lives in that button's tag,
 * set by a grid tap or by populateDenoms, and updateContinueButton recomputes the enabled state
 * after every edit or selection. For airtime, onViewCreated posts request 1 for the template, and
 * onFinish stores its transid and fills the grid; onClick then validates the number, strips its
 * prefix and hands a payment JSON to the next screen. Settings read in onViewCreated bound the
 * number check; if reading them fails, the defaults of 0 and a single empty prefix stay.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.MyAgentDenomsSelectionAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The agent's sell screen, for airtime ("MOBO SELL AIRTIME") or a package ("MOBO SELL PACKAGE").
 * It takes the recipient number; for airtime the agent also picks a denomination from the "sell"
 * list of the p2pdenom8051 template and goes on to MyAgentPaymentOptionsFragment, for a package it
 * goes on to the package categories for that number. Without the package flag (a retry from the
 * payment status passes no arguments) it sells airtime. Optional arguments "tomsisdn" and "price"
 * prefill the number and preselect the denomination (a retry from the history).
 */
public class MyAgentDenomsSellFragment extends BaseFragment implements View.OnClickListener {

    public OnFragmentInteractionListener listener;
    public MyAgentDenomsSelectionAdapter adapter;
    public Button continueButton;
    public EditText numberInput;
    public TextView errorText;
    /**
     * Kept opposite to each other: airtime is the default, and onCreate sets both from the package
     * flag when arguments exist.
     */
    public boolean isSellAirtime = true, isSellPackage;
    /**
     * Filled from the template response's transid and passed on in the payment object; stays empty
     * if that request does not succeed.
     */
    public String transId = "";
    /**
     * Price of a denomination to preselect; empty means no preselection.
     */
    public String price = "";
    public String recipientMsisdn = "";
    /**
     * Zero until read from settings; a maximum of 0 puts no upper limit on the length in
     * isValidRecipient.
     */
    public int minMsisdnLength, maxMsisdnLength;
    /**
     * A single empty prefix is the fallback when MSISDN_PREFIX cannot be read.
     */
    public String[] msisdnPrefixes = {""};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            isSellPackage = arguments.getBoolean("MOBO SELL PACKAGE");
            isSellAirtime = !isSellPackage;
            // Both default to empty when absent, which turns off the number prefill and the
            // denomination preselection.
            price = Utils.getBundleString("price", arguments, "");
            recipientMsisdn = Utils.getBundleString("tomsisdn", arguments, "");
        }
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity,
                isSellAirtime ? "P2P Sell Air Time Page" : "P2P Sell Internet Package Page");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myagent_denoms_sell, container, false);
    }

    @SuppressLint("NewApi")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            minMsisdnLength = GlobalSettings.getInstance().getIntProperty("MSISDN_MIN_LENGTH");
            maxMsisdnLength = GlobalSettings.getInstance().getIntProperty("MSISDN_MAX_LENGTH");
            // The prefixes come from one comma-separated setting, so "a,b" becomes two entries; an
            // exception at any step leaves that field and the later ones at their defaults.
            msisdnPrefixes = GlobalSettings.getInstance().getStringProperty("MSISDN_PREFIX").split(",");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        TextView balanceText = view.findViewById(R.id.tvBalance);
        balanceText.setText(Utils.getAmountWithConversion(mActivity.getKiosBalanceObj().optString("amount"), mActivity));
        view.findViewById(R.id.tvTopUp).setOnClickListener(this);

        errorText = view.findViewById(R.id.tv_error);
        continueButton = view.findViewById(R.id.btnContinue);
        continueButton.setOnClickListener(this);

        numberInput = view.findViewById(R.id.etMobileNumber);
        if (!TextUtils.isEmpty(recipientMsisdn)) {
            // A prefilled number is shown with a leading zero, the form the user types; onClick
            // strips it again before sending.
            numberInput.setText(Utils.getMsisdnWithZeroPrefix(recipientMsisdn));
        }
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ((ViewGroup) errorText.getParent()).setVisibility(View.GONE);
                // Any edit hides an earlier validation error, and the button state follows the new
                // text.
                updateContinueButton();
            }
        });
        // Done on the keyboard acts like tapping continue, but only while continue is enabled;
        // returning false lets the default Done handling run as well.
        numberInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && continueButton.isEnabled()) {
                onClick(continueButton);
            }
            return false;
        });

        // Only airtime is sold by denomination; a package is picked on the category screens.
        view.findViewById(R.id.layoutAmounts).setVisibility(isSellAirtime ? View.VISIBLE : View.GONE);
        if (isSellAirtime) {
            RecyclerView selectionGrid = view.findViewById(R.id.rvAmounts);
            // Two columns, filled row by row from the top.
            GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            selectionGrid.setLayoutManager(layoutManager);
            adapter = new MyAgentDenomsSelectionAdapter(mActivity);
            // Row taps come back to this fragment's onClick as R.id.cvRow views whose tag is the
            // row index.
            adapter.setOnClickListener(this);
            selectionGrid.setAdapter(adapter);
            try {
                JSONObject initParamObj = new JSONObject();
                initParamObj.put("type", "p2pdenom8051");
                // Request code 1 ties the reply to the branch in onFinish; the grid stays empty
                // until that reply arrives.
                new HTTPPostTask(mActivity, this).initRequest(1, "templatejson", initParamObj.toString());
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
        }
        // Run once here so the starting state reflects a prefilled number; for airtime the button
        // stays disabled until a denomination tag is set.
        updateContinueButton();
    }

    /** Continue needs a number, and for airtime a chosen denomination. */
    public final void updateContinueButton() {
        // Whitespace-only input counts as no number.
        boolean hasNumber = numberInput.getText().toString().trim().length() > 0;
        // Packages ignore the tag, but airtime needs one: a typed number with no tapped or
        // preselected row leaves the button disabled.
        continueButton.setEnabled(hasNumber && (!isSellAirtime || continueButton.getTag() != null));
    }

    /**
     * The number is checked as the add-number screen checks it: an IM3 prefix from MSISDN_PREFIX,
     * and a length within MSISDN_MIN_LENGTH and MSISDN_MAX_LENGTH (an unset maximum does not limit).
     */
    public final boolean isValidRecipient(String number) {
        // The error text is set before the check on both paths, so only the container's visibility
        // changes with the result.
        String errorMessage = mActivity.getResources().getString(R.string.invalid_im3);
        errorText.setText(mActivity.getResources().getString(R.string.error_, errorMessage));
        // With a minimum of 10 and a maximum of 13, a 9-digit number fails, 13 digits pass and 14
        // fail; with a maximum of 0 only the prefix and minimum apply.
        if (Utils.isInvalidPrefix(msisdnPrefixes, number)
                || number.length() < minMsisdnLength
                || (maxMsisdnLength > 0 && number.length() > maxMsisdnLength)) {
            ((ViewGroup) errorText.getParent()).setVisibility(View.VISIBLE);
            return false;
        }
        ((ViewGroup) errorText.getParent()).setVisibility(View.GONE);
        return true;
    }

    /** Needs the chosen denomination as the JSONObject tag of the continue button. */
    public final void proceedToPayment() throws JSONException {
        // If the tag is missing, the first optString call throws and onClick's catch logs it, so
        // no navigation happens.
        JSONObject obtag = (JSONObject) continueButton.getTag();
        JSONObject payObj = new JSONObject();
        // The three mode flags mark an airtime sale for the payment screen; the denomination's
        // name fills both current_package and denom_name, and its id becomes offerid.
        payObj.put("MOBO TOPUP", false);
        payObj.put("MOBO SELL AIRTIME", true);
        payObj.put("MOBO SELL PACKAGE", false);
        payObj.put("tomsisdn", recipientMsisdn);
        payObj.put("transtype", "p2ppulsa");
        payObj.put("operationtype", "BUY");
        payObj.put("transid", transId);
        payObj.put("current_package", obtag.optString("name"));
        payObj.put("offerid", obtag.optString("id"));
        payObj.put("normal_price", obtag.optString("price"));
        payObj.put("discount_price", obtag.optString("discountprice"));
        payObj.put("denom", obtag.optString("denom"));
        payObj.put("denom_name", obtag.optString("name"));
        // The discount percentage is copied only when the denomination carries it, so otherwise
        // the payment object has no such key.
        if (obtag.has("salmo_discount_percentage")) {
            payObj.put("salmo_discount_percentage", obtag.optString("salmo_discount_percentage"));
        }
        Bundle bundle = new Bundle();
        bundle.putString("payObj", payObj.toString());
        // The payment screen gets everything as one JSON string under "payObj".
        mActivity.swiftFragments(MyAgentPaymentOptionsFragment.class.getName(), bundle);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btnContinue:
                    mActivity.hideOnlySoftKeyboard();
                    String number = numberInput.getText().toString().trim();
                    // A failed check shows the error and stays on this screen; recipientMsisdn
                    // keeps its previous value.
                    if (!isValidRecipient(number)) {
                        break;
                    }
                    // Sent on without the leading 0 or 62, as the top-up screen sends the agent's own number.
                    recipientMsisdn = Utils.getMsisdnWithNoPrefix(number);
                    if (isSellAirtime) {
                        proceedToPayment();
                    } else {
                        // Packages go on to the category screens with just the stripped number; no
                        // template or denomination is involved.
                        Bundle bundle = new Bundle();
                        bundle.putString("tomsisdn", recipientMsisdn);
                        mActivity.swiftFragments(MyAgentPackageCategoriesGroupFragment.class.getName(), bundle);
                    }
                    break;
                case R.id.tvTopUp:
                    // Opens the agent's own top-up screen with no arguments.
                    mActivity.swiftFragments(MyAgentDenomsTopUpFragment.class.getName(), null);
                    break;
                case R.id.cvRow:
                    // The tag is the row position, which indexes the adapter's current items.
                    final int index = (int) v.getTag();
                    // Keeping the whole JSON object lets proceedToPayment read every field it
                    // needs later.
                    continueButton.setTag(adapter.getItems().getJSONObject(index));
                    updateContinueButton();
                    break;
            }
        } catch (Exception e) {
            // A failure in any branch is only logged, and the screen stays as it was at that
            // point.
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onFinish(int requestCode, Object response, boolean served) {
        try {
            JSONObject responseObj = (JSONObject) response;
            if (requestCode == 1) {
                // Status must be the string "0" and data must be present; otherwise the server's
                // message is shown and the grid is not filled.
                if (responseObj.optString("status").equalsIgnoreCase("0") && responseObj.has("data")) {
                    // transid is read from the top level of the response, not from data.
                    transId = responseObj.optString("transid");
                    JSONObject data = mActivity.getJSONObject(responseObj, "data");
                    // Only the "sell" list inside data is used.
                    populateDenoms(mActivity.getJSONArray(data, "sell"));
                } else {
                    mActivity.showTopAlert("", responseObj.optString("message"));
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /** Fills the grid and preselects the denomination whose price is the "price" argument. */
    public final void populateDenoms(JSONArray items) {
        // -1 means no preselection.
        int checkedIndex = -1;
        if (!TextUtils.isEmpty(price)) {
            // No break, so with duplicate prices the last match wins: two rows priced "10000"
            // select the second; matching is exact on the strings apart from letter case.
            for (int i = 0; i < items.length(); i++) {
                if (items.optJSONObject(i).optString("price").equalsIgnoreCase(price)) {
                    checkedIndex = i;
                }
            }
        }
        adapter.setItems(items);
        // The adapter gets the checked position even when it is -1.
        adapter.setcheckedPosition(checkedIndex);
        adapter.notifyDataSetChanged();
        // Only a match sets the tag; otherwise the button's tag and state are left as they were.
        if (checkedIndex >= 0) {
            continueButton.setTag(items.optJSONObject(checkedIndex));
            updateContinueButton();
        }
    }

    public final String getTitle() {
        return mActivity.getResources().getString(isSellAirtime ? R.string.sell_pulsa : R.string.sell_internet_package);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or this cast throws on attach.
        listener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar is set by two calls: first the back icon, title and help icon, then the
        // overload that takes the white color resource.
        listener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);
        listener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, it repeats the toolbar setup from onActivityCreated.
        if (!hidden) {
            listener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);
            listener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        }
    }
}
