/*
 * Runs a mobile top-up screen where the user enters, picks or keeps a target number and then
 * either chooses a nominal denomination or types a voucher code of at least 14 characters. The
 * number field's text watcher checks the prefix and the length against GlobalSettings values and
 * calls fetchDenominations, whose request 101 comes back through onFinish to fill the amount grid.
 * Continue runs continueTopUp, which may first show a gift enrolment dialog, and then
 * showTopUpConfirmation, which may first show an emergency-credit dialog before onOK(1, ...). onOK
 * either posts a voucher reload (request 102) or hands a purchase payload to the host's payment
 * options. selectionMode, selectedItem, amountSelected, transactionId and ecDueAmount are shared
 * by these steps, and permission codes 101 (camera) and 105 (contacts) gate the OCR scan and the
 * contact picker.
 */
package com.calnevia.indosat.care.modules.payment.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galbevel.card.activities.OcrNumberCaptureActivity;
import com.galbevel.card.detectors.OCRNumberDetectorManager;
import com.galbevel.card.interfeaces.OCRCallback;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.AmountSelectionAdapter;
import com.calnevia.indosat.care.adapters.HighlightArrayAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.ODPRC4;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.controls.ContactsPicker;
import com.calnevia.indosat.care.controls.tooltip.TooltipModel;
import com.calnevia.indosat.care.controls.tooltip.TooltipWalkthrough;
import com.calnevia.indosat.care.controls.tooltip.ViewTooltipNew;
import com.calnevia.indosat.care.databinding.FragmentTopupBinding;
import com.calnevia.indosat.care.dialogs.ECTopUpInfoDialogNew;
import com.calnevia.indosat.care.dialogs.MyAgentGiftTransactionEnrollDialog;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.history.fragments.TransactionHistoryTabFragment;
import com.calnevia.indosat.care.modules.home.HomeFragment;
import com.calnevia.indosat.care.modules.myagent.MyAgentRegistrationFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;
import com.qiscus.sdk.util.HmsGmsUtil;

import app.common.util.helpers.AppHelpers;
import app.shared.core.ui.payment.topup.listeners.NumberItemClickListener;
import app.shared.core.ui.payment.topup.listeners.ContactPickCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click, dialog, OCR, permission and number-list listener, so one instance
 * receives the callbacks for every view and task it starts; the request code or view id tells them
 * apart.
 */
