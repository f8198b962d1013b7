/*
 * Shows the payment review screen for a purchase described by the "payObj" argument, lists the
 * payment channels the user may pick, and submits the chosen payment. onViewCreated binds the
 * bottom-sheet views, fills prices and the recipient from paymentData, then fetches channel
 * configuration; its callback runs loadPaymentChannels, which fills the adapter and may fire a
 * source-of-funds availability check. Tapping a row reaches onPaymentOptionSelected, which runs an
 * eligibility check, opens wallet-number entry or expands the details panel; the pay button then
 * calls payWithBalance or sendPayment. HTTP results return through onFinish keyed by request codes
 * 1 to 6, and dialog buttons through onOK and onCancel, all sharing the paymentData,
 * selectedOption, paymentChannel, totalPrice and paymentChannelsObj fields.
 */
package com.calnevia.indosat.care.modules.payment.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calnevia.indosat.care.MyIM3ViewModel;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.HighlightArrayAdapter;
import com.calnevia.indosat.care.adapters.PaymentSelectionAdapterOld;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.OnFinishCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.ODPRC4;
import com.calnevia.indosat.care.dialogs.RENVAROActivateNowBottomSheetDialog;
import com.calnevia.indosat.care.dialogs.RENVAROTopUpNowBottomSheetDialog;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.common.KartuQTermsConditionsFragment;
import com.calnevia.indosat.care.modules.renvaro.RENVAROPinVerificationFragment;
import com.calnevia.indosat.care.modules.renvaro.RENVARORegistrationFragment;
import com.calnevia.indosat.care.modules.renvaro.RENVAROTopUpFragment;
import com.calnevia.indosat.care.modules.myagent.MyAgentPaymentStatusFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.AnimUtils;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.UcanUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as click listener for the bottom-sheet buttons and adapter rows, and as IDialogCallbacks
 * for both HTTPPostTask results (onFinish) and popup buttons (onOK, onCancel). Request codes in
 * onFinish and dialog codes in onOK are separate numbering spaces: code 2 in onFinish is the
 * eligibility response, while code 2 in onOK is the upgrade confirmation.
 */
public class PaymentOptionsOldFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks {

    /**
     * Assigned in onAttach and set back to null in onDetach; onActivityCreated and onHiddenChanged
     * dereference it, so they rely on the fragment being attached.
     */
    public BaseFragment.OnFragmentInteractionListener listener;
    public View rootView = null;
    public View amountHeader, detailsPanel;
    public TextView reviewTitle, virtualInputTitle, virtualTitleText, paymentHintText, paymentHint1Text, errorText, topUpAmountTitle,
            topUpAmountValue, amountValueText, topUpForTitle, totalAmountText, discountPercentageText, discountValueText, grandTotalText, paymentMsisdnText, paymentMsisdnText2;
    public ImageView upDownArrow, virtualCloseButton, transTypeIcon, profileImage, profileImage2;
    public Button paymentButton, continueButton;
    public RecyclerView channelList;
    /**
     * transType selects labels, request transtype and whether a Balance row is offered;
     * paymentChannel holds the selected row's "name", not its "id", and is compared
     * case-insensitively against "OVO", "GOPAY" and "SHOPEEPAY"; displayNameKey is rebuilt from
     * the stored language in onViewCreated; the two pvr codes come from payObj and switch
     * payWithBalance into its CVM form when both are set.
     */
    public String transType = "", paymentChannel = "",
            paymentChannelGroup = "", displayNameKey = "displayname_en", initialPvrCode = "",
            cvmPvrCode = "";
    /**
     * paymentData starts as an empty object so every optString lookup yields "" when no arguments
     * arrive. It is written to during the flow: walletmsisdn by the wallet input, transid by the
     * eligibility response, feedback_title and show_feedback by setupTransactionDetails.
     * ucanResponse keeps the UCAN payment response until the KartuQ SDK calls back;
     * paymentChannelsObj holds the "channels", "velocity", "messages" and
     * "maintainance_errorcodes" configuration.
     */
    public JSONObject paymentData = new JSONObject(), selectedOption = new JSONObject(),
            ucanResponse = new JSONObject(), paymentChannelsObj = new JSONObject();
    public NestedScrollView scrollView;
    /**
     * Set once in onViewCreated as normal_price minus discount_price; compared against wallet,
     * UCAN and prepaid balances and sent in analytics, status and web-view bundles.
     */
    public double totalPrice;
    public PaymentSelectionAdapterOld paymentAdapter;
    /**
     * inactiveChannels and maintenanceChannels collect comma-separated channel names while rows
     * are built and are reset at the start of loadPaymentChannels. maintenanceMessage keeps the
     * last maintenance banner text so showMaintenanceErrorMessage can place it above a later
     * error.
     */
    public String inactiveChannels = "", maintenanceChannels = "", maintenanceMessage = "";
    /**
     * The two reload flags are set by reloadPaymentChannels so that updateRenvaroChannel and
     * updateUcanChannel stop re-requesting account data after one reload; isMoboTopUp comes from
     * the "MOBO TOPUP" key of payObj and switches both the request path and the status screen.
     */
    public boolean renvaroChannelReloaded, ucanChannelReloaded, isMoboTopUp;
    /**
     * Suggestion adapter for the wallet-number field, filled from the "walletNumbers" preference
     * that saveWalletNumber writes.
     */
    public HighlightArrayAdapter walletAdapter;
    public LinearLayout discountLayout, virtualPaymentLayout,messagesLayout;
    public AutoCompleteTextView virtualNumberInput;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast makes the host activity responsible for implementing
        // OnFragmentInteractionListener; any other host fails here with a ClassCastException.
        listener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_payment_old, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the screen view once per fragment creation; the P2P variant is logged later in
        // onViewCreated only when payObj marks a MOBO top-up.
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Payment Options Page");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // Builds the key of the localized header text, for example language "id" gives
        // "displayname_id"; addBalanceOption and the RENVARO and UCAN updaters write their section
        // header under this key.
        displayNameKey = "displayname_"+ AppPreferences.getInstance(mActivity).getFromStore("language");
        channelList = view.findViewById(R.id.rvPaymentChannels);
        // Turning off nested scrolling lets the channel list scroll together with the surrounding
        // NestedScrollView instead of on its own.
        channelList.setNestedScrollingEnabled(false);
        messagesLayout = view.findViewById(R.id.layoutMessages);
        scrollView = view.findViewById(R.id.nestedScrollView);
        // Most review views are looked up inside this bottom sheet, and the wallet-entry views
        // inside virtualPaymentLayout, so the ids only need to be unique within those containers.
        ViewGroup bottomSheet = view.findViewById(R.id.nsBottomPayment);

        // If the card is absent, findViewById returns null and setCardElevation throws; the catch
        // logs it and the rest of the binding still runs.
        try {
            CardView cardView= view.findViewById(R.id.cvReviewPayment);
            cardView.setCardElevation(25f);
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }

        upDownArrow = bottomSheet.findViewById(R.id.ivUpDown);
        amountHeader = bottomSheet.findViewById(R.id.llAmountHeaderDetails);
        detailsPanel = bottomSheet.findViewById(R.id.llDetails);
        reviewTitle = bottomSheet.findViewById(R.id.tvReviewTitle);
        virtualPaymentLayout = bottomSheet.findViewById(R.id.llVirtualPayment);
        virtualInputTitle = virtualPaymentLayout.findViewById(R.id.tvTitle1);
        virtualTitleText = virtualPaymentLayout.findViewById(R.id.tvVirtualTitle);
        virtualCloseButton = virtualPaymentLayout.findViewById(R.id.ivVirtualClose);
        virtualNumberInput = virtualPaymentLayout.findViewById(R.id.etVirtual);
        paymentHintText = virtualPaymentLayout.findViewById(R.id.tvPaymentHint);
        paymentHint1Text = virtualPaymentLayout.findViewById(R.id.tvPaymentHint1);
        errorText = virtualPaymentLayout.findViewById(R.id.tv_error);
        continueButton = bottomSheet.findViewById(R.id.btnContinue);
        totalAmountText = bottomSheet.findViewById(R.id.tvTotalAmount);
        discountLayout = bottomSheet.findViewById(R.id.llDiscount);
        transTypeIcon = bottomSheet.findViewById(R.id.ivTransType);
        discountPercentageText = bottomSheet.findViewById(R.id.tvDiscountPercentage);
        discountValueText = bottomSheet.findViewById(R.id.tvDiscountValue);
        paymentMsisdnText =  bottomSheet.findViewById(R.id.tvPaymentMsisdn);
        paymentMsisdnText2 =  bottomSheet.findViewById(R.id.tvPaymentMsisdn0);
        topUpAmountTitle = bottomSheet.findViewById(R.id.tvTopUpAmountTitle);
        topUpAmountValue = bottomSheet.findViewById(R.id.tvTouUpAmountValue);
        amountValueText = bottomSheet.findViewById(R.id.tvAmountValue);
        topUpForTitle = bottomSheet.findViewById(R.id.tvTopUpForTitle);
        grandTotalText = bottomSheet.findViewById(R.id.tvGrandTotal);
        paymentButton = bottomSheet.findViewById(R.id.btnPaymentNow);
        TextView cancelText = bottomSheet.findViewById(R.id.tvPaymentCancel);

        profileImage =  bottomSheet.findViewById(R.id.ivProfile);
        profileImage2 =  bottomSheet.findViewById(R.id.ivProfile0);

        // All five clickable views route to onClick, which switches on the view id.
        cancelText.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        upDownArrow.setOnClickListener(this);
        virtualCloseButton.setOnClickListener(this);
        paymentButton.setOnClickListener(this);

        // The sheet opens expanded; the pay button stays disabled until a checked row enables it
        // through onPaymentOptionSelected or toggleDetailsPanel.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        paymentButton.setEnabled(false);

        walletAdapter = new HighlightArrayAdapter(mActivity, R.layout.row_contact, R.id.etMobile);

        // Position 0 takes the typed text, and any later position reads the saved list at position
        // minus one; for example tapping position 2 stores the msisdn of saved entry 1. Either
        // pick enables both buttons and hides the error.
        virtualNumberInput.setOnItemClickListener((parent, view1, position, id) -> {
            try {
                if (position == 0) {
                    paymentData.put("walletmsisdn", Utils.getMsisdn62Appended(virtualNumberInput.getText().toString().trim()));
                } else {
                    paymentData.put("walletmsisdn", walletAdapter.getItems().getJSONObject(position - 1).optString("msisdn"));
                }

                continueButton.setEnabled(true);
                paymentButton.setEnabled(true);
                errorText.setVisibility(View.GONE);
            } catch (Exception exc) {
                TraceUtils.logException(exc);
            }
        });

        // Suggestions appear only after two characters have been typed.
        virtualNumberInput.setThreshold(2);

