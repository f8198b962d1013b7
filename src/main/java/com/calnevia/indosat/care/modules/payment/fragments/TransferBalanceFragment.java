/*
 * Runs the balance transfer screen. The user enters or picks a recipient number, then either taps
 * a denomination from a grid or types an amount in thousands. The chosen amount is checked against
 * the account balance and a daily limit before continue is allowed. onViewCreated reads the number
 * rules from global settings, requests denominations with code 101 (answered in onFinish), loads
 * number suggestions, and attaches RecipientNumberWatcher and TransferAmountWatcher, which read
 * and write this fragment's public fields directly. paymentMethod, selectedAmount,
 * selectedDenomination and hasValidAmount are shared across the fragment and both watchers, and
 * each mode switch resets them. Continue may first offer an enrollment dialog before building the
 * top-up bundle.
 */
package com.calnevia.indosat.care.modules.payment.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.AmountSelectionAdapter;
import com.calnevia.indosat.care.adapters.HighlightArrayAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.controls.ContactsPicker;
import com.calnevia.indosat.care.databinding.FragmentBalanceTransferBinding;
import com.calnevia.indosat.care.dialogs.MyAgentGiftTransactionEnrollDialog;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.history.fragments.TransactionHistoryTabFragment;
import com.calnevia.indosat.care.modules.myagent.MyAgentRegistrationFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import shared.app.common.helpers.AppHelpers;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransferBalanceFragment extends BaseFragment implements View.OnClickListener, PermissionManager.PermissionAskListener, BaseFragment.OnResponseOfNumbers, IDialogCallbacks {

    public static final int DEFAULT_CODE = 0;

    public BaseFragment.OnFragmentInteractionListener interactionListener;
    /**
     * Suggestion source for the recipient field, filled by onFetchNumbersList and filtered by
     * RecipientNumberWatcher.
     */
    public HighlightArrayAdapter numbersAdapter;
    public FragmentBalanceTransferBinding binding;
    /**
     * Number rules read from global settings in onViewCreated; if that read fails, the lengths
     * stay 0 and the prefixes stay null.
     */
    public int msisdnMinLength;
    public int msisdnMaxLength;
    public String[] msisdnPrefixes;
    /**
     * Amount passed in the "price" argument; populateDenominations marks the denomination whose
     * amount matches it as checked.
     */
    public String preselectedAmount = "";
    public String inputAmount = "";
    public AmountSelectionAdapter amountAdapter;
    // 0 = choose a nominal from the list, 1 = enter an amount manually
    public int paymentMethod = 0;
    /**
     * Holds the denomination's normal_price in nominal mode, or the typed thousands plus feeAmount
     * in voucher mode. It is set back to 0 after a failed voucher check.
     */
    public int selectedAmount = 0;
    public JSONObject selectedDenomination;
    /**
     * Fee added to manually entered amounts, and taken off again when comparing against the daily
     * limit.
     */
    public int feeAmount = 600;
    // amount already transferred today
    public int transferredToday = 200000;
    /**
     * Set to true only by showTotal and cleared on every reset; RecipientNumberWatcher reads it to
     * decide whether to bring the bottom actions back.
     */
    public boolean hasValidAmount = false;

    public TransferBalanceFragment() {
    }

    public static TransferBalanceFragment newInstance() {
        return new TransferBalanceFragment();
    }

    @Override
    public void onCancel(int rc, Object extras) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the host toolbar with the back icon, title and help icon; onHiddenChanged repeats
        // this when the screen is shown again.
        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.transferbalance), View.GONE, R.drawable.ic_help);
        interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        mActivity.showPurchaseProgress(1);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, otherwise this cast
        // throws; onDetach clears the reference.
        interactionListener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.clViewRecentTransactionHistory:
                    mActivity.swiftFragments(TransactionHistoryTabFragment.class.getName(), null);
                    break;

                case R.id.ivPhonebook:
                    trackUiClick("pick contact");
                    // When the permission manager reports that no request is needed, the picker
                    // opens right away.
                    if (mActivity.getPermissionManager().shouldAskPermission()) {
                        // Request code 105 ties the permission answer back to the picker, in both
                        // onPermissionGranted and onRequestPermissionsResult.
                        mActivity.getPermissionManager().checkPermission(mActivity, Manifest.permission.READ_CONTACTS, this, 105);
                    } else {
                        openContactPicker();
                    }
                    break;

                case R.id.btnContinue:
                    onContinueClick();
                    break;

                case R.id.tvChangeNumber:
                    // Unlocks the recipient field that setMobileNumber locked, swaps the change
                    // link for the phonebook icon, and puts the cursor at the end of the text.
                    binding.tvChangeNumber.setVisibility(View.GONE);
                    binding.ivPhonebook.setVisibility(View.VISIBLE);
                    binding.ctilMobile.setHint(mActivity.getString(R.string.im3numberc));
                    binding.etMobile.setFocusable(true);
                    binding.etMobile.setFocusableInTouchMode(true);
                    binding.etMobile.setClickable(true);
                    binding.etMobile.setSelection(binding.etMobile.getText().length());
                    binding.etMobile.requestFocus();
                    break;

                case R.id.btnChooseNominal:
                    showNominalMode();
                    break;

                case R.id.btnInputAmount:
                    showVoucherMode();
                    break;

                case R.id.cvRow:
                    // Denomination cards report their taps here because amountAdapter's click
                    // listener is this fragment.
                    onDenominationClick(v);
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Hides the keyboard and logs the tap, then raises the stored gift transaction count before
     * deciding anything, so the count rises on every tap, including taps that show the dialog.
     */
    public final void onContinueClick() throws Exception {
        mActivity.hideOnlySoftKeyboard();
        mActivity.logInputNumber("Top Up Page");
        trackUiClick("continue");
        int transactionCount = AppPreferences.getInstance(mActivity).getIntegerFromStore("GIFT_TRANSACTION_COUNT");
        transactionCount++;
        AppPreferences.getInstance(mActivity).addIntegerToStore("GIFT_TRANSACTION_COUNT", transactionCount, false);
        try {
            boolean senderIsReceiver = (Utils.getMsisdnWithNoPrefix(binding.etMobile.getText().toString().trim())).equalsIgnoreCase(Utils.getMsisdnWithNoPrefix(mActivity.getProfileProperty("msisdn").trim()).trim());
            JSONObject profile = new JSONObject(AppPreferences.getInstance(mActivity).getFromStore("profile"));
            // offer the My Agent enrollment on every other transaction
            if (!mActivity.isLowQuotamyIM3 && !senderIsReceiver && mActivity.isMyAgentEnabledInSettings() && !profile.optBoolean("p2p_status") && ((transactionCount % 2) != 0)) {
                // Example: a stored count of 0 becomes 1, which is odd, so the dialog shows if the
                // other conditions hold; the next tap makes it 2 and goes straight to
                // prepareTopUpBundle.
                showMyAgentEnrollDialog();
                return;
            }
        } catch (Exception ignore) {
            // A failure here, such as a stored profile that cannot be parsed, is logged and the
            // flow falls through to prepareTopUpBundle.
            TraceUtils.logException(ignore);
        }
        prepareTopUpBundle();
    }

    public final void prepareTopUpBundle() {
        // samePerson compares the entered and profile numbers after Utils.getMsisdnWithNoPrefix,
        // ignoring case, and holds the negation of that match.
        boolean samePerson = !Utils.getMsisdnWithNoPrefix(binding.etMobile.getText().toString()).equalsIgnoreCase(Utils.getMsisdnWithNoPrefix(mActivity.getProfileProperty("msisdn")));

        // The bundle is built only when samePerson is false, inputAmount is non-blank, digits only
        // and above zero, and account data is present. It then carries the due amount plus either
        // the voucher method or the denomination's normal_price.
        if (!samePerson && !inputAmount.trim().isEmpty() && mActivity.getUserAccountData() != null && (Utils.isDigitsOnly(inputAmount))) {
            if (Integer.parseInt(inputAmount) > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("dueamount", inputAmount);

                if (paymentMethod == 1) {
                    bundle.putString("method", "voucher");
                } else {
                    bundle.putString("topupamount", selectedDenomination.optString("normal_price"));
                }
            }
        }
    }

    /**
     * Sends a ui_topup analytics event for a named tap. The value field is added only once a
     * denomination has been picked, and any error is only logged.
     */
    public final void trackUiClick(String click) {
        try {
            JSONObject object = new JSONObject();
            object.put("click", click);
            object.put("method", "topup");
            object.put("category", "user");
            if (selectedDenomination != null)
                object.put("value", selectedDenomination.optString("normal_price"));
            object.put("msisdn", binding.etMobile.getText().toString().trim());
            object.put("origin", AppPreferences.getInstance(mActivity).getFromStore("parent"));
            object.put("screen_name", "Top Up Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_topup", object);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Switches to picking from the grid. It restyles the two mode buttons, shows the grid, and
     * clears the chosen denomination, the valid flag, continue and the bottom actions, so a total
     * from voucher mode cannot carry over.
     */
    public final void showNominalMode() {
        mActivity.showSoftKeyboard();
        binding.clAlert.setVisibility(View.GONE);
        paymentMethod = 0;
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(ContextCompat.getColor(mActivity, R.color.transparent));
        binding.btnInputAmount.setBackgroundDrawable(gd);
        binding.btnInputAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.black50));
        binding.btnChooseNominal.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.bg_solid_touch_red_round));
        binding.btnChooseNominal.getBackground().setColorFilter(ContextCompat.getColor(mActivity, R.color.white), PorterDuff.Mode.SRC_IN);
        binding.btnChooseNominal.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
        binding.clVoucher.setVisibility(View.GONE);
        binding.llAmount.setVisibility(View.VISIBLE);
        amountAdapter.clearPosition();
        hasValidAmount = false;
        amountAdapter.notifyDataSetChanged();
        binding.btnContinue.setEnabled(false);
        binding.layoutBottomActions.setVisibility(View.GONE);
    }

    /**
     * Switches to manual entry with the same resets as nominal mode. Clearing the amount field
     * runs TransferAmountWatcher with empty text, and for empty text it computes no total.
     */
    public final void showVoucherMode() {
        binding.clAlert.setVisibility(View.GONE);
        paymentMethod = 1;
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(ContextCompat.getColor(mActivity, R.color.transparent));
        binding.btnChooseNominal.setBackground(gd);
        binding.btnChooseNominal.setTextColor(ContextCompat.getColor(mActivity, R.color.black50));
        binding.btnInputAmount.setBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.bg_solid_touch_red_round));
        binding.btnInputAmount.getBackground().setColorFilter(ContextCompat.getColor(mActivity, R.color.white), PorterDuff.Mode.SRC_IN);
        binding.btnInputAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
        binding.llAmount.setVisibility(View.GONE);
        binding.clVoucher.setVisibility(View.VISIBLE);
        binding.btnContinue.setEnabled(false);
        binding.etEnterAmount.setText("");
        binding.etEnterAmount.requestFocus();
        mActivity.showSoftKeyboard();
        // Three digits cap manual entry at 999, which TransferAmountWatcher multiplies by 1000.
        binding.etEnterAmount.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});
        mActivity.showPurchaseProgress(2);
        binding.layoutBottomActions.setVisibility(View.GONE);
    }

    public final void onDenominationClick(View v) {
        try {
            trackUiClick("demonination");
            // The card's tag holds its position in amountAdapter's items.
            int pos = (int) v.getTag();
            JSONObject selectedDenom = amountAdapter.getItems().getJSONObject(pos);
            selectedDenomination = selectedDenom;
            // selectedDenomination is updated on every tap, but the amount is recomputed and
            // validated only when the item is not already marked isChecked. Nominal amounts carry
            // no feeAmount.
            if (!selectedDenom.optBoolean("isChecked")) {
                // normal_price must parse as an integer; if it does not, the failure is logged and
                // selectedAmount keeps its previous value.
                selectedAmount = Integer.parseInt(selectedDenom.optString("normal_price"));
                if (validateAmount())
                    showTotal(selectedDenom.optString("normal_price"));
            }
            // Continue may have been enabled by this tap or by an earlier one; either way the
            // keyboard is hidden.
            if (binding.btnContinue.isEnabled())
                mActivity.hideOnlySoftKeyboard();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Marks the amount as valid, reveals the bottom actions and total, and shows the amount as the
     * rp string followed by the output of Utils.fetchDecimalformatter.
     */
    public final void showTotal(String amount) {
        hasValidAmount = true;
        binding.btnContinue.setEnabled(true);
        binding.layoutBottomActions.setVisibility(View.VISIBLE);
        binding.clTotal.setVisibility(View.VISIBLE);
        binding.tvTotalAmount.setText(String.format("%s %s", getResources().getString(R.string.rp), Utils.fetchDecimalformatter(amount)));
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "NewApi"})
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Raises the activity's bottom action bar; a failure here is logged and does not stop
            // setup.
            mActivity.findViewById(R.id.layoutBottomActions).setElevation(20F);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // Postpaid users get a different label on customTextView1.
        if (AppHelpers.hasValue(mActivity, "usertype", "postpaid")) {
            AppHelpers.setTextResource(mActivity, R.string.currentusage, binding.customTextView1);
        }

        try {
            msisdnMinLength = GlobalSettings.getInstance().getIntProperty("MSISDN_MIN_LENGTH");
            msisdnMaxLength = GlobalSettings.getInstance().getIntProperty("MSISDN_MAX_LENGTH");
            // MSISDN_PREFIX holds a comma-separated list; any failure reading these three settings
            // is only logged.
            msisdnPrefixes = GlobalSettings.getInstance().getStringProperty("MSISDN_PREFIX").split(",");
        } catch (Exception ignore) {
            TraceUtils.logException(ignore);
        }

        // Request code 101 routes the denomination list to onFinish and from there to
        // populateDenominations.
        new HTTPPostTask(mActivity, this).initRequest(101, "getDenominations", "{}");
        binding.tvRecentAmount.setText(mActivity.getBalanceText());
        binding.tvRecentAmount.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // The error text is set ahead of time; RecipientNumberWatcher sets the same text again for
        // a bad prefix and hides the view in the other cases.
        binding.errorView.setText(mActivity.getResources().getString(R.string.error_, mActivity.getResources().getString(R.string.invalid_im3)));

        binding.clViewRecentTransactionHistory.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);
        binding.tvChangeNumber.setOnClickListener(this);
        binding.ivPhonebook.setOnClickListener(this);
        binding.btnChooseNominal.setOnClickListener(this);
        binding.btnInputAmount.setOnClickListener(this);

        numbersAdapter = new HighlightArrayAdapter(mActivity, R.layout.row_contact, R.id.etMobile);
        // Suggestions appear once three characters have been typed.
        binding.etMobile.setThreshold(3);
        binding.etMobile.setAdapter(numbersAdapter);
        try {
            // Picking a suggestion fills the field through setMobileNumber, so the number is
            // stripped of its leading digits and the field is locked.
            binding.etMobile.setOnItemClickListener((parent, view1, position, id) -> {
                JSONObject data = (JSONObject) numbersAdapter.getItem(position);
                setMobileNumber(data.optString("msisdn"));
            });

            mActivity.getNumbersList(this);
            binding.etMobile.addTextChangedListener(new RecipientNumberWatcher(this));
            binding.etEnterAmount.addTextChangedListener(new TransferAmountWatcher(this));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        RecyclerView rvAmounts = binding.rvAmounts;
        // Two-column vertical grid for the denomination cards.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, 2);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvAmounts.setLayoutManager(mLayoutManager);
        amountAdapter = new AmountSelectionAdapter(mActivity);
        amountAdapter.setOnClickListener(this);
        rvAmounts.setAdapter(amountAdapter);

        // Must run after amountAdapter is created, because setting the text fires
        // RecipientNumberWatcher, which calls amountAdapter.
        setMobileNumber(mActivity.getProfileProperty("msisdn"));
        // Starts in nominal mode; a voucher-recharge argument below can switch to voucher mode
        // afterwards.
        showNominalMode();
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.containsKey("price")) {
                preselectedAmount = bundle.getString("price");
            }

            // A passed tomsisdn replaces the profile number set above.
            if (bundle.containsKey("tomsisdn")) {
                setMobileNumber(bundle.getString("tomsisdn"));
            }

            // Entry as a voucher recharge logs its own analytics event before switching mode.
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
        }
        binding.divider.setVisibility(View.GONE);
        // Shows the limit popup once transferredToday has reached the 200000 cap. This fragment is
        // the popup's callback, and its onOK returns home when rc is 1.
        if (transferredToday >= 200000) {
            mActivity.showCustomBottomPopup(1, "", -1, "Transfer Balance Limit Reached", "You've reached daily transfer balance limit Rp200.000. Please try again tomorrow.", "", R.color.black60, "", "", -1, mActivity.getResources().getString(R.string.gotit), "", null, this);
        }
    }

    /**
     * Registers a picker whose callback fills the recipient field with the trimmed number, or
     * shows an alert when the contact has no number. The picker is stored on the activity before
     * pickContact starts it.
     */
    public final void openContactPicker() {
        mActivity.setContactsPicker(new ContactsPicker(mActivity, contact -> {
            try {
                if (contact != null) {
                    String phoneNo = contact.getPhoneNo().trim();
                    if (phoneNo != null && !phoneNo.trim().isEmpty()) {
                        setMobileNumber(phoneNo);
                    } else {
                        if (mActivity != null)
                            mActivity.showTopAlert("", mActivity.getResources().getString(R.string.unable_to_fetch_contact_no));
                    }
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }));

        mActivity.getContactsPicker().pickContact();
    }

    @Override
    public void onFetchNumbersList(JSONArray array) {
        // A list that arrives before onViewCreated creates the adapter is dropped.
        if (numbersAdapter != null) {
            numbersAdapter.setItems(array);
            numbersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Restores the toolbar, the progress step and the balance text whenever the screen is
            // shown again, matching onActivityCreated.
            interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.transferbalance), View.GONE, R.drawable.ic_help);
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
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment no longer holds its host.
        interactionListener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Top Up Page");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding created here must exist before onViewCreated runs, and both watchers use it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_balance_transfer, container, false);
        return binding.getRoot();
    }

    @Override
    public void onFinish(int responseCode, Object extras, boolean status) {
        try {
            JSONObject response = (JSONObject) extras;
            switch (responseCode) {
                case 101:
                    // Only status "0" with a data object counts as success; the denomResponse
                    // array inside data goes to populateDenominations, and anything else shows the
                    // server message.
                    if (response.optString("status").equalsIgnoreCase("0") && response.has("data")) {
                        response.optString("transid");
                        JSONObject data = mActivity.getJSONObject(response, "data");
                        JSONArray denominations = mActivity.getJSONArray(data, "denomResponse");
                        populateDenominations(denominations);
                    } else {
                        mActivity.showTopAlert("", response.optString("message"));
                    }
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Finds the index whose amount equals preselectedAmount, ignoring case. The loop does not stop
     * at the first match, so with duplicates the last match is checked, and -1 means no match. An
     * empty list leaves the adapter unchanged.
     */
    public final void populateDenominations(JSONArray denominations) {
        int position = -1;
        try {
            if (!TextUtils.isEmpty(preselectedAmount)) {
                for (int i = 0; i < denominations.length(); i++) {
                    JSONObject object = denominations.optJSONObject(i);
                    if (object.optString("amount").equalsIgnoreCase(preselectedAmount)) {
                        position = i;
                    }
                }
            }
            if (denominations.length() > 0) {
                amountAdapter.setItems(denominations);
                amountAdapter.setcheckedPosition(position);
                amountAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Strips one leading 0 and then one leading 62 before showing the number, so 081234 and
     * 6281234 both become 81234, and 062... loses both prefixes. Empty input is ignored; any other
     * input locks the field until tvChangeNumber is tapped.
     */
    public final void setMobileNumber(String msisdn) {
        if (!TextUtils.isEmpty(msisdn)) {
            if (msisdn.startsWith("0")) {
                msisdn = msisdn.replaceFirst("0", "");
            }
            if (msisdn.startsWith("62")) {
                msisdn = msisdn.replaceFirst("62", "");
            }
            binding.etMobile.setText(msisdn);
            binding.tvChangeNumber.setVisibility(View.VISIBLE);
            binding.etMobile.setFocusable(false);
            binding.etMobile.setFocusableInTouchMode(false);
            binding.etMobile.setClickable(false);
        }
    }

    @Override
    public void onOK(int rc, Object extras) {
        // rc 1 returns the user to the home screen.
        if (rc == 1) {
            mActivity.showHomeFragment();
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == 105) {
            openContactPicker();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            boolean granted = false;
            // Any granted entry is enough, even if other results were denied.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                    break;
                }
            }
            if (requestCode == 105 && granted) {
                openContactPicker();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Shows the enrollment dialog for the reload source. Cancelling continues to
     * prepareTopUpBundle, while accepting opens registration instead.
     */
    public final void showMyAgentEnrollDialog() {
        try {
            MyAgentGiftTransactionEnrollDialog dialogPage_1four_1item = new MyAgentGiftTransactionEnrollDialog();
            Bundle args = new Bundle();
            args.putString("page", "Top Up Page");
            args.putString("source", "reload");
            dialogPage_1four_1item.setArguments(args);
            dialogPage_1four_1item.setIDialogListener(new IDialogCallbacks() {

                @Override
                public void onCancel(int rc, Object extras) {
                    prepareTopUpBundle();
                }

                @Override
                public void onOK(int rc, Object extras) {
                    mActivity.swiftFragments(MyAgentRegistrationFragment.class.getName(), null);
                }
            });
            dialogPage_1four_1item.show(mActivity.getSupportFragmentManager(), dialogPage_1four_1item.getClass().getName());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Checks selectedAmount against a balance taken from dashboard data: the prepaid balance, or
     * for postpaid the totaltagihan value, otherwise 0. The balance also stays 0 if reading fails.
     * Both checks always run, so each one can show its own toast.
     */
    public final boolean validateAmount() {
        boolean valid = true;
        int accountBalance = 0;
        try {
            JSONObject dashboardObject = mActivity.mViewModel.dashboardData.getValue();
            JSONObject packdata = Utils.getJSONObject(dashboardObject, "packdata");
            String pack_type = packdata.optString("substype");
            if (pack_type.equalsIgnoreCase("prepaid")) {
                JSONObject prepaidInfo = Utils.getJSONObject(dashboardObject, "prepaidinfo");
                if (prepaidInfo.optLong("balance") > 0)
                    accountBalance = Integer.parseInt(prepaidInfo.optString("balance"));
            } else if (pack_type.equalsIgnoreCase("postpaid")) {
                double dueAmount = Utils.getDoubleValue(packdata, "totaltagihan");
                if (dueAmount <= 0) {
                    accountBalance = 0;
                } else {
                    accountBalance = Integer.parseInt(packdata.optString("totaltagihan"));
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        int remainingOnUserAccount = accountBalance - selectedAmount;
        int remainingLimit = 200000 - transferredToday;
        // Example: a balance of 30000 and a selectedAmount of 25600 leave 4400, which is at or
        // below 5000, so the amount is invalid.
        if (remainingOnUserAccount <= 5000) {
            mActivity.showCustomToast("Minimum remaining balance after transfer is Rp 5.000 please select other amount", -1, true);
            valid = false;
        }
        // Only shows a warning; it does not make the amount invalid.
        if (remainingLimit <= 10000) {
            binding.clAlert.setVisibility(View.VISIBLE);
            binding.tvAlert.setText(mActivity.getString(R.string.ytycotaft, String.valueOf(transferredToday), String.valueOf(remainingLimit)));
        }
        // The fee is removed before comparing with the limit. With transferredToday at 195000, the
        // limit left is 5000, and 10600 minus 600 = 10000 exceeds it. The toast gets a larger
        // bottom margin when the balance toast has already been shown.
        if ((selectedAmount - feeAmount) > remainingLimit) {
            mActivity.showCustomToastWithBottomMargin("Maximum daily balance transfer is Rp 200.000, please input other amount.", -1, true, (!valid ? R.dimen._80sdp : R.dimen._1sdp));
            valid = false;
        }
        return valid;
    }

}
