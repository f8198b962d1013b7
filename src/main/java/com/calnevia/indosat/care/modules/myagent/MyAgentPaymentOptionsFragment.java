/*
 * Shows the payment review sheet for an agent sale of airtime or a package, paid from the agent's
 * balance. onViewCreated calls initViews, then reads the "payObj" argument into paymentData and
 * works out the discount and grandTotal. It then fills the labels and calls showBalanceOption,
 * which gives the adapter a single balance option and preselects it when the balance covers the
 * total. Selecting an option, from a row click or that preselection, goes through
 * selectPaymentOption. That method stores selectedOption, enables or disables pay-now, refreshes
 * the totals and expands the details. Pay-now logs the review and sends a rebuilt JSON payload to
 * the PIN validation fragment.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.HighlightArrayAdapter;
import com.calnevia.indosat.care.adapters.PaymentSelectionAdapterOld;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.AnimUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One View.OnClickListener serves the cancel text, the continue button, the up/down icon, the
 * close icon, pay-now and the adapter rows; onClick tells them apart by view id.
 */
public class MyAgentPaymentOptionsFragment extends BaseFragment implements View.OnClickListener {
    public AutoCompleteTextView virtualNumberInput;
    public PaymentSelectionAdapterOld paymentAdapter;
    public RecyclerView paymentChannelsView;
    public BaseFragment.OnFragmentInteractionListener interactionListener;
    public TextView totalAmountText, discountValueText, discountPercentageText, paymentMsisdnText, paymentMsisdnSecondText;
    public TextView topUpAmountTitleText, topUpAmountValueText, amountValueText, topUpForTitleText;
    public TextView reviewTitleText, grandTotalText, errorText;
    public ViewGroup virtualPaymentLayout, recipientLayout, discountLayout;
    public ImageView virtualCloseIcon, upDownIcon, transTypeIcon, secondProfileImage, profileImage;
    public View amountHeaderView, detailsView;
    public Button payNowButton;
    /**
     * Parsed from the "payObj" argument in onViewCreated and then written to: discount_price,
     * salmo_discount_percentage and feedback_title are stored back into it before it is read
     * again.
     */
    public JSONObject paymentData;

    /**
     * An empty transType makes openPinValidation send "package". paymentMethod and
     * paymentChannelGroup are set from the "name" and "type" of the last option selected while its
     * "isChecked" flag was unset.
     */
    public String transType = "", normalPrice = "", paymentMethod = "", paymentChannelGroup = "";
    public boolean isSellAirtime, isSellPackage;
    /**
     * Set once in onViewCreated as normal_price minus the discount; for example 10000 at 5% gives
     * 9500. Balance checks and the totals shown depend on it.
     */
    public double grandTotal;

    /**
     * Stays null until selectPaymentOption runs for the first time.
     */
    public JSONObject selectedOption;
    /**
     * Replaced in onViewCreated by "displayname_" followed by the stored language.
     */
    public String displayNameKey = "displayname_en";


