/*
 * Displays the details of one transaction received as a JSON string in the "obj" argument and
 * offers a follow-up action for it. onCreate parses that JSON into transactionJson and adds a
 * computed total and, for positive discounts, a discount percentage. onViewCreated then reads the
 * type, status and payment channel to fill the header, the status badge, the continue button text,
 * detailType and the ordered rows handed to HistoryDetailsAdapter. For in-progress or unpaid
 * payments on certain channels it starts a once-per-second expiry countdown on a main-thread
 * Handler, which showExpiredState or onDestroyView cancels. A button click picks its action from
 * the button's current text: it either opens an external app for the channel through the host
 * activity or navigates by detailType in openTransactionTarget.
 */
package com.calnevia.indosat.care.modules.history.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.HistoryDetailsAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.databinding.FragmentHistoryDetailsBinding;
import com.calnevia.indosat.care.modules.advpayment.AdvPaymentDenomsFragment;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.payment.fragments.TopUpFragment;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.util.common.helpers.AppHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener for the continue button only; the IM store contact row uses its
 * own anonymous listener.
 */
public class TransactionHistoryDetailsFragment extends BaseFragment  implements View.OnClickListener {
    public static final int DEFAULT_ZERO;
    /**
     * Assigned in onAttach by casting the host context and nulled in onDetach, so the top-bar
     * calls in onActivityCreated and onHiddenChanged depend on the fragment being attached at that
     * point.
     */
    public BaseFragment.OnFragmentInteractionListener interactionListener;
    public FragmentHistoryDetailsBinding binding;
    public HistoryDetailsAdapter detailsAdapter;
    /**
     * Maps a transactionJson key to the label shown for its row, and LinkedHashMap keeps insertion
     * order, so rows appear in the order onViewCreated puts them. It is never cleared, so a
     * recreated view re-puts the same keys: they keep their first position with replaced labels,
     * and keys from an earlier pass stay.
     */
    public final LinkedHashMap<String, String> detailRows = new LinkedHashMap<>();
    /**
     * Bound to the main looper so the countdown runnable updates views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Label for the tomsisdn row, chosen per transaction type in onViewCreated; it stays empty for
     * types that set none, such as imstore or the contract types.
     */
    public String targetLabel = "";
    /**
     * Only the ADVPAYMENT case fills this; when it is blank the price row falls back to the plain
     * price label.
     */
    public String priceText = "";
    /**
     * Copied from the JSON in onCreate and compared case-insensitively throughout; it decides
     * button visibility, the text onClick later matches, the countdown tick argument and whether a
     * transfer-to row is added.
     */
    public String paymentChannel = "";
    // Continue action: 0/3 billing history, 1/6 package details, 2 top-up, 4 advance payment, 5 contract renewal, 7 IM store
    public int detailType = -1;
    /**
     * Replaced in onCreate by the parsed "obj" argument and enriched there with total and
     * discountperc; when there are no arguments it stays empty, so every optString read yields an
     * empty string.
     */
    public JSONObject transactionJson = new JSONObject();