        virtualNumberInput.setAdapter(walletAdapter);
        // The saved numbers are a JSON array of objects with an "msisdn" key; an unparsable value
        // is logged and the field simply shows no suggestions.
        try {
            String walletNumbers = AppPreferences.getInstance(mActivity).getFromStore("walletNumbers");

            if (!TextUtils.isEmpty(walletNumbers)) {
                JSONArray walletArray = new JSONArray(walletNumbers);
                walletAdapter.setItems(walletArray);
                walletAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        virtualNumberInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit first stores the raw trimmed text as walletmsisdn, then applies the
                // rules of the current paymentChannel; channels other than OVO, GOPAY and
                // SHOPEEPAY leave the button state as it was.
                String walletNumber = virtualNumberInput.getText().toString().trim();

                try {
                    paymentData.put("walletmsisdn", walletNumber);

                    boolean isValidWalletNumber = true;

                    if (!walletNumber.isEmpty()) {
                        // Caps the length at 15 characters for OVO and 13 for the others. setText
                        // re-enters this watcher synchronously, so the nested call validates the
                        // shortened text; afterwards this call overwrites walletmsisdn with the
                        // getOVOMsisdnPattern form and returns. For example pasting 14 digits into
                        // the GOPAY field keeps the first 13.
                        final int charLimit = paymentChannel.trim().equalsIgnoreCase("OVO") ? 15 : 13;
                        if (walletNumber.length() > charLimit) {
                            virtualNumberInput.setText(walletNumber.substring(0, charLimit));
                            virtualNumberInput.setSelection(virtualNumberInput.getText().length());
                            walletNumber = virtualNumberInput.getText().toString().trim();
                            walletNumber = Utils.getOVOMsisdnPattern(walletNumber);
                            try {
                                paymentData.put("walletmsisdn", walletNumber);
                            } catch (Exception exc) {
                                paymentData.put("walletmsisdn", "");
                                TraceUtils.logException(exc);
                            }

                            return;
                        }

                        // A lone "0" is wiped; the nested call for the empty text then disables
                        // both buttons and hides the error.
                        if (walletNumber.equals("0")) {
                            virtualNumberInput.setText("");
                            return;
                        } else if (paymentChannel.trim().equalsIgnoreCase("OVO")) {
                            String ovoMsisdnPattern = Utils.getOVOMsisdnPattern(walletNumber);

                            if (!walletNumber.equalsIgnoreCase(ovoMsisdnPattern)) {
                                virtualNumberInput.setText(ovoMsisdnPattern);
                                virtualNumberInput.setSelection(virtualNumberInput.getText().length());
                                walletNumber = virtualNumberInput.getText().toString().trim();
                                walletNumber = Utils.getOVOMsisdnPattern(walletNumber);
                                try {
                                    paymentData.put("walletmsisdn", walletNumber);
                                } catch (Exception exc) {
                                    paymentData.put("walletmsisdn", "");
                                    TraceUtils.logException(exc);
                                }

                                return;
                            }

                            // OVO numbers are accepted only with 8 to 15 characters and when
                            // Utils.isValidPhoneNumber accepts the 62-prefixed form.
                            if (walletNumber.length() < 8 || walletNumber.length() > 15) {
                                isValidWalletNumber = false;
                            }

                            if (walletNumber.startsWith("0") && walletNumber.length() < 8 || walletNumber.length() > 15) {
                                isValidWalletNumber = false;
                            }

                            if (isValidWalletNumber) {
                                String numOVOMsisdn62Appended = Utils.getMsisdn62Appended(walletNumber);
                                isValidWalletNumber = Utils.isValidPhoneNumber(numOVOMsisdn62Appended);
                            }

                            paymentButton.setEnabled(isValidWalletNumber);
                            continueButton.setEnabled(isValidWalletNumber);
                            errorText.setVisibility(isValidWalletNumber ? View.GONE : View.VISIBLE);
                            // The error text is refreshed on each edit; only its visibility
                            // depends on the result.
                            errorText.setText(mActivity.getResources().getString(R.string.error_, mActivity.getResources().getString(R.string.eyan)));
                        }else if (paymentChannel.trim().equalsIgnoreCase("GOPAY")) {
                            if (!walletNumber.startsWith("08")) {
                                isValidWalletNumber = false;
                            }

                            if (walletNumber.length() < 10 || walletNumber.length() > 15) {
                                isValidWalletNumber = false;
                            }

                            if (paymentChannel.trim().equalsIgnoreCase("GOPAY")) {
                                String numGoPayMsisdn62Appended = Utils.getMsisdn62Appended(walletNumber);
                                String patternG = "[0-9a-zA-Z]+";
                                if (!numGoPayMsisdn62Appended.matches(patternG)) {
                                    isValidWalletNumber = false;
                                }
                            }

                            paymentButton.setEnabled(isValidWalletNumber);
                            continueButton.setEnabled(isValidWalletNumber);
                        }else if (paymentChannel.trim().equalsIgnoreCase("SHOPEEPAY")) {
                            if (!walletNumber.startsWith("0")) {
                                isValidWalletNumber = false;
                            }

                            if (walletNumber.length() < 8 || walletNumber.length() > 15) {
                                isValidWalletNumber = false;
                            }

                            if (walletNumber.startsWith("0") && walletNumber.length() < 9 || walletNumber.length() > 15) {
                                isValidWalletNumber = false;
                            }

                            paymentButton.setEnabled(isValidWalletNumber);
                            continueButton.setEnabled(isValidWalletNumber);
                            errorText.setVisibility(isValidWalletNumber ? View.GONE : View.VISIBLE);
                            errorText.setText(mActivity.getResources().getString(R.string.error_, mActivity.getResources().getString(R.string.eyan)));
                        }
                    } else {
                        // An empty field disables both buttons and hides the error rather than
                        // showing it.
                        paymentButton.setEnabled(false);
                        continueButton.setEnabled(false);
                        errorText.setVisibility(View.GONE);
                    }
                } catch (Exception exc) {
                    TraceUtils.logException(exc);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        channelList.setLayoutManager(layoutManager);

        // The adapter sends row taps to onClick as view id cvRow with the row position as its tag.
        paymentAdapter = new PaymentSelectionAdapterOld(mActivity);
        paymentAdapter.setOnClickListener(this);
        channelList.setAdapter(paymentAdapter);

        if (getArguments() != null) {
            Bundle bundle = getArguments();

            try {
                // The "payObj" string defaults to "{}", so a missing key leaves paymentData empty
                // but parseable.
                paymentData = new JSONObject(Utils.getBundleString("payObj", bundle, "{}"));
                initialPvrCode = paymentData.optString("initial_pvr_code");
                cvmPvrCode = paymentData.optString("cvm_pvr_code");
                isMoboTopUp = paymentData.optBoolean("MOBO TOPUP");
                if (isMoboTopUp) {
                    AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "P2P Top Up Payment Page");
                }
                transType = paymentData.optString("transtype");
                // The review event is logged before the screen is filled, using the recipient from
                // getFormattedToMsisdn.
                logReviewPaymentEvent(transType);
                double normalPrice = Utils.getDoubleValue(paymentData, "normal_price");
                double discountPrice = Utils.getDoubleValue(paymentData, "discount_price");
                // The discount row is hidden when the percentage is 0; otherwise it shows the
                // discount amount and the percentage formatted with one decimal in Locale.US, so a
                // value of 10 reads "10.0%". For contract_renew the percentage is wrapped in the
                // discount_ppn HTML string.
                double discountPercentage = Utils.getDisCountPercentage(normalPrice, discountPrice);

                topUpAmountValue.setText(String.format("%s", Utils.getAmountWithConversion(normalPrice + "", mActivity)));
                amountValueText.setText(String.format("%s", Utils.getAmountWithConversion(normalPrice + "", mActivity)));
                if (discountPercentage == 0) {
                    discountLayout.setVisibility(View.GONE);
                } else {
                    discountLayout.setVisibility(View.VISIBLE);
                    discountValueText.setText(String.format("-%s", Utils.getAmountWithConversion(discountPrice + "", mActivity)));

                    if (transType.equalsIgnoreCase("contract_renew")) {
                        discountPercentageText.setText(Html.fromHtml(mActivity.getResources().getString(R.string.discount_ppn, String.format(Locale.US, "%.1f%%", discountPercentage))));
                    } else {
                        discountPercentageText.setText(String.format(Locale.US, "%.1f%%", discountPercentage));
                    }
                }

                // For example normal_price 50000 and discount_price 5000 give totalPrice 45000,
                // shown in both the collapsed header and the grand total.
                totalPrice = normalPrice - discountPrice;

                Utils.setTextwithRPStyle(mActivity, totalAmountText, totalPrice + "");
                Utils.setTextwithRPStyle(mActivity, grandTotalText, totalPrice + "");
                // Runs after the amounts are written because the package, content and renewal
                // cases replace topUpAmountValue with the package name.
                setupTransactionDetails(transType);

                // The recipient is the logged-in profile msisdn unless payObj carries a non-empty
                // tomsisdn.
                String toMsisdn = mActivity.getProfileProperty("msisdn");
                String tomsisdn = paymentData.optString("tomsisdn");

                if (!TextUtils.isEmpty(tomsisdn)) {
                    toMsisdn = tomsisdn;
                }

                paymentMsisdnText.setText(Utils.getMsisdnZeroAppended(toMsisdn));
                paymentMsisdnText2.setText(Utils.getMsisdnZeroAppended(toMsisdn));
                mActivity.setImageBasedOnPayment(profileImage, toMsisdn);
                mActivity.setImageBasedOnPayment(profileImage2, toMsisdn);
            } catch (Exception exc) {
                TraceUtils.logException(exc);
            }

        }

        // Runs outside the arguments block so the adapter receives "" when no arguments were
        // passed.
        paymentAdapter.setTransType(paymentData.optString("transtype"));

        // The channel list is built only when configuration arrives; onFinish reads the cached
        // object from GlobalSettings, and onError does nothing, which leaves the list empty.
        GlobalSettings.getInstance().requestPaymentChannelsAPI(mActivity, new OnFinishCallback() {
            @Override
            public void onFinish(Object data) {
                paymentChannelsObj = GlobalSettings.getInstance().getPaymentChannelsObj();
                loadPaymentChannels();
            }

            @Override
            public void onError(Object data) {
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The same three calls run in onHiddenChanged, so returning to this fragment restores the
        // toolbar and purchase-progress state set here.
        listener.onFragmentInteraction(R.drawable.back_text_id, "", 8, R.drawable.ic_help);
        listener.onFragmentInteraction(0, 0, 0, 8);
        mActivity.showPurchaseProgress(2);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the detached activity from being reached through this
        // fragment.
        listener = null;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The keyboard and any P2P tour are dismissed before dispatch, and the whole switch sits
        // in a try so a JSON failure in one branch is logged instead of crashing the click.
        mActivity.hideOnlySoftKeyboard();

        try {
            mActivity.dismissP2PTour();

            switch (v.getId()) {
                case R.id.ivClose:
                    clearSelection();
                    break;
                // Returns the sheet to its collapsed state: wallet entry hidden and emptied,
                // amount header and pay button shown, arrow rotated back to 0, walletmsisdn
                // cleared and the adapter selection dropped. Cancel and
                // showMaintenanceErrorMessage trigger this branch through callOnClick.
                case R.id.ivVirtualClose:
                    clearSelection();
                    virtualNumberInput.setText("");
                    virtualPaymentLayout.setVisibility(View.GONE);
                    detailsPanel.setVisibility(View.GONE);
                    reviewTitle.setVisibility(View.GONE);
                    amountHeader.setVisibility(View.VISIBLE);
                    paymentButton.setVisibility(View.VISIBLE);
                    continueButton.setVisibility(View.GONE);
                    upDownArrow.setVisibility(View.VISIBLE);
                    upDownArrow.animate().setDuration(500).rotation(0).start();
                    paymentData.put("walletmsisdn", "");
                    clearSelection();
                    virtualPaymentLayout.setVisibility(View.GONE);
                    detailsPanel.setVisibility(View.GONE);
                    reviewTitle.setVisibility(View.GONE);
                    amountHeader.setVisibility(View.VISIBLE);
                    paymentButton.setVisibility(View.VISIBLE);
                    continueButton.setVisibility(View.GONE);
                    upDownArrow.setVisibility(View.VISIBLE);
                    upDownArrow.animate().setDuration(500).rotation(0).start();
                    paymentData.put("walletmsisdn", "");
                    break;
                // Cancel first closes an open wallet entry; only when none is open does it pass a
                // back key to the activity.
                case R.id.tvPaymentCancel:
                    if (virtualPaymentLayout.getVisibility() == View.VISIBLE) {
                        virtualCloseButton.callOnClick();
                    } else {
                        mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                    }

                    break;
                // Accepts any input of 8 to 15 characters regardless of channel, stores its
                // 62-prefixed form as walletmsisdn and swaps the entry for the details panel.
                // Shorter, longer or empty input, such as "08123", shows the error container
                // instead.
                case R.id.btnContinue:
                    String walletNumber = virtualNumberInput.getText().toString().trim();
                    boolean forceRequired = true;

                    if (!TextUtils.isEmpty(walletNumber)) {
                        if (walletNumber.length() < 8 || walletNumber.length() > 15) {
                            forceRequired = false;
                        } else {
                            paymentButton.setEnabled(true);
                            ((ViewGroup) errorText.getParent()).setVisibility(View.GONE);
                            paymentData.put("walletmsisdn", Utils.getMsisdn62Appended(virtualNumberInput.getText().toString().trim()));
                            toggleDetailsPanel(true);
                            virtualPaymentLayout.setVisibility(View.GONE);
                            paymentButton.setVisibility(View.VISIBLE);
                            continueButton.setVisibility(View.GONE);
                        }
                    } else {
                        forceRequired = false;
                    }

                    if (!forceRequired) {
                        ((ViewGroup) errorText.getParent()).setVisibility(View.VISIBLE);
                        errorText.setText(mActivity.getResources().getString(R.string.error_, mActivity.getResources().getString(R.string.eyan)));
                    }

                    break;
                // A row of type "Balance" pays through payWithBalance unless its id is RENVARO;
                // every other choice, RENVARO included, goes through sendPayment with the row id
                // as the channel.
                case R.id.btnPaymentNow:
                    if (selectedOption.optString("type").equals("Balance") && !selectedOption.optString("id").equalsIgnoreCase("RENVARO")) {
                        payWithBalance();
                    } else {
                        sendPayment(selectedOption.optString("id"));
                    }

                    break;
                // The arrow toggles the details panel; while it expands during a MOBO top-up whose
                // tour step is below 5, the pay-now tour is posted 500 ms later so it appears
                // after the expand.
                case R.id.ivUpDown:
                    if (amountHeader.getVisibility() == View.VISIBLE) {
                        AnimUtils.expand(detailsPanel);
                        amountHeader.setVisibility(View.GONE);
                        reviewTitle.setVisibility(View.VISIBLE);
                        upDownArrow.animate().setDuration(500).rotation(180).start();

                        if (isMoboTopUp && AppPreferences.getInstance(mActivity).getIntegerFromStore("P2P_TOUR_STEP") < 5) {
                            new Handler(Looper.getMainLooper()).postDelayed(this::showPayNowTour, 500);
                        }
                    } else {
                        AnimUtils.collapse(detailsPanel);
                        reviewTitle.setVisibility(View.GONE);
                        amountHeader.setVisibility(View.VISIBLE);
                        upDownArrow.animate().setDuration(500).rotation(0).start();
                    }

                    break;
                // The tag is the adapter position, used to fetch the same row object the adapter
                // displays.
                case R.id.cvRow:
                    int position = (int) v.getTag();
                    onPaymentOptionSelected(paymentAdapter.getItems().getJSONObject(position));
                    break;
                // Sent from the RENVARO activate dialog: an enquiry with an empty JSON body whose
                // result returns as request code 1.
                case R.id.btActivateNow:
                    clearSelection();
                    JSONObject renvaroEnquiry = new JSONObject();
                    new HTTPPostTask(mActivity, this).initRequest(1, "imkasuserenquiry", renvaroEnquiry.toString());
                    break;
                // Passes the cached RENVARO account data to the top-up screen, or "" when the view
                // model holds none.
                case R.id.btTopUpNow:
                    clearSelection();

                    logUiEvent("Home Page", "renvaro_topup");

                    JSONObject data = mActivity.mViewModel.renvaroData.getValue();

                    String renvaroAccountInfoStr = "";
                    if (data != null) {
                        renvaroAccountInfoStr = data.toString();
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("imkasaccountinfo", renvaroAccountInfoStr);
                    mActivity.swiftFragments(RENVAROTopUpFragment.class.getName(), bundle);
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    // Continues the P2P tour once the review details are expanded.
    private void showPayNowTour() {
        // Uses tour step 5, which is why both callers post this only while the stored
        // P2P_TOUR_STEP is below 5.
        mActivity.onShowP2PTour(paymentButton,
                mActivity.getResources().getString(R.string.p2p_tour_pay_now),
                mActivity.getResources().getString(R.string.p2p_tour_pay_now_hint), this, 5);
    }

    /**
     * Routes each HTTP result by request code: 1 RENVARO enquiry, 2 eligibility, 3 balance
     * payment, 4 MOBO top-up, 5 channel payment, 6 source-of-funds availability. Unknown codes are
     * ignored and any exception is logged.
     */
    @Override
    public void onFinish(int requestCode, Object data, boolean cancelled) {
        try {
            switch (requestCode) {
                case 1:
                    JSONObject renvaroAccountEnquiryResp = (JSONObject) data;
                    handleRenvaroEnquiryResponse(renvaroAccountEnquiryResp);
                    break;
                // A status of "0" with data stores the transaction id in paymentData so a later
                // sendPayment sends it as transid; any other reply goes to handleEligibilityError.
                case 2:
                    JSONObject returnObj = (JSONObject) data;
                    hideMessages();
                    try {
                        if (returnObj.optString("status").equalsIgnoreCase("0") && returnObj.has("data")) {
                            paymentData.put("transid", returnObj.optString("transid"));
                            handleEligibility(mActivity.getJSONObject(returnObj, "data"), returnObj.optString("message"));
                        } else {
                            handleEligibilityError(returnObj);
                        }
                    } catch (Exception exc) {
                        TraceUtils.logException(exc);
                    }
                    break;
                // Status "1" or "2" shows a top alert and stays on this screen; status "0" with
                // data opens the success page with status checking on; any other reply opens the
                // failed page, each with transid copied into uniqueTransactionCode.
                case 3:
                    JSONObject sendPaymentResp = (JSONObject) data;
                    if (sendPaymentResp.optString("status").equalsIgnoreCase("1") ||
                            sendPaymentResp.optString("status").equalsIgnoreCase("2")) {
                        mActivity.showTopAlert(mActivity.getResources().getString(R.string.error), sendPaymentResp.optString("message"));
                    } else {
                        if (sendPaymentResp.optString("status").equalsIgnoreCase("0") && sendPaymentResp.has("data")) {
                            mActivity.getJSONObject(sendPaymentResp, "data").put("uniqueTransactionCode", sendPaymentResp.optString("transid"));
                            openPaymentStatus(mActivity.getJSONObject(sendPaymentResp, "data"), "success", true);
                        } else {
                            mActivity.getJSONObject(sendPaymentResp, "data").put("uniqueTransactionCode", sendPaymentResp.optString("transid"));
                            openPaymentStatus(mActivity.getJSONObject(sendPaymentResp, "data"), "failed", false);
                        }
                    }

                    break;
                case 4:
                    hideMessages();
                    JSONObject responseObtArr = (JSONObject) data;
                    handleMoboTopUpResponse(responseObtArr);
                    break;
                case 5:
                    hideMessages();
                    JSONObject sendPaymentResponse = (JSONObject) data;
                    handlePaymentResponse(sendPaymentResponse);
                    break;
                // Only a status "0" reply whose data holds sofAvailability reaches
                // handleSofAvailability; any other reply leaves the list as loadPaymentChannels
                // built it.
                case 6:
                    try {
                        JSONObject sofResponse = (JSONObject)data;
                        if (sofResponse.optString("status").equalsIgnoreCase("0") && sofResponse.has("data")) {
                            JSONObject sofResp = sofResponse.optJSONObject("data");

                            if (sofResp != null && sofResp.has("sofAvailability")) {
                                handleSofAvailability(sofResp.optJSONArray("sofAvailability"), sofResponse);
                            }
                        }
                    } catch (Exception ex) {
                        TraceUtils.logException(ex);
                    }
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Dialog codes: 1 follows the not-eligible popup, 2 and 3 confirm an upgrade or downgrade
     * rebuy and continue with the selected option, 4 comes from the KartuQ terms dialog. Other
     * codes, such as the velocity popup's 5, have no branch here.
     */
    @Override
    public void onOK(int requestCode, Object object) {
        switch (requestCode) {
            case 1:
                clearSelection();
                break;
            case 2:
                continueWithSelectedOption();
                try {
                    JSONObject eventData = new JSONObject();
                    eventData.put("category", "UI");
                    eventData.put("click", "");
                    eventData.put("screen_name", "Payment Options Page");

                    AppAnalytic.getInstance(mActivity).logEventView("ui_upgrade_package", eventData);
                } catch (Exception exc) {
                    TraceUtils.logException(exc);
                }

                break;
            case 3:
                continueWithSelectedOption();
                try {
                    JSONObject eventData = new JSONObject();
                    eventData.put("category", "UI");
                    eventData.put("click", "");
                    eventData.put("screen_name", "Payment Options Page");

                    AppAnalytic.getInstance(mActivity).logEventView("ui_downgrade_package", eventData);
                } catch (Exception exc) {
                    TraceUtils.logException(exc);
                }

                break;
            case 4:
                // A String payload means a link in the terms text was tapped: "kartuq_terms" opens
                // the terms page and any other string does nothing; only a non-String payload
                // starts the KartuQ SDK.
                if (object instanceof String) {
                    if (((String) object).trim().equalsIgnoreCase("kartuq_terms")) {
                        mActivity.swiftFragments(KartuQTermsConditionsFragment.class.getName(), null);
                    }
                    return;
                }

                try {
                    // The transaction code comes from ucanResponse, stored in
                    // handlePaymentResponse when the UCAN payment succeeded.
                    mActivity.mViewModel.initKartuQSDK(mActivity, "PAY", ucanResponse.optString("uniqueTransactionCode"),
                            "Payment_Options_Page#" + paymentChannel + "#ucan_apply_now_click");
                } catch (Exception exc) {
                    TraceUtils.logException(exc);
                }

                try {
                    JSONObject eventData = new JSONObject();
                    eventData.put("screen_name", "UCan Activation Popup");
                    eventData.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                    AppAnalytic.getInstance(mActivity).logEventView("ucan_activation_continue_click", eventData);
                } catch (JSONException exc) {
                    TraceUtils.logException(exc);
                }

                break;
        }
    }

    @Override
    public void onCancel(int requestCode, Object object) {
        // Any dismissed dialog clears the row selection and disables the pay button.
        clearSelection();
    }

    /**
     * Opens the success page from ucanResponse, the response saved when the UCAN payment
     * succeeded, rather than from the data passed in.
     */
    public void onKartuQSDKCallbackReceived(JSONObject data) {
        try {
            openPaymentStatus(ucanResponse, "success", true);
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            listener.onFragmentInteraction(R.drawable.back_text_id, "", 8, R.drawable.ic_help);
            listener.onFragmentInteraction(0, 0, 0, 8);
            mActivity.showPurchaseProgress(2);
        }
    }

    /**
     * Switches on transType case-sensitively, so a value such as "Package" matches no case and the
     * default labels stay. The top-up, package, content and bill cases store feedback_title for
     * the status page; ADVPAYMENT turns show_feedback off; the two renewal cases show or hide the
     * llRenewPlan row, with contract_renew also hiding the profile image container.
     */
    public final void setupTransactionDetails(String transType) {
        try {
            switch (transType) {
                case "p2ptopupmobo":
                case "reload":
                    topUpAmountTitle.setText(mActivity.getResources().getString(isMoboTopUp ? R.string.topup_amount_p2p : R.string.topup_amount));
                    topUpForTitle.setText(mActivity.getResources().getString(isMoboTopUp ? R.string.topup_for_p2p : R.string.topup_for));
                    transTypeIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.topup));
                    paymentData.put("feedback_title", mActivity.getResources().getString(R.string.topup));
                    break;
                case "cvm":
                case "package":
                    topUpAmountTitle.setText(mActivity.getResources().getString(R.string.package_price));
                    topUpForTitle.setText(mActivity.getResources().getString(R.string.buy_package_for));
                    topUpAmountValue.setText(paymentData.optString("current_package"));
                    transTypeIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_package));
                    paymentData.put("feedback_title", mActivity.getResources().getString(R.string.buy_package));
                    break;
                case "content":
                    topUpAmountTitle.setText(mActivity.getResources().getString(R.string.content_price));
                    topUpForTitle.setText(mActivity.getResources().getString(R.string.buy_content_for));
                    topUpAmountValue.setText(paymentData.optString("current_package"));
                    transTypeIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_package));
                    paymentData.put("feedback_title", mActivity.getResources().getString(R.string.buy_content));
                    break;
                case "adv_renew":
                    rootView.findViewById(R.id.llRenewPlan).setVisibility(View.GONE);
                    reviewTitle.setText(mActivity.getResources().getString(R.string.review_your_purchase));
                    topUpAmountTitle.setText(mActivity.getResources().getString(R.string.advanced_payment));
                    topUpForTitle.setText(mActivity.getResources().getString(R.string.account));
                    topUpAmountValue.setText(paymentData.optString("current_package"));
                    transTypeIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.deposit));
                    transTypeIcon.setScaleType(ImageView.ScaleType.CENTER);
                    break;
                case "contract_renew":
                    rootView.findViewById(R.id.llRenewPlan).setVisibility(View.VISIBLE);
                    reviewTitle.setText(mActivity.getResources().getString(R.string.review_your_purchase));
                    ((ViewGroup) profileImage.getParent()).setVisibility(View.GONE);
                    topUpAmountTitle.setText(mActivity.getResources().getString(R.string.renewal_plan));
                    topUpAmountValue.setText(Html.fromHtml(mActivity.getResources().getString(R.string.package_ppn, paymentData.optString("current_package"))));
                    transTypeIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_package));
                    break;
                case "ADVPAYMENT":
                    topUpAmountTitle.setText(mActivity.getResources().getString(R.string.advanced_payment));
                    topUpForTitle.setText(mActivity.getResources().getString(R.string.account));
                    topUpAmountValue.setText(Utils.fetchDecimalformatter(paymentData.optString("current_package")));
                    transTypeIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.deposit));
                    transTypeIcon.setScaleType(ImageView.ScaleType.CENTER);
                    paymentData.put("show_feedback", false);
                    break;
                case "billpay":
                    // The invoice date is tried first in "dd-MMM-yyyy" and then, if that yields a
                    // blank month, in "dd/MM/yyyy"; only the full month name is shown.
                    String billMonth = DateTimeUtils.getParsedDate(paymentData.optString("invoicedate"), "dd-MMM-yyyy", "MMMM");

                    if (billMonth.trim().isEmpty()) {
                        billMonth = DateTimeUtils.getParsedDate(paymentData.optString("invoicedate"), "dd/MM/yyyy", "MMMM");
                    }

                    topUpAmountValue.setText(mActivity.getResources().getString(R.string.bill, billMonth));
                    topUpAmountTitle.setText(mActivity.getResources().getString(R.string.bill_to_pay));
                    topUpForTitle.setText(mActivity.getResources().getString(R.string.pay_bill_for));
                    transTypeIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.pay_bill));
                    paymentData.put("feedback_title", mActivity.getResources().getString(R.string.pay_bill));
                    break;
            }
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * Disables payment and resets the adapter's selected position; the null check covers calls
     * made before the adapter exists.
     */
    public final void clearSelection() {
        try {
            paymentButton.setEnabled(false);

            if (paymentAdapter != null) {
                paymentAdapter.clearPosition();
                paymentAdapter.notifyDataSetChanged();
            }
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * MOBO top-ups send plain JSON to "mobotopup" with request code 4; all other purchases send a
     * body encrypted with ODPRC4 to "doPayment" with code 5. In the second path an empty or "cvm"
     * transType is sent as "package", transid is the value stored by the eligibility reply, and
     * the renewal types add contract_end from the view model, adv_renew also adding currentpack.
     */
    public final void sendPayment(String channel) {
        try {
            if (isMoboTopUp) {
                JSONObject sendPaymentBody = new JSONObject();
                sendPaymentBody.put("offerid", paymentData.optString("offerid"));
                sendPaymentBody.put("paymentchannel", channel);
                sendPaymentBody.put("transtype", transType);
                sendPaymentBody.put("name", paymentData.optString("name"));
                sendPaymentBody.put("tomsisdn", Utils.getMsisdn62Appended(paymentData.optString("tomsisdn")));
                // walletmsisdn is sent only when the wallet field produced a value, always
                // 62-prefixed.
                if (!TextUtils.isEmpty(paymentData.optString("walletmsisdn"))) {
                    sendPaymentBody.put("walletmsisdn", Utils.getMsisdn62Appended(paymentData.optString("walletmsisdn")));
                }

                // The deeplink reference fields are attached only while Constants holds a
                // non-empty deeplink transaction id.
                if (!Utils.isNullOrEmpty(Constants.deeplinkTransId)) {
                    sendPaymentBody.put("ref_transid", Constants.deeplinkTransId);
                    sendPaymentBody.put("source", Constants.deeplinkSource);
                    sendPaymentBody.put("initiatedat", Constants.deeplinkInitiatedAt);
                }

                HTTPPostTask sendPaymentTask = new HTTPPostTask(mActivity, this);
                sendPaymentTask.initRequest(4, "mobotopup", sendPaymentBody.toString());
            } else {
                JSONObject sendPaymentBody = new JSONObject();

                if (transType.isEmpty() || transType.equalsIgnoreCase("cvm")) {
                    sendPaymentBody.put("transtype", "package");
                } else {
                    sendPaymentBody.put("transtype", transType);
                }

                sendPaymentBody.put("operationtype", paymentData.optString("operationtype"));
                sendPaymentBody.put("paymentchannel", channel);
                sendPaymentBody.put("offerid", paymentData.optString("offerid"));
                sendPaymentBody.put("transid", paymentData.optString("transid"));
                sendPaymentBody.put("tomsisdn", getFormattedToMsisdn());
                sendPaymentBody.put("normalprice", paymentData.optString("normal_price"));
                sendPaymentBody.put("discountprice", paymentData.optString("discount_price"));
                // For ADVPAYMENT the package name is the numeric amount passed through
                // Utils.fetchDecimalformatter, matching what the review screen shows.
                sendPaymentBody.put("packagename", transType.trim().equalsIgnoreCase("ADVPAYMENT") ? Utils.fetchDecimalformatter(paymentData.optString("current_package")) : paymentData.optString("current_package"));
                sendPaymentBody.put("name", paymentData.optString("name"));

                if (!TextUtils.isEmpty(paymentData.optString("walletmsisdn"))) {
                    sendPaymentBody.put("walletmsisdn", Utils.getMsisdn62Appended(paymentData.optString("walletmsisdn")));
                }

                if (transType.equalsIgnoreCase("adv_renew") || transType.equalsIgnoreCase("contract_renew")
                        || transType.equalsIgnoreCase("contract_monthly")) {
                    if (transType.equalsIgnoreCase("adv_renew")) {
                        sendPaymentBody.put("currentpack", paymentData.optString("contract_packname"));
                    }

                    String endDate = "";

                    try {
                        endDate = mActivity.mViewModel.currentPostpaidPackExpiryDate;
                    } catch (Exception exc) {
                        TraceUtils.logException(exc);
                    }

                    sendPaymentBody.put("contract_end", endDate);
                }

                if (!Utils.isNullOrEmpty(Constants.deeplinkTransId)) {
                    sendPaymentBody.put("ref_transid", Constants.deeplinkTransId);
                    sendPaymentBody.put("source", Constants.deeplinkSource);
                    sendPaymentBody.put("initiatedat", Constants.deeplinkInitiatedAt);
                }

                ODPRC4 rc4 = new ODPRC4("RC4_KEY_PLACEHOLDER");
                String reqValue = rc4.encrypt(sendPaymentBody.toString());
                HTTPPostTask sendPaymentTask = new HTTPPostTask(mActivity, this);
                sendPaymentTask.initRequest(5, "doPayment", reqValue);
                TraceUtils.logE("PAYMENT REQUEST: ", sendPaymentBody.toString());
            }
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * Sends the purchase with request code 3 to the endpoint named by paymentData's "packType",
     * with the body encrypted through ODPRC4. The reply is handled inline in onFinish rather than
     * through handlePaymentResponse.
     */
    public final void payWithBalance() {
        try {
            HTTPPostTask sendPaymentTask = new HTTPPostTask(mActivity, this);
            JSONObject reqObj = new JSONObject();
            reqObj.put("keyword", paymentData.optString("keyword"));
            reqObj.put("shortcode", paymentData.optString("shortcode"));
            reqObj.put("operationtype", paymentData.optString("operationtype"));
            reqObj.put("offerid", paymentData.optString("offerid"));
            reqObj.put("tomsisdn", getFormattedToMsisdn());

            if (transType.isEmpty() || transType.equalsIgnoreCase("cvm")) {
                reqObj.put("transtype", "package");
            } else {
                reqObj.put("transtype", transType);
            }
            reqObj.put("name", paymentData.optString("name"));
            reqObj.put("packagename", paymentData.optString("current_package"));
            reqObj.put("normalprice", paymentData.optString("normal_price"));
            reqObj.put("discountprice", paymentData.optString("discount_price"));

            // When both pvr codes are set the request is reframed as a CVM purchase: offerid
            // becomes initialPvrCode and transtype comes from transtype_cvm, defaulting to
            // "package", with "cvm" mapped to "package".
            if (!Utils.isNullOrEmpty(cvmPvrCode) && !Utils.isNullOrEmpty(initialPvrCode)) {
                reqObj.put("offerid", initialPvrCode);
                String transTypeCvmUpdated = paymentData.optString("transtype_cvm", "package");
                reqObj.put("transtype", transTypeCvmUpdated.equalsIgnoreCase("cvm") ? "package" : transTypeCvmUpdated);
            }

            if (!Utils.isNullOrEmpty(Constants.deeplinkTransId)) {
                reqObj.put("ref_transid", Constants.deeplinkTransId);
                reqObj.put("source", Constants.deeplinkSource);
                reqObj.put("initiatedat", Constants.deeplinkInitiatedAt);
            }

            if (transType.equalsIgnoreCase("adv_renew") || transType.equalsIgnoreCase("contract_renew")
                    || transType.equalsIgnoreCase("contract_monthly")) {
                if (transType.equalsIgnoreCase("adv_renew")) {
                    reqObj.put("currentpack", paymentData.optString("contract_packname"));
                }

                String endDate = "";

                try {
                    endDate = mActivity.mViewModel.currentPostpaidPackExpiryDate;
                } catch (Exception exc) {
                    TraceUtils.logException(exc);
                }

                reqObj.put("contract_end", endDate);
            }

            ODPRC4 rc4 = new ODPRC4("RC4_KEY_PLACEHOLDER");
            String reqValue = rc4.encrypt(reqObj.toString());
            TraceUtils.logE("Payment REQUEST: ", reqObj.toString());
            sendPaymentTask.initRequest(3, paymentData.optString("packType"), reqValue);
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * Asks "checkEligible" whether the offer identified by keyword and shortcode may be bought;
     * the reply arrives as request code 2. tomsisdn is left out when paymentData has no recipient,
     * since getFormattedToMsisdn then returns "".
     */
    public final void checkEligibility() {
        try {
            HTTPPostTask eligibleCheckTask = new HTTPPostTask(mActivity, this);
            JSONObject reqObj = new JSONObject();
            reqObj.put("keyword", paymentData.optString("keyword"));
            reqObj.put("shortcode", paymentData.optString("shortcode"));

            if (!getFormattedToMsisdn().trim().isEmpty()) {
                reqObj.put("tomsisdn", getFormattedToMsisdn());
            }

            eligibleCheckTask.initRequest(2, "checkEligible", reqObj.toString());
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * Code "90021" opens PIN verification with the account data, code "90022" opens registration,
     * both flagged as a payment flow; code "90013" shows a retry popup with the server message or
     * a generic one. Any other code changes nothing. Account data is read only when status is "0".
     */
    public final void handleRenvaroEnquiryResponse(Object response) {
        try {
            JSONObject renvaroAccountEnquiryResp = (JSONObject) response;
            JSONObject data = null;
            boolean isPinVerificationFlow = false, isRegistrationFlow = false;

            if (renvaroAccountEnquiryResp.optString("status").equalsIgnoreCase("0")) {
                if (renvaroAccountEnquiryResp.has("data")) {
                    data = mActivity.getJSONObject(renvaroAccountEnquiryResp, "data");
                }
            }

            String code = renvaroAccountEnquiryResp.optString("code");

            if (code.equals("90021")) {
                isPinVerificationFlow = true;
            } else if (code.equals("90022")) {
                isRegistrationFlow = true;
            }

            if ((isPinVerificationFlow || isRegistrationFlow)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPaymentFlow", true);
                if (isPinVerificationFlow) {
                    String renvaroAccountInfoStr = "";
                    if (data != null) {
                        renvaroAccountInfoStr = data.toString();
                    }
                    bundle.putString("imkasaccountinfo", renvaroAccountInfoStr);
                    mActivity.swiftFragments(RENVAROPinVerificationFragment.class.getName(), bundle);
                } else {
                    mActivity.swiftFragments(RENVARORegistrationFragment.class.getName(), bundle);
                }
            } else {
                if (code.equals("90013")) {
                    String messages = renvaroAccountEnquiryResp.optString("message");
                    if (messages.isEmpty()) {
                        messages = mActivity.getResources().getString(R.string.oops_msg_failure);
                    }

                    mActivity.showCustomPopUp(R.drawable.girl_warning, messages,
                            mActivity.getResources().getString(R.string.plstryagain),
                            11, mActivity.getResources().getString(R.string.got_it), "", null, "");
                }
            }
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * Code "90096" shows the velocity popup built from the configuration, taking the "id"
     * sub-object when the app language is "id" and falling back to string resources for blank
     * title, reason and button, then stops. Other replies pass through handlePaymentError, and a
     * status "0" reply with data logs the P2P event, saves the wallet number and opens the next
     * screen.
     */
    public final void handleMoboTopUpResponse(JSONObject responseObtArr) throws Exception {
        if (responseObtArr.optString("code").equalsIgnoreCase("90096")) {
            JSONObject velocity = mActivity.getJSONObject(paymentChannelsObj, "velocity");

            if (mActivity.getLCode().trim().equalsIgnoreCase("id")) {
                velocity = mActivity.getJSONObject(velocity, "id");
            }

            String velocityTitle = velocity.optString("title");

            if (velocityTitle.isEmpty()) {
                velocityTitle = mActivity.getResources().getString(R.string.tlr);
            }

            String velocityDesc = velocity.optString("desc");
            String velocityReason = velocity.optString("reason");
            String velocityButton = velocity.optString("button");

            if (velocityReason.isEmpty()) {
                velocityReason = mActivity.getResources().getString(R.string.yhrttlfttat);
            }

            if (velocityButton.isEmpty()) {
                velocityButton = mActivity.getResources().getString(R.string.got_it);
            }

            String imageUrl = velocity.optString("image");

            // The popup uses dialog code 5, which has no branch in onOK.
            mActivity.showCustomBottomPopup(5, imageUrl, R.drawable.ic_dialog_info,
                    velocityTitle + "<br>" + velocityDesc,
                    velocityReason, "", -1, "", "", -1,
                    Utils.capitalizeWords(velocityButton), "", null, this);
            return;
        }

        handlePaymentError(responseObtArr);

        if (responseObtArr.optString("status").equalsIgnoreCase("0") && responseObtArr.has("data")) {
            try {
                JSONObject eventData = new JSONObject();
                eventData.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                eventData.put("screen_name", "P2P Top Up Payment Page");
                eventData.put("topup_amount", paymentData.optString("normal_price"));
                eventData.put("payment_method", paymentChannelGroup);
                eventData.put("af_revenue", totalPrice);
                eventData.put("af_content_type", "product");
                eventData.put("af_content_id", paymentData.optString("offerid"));
                eventData.put("af_currency", "IDR");
                eventData.put("content_type", " Kios - TopUp");
                eventData.put("content_id", paymentData.optString("offerid"));

                AppAnalytic.getInstance(mActivity).logEventView("P2P_Topup", eventData);
            } catch (Exception exc) {
                TraceUtils.logException(exc);
            }

            saveWalletNumber();
            JSONObject data = mActivity.getJSONObject(responseObtArr, "data");
            JSONObject sendPaymentResp = mActivity.getJSONObject(data, "SendPaymentResp");
            sendPaymentResp.put("productid", paymentData.optString("offerid"));
            sendPaymentResp.put("productname", paymentData.optString("current_package"));
            sendPaymentResp.put("paymentchannelgroup", paymentChannelGroup);
            sendPaymentResp.put("paymentchannel", paymentChannel);
            sendPaymentResp.put("current_package", paymentData.optString("current_package"));

            // An http actionData opens the payment web view, except for the row id SHOPEE_PAY;
            // otherwise the success page opens, with status checking on when the channel name is
            // SHOPEEPAY or ovo.
            if (sendPaymentResp.optString("actionData").startsWith("http") && !selectedOption.optString("id").equalsIgnoreCase("SHOPEE_PAY")) {
                openPaymentWebView(sendPaymentResp);
            } else {
                sendPaymentResp.put("message", responseObtArr.optString("message"));
                openPaymentStatus(sendPaymentResp, "success", paymentChannel.trim().equalsIgnoreCase("SHOPEEPAY") || paymentChannel.trim().equalsIgnoreCase("ovo"));
            }
        }
    }

    /**
     * Marks a configured channel available when its id_sof matches an idSOF whose statusCode is
     * "0" and unavailable for any other status. The allowed list from paymentchannels is
     * uppercased, split on commas with surrounding spaces and intersected with the available
     * channel ids in allowed-list order: "gopay, ovo" with available ids OVO and DANA leaves only
     * OVO. If nothing is available the list is hidden.
     */
    public final void handleSofAvailability(JSONArray sofAvailability, JSONObject returnObj) {
        try {
            // Split the configured channels by their SOF availability status.
            JSONArray channels = new JSONArray(paymentChannelsObj.optString("channels"));
            int iLoop;
            ArrayList<JSONObject> availableSOFArrLst = new ArrayList<>();
            ArrayList<JSONObject> unAvailableSOFArrLst = new ArrayList<>();
            ArrayList<String> availableChannelIds = new ArrayList<>();
            ArrayList<String> channelIdsToRemove = new ArrayList<>();
            String[] sqlList = null;

            for (iLoop = 0; iLoop < sofAvailability.length(); iLoop++) {
                String sofId = sofAvailability.optJSONObject(iLoop).optString("idSOF");
                String statusCode = sofAvailability.optJSONObject(iLoop).optString("statusCode");

                for (int jLoop = 0; jLoop < channels.length(); jLoop++) {
                    if (sofId.equalsIgnoreCase(channels.optJSONObject(jLoop).optString("id_sof"))) {
                        if (statusCode.equalsIgnoreCase("0")) {
                            availableSOFArrLst.add(channels.optJSONObject(jLoop));
                        } else {
                            unAvailableSOFArrLst.add(channels.optJSONObject(jLoop));
                        }
                    }
                }
            }

            // When at least one channel is unavailable the banner area is rebuilt to show only the
            // response message, and scrolled into view when that message is non-empty.
            if (unAvailableSOFArrLst.size() > 0) {
                String returnObjMsg = returnObj.optString("message");

                try {
                    messagesLayout.removeAllViews();
                    if (!returnObjMsg.isEmpty()) {
                        addMessage(returnObjMsg);
                    }

                    if (messagesLayout.getChildCount() > 0) {
                        messagesLayout.setVisibility(View.VISIBLE);
                        scrollView.scrollTo(0, 0);
                    } else {
                        messagesLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }

            sqlList = paymentData.optString("paymentchannels").toUpperCase().split("\\s*,\\s*");
            List<String> sqlStringList = Arrays.asList(sqlList);
            // To get common elements(intersection) from two lists.
            List<String> commonElements = new ArrayList<>(sqlStringList);

            if (availableSOFArrLst.size() > 0) {
                for (iLoop = 0; iLoop < availableSOFArrLst.size(); iLoop++) {
                    availableChannelIds.add(availableSOFArrLst.get(iLoop).optString("id"));
                }

                // retainAll compares with equals, so the configured ids must be uppercase to
                // survive the intersection with the uppercased allowed list.
                commonElements.retainAll(availableChannelIds);

                String[] availableSOFArr = new String[commonElements.size()];

                for (iLoop = 0; iLoop < commonElements.size(); iLoop++) {
                    availableSOFArr[iLoop] = commonElements.get(iLoop);
                }

                showAvailableChannels(availableSOFArr);
            } else {
                channelList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Code "90096" shows the same velocity popup as the MOBO path. Otherwise handlePaymentError
     * reports failures, and a status "0" reply with data saves the wallet number and enriches
     * SendPaymentResp with product, package, message and operation type before choosing the next
     * screen.
     */
    public final void handlePaymentResponse(JSONObject sendPaymentResponse) throws Exception {
        if (sendPaymentResponse.optString("code").equalsIgnoreCase("90096")) {
            JSONObject velocity = mActivity.getJSONObject(paymentChannelsObj, "velocity");

            if (mActivity.getLCode().trim().equalsIgnoreCase("id")) {
                velocity = mActivity.getJSONObject(velocity, "id");
            }

            String velocityTitle = velocity.optString("title");

            if (velocityTitle.isEmpty()) {
                velocityTitle = mActivity.getResources().getString(R.string.tlr);
            }

            String velocityDesc = velocity.optString("desc");
            String velocityReason = velocity.optString("reason");
            String velocityButton = velocity.optString("button");

            if (velocityReason.isEmpty()) {
                velocityReason = mActivity.getResources().getString(R.string.yhrttlfttat);
            }

            if (velocityButton.isEmpty()) {
                velocityButton = mActivity.getResources().getString(R.string.got_it);
            }

            String imageUrl = velocity.optString("image");

            mActivity.showCustomBottomPopup(5, imageUrl, R.drawable.ic_dialog_info,
                    velocityTitle + "<br>" +
                            velocityDesc, velocityReason,
                    "", -1, "", "", -1,
                    Utils.capitalizeWords(velocityButton), "", null, this);
        } else {
            handlePaymentError(sendPaymentResponse);

            if (sendPaymentResponse.optString("status").equalsIgnoreCase("0") && sendPaymentResponse.has("data")) {
                saveWalletNumber();
                JSONObject data = mActivity.getJSONObject(sendPaymentResponse, "data");
                JSONObject resp = mActivity.getJSONObject(data, "SendPaymentResp");
                resp.put("productid", paymentData.optString("offerid"));
                resp.put("productname", paymentData.optString("current_package"));
                resp.put("current_package", paymentData.optString("current_package"));
                resp.put("message", sendPaymentResponse.optString("message"));
                resp.put("operationtype", paymentData.optString("operationtype"));

                // UCAN payments continue in the KartuQ SDK, not on a status page. A NEW account
                // first sees the terms dialog, which returns as dialog code 4, unless UcanUtils
                // says it is not needed; any other status opens the SDK with the explore tag.
                if (selectedOption.optString("id").equalsIgnoreCase("UCAN")) {
                    ucanResponse = resp;

                    if (selectedOption.optString("status").equalsIgnoreCase("NEW")) {
                        if (UcanUtils.shouldShowTermsDialog(mActivity)) {
                            UcanUtils.showKartuQTermsCoditionsDialog(mActivity, 4, this);
                        } else {
                            try {
                                mActivity.mViewModel.initKartuQSDK(mActivity, "PAY", ucanResponse.optString("uniqueTransactionCode"), "Payment_Options_Page#" + paymentChannel + "#ucan_apply_now_click");
                            } catch (Exception exc) {
                                TraceUtils.logException(exc);
                            }
                        }
                        try {
                            JSONObject eventData = new JSONObject();
                            eventData.put("screen_name", "Payment Options Page");
                            eventData.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                            AppAnalytic.getInstance(mActivity).logEventView("ucan_apply_now_click", eventData);
                        } catch (JSONException exc) {
                            TraceUtils.logException(exc);
                        }
                    } else {
                        mActivity.mViewModel.initKartuQSDK(mActivity, "PAY", ucanResponse.optString("uniqueTransactionCode"),
                                "Payment_Options_Page#" + paymentChannel + "#ucan_explore_click");
                    }

                } else {
                    // Non-UCAN payments follow the same web-view or status choice as MOBO top-ups.
                    if (resp.optString("actionData").startsWith("http") && !selectedOption.optString("id").equalsIgnoreCase("SHOPEE_PAY")) {
                        openPaymentWebView(resp);
                    } else {
                        resp.put("message", sendPaymentResponse.optString("message"));
                        openPaymentStatus(resp, "success", paymentChannel.trim().equalsIgnoreCase("SHOPEEPAY") || paymentChannel.trim().equalsIgnoreCase("ovo"));
                    }
                }
            }
        }
    }

    /**
     * Only hides the banner area; its child views stay until the next removeAllViews.
     */
    public final void hideMessages() {
        try {
            messagesLayout.setVisibility(View.GONE);
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * Each message is rendered from HTML in its own template_error row padded by viewport size;
     * every row after the first hides its tvAlert view so only the first carries it.
     */
    public final void addMessage(String msg) {
        View channelErrorView = LayoutInflater.from(mActivity).inflate(R.layout.template_error, null, false);
        channelErrorView.setPadding(mActivity.getSizeByViewport(15), mActivity.getSizeByViewport(7), mActivity.getSizeByViewport(15), mActivity.getSizeByViewport(7));
        ((TextView) channelErrorView.findViewById(R.id.tv_error)).setText(Html.fromHtml(msg));

        if (messagesLayout.getChildCount() > 0) {
            channelErrorView.findViewById(R.id.tvAlert).setVisibility(View.INVISIBLE);
        }

        messagesLayout.addView(channelErrorView);
    }

    /**
     * Adds the fields the status page reads, then opens MyAgentPaymentStatusFragment for MOBO
     * top-ups or PaymentStatusFragmentOld otherwise. msisdnPayeeIDNumber falls back to the
     * displayed recipient text, which is 0-prefixed, when paymentData has no tomsisdn; pro_tip
     * copies the response's protip.
     */
    public final void openPaymentStatus(JSONObject body, String status, boolean checkStatus) {
        try {
            body.put("pvr_code", paymentData.optString("pvr_code"));
            body.put("statusTransaction", status);
            body.put("paymentChannel", paymentChannel);
            body.put("productid", paymentData.optString("offerid"));
            body.put("paymentChannelGroup", paymentChannelGroup);
            body.put("payment_type", transType);
            body.put("current_package", paymentData.optString("current_package"));
            body.put("msisdnPayeeIDNumber", TextUtils.isEmpty(paymentData.optString("tomsisdn")) ?
                    paymentMsisdnText.getText().toString() : paymentData.optString("tomsisdn"));
            body.put("amt", totalPrice);
            body.put("checkStatus", checkStatus);
            body.put("pro_tip", body.optString("protip"));
            body.put("feedback_title", paymentData.optString("feedback_title"));
            body.put("operationtype", paymentData.optString("operationtype"));
            Bundle bundle = new Bundle();
            bundle.putString("paymentObj", body.toString());
            bundle.putBoolean("MOBO TOPUP", isMoboTopUp);
            mActivity.swiftFragments(isMoboTopUp ? MyAgentPaymentStatusFragment.class.getName() : PaymentStatusFragmentOld.class.getName(), bundle);
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * Passes the web view the typed wallet number as virtual_account_number plus the channel,
     * amount and feedback title needed after payment.
     */
    public final void openPaymentWebView(JSONObject data) {
        try {
            data.put("pvr_code", paymentData.optString("pvr_code"));
            data.put("paymentChannel", paymentChannel);
            data.put("paymentChannelGroup", paymentChannelGroup);
            data.put("virtual_account_number", virtualNumberInput.getText().toString().trim());
            data.put("payment_type", transType);
            data.put("amt", totalPrice);
            data.put("feedback_title", paymentData.optString("feedback_title"));
            Bundle bundle = new Bundle();
            bundle.putBoolean("MOBO TOPUP", isMoboTopUp);
            bundle.putString("paymentObj", data.toString());
            mActivity.swiftFragments(PaymentWV.class.getName(), bundle);
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * Returns the prepaid balance as a string, or "0" when account data, prepaidinfo or the
     * balance value is missing or blank; addBalanceOption parses it with Integer.parseInt.
     */
    public final String getPrepaidBalance() {
        String balance = "0";

        try {
            if (mActivity.getUserAccountData() != null && mActivity.getUserAccountData().has("prepaidinfo")) {
                balance = mActivity.getUserAccountData().getJSONObject("prepaidinfo").optString("balance");
            }
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }

        if (balance.trim().isEmpty()) {
            balance = "0";
        }

        return balance;
    }

    /**
     * A code listed in maintainance_errorcodes shows the maintenance banner with the server
     * message; otherwise any status other than "0" shows a top alert. A status "0" reply produces
     * no output, which lets callers pass successful replies through it.
     */
    public final void handlePaymentError(JSONObject obj) {
        try {
            boolean errorCodeFound = false;

            if (paymentChannelsObj.has("maintainance_errorcodes")) {
                JSONArray errorCodes = new JSONArray(paymentChannelsObj.optString("maintainance_errorcodes"));

                if (errorCodes.length() > 0) {
                    for (int i = 0; i < errorCodes.length(); i++) {
                        if (errorCodes.optString(i).equalsIgnoreCase(obj.optString("code"))) {
                            errorCodeFound = true;
                            showMaintenanceErrorMessage(obj.optString("message"));
                            break;
                        }
                    }
                }
            }

            if (!errorCodeFound && !obj.optString("status").equalsIgnoreCase("0")) {

                mActivity.showTopAlert("", obj.optString("message"));
            }
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * Same maintenance-code match as handlePaymentError; a failing status otherwise shows a popup
     * with dialog code 99 and the server message, or a retry text when blank, and resets the
     * adapter position without refreshing the list.
     */
    public final void handleEligibilityError(JSONObject obj) {
        try {
            boolean errorCodeFound = false;

            if (paymentChannelsObj.has("maintainance_errorcodes")) {
                JSONArray errorCodes = new JSONArray(paymentChannelsObj.optString("maintainance_errorcodes"));

                if (errorCodes.length() > 0) {
                    for (int i = 0; i < errorCodes.length(); i++) {
                        if (errorCodes.optString(i).equalsIgnoreCase(obj.optString("code"))) {
                            errorCodeFound = true;
                            showMaintenanceErrorMessage(obj.optString("message"));
                            break;
                        }
                    }
                }
            }

            if (!errorCodeFound) {
                if (!obj.optString("status").equalsIgnoreCase("0")) {
                    String resMessage = obj.optString("message");

                    if (resMessage.isEmpty()) {
                        resMessage = mActivity.getResources().getString(R.string.plstryagain);
                    }

                    mActivity.showCustomPopUp(R.drawable.ic_dialog_info, mActivity.getResources().getString(R.string.oops_msg_failure), Html.fromHtml(resMessage).toString(),
                            99, mActivity.getResources().getString(R.string.got_it), "", null, null);

                    paymentAdapter.clearPosition();
                }
            }
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * Rebuilds the banner area with the message, prefixed by the stored maintenance banner and two
     * HTML line breaks when one exists. Calling virtualCloseButton also closes wallet entry and
     * clears the selection, so the user must pick a channel again.
     */
    public final void showMaintenanceErrorMessage(String msg) {
        try {
            messagesLayout.removeAllViews();

            if (!msg.isEmpty()) {
                if (maintenanceMessage.isEmpty()) {
                    addMessage(msg);
                } else {
                    addMessage(maintenanceMessage + "<br></br>"
                            + "  <br></br>"
                            + msg);
                }
            }

            virtualCloseButton.callOnClick();

            if (messagesLayout.getChildCount() > 0) {
                messagesLayout.setVisibility(View.VISIBLE);
                scrollView.scrollTo(0, 0);
            } else {
                messagesLayout.setVisibility(View.GONE);
            }
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * Maps each known channel id to its coloured or grey drawable; matching is case-sensitive and
     * any other id gets the generic card image.
     */
    public final int getChannelImage(String chktypes, boolean available) {
        int resId = available ? R.drawable.card : R.drawable.card_grey;

        switch (chktypes) {
            case "VA_MANDIRI":
                resId = available ? R.drawable.mandiri : R.drawable.mandiri_grey;
                break;
            case "VA_BRI":
                resId = available ? R.drawable.bri : R.drawable.bri_grey;
                break;
            case "VA_BNI":
                resId = available ? R.drawable.bniroup : R.drawable.bni_grey;
                break;
            case "VA_BCA":
                resId = available ? R.drawable.bca : R.drawable.bca_grey;
                break;
            case "VA_BERSAMA":
                resId = available ? R.drawable.atm_bersama : R.drawable.atm_bersama_grey;
                break;
            case "CARD":
                resId = available ? R.drawable.card : R.drawable.card_grey;
                break;
            case "DANA":
                resId = available ? R.drawable.dana : R.drawable.dana_grey;
                break;
            case "SHOPEE_PAY":
                resId = available ? R.drawable.shopee : R.drawable.shopee_grey;
                break;
            case "GOPAY":
                resId = available ? R.drawable.gopay : R.drawable.gopay_grey;
                break;
            case "RENVARO":
                resId = available ? R.drawable.renvaro_small : R.drawable.renvaro_grey;
                break;
            case "OVO":
                resId = available ? R.drawable.ovo : R.drawable.ovo_grey;
                break;
            case "UCAN":
                resId = available ? R.drawable.ucan_main : R.drawable.ucan_grey;
                break;
        }

        return resId;
    }

    /**
     * Rewrites the recipient into 62 form: "08123" becomes "628123", "8123" becomes "628123" and
     * "628123" is unchanged. An empty tomsisdn returns "".
     */
    public final String getFormattedToMsisdn() {
        String MSISDN = paymentData.optString("tomsisdn");

        if (!TextUtils.isEmpty(paymentData.optString("tomsisdn"))) {
            if (MSISDN.startsWith("0")) {
                MSISDN = MSISDN.replaceFirst("0", "62");
            }

            if (!MSISDN.startsWith("0") && !MSISDN.startsWith("62")) {
                MSISDN = "62" + MSISDN;
            }
        }

        return MSISDN;
    }

    /**
     * E-wallet rows open the number entry; any other row clicks the arrow, which expands the
     * details panel when collapsed and collapses it when already expanded.
     */
    public final void continueWithSelectedOption() {
        if (selectedOption.optString("type").equals("ewallet")) {
            amountHeader.setVisibility(View.GONE);
            reviewTitle.setVisibility(View.GONE);
            detailsPanel.setVisibility(View.GONE);
            virtualPaymentLayout.setVisibility(View.VISIBLE);
            paymentButton.setVisibility(View.GONE);
            continueButton.setVisibility(View.VISIBLE);
            upDownArrow.setVisibility(View.GONE);
            upDownArrow.animate().setDuration(500).rotation(180).start();
        } else {
            upDownArrow.performClick();
        }
    }

    /**
     * Acts only while the wallet entry is visible; clearing the text re-enters the TextWatcher,
     * which disables both buttons, before the sheet returns to its collapsed layout and
     * walletmsisdn is emptied.
     */
    public final void hideVirtualPayment() throws JSONException {
        if (virtualPaymentLayout.getVisibility() == View.VISIBLE) {
            virtualNumberInput.setText("");
            paymentButton.setEnabled(false);
            virtualPaymentLayout.setVisibility(View.GONE);
            detailsPanel.setVisibility(View.GONE);
            reviewTitle.setVisibility(View.GONE);
            amountHeader.setVisibility(View.VISIBLE);
            paymentButton.setVisibility(View.VISIBLE);
            continueButton.setVisibility(View.GONE);
            upDownArrow.setVisibility(View.VISIBLE);
            upDownArrow.animate().setDuration(500).rotation(0).start();
            paymentData.put("walletmsisdn", "");
        }
    }

    /**
     * Rebuilds the list from the source-of-funds result: the Balance row comes first unless
     * paymentchannels contains "NOBALANCE", RENVARO and UCAN rows follow as
     * buildAvailablePaymentChannels adds them, then each type group in first-seen order.
     */
    public final void showAvailableChannels(String[] availableSOFArr) {
        Map<String, JSONArray> networkArrayListFilterCandidates = new LinkedHashMap<>();
        JSONArray itemArr = new JSONArray();

        if (!paymentData.optString("paymentchannels").trim().contains("NOBALANCE")) {
            addBalanceOption(itemArr);
        }

        try {
            networkArrayListFilterCandidates = buildAvailablePaymentChannels(availableSOFArr, new JSONArray(paymentChannelsObj.optString("channels")), itemArr);

            for (Map.Entry<String, JSONArray> entry : networkArrayListFilterCandidates.entrySet()) {
                JSONArray jsonArray = entry.getValue();

                boolean isAllUnavailable = true;

                for (int array = 0; array < jsonArray.length(); array++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(array);

                    if (jsonObject.optBoolean("availability")) {
                        isAllUnavailable = false;
                    }

                    itemArr.put(jsonObject);
                }

                // The group's last row receives shouldTitleBeHidden, true when no row in that
                // group is available; with two unavailable rows of one type, the second carries
                // true.
                itemArr.getJSONObject((itemArr.length() > 0) ? (itemArr.length() - 1) : 0).put("shouldTitleBeHidden", isAllUnavailable);
            }

        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        paymentAdapter.setItems(itemArr);
        paymentAdapter.notifyDataSetChanged();
    }

    /**
     * Starts each build by clearing the inactive and maintenance name lists, since
     * buildPaymentChannels appends to them. paymentchannels is split on "," without trimming;
     * markAvailability trims each id when comparing.
     */
    public final void loadPaymentChannels() {
        inactiveChannels = "";
        maintenanceChannels = "";

        String allowedPaymentChannels = paymentData.optString("paymentchannels").trim();
        JSONArray itemArr = new JSONArray();

        if (!allowedPaymentChannels.trim().contains("NOBALANCE")) {
            addBalanceOption(itemArr);
        }

        String[] channelIds = null;

        if (allowedPaymentChannels.contains(",")) {
            channelIds = allowedPaymentChannels.split(",");
        } else {
            channelIds = new String[1];
            channelIds[0] = allowedPaymentChannels;
        }

        String[] finalChannelIds = channelIds;

        try {
            Map<String, JSONArray> networkArrayListFilterCandidates = buildPaymentChannels(finalChannelIds, new JSONArray(paymentChannelsObj.optString("channels")), itemArr);

            for (Map.Entry<String, JSONArray> entry : networkArrayListFilterCandidates.entrySet()) {
                JSONArray jsonArray = entry.getValue();

                boolean isAllUnavailable = true;

                for (int array = 0; array < jsonArray.length(); array++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(array);

                    if (jsonObject.optBoolean("availability")) {
                        isAllUnavailable = false;
                    }

                    itemArr.put(jsonObject);
                }

                itemArr.getJSONObject((itemArr.length() > 0) ? (itemArr.length() - 1) : 0).put("shouldTitleBeHidden", isAllUnavailable);

                // The availability check is sent once per type group while no channel is under
                // maintenance, so two groups send two requests; a channel found in maintenance
                // during building suppresses the check entirely.
                if (maintenanceChannels.isEmpty()) {
                    HTTPPostTask sofTask = new HTTPPostTask(mActivity, this);
                    sofTask.initRequest(6, "paymentCheckAvailability", "{}");
                }
            }

        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        paymentAdapter.setItems(itemArr);
        paymentAdapter.notifyDataSetChanged();

        // During a MOBO top-up whose tour is below step 5, step 4 points at the payment-methods
        // area.
        if (isMoboTopUp && AppPreferences.getInstance(mActivity).getIntegerFromStore("P2P_TOUR_STEP") < 5)
            mActivity.onShowP2PTour(rootView.findViewById(R.id.p2pTourScreen4),
                    mActivity.getResources().getString(R.string.p2p_tour_payment_methods),
                    mActivity.getResources().getString(R.string.p2p_tour_payment_methods_hint), this, 4);

        // Banners are rebuilt after the adapter gets its items, because
        // addOnlyAvailableChannelMessage reads the adapter's row count.
        try {
            messagesLayout.removeAllViews();

            addInactiveChannelsMessage();
            addMaintenanceChannelsMessage();
            addOnlyAvailableChannelMessage();

            if (messagesLayout.getChildCount() > 0) {
                messagesLayout.setVisibility(View.VISIBLE);
            } else {
                messagesLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Adds a banner only when exactly one row is listed, filling the localized only_avail_message
     * template's !PackageName! and !Channel! placeholders with the package and that row's name.
     */
    public final void addOnlyAvailableChannelMessage() throws Exception {
        if (paymentAdapter.getItems().length() > 1 || paymentAdapter.getItems().length() == 0) {
            return;
        }

        JSONObject msgOBJ = mActivity.getJSONObject(paymentChannelsObj, "messages");
        String inactiveMessage = msgOBJ.optString("only_avail_message");

        if (mActivity.getLCode().trim().equalsIgnoreCase("id")) {
            inactiveMessage = mActivity.getJSONObject(msgOBJ, "id").optString("only_avail_message");
        }

        if (inactiveMessage.trim().isEmpty()) {
            return;
        }

        final String channelName = paymentAdapter.getItems().getJSONObject(0).optString("name");

        inactiveMessage = inactiveMessage.replace("!PackageName!", paymentData.optString("current_package"));
        inactiveMessage = inactiveMessage.replace("!Channel!", channelName);
        addMessage(inactiveMessage);
    }

    public final void addMaintenanceChannelsMessage() {
        if (maintenanceChannels.trim().isEmpty()) {
            return;
        }

        // The greedy pattern turns only the last ", " into " and ": "A, B, C" becomes "A, B and
        // C". The result replaces the field, and the filled banner is kept in maintenanceMessage
        // for showMaintenanceErrorMessage.
        maintenanceChannels = maintenanceChannels.replaceAll("(.*), (.*)", "$1 and $2");
        JSONObject msgOBJ = mActivity.getJSONObject(paymentChannelsObj, "messages");
        String maintainanceMessage = msgOBJ.optString("maintaince_message");

        if (mActivity.getLCode().trim().equalsIgnoreCase("id")) {
            maintainanceMessage = mActivity.getJSONObject(msgOBJ, "id").optString("maintaince_message");
        }

        if (maintainanceMessage.trim().isEmpty()) {
            return;
        }

        maintainanceMessage = maintainanceMessage.replace("!ChannelList!", maintenanceChannels);
        addMessage(maintainanceMessage);
        maintenanceMessage = maintainanceMessage;
    }

    /**
     * Same joining as the maintenance banner but with the localized "and" string, filling
     * !ChannelList! in the localized inactive_message template.
     */
    public final void addInactiveChannelsMessage() {
        if (inactiveChannels.trim().isEmpty()) {
            return;
        }

        inactiveChannels = inactiveChannels.replaceAll("(.*), (.*)", "$1 " + mActivity.getResources().getString(R.string.and) + " $2");
        JSONObject msgOBJ = mActivity.getJSONObject(paymentChannelsObj, "messages");
        String inactiveMessage = msgOBJ.optString("inactive_message");

        if (mActivity.getLCode().trim().equalsIgnoreCase("id")) {
            inactiveMessage = mActivity.getJSONObject(msgOBJ, "id").optString("inactive_message");
        }

        if (inactiveMessage.trim().isEmpty()) {
            return;
        }

        inactiveMessage = inactiveMessage.replace("!ChannelList!", inactiveChannels);
        addMessage(inactiveMessage);
    }

    /**
     * Adds the Balance row only for package, content and cvm purchases. Postpaid users always get
     * it available; for prepaid users it is marked low, greyed and unavailable when the balance is
     * below totalPrice, so a balance of 30000 against 45000 is unavailable. A balance
     * Integer.parseInt cannot read throws, is logged, and no Balance row is added.
     */
    public final void addBalanceOption(JSONArray channels) {
        try {
            if (transType.equalsIgnoreCase("package") || transType.equalsIgnoreCase("content")
                    || transType.equalsIgnoreCase("cvm")) {
                JSONObject balanceObject = new JSONObject();
                balanceObject.put(displayNameKey, mActivity.getResources().getString(R.string.preferred_payment));
                balanceObject.put("name", mActivity.getResources().getString(R.string.balance));
                balanceObject.put("showHeader", "true");
                balanceObject.put("id", "Balance");
                balanceObject.put("type", "Balance");
                balanceObject.put("insuffString", mActivity.getResources().getString(R.string.insufficient_balance));

                if (AppPreferences.getInstance(mActivity).getFromStore("subscriptiontype").equalsIgnoreCase("postpaid")) {
                    balanceObject.put("isLowBalance", false);
                    balanceObject.put("image", R.drawable.topup);
                } else {
                    String balance = getPrepaidBalance();
                    balanceObject.put("balance", Utils.getAmountWithConversion(balance, mActivity));

                    if (totalPrice == 0) {
                        paymentButton.setEnabled(Integer.parseInt(balance) == 0);
                    }

                    balanceObject.put("isLowBalance", Integer.parseInt(balance) < totalPrice);
                    balanceObject.put("image", balanceObject.optBoolean("isLowBalance") ? R.drawable.top_up_grey : R.drawable.topup);
                }

                balanceObject.put("availability", !balanceObject.optBoolean("isLowBalance"));
                channels.put(balanceObject);
            }
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * Records the tapped row, then branches by id and type. UCAN with BILL_OVERDUE only opens the
     * SDK. A checked row sets paymentChannel and paymentChannelGroup, logs analytics, then either
     * opens a RENVARO dialog, expands details, starts an eligibility check whose reply continues
     * through handleEligibility, or shows wallet entry. An unchecked row closes wallet entry and
     * collapses details.
     */
    public final void onPaymentOptionSelected(JSONObject obj) {
        mActivity.hideOnlySoftKeyboard();

        try {
            selectedOption = obj;
            String id = selectedOption.optString("id");

            if (id.equalsIgnoreCase("UCAN") && selectedOption.optString("status").trim().equalsIgnoreCase("BILL_OVERDUE")) {
                mActivity.mViewModel.initKartuQSDK(mActivity, "PAY", "",
                        "Payment_Options_Page#" + paymentChannel + "#ucan_explore_click");
            } else {
                String type = selectedOption.optString("type");
                boolean isEwallet = type.equalsIgnoreCase("ewallet");
                boolean isOrderTopUp = transType.equalsIgnoreCase("cvm")
                        || transType.equalsIgnoreCase("content")
                        || transType.equalsIgnoreCase("package");

                boolean isPackageOrCvm = transType.equalsIgnoreCase("package")
                        || transType.equalsIgnoreCase("cvm");

                // Rows that need no number entry set the pay button from isChecked right away;
                // e-wallets that need a number leave it to the TextWatcher.
                if (!isEwallet || id.equalsIgnoreCase("shopee_pay") || id.equalsIgnoreCase("dana")) {
                    paymentButton.setEnabled(selectedOption.optBoolean("isChecked"));
                }

                if (selectedOption.optBoolean("isChecked")) {
                    paymentChannel = selectedOption.optString("name");
                    paymentChannelGroup = type;

                    if (transType.trim().equalsIgnoreCase("ADVPAYMENT")) {
                        logAdvancePaymentEvent("ui_adv_payment_cart");
                    } else if (transType.trim().equalsIgnoreCase("adv_renew")) {
                        logRenewalEvent("ui_cpp_payment_cart");
                    } else if (transType.trim().equalsIgnoreCase("contract_renew")) {
                        logRenewalEvent("ui_renew_payment_cart");
                    }

                    logPaymentMethodEvent();

                    if (id.equalsIgnoreCase("RENVARO")) {
                        hideVirtualPayment();

                        // An activated RENVARO account with a low balance gets the top-up dialog;
                        // one with enough balance expands details and checks eligibility for
                        // package, content and cvm purchases. An account that is not activated
                        // gets the activate dialog with the row's "terms"; a missing "terms"
                        // throws and is logged.
                        if (selectedOption.optBoolean("isRenvaRoActivated")) {
                            if (selectedOption.optBoolean("isLowBalance")) {
                                paymentButton.setEnabled(false);

                                RENVAROTopUpNowBottomSheetDialog renvaroTopUpNowBottomSheetDialog = new RENVAROTopUpNowBottomSheetDialog(mActivity,
                                        PaymentOptionsOldFragment.this, selectedOption);
                                renvaroTopUpNowBottomSheetDialog.setDraggingEnabled(false);
                                if (mActivity != null && !mActivity.isFinishing()) {
                                    renvaroTopUpNowBottomSheetDialog.show();
                                }
                            } else {
                                paymentButton.setEnabled(true);
                                toggleDetailsPanel(true);
                                if (isOrderTopUp) {
                                    checkEligibility();
                                }
                            }
                        } else {
                            paymentButton.setEnabled(false);
                            RENVAROActivateNowBottomSheetDialog renvaroActivateNowBottomSheetDialog = new RENVAROActivateNowBottomSheetDialog(mActivity,
                                    PaymentOptionsOldFragment.this, selectedOption.getJSONObject("terms"));
                            renvaroActivateNowBottomSheetDialog.setDraggingEnabled(false);
                            if (mActivity != null && !mActivity.isFinishing()) {
                                renvaroActivateNowBottomSheetDialog.show();
                            }
                        }
                    } else {
                        if (id.equalsIgnoreCase("UCAN")) {
                            hideVirtualPayment();
                            paymentButton.setEnabled(true);
                            toggleDetailsPanel(true);
                        } else {
                            switch (type) {
                                case "ewallet":
                                    if (id.equalsIgnoreCase("dana")) {
                                        hideVirtualPayment();
                                        if (isPackageOrCvm) {
                                            checkEligibility();
                                        } else {
                                            toggleDetailsPanel(true);
                                        }
                                    } else {
                                        if (paymentChannel.trim().equalsIgnoreCase("OVO")) {
                                            virtualInputTitle.setText(mActivity.getResources().getString(R.string.tell_us_your_ovo_number));
                                            virtualTitleText.setText(mActivity.getResources().getString(R.string.ovo_account));
                                            paymentHint1Text.setText(mActivity.getResources().getString(R.string.ovo_account_hint));
                                            virtualNumberInput.setHint(mActivity.getResources().getString(R.string.input_your_number));
                                            paymentHintText.setVisibility(View.GONE);
                                            paymentHint1Text.setVisibility(View.VISIBLE);
                                        } else if (paymentChannel.trim().equalsIgnoreCase("SHOPEEPAY")) {
                                            virtualInputTitle.setText(mActivity.getResources().getString(R.string.tell_us_your_shopeepay_number));
                                            virtualTitleText.setText(mActivity.getResources().getString(R.string.pay_with_shopeepay));
                                            paymentHint1Text.setText(mActivity.getResources().getString(R.string.shopeepay_account_hint));
                                            virtualNumberInput.setHint(mActivity.getResources().getString(R.string.shopeepay_input_hint));
                                            paymentHint1Text.setVisibility(View.VISIBLE);
                                            paymentHintText.setVisibility(View.GONE);
                                        } else {
                                            virtualInputTitle.setText(mActivity.getResources().getString(R.string.accountNumber));
                                            virtualTitleText.setText(mActivity.getResources().getString(R.string.virtual_payment_title, paymentChannel));
                                            paymentHintText.setText(mActivity.getResources().getString(R.string.virtual_payment_hint, paymentChannel, paymentChannel));
                                            virtualNumberInput.setHint(mActivity.getResources().getString(R.string.input_your_number));
                                            paymentHint1Text.setVisibility(View.GONE);
                                            paymentHintText.setVisibility(View.VISIBLE);
                                        }

                                        // For package, content and cvm purchases the number entry
                                        // waits for the eligibility reply, which opens it through
                                        // continueWithSelectedOption. Other purchases open it now,
                                        // prefilled with the logged-in number for OVO, SHOPEEPAY
                                        // and GOPAY.
                                        if (isOrderTopUp) {
                                            checkEligibility();
                                        } else {
                                            if (paymentChannel.trim().equalsIgnoreCase("OVO") || paymentChannel.trim().equalsIgnoreCase("SHOPEEPAY") || paymentChannel.trim().equalsIgnoreCase("GOPAY")) {
                                                virtualNumberInput.setText(getLoggedInWalletNumber());
                                            }
                                            amountHeader.setVisibility(View.GONE);
                                            detailsPanel.setVisibility(View.GONE);
                                            reviewTitle.setVisibility(View.GONE);
                                            upDownArrow.setVisibility(View.GONE);
                                            paymentButton.setVisibility(View.GONE);
                                            continueButton.setVisibility(View.VISIBLE);
                                            virtualPaymentLayout.setVisibility(View.VISIBLE);
                                            upDownArrow.animate().setDuration(500).rotation(180).start();
                                        }
                                    }
                                    break;
                                case "Balance":
                                    hideVirtualPayment();
                                    toggleDetailsPanel(true);
                                    break;
                                default:
                                    hideVirtualPayment();
                                    // Card, virtual-account and other types run the eligibility
                                    // check only for package and cvm; content purchases expand
                                    // details directly.
                                    if (isPackageOrCvm) {
                                        checkEligibility();
                                    } else {
                                        toggleDetailsPanel(true);
                                    }
                                    break;
                            }
                        }
                    }
                } else {
                    hideVirtualPayment();
                    toggleDetailsPanel(false);
                }
            }
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * Animates only when the panel's visibility differs from the request, so repeated calls do not
     * replay the animation. In either direction it ends by setting the pay button from the
     * selected row's isChecked.
     */
    public final void toggleDetailsPanel(boolean show) {
        try {
            if (show) {
                if (detailsPanel.getVisibility() == View.GONE) {
                    AnimUtils.expand(detailsPanel);
                    reviewTitle.setVisibility(View.VISIBLE);
                    upDownArrow.setVisibility(View.VISIBLE);
                    amountHeader.setVisibility(View.GONE);
                    upDownArrow.animate().setDuration(500).rotation(180).start();

                    if (isMoboTopUp && AppPreferences.getInstance(mActivity).getIntegerFromStore("P2P_TOUR_STEP") < 5) {
                        new Handler(Looper.getMainLooper()).postDelayed(this::showPayNowTour, 500);
                    }
                }
            } else {
                if (detailsPanel.getVisibility() == View.VISIBLE) {
                    AnimUtils.collapse(detailsPanel);
                    reviewTitle.setVisibility(View.GONE);
                    amountHeader.setVisibility(View.VISIBLE);
                    upDownArrow.setVisibility(View.VISIBLE);
                    upDownArrow.animate().setDuration(500).rotation(0).start();
                }
            }

            paymentButton.setEnabled(selectedOption.optBoolean("isChecked"));
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * Marks the RENVARO row activated only when the account is registered and connected. With
     * cached data it shows the e-money balance, flags the row "new" unless the profile's velocity
     * JSON already contains RENVARO, and sets isLowBalance when the row is available and the
     * balance is below totalPrice. Without data the row is disabled and, for registered accounts,
     * account info is requested until reloadPaymentChannels marks the reload done.
     */
    public final void updateRenvaroChannel(JSONObject channel) throws Exception {
        try {
            channel.put(displayNameKey, mActivity.getResources().getString(R.string.preferred_payment));
            MyIM3ViewModel renvaroViewModel = mActivity.mViewModel;
            boolean isRENVARORegistered = renvaroViewModel.isRENVARORegistered;
            boolean isRenvaRoActivated = isRENVARORegistered && renvaroViewModel.isRENVAROConnectedToMyIM3;
            JSONObject response = renvaroViewModel.renvaroData.getValue();

            if (response != null) {
                channel.put("isEnabled", true);
                boolean isRenvaRoEnabled = isRenvaRoActivated;
                channel.put("isRenvaRoActivated", isRenvaRoEnabled);


                if (isRenvaRoEnabled) {
                    String velocitySeen = mActivity.getProfileProperty("velocity");

                    if (!Utils.isNullOrEmpty(velocitySeen)) {
                        JSONObject velocityObj = new JSONObject(velocitySeen);

                        if (!velocityObj.has("RENVARO")) {
                            channel.put("new", true);
                        }
                    } else {
                        channel.put("new", true);
                    }

                    channel.put("balance", Utils.getAmountWithConversion(response.optString("emoneybalance"), mActivity));
                    channel.put("insuffString", mActivity.getResources().getString(R.string.tuf));

                    if (channel.optBoolean("availability")) {
                        channel.put("isLowBalance", Utils.getDoubleValue(response, "emoneybalance") < totalPrice);
                    }
                }
            } else {
                channel.put("isEnabled", false);

                if (!renvaroChannelReloaded && isRENVARORegistered) {
                    mActivity.mViewModel.getRENVAROAccountInfo(mActivity, true);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * With cached UCAN data an available row stays available only for status NEW, NORMAL or
     * BILL_READY on a whitelisted account. For the billing statuses the limit is compared with
     * totalPrice: a balance of 20000 against 45000 gives isLowBalance true and isEnabled false.
     * Without data the row is marked unavailable once a reload has happened, and before that UCAN
     * info is requested.
     */
    public final void updateUcanChannel(JSONObject channel) throws Exception {
        try {
            channel.put(displayNameKey, mActivity.getResources().getString(R.string.preferred_payment));
            JSONObject response = mActivity.mViewModel.ucanData.getValue();

            if (response != null) {
                channel.put("isAPISuccess", true);
                String ucanStatus = response.optString("status");
                channel.put("status", ucanStatus);

                if (channel.optBoolean("availability")) {
                    boolean isAvailable = ucanStatus.trim().equalsIgnoreCase("NEW") ||
                            ucanStatus.trim().equalsIgnoreCase("NORMAL") ||
                            ucanStatus.trim().equalsIgnoreCase("BILL_READY");

                    isAvailable = isAvailable && response.optBoolean("whitelisted");
                    channel.put("availability", isAvailable);
                }

                if (channel.optBoolean("availability")) {
                    if (ucanStatus.trim().equalsIgnoreCase("NORMAL") ||
                            ucanStatus.trim().equalsIgnoreCase("BILL_READY") ||
                            ucanStatus.trim().equalsIgnoreCase("BILL_OVERDUE")) {
                        channel.put("isLowBalance", Utils.getDoubleValue(response, "balance") < totalPrice);
                        channel.put("isEnabled", !channel.optBoolean("isLowBalance"));

                    } else if (ucanStatus.trim().equalsIgnoreCase("NEW")) {
                        channel.put("isEnabled", true);
                    }
                }

                channel.put("insuffString", mActivity.getString(R.string.insufficient_limit));

                String velocitySeen = mActivity.getProfileProperty("velocity");

                if (!Utils.isNullOrEmpty(velocitySeen)) {
                    JSONObject velocityObj = new JSONObject(velocitySeen);

                    if (!velocityObj.has("UCAN")) {
                        channel.put("new", true);
                    }
                } else {
                    channel.put("new", true);
                }
            } else {
                channel.put("isAPISuccess", false);

                if (ucanChannelReloaded) {
                    channel.put("availability", false);
                } else {
                    try {
                        mActivity.mViewModel.getUcanInfo(mActivity);
                    } catch (Exception exc) {
                        TraceUtils.logException(exc);
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Appends the typed number, exactly as typed and trimmed, to the saved suggestion list unless
     * an identical string is already stored. It runs only on successful payment replies, so
     * rejected numbers are not remembered.
     */
    public final void saveWalletNumber() {
        try {
            final String editTextStr = virtualNumberInput.getText().toString().trim();

            if (!TextUtils.isEmpty(editTextStr)) {
                String walletNumbers = AppPreferences.getInstance(mActivity).getFromStore("walletNumbers");
                JSONArray walletArray = !TextUtils.isEmpty(walletNumbers) ? new JSONArray(walletNumbers) : new JSONArray();

                if (!TextUtils.isEmpty(walletNumbers)) {
                    for (int i = 0; i < walletArray.length(); i++) {
                        JSONObject saved = walletArray.optJSONObject(i);
                        if (saved != null && editTextStr.equals(saved.optString("msisdn"))) {
                            return;
                        }
                    }
                }

                JSONObject obj = new JSONObject();
                obj.put("msisdn", editTextStr);
                walletArray.put(obj);
                AppPreferences.getInstance(mActivity).addToStore("walletNumbers", walletArray.toString(), true);
            }
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * Sets the reload flag for the named channel and rebuilds the whole list, which may send
     * another availability check.
     */
    public void reloadPaymentChannels(String channelType) {
        if (channelType.trim().equalsIgnoreCase("RENVARO")) {
            renvaroChannelReloaded = true;
        } else if (channelType.trim().equalsIgnoreCase("UCAN")) {
            ucanChannelReloaded = true;
        }

        loadPaymentChannels();
    }

    /**
     * Builds rows after the source-of-funds check. Unlike buildPaymentChannels it skips the
     * "active" flag and applies any maintenance window without requiring maintainance.active to be
     * "Y", and it takes images from mActivity.getPaymentImage. The channels array is parsed fresh
     * by each caller, so flags written here never reach paymentChannelsObj. One exception anywhere
     * discards all groups and returns an empty map.
     */
    public final Map<String, JSONArray> buildAvailablePaymentChannels(String[] availableChannelList, JSONArray channels, JSONArray itemArr) {
        try {
            Map<String, JSONArray> networkArrayListFilterCandidates = new LinkedHashMap<>();

            for (int i = 0; i < channels.length(); i++) {
                JSONObject singleChannel = channels.optJSONObject(i);

                if (availableChannelList != null && availableChannelList.length > 0) {
                    markAvailability(availableChannelList, singleChannel);
                } else {
                    singleChannel.put("availability", true);
                }

                if (singleChannel.optBoolean("availability")) {
                    String channelName = singleChannel.optString("name");
                    JSONObject maintenanceTimeObj = mActivity.getJSONObject(singleChannel, "maintainance");

                    if (isUnderMaintenance(maintenanceTimeObj)) {
                        if (maintenanceChannels.isEmpty()) {
                            maintenanceChannels = channelName;
                        } else {
                            maintenanceChannels = maintenanceChannels.concat(", ").concat(channelName);
                        }
                    } else {
                        singleChannel.put("image", mActivity.getPaymentImage(singleChannel.optString("id"),
                                singleChannel.optBoolean("availability")));

                        // RENVARO and UCAN rows go straight into itemArr and carry a header only
                        // when they are the first row; every other row joins the group for its
                        // type, and the first row of each group gets showHeader "true".
                        if (singleChannel.optString("id").equalsIgnoreCase("RENVARO") && mActivity.isIMKASSDKEnabledInSettings()) {
                            updateRenvaroChannel(singleChannel);
                            singleChannel.put("image", mActivity.getPaymentImage(singleChannel.optString("id"),
                                    singleChannel.optBoolean("availability")));

                            singleChannel.put("showHeader", itemArr.length() == 0);
                            itemArr.put(singleChannel);
                        } else if (singleChannel.optString("id").equalsIgnoreCase("UCAN") && mActivity.isUcanEnabledInSettings()) {
                            updateUcanChannel(singleChannel);
                            singleChannel.put("image", mActivity.getPaymentImage(singleChannel.optString("id"),
                                    singleChannel.optBoolean("availability") && singleChannel.optBoolean("isEnabled")));

                            singleChannel.put("showHeader", itemArr.length() == 0);
                            itemArr.put(singleChannel);
                        } else {
                            singleChannel.put("image", mActivity.getPaymentImage(singleChannel.optString("id"),
                                    singleChannel.optBoolean("availability")));

                            if (!networkArrayListFilterCandidates.containsKey(singleChannel.optString("type"))) {
                                singleChannel.put("showHeader", "true");
                                networkArrayListFilterCandidates.put(singleChannel.optString("type"), new JSONArray().put(singleChannel));
                            } else {
                                JSONArray list = networkArrayListFilterCandidates.get(singleChannel.optString("type"));

                                if (list != null) {
                                    list.put(singleChannel);
                                }
                            }
                        }
                    }
                }
            }

            return networkArrayListFilterCandidates;
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }

        return new LinkedHashMap<>();
    }

    /**
     * Builds rows from the allowed channel list. A channel with active "N" is listed as inactive,
     * and one whose maintenance is active "Y" inside its window is listed as under maintenance;
     * neither becomes a row. The try sits inside the loop, so a failing channel is skipped while
     * the rest still build.
     */
    public final Map<String, JSONArray> buildPaymentChannels(String[] availableChannelList, JSONArray channels, JSONArray itemArr) {
        Map<String, JSONArray> networkArrayListFilterCandidates = new LinkedHashMap<>();

        for (int i = 0; i < channels.length(); i++) {
            try {
                JSONObject singleChannel = channels.optJSONObject(i);

                if (availableChannelList != null && availableChannelList.length > 0) {
                    markAvailability(availableChannelList, singleChannel);
                } else {
                    singleChannel.put("availability", true);
                }

                if (singleChannel.optBoolean("availability")) {
                    String channelName = singleChannel.optString("name");
                    boolean isInactive = singleChannel.optString("active").trim().equalsIgnoreCase("N");

                    if (isInactive) {
                        if (inactiveChannels.isEmpty()) {
                            inactiveChannels = channelName;
                        } else {
                            inactiveChannels = inactiveChannels.concat(", ").concat(channelName);
                        }
                    } else {
                        JSONObject maintenanceTimeObj = mActivity.getJSONObject(singleChannel, "maintainance");

                        if (maintenanceTimeObj.optString("active").trim().equalsIgnoreCase("Y") && isUnderMaintenance(maintenanceTimeObj)) {
                            if (maintenanceChannels.isEmpty()) {
                                maintenanceChannels = channelName;
                            } else {
                                maintenanceChannels = maintenanceChannels.concat(", ").concat(channelName);
                            }
                        } else {
                            // The image is set before the RENVARO or UCAN update and again after,
                            // because those updates can change availability or isEnabled.
                            singleChannel.put("image", getChannelImage(singleChannel.optString("id"), singleChannel.optBoolean("availability")));

                            if (singleChannel.optString("id").equalsIgnoreCase("RENVARO") && mActivity.isIMKASSDKEnabledInSettings()) {
                                updateRenvaroChannel(singleChannel);
                                singleChannel.put("image", getChannelImage(singleChannel.optString("id"), singleChannel.optBoolean("availability")));

                                singleChannel.put("showHeader", itemArr.length() == 0);
                                itemArr.put(singleChannel);
                            } else if (singleChannel.optString("id").equalsIgnoreCase("UCAN") && mActivity.isUcanEnabledInSettings()) {
                                updateUcanChannel(singleChannel);
                                singleChannel.put("image", getChannelImage(singleChannel.optString("id"),
                                        singleChannel.optBoolean("availability") && singleChannel.optBoolean("isEnabled")));

                                singleChannel.put("showHeader", itemArr.length() == 0);
                                itemArr.put(singleChannel);
                            } else {
                                singleChannel.put("image", getChannelImage(singleChannel.optString("id"), singleChannel.optBoolean("availability")));

                                if (!networkArrayListFilterCandidates.containsKey(singleChannel.optString("type"))) {
                                    singleChannel.put("showHeader", "true");
                                    networkArrayListFilterCandidates.put(singleChannel.optString("type"), new JSONArray().put(singleChannel));
                                } else {
                                    JSONArray list = networkArrayListFilterCandidates.get(singleChannel.optString("type"));

                                    if (list != null) {
                                        list.put(singleChannel);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception exc) {
                TraceUtils.logException(exc);
            }
        }

        return networkArrayListFilterCandidates;
    }

    // True when today is one of the given days and the current time lies within the start and end time.
    public final boolean isInScheduledWindow(String startTime, String endTime, String days) throws Exception {
        // Times use the 12-hour pattern such as "09:00 PM", and days are English short names such
        // as "Mon" separated by commas. The current time is formatted and reparsed so all three
        // times share one day. Bounds are inclusive, so a window whose end is earlier than its
        // start matches only at exactly its start or end time; a malformed time throws
        // ParseException to the caller.
        if (Utils.isNullOrEmpty(days) || Utils.isNullOrEmpty(startTime) || Utils.isNullOrEmpty(endTime)) {
            return false;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        SimpleDateFormat sdf2 = new SimpleDateFormat("EE", Locale.ENGLISH);

        Date stTime = sdf.parse(startTime);
        Date endTimeDate = sdf.parse(endTime);
        Date currentTime = sdf.parse(sdf.format(new Date()));

        final String currentDay = sdf2.format(new Date());

        if (stTime != null && endTimeDate != null && currentTime != null) {
            String[] daysArray = days.split(",");
            boolean isDayFound = false;

            for (String s : daysArray) {
                if (s.trim().equalsIgnoreCase(currentDay)) {
                    isDayFound = true;
                }
            }

            if (!isDayFound) {
                return false;
            }

            try {
                return currentTime.compareTo(stTime) == 0 ||
                        currentTime.compareTo(endTimeDate) == 0 || currentTime.after(stTime) &&
                        currentTime.before(endTimeDate);
            } catch (Exception exc) {
                TraceUtils.logException(exc);
            }
        }

        return false;
    }

    /**
     * Only ever sets availability to true on a case-insensitive, trimmed id match; a channel
     * missing from the list keeps the availability it already carries.
     */
    public final void markAvailability(String[] availableChannelList, JSONObject object) {
        try {
            for (String e : availableChannelList) {
                if (object.optString("id").trim().equalsIgnoreCase(e.trim())) {
                    object.put("availability", true);
                    break;
                }
            }
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * Maintenance type "1" needs both the date range and the daily time range, "2" a weekly
     * schedule, "3" only the daily time range; any other type or a parse failure counts as not
     * under maintenance.
     */
    public final boolean isUnderMaintenance(JSONObject maintainance) {
        try {
            final String type = maintainance.optString("type"),
                    startdate = maintainance.optString("startdate"),
                    enddate = maintainance.optString("enddate"),
                    starttime = maintainance.optString("starttime"),
                    endtime = maintainance.optString("endtime"),
                    days = maintainance.optString("days");

            if (type.trim().equalsIgnoreCase("1")) {
                return DateTimeUtils.isBetweenDates(startdate, enddate) && DateTimeUtils.isBetweenTimes(starttime, endtime);
            } else if (type.trim().equalsIgnoreCase("2")) {
                return isInScheduledWindow(starttime, endtime, days);
            } else if (type.trim().equalsIgnoreCase("3")) {
                return DateTimeUtils.isBetweenTimes(starttime, endtime);
            }
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }

        return false;
    }

    /**
     * Converts the stored number to 0 form: "62812" becomes "0812", "812" becomes "0812" and
     * "0812" stays. It reads the first two characters, so the stored value must have at least two.
     */
    public final String getLoggedInWalletNumber() {
        String ovomsisdn = AppPreferences.getInstance(mActivity).getFromStore("LoggedInNumber");
        if (ovomsisdn.substring(0, 2).equalsIgnoreCase("62")) {
            ovomsisdn = "0" + ovomsisdn.substring(2, ovomsisdn.trim().length());
        } else if (!ovomsisdn.substring(0, 1).equalsIgnoreCase("0")) {
            ovomsisdn = "0" + ovomsisdn;
        }
        return ovomsisdn;
    }

    /**
     * payment_method is always included; value and currency only for "Adv_Payment_Purchase"; the
     * af_ revenue fields for every event except "ui_adv_payment_cart", the only event this class
     * passes in.
     */
    public final void logAdvancePaymentEvent(String event) {
        try {
            JSONObject eventData = new JSONObject();
            eventData.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            eventData.put("msisdn_receiver", paymentData.optString("tomsisdn").trim());
            eventData.put("category", "Payment");
            eventData.put("package_name", paymentData.optString("current_package"));
            eventData.put("package_price", paymentData.optString("normal_price"));
            eventData.put("discount", paymentData.optString("discount_price"));

            if (event.equalsIgnoreCase("Adv_Payment_Purchase")) {
                eventData.put("value", totalPrice);
                eventData.put("currency", "IDR");
                eventData.put("payment_method", paymentChannel);
            }

            eventData.put("payment_method", paymentChannel);

            if (!event.equalsIgnoreCase("ui_adv_payment_cart")) {
                eventData.put("af_revenue", totalPrice);
                eventData.put("af_content_type", "product");
                eventData.put("af_content_id", paymentData.optString("offerid"));
                eventData.put("af_currency", "IDR");
            }

            eventData.put("screen_name", "Payment Options Page");

            AppAnalytic.getInstance(mActivity).logEventView(event, eventData);
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * value, currency and payment_method are added only for the purchase events, and the af_
     * revenue fields for every event except "ui_renew_payment_cart", so "ui_cpp_payment_cart"
     * carries them.
     */
    public final void logRenewalEvent(String event) {
        try {
            JSONObject eventData = new JSONObject();
            eventData.put("category", "UI");
            eventData.put("msisdn", mActivity.getProfileProperty("msisdn"));
            eventData.put("screen_name", "Payment Options Page");
            eventData.put("amount", paymentData.optString("normal_price"));

            if (event.equalsIgnoreCase("Renewal_purchase") || event.equalsIgnoreCase("Cpp_purchase")) {
                eventData.put("value", totalPrice);
                eventData.put("currency", "IDR");
                eventData.put("payment_method", paymentChannel);
            }

            if (!event.equalsIgnoreCase("ui_renew_payment_cart")) {
                eventData.put("af_revenue", totalPrice);
                eventData.put("af_content_type", "product");
                eventData.put("af_content_id", paymentData.optString("offerid"));
                eventData.put("af_currency", "IDR");
            }

            AppAnalytic.getInstance(mActivity).logEventView(event, eventData);
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    public final void logUiEvent(String screenName, String event) {
        try {
            JSONObject eventData = new JSONObject();
            eventData.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            eventData.put("category", "UI");
            eventData.put("screen_name", screenName);
            AppAnalytic.getInstance(mActivity).logEventView(event, eventData);
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * Logged on each checked row tap with the transaction type, total and chosen channel name.
     */
    public final void logPaymentMethodEvent() {
        try {
            JSONObject eventData = new JSONObject();
            eventData.put("category", transType);
            eventData.put("value", totalPrice);
            eventData.put("Payment method", paymentChannel);
            eventData.put("screen_name", "Payment Options Page");

            AppAnalytic.getInstance(mActivity).logEventView("Ui_paymentmethod", eventData);
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * Logs which kind of purchase reached review, with the recipient in 62 form as the origin.
     */
    public final void logReviewPaymentEvent(String transtype) {
        try {
            JSONObject eventdata = new JSONObject();
            eventdata.put("origin", getFormattedToMsisdn());
            eventdata.put("category", "Payment");
            eventdata.put("Transaction type", transtype);
            eventdata.put("screen_name", "Payment Options Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_review_payment", eventdata);
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }
    }

    /**
     * An eligible rebuy of type upgrade or downgrade asks for confirmation with dialog code 2 or
     * 3, naming the current package, the days left and the package to replace; other eligible
     * replies continue at once. An ineligible reply clears the selection and shows dialog code 1
     * with the server message or a generic one.
     */
    public final void handleEligibility(JSONObject eligibleRes, String resMessage) {
        if (eligibleRes.optString("eligibility").equalsIgnoreCase("eligible")) {
            if (eligibleRes.optString("isrebuy").equalsIgnoreCase("yes")) {
                if (eligibleRes.optString("rebuytype").equalsIgnoreCase("upgrade")) {
                    String remainingDays = getRemainingDays(eligibleRes.optString("expirydate"));
                    String msg = mActivity.getResources().getString(R.string.rebuy_, paymentData.optString("current_package"), remainingDays, eligibleRes.optString("packagename"));
                    mActivity.showCustomPopUp(R.drawable.girl_warning, mActivity.getResources().getString(R.string.purchage_confirmation),
                            msg + "<br><br>"
                                    + mActivity.getResources().getString(R.string.rebuy_upgrade),
                            2, mActivity.getResources().getString(R.string.got_it), mActivity.getResources().getString(R.string.cancel), this, null);

                } else if (eligibleRes.optString("rebuytype").equalsIgnoreCase("downgrade")) {
                    String remainingDays = getRemainingDays(eligibleRes.optString("expirydate"));
                    String msg = mActivity.getResources().getString(R.string.rebuy_, paymentData.optString("current_package"), remainingDays, eligibleRes.optString("packagename"));
                    mActivity.showCustomPopUp(R.drawable.girl_warning, mActivity.getResources().getString(R.string.purchage_confirmation),
                            msg + "<br><br>"
                                    + mActivity.getResources().getString(R.string.rebuy_downgrade),
                            3, mActivity.getResources().getString(R.string.got_it), mActivity.getResources().getString(R.string.cancel), this, null);
                } else {
                    continueWithSelectedOption();
                }
            } else {
                continueWithSelectedOption();
            }
        } else {
            clearSelection();
            mActivity.showCustomPopUp(R.drawable.girl_warning, mActivity.getResources().getString(R.string.oops),
                    resMessage.isEmpty() ? mActivity.getResources().getString(R.string.oops_msg_failure)
                            : Html.fromHtml(resMessage).toString(), 1, mActivity.getResources().getString(R.string.got_it), "", this, null);
        }
    }

    /**
     * Both dates go through "dd-MM-yyyy", so today is cut to midnight before subtracting, and the
     * difference is divided into whole days: an expiry ten days ahead gives "10", a past expiry a
     * negative count. An unparsable date returns "0".
     */
    public final String getRemainingDays(String date) {
        String daysText = "0";

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date expDate = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            Date currentDate = sdf.parse(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(calendar.getTime()));

            if (expDate != null && currentDate != null) {
                long diff = expDate.getTime() - currentDate.getTime();
                daysText = diff / (24 * 60 * 60 * 1000) + "";
            }
        } catch (Exception exc) {
            TraceUtils.logException(exc);
        }

        return daysText;
    }
}