    /**
     * Builds one JSON option that describes the agent balance and makes it the adapter's only
     * item. Every exception is caught and logged here, so callers do not see the declared
     * JSONException.
     */
    public final void showBalanceOption() throws JSONException {
        try {
            JSONObject kiosBalance = new JSONObject();

            kiosBalance.put(displayNameKey, mActivity.getResources().getString(R.string.myagent_balance));
            kiosBalance.put("showHeader", "true");
            kiosBalance.put("id", "MOBO Balance");
            kiosBalance.put("type", "MOBO Balance");
            kiosBalance.put("name", Utils.getAmountWithConversion("" + getBalanceAmount(), mActivity));

            // The discount tag is added only when the percentage is not empty and is not "0" or
            // "0.0"; for example "5" gives "5% " followed by the off_p2p string.
            String discount = paymentData.optString("salmo_discount_percentage");

            if (!Utils.isNullOrEmpty(discount) && (!discount.equalsIgnoreCase("0") && !discount.equalsIgnoreCase("0.0"))) {
                kiosBalance.put("discount", discount + "% " + mActivity.getResources().getString(R.string.off_p2p));
                kiosBalance.put("salmo_discount_percentage", discount);
            }

            // For a package sale with a zero balance, pay-now is enabled only when the total is
            // also zero. In every other case this line leaves the button as it was.
            if (isSellPackage && Double.parseDouble(getBalanceAmount()) == 0)
                payNowButton.setEnabled(grandTotal == 0);

            // Equality counts as sufficient. A balance of 10000 against a total of 10000 is
            // available and is preselected.
            boolean isLowBalance = Double.parseDouble(getBalanceAmount()) < grandTotal;
            // availability and isLowBalance are always stored as opposite values of the same
            // comparison.
            kiosBalance.put("image", R.drawable.topup);
            kiosBalance.put("availability", !isLowBalance);
            kiosBalance.put("isLowBalance", isLowBalance);
            kiosBalance.put("insuffString", mActivity.getResources().getString(R.string.insufficient_balance));

            // setItems gets a new one-element array, so any list shown before is replaced.
            paymentAdapter.setItems(new JSONArray().put(kiosBalance));
            paymentAdapter.notifyDataSetChanged();
            // When the balance is short, nothing is checked and pay-now keeps the disabled state
            // set in initViews, unless the zero-balance package rule above changed it.
            if (!isLowBalance) {
                paymentAdapter.setCheckedPosition(0);
                // Preselecting goes through selectPaymentOption, so it enables pay-now, shows the
                // discounted totals, logs the method view and expands the details, as a tap would.
                selectPaymentOption(paymentAdapter.getItems().getJSONObject(0));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Builds the payload for the PIN step. Most fields are copied from paymentData, and grandTotal
     * and the channel group come from fragment state. walletName is the selected option's "id",
     * which is "MOBO Balance" for the balance option.
     */
    public final void openPinValidation(String walletName) {
        try {
            Bundle bundle = new Bundle();

            JSONObject payObj = new JSONObject();
            payObj.put("transtype", !transType.isEmpty() ? transType : "package");
            payObj.put("operationtype", paymentData.optString("operationtype"));
            payObj.put("paymentchannel", walletName);
            payObj.put("offerid", paymentData.optString("offerid"));
            payObj.put("transid", paymentData.optString("transid"));
            payObj.put("normalprice", paymentData.optString("normal_price"));
            payObj.put("discountprice", paymentData.optString("discount_price"));
            payObj.put("current_package", paymentData.optString("current_package"));
            payObj.put("name", paymentData.optString("name"));
            payObj.put("tomsisdn", Utils.getMsisdn62Appended(paymentData.optString("tomsisdn")));
            // walletmsisdn is added only when paymentData has a non-empty value for it.
            if (!TextUtils.isEmpty(paymentData.optString("walletmsisdn")))
                payObj.put("walletmsisdn", paymentData.optString("walletmsisdn"));
            // The computed double is sent here, not a string taken from the arguments.
            payObj.put("grandtotal", grandTotal);
            payObj.put("paymentchannelgroup", paymentChannelGroup);
            payObj.put("salmo_discount_percentage", paymentData.optString("salmo_discount_percentage"));
            payObj.put("denom", paymentData.optString("denom"));
            payObj.put("denom_name", paymentData.optString("denom_name"));

            // The payload goes as a single JSON string under "paymentdata", and the two sale flags
            // go as separate booleans.
            bundle.putString("paymentdata", payObj.toString());
            bundle.putBoolean("MOBO SELL AIRTIME", isSellAirtime);
            bundle.putBoolean("MOBO SELL PACKAGE", isSellPackage);

            mActivity.swiftFragments(MyAgentPINValidateFragment.class.getName(), bundle);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Returns the "amount" string of the activity's balance object. It returns "0" when that
     * object is null or empty or the amount is blank. Callers pass the result to
     * Double.parseDouble, so a non-numeric amount throws inside their catch blocks.
     */
    public final String getBalanceAmount() {
        return (mActivity.getKiosBalanceObj() != null && mActivity.getKiosBalanceObj().length() != 0)
                && (!Utils.isNullOrEmpty(mActivity.getKiosBalanceObj().optString("amount").trim()))
                ? mActivity.getKiosBalanceObj().optString("amount")
                : "0";
    }

    /**
     * Suggestion adapter for the number field, filled from the "walletNumbers" preference.
     */
    public HighlightArrayAdapter msisdnAdapter;

    /**
     * Finds and wires the sheet's views and creates both adapters. paymentChannelsView must
     * already be assigned, which onViewCreated does before calling this. It must run before
     * showBalanceOption, which uses paymentAdapter and payNowButton.
     */
    public final void initViews(View view) {
        try {
            // Kept in its own try so that a failure setting the card elevation does not stop the
            // rest of the setup.
            CardView paymentCardView = view.findViewById(R.id.cvReviewPayment);
            paymentCardView.setCardElevation(25);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // Most views are looked up inside the bottom sheet; recipientLayout is found from the
        // fragment root instead.
        ViewGroup sheet = view.findViewById(R.id.nsBottomPayment);

        Button continueButton = sheet.findViewById(R.id.btnContinue);

        recipientLayout = view.findViewById(R.id.llReceipientNumber);
        upDownIcon = sheet.findViewById(R.id.ivUpDown);
        amountHeaderView = sheet.findViewById(R.id.llAmountHeaderDetails);
        detailsView = sheet.findViewById(R.id.llDetails);
        virtualPaymentLayout = sheet.findViewById(R.id.llVirtualPayment);
        virtualCloseIcon = virtualPaymentLayout.findViewById(R.id.ivVirtualClose);
        virtualNumberInput = virtualPaymentLayout.findViewById(R.id.etVirtual);
        errorText = virtualPaymentLayout.findViewById(R.id.tv_error);
        reviewTitleText = sheet.findViewById(R.id.tvReviewTitle);
        totalAmountText = sheet.findViewById(R.id.tvTotalAmount);
        discountLayout = sheet. findViewById(R.id.llDiscount);
        transTypeIcon = sheet. findViewById(R.id.ivTransType);
        discountPercentageText = sheet. findViewById(R.id.tvDiscountPercentage);
        discountValueText = sheet. findViewById(R.id.tvDiscountValue);
        paymentMsisdnText = sheet.findViewById(R.id.tvPaymentMsisdn);
        paymentMsisdnSecondText = sheet.findViewById(R.id.tvPaymentMsisdn1);
        topUpAmountTitleText = sheet.findViewById(R.id.tvTopUpAmountTitle);
        topUpAmountValueText = sheet.findViewById(R.id.tvTouUpAmountValue);
        amountValueText = sheet.findViewById(R.id.tvAmountValue);
        topUpForTitleText = sheet.findViewById(R.id.tvTopUpForTitle);
        grandTotalText = sheet.findViewById(R.id.tvGrandTotal);
        payNowButton = sheet.findViewById(R.id.btnPaymentNow);
        TextView cancelText = sheet.findViewById(R.id.tvPaymentCancel);

        profileImage = sheet.findViewById(R.id.ivProfile);
        secondProfileImage = sheet.findViewById(R.id.ivProfile1);

        cancelText.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        upDownIcon.setOnClickListener(this);
        virtualCloseIcon.setOnClickListener(this);
        payNowButton.setOnClickListener(this);

        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(sheet);


        // The sheet opens fully expanded.
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Pay-now starts disabled and only a selection or the balance rules in showBalanceOption
        // change it.
        payNowButton.setEnabled(false);


        msisdnAdapter = new HighlightArrayAdapter(mActivity, R.layout.row_contact, R.id.etMobile);
        virtualNumberInput.setOnItemClickListener((parent, itemView, position, id) -> {
        });
        // Suggestions appear only after two characters have been typed.
        virtualNumberInput.setThreshold(2);
        virtualNumberInput.setAdapter(msisdnAdapter);
        try {
            // The stored value is parsed as a JSON array. A parse failure is logged and leaves the
            // suggestion list empty.
            String walletNumbers = AppPreferences.getInstance(mActivity).getFromStore("walletNumbers");
            if (!TextUtils.isEmpty(walletNumbers)) {
                JSONArray arr = new JSONArray(walletNumbers);
                msisdnAdapter.setItems(arr);
                msisdnAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        virtualNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-filters the suggestions against the current text.
                msisdnAdapter.getFilter().filter(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty input hides the error container, which is the parent of errorText.
                if (s.toString().length() > 0) {
                    ViewGroup parentLayout = (ViewGroup) errorText.getParent();
                    parentLayout.setVisibility(View.GONE);

                    // For "ewallet" options, inputs of 8 to 15 characters return early. Only other
                    // lengths reach the analytics call; for example 7 characters are logged and 10
                    // are not.
                    if (selectedOption.optString("type").equalsIgnoreCase("ewallet")) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            if (s.toString().length() >= 8 &&
                                    s.toString().length() <= 15)
                                return;
                            logInputNumber(s.toString(), paymentMethod);
                        }
                    }
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        paymentChannelsView.setLayoutManager(layoutManager);

        paymentAdapter = new PaymentSelectionAdapterOld(mActivity);
        // Row clicks come back to onClick, which reads the row's tag as the item position.
        paymentAdapter.setOnClickListener(this);
        paymentAdapter.setInsufficientColor(R.color.dark);
        paymentChannelsView.setAdapter(paymentAdapter);
    }

    /**
     * Sends a "ui_inputnumber" event with the typed number and the current payment method.
     */
    public void logInputNumber(String msisdn, String paymentMethod) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("category", "UI");
            attributes.put("screen_name", "Payment Options Page");

            attributes.put("msisdn_sof", msisdn);
            attributes.put("payment_method", paymentMethod);
            AppAnalytic.getInstance(mActivity).logEventView("ui_inputnumber", attributes);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Reads transType, grandTotal and paymentMethod at the time of the call. selectPaymentOption
     * calls it after updating paymentMethod, so the event carries the new method.
     */
    public final void logPaymentMethodView() {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("category", transType);
            attributes.put("value", grandTotal);
            attributes.put("Payment method", paymentMethod);
            attributes.put("screen_name", "Payment Options Page");
            AppAnalytic.getInstance(mActivity).logEventView("Ui_paymentmethod", attributes);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Sends "ui_review_payment" with the recipient number, normalised by Utils, and the given
     * method. Both the up/down expand and pay-now call it.
     */
    public final void logReviewPayment(String paymentMethod) {
        try {
            JSONObject attributes = new JSONObject();
            attributes.put("origin", Utils.getMsisdn62Appended(paymentData.optString("tomsisdn")));
            attributes.put("category", "Payment");
            attributes.put("Transaction type", paymentMethod);
            attributes.put("screen_name", "Payment Options Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_review_payment", attributes);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * When the option's "isChecked" flag is unset, pay-now is enabled only if balance ≥
     * grandTotal; when it is set, pay-now is disabled. The totals show grandTotal when enabled and
     * the raw normalPrice string otherwise. For example, with 10000 at 5% they show 9500 when
     * enabled and 10000 when disabled.
     */
    public final void selectPaymentOption(JSONObject object) {
        try {
            selectedOption = object;

            if (!object.optBoolean("isChecked"))
                payNowButton.setEnabled(Double.parseDouble(getBalanceAmount()) >= grandTotal);
            else
                payNowButton.setEnabled(false);

            if (payNowButton.isEnabled()) {
                Utils.setTextwithRPStyle(mActivity, totalAmountText, "" + grandTotal);
                Utils.setTextwithRPStyle(mActivity, grandTotalText, "" + grandTotal);
            } else {
                Utils.setTextwithRPStyle(mActivity, totalAmountText, "" + normalPrice);
                Utils.setTextwithRPStyle(mActivity, grandTotalText, "" + normalPrice);
            }

            updateDiscountVisibility();

            String type = object.optString("type");

            // Only an unchecked option updates paymentMethod and the channel group and expands the
            // details; a checked one collapses them. For the balance option, "name" is the
            // formatted balance and "type" is "MOBO Balance".
            if (!object.optBoolean("isChecked")) {
                paymentMethod = object.optString("name");
                paymentChannelGroup = type;
                logPaymentMethodView();
                toggleDetails(true);
            } else
                toggleDetails(false);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Hides the discount row when salmo_discount_percentage is empty, "0" or "0.0", and shows it
     * otherwise.
     */
    public final void updateDiscountVisibility() {
        if (paymentData.optString("salmo_discount_percentage").isEmpty()
                || paymentData.optString("salmo_discount_percentage").equalsIgnoreCase("0")
                || paymentData.optString("salmo_discount_percentage").equalsIgnoreCase("0.0"))
            discountLayout.setVisibility(View.GONE);
        else
            discountLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The sale flags come first and return early. For a sale the profile image's parent is hidden
     * and the recipient row is shown. Otherwise transtype picks "reload" or "package" labels, and
     * any other value leaves the labels unchanged.
     */
    public final void updateLabels(String transtype) {
        try {
            if (isSellAirtime) {
                topUpAmountTitleText.setText(mActivity.getResources().getString(R.string.transfer_amount));
                ((View) profileImage.getParent()).setVisibility(View.GONE);
                recipientLayout.setVisibility(View.VISIBLE);
                transTypeIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.topup));
                return;
            }

            if (isSellPackage) {
                topUpAmountTitleText.setText(mActivity.getResources().getString(R.string.package_price));
                topUpAmountValueText.setText(paymentData.optString("current_package"));
                ((View) profileImage.getParent()).setVisibility(View.GONE);
                recipientLayout.setVisibility(View.VISIBLE);
                transTypeIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_package));
                return;
            }

            switch (transtype) {
                case "reload":
                    topUpAmountTitleText.setText(mActivity.getResources().getString(R.string.topup_amount));
                    topUpForTitleText.setText(mActivity.getResources().getString(R.string.topup_for));
                    transTypeIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.topup));
                    // feedback_title is written into paymentData only in the reload and package
                    // branches.
                    paymentData.put("feedback_title", mActivity.getResources().getString(R.string.topup));
                    break;
                case "package":
                    topUpAmountTitleText.setText(mActivity.getResources().getString(R.string.package_price));
                    topUpForTitleText.setText(mActivity.getResources().getString(R.string.buy_package_for));
                    topUpAmountValueText.setText(paymentData.optString("current_package"));
                    transTypeIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_package));
                    paymentData.put("feedback_title", mActivity.getResources().getString(R.string.buy_package));
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Configures the host toolbar through interactionListener and shows purchase progress step 2.
     * This depends on onAttach having set the listener first.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        interactionListener.onFragmentInteraction(R.drawable.back_text_id, "", View.GONE, R.drawable.ic_help);
        interactionListener.onFragmentInteraction(0, 0, 0, View.GONE);
        mActivity.showPurchaseProgress(2);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement OnFragmentInteractionListener; if it does not, the cast
        // throws ClassCastException.
        interactionListener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Sets the same toolbar and progress step again when the fragment is shown after being
        // hidden.
        if (!hidden) {
            interactionListener.onFragmentInteraction(R.drawable.back_text_id, "", View.GONE, R.drawable.ic_help);
            interactionListener.onFragmentInteraction(0, 0, 0, View.GONE);
            mActivity.showPurchaseProgress(2);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The keyboard is hidden before any branch runs, and every exception thrown while
            // handling the click is logged.
            mActivity.hideOnlySoftKeyboard();
            switch (view.getId()) {
                case R.id.cvRow:
                    // The adapter row's tag holds its position in paymentAdapter's items.
                    int position = (int) view.getTag();
                    selectPaymentOption(paymentAdapter.getItems().getJSONObject(position));
                    break;
                case R.id.btnPaymentNow:
                    logReviewPayment(paymentMethod);
                    // The selected option's "id" is passed as the wallet name for the PIN step.
                    openPinValidation(selectedOption.optString("id"));
                    break;
                case R.id.tvPaymentCancel:
                    // Cancel closes the virtual-payment panel through a simulated click on its
                    // close icon when that panel is visible. Otherwise it clears the back stack
                    // and shows the account fragment.
                    if (virtualPaymentLayout.getVisibility() == View.VISIBLE)
                        virtualCloseIcon.performClick();
                    else
                        mActivity.clearFragStackAndDisplayFragment(MyAgentAccountFragment.class.getName(), null);
                    break;
                case R.id.ivUpDown:
                    // Toggles by whether the amount header is visible. Only the expand path logs a
                    // review event, and it rotates the icon to 180°, while collapsing rotates it
                    // back to 0°.
                    if (amountHeaderView.getVisibility() == View.VISIBLE) {
                        AnimUtils.expand(detailsView);
                        amountHeaderView.setVisibility(View.GONE);
                        reviewTitleText.setVisibility(View.VISIBLE);
                        upDownIcon.animate()
                                .setDuration(500)
                                .rotation(180)
                                .start();
                        logReviewPayment(paymentMethod);
                    } else {
                        AnimUtils.collapse(detailsView);
                        reviewTitleText.setVisibility(View.GONE);
                        amountHeaderView.setVisibility(View.VISIBLE);
                        upDownIcon.animate()
                                .setDuration(500)
                                .rotation(0)
                                .start();
                    }
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Acts only when detailsView is not already in the requested state, so repeated calls do not
     * animate again. Expanded means rotation 180, collapsed means 0, each over 500 ms.
     */
    public final void toggleDetails(boolean expand) {
        if (expand) {
            if (detailsView.getVisibility() == View.GONE) {
                AnimUtils.expand(detailsView);
                reviewTitleText.setVisibility(View.VISIBLE);
                amountHeaderView.setVisibility(View.GONE);
                upDownIcon.animate()
                        .setDuration(500)
                        .rotation(180)
                        .start();
            }
        } else {
            if (detailsView.getVisibility() == View.VISIBLE) {
                AnimUtils.collapse(detailsView);
                reviewTitleText.setVisibility(View.GONE);
                amountHeaderView.setVisibility(View.VISIBLE);
                upDownIcon.animate()
                        .setDuration(500)
                        .rotation(0)
                        .start();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the generic screen view once, when the fragment is created.
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Payment Options Page");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host reference that onAttach set.
        interactionListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_old, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            AppPreferences appPrefs = AppPreferences.getInstance(mActivity);

            // The language preference decides which display-name key options use.
            displayNameKey = "displayname_" + appPrefs.getFromStore("language");
            paymentChannelsView = view.findViewById(R.id.rvPaymentChannels);
            paymentChannelsView.setNestedScrollingEnabled(false);

            // initViews runs before the arguments are read, because showBalanceOption below needs
            // the adapter and the buttons.
            initViews(view);
            // Without arguments the views stay wired but no amounts, labels or options are filled.
            if (getArguments() != null) {
                Bundle arguments = getArguments();
                // A missing "payObj" falls back to "", which fails to parse. The outer catch then
                // logs the error and skips the rest.
                paymentData = new JSONObject(Utils.getBundleString("payObj", arguments, ""));
                isSellAirtime = paymentData.optBoolean("MOBO SELL AIRTIME");
                isSellPackage = paymentData.optBoolean("MOBO SELL PACKAGE");
                transType = paymentData.optString("transtype");
                // Every screen that is not an airtime sale is logged as the package payment page.
                if (isSellAirtime)
                    AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "P2P Sell Air Time Payment Page");
                else
                    AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "P2P Sell Internet Package Payment Page");
                if (isSellAirtime || isSellPackage) {
                    discountValueText.setTextColor(ContextCompat.getColor(mActivity, R.color.warm_grey_two));
                    payNowButton.setText(mActivity.getResources().getString(R.string._continue));
                }
                normalPrice = paymentData.optString("normal_price");
                // The discount starts as the balance object's "discount". It is replaced by
                // salmo_discount_percentage when that value is present, non-empty and ≥ 0;
                // otherwise the balance value is copied into paymentData for the later checks.
                double discount = Utils.getDoubleValue(mActivity.getKiosBalanceObj(), "discount");

                if (paymentData.has("salmo_discount_percentage") && !Utils.isNullOrEmpty(paymentData.optString("salmo_discount_percentage")) && Utils.getDoubleValue(paymentData, "salmo_discount_percentage") >= 0) {
                    discount = Utils.getDoubleValue(paymentData, "salmo_discount_percentage");
                    paymentData.put("salmo_discount_percentage", paymentData.optString("salmo_discount_percentage"));
                } else if (mActivity.getKiosBalanceObj() != null)
                    paymentData.put("salmo_discount_percentage", mActivity.getKiosBalanceObj().optString("discount"));

                double denom = Utils.getDoubleValue(paymentData, "denom");

                // This local double shadows the normalPrice field; the field keeps the raw string
                // that selectPaymentOption shows when pay-now is disabled.
                double normalPrice = Utils.getDoubleValue(paymentData, "normal_price");
                // The discount is a percentage of the normal price; for example 20000 at 2.5 gives
                // 500 and a grandTotal of 19500.
                double discountPrice = normalPrice * discount / 100;

                paymentData.put("discount_price", discountPrice);
                grandTotal = normalPrice - discountPrice;

                Utils.setTextwithRPStyle(mActivity, totalAmountText, "" + grandTotal);
                Utils.setTextwithRPStyle(mActivity, grandTotalText, "" + grandTotal);
                discountValueText.setText(String.format("-%s", Utils.getAmountWithConversion("" + discountPrice, mActivity)));
                topUpAmountValueText.setText(String.format("%s", Utils.getAmountWithConversion("" + denom, mActivity)));
                amountValueText.setText(String.format("%s", Utils.getAmountWithConversion("" + normalPrice, mActivity)));
                // Locale.US with one decimal place, so 2.5 shows as "2.5%" whatever the device
                // locale.
                discountPercentageText.setText(String.format(Locale.US, "%.1f%%", discount));


                updateDiscountVisibility();
                try {
                    // Runs after grandTotal is set, because its balance check compares against it.
                    // The nested try lets the labels and recipient still be filled if it fails.
                    showBalanceOption();
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }

                updateLabels(transType);
                // The recipient defaults to the profile's msisdn and is replaced by tomsisdn when
                // that is non-empty.
                String currentMsisdn = mActivity.getProfileProperty("msisdn");
                String tomMsisdn = paymentData.optString("tomsisdn");
                if (!TextUtils.isEmpty(tomMsisdn))
                    currentMsisdn = tomMsisdn;

                paymentMsisdnText.setText(Utils.getMsisdnWithZeroPrefix(currentMsisdn));
                paymentMsisdnSecondText.setText(Utils.getMsisdnWithZeroPrefix(currentMsisdn));
                mActivity.setImageBasedOnPayment(profileImage, currentMsisdn);
                mActivity.setImageBasedOnPayment(secondProfileImage, currentMsisdn);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

}