    static {
        DEFAULT_ZERO = 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The two listener calls set up the host's top bar for this screen; onHiddenChanged
        // repeats them when the fragment is shown again.
        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.transactionhistory), View.GONE, R.drawable.ic_help);
        interactionListener.onFragmentInteraction( 0, 0, R.color.white_two, View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement
        // OnFragmentInteractionListener.
        interactionListener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View v) {
        try {
            // The action comes from the button's current text rather than from detailType, so
            // whatever text onViewCreated left decides the branch; the checks run in this order
            // and the first match wins.
            if (binding.tvBtnContinue.getText().toString().equalsIgnoreCase(mActivity.getResources().getString(R.string.otga))) {
                mActivity.openGoPayApp(transactionJson.optString("aj_reference_id"));
            } else if (binding.tvBtnContinue.getText().toString().equalsIgnoreCase(mActivity.getResources().getString(R.string.oea,paymentChannel))) {
                if(paymentChannel.equalsIgnoreCase("OVO")) {
                    mActivity.openOVOApp("");
                }else if(paymentChannel.equalsIgnoreCase("SHOPEEPAY")) {
                    mActivity.openShopeeApp(transactionJson.optString("aj_reference_id"));
                }else if(paymentChannel.equalsIgnoreCase("DANA")) {
                    mActivity.openDanaApp("");
                }
            } else if (binding.tvBtnContinue.getText().toString().equalsIgnoreCase(mActivity.getResources().getString(R.string.pay_in_ovo_now))) {
                mActivity.openOVOApp("");
            }else if (binding.tvBtnContinue.getText().toString().equalsIgnoreCase(mActivity.getResources().getString(R.string.pay_in_shopee_now))) {
                mActivity.openShopeeApp(transactionJson.optString("aj_reference_id"));
            }else if (binding.tvBtnContinue.getText().toString().equalsIgnoreCase(mActivity.getResources().getString(R.string.pay_in_dana_now))) {
                mActivity.openDanaApp("");
            } else {
                // No app-opening text matched, so navigation falls to the detailType switch.
                openTransactionTarget();
            }
        } catch (Exception e) {
         // Any failure while opening an app or navigating is logged and the click ends there.
         TraceUtils.logException(e);
        }
    }

    /**
     * Builds a Bundle from transactionJson and navigates according to detailType; the initial -1,
     * or any value outside 0 to 7, does nothing. In case 5 only the three contract transaction
     * types navigate; for any other type the renewal flag is set and nothing happens.
     */
    public final void openTransactionTarget() {
        Bundle bundle = new Bundle();
        switch (detailType) {
            case 1:
            case 6:
                // Without a product id there is no package to open, so an alert is shown instead.
                if (AppHelpers.isValueEmpty(transactionJson, "productid")) {
                    mActivity.showTopAlert("", mActivity.getResources().getString(R.string.pinfpta));
                }
                else {
                    bundle.putString("pvr_code", transactionJson.optString("productid"));
                    bundle.putString("category", transactionJson.optString("productname"));
                    mActivity.showPackageDetailsFrag(bundle, null);
                }
                break;
            case 2:
                bundle.putString("tomsisdn", transactionJson.optString("tomsisdn"));
                bundle.putString("price", transactionJson.optString("price"));
                mActivity.swiftFragments(TopUpFragment.class.getName(), bundle);
                break;
            case 0:
            case 3:
                mActivity.showBillingHistory();
                break;
            case 4:
                bundle.putString("price", transactionJson.optString("price"));
                mActivity.swiftFragments(AdvPaymentDenomsFragment.class.getName(), bundle);
                break;
            case 5:
                bundle.putBoolean("CONTRACT_RENEWAL_PACKAGE", true);
                if (transactionJson.optString("transactiontype").equalsIgnoreCase("adv_renew")) {
                    // For adv_renew the productid, not the price, is sent under the "price" key.
                    bundle.putString("price", transactionJson.optString("productid"));
                    bundle.putString("packagename", transactionJson.optString("productname"));
                    mActivity.swiftFragments(AdvPaymentDenomsFragment.class.getName(), bundle);
                }
                else if (transactionJson.optString("transactiontype").equalsIgnoreCase("contract_monthly") || transactionJson.optString("transactiontype").equalsIgnoreCase("contract_renew")) {
                    bundle.putString("pvr_code", transactionJson.optString("productid"));
                    // The new-plan flag is true only for contract_monthly; contract_renew sends
                    // false.
                    bundle.putBoolean("CONTRACT_RENEWAL_NEW_PLAN", transactionJson.optString("transactiontype").equalsIgnoreCase("contract_monthly"));
                    mActivity.showPackageDetailsFrag(bundle, null);
                }
                break;
            case 7:
                mActivity.redirectToPage("imstore");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity,"Transaction History Detail Page");
        if (getArguments() != null) {
            try {
                // requireNonNull throws NullPointerException when the "obj" string is missing, and
                // only JSONException is caught here, so that case is not handled by this block.
                transactionJson = new JSONObject(Objects.requireNonNull(getArguments().getString("obj")));
                paymentChannel = transactionJson.optString("paymentchannel");
                double price = Utils.getDoubleValue(transactionJson, "price");
                double discountPrice = Utils.getDoubleValue(transactionJson, "discountprice");
                // total is price minus discountprice as numbers, e.g. price 50000 and
                // discountprice 5000 give 45000.0; onViewCreated shows it in place of the raw
                // price.
                transactionJson.put("total", price - discountPrice);
                if (discountPrice > 0) {
                    // Stored only for a positive discount, with one decimal in US locale plus a
                    // percent sign, e.g. a helper result of 10.0 becomes "10.0%"; its presence
                    // later gates the discount row.
                    transactionJson.put("discountperc", String.format(Locale.US, "%.1f", Utils.getDisCountPercentage(price, discountPrice)) + "%");
                }
            } catch (JSONException e) {
               TraceUtils.logException(e);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_history_details,container,false);
        // The report download view is always hidden on this screen.
        binding.customReportDownload.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // onViewCreated starts the countdown again for a new view.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.transactionhistory), View.GONE, R.drawable.ic_help);
            interactionListener.onFragmentInteraction(0, 0, R.color.white_two, View.GONE);
            // This runs only when the fragment becomes visible; hiding needs no top-bar update.
            mActivity.addTopMarginToRootView();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnContinue.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvDetails.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list moves with its parent instead of scrolling on its
        // own.
        binding.rvDetails.setNestedScrollingEnabled(false);
        detailsAdapter = new HistoryDetailsAdapter(mActivity);
        binding.rvDetails.setAdapter(detailsAdapter);
        // The header title uses fixed resource strings for RELOAD and IMSTORE, otherwise the
        // capitalized transactiontype_title.
        binding.tvOperationType.setText(Utils.getString(transactionJson, "transactiontype").equalsIgnoreCase("RELOAD") ?
                        mActivity.getResources().getString(R.string.topup) : Utils.getString(transactionJson, "transactiontype").equalsIgnoreCase("IMSTORE") ? mActivity.getResources().getString(R.string.imstore) : Utils.capitalizeWords(transactionJson.optString("transactiontype_title")));
        binding.tvDate.setText(DateTimeUtils.getFormattedDateHistory(transactionJson.optString("timestamp")));
        String status = transactionJson.optString("status");
        String trxType = transactionJson.optString("transactiontype");
        String operationType = transactionJson.optString("operationtype");
        boolean paymentPending;
        String buttonText;
        // detailType starts at 1 and each case below may overwrite it; the default branch keeps 1
        // for unrecognized non-contract types.
        detailType = 1;
        // Status "1" or "3" counts as pending here, although the status switch further down shows
        // both as failed.
        paymentPending = status.equalsIgnoreCase("3") || status.equalsIgnoreCase("1");
        switch (trxType.toUpperCase()) {
            case "BILLPAY":
                buttonText = mActivity.getResources().getString(R.string.view_bill_statement);
                targetLabel = mActivity.getResources().getString(R.string.bill_payment_for);
                detailType = 3;
                if (paymentPending) {
                    buttonText = mActivity.getResources().getString(R.string.paynow);
                    // A pending bill switches the target from 3 to 0; openTransactionTarget
                    // handles both the same way, so only the button text differs.
                    detailType =  0;
                }
                break;

            case "PACKAGE":
            case "CONTENT":
                buttonText = mActivity.getResources().getString(R.string.repurchasepackage);
                targetLabel = mActivity.getResources().getString(R.string.buy_package_for);
                if (paymentPending) {
                    buttonText = mActivity.getResources().getString(R.string.retry1);
                }
                detailType =  6;
                // A gift keeps detailType 6 and only changes the texts; an operationtype of
                // ACTIVATED then sets 1, which openTransactionTarget treats like 6.
                if (operationType.equalsIgnoreCase("GIFT")) {
                    buttonText = mActivity.getResources().getString(R.string.resendgift);
                    targetLabel = mActivity.getResources().getString(R.string.send_gift_to);
                    detailType =  6;
                }
                if (transactionJson.optString("operationtype").equalsIgnoreCase("ACTIVATED")) {
                    detailType =  1;
                }
                break;

            case "RELOAD":
                buttonText = mActivity.getResources().getString(R.string.tua);
                targetLabel = mActivity.getResources().getString(R.string.topup_for);
                detailType =  2;
                if (paymentPending) {
                    buttonText = mActivity.getResources().getString(R.string.retry1);
                }
                break;

            case "IMSTORE":
                buttonText = mActivity.getResources().getString(R.string.buyagain);
                detailType =  7;
                if (paymentPending) {
                    buttonText = mActivity.getResources().getString(R.string.tryagian);
                }
                break;

            case "ADVPAYMENT":
                buttonText = mActivity.getResources().getString(R.string.pay_advpayment_again);
                targetLabel = mActivity.getResources().getString(R.string.advpayment_for);
                // The price row label becomes the advanced_payment string, a space, and
                // productname passed through getBalanceWithThreeZeroSuffix.
                priceText = mActivity.getResources().getString(R.string.advanced_payment) + " "
                        + Utils.getBalanceWithThreeZeroSuffix(transactionJson.optString("productname"));
                detailType =  4;
                break;

            case "CVM":
                // CVM hides the button and leaves its text empty.
                binding.btnContinue.setVisibility(View.GONE);
                targetLabel = mActivity.getResources().getString(R.string.buy_package_for);
                buttonText = "";
                detailType =  1;
                break;

            default:
                // For the contract types the button stays only for pending statuses; otherwise it
                // is hidden with empty text, so a click never reaches case 5.
                if (trxType.equalsIgnoreCase("adv_renew") || trxType.equalsIgnoreCase("contract_monthly") || trxType.equalsIgnoreCase("contract_renew")) {
                    buttonText = mActivity.getResources().getString(R.string.retry1);
                    detailType = 5;
                    if (paymentPending) {
                        binding.btnContinue.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnContinue.setVisibility(View.GONE);
                        buttonText = "";
                    }
                } else {
                    buttonText = mActivity.getResources().getString(R.string.retry1);
                    targetLabel = mActivity.getResources().getString(R.string.buy_package_for);
                }
        }
        // The channel checks below may still replace this text, and onClick matches whatever text
        // ends up here.
        binding.tvBtnContinue.setText(buttonText);
        // Only in-progress ("0") or unpaid ("4", except CVM) transactions get channel-specific
        // handling.
        if (status.trim().equalsIgnoreCase("0")
                || (status.trim().equalsIgnoreCase("4") && !transactionJson.optString("transactiontype").equalsIgnoreCase("CVM"))) {
            // These channels hide the continue button; among them, only channels prefixed with VA_
            // start the expiry countdown.
            if (paymentChannel.equalsIgnoreCase("RENVARO") || paymentChannel.startsWith("VA_") || paymentChannel.equalsIgnoreCase("BALANCE") || paymentChannel.equalsIgnoreCase("PULSA")) {
                binding.btnContinue.setVisibility(View.GONE);
                if (paymentChannel.startsWith("VA_")) {
                    startExpiryCountdown();
                }
            }
            // For these channel values the expiry layout and the button are forced visible,
            // overriding any hiding from the type switch, and the button text is replaced so that
            // onClick opens the matching app.
            if (paymentChannel.equalsIgnoreCase("GOPAY")
                    || paymentChannel.equalsIgnoreCase("OVO")
                    || paymentChannel.equalsIgnoreCase("SHOPEE_PAY")
                    || paymentChannel.equalsIgnoreCase("SHOPEEPAY")
                    || paymentChannel.equalsIgnoreCase("SHOPEE PAY")
                    || paymentChannel.equalsIgnoreCase("DANA")) {
                binding.layoutExpiryTime.setVisibility(View.VISIBLE);
                binding.btnContinue.setVisibility(View.VISIBLE);
                if (paymentChannel.equalsIgnoreCase("GOPAY")) {
                    AppHelpers.setResourceText(mActivity, R.string.otga, binding.tvBtnContinue);
                    // setKeyText stores the resource key next to the text; showExpiredState does
                    // the same for the expired text.
                    binding.tvBtnContinue.setKeyText("otga");
                } else {
                    binding.tvBtnContinue.setText(mActivity.getResources().getString(R.string.oea,paymentChannel));
                }
                startExpiryCountdown();
            }
        }
        int color, backGroundColor;
        String iconColor;
        Drawable icon;
        // Maps the trimmed status to its label, icon, badge colour, header tint and text colour;
        // any unlisted status, including empty, gets the failed look with the failed_light icon.
        // buttonText is reused for the label because the button text was already applied above.
        switch (status.trim()) {
            case "1":
            case "3":
                buttonText = mActivity.getResources().getString(R.string.failed);
                icon = ContextCompat.getDrawable(mActivity, R.drawable.ic_history_failure);
                color =  ContextCompat.getColor(mActivity, R.color.red_primary);
                backGroundColor = ContextCompat.getColor(mActivity, R.color.red10);

                iconColor = "#ffffff";
                break;
            case "0":
                buttonText = mActivity.getResources().getString(R.string.inprogress);
                icon = ContextCompat.getDrawable(mActivity, R.drawable.ic_history_progress);
                color =  ContextCompat.getColor(mActivity, R.color.yellow_primary);
                backGroundColor = ContextCompat.getColor(mActivity, R.color.yellow10);
                iconColor = "#000000";
                break;
            case "4":
                buttonText = mActivity.getResources().getString(R.string.unpaid);
                icon = ContextCompat.getDrawable(mActivity, R.drawable.unpaid_light);
                color =  ContextCompat.getColor(mActivity, R.color.yellow_primary);
                backGroundColor = ContextCompat.getColor(mActivity, R.color.yellow10);
                iconColor = "#000000";
                break;
            case "2":
                buttonText = mActivity.getResources().getString(R.string.paid);
                icon = ContextCompat.getDrawable(mActivity, R.drawable.paid_light);
                color =  ContextCompat.getColor(mActivity, R.color.green_secondary);
                backGroundColor = ContextCompat.getColor(mActivity, R.color.green10);
                iconColor = "#ffffff";
                break;
            case "5":
                buttonText = mActivity.getResources().getString(R.string.overdue);
                icon = ContextCompat.getDrawable(mActivity, R.drawable.failed_light);
                color =  ContextCompat.getColor(mActivity, R.color.red_primary);
                backGroundColor = ContextCompat.getColor(mActivity, R.color.red10);
                iconColor = "#ffffff";
                break;
            default:
                buttonText = mActivity.getResources().getString(R.string.failed);
                icon = ContextCompat.getDrawable(mActivity, R.drawable.failed_light);
                color =  ContextCompat.getColor(mActivity, R.color.red_primary);
                backGroundColor = ContextCompat.getColor(mActivity, R.color.red10);
                iconColor = "#ffffff";
                break;
        }
        // The default joins operationtype_title and productname with "-", e.g. "Purchase" and
        // "Basic" give "Purchase-Basic"; the checks below replace it for detailType 2, 0, 6, 3, 4,
        // 5 and 7, so only 1 keeps it.
        String productName = Utils.getString(transactionJson, "operationtype_title").concat("-").concat(Utils.getString(transactionJson, "productname"));
        if (detailType == 2) {
            // For top-ups, a productname of RELOAD shows the formatted price instead, e.g. price
            // 25000 gives the topup label, a space, and the formatter's rendering of 25000.
            productName =  (transactionJson.optString("productname").equalsIgnoreCase("RELOAD"))
                    ? mActivity.getResources().getString(R.string.topup) + " " + Utils.fetchDecimalformatter(Utils.getString(transactionJson, "price"))
                    : mActivity.getResources().getString(R.string.topup) + " " + Utils.getString(transactionJson, "productname");
        }
        if (detailType == 0 || detailType == 6) {
            productName = Utils.getString(transactionJson, "productname");
        }
        if (detailType == 3) {
            productName = Utils.getString(transactionJson, "productname");
        }
        if (detailType == 4) {
            productName = mActivity.getResources().getString(R.string.add_advpayment);
        }
        if (detailType == 5) {
            productName = mActivity.getResources().getString(R.string.contract_renewal);
        }
        if (detailType == 7) {
            productName =  Utils.getString(transactionJson, "productname");
        }
        // imstore transactions show the raw productname without capitalizeWords.
        binding.tvTransactionDetails.setText(transactionJson.optString("transactiontype").equalsIgnoreCase("imstore") ? transactionJson.optString("productname") :  Utils.capitalizeWords(productName));
        binding.tvStatus.setText(buttonText);
        binding.ivStatus.setImageDrawable(icon);
        binding.tvStatus.setTextColor(Color.parseColor(iconColor));
        binding.llStatus.setBackgroundTintList(ColorStateList.valueOf(color));
        binding.clHeader.setBackgroundTintList(ColorStateList.valueOf(backGroundColor));

        // Status "3" always ends with the expiry layout hidden, whatever the channel checks above
        // did.
        if(status.trim().equalsIgnoreCase("3")){
            binding.layoutExpiryTime.setVisibility(View.GONE);
        }

        // Rows are put in display order: transaction id, then target or contract info, payment
        // method, an optional transfer-to row, price and an optional discount. Keys are
        // transactionJson field names except contract0, which is filled from contract below.
        AppHelpers.putResourceLabel(mActivity, R.string.transaction_id, detailRows, "tid");
        if (AppHelpers.valueEqualsIgnoreCase(transactionJson, "transactiontype", "adv_renew") || AppHelpers.valueEqualsIgnoreCase(transactionJson, "transactiontype", "contract_monthly")
                || (AppHelpers.valueEqualsIgnoreCase(transactionJson, "transactiontype", "contract_renew"))) {
            AppHelpers.putResourceLabel(mActivity, R.string.subscription_name, detailRows, "productname");
            AppHelpers.putResourceLabel(mActivity, R.string.contract_duration, detailRows, "contract0");
        } else if(!AppHelpers.valueEqualsIgnoreCase(transactionJson, "transactiontype", "imstore")){
            // The tomsisdn row uses targetLabel, which may be empty.
            detailRows.put("tomsisdn", targetLabel);
        }
        AppHelpers.putResourceLabel(mActivity, R.string.paymentmethod, detailRows, "paymentchannel");
        if(paymentChannel.startsWith("VA_")){
            // Only channels prefixed with VA_ show aj_reference_id as a transfer-to row.
            AppHelpers.putResourceLabel(mActivity, R.string.transfer_to, detailRows, "aj_reference_id");
        }
        detailRows.put("price", priceText.trim().isEmpty() ? mActivity.getResources().getString(R.string.price) : priceText);
        // discountperc exists only when onCreate saw a positive discount; the string checks also
        // require discountprice to be non-empty and not the literal "0".
        if (transactionJson.has("discountperc")
                && transactionJson.optString("discountprice").length() > 0
                && !transactionJson.optString("discountprice").equalsIgnoreCase("0")) {
            AppHelpers.putResourceLabel(mActivity, R.string.discount, detailRows, "discountperc");
        }
        JSONArray rows = new JSONArray();
        try {
            for (String key : detailRows.keySet()) {
                JSONObject row = new JSONObject();
                // Each row holds the label under key and the raw JSON value under value; the
                // checks below overwrite value for the special keys.
                row.put("key", detailRows.get(key));
                row.put("value",  Utils.getString(transactionJson, key));
                if (key.equalsIgnoreCase("tomsisdn")) {
                    String msisdn = transactionJson.optString("tomsisdn");
                    if (detailType == 4) {
                        // For advance payments the number passes through getMsisdnPlus62Appended
                        // before it is shown.
                        msisdn = Utils.getMsisdnPlus62Appended(msisdn);
                    }
                    row.put("value", msisdn);
                    // When a non-blank name exists, the value becomes the name, a newline, then
                    // the number.
                    if(transactionJson.optString("name").trim().length()>0){
                        String name_ = transactionJson.optString("name");
                        row.put("value", name_.concat("\n").concat(msisdn));
                    }
                }
                if(detailType == 4 && key.equalsIgnoreCase("price")){
                    row.put("value", Utils.getAmountWithConversion(Utils.getString(transactionJson, "price"), mActivity));
                }
                if (key.equalsIgnoreCase("contract0")) {
                    // contract0 takes the part before the first '|' of contract, e.g. "12|x" gives
                    // "12"; a value without '|' is used whole.
                    String contract0 = Utils.getString(transactionJson, "contract").split("[|]")[0];
                    row.put("value", contract0);
                }
                if (key.equalsIgnoreCase("paymentchannel")) {
                    // The three spellings of that channel share one display name; other channels
                    // keep their raw value.
                    String channel = Utils.getString(transactionJson, key);
                    if (channel.equalsIgnoreCase("SHOPEE_PAY")
                            || channel.equalsIgnoreCase("SHOPEEPAY")
                            || channel.equalsIgnoreCase("SHOPEE PAY")) {
                        row.put("value", "ShopeePay");
                    }
                }
                rows.put(row);
            }
            // A JSONException while building skips setItems entirely, so the list keeps whatever
            // it held before.
            detailsAdapter.setItems(rows);
        } catch (JSONException e) {
          TraceUtils.logException(e);
        }
        // The amount starts from price and is replaced by total whenever onCreate stored one.
        binding.tvTotalAmount.setText(String.format("%s %s", mActivity.getResources().getString(R.string.rp), Utils.fetchDecimalformatter(transactionJson.optString("price"))));
        if (transactionJson.has("total")) {
            binding.tvTotalAmount.setText(String.format("%s %s", mActivity.getResources().getString(R.string.rp), Utils.fetchDecimalformatter(transactionJson.optString("total"))));
        }
        try {
            // contract_renew recomputes the amount as price minus discountprice plus 10 percent of
            // that, e.g. 100000 and 0 give 100000 + 10000 = 110000.
            if (transactionJson.optString("transactiontype").trim().equalsIgnoreCase("contract_renew")) {
                double prr = Utils.getDoubleValue(transactionJson, "price");
                double discount = Utils.getDoubleValue(transactionJson, "discountprice");
                double finalPrice = prr - discount;
                double Tol = finalPrice * .10;
                binding.tvTotalAmount.setText(String.format("%s %s", mActivity.getResources().getString(R.string.rp), Utils.fetchDecimalformatter((finalPrice + Tol) + "")));
            }else if(transactionJson.optString("transactiontype").trim().equalsIgnoreCase("imstore")){
                binding.clIMStore.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
         TraceUtils.logException(e);
        }
        // optLong returns 0 for a missing or non-numeric price as well as for a zero one, and any
        // of these hides the button regardless of the channel checks above.
        if(transactionJson.optLong("price") == 0 ){
            binding.btnContinue.setVisibility(View.GONE);
        }

        // Registered for every transaction type, while clIMStore itself is made visible only for
        // imstore.
        binding.llContactIMStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.openWhatsApp(Constants.IMSTORE_CUSTOMER_SERVICE);
            }
        });
    }

    /**
     * Shows the time left to pay, measured from timestamp plus expirytime; onViewCreated calls it
     * only for statuses "0" or "4" and the channels checked there.
     */
    public final void startExpiryCountdown() {
        // A missing expirytime means there is no deadline to show.
        if (AppHelpers.isValueEmpty(transactionJson, "expirytime")) {
            binding.layoutExpiryTime.setVisibility(View.GONE);
            return;
        }
        // expiry time is given in minutes
        long selfCareBillTenorTime = transactionJson.optLong("expirytime", 0) * 60;
        // A non-numeric or zero expirytime yields 0 here and is treated as already expired.
        if (selfCareBillTenorTime <= 0) {
            showExpiredState();
            return;
        }

        // Both the stored timestamp and the current time are read in the same zone, so the
        // difference does not depend on the device zone; formatting and reparsing the current time
        // drops its milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
        Date createdDate;
        try {
            createdDate = simpleDateFormat.parse(transactionJson.optString("timestamp"));
            Date currentDate = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
            long difference = currentDate.getTime() - createdDate.getTime();
            long differenceSeconds = DateTimeUtils.getSeconds(difference);
            // Example: an expirytime of 30 gives 1800 s, and a timestamp 600 s old leaves 1800 -
            // 600 = 1200 s. An elapsed time that is zero, negative or exactly equal to the limit
            // hides the layout and returns without a countdown.
            if (differenceSeconds > selfCareBillTenorTime) {
                showExpiredState();
                return;
            } else if (differenceSeconds > 0 && differenceSeconds < selfCareBillTenorTime) {
                selfCareBillTenorTime -= differenceSeconds;
                binding.layoutExpiryTime.setVisibility(View.VISIBLE);
            }
            else {
                binding.layoutExpiryTime.setVisibility(View.GONE);
                return;
            }

        } catch (Exception e) {
         // On a parse failure the full limit is used unchanged and the countdown still starts.
         TraceUtils.logException(e);
        }
        binding.layoutExpiryTime.setVisibility(View.VISIBLE);
        // Held in a one-element array so the anonymous Runnable can update it between ticks.
        long[] timer = {selfCareBillTenorTime * 1000};

        // The first tick runs at once, then every 1000 ms. It stops when the time runs out, where
        // showExpiredState removes every pending callback on this handler, or when the view is
        // destroyed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long tenorTime;
                // The last argument to setTimerWithHoursString is 55 for two of the channels and
                // 600 for every other channel.
                if (! paymentChannel.equalsIgnoreCase("OVO") && ! paymentChannel.equalsIgnoreCase("GOPAY")) {
                    tenorTime = 60 * 10;
                } else {
                    tenorTime = 55;
                }
                DateTimeUtils.setTimerWithHoursString(mActivity, binding.tvExpiryTime, timer[0], tenorTime);
                // Starting from 1,200,000 ms the display runs down to 0, and the tick after that
                // drops below zero and ends the countdown.
                timer[0] -= 1000;

                if (timer[0] < 0) {
                    showExpiredState();
                } else {
                    handler.postDelayed(this, 1000);
                }
            }
        }, 0);
    }

    /**
     * Marks the payment as expired and stops the countdown; it can run from startExpiryCountdown
     * before anything is posted, or from within a tick, which then does not repost.
     */
    public final void showExpiredState() {
        try {
            binding.layoutExpiryTime.setVisibility(View.VISIBLE);
            binding.tvExpiryTime.setText(mActivity.getResources().getString(R.string.expired_));
            binding.tvExpiryTime.setKeyText("expired_");
            // Same status condition as onViewCreated's channel block; only the four listed channel
            // values lose the button, so other channels keep theirs after expiry.
            if (transactionJson.optString("status").trim().equalsIgnoreCase("0")
                    || (transactionJson.optString("status").trim().equalsIgnoreCase("4") && !transactionJson.optString("transactiontype").equalsIgnoreCase("CVM"))) {
                if (paymentChannel.equalsIgnoreCase("OVO")
                        || paymentChannel.equalsIgnoreCase("SHOPEE_PAY")
                        || paymentChannel.equalsIgnoreCase("SHOPEEPAY")
                        || paymentChannel.equalsIgnoreCase("DANA")) {
                    binding.btnContinue.setVisibility(View.GONE);
                }
            }
            // Clears every pending runnable on this handler so that no later tick overwrites the
            // expired text.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
          TraceUtils.logException(e);
        }
    }
}
