/*
 * Runs an advance payment screen where the user picks a target number and a package denomination,
 * then passes the choice to the payment options screen. At startup it reads number limits from
 * global settings and wires the views. It loads the terms text from the preference cache or from a
 * templatejson request, and reads the payObj, price, packagename, tomsisdn and
 * CONTRACT_RENEWAL_PACKAGE arguments. Each server call is an HTTPPostTask whose reply comes back
 * through onFinish or onError under one of the PMT_ request codes, so msisdn, transactionId,
 * packageName, selectedItem and the flags read by updateContinueButton are written by these
 * callbacks and by onClick. A preset number is checked with the subscriber type request first, and
 * the dashboard and denomination loads start from that path only on an active postpaid reply;
 * without a preset the profile number is loaded directly. Continue runs checkEligibility, and an
 * eligible reply builds the payment request in openPaymentOptions.
 */
package com.calnevia.indosat.care.modules.advpayment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.AdvPaymentDenomSelectionAdapter;
import com.calnevia.indosat.care.adapters.HighlightArrayAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.ODPRC4;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.controls.ContactsPicker;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.databinding.FragmentAdvpaymentDenomsBinding;
import com.calnevia.indosat.care.dialogs.AdvPaymentActivePackInfoDialog;
import com.calnevia.indosat.care.dialogs.AdvPaymentNotEligibleDialog;
import com.calnevia.indosat.care.dialogs.ContractRenewalPackInfoDialog;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.common.TermsConditionsFragment;
import com.calnevia.indosat.care.modules.payment.fragments.BonusInformationFragment;
import com.calnevia.indosat.care.modules.payment.fragments.PaymentOptionsFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.shared.support.helpers.AppHelpers;
import app.main.ui.screens.fragments.listeners.ContactPickedCallback;
import app.main.ui.screens.fragments.listeners.EditorActionHandler;
import app.main.ui.screens.fragments.listeners.NumberItemClickListener;
import app.main.ui.screens.fragments.listeners.TermsCheckedListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvPaymentDenomsFragment extends BaseFragment implements View.OnClickListener, PermissionManager.PermissionAskListener, BaseFragment.OnResponseOfNumbers, IDialogCallbacks {
    /**
     * Request codes passed to HTTPPostTask.initRequest and handed back as the type in onFinish and
     * onError, so each reply reaches the matching switch case.
     */
    private static final int PMT_ELIGIBILITY = 5;
    private static final int PMT_DENOMS = 4;
    private static final int PMT_DASHBOARD = 3;
    private static final int PMT_SERVICE_TYPE_ELIGIBILITY = 2;
    private static final int PMT_ADV_PAYEMENT_INFO = 1;
    /**
     * Dialog type codes given to showCustomPopUp; onOK acts only on
     * DIALOG_CONTRACT_RENEWAL_INELIGIBLE, so DIALOG_DEFAULT popups close with no further step.
     * Their values overlap the request codes but are only compared against dialog types.
     */
    private static final int DIALOG_CONTRACT_RENEWAL_INELIGIBLE = 1;
    private static final int DIALOG_DEFAULT = 99;

    public FragmentAdvpaymentDenomsBinding binding;
    public ImageView backArrow;
    public View divider;

    /**
     * Filled in onViewCreated from global settings; if reading them throws, the prefixes stay null
     * and both lengths stay 0, and validateMobileInput runs with those values. MSISDN_PREFIX is
     * split on commas, so a value like "a,b" gives two prefixes.
     */
    public String[] msisdnPrefixes;
    public int msisdnMinLength, msisdnMaxLength;
    /**
     * msisdn is the number the requests target, kept without prefix by setMsisdn and replaced by
     * the trimmed field text once validateMobileInput passes. transactionId comes from the latest
     * eligibility or denomination reply and is forwarded to payment. selectedPrice is a pvr_code
     * to preselect and is cleared on any row click. packageName comes from the dashboard and must
     * be non-empty for Continue to enable.
     */
    public String msisdn = "", transactionId = "", selectedPrice = "", packageName = "", presetPackageName = "";
    /**
     * All five flags feed updateContinueButton: Continue enables only with the service available,
     * the limit not reached, a package selected and hasAmountSelection true. contractRenewal
     * switches the screen into renewal mode and changes back navigation, the dashboard request and
     * the payment request.
     */
    public boolean packageSelected, serviceAvailable = true, hasAmountSelection, limitReached, contractRenewal;

    public OnFragmentInteractionListener fragmentInteractionListener;
    public HighlightArrayAdapter numbersAdapter;
    public AdvPaymentDenomSelectionAdapter denomAdapter;
    /**
     * selectedItem is the tag of the last clicked denomination row and supplies keyword,
     * shortcode, pvr_code and tariffs to the eligibility and payment requests; packageDetails
     * holds the dashboard data for the details dialogs, or null; paymentArgs is parsed from the
     * payObj argument.
     */
    public JSONObject selectedItem = new JSONObject(), packageDetails, paymentArgs = new JSONObject();

    public AdvPaymentDenomsFragment() {

    }

    public static AdvPaymentDenomsFragment newInstance() {
        return new AdvPaymentDenomsFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The hosting activity must implement OnFragmentInteractionListener, otherwise this cast
        // throws ClassCastException during attach.
        fragmentInteractionListener = (OnFragmentInteractionListener) context;
    }

    @SuppressLint({"ClickableViewAccessibility", "NewApi"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // event for advPayment
        try {
            JSONObject advPayment = new JSONObject();
            advPayment.put("origin", "Advance Payment Offer Page");
            advPayment.put("category", "UI");
            advPayment.put("screen_name", "Advance Payment Offer Page");
            AppAnalytic.getInstance(getActivity()).logEventView("ui_adv_payment_offer", advPayment);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        try {
            msisdnMinLength = GlobalSettings.getInstance().getIntProperty("MSISDN_MIN_LENGTH");
            msisdnMaxLength = GlobalSettings.getInstance().getIntProperty("MSISDN_MAX_LENGTH");
            msisdnPrefixes = GlobalSettings.getInstance().getStringProperty("MSISDN_PREFIX").split(",");
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }

        try {
            // The bottom action bar belongs to the activity layout; a failed lookup is only logged
            // so the rest of setup still runs.
            mActivity.findViewById(R.id.layoutBottomActions).setElevation(20f);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // The back arrow lives in the activity toolbar; this fragment takes its click listener
        // while shown and hands it back to the activity on hide, on detach and in its own back
        // handling.
        backArrow = mActivity.findViewById(R.id.ivBackArrow);
        backArrow.setOnClickListener(this);

        numbersAdapter = new HighlightArrayAdapter(mActivity, R.layout.row_contact, R.id.etMobile);
        // Suggestions from numbersAdapter appear only after three typed characters.
        binding.etMobile.setThreshold(3);
        binding.etMobile.setAdapter(numbersAdapter);
        binding.ivPhonebook.setOnClickListener(this);
        binding.ivInfoAdvPayment.setOnClickListener(this);
        binding.ivInfoAdvPayment.getLayoutParams().width = mActivity.getSizeByViewport(13);
        binding.ivInfoAdvPayment.getLayoutParams().height = mActivity.getSizeByViewport(13);
        // Continue starts gray; updateContinueButton turns the text white once a package and an
        // amount are selected.
        binding.btnContinue.setTextColor(mActivity.getResources().getColor(R.color.gray));
        binding.btnContinue.setAllCaps(false);
        binding.btnContinue.setTransformationMethod(null);
        view.findViewById(R.id.llInfoAdvPayment).setOnClickListener(this);

        // The loading animation sits next to tvChecking and is made visible while the subscriber
        // type request runs.
        Glide.with(this).load(R.drawable.loadinggif).into(binding.ivChecking);

        binding.tvNumber.setOnClickListener(this);
        binding.tvSeeDetails.setOnClickListener(this);
        divider = view.findViewById(R.id.divider);

        binding.btnContinue.setOnClickListener(this);
        binding.cbTermsConditions.setOnCheckedChangeListener(new TermsCheckedListener(this));
        // Makes the link text inside the layout's default terms sentence clickable until cached or
        // fetched terms replace it through applyTerms.
        setTermsText(binding.tvTermsConditions.getText().toString(), mActivity.getResources().getString(R.string.terms_conditions));
        binding.tvTermsConditions.setMovementMethod(LinkMovementMethod.getInstance());

        RecyclerView rvDenoms = view.findViewById(R.id.rvAmounts);
        denomAdapter = new AdvPaymentDenomSelectionAdapter(mActivity);
        denomAdapter.setOnClickListener(this);
        // Denomination cards are laid out two per row in a vertical grid; the adapter reports
        // clicks to onClick, which handles rows under cvRow with their JSON item as tag.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, 2);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDenoms.setLayoutManager(mLayoutManager);
        rvDenoms.setAdapter(denomAdapter);

        binding.tvChangeNumber.setOnClickListener(this);
        binding.btnSeeDetails.setOnClickListener(this);
        // Terms come from the cached advPaymentInfo JSON when present; otherwise a templatejson
        // request goes out and handleInfoResponse caches and applies the reply. Cached text that
        // fails to parse is only logged, leaving the default terms.
        String infoData = AppPreferences.getInstance(mActivity).getFromStore("advPaymentInfo");
        try {
            if (infoData.trim().isEmpty()) {
                JSONObject reqObj = new JSONObject();
                try {
                    reqObj.put("type", "ADVPAYMENT");
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }
                new HTTPPostTask(mActivity, this).initRequest(PMT_ADV_PAYEMENT_INFO, "templatejson", reqObj.toString());
            } else {
                applyTerms(new JSONObject(infoData));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // Arguments are optional; each key is read only when present, so a missing key keeps the
        // field's default.
        if (getArguments() != null) {
            Bundle args = getArguments();
            // A missing payObj yields "{}", which parses to an empty object; paymentArgs is read
            // only by the renewal dashboard request when no packagename argument was given.
            if (!Utils.getBundleString("payObj", args, "{}").isEmpty()) {
                try {
                    paymentArgs = new JSONObject(Utils.getBundleString("payObj", args, "{}"));
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }
            }

            if (args.containsKey("price")) {
                selectedPrice = Utils.getBundleString("price", args, "");
            }

            if (args.containsKey("packagename")) {
                presetPackageName = Utils.getBundleString("packagename", args, "");
            }

            if (args.containsKey("tomsisdn")) {
                // setMsisdn locks the number field and shows Change Number, and the resulting
                // non-empty msisdn makes startup verify the subscriber type before anything else
                // loads.
                setMsisdn(Utils.getBundleString("tomsisdn", args, ""));
            }

            if (args.containsKey("CONTRACT_RENEWAL_PACKAGE")) {
                contractRenewal = args.getBoolean("CONTRACT_RENEWAL_PACKAGE");
            }
        }

        // Renewal mode fixes the number: the input and phonebook icon are hidden, tapping the
        // number label does nothing, the pack title changes and the field gets a disabled
        // background.
        if (contractRenewal) {
            binding.etMobile.setVisibility(View.GONE);
            binding.ivPhonebook.setVisibility(View.GONE);
            binding.tvNumber.setBackgroundColor(Color.TRANSPARENT);
            binding.tvNumber.setOnClickListener(null);
            AppHelpers.setTextResource(mActivity,R.string.new_package_plan, binding.tvPackTitle);
            binding.rlMobile.setBackgroundResource(R.drawable.input_disable_light);
        }

        try {
            binding.etMobile.setOnItemClickListener(new NumberItemClickListener(this));
            // Asks the activity for saved numbers; onFetchNumbersList fills the suggestion adapter
            // when they arrive.
            mActivity.getNumbersList(this);
            binding.etMobile.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Filters the suggestion list on each keystroke.
                    numbersAdapter.getFilter().filter(s);
                }

                public void afterTextChanged(Editable s) {
                    // Keeps the cursor at the end of the text after every change.
                    binding.etMobile.setSelection(binding.etMobile.getText().length());
                    // Only a valid number updates msisdn and the number label; the button state is
                    // refreshed either way.
                    if (validateMobileInput()) {
                        updateNumberDisplay(binding.etMobile.getText().toString().trim());
                    }
                    updateContinueButton();
                }
            });

            binding.etMobile.setOnEditorActionListener(new EditorActionHandler(this));

        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }

        // A preset number is checked as active postpaid before its plan and denominations load;
        // without one the profile number is taken and both loads start at once.
        if (!msisdn.isEmpty()) {
            try {
                requestSubscriberType();
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
        } else {
            setMsisdn(mActivity.getProfileProperty("msisdn"));
            try {
                loadDashboard();
                loadDenoms();
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Gives the shared back arrow back to the activity so later taps go there rather than to
        // this detached fragment.
        if (backArrow != null) {
            backArrow.setOnClickListener(mActivity);
        }
        // Cleared here, so onHiddenChanged and onActivityCreated rely on running only while
        // attached.
        fragmentInteractionListener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Becoming visible again restores the toolbar icon, title, background and the
        // showPurchaseProgress value and reclaims the back arrow; hiding returns the arrow to the
        // activity.
        if (!hidden) {
            fragmentInteractionListener.onFragmentInteraction(R.drawable.close_dark, mActivity.getResources().getString(R.string.advancepayment), View.GONE, R.drawable.ic_help);
            fragmentInteractionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
            mActivity.showPurchaseProgress(1);
            if (backArrow != null) {
                backArrow.setOnClickListener(this);
            }
        } else {
            if (backArrow != null) {
                backArrow.setOnClickListener(mActivity);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Advance Payment Offer Page");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is created here, so every later access to binding needs this view to exist.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_advpayment_denoms, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sets the toolbar to the close icon with the advancepayment title and a white background,
        // and passes 1 to showPurchaseProgress; onHiddenChanged repeats this when the fragment is
        // shown again.
        fragmentInteractionListener.onFragmentInteraction(R.drawable.close_dark, mActivity.getResources().getString(R.string.advancepayment), View.GONE, R.drawable.ic_help);
        fragmentInteractionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        mActivity.showPurchaseProgress(1);
    }

    @Override
    public void onError(int type, String error) {
        // A failed request resets the matching part of the screen; failed info and eligibility
        // requests have no case here and reach only the base handler.
        super.onError(type, error);

        switch (type) {
            case PMT_SERVICE_TYPE_ELIGIBILITY: {
                // A failed subscriber check blocks Continue through serviceAvailable and drops the
                // selection. It also hides the limit warning and the checking indicator, and shows
                // the plan as not available.
                serviceAvailable = false;
                packageSelected = false;
                binding.tvWarningTransactionsLimit.setText("");
                binding.tvWarningTransactionsLimit.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                binding.ivChecking.setVisibility(View.GONE);
                binding.tvChecking.setVisibility(View.GONE);
                updateNumberDisplay(binding.etMobile.getText().toString().trim());
                showBalanceUnavailable();
                updateContinueButton();
                break;
            }
            case PMT_DASHBOARD: {
                // Without a dashboard reply packageName is empty, which on its own keeps Continue
                // disabled.
                packageName = "";
                binding.tvWarningTransactionsLimit.setText("");
                binding.tvWarningTransactionsLimit.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                showBalanceUnavailable();
                updateContinueButton();
                break;
            }
            case PMT_DENOMS: {
                packageSelected = false;
                denomAdapter.clear();
                denomAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onFinish(int type, Object data, boolean isJSONArray) {
        // Replies are handled as JSON objects; isJSONArray is not consulted.
        JSONObject json = (JSONObject) data;
        String msgStr = json.optString("message");

        // Any exception in the handlers below is logged and not rethrown.
        try {
            switch (type) {
                case PMT_ADV_PAYEMENT_INFO: {
                    handleInfoResponse(json);
                    break;
                }
                case PMT_ELIGIBILITY: {
                    // Status "0" with a data object means the check ran; its eligibility field
                    // then decides between payment and the ineligible popups.
                    if (json.optString("status").equalsIgnoreCase("0") && json.has("data")) {
                        transactionId = json.optString("transid");
                        handleCheckEligibleResponse(mActivity.getJSONObject(json, "data"));
                    } else if (msgStr.contains("$") || msgStr.contains("||")) {
                        String title = mActivity.getResources().getString(R.string.oops_msg_failure);
                        String btnLabel = mActivity.getResources().getString(R.string.plstryagain);

                        msgStr = msgStr.replaceAll("[|][|]", "<br>");
                        if (msgStr.contains("!MSISDN!")) {
                            String formattedMsisdn = Utils.getMsisdnZeroAppended(mActivity.getProfileProperty("msisdn"));
                            formattedMsisdn = "<font color=\"#000\"><b>" + formattedMsisdn + "</b></font>";
                            msgStr = msgStr.replace("!MSISDN!", formattedMsisdn);
                        }

                        if (msgStr.contains("$")) {
                            String[] splitMsgs = msgStr.split("\\$");
                            msgStr = splitMsgs[0];
                            if (splitMsgs.length > 1 && !splitMsgs[1].trim().isEmpty()) {
                                btnLabel = splitMsgs[1];
                            }
                        }

                        // If nothing precedes the "$", the oops_msg_failure text is shown in place
                        // of an empty message.
                        mActivity.showCustomPopUp(R.drawable.girl_warning, msgStr.trim().isEmpty() ? title : msgStr, btnLabel, DIALOG_DEFAULT, mActivity.getResources().getString(R.string.got_it), "", this, null);
                    } else {
                        // Other failures show the generic popup with no callback, so dismissing it
                        // does nothing further.
                        mActivity.showCustomPopUp(R.drawable.girl_warning, mActivity.getResources().getString(R.string.oops_msg_failure), mActivity.getResources().getString(R.string.plstryagain), DIALOG_DEFAULT, mActivity.getResources().getString(R.string.got_it), "", null, null);
                    }
                    break;
                }
                case PMT_DENOMS: {
                    // Only the first commercial_package_category is shown. An empty category list
                    // or a failed reply clears the grid, and a failed reply also shows its message
                    // as a top alert. transactionId ends up holding whichever of this and the
                    // eligibility reply came last.
                    if (json.optString("status").equalsIgnoreCase("0") && json.has("data")) {
                        transactionId = json.optString("transid");
                        JSONObject denomsData = mActivity.getJSONObject(json, "data");
                        if (mActivity.getJSONArray(denomsData, "commercial_package_category").length() > 0) {
                            JSONArray commercialPackageCategoryArray = mActivity.getJSONArray(denomsData, "commercial_package_category");
                            JSONObject commercialPackageCategoryObject = commercialPackageCategoryArray.getJSONObject(0);
                            JSONArray commercialPackageArray = mActivity.getJSONArray(commercialPackageCategoryObject, "commercial_package");
                            showDenomList(commercialPackageArray);
                        } else {
                            denomAdapter.clear();
                            denomAdapter.notifyDataSetChanged();
                        }

                    } else {
                        mActivity.showTopAlert("", msgStr);
                        denomAdapter.clear();
                        denomAdapter.notifyDataSetChanged();
                    }
                    break;
                }
                case PMT_DASHBOARD: {
                    if (json.optString("status").equalsIgnoreCase("0") && json.has("data")) {
                        // packageDetails keeps the raw data for the details dialog; showBalance
                        // resets it to null when packagename or benfits is missing.
                        packageDetails = mActivity.getJSONObject(json, "data");
                        showBalance(packageDetails);
                    } else {
                        // A failed dashboard reply empties packageName, which keeps Continue
                        // disabled, and shows see details greyed out and disabled.
                        packageName = "";
                        packageDetails = null;
                        binding.tvWarningTransactionsLimit.setText("");
                        binding.tvWarningTransactionsLimit.setVisibility(View.GONE);
                        divider.setVisibility(View.GONE);
                        binding.tvBalance.setText(mActivity.getResources().getString(R.string.notavailable));
                        binding.tvSeeDetails.setTextColor(ContextCompat.getColor(mActivity, R.color.greyish_three));
                        binding.tvSeeDetails.setVisibility(View.VISIBLE);
                        binding.tvSeeDetails.setEnabled(false);
                        updateContinueButton();
                    }
                    break;
                }
                case PMT_SERVICE_TYPE_ELIGIBILITY: {
                    // The checking indicator is hidden before the reply is read, and the number
                    // label comes back because requestSubscriberType hid it.
                    binding.ivChecking.setVisibility(View.GONE);
                    binding.tvChecking.setVisibility(View.GONE);
                    updateNumberDisplay(binding.etMobile.getText().toString().trim());
                    handleSubscriberTypeResponse(json);
                    break;
                }
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onFetchNumbersList(JSONArray data) {
        // Skipped when the suggestion adapter has not been created yet.
        if (numbersAdapter != null) {
            numbersAdapter.setItems(data);
            numbersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCancel(int dialogType, Object data) {

    }

    /**
     * Reads the terms object from cached or fetched info: continue replaces the button label, and
     * desc together with link replaces the terms sentence. Each part applies only when non-empty,
     * so missing fields keep the current text.
     */
    public final void applyTerms(JSONObject json) {
        JSONObject termContents = mActivity.getJSONObject(json, "terms");
        if (termContents.length() > 0) {
            if (!Utils.isNullOrEmpty(termContents.optString("continue"))) {
                binding.btnContinue.setText(termContents.optString("continue"));
            }

            if (!Utils.isNullOrEmpty(termContents.optString("desc")) && !Utils.isNullOrEmpty(termContents.optString("link"))) {
                setTermsText(termContents.optString("desc"), termContents.optString("link"));
                binding.tvTermsConditions.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            // The keyboard is hidden before every click is handled, including row selection.
            mActivity.hideOnlySoftKeyboard();

            switch (v.getId()) {
                // Both info views open the same advance payment info through the activity view
                // model.
                case R.id.ivInfoAdvPayment:
                case R.id.llInfoAdvPayment: {
                    try {
                        mActivity.mViewModel.getAdvPaymentInfo(mActivity);
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                    break;
                }
                case R.id.tvChangeNumber: {
                    // Unlocks the number field that setMsisdn locked, so typing runs validation
                    // and suggestion filtering again.
                    binding.tvChangeNumber.setVisibility(View.GONE);
                    binding.ivPhonebook.setVisibility(View.VISIBLE);
                    binding.ctilMobile.setHint(mActivity.getString(R.string.im3numberc));

                    binding.etMobile.setFocusable(true);
                    binding.etMobile.setFocusableInTouchMode(true);
                    binding.etMobile.setClickable(true);
                    binding.etMobile.setSelection(binding.etMobile.getText().length());
                    binding.etMobile.requestFocus();
                    break;
                }
                case R.id.ivPhonebook: {
                    // When the permission manager says to ask, READ_CONTACTS is requested with
                    // code 1 and the picker opens from onPermissionGranted or
                    // onRequestPermissionsResult; otherwise it opens right away.
                    if (mActivity.getPermissionManager().shouldAskPermission()) {
                        mActivity.getPermissionManager().checkPermission(mActivity, Manifest.permission.READ_CONTACTS, this, 1);
                    } else {
                        pickContact2();
                    }
                    break;
                }
                case R.id.btnContinue: {
                    // The eligibility request is sent only while Continue is enabled.
                    if (binding.btnContinue.isEnabled()) {
                        checkEligibility();
                    }
                    break;
                }
                case R.id.ivBackArrow: {
                    // The arrow is handed back to the activity first; renewal mode then goes back
                    // through the activity's back key handling, and the normal flow jumps to home.
                    backArrow.setOnClickListener(mActivity);
                    if (contractRenewal) {
                        mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                    } else {
                        mActivity.showHomeFragment();
                    }
                    break;
                }
                case R.id.tvSeeDetails: {
                    Bundle bundle = new Bundle();
                    // Without dashboard details the dialog receives "{}"; which dialog opens
                    // depends on renewal mode.
                    bundle.putString("data", packageDetails != null ? packageDetails.toString() : "{}");
                    if (contractRenewal) {
                        ContractRenewalPackInfoDialog renewalPackInfoPopUpDialog =
                                ContractRenewalPackInfoDialog.newInstance(bundle);
                        renewalPackInfoPopUpDialog.setContext(mActivity);
                        renewalPackInfoPopUpDialog.show(mActivity.getSupportFragmentManager(),
                                renewalPackInfoPopUpDialog.getClass().getName());
                    } else {
                        AdvPaymentActivePackInfoDialog advPaymentActivePackInfoDialog =
                                AdvPaymentActivePackInfoDialog.newInstance(bundle);
                        advPaymentActivePackInfoDialog.setContext(mActivity);
                        advPaymentActivePackInfoDialog.show(mActivity.getSupportFragmentManager(),
                                advPaymentActivePackInfoDialog.getClass().getName());

                    }
                    break;
                }
                case R.id.btnSeeDetails: {
                    mActivity.swiftFragments(BonusInformationFragment.class.getName(), null);
                    break;
                }
                case R.id.tvNumber: {
                    // Tapping the own-number label hides it, puts the cursor at the end of the
                    // field and raises the keyboard.
                    binding.etMobile.requestFocus();
                    binding.etMobile.setSelection(binding.etMobile.getText().toString().length());
                    mActivity.showSoftKeyboard();
                    binding.tvNumber.setVisibility(View.GONE);
                    break;
                }
                case R.id.cvRow: {
                    // A row click toggles selection based on the tag's isChecked flag: false
                    // selects the row, enables Continue and shows the bottom actions, true clears
                    // all three. selectedPrice is dropped so a later denomination reload won't
                    // reselect the preset.
                    selectedPrice = "";
                    if (v.getTag() instanceof JSONObject) {
                        selectedItem = (JSONObject) v.getTag();
                        packageSelected = !selectedItem.optBoolean("isChecked");
                        if (!selectedItem.optBoolean("isChecked")) {
                            packageSelected = true;
                            binding.btnContinue.setEnabled(true);
                            binding.layoutBottomActions.setVisibility(View.VISIBLE);
                        } else {
                            packageSelected = false;
                            binding.btnContinue.setEnabled(false);
                            binding.layoutBottomActions.setVisibility(View.GONE);
                        }
                        if (binding.btnContinue.isEnabled()) {
                            mActivity.hideOnlySoftKeyboard();
                        }

                        // Choosing a package in renewal mode logs an analytics event with its
                        // original_tariff and pvr_code.
                        if (contractRenewal && packageSelected) {
                            try {
                                JSONObject analytics = new JSONObject();
                                analytics.put("category", "UI");
                                analytics.put("msisdn", mActivity.getProfileProperty("msisdn"));
                                analytics.put("screen_name", "Advance Payment Offer Page");
                                analytics.put("amount", selectedItem.optString("original_tariff"));
                                analytics.put("content_type", " Package - Advance Payment");
                                analytics.put("content_id", selectedItem.optString("pvr_code"));
                                AppAnalytic.getInstance(mActivity).logEventView("ui_cpp_advance_payment_choose_amount", analytics);
                            } catch (Exception e) {
                                TraceUtils.logException(e);
                            }
                        }

                        updateContinueButton();
                        binding.clBonus.setVisibility(View.GONE);
                    }

                    break;
                }
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onOK(int dialogType, Object data) {
        // Only the renewal ineligible popup leads anywhere: its OK returns home and, in renewal
        // mode, logs an analytics event.
        if(dialogType == DIALOG_CONTRACT_RENEWAL_INELIGIBLE){
            mActivity.showHomeFragment();
            if (contractRenewal) {
                try {
                    JSONObject params = new JSONObject();
                    params.put("category", "UI");
                    params.put("msisdn", mActivity.getProfileProperty("msisdn"));
                    params.put("screen_name", "Plan Detail Page");
                    AppAnalytic.getInstance(mActivity).logEventView("renew_not_eligiible_click", params);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }
        }
    }

    /**
     * Sends the selected row's keyword and shortcode with the target number in 62 form; the reply
     * arrives in onFinish as PMT_ELIGIBILITY. A key missing from selectedItem goes out as an empty
     * string.
     */
    public final void checkEligibility() {
        try {
            HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
            JSONObject reqObj = new JSONObject();
            reqObj.put("keyword", selectedItem.optString("keyword"));
            reqObj.put("shortcode", selectedItem.optString("shortcode"));
            reqObj.put("tomsisdn", Utils.getMsisdn62Appended(msisdn));
            reqObj.put("action", "ADVPAYMENT");
            httpPostTask.initRequest(PMT_ELIGIBILITY, "checkEligible", reqObj.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onPermissionGranted(int reqCode) {
        // Code 1 is the READ_CONTACTS request made from the phonebook click.
        if (reqCode == 1) {
            pickContact2();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            boolean granted = false;
            // At least one granted entry is enough to open the picker; an empty grantResults array
            // counts as not granted.
            for (int gr : grantResults) {
                if (gr == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                    break;
                }
            }

            if (requestCode == 1 && granted) {
                pickContact2();
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    public final void updateNumberDisplay(String mobile) {
        // Compares the prefix-free forms of the input and the profile number. On a match the
        // suggestion dropdown closes and the label shows the number followed by your_number;
        // otherwise the label is hidden but still gets the number.
        String formattedMsisdn = Utils.getMsisdnWithNoPrefix(mobile);
        if (formattedMsisdn.equalsIgnoreCase(Utils.getMsisdnWithNoPrefix(mActivity.getProfileProperty("msisdn")).trim())) {
            binding.etMobile.dismissDropDown();
            binding.tvNumber.setVisibility(View.VISIBLE);
            binding.tvNumber.setText(formattedMsisdn + " " + mActivity.getResources().getString(R.string.your_number));
        } else {
            binding.tvNumber.setVisibility(View.GONE);
            binding.tvNumber.setText(formattedMsisdn);
        }
    }

    /*
     * This method load payment option screen
     */
    public final void openPaymentOptions() throws JSONException {
        // Only the first leading zero is removed, e.g. "08123" becomes "8123", before matching
        // against saved numbers.
        String inputNumber = binding.etMobile.getText().toString().trim();
        if (inputNumber.startsWith("0")) {
            inputNumber = inputNumber.replaceFirst("0", "");
        }

        String nm = "";
        // A contact name comes from the field's tag when one is set. Otherwise the saved numbers
        // are searched for the first msisdn contained in the input, and that entry's name is cut
        // before any "(".
        Object obj = binding.etMobile.getTag();
        if (obj != null) {
            nm = obj.toString();
        }

        if (nm.trim().isEmpty()) {
            JSONArray filterItems = numbersAdapter.getItems();
            for (int j = 0; j < filterItems.length(); j++) {
                JSONObject filterObj = filterItems.getJSONObject(j);
                if (inputNumber.contains(filterObj.optString("msisdn"))) {
                    nm = filterObj.optString("name");

                    if (nm.contains("(")) {
                        nm = nm.substring(0, nm.indexOf('('));
                    }

                    break;
                }
            }
        }

        String contact = nm.trim();

        // BUY when the target equals the profile number after prefixes are removed, otherwise
        // GIFT.
        String opType = "GIFT";
        if (Utils.getMsisdnWithNoPrefix(msisdn).
                equalsIgnoreCase(Utils.getMsisdnWithNoPrefix(mActivity.getProfileProperty
                        ("msisdn")).trim())) {
            opType = "BUY";
        }

        JSONObject reqParams = new JSONObject();
        reqParams.put("pvr_code", selectedItem.optString("pvr_code"));
        reqParams.put("tomsisdn", Utils.getMsisdn62Appended(msisdn));
        reqParams.put("transtype", "ADVPAYMENT");
        reqParams.put("operationtype", opType);
        reqParams.put("transid", transactionId);
        reqParams.put("name", contact);
        reqParams.put("current_package", selectedItem.optString("package_name"));
        reqParams.put("product_name", selectedItem.optString("original_tariff"));
        reqParams.put("offerid", selectedItem.optString("pvr_code"));
        reqParams.put("normal_price", selectedItem.optString("tariff"));
        // saving is original_tariff minus tariff, e.g. 100000 and 85000 give 15000, and it is sent
        // as discount_price.
        double originalTariff = Utils.getDoubleValue(selectedItem, "original_tariff");
        double saving = originalTariff - Utils.getDoubleValue(selectedItem, "tariff");
        Utils.getDisCountPercentage(originalTariff, saving);

        reqParams.put("discount_price", saving);
        // payment_methods from the row's commercial_attribute is passed on as paymentchannels.
        JSONObject jsonObjectCommercialValue = mActivity.getJSONObject(selectedItem, "commercial_attribute");
        reqParams.put("paymentchannels", jsonObjectCommercialValue.optString("payment_methods"));
        // Renewal overwrites transtype with adv_renew and adds the current plan name taken from
        // the dashboard.
        if (contractRenewal) {
            reqParams.put("transtype", "adv_renew");
            reqParams.put("contract_packname", packageName);
        }
        reqParams.put("showNewPaymentScreen", true);
        reqParams.put("isFromAdvancePaymentPage", true);
        Bundle bundle = new Bundle();
        bundle.putString("payObj", reqParams.toString());

        // The whole request reaches PaymentOptionsFragment as the payObj string argument.
        mActivity.swiftFragments(PaymentOptionsFragment.class.getName(), bundle);
        mActivity.logInputNumber("Advance Payment Offer Page");
    }


    /**
     * limitReached is reset before each load and set again by updateTransactionLimit from the
     * reply. Renewal asks by package name, preferring the packagename argument over payObj's
     * package_name; the normal flow sends the target number encrypted with ODPRC4.
     */
    public final void loadDashboard() throws JSONException {
        limitReached = false;

        JSONObject reqParams = new JSONObject();
        if (contractRenewal) {
            reqParams.put("package_name", presetPackageName.isEmpty() ? paymentArgs.optString("package_name") : presetPackageName);

        } else {
            reqParams.put("tomsisdn", new ODPRC4("123").encrypt(Utils.getMsisdn62Appended(msisdn)));
        }
        new HTTPPostTask(mActivity, this).initRequest(PMT_DASHBOARD, "advpaymentdashboard", reqParams.toString());
    }

    /*
     * This method loads the denoms for the entered number
     */
    public final void loadDenoms() throws JSONException {
        // The reply's first commercial_package_category fills the grid through showDenomList.
        JSONObject reqObj = new JSONObject();
        reqObj.put("tomsisdn", new ODPRC4("123").encrypt(Utils.getMsisdn62Appended(msisdn)));
        new HTTPPostTask(mActivity, this).initRequest(PMT_DENOMS, "advpaymentdenoms", reqObj.toString());
    }

    /**
     * Puts the screen into a checking state: the plan shows "-", details, terms and Continue are
     * disabled, and the selection is cleared with the grid disabled until an active postpaid reply
     * re-enables them in handleSubscriberTypeResponse. The task's own progress is turned off and
     * the inline checking indicator is shown instead.
     */
    public final void requestSubscriberType() throws JSONException {
        binding.tvNumber.setVisibility(View.GONE);

        binding.ivChecking.setVisibility(View.VISIBLE);
        binding.tvChecking.setVisibility(View.VISIBLE);
        binding.tvBalance.setText("-");
        binding.tvSeeDetails.setTextColor(ContextCompat.getColor(mActivity, R.color.greyish_three));
        binding.tvSeeDetails.setVisibility(View.VISIBLE);
        binding.tvSeeDetails.setEnabled(false);
        binding.cbTermsConditions.setChecked(false);
        binding.cbTermsConditions.setEnabled(false);
        binding.btnContinue.setEnabled(false);
        packageSelected = false;
        denomAdapter.clearPosition();
        denomAdapter.setEnabled(false);
        denomAdapter.notifyDataSetChanged();

        JSONObject reqParams = new JSONObject();
        reqParams.put("tomsisdn", new ODPRC4("123").encrypt(Utils.getMsisdn62Appended(msisdn)));

        HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
        httpPostTask.disableProgress();
        httpPostTask.initRequest(PMT_SERVICE_TYPE_ELIGIBILITY, "advpaymentsubscribertype", reqParams.toString());
    }

    public final void setTermsText(String termsTxt, String linkTxt) {
        // Makes linkTxt inside termsTxt bold, red and clickable; tapping opens the terms page with
        // the cached advPaymentInfo JSON as its data argument.
        SpannableUtils.setClickableBoldSpanText(mActivity, binding.tvTermsConditions, termsTxt, linkTxt, 1, R.color.red_primary, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = AppHelpers.createBundle("page", "ADVPAYMENT");
                args.putString("data", AppPreferences.getInstance(mActivity).getFromStore("advPaymentInfo"));
                mActivity.swiftFragments(TermsConditionsFragment.class.getName(), args);
            }
        });
    }

    /**
     * Checks the trimmed field text in order. A bad prefix shows an error. A length outside the
     * configured bounds hides the amounts and bottom actions and clears the selection. Only a
     * passing number becomes msisdn. For example, with bounds 10 and 13 a 9-digit number fails,
     * and any exception also counts as invalid.
     */
    public final boolean validateMobileInput() {
        try {
            String mobile = binding.etMobile.getText().toString().trim();

            // The error from an earlier check is hidden first so only the current result shows.
            binding.errorView.hide();

            if (Utils.isInvalidPrefix(msisdnPrefixes, mobile)) {
                binding.errorView.setText(mActivity.getResources().getString(R.string.error_, mActivity.getResources().getString(R.string.invalid_im3)));
                binding.errorView.show();
                binding.btnContinue.setEnabled(false);
                return false;
            } else if (mobile.length() < msisdnMinLength || mobile.length() > msisdnMaxLength) {
                binding.btnContinue.setEnabled(false);
                binding.llAmount.setVisibility(View.GONE);

                binding.layoutBottomActions.setVisibility(View.GONE);
                denomAdapter.clearPosition();
                binding.cbTermsConditions.setChecked(false);
                denomAdapter.notifyDataSetChanged();
                return false;

            } else {
                msisdn = mobile;
                binding.llAmount.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
            return false;
        }

        return true;
    }

    public final void showDenomList(JSONArray items) {
        // Preselects the row whose pvr_code matches selectedPrice, ignoring case and outer spaces;
        // with duplicates the last match wins, and -1 means no row. An empty list leaves the
        // adapter's current items in place.
        int defaultPos = -1;
        try {
            if (!TextUtils.isEmpty(selectedPrice)) {
                for (int index = 0; index < items.length(); index++) {
                    if (items.optJSONObject(index).optString("pvr_code").trim().equalsIgnoreCase(selectedPrice.trim())) {
                        defaultPos = index;
                    }
                }
            }


            if (items.length() > 0) {
                denomAdapter.setItems(items);
                denomAdapter.setcheckedPosition(defaultPos);
                denomAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void showBalance(JSONObject json) {
        // The limit check runs first. See details is then enabled when packagename and benfits are
        // both present, shown greyed when only the name is, and hidden when there is no name.
        CustomTextView warningTv = binding.tvWarningTransactionsLimit;
        updateTransactionLimit(json);

        packageName = json.optString("packagename").trim();
        // Without a name or benfits there is nothing for the details dialog, so the stored details
        // are dropped.
        if (packageName.trim().isEmpty() || json.optString("benfits").isEmpty()) {
            packageDetails = null;
        }
        if (!packageName.trim().isEmpty() && !AppHelpers.isOptStringEmpty(json, "benfits")
        ) {
            binding.tvSeeDetails.setVisibility(View.VISIBLE);
            binding.tvSeeDetails.setEnabled(true);
            binding.tvSeeDetails.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
        } else if (
                !packageName.trim().isEmpty() && AppHelpers.isOptStringEmpty(json, "benfits")
        ) {
            binding.tvSeeDetails.setVisibility(View.VISIBLE);
            binding.tvSeeDetails.setEnabled(false);
            binding.tvSeeDetails.setTextColor(ContextCompat.getColor(mActivity, R.color.greyish_three));
        } else {
            binding.tvSeeDetails.setVisibility(View.GONE);
        }

        binding.tvBalance.setText(packageName.trim().isEmpty() ?
                mActivity.getResources().getString(R.string.notavailable) : packageName);

        updateContinueButton();
    }

    public final void showBalanceUnavailable() {
        // Shared by the error paths: the plan reads notavailable and see details stays visible but
        // disabled.
        AppHelpers.setTextResource(mActivity,R.string.notavailable, binding.tvBalance);
        binding.tvSeeDetails.setTextColor(ContextCompat.getColor(mActivity, R.color.greyish_three));
        binding.tvSeeDetails.setVisibility(View.VISIBLE);
        binding.tvSeeDetails.setEnabled(false);
    }

    public final void setMsisdn(String mobile) {
        // A blank number is ignored, leaving the field and msisdn as they were.
        if (Utils.isNullOrEmpty(mobile.trim())) {
            return;
        }

        // Stored without prefix, and the field becomes read-only until Change Number unlocks it.
        // Once the text watcher is attached, setText also runs validation and the label update.
        msisdn = Utils.getMsisdnWithNoPrefix(mobile.trim());
        binding.etMobile.setText(msisdn.trim());
        binding.tvChangeNumber.setVisibility(View.VISIBLE);
        binding.etMobile.setFocusable(false);
        binding.etMobile.setFocusableInTouchMode(false);
        binding.etMobile.setClickable(false);
    }

    /**
     * Shows today's usage from current, max and red_limit. A non-numeric current hides the warning
     * and returns without touching limitReached, and current 0 hides it. A non-numeric max clears
     * limitReached, and max 0 hides the warning and returns.
     */
    public final void updateTransactionLimit(JSONObject json) {
        if (binding.tvWarningTransactionsLimit == null || json == null || json.length() == 0) {
            return;
        }

        String maxCount = json.optString("max").trim();
        String redLimit = json.optString("red_limit").trim();
        String currentCount = json.optString("current").trim();

        if (!Utils.isDigitsOnly(currentCount)) {
            binding.tvWarningTransactionsLimit.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            return;
        }

        int currentCounter = Integer.parseInt(currentCount);
        if (currentCounter == 0) {
            binding.tvWarningTransactionsLimit.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else if (Utils.isDigitsOnly(maxCount)) {
            int maxLimit = Integer.parseInt(maxCount);
            if (maxLimit == 0) {
                binding.tvWarningTransactionsLimit.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                return;
            }
            int warningColor;
            // The warning turns pinkish_red once current reaches red_limit, or max when red_limit
            // isn't numeric; e.g. with max 5 and red_limit 3 it is dark2 at 2 and pinkish_red at 3
            // or 4.
            int tempPointer = Integer.parseInt(currentCounter >= (!Utils.isDigitsOnly
                    (redLimit) ? maxLimit : Integer.parseInt(redLimit)) ? "1" : "0");
            switch (tempPointer) {
                case 1: {
                    warningColor = R.color.pinkish_red;
                    break;
                }
                default: {
                    warningColor = R.color.dark2;
                    break;
                }
            }
            // Reaching max, e.g. current 5 of 5, sets limitReached and unchecks and disables the
            // terms box, which keeps Continue disabled.
            switch (Integer.parseInt(currentCounter >= maxLimit ? "1" : "0")) {
                case 1: {
                    limitReached = true;
                    binding.cbTermsConditions.setChecked(false);
                    break;
                }
                default: {
                    limitReached = false;
                    break;
                }
            }
            binding.cbTermsConditions.setEnabled(!limitReached);
            // performed_daily_limits_1 is filled with the current count and max and parsed as
            // HTML.
            binding.tvWarningTransactionsLimit.setText(Html.fromHtml(mActivity.getResources().getString(R.string.performed_daily_limits_1, AppHelpers.concatInt("", currentCounter), maxCount)));
            binding.tvWarningTransactionsLimit.setTextColor(ContextCompat.getColor(mActivity, warningColor));
            binding.tvWarningTransactionsLimit.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            updateContinueButton();
        } else {
            limitReached = false;
            binding.tvWarningTransactionsLimit.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            updateContinueButton();
        }

    }

    /**
     * Text colour needs only a selected package and amount, while enabling also needs service
     * availability, no reached limit and a plan name, so the button can be white yet disabled.
     */
    public final void updateContinueButton() {
        binding.btnContinue.setTextColor(packageSelected && hasAmountSelection ?
                mActivity.getResources().getColor(R.color.white) : mActivity.getResources().getColor(R.color.gray));
        binding.btnContinue.setEnabled(serviceAvailable && !limitReached && !packageName.trim().isEmpty() && packageSelected && hasAmountSelection);
    }

    public final void pickContact2() {
        // The picker is kept on the activity, and the chosen contact comes back through a
        // ContactPickedCallback bound to this fragment.
        mActivity.setContactsPicker(new ContactsPicker(mActivity, new ContactPickedCallback(this)));
        mActivity.getContactsPicker().pickContact();
    }

    /**
     * Marks the service unavailable, hides the limit warning and shows msg in the error view, or
     * defaultMsg when msg is blank; a blank inactive_msg therefore shows an empty error.
     */
    public final void showError(String msg, String defaultMsg) {
        serviceAvailable = false;
        binding.tvWarningTransactionsLimit.setText("");
        binding.tvWarningTransactionsLimit.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        binding.errorView.setText(msg.trim().isEmpty() ? defaultMsg : msg);
        binding.errorView.show();
        showBalanceUnavailable();
        updateContinueButton();
    }

    /**
     * A successful reply with non-empty data is cached under advPaymentInfo and applied; anything
     * else, including status 0 with empty data, shows the reply message as a top alert.
     */
    public final void handleInfoResponse(Object data) {
        JSONObject jsonObject = (JSONObject) data;
        if (jsonObject.optString("status").equalsIgnoreCase("0")) {
            JSONObject json = mActivity.getJSONObject(jsonObject, "data");
            if (json.length() != 0) {
                AppPreferences.getInstance(mActivity).addToStore("advPaymentInfo", json.toString(), true);
                applyTerms(json);
                return;
            }
        }
        mActivity.showTopAlert("", jsonObject.optString("message"));
    }

    /**
     * Only status 0 with data whose status is ACTIVE and usertype POSTPAID starts the dashboard
     * and denomination loads and re-enables the terms box, grid and service. Prepaid and inactive
     * numbers get their messages from the cached info, with prepaid falling back to
     * this_is_not_postpaid_no. A failed reply shows its own message.
     */
    public final void handleSubscriberTypeResponse(JSONObject json) throws JSONException {
        String msgStr = json.optString("message");
        String infoData = AppPreferences.getInstance(mActivity).getFromStore("advPaymentInfo");
        // An empty cache becomes an empty object, so the optString lookups below return empty
        // strings.
        JSONObject mainObj = new JSONObject(infoData.trim().isEmpty() ? "{}" : infoData);
        if (json.optString("status").equalsIgnoreCase("0") && json.has("data")) {
            JSONObject jsonObject = mActivity.getJSONObject(json, "data");
            if (jsonObject.optString("status").equalsIgnoreCase("ACTIVE")) {
                if (jsonObject.optString("usertype").equalsIgnoreCase("POSTPAID")) {
                    loadDashboard();
                    loadDenoms();
                    binding.cbTermsConditions.setEnabled(true);
                    denomAdapter.setEnabled(true);
                    serviceAvailable = true;
                    binding.errorView.hide();
                    updateContinueButton();
                } else {
                    showError(mainObj.optString("prepaid_msg"), mActivity.getResources().getString(R.string.this_is_not_postpaid_no));
                }
            } else {
                showError(mainObj.optString("inactive_msg"), "");
            }
        } else {
            showError(msgStr, "");
        }
    }

    /**
     * An eligible reply opens payment options. Otherwise, renewal mode shows a popup whose OK
     * returns home through onOK and logs an ineligible event, while the normal flow clears the
     * selection and shows the not eligible dialog with the cached info.
     */
    public final void handleCheckEligibleResponse(JSONObject data) throws Exception {
        if (data.optString("eligibility").equalsIgnoreCase("eligible")) {
            try {
                openPaymentOptions();
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        } else {
            if (contractRenewal) {
                String responseMsg = data.optString("responsemsg");
                String popupTitle = mActivity.getResources().getString(R.string.make_sure_your_account);
                String popupMessage;
                // An empty responsemsg uses oops_contract_renewal_renew with the profile number.
                // Otherwise the same "||", !MSISDN! and "$" handling as in onFinish applies, with
                // non-blank text after "$" replacing the make_sure_your_account string.
                if (responseMsg.trim().isEmpty()) {
                    popupMessage = mActivity.getResources().getString(R.string.oops_contract_renewal_renew, Utils.getMsisdnZeroAppended(mActivity.getProfileProperty("msisdn")));
                } else {
                    String[] dialogMsg;
                    popupMessage = responseMsg.replaceAll("[|][|]", "<br>");
                    if (popupMessage.contains("!MSISDN!")) {
                        popupMessage = popupMessage.replace("!MSISDN!", AppHelpers.newStringBuilder("<font color=\"#000\"><b>").append(Utils.getMsisdnZeroAppended(mActivity.getProfileProperty("msisdn"))).append("</b></font>").toString());

                    }
                    if (popupMessage.contains("$")) {
                        dialogMsg = popupMessage.split("\\$");
                        popupMessage = dialogMsg[0];
                        if (dialogMsg.length > 1 && !dialogMsg[1].trim().isEmpty()) {
                            popupTitle = dialogMsg[1];
                        }
                    }
                }

                mActivity.showCustomPopUp(R.drawable.girl_warning, popupMessage, popupTitle,
                        DIALOG_CONTRACT_RENEWAL_INELIGIBLE,
                        mActivity.getResources().getString(R.string.got_it), "", this, null);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("category", "UI");
                    jsonObject.put("msisdn", mActivity.getProfileProperty("msisdn"));
                    jsonObject.put("screen_name", "Advance Payment Ineligible Popup");
                    AppAnalytic.getInstance(mActivity).logEventView("ui_cpp_adv_payment_ineligible_popup", jsonObject);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            } else {
                denomAdapter.clearPosition();
                denomAdapter.notifyDataSetChanged();
                packageSelected = false;
                binding.btnContinue.setEnabled(false);
                String infoData = AppPreferences.getInstance(mActivity).
                        getFromStore("advPaymentInfo");
                Bundle args = new Bundle();
                args.putString("data", infoData);
                AdvPaymentNotEligibleDialog eligibilityPopUpDialog =
                        AdvPaymentNotEligibleDialog.newInstance(args);
                eligibilityPopUpDialog.setContext(mActivity);
                eligibilityPopUpDialog.show(mActivity.getSupportFragmentManager(),
                        eligibilityPopUpDialog.getClass().getName());
            }
        }
    }
}