public class TopUpFragment extends BaseFragment implements View.OnClickListener, OCRCallback,
        IDialogCallbacks, PermissionManager.PermissionAskListener, BaseFragment.OnResponseOfNumbers {

    public static final int zero = 0;
    /**
     * Set in onCreateView, so the listeners and onHiddenChanged assume the view has been inflated.
     */
    public FragmentTopupBinding binding;

    /**
     * Suggestion source for etMobile, filled asynchronously by onFetchNumbersList; onOK also scans
     * its items to find a display name for the typed number.
     */
    public HighlightArrayAdapter numbersAdapter;

    /**
     * Created in onViewCreated; the number watcher dereferences it, so it must exist before any
     * text is set on etMobile.
     */
    public AmountSelectionAdapter amountAdapter;
    /**
     * Holds the "voce" object of the last voucher reload response; it is forwarded to the status
     * screen only when it is non-empty.
     */
    public JSONObject voucherInfo;
    public OnFragmentInteractionListener interactionListener;
    /**
     * Read from MSISDN_MIN_LENGTH and MSISDN_MAX_LENGTH; if the max lookup throws, maxLength stays
     * 0 and every non-empty number then fails the range check.
     */
    public int minLength, maxLength;
    /**
     * Comma-split list from MSISDN_PREFIX, passed to Utils.isInvalidPrefix on every edit of either
     * field.
     */
    public String[] msisdnPrefixes;

    /**
     * Denomination most recently tapped in the grid; it is not cleared on deselection, and onOK,
     * showTopUpConfirmation and logTopUpClick read price and product fields from it.
     */
    public JSONObject selectedItem;
    /**
     * Taken from the "transid" of a successful denominations response and sent unchanged as
     * "transid" in the purchase payload.
     */
    public String transactionId = "";
    /**
     * Comes from the "price" argument; updateDenominations pre-checks the denomination whose
     * "amount" equals it, case-insensitively.
     */
    public String presetAmount = "";

    /**
     * Copied from HomeFragment when emergency credit is enabled; only a digits-only value above
     * zero triggers the emergency-credit panel and dialog.
     */
    public String ecDueAmount = "";
    /**
     * Decides whether the voucher scan icon is shown and wired; set in onViewCreated from
     * HmsGmsUtil.isGmsAvailable.
     */
    public boolean hasGms = true;

    // 0 = nominal selection, 1 = voucher
    public int selectionMode = 0;

    /**
     * The "addnl_info" object of the selected denomination, sent as a string to
     * BonusInformationFragment when See Details is tapped.
     */
    public JSONObject bonusInfo = new JSONObject();

    /**
     * True only while a denomination is checked; every path that hides the grid or changes mode
     * resets it, and in nominal mode it decides whether the bottom bar reappears.
     */
    public boolean amountSelected = false;

    public static TopUpFragment newInstance() {
        return new TopUpFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same pair of host configuration calls runs again in onHiddenChanged, so the title
        // and icons come back when the fragment is shown again.
        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back,
                mActivity.getResources().getString(R.string.topup), View.GONE, R.drawable.ic_help);
        interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        // Progress step 1 belongs to the nominal flow; showVoucherMode passes 2 instead.
        mActivity.showPurchaseProgress(1);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener or this cast throws; onDetach
        // clears the reference again.
        interactionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btnContinue -> continueTopUp();
                case R.id.btnSeeDetails -> {
                    Bundle bundle = new Bundle();
                    // The bonus detail screen receives bonusInfo serialised as a string under
                    // "addnl_info".
                    bundle.putString("addnl_info", bonusInfo.toString());
                    mActivity.swiftFragments(BonusInformationFragment.class.getName(), bundle);
                }
                case R.id.btnUseVoucher -> showVoucherMode();
                case R.id.btnChooseNominal -> showNominalSelection();
                case R.id.tvChangeNumber -> {
                    // Reverses the lock that setMobileNumber puts on the field, swaps the hint and
                    // puts the caret at the end so the prefilled number can be edited.
                    binding.tvChangeNumber.setVisibility(View.GONE);
                    binding.ivPhonebook.setVisibility(View.VISIBLE);
                    binding.ctilMobile.setHint(mActivity.getString(R.string.im3numberc));
                    binding.etMobile.setFocusable(true);
                    binding.etMobile.setFocusableInTouchMode(true);
                    binding.etMobile.setClickable(true);
                    binding.etMobile.setSelection(binding.etMobile.getText().length());
                    binding.etMobile.requestFocus();
                }
                case R.id.ivScan -> {
                    // The OCR activity's icons and texts are set before the permission check, so
                    // they are in place whichever path starts the scan.
                    OcrNumberCaptureActivity.setUpCustomIcon(R.drawable.ic_basic_back_white,
                            R.drawable.ic_help_basic, R.drawable.ic_basic_scan_im_3,
                            GlobalSettings.getInstance().getTranslationFromAppStrings(mActivity,
                                    "scanbarcode", R.string.scanbarcode),
                            GlobalSettings.getInstance().getTranslationFromAppStrings(mActivity,
                                    "ptcatvb", R.string.ptcatvb), R.drawable.bg_custom_toast,
                            R.drawable.circle);
                    logTopUpClick("Scan Voucher");
                    // When runtime permission must be asked, code 101 brings the answer back
                    // through onPermissionGranted or onRequestPermissionsResult, which then call
                    // startOcrScan.
                    if (mActivity.getPermissionManager().shouldAskPermission()) {
                        mActivity.getPermissionManager().checkPermission(mActivity,
                                Manifest.permission.CAMERA, this,
                                101);
                    } else {
                        startOcrScan();
                    }

                }
                case R.id.ivPhonebook -> {
                    logTopUpClick("pick contact");
                    // Code 105 routes a granted contacts permission back to pickContact5.
                    if (mActivity.getPermissionManager().shouldAskPermission()) {
                        mActivity.getPermissionManager().checkPermission(mActivity,
                                Manifest.permission.READ_CONTACTS, this,
                                105);
                    } else {
                        pickContact5();
                    }
                }
                case R.id.clViewRecentTransactionHistory -> {
                    mActivity.swiftFragments(TransactionHistoryTabFragment.class.getName(), null);
                }
                case R.id.cvRow -> {
                    // Amount cards carry their grid position as their view tag, which
                    // onAmountSelected reads.
                    onAmountSelected(v);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Top Up Page");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_topup, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released together with the host; onActivityCreated and onHiddenChanged dereference it,
        // so they rely on the fragment being attached.
        interactionListener = null;
    }

    @Override
    public void onFetchNumbersList(JSONArray details) {
        if (numbersAdapter != null) {
            numbersAdapter.setItems(details);
            numbersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFinish(int requestCode, Object result, boolean isConnected) {
        try {
            JSONObject jsonResult = (JSONObject) result;
            switch (requestCode) {
                case 101:

                    // A status of "0" together with a "data" key counts as success; anything else
                    // shows the server message.
                    if (jsonResult.optString("status").equalsIgnoreCase("0")
                            && jsonResult.has("data")) {
                        // Saved here because the purchase payload built in onOK needs the same
                        // transaction id.
                        transactionId = jsonResult.optString("transid");

                        JSONObject dataObj =
                                mActivity.getJSONObject(jsonResult, "data");
                        JSONArray denominations =
                                mActivity.getJSONArray(dataObj, "denomResponse");
                        updateDenominations(denominations);


                    } else {
                        mActivity.showTopAlert("", jsonResult.optString("message"));
                    }

                    break;
                case 102:

                    // Reset first so that a failed reload does not carry the previous voucher
                    // details to the next status screen.
                    voucherInfo = new JSONObject();
                    JSONObject data =
                            mActivity.getJSONObject(jsonResult, "data");
                    // The summary is written before the status check, so it is updated on a failed
                    // reload as well.
                    setTransactionSummary(data.optString("amount"));

                    if (jsonResult.optString("status").equalsIgnoreCase("0") && jsonResult.has("data")) {
                        voucherInfo = mActivity.getJSONObject(data, "voce");

                        // Must run before the fields below are cleared, because
                        // openVoucherPaymentStatus reads the voucher code and the number from
                        // them.
                        openVoucherPaymentStatus(
                                jsonResult.optString("transid"),
                                data.optString("amount"),
                                "success",
                                data.optString("protip"),
                                data.optString("buttontext"),
                                data.optString("pageurl")
                        );

                        // Clearing etMobile fires the number watcher's empty branch, which hides
                        // the amount, voucher and bottom areas.
                        binding.etMobile.setText("");
                        binding.etVoucher.setText("");
                        binding.ctilVoucher.setErrorEnabled(false);
                        binding.ctilVoucher.setError("");
                    } else {
                        // A single-space error puts the voucher field into its error state without
                        // text; the message goes to a toast placed above the bottom bar at bar
                        // height + 30, e.g. a 120 px bar gives 150.
                        binding.ctilVoucher.setErrorEnabled(true);
                        binding.ctilVoucher.setError(" ");
                        mActivity.showCustomToastWithBottomMargin(jsonResult.optString("message"),
                                R.drawable.ic_notifications_alert_triangle_im_3,
                                true,
                                binding.layoutBottomActions.getHeight() + 30);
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
        if (!hidden) {
            interactionListener.onFragmentInteraction(R.drawable.ic_basic_back,
                    mActivity.getResources().getString(R.string.topup), View.GONE, R.drawable.ic_help);
            interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);

            mActivity.showPurchaseProgress(1);
            try {
                binding.tvRecentAmount.setText(mActivity.getBalanceText());
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onOCRPermissionNotGranted() {
        if (mActivity.getPermissionManager().shouldAskPermission()) {
            mActivity.getPermissionManager().checkPermission(mActivity,
                    Manifest.permission.CAMERA, this,
                    101);
        } else {
            startOcrScan();
        }
    }

    @Override
    public void onOK(int requestCode, Object data) {
        if (requestCode == 1) {
            String mobileNo = binding.etMobile.getText().toString().trim();
            try {
                // Only the first character is removed, e.g. "081234" becomes "81234", so the
                // suggestion lookup below compares without the leading zero.
                if (mobileNo.startsWith("0")) {
                    mobileNo = mobileNo.replaceFirst("0", "");
                }
                // A name carried in the field's tag wins; without one, the first suggestion whose
                // msisdn is contained in the typed number supplies it.
                String name = binding.etMobile.getTag() != null ?
                        binding.etMobile.getTag().toString() : "";
                if (name.trim().isEmpty()) {
                    JSONArray items = numbersAdapter.getItems();
                    for (int count = 0; count < items.length(); count++) {
                        JSONObject user = items.getJSONObject(count);
                        // contains() also matches partial numbers, e.g. a suggestion "8123"
                        // matches a typed "81234567".
                        if (mobileNo.contains(user.optString("msisdn"))) {
                            name = user.optString("name");
                            // Text from the first '(' on is dropped, e.g. "Ana (Home)" becomes
                            // "Ana " and then "Ana" after the trim below.
                            if (name.contains("("))
                                name = name.substring(0, name.indexOf('('));
                            break;
                        }
                    }
                }
                name = name.trim();
                if (data instanceof String) {
                    String action = ((String) data).trim();
                    if (action.equalsIgnoreCase("voucher")) {
                        reloadWithVoucher(binding.etVoucher.getText().toString().trim(), name);
                        logReloadTabEvent("voucher");
                    } else {
                        logReloadTabEvent("topup");
                        // Price, product and payment-channel fields all come from the selected
                        // denomination; the payment method is nested under "commercial_attribute".
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("tomsisdn", mobileNo);
                        jsonObject.put("transtype", "reload");
                        jsonObject.put("operationtype", "BUY");
                        jsonObject.put("transid", transactionId);
                        jsonObject.put("name", name);
                        jsonObject.put("rewardsMsg", selectedItem.optString("footer_text"));
                        jsonObject.put("offerid", selectedItem.optString("product_id"));
                        jsonObject.put("product_name", selectedItem.optString("product_name"));
                        jsonObject.put("normal_price", selectedItem.optString("normal_price"));
                        jsonObject.put("discount_price", selectedItem.optString("discount_price"));
                        jsonObject.put("paymentchannels", mActivity.getJSONObject(selectedItem,
                                "commercial_attribute").optString("payment_method"));
                        // addnl_info is added only when the key exists and its string form is
                        // non-empty.
                        if (selectedItem.has("addnl_info")
                                && !selectedItem.optString("addnl_info").isEmpty()) {
                            jsonObject.put("addnl_info", selectedItem.optString("addnl_info"));
                        }
                        mActivity.showPaymentOptionsFrag(jsonObject, true);
                    }
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == 101) {
            startOcrScan();
        } else if (requestCode == 105) {
            pickContact5();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {

            // Any single granted entry counts as granted for the whole request.
            boolean isPermissionGranted = false;
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_GRANTED) {
                    isPermissionGranted = true;
                    break;
                }
            }

            if (requestCode == 101) {

                if (isPermissionGranted) {

                    startOcrScan();

                } else {

                    // Only a camera denial is reported to the user; a contacts denial under code
                    // 105 is silent.
                    mActivity.showTopAlert("", mActivity.getResources().getString(R.string.cpirtstv));
                }
            } else if (requestCode == 105) {
                if (isPermissionGranted) {
                    pickContact5();
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // The scanned number goes into the voucher field, which fires the voucher watcher and can
        // enable Continue when it has 14 or more characters.
        binding.etVoucher.setText(jsonObject.optString("number"));
    }

    @SuppressLint({"ClickableViewAccessibility", "NewApi"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Looks up a view in the host activity rather than in this binding; failure only skips
            // the elevation.
            mActivity.findViewById(R.id.layoutBottomActions).setElevation(20);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // Postpaid users get the current-usage label in place of the default text.
        if (AppHelpers.storedValueEquals(mActivity, "usertype", "postpaid")) {
            AppHelpers.setTextResource(mActivity, R.string.currentusage, binding.customTextView1);
        }
        hasGms = HmsGmsUtil.isGmsAvailable(mActivity);
        try {
            minLength = GlobalSettings.getInstance().getIntProperty("MSISDN_MIN_LENGTH");
            maxLength = GlobalSettings.getInstance().getIntProperty("MSISDN_MAX_LENGTH");
            String prefix = GlobalSettings.getInstance().getStringProperty("MSISDN_PREFIX");
            // A missing MSISDN_PREFIX throws here and leaves msisdnPrefixes null; the exception is
            // logged.
            msisdnPrefixes = prefix.split(",");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // Without the services check passing, the scan icon is hidden and its drawables are
        // removed from the voucher field, and it is never wired at the end of this method.
        if (!hasGms) {
            try {
                binding.ivScan.setVisibility(View.GONE);
                binding.etVoucher.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

        binding.tvRecentAmount.setText(mActivity.getBalanceText());

        // Removes the trailing drawable of the balance text when the host reports no prepaid line
        // expiry.
        if (!mActivity.hasPrepaidLineExpiry)
            binding.tvRecentAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        binding.errorView.setText(mActivity.getResources().getString(R.string.error_,
                mActivity.getResources().getString(R.string.invalid_im3)));
        binding.clViewRecentTransactionHistory.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);
        binding.tvChangeNumber.setOnClickListener(this);
        binding.ivPhonebook.setOnClickListener(this);
        binding.btnChooseNominal.setOnClickListener(this);
        binding.btnUseVoucher.setOnClickListener(this);

        numbersAdapter = new HighlightArrayAdapter(mActivity, R.layout.row_contact, R.id.etMobile);
        // The suggestion dropdown opens only after three characters have been typed.
        binding.etMobile.setThreshold(3);
        binding.etMobile.setAdapter(numbersAdapter);

        try {
            binding.etMobile.setOnItemClickListener(new NumberItemClickListener(this));
            // Requests the saved numbers list; the answer arrives later through
            // onFetchNumbersList.
            mActivity.getNumbersList(this);


            binding.etMobile.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Filters suggestions on every change, independent of the validation done
                    // after the change.
                    numbersAdapter.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Both sides are compared after getMsisdnWithNoPrefix, so different prefix
                        // forms of the same number count as the user's own.
                        String MobileNumber = Utils.getMsisdnWithNoPrefix(binding.etMobile.getText().toString());
                        String ProfileMobile = Utils.getMsisdnWithNoPrefix(mActivity.getProfileProperty("msisdn"));
                        if (MobileNumber.equalsIgnoreCase(ProfileMobile)) {
                            binding.layoutECDueAmount.getRoot().setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutECDueAmount.getRoot().setVisibility(View.GONE);
                        }

                        // This block overrides the one above: for the user's own prepaid number
                        // the panel follows whether dashboard "emergencyCredit" has "ecDetails",
                        // staying unchanged when dashboard data is null, and otherwise it is
                        // hidden.
                        if(MobileNumber.equalsIgnoreCase(ProfileMobile) && AppPreferences.getInstance(mActivity).getFromStore("usertype").equalsIgnoreCase("PREPAID")){
                            JSONObject jsonObject = mActivity.mViewModel.dashboardData.getValue();
                            if(jsonObject!=null){
                                JSONObject allData= Utils.getJSONObject(jsonObject,"emergencyCredit");
                                if(allData.has("ecDetails")) {
                                    binding.layoutECDueAmount.getRoot().setVisibility(View.VISIBLE);
                                }
                                else{
                                    binding.layoutECDueAmount.getRoot().setVisibility(View.GONE);
                                }
                            }
                        }
                        else{
                            binding.layoutECDueAmount.getRoot().setVisibility(View.GONE);
                        }

                        String number = binding.etMobile.getText().toString().trim();

                        // An empty number hides the error and every downstream area and clears any
                        // checked amount.
                        if (number.length() == 0) {
                            binding.errorView.hide();
                            binding.llAmount.setVisibility(View.GONE);
                            binding.clVoucher.setVisibility(View.GONE);
                            binding.layoutBottomActions.setVisibility(View.GONE);
                            binding.layoutECDueAmount.getRoot().setVisibility(View.GONE);
                            amountAdapter.clearPosition();
                            amountSelected = false;
                            amountAdapter.notifyDataSetChanged();
                        } else {
                            // The prefix check runs before the length check, so a wrong prefix
                            // shows the error even for short input.
                            boolean invalidNo = Utils.isInvalidPrefix(msisdnPrefixes, number);

                            if (invalidNo) {
                                binding.errorView.setText(mActivity.getResources().getString(R.string.error_,
                                        mActivity.getResources().getString(R.string.invalid_im3)));
                                binding.clVoucher.setVisibility(View.GONE);
                                binding.llAmount.setVisibility(View.GONE);
                                binding.layoutBottomActions.setVisibility(View.GONE);
                                binding.layoutECDueAmount.getRoot().setVisibility(View.GONE);
                                amountAdapter.clearPosition();
                                amountSelected = false;
                                amountAdapter.notifyDataSetChanged();
                                binding.btnContinue.setEnabled(false);
                            } else {
                                binding.errorView.hide();
                                // Out-of-range input hides the grid and clears the selection, e.g.
                                // with limits 9 and 13 an 8-digit entry is rejected.
                                if (number.length() < minLength || number.length() > maxLength) {

                                    binding.btnContinue.setEnabled(false);
                                    binding.llAmount.setVisibility(View.GONE);
                                    binding.clVoucher.setVisibility(View.GONE);
                                    binding.layoutBottomActions.setVisibility(View.GONE);
                                    binding.layoutECDueAmount.getRoot().setVisibility(View.GONE);
                                    amountAdapter.clearPosition();
                                    amountSelected = false;
                                    amountAdapter.notifyDataSetChanged();
                                } else {
                                    // In nominal mode the bottom bar returns only if an amount is
                                    // still checked; in voucher mode it depends on the voucher
                                    // reaching 14 characters.
                                    if (selectionMode == 0) {
                                        if (amountSelected)
                                            binding.layoutBottomActions.setVisibility(View.VISIBLE);
                                    } else if (selectionMode == 1) {
                                        binding.clVoucher.setVisibility(View.VISIBLE);
                                        if (binding.etVoucher.getText().toString().length() >= 14) {
                                            binding.layoutBottomActions.setVisibility(View.VISIBLE);
                                            binding.clTotal.setVisibility(View.GONE);
                                            binding.btnContinue.setEnabled(true);
                                        } else {
                                            binding.layoutBottomActions.setVisibility(View.GONE);
                                            binding.clTotal.setVisibility(View.GONE);
                                            binding.btnContinue.setEnabled(false);
                                        }
                                    }
                                    // Each in-range edit requests denominations again;
                                    // fetchDenominations hides the grid until the response
                                    // arrives.
                                    if (number.length() >= minLength) {
                                        fetchDenominations();
                                    } else {
                                        binding.llAmount.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                }
            });

            binding.etVoucher.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The hint switches between the focused and unfocused voucher texts.
                    if (hasFocus) {
                        binding.ctilVoucher.setHint(mActivity.getString(R.string.voucher_code));
                    } else {
                        binding.ctilVoucher.setHint(mActivity.getString(R.string.evc));
                    }
                }
            });

            binding.etVoucher.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each voucher edit re-validates the number first, so a valid code cannot
                    // enable Continue for an invalid target.
                    String number = binding.etMobile.getText().toString().trim();
                    boolean invalidNo = Utils.isInvalidPrefix(msisdnPrefixes, number);
                    if (invalidNo) {
                        binding.btnContinue.setEnabled(false);
                    } else {
                        if (number.length() < minLength || number.length() > maxLength) {
                            binding.btnContinue.setEnabled(false);
                        } else {
                            // The 14-character threshold matches the OCR length, e.g. 13
                            // characters keep Continue disabled and the 14th shows the bar; the
                            // total row stays hidden because a voucher has no price shown here.
                            if (s.length() >= 14) {
                                binding.layoutBottomActions.setVisibility(View.VISIBLE);
                                binding.clTotal.setVisibility(View.GONE);
                                binding.btnContinue.setEnabled(true);
                                try {
                                    JSONObject object = new JSONObject();
                                    object.put("category", "UI");
                                    object.put("value", s.toString());
                                    // Every voucher edit at or above the threshold logs the typed
                                    // code under "ui_inputcode".
                                    AppAnalytic.getInstance(mActivity).logEventView("ui_inputcode",
                                            object);
                                } catch (Exception e) {
                                    TraceUtils.logException(e);
                                }
                            } else {
                                binding.layoutBottomActions.setVisibility(View.GONE);
                                binding.clTotal.setVisibility(View.GONE);
                                binding.btnContinue.setEnabled(false);
                            }
                        }
                    }
                }
            });
            if (hasGms)
                binding.ivScan.setOnClickListener(this);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }


        // Amount cards are laid out in a vertical grid of two columns.
        binding.rvAmounts.setLayoutManager(new GridLayoutManager(mActivity, 2, GridLayoutManager.VERTICAL, false));
        // Created only after the number watcher is installed but before setMobileNumber, whose
        // setText runs the watcher that uses this adapter.
        amountAdapter = new AmountSelectionAdapter(mActivity);
        amountAdapter.setOnClickListener(this);
        binding.rvAmounts.setAdapter(amountAdapter);
        // Prefills the user's own number and locks the field until Change Number is tapped.
        setMobileNumber(mActivity.getProfileProperty("msisdn"));

        // Starts in nominal mode; the arguments below may switch to voucher mode.
        showNominalSelection();
        showToolTips();

        if (getArguments() != null) {

            Bundle bundle = getArguments();

            if (bundle.containsKey("isVoucher")) {
                boolean isVoucher = bundle.getBoolean("isVoucher", false);
            }

            if (bundle.containsKey("price")) {
                // The preset takes effect later, when updateDenominations receives the list.
                presetAmount = bundle.getString("price");
            }

            if (bundle.containsKey("tomsisdn")) {
                // A "tomsisdn" argument replaces the own number set just above and fires the
                // watcher again.
                setMobileNumber(bundle.getString("tomsisdn"));
            }

            // A voucher-recharge launch logs its own event and opens directly in voucher mode.
            if (bundle.getBoolean("isVoucherRecharge", false)) {

                try {
                    JSONObject object = new JSONObject();
                    object.put("category", "UI");
                    object.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                    object.put("screen_name", "Top Up Page");

                    AppAnalytic.getInstance(mActivity).logEventView("ui_reload_voucher", object);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }

                showVoucherMode();
            }
            // The emergency-credit panel needs the settings switch, account data and a positive
            // due amount; each failing case hides both the divider and the panel.
            if (mActivity.isEmergencyCreditEnabledInSettings()) {
                if (mActivity.getUserAccountData() != null) {
                    try {
                        // The due amount is read from the HomeFragment found by tag; if it is
                        // missing, the exception is logged and ecDueAmount stays empty.
                        HomeFragment homeFragment = (HomeFragment)
                                mActivity.getFragmentByTag(HomeFragment.class.getName());
                        ecDueAmount = homeFragment.getEcAmountToPay();
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                    // Example: "25000" passes and is shown converted, while "", "0" or a value
                    // with separators hides the panel.
                    if (!ecDueAmount.trim().isEmpty() && Utils.isDigitsOnly(ecDueAmount) && Integer.parseInt(ecDueAmount) > 0) {
                        binding.layoutECDueAmount.tvECBalance.setText(Utils.getAmountWithConversion(ecDueAmount, mActivity));
                        binding.divider.setVisibility(View.VISIBLE);
                        binding.layoutECDueAmount.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        binding.divider.setVisibility(View.GONE);
                        binding.layoutECDueAmount.getRoot().setVisibility(View.GONE);
                    }
                } else {
                    binding.divider.setVisibility(View.GONE);
                    binding.layoutECDueAmount.getRoot().setVisibility(View.GONE);
                }
            } else {
                binding.divider.setVisibility(View.GONE);
                binding.layoutECDueAmount.getRoot().setVisibility(View.GONE);
            }
            // The gift icon gets the same square viewport-based size in both branches.
            binding.ivGift.getLayoutParams().width = mActivity.getSizeByViewport(15);
            binding.ivGift.getLayoutParams().height = mActivity.getSizeByViewport(15);

        } else {
            binding.divider.setVisibility(View.GONE);
            binding.layoutECDueAmount.getRoot().setVisibility(View.GONE);
            binding.ivGift.getLayoutParams().width = mActivity.getSizeByViewport(15);
            binding.ivGift.getLayoutParams().height = mActivity.getSizeByViewport(15);
        }
        binding.btnSeeDetails.setOnClickListener(this);

        // The Done action requests denominations directly; returning true consumes every editor
        // action, not only Done.
        binding.etMobile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fetchDenominations();
                }
                return true;
            }
        });
    }

    @Override
    public void onCancel(int requestCode, Object jsonPayload) {

    }

    @Override
    public void onError(String errorMessage) {

    }

    public final void continueTopUp() throws Exception {
        // Hides the keyboard and logs the entered number and the click before any decision is
        // made.
        mActivity.hideOnlySoftKeyboard();
        mActivity.logInputNumber("Top Up Page");
        logTopUpClick("continue");
        // The gift counter goes up on every Continue tap, before the eligibility checks, so the
        // checks below see the incremented value.
        int transactionCount = AppPreferences.getInstance(mActivity)
                .getIntegerFromStore("GIFT_TRANSACTION_COUNT") + 1;
        AppPreferences.getInstance(mActivity).addIntegerToStore("GIFT_TRANSACTION_COUNT",
                transactionCount, false);
        try {
            String mobileNo = Utils.getMsisdnWithNoPrefix(binding.etMobile.getText().toString().trim());
            // Self-recharge is detected by comparing both numbers after removing their prefix.
            boolean isSelfRecharge = mobileNo.equalsIgnoreCase(Utils.getMsisdnWithNoPrefix(mActivity.getProfileProperty("msisdn").trim())
                            .trim());
            // The stored profile JSON supplies p2p_status; a parse failure is logged and falls
            // through to the confirmation.
            JSONObject userProfileObj = new JSONObject(AppPreferences.getInstance(mActivity).getFromStore("profile"));
            // Offer MyAgent enrolment on every other top-up to another number
            if (!mActivity.isLowQuotamyIM3 && !isSelfRecharge && mActivity.isMyAgentEnabledInSettings()) {
                if (!userProfileObj.optBoolean("p2p_status")) {
                    // Odd counts show the enrolment dialog and stop here, e.g. 1 shows it, 2
                    // continues, 3 shows it again; cancelling the dialog resumes through
                    // showTopUpConfirmation.
                    if (transactionCount % 2 != 0) {
                        showGiftEnrollDialog();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        showTopUpConfirmation();
    }

    public final void showTopUpConfirmation() {
        // The emergency-credit dialog is only considered when the target is the user's own number.
        if (Utils.getMsisdnWithNoPrefix(binding.etMobile.getText().toString()).equalsIgnoreCase(
                Utils.getMsisdnWithNoPrefix(mActivity.getProfileProperty("msisdn")))) {
            // Requires a digits-only due amount above zero plus account data; otherwise the flow
            // goes straight to onOK.
            if (!ecDueAmount.trim().isEmpty() && mActivity.getUserAccountData() != null && Utils.isDigitsOnly(ecDueAmount) && Integer.parseInt(ecDueAmount) > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("dueamount", ecDueAmount);
                if (selectionMode == 1) {
                    bundle.putString("method", "voucher");
                } else {
                    // Nominal mode passes the selected price; voucher mode passes only the method,
                    // since no price is known.
                    bundle.putString("topupamount", selectedItem.optString("normal_price"));
                }
                // Request id 1 matches the only request code onOK acts on; this fragment is passed
                // as the dialog's listener.
                bundle.putInt("requestId", 1);
                new ECTopUpInfoDialogNew(mActivity, bundle, this).show();
            } else {
                if (selectionMode == 1) {
                    // "voucher" sends onOK to the reload branch, while "" sends it to the
                    // purchase-payload branch.
                    onOK(1, "voucher");
                } else {
                    onOK(1, "");
                }
            }
        } else {
            if (selectionMode == 1) {
                onOK(1, "voucher");
            } else {
                onOK(1, "");
            }
        }
    }

    public final void fetchDenominations() {
        // Denominations are requested only when the number has at least minLength characters.
        String text = binding.etMobile.getText().toString().trim();
        if (text.length() >= minLength) {
            // Grid, bottom bar and total are hidden and Continue is disabled until onFinish fills
            // the new list.
            binding.llAmount.setVisibility(View.GONE);
            binding.layoutBottomActions.setVisibility(View.GONE);
            binding.clTotal.setVisibility(View.GONE);
            binding.btnContinue.setEnabled(false);

            try {
                JSONObject jsonObject = new JSONObject();
                // The number is put in its 62-prefixed form and then encrypted with ODPRC4 before
                // it goes into "target_msisdn".
                jsonObject.put("target_msisdn", new ODPRC4("RC4_KEY_PLACEHOLDER").encrypt(
                        Utils.getMsisdn62Appended(binding.etMobile.getText().toString().trim())));
                // Request code 101 routes the response to the denominations case of onFinish.
                new HTTPPostTask(mActivity, this).initRequest(101,
                        "getDenominations", jsonObject.toString());
            } catch (Exception e) {
                TraceUtils.logException(e);
            }


        }
    }

    public final void startOcrScan() {
        // Configured for exactly 14 numeric characters without flash, matching the voucher
        // threshold; the result arrives in onSuccess.
        OCRNumberDetectorManager oCRDocumentScanManager = new OCRNumberDetectorManager
                .OCRBuilder(mActivity).setminimumLength(14).setmaximumLength(14)
                .setIsFace(false).setOnlyNumber(true).setuseFlash(false).setautofocus(true).build();
        oCRDocumentScanManager.detect(this);
    }

    public final void logReloadTabEvent(String method) {
        // Records which reload path, "voucher" or "topup", was confirmed in onOK.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("method", method);
            jsonObject.put("category", "UI");
            jsonObject.put("screen_name", "Top Up Page");

            AppAnalytic.getInstance(mActivity).logEventView("Ui_reload_tab", jsonObject);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void logTopUpClick(String metod) {
        // Product and price fields are added only once a denomination has been selected; origin
        // comes from the stored "parent" value.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("click", metod);
            jsonObject.put("method", "topup");
            jsonObject.put("category", "user");
            if (selectedItem != null) {
                jsonObject.put("value", selectedItem.optString("normal_price"));
                jsonObject.put("content_id", selectedItem.optString("product_id"));
            }
            jsonObject.put("content_type", "Reload");
            jsonObject.put("msisdn", binding.etMobile.getText().toString().trim());
            jsonObject.put("origin", AppPreferences.getInstance(mActivity).getFromStore("parent"));
            jsonObject.put("screen_name", "Top Up Page");

            AppAnalytic.getInstance(mActivity).logEventView("ui_topup", jsonObject);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void openVoucherPaymentStatus(String reference, String amount, String status, String protip,
                                          String buttontext,String pageurl) {
        // Builds the payload for the status screen from both input fields, so it must run before
        // they are cleared; "voce" is added only when voucherInfo has entries.
        try {
            JSONObject object = new JSONObject();
            object.put("statusTransaction", status);
            object.put("amt", amount);
            object.put("uniqueTransactionCode", reference);
            object.put("paymentChannel", "Voucher");
            object.put("transtype", "reload");
            object.put("productid", binding.etVoucher.getText().toString());
            object.put("feedback_title", mActivity.getResources().getString(R.string.topup));
            object.put("current_package", "Voucher Reload");
            object.put("msisdnPayeeIDNumber", binding.etMobile.getText().toString());
            object.put("paymentChannelGroup", "Voucher");
            object.put("payment_type", "reload");
            object.put("checkStatus", false);
            object.put("pro_tip",protip);
            object.put("buttontext",buttontext);
            object.put("pageurl",pageurl);
            object.put("pageurl",pageurl);
            if (voucherInfo != null && voucherInfo.length() > 0) {
                object.put("voce", voucherInfo.toString());
            }
            Bundle bundleData = new Bundle();
            bundleData.putString("paymentObj", object.toString());
            mActivity.swiftFragments(PaymentStatusFragment.class.getName(), bundleData);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void showNominalSelection() {
        // Resets the selection and shows the grid, leaving Continue disabled until an amount is
        // tapped.
        selectionMode = 0;
        AppCompatButton voucherButton = binding.btnUseVoucher;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(mActivity, R.color.transparent));
        // The voucher tab gets a transparent background and grey text while the nominal tab gets
        // the tinted rounded background and red text.
        voucherButton.setBackgroundDrawable(gradientDrawable);
        binding.btnChooseNominal.setBackgroundDrawable(ContextCompat.getDrawable(mActivity,
                R.drawable.bg_solid_touch_red_round));
        binding.btnChooseNominal.getBackground().setColorFilter(ContextCompat.getColor(mActivity,
                R.color.white), PorterDuff.Mode.SRC_IN);
        binding.btnChooseNominal.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
        binding.btnUseVoucher.setTextColor(ContextCompat.getColor(mActivity, R.color.black50));
        binding.clVoucher.setVisibility(View.GONE);
        binding.llAmount.setVisibility(View.VISIBLE);
        amountAdapter.clearPosition();
        amountSelected = false;
        amountAdapter.notifyDataSetChanged();
        binding.btnContinue.setEnabled(false);
        binding.layoutBottomActions.setVisibility(View.GONE);
    }

    public final void onAmountSelected(View v) {
        try {
            logTopUpClick("demonination");
            // The card's grid position comes from its view tag and indexes the adapter's current
            // items.
            int position = (int) v.getTag();
            JSONArray items = amountAdapter.getItems();
            JSONObject selectedItem = items.getJSONObject(position);
            this.selectedItem = selectedItem;
            // An item not yet checked is treated as a new selection; an already checked one is
            // treated as deselection and hides the total and the bar.
            if (!selectedItem.optBoolean("isChecked")) {
                amountSelected = true;
                binding.btnContinue.setEnabled(true);
                binding.layoutBottomActions.setVisibility(View.VISIBLE);
                binding.clTotal.setVisibility(View.VISIBLE);

                // The total shows the rp string followed by the formatted normal_price, e.g.
                // "50000" as passed through fetchDecimalformatter.
                binding.tvTotalAmount.setText(String.format("%s %s",
                        getResources().getString(R.string.rp),
                        Utils.fetchDecimalformatter(selectedItem.optString("normal_price"))));

                if (selectedItem.has("addnl_info")) {
                    // The bonus row is shown only when addnl_info has a non-empty OFFERDESC.
                    bonusInfo = selectedItem.optJSONObject("addnl_info");
                    String bonusText = bonusInfo.optString("OFFERDESC");
                    binding.tvBonus.setText(bonusText);
                    if (Utils.isNullOrEmpty(bonusText)) {
                        binding.clBonus.setVisibility(View.GONE);
                    } else {
                        binding.clBonus.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.clBonus.setVisibility(View.GONE);
                }
            } else {
                amountSelected = false;
                binding.btnContinue.setEnabled(false);
                binding.layoutBottomActions.setVisibility(View.GONE);
                binding.clTotal.setVisibility(View.GONE);
                binding.tvTotalAmount.setText("");
            }

            // The keyboard is hidden only when the tap left Continue enabled.
            if (binding.btnContinue.isEnabled()) {
                mActivity.hideOnlySoftKeyboard();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void showVoucherMode() {
        // Mirror image of showNominalSelection; clearing the voucher text fires the voucher
        // watcher, which keeps Continue disabled.
        selectionMode = 1;
        Button nominalButton = binding.btnChooseNominal;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(mActivity, R.color.transparent));
        nominalButton.setBackground(gradientDrawable);
        binding.btnUseVoucher.setBackgroundDrawable(ContextCompat.getDrawable(mActivity,
                R.drawable.bg_solid_touch_red_round));
        binding.btnUseVoucher.getBackground().setColorFilter(ContextCompat.getColor(mActivity,
                R.color.white), PorterDuff.Mode.SRC_IN);
        binding.btnUseVoucher.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
        binding.btnChooseNominal.setTextColor(ContextCompat.getColor(mActivity, R.color.black50));
        binding.llAmount.setVisibility(View.GONE);
        binding.clVoucher.setVisibility(View.VISIBLE);
        binding.btnContinue.setEnabled(false);
        binding.etVoucher.setText("");
        // Progress step 2 marks the voucher flow, against 1 for the nominal flow.
        mActivity.showPurchaseProgress(2);
        binding.layoutBottomActions.setVisibility(View.GONE);
    }

    public final void pickContact5() {
        // A new picker is created and stored on the host on each call; its callback wraps this
        // fragment.
        mActivity.setContactsPicker(new ContactsPicker(mActivity, new ContactPickCallback(this)));
        mActivity.getContactsPicker().pickContact();
    }

    public final void reloadWithVoucher(String voucher, String name) {
        // The voucher code is sent as typed and the number in 62-prefixed form; request code 102
        // routes the answer to onFinish.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("vouchercode", voucher);
            jsonObject.put("target_msisdn",
                    Utils.getMsisdn62Appended(binding.etMobile.getText().toString().trim()));
            jsonObject.put("name", name);
            new HTTPPostTask(mActivity, this).initRequest(102,
                    "reloadPrepaidVoucher", jsonObject.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void updateDenominations(JSONArray denominations) {
        try {
            // Stays -1 when there is no preset or no "amount" matches; with several matches the
            // last index wins.
            int preSelectedPos = -1;
            if (!TextUtils.isEmpty(presetAmount)) {
                for (int i = 0; i < denominations.length(); i++) {
                    JSONObject selectedItem = denominations.optJSONObject(i);
                    if (selectedItem.optString("amount").equalsIgnoreCase(presetAmount)) {
                        preSelectedPos = i;
                    }
                }
            }
            // An empty list leaves the previous items in place and the grid hidden, because
            // fetchDenominations already hid it.
            if (denominations.length() > 0) {
                amountAdapter.clear();
                amountAdapter.setItems(denominations);
                amountAdapter.setcheckedPosition(preSelectedPos);
                amountAdapter.notifyDataSetChanged();

                binding.llAmount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void setMobileNumber(String mobile) {
        // Removes one leading "0" and then one leading "62", e.g. "081234" and "6281234" both
        // become "81234".
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.startsWith("0")) {
                mobile = mobile.replaceFirst("0", "");
            }
            if (mobile.startsWith("62")) {
                mobile = mobile.replaceFirst("62", "");
            }

            // setText fires the number watcher, so validation and the denomination request run for
            // the prefilled number.
            binding.etMobile.setText(mobile);
            binding.tvChangeNumber.setVisibility(View.VISIBLE);
            // The field stays locked until Change Number is tapped.
            binding.etMobile.setFocusable(false);
            binding.etMobile.setFocusableInTouchMode(false);
            binding.etMobile.setClickable(false);
        }
    }

    public final void setTransactionSummary(String price) {
        try {
            // LinkedHashMap keeps the rows in insertion order, so the number row comes before the
            // amount row.
            LinkedHashMap<String, String> transactionSummary = new LinkedHashMap<>();
            transactionSummary.put(mActivity.getResources().getString(R.string.myim3number),
                    Utils.getMsisdnWithZeroPrefix(binding.etMobile.getText().toString()));
            transactionSummary.put(mActivity.getResources().getString(R.string.nominalvoucher),
                    Utils.getAmountWithConversion(price, mActivity));

            mActivity.setTransactionDetails(transactionSummary);
        } catch (Resources.NotFoundException e) {
            TraceUtils.logException(e);
        }
    }

    public final void showGiftEnrollDialog() {
        try {
            MyAgentGiftTransactionEnrollDialog dialog = new MyAgentGiftTransactionEnrollDialog();
            Bundle bundle = new Bundle();
            bundle.putString("page", "Top Up Page");
            bundle.putString("source", "reload");
            dialog.setArguments(bundle);
            // OK opens MyAgent registration, while cancel resumes the interrupted top-up through
            // showTopUpConfirmation.
            dialog.setIDialogListener(new IDialogCallbacks() {
                @Override
                public void onOK(int requestCode, Object action) {
                    mActivity.swiftFragments(MyAgentRegistrationFragment.class.getName(), null);
                }

                @Override
                public void onCancel(int requestCode, Object jsonPayload) {
                    showTopUpConfirmation();
                }
            });
            dialog.show(mActivity.getSupportFragmentManager(), dialog.getClass().getName());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }


    public void showToolTips() {
        // Rule "topup1" anchors a tip below Change Number and "topup2" anchors one above the
        // voucher button; other rules are skipped, and nothing is shown when the array is null or
        // empty.
        ArrayList<TooltipModel> tools = new ArrayList<TooltipModel>();

        JSONArray tips = TooltipWalkthrough.getInstance().getTipsArray("topup");

        if (tips != null && tips.length() > 0) {
            for(int i = 0; i < tips.length(); i++){
                TextView view;
                ViewTooltipNew.Position position = ViewTooltipNew.Position.TOP;

                if (tips.optJSONObject(i).optString("rule").equalsIgnoreCase("topup1")) {
                    view = binding.tvChangeNumber;
                    position = ViewTooltipNew.Position.BOTTOM;

                } else if (tips.optJSONObject(i).optString("rule").equalsIgnoreCase("topup2")) {
                    view = binding.btnUseVoucher;
                } else {
                    continue;
                }

                tools.add(new TooltipModel(view, "", "", position, ""));
            }
            TooltipWalkthrough.getInstance().showTipsForCurrentScreen(mActivity, "topup",
                    tools, TopUpFragment.class.getName());
        }
    }
}
