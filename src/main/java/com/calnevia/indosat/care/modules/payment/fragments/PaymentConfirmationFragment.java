/*
 * Runs the payment confirmation screen. It takes a payment JSON from the arguments, then either
 * checks offer eligibility and starts a purchase, or goes straight to polling payment status while
 * a countdown to the payment expiry runs. Every network call goes through an HTTPPostTask. The
 * task code it is given (1 status poll, 2 or 3 eligibility check, 4 eligibility poll, 5 initiate
 * payment, 6 cancel) is how onFinish and onError route the reply. Delayed runnables are posted on
 * four main-thread handlers and call back into the public fields and methods here. The fragment
 * hands off to a status fragment once the transaction ends or the timer expires.
 */
package com.calnevia.indosat.care.modules.payment.fragments;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.databinding.FragmentPaymentConfirmationBinding;
import com.calnevia.indosat.care.dialogs.CustomLoadingBottomSheetDialog;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.history.fragments.TransactionHistoryTabFragment;
import com.calnevia.indosat.care.modules.myagent.MyAgentPaymentStatusFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.shared.outline.helpers.AppHelpers;
import app.care.payment.ui.confirmation.delayed.runnables.StatusPollRunnable;
import app.care.payment.ui.confirmation.delayed.runnables.WebViewReturnCheck;
import app.care.payment.ui.confirmation.delayed.runnables.EligibilityStatusCheck;
import app.care.payment.ui.confirmation.delayed.runnables.InitialPaymentCheck;
import app.care.payment.ui.confirmation.delayed.runnables.PaymentStatusRetry;
import app.care.payment.ui.confirmation.delayed.runnables.EligibilityPollRetry;
import app.care.payment.ui.confirmation.delayed.runnables.PaymentSentStatusCheck;
import app.care.payment.ui.confirmation.delayed.runnables.DirectStatusCheck;
import app.care.payment.ui.confirmation.delayed.runnables.EligibilityRetry;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment confirmation screen.
 * Polls payment and eligibility status, runs the expiry countdown and shows payment details.
 */
public class PaymentConfirmationFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks {

    /**
     * Each kind of work has its own main-thread queue. This lets onTimerExpired clear the
     * countdown and status queues while queued eligibility work stays in place, and lets onDetach
     * clear all four.
     */
    public final Handler payStatusHandler = new Handler(Looper.getMainLooper());
    public final Handler countdownHandler = new Handler(Looper.getMainLooper());
    public final Handler eligibilityHandler = new Handler(Looper.getMainLooper());
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public FragmentPaymentConfirmationBinding binding;
    /**
     * Becomes true on the first countdown tick and false in onTimerExpired. While it is false,
     * status replies stop scheduling more polls and send the user to the status screen.
     */
    public boolean countdownRunning;
    /**
     * Filled from status-poll replies and read by showFeedbackDialog to choose which feedback
     * dialog to show.
     */
    public JSONObject paymentData, promoData, voceData, appRatingData;
    public String packageName = "", paymentType = "", msisdn = "", amount = "";
    public String paymentChannelGroup = "", paymentChannel = "", paymentChannelId = "";
    public String paymentStatusText = "", transactionStatus = "", expiryTime = "";
    public int expiryMinutes;
    /**
     * These defaults are replaced in onViewCreated by the PURCHASE_CHECKSTATUS_RETRIES setting.
     * The counters move only when a poll is made with increment set to true.
     */
    public int pollCount = 0, maxPollRetries = 3;
    public int eligibilityPollCount = 0, maxEligibilityRetries = 3;
    public int delaySeconds = 5, eligibilityDelaySeconds = 5;
    /**
     * Cleared by onResume, so the first resume after creation does not send an extra refresh poll.
     */
    public boolean firstStatusCheck = true, firstEligibilityCheck = true;
    public String contentCvmType = "", offerType = "", shortCode = "", keyword = "";
    public String normalPrice = "", discountPrice = "", transId = "", channelType = "";
    public String durationMonth = "", offerId = "", transType = "", operationType = "";
    public String walletMsisdn = "", toMsisdn = "", paymentTransactionId = "", virtualAccountNumber = "";
    public boolean showNewPaymentScreen = false, fromAdvancePaymentPage = false;
    public double netAmount;
    public String offerName = "";
    public String feedbackTitle = "", discountText = "";
    public boolean isMoboTopup = false;
    /**
     * Holds the dialog opened by showLoading so dismissLoading can close it.
     */
    public CustomLoadingBottomSheetDialog customLoadingDialog;

    /**
     * Sends an empty body under task code 6. Both onFinish and onError handle code 6 by dismissing
     * the loader and sending a back key press to the activity.
     */
    public final void cancelEsbTransaction() {
        try {
            JSONObject request = new JSONObject();
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            task.disableProgress();
            task.initRequest(6, "esbCancel", request.toString());
            // The loader is shown after the request is queued. The task's own progress UI is
            // turned off, so this dialog is the only indicator.
            showLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CVM offers send only the offer id, under task code 3 and the cvmCheckEligible action. All
     * other offers send keyword, shortcode and normal price under code 2. A successful reply to
     * either code stores transId and starts eligibility polling.
     */
    public final void checkEligibility() {
        try {
            JSONObject request = new JSONObject();
            if (!offerType.equalsIgnoreCase("cvm")) {
                request.put("keyword", keyword);
                // An empty shortcode is replaced with a fixed default. initiatePurchase applies
                // the same rule, so both requests carry the same value.
                request.put("shortcode", shortCode.isEmpty() ? "363" : shortCode);
                request.put("normalprice", normalPrice);
            } else {
                request.put("offerid", offerId);
            }
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            task.disableProgress();
            task.initRequest(offerType.equalsIgnoreCase("cvm") ? 3 : 2, offerType.equalsIgnoreCase("cvm") ? "cvmCheckEligible" : "esbCheckEligible", request.toString());
            showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the eligibility result of transId under task code 4. Passing true uses up one of
     * maxEligibilityRetries. The refresh calls from onResume and onHiddenChanged pass false, so
     * they cost no retry.
     */
    public final void pollEligibilityStatus(boolean increment) {
        try {
            if (increment) {
                eligibilityPollCount++;
            }
            JSONObject obj = new JSONObject();
            obj.put("transid", transId);
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            task.disableProgress();
            task.initRequest(4, "checkEligibleStatus", obj.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Sends nothing until paymentTransactionId is known. That id comes from the arguments or from
     * the initiate-payment reply. Passing false refreshes the status without counting against
     * maxPollRetries.
     */
    public final void pollPaymentStatus(boolean increment) {
        try {
            if (!paymentTransactionId.isEmpty()) {
                if (increment) {
                    pollCount++;
                }
                JSONObject obj = new JSONObject();
                obj.put("paymenttid", paymentTransactionId);
                HTTPPostTask task = new HTTPPostTask(mActivity, this);
                // The task shows its own progress only while the fragment is visible. Background
                // polls stay silent.
                if (!isVisible()) {
                    task.disableProgress();
                }
                task.initRequest(1, "paymentCheckStatus", obj.toString());
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_confirmation, container, false);
        return binding.getRoot();
    }

    /**
     * Returns the whole number of days from today to a dd-MM-yyyy date, as a string. An end date
     * three days ahead gives "3", a past date gives a negative number, and unparseable input gives
     * "0" because the exception is caught.
     */
    public final String daysUntil(String dateStr) {
        String diffInDays = "0";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date endDate = sdf.parse(dateStr);
            // Formatting today and parsing it back drops the time of day. Both values are then
            // midnight, so the division below yields whole days.
            Date today = sdf.parse(sdf.format(Calendar.getInstance().getTime()));
            if (endDate != null && today != null) {
                long diffMs = endDate.getTime() - today.getTime();
                // Long division truncates, so any leftover part of a day is dropped.
                long diffDays = diffMs / (24 * 60 * 60 * 1000);
                diffInDays = "" + diffDays;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return diffInDays;
    }

    public final void dismissLoading() {
        try {
            if (customLoadingDialog != null) {
                customLoadingDialog.dismiss();
            }
            // Set to null even when dismiss fails, so a second call does nothing.
            customLoadingDialog = null;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onCancel(int dialogType, Object data) {
        if (dialogType == 1 || dialogType == 2 || dialogType == 3) {
            cancelEsbTransaction();
        }
    }

    @Override
    public void onDetach() {
        try {
            // All queued pollers and countdown ticks are removed, so none run against the detached
            // fragment or its binding.
            payStatusHandler.removeCallbacksAndMessages(null);
            countdownHandler.removeCallbacksAndMessages(null);
            eligibilityHandler.removeCallbacksAndMessages(null);
            mainHandler.removeCallbacksAndMessages(null);

            // For one specific channel id, the host's account info is reloaded when the screen
            // closes.
            if (paymentChannelId.equalsIgnoreCase("RENVARO")) {
                ((MyIM3) mActivity).mViewModel.getRENVAROAccountInfo((MyIM3) mActivity, true);
            }
            AppPreferences.getInstance(mActivity).removeFromStore("tebusinitobject", false);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        super.onDetach();
    }

    @Override
    public void onError(int taskCode, String message) {
        super.onError(taskCode, message);
        switch (taskCode) {
            case 2:
            case 3:
            case 4:
            case 5:
                dismissLoading();
                showInfoPopup();
                break;
            case 6:
                dismissLoading();
                mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinish(int taskCode, Object resultObj, boolean isCanceled) {
        try {
            JSONObject obj = (JSONObject) resultObj;
            switch (taskCode) {
                case 1:
                    // ── Poll payment status ──────────────────────────────
                    if (obj.optString("status").equalsIgnoreCase("0") && obj.has("data")) {
                        // A status value of "0" with a data object counts as a valid reply. The
                        // nested checkStatusResp holds the transaction state, and voce and promo
                        // feed the feedback dialogs.
                        JSONObject data = mActivity.getJSONObject(obj, "data");
                        JSONObject checkStatus = mActivity.getJSONObject(data, "checkStatusResp");
                        voceData = mActivity.getJSONObject(data, "voce");
                        promoData = mActivity.getJSONObject(data, "promo");
                        appRatingData = mActivity.getJSONObject(voceData, "apprating");
                        // The promo object is saved to preferences on every valid poll. Later
                        // dialogs read it from there.
                        AppPreferences.getInstance(mActivity).addToStore("tebuspromo", this.promoData.toString(), true);

                        // Another poll is queued only while the timer runs, retries remain, the
                        // state is neither success nor failed, and the payment data asks for
                        // status checks. If pollCount equals maxPollRetries, polling stops here.
                        if (countdownRunning && pollCount < maxPollRetries) {
                            if (!checkStatus.optString("statusTransaction").equalsIgnoreCase("success") && !checkStatus.optString("statusTransaction").equalsIgnoreCase("failed") && paymentData.optBoolean("checkStatus")) {
                                payStatusHandler.postDelayed(new StatusPollRunnable(this), delaySeconds * 1000);
                            }
                        }
                        // bindPaymentInfo sends the user to the status screen on a final state. It
                        // also does so on any state once the timer has stopped.
                        bindPaymentInfo(checkStatus, true);
                    } else {
                        // On an invalid reply, a retry is queued while time and retries remain.
                        // After expiry the user goes to the status screen with an empty response.
                        // Otherwise the server message is shown as an alert.
                        if (countdownRunning && pollCount < maxPollRetries && paymentData.optBoolean("checkStatus")) {
                            payStatusHandler.postDelayed(new PaymentStatusRetry(this), delaySeconds * 1000);
                        } else if (!countdownRunning) {
                            openPaymentStatus(null);
                        } else {
                            mActivity.showTopAlert("", obj.optString("message"));
                        }
                    }
                    break;
                case 2:
                case 3:
                    // ── Eligibility check ────────────────────────────────
                    if (obj.optString("status").equalsIgnoreCase("0") && obj.has("data")) {
                        // The eligibility transaction id is stored before polling.
                        // pollEligibilityStatus sends it and initiatePurchase forwards it.
                        transId = obj.optJSONObject("data").optString("transid");
                        eligibilityHandler.postDelayed(new EligibilityStatusCheck(this), eligibilityDelaySeconds * 1000);
                    } else {
                        dismissLoading();
                        showInfoPopup();
                    }
                    break;
                case 4:
                    // ── Eligibility poll ─────────────────────────────────
                    if (obj.optString("status").equalsIgnoreCase("0") && obj.has("data")) {
                        JSONObject data = mActivity.getJSONObject(obj, "data");
                        JSONObject checkStatus = mActivity.getJSONObject(data, "checkStatusResp");

                        // A PENDING reply queues another poll while eligibility retries remain.
                        if (eligibilityPollCount < maxEligibilityRetries && checkStatus.optString("statusTransaction").equalsIgnoreCase("PENDING") && paymentData.optBoolean("checkStatus")) {
                            eligibilityHandler.postDelayed(new EligibilityPollRetry(this), eligibilityDelaySeconds * 1000);
                        }
                        // Once the counter reaches the limit, the loader gives way to the info
                        // popup. The eligibility value below is still evaluated for this reply.
                        if (eligibilityPollCount == maxEligibilityRetries) {
                            dismissLoading();
                            showInfoPopup();
                        }
                        if (data.has("eligibility")) {
                            // Only ELIGIBLE and INELIGIBLE are final answers. Any other non-empty
                            // or empty value shows the info popup.
                            if (!data.optString("eligibility").isEmpty() && data.optString("eligibility").equalsIgnoreCase("ELIGIBLE") || data.optString("eligibility").equalsIgnoreCase("INELIGIBLE")) {
                                dismissLoading();
                                // An eligible offer that is not a rebuy starts the purchase
                                // straight away. Every other final answer goes to showRebuyDialog,
                                // which either prompts for an upgrade or downgrade, or explains
                                // the rejection.
                                if (data.optString("eligibility").equalsIgnoreCase("ELIGIBLE") && data.optString("isrebuy").equalsIgnoreCase("NO")) {
                                    initiatePurchase();
                                } else {
                                    showRebuyDialog(data, obj.optString("message"));
                                }
                            } else {
                                showInfoPopup();
                            }
                        }
                    } else if (eligibilityPollCount < maxEligibilityRetries && paymentData.optBoolean("checkStatus")) {
                        // An invalid eligibility reply is retried under the same count and
                        // checkStatus conditions as a PENDING one.
                        eligibilityHandler.postDelayed(new EligibilityRetry(this), eligibilityDelaySeconds * 1000);
                    } else {
                        dismissLoading();
                        showInfoPopup();
                    }
                    break;
                case 5:
                    // ── Initiate payment ─────────────────────────────────
                    dismissLoading();
                    if (obj.optString("status").equalsIgnoreCase("0")) {
                        // The payment transaction id is copied into paymentData as
                        // uniqueTransactionCode. This unblocks pollPaymentStatus and carries the
                        // id to the status screen.
                        paymentTransactionId = obj.optString("transid");
                        paymentData.put("uniqueTransactionCode", paymentTransactionId);
                        JSONObject data = mActivity.getJSONObject(obj, "data");
                        JSONObject sendPayment = mActivity.getJSONObject(data, "SendPaymentResp");
                        // The same field is read as an int for the countdown length in minutes and
                        // as a string for the empty check in startCountdown.
                        expiryMinutes = sendPayment.optInt("expiryTime");
                        expiryTime = sendPayment.optString("expiryTime");
                        amount = sendPayment.optString("amount");
                        paymentData.put("actionData", sendPayment.optString("actionData"));

                        // String.matches needs the whole channel name to match one of the listed
                        // spellings. A channel on that list keeps its http actionData on this
                        // screen for the wallet buttons. Other channels with an http actionData
                        // open the payment web view.
                        if (sendPayment.optString("actionData").startsWith("http") && !paymentChannel.matches("SHOPEE_PAY|SHOPEEPAY|DANA|GOPAY|Shopee_Pay|ShopeePay")) {
                            openPaymentWebView(sendPayment);
                        } else {
                            if (firstStatusCheck) {
                                firstStatusCheck = false;
                            }
                            // The countdown starts only if no poll has been counted yet and no
                            // timer is running.
                            if (pollCount == 0 && !countdownRunning) {
                                startCountdown();
                            }
                            payStatusHandler.postDelayed(new PaymentSentStatusCheck(this), delaySeconds * 1000);
                        }
                    } else {
                        showInfoPopup();
                    }
                    break;
                case 6:
                    // ── Cancel ESB ───────────────────────────────────────
                    dismissLoading();
                    mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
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
            // Sets the close icon, title and help icon each time the fragment becomes visible
            // again. onActivityCreated makes the same calls.
            mListener.onFragmentInteraction(R.drawable.close_dark, mActivity.getResources().getString(R.string.wfp), View.GONE, R.drawable.ic_help);
            mListener.onFragmentInteraction(0, 0, 0, View.GONE);
            // After the first resume, coming back to a pending or waiting payment triggers one
            // status refresh that costs no retry.
            if (!firstStatusCheck && (paymentStatusText.equalsIgnoreCase("PAYMENT PENDING") || paymentStatusText.equalsIgnoreCase("PAYMENT WAITING"))) {
                pollPaymentStatus(false);
            }
            if (!firstEligibilityCheck && transactionStatus.equalsIgnoreCase("PENDING")) {
                pollEligibilityStatus(false);
            }
        }
    }

    @Override
    public void onOK(int dialogType, Object bundle) {
        // Popup types 1 and 4 (ineligible and info) cancel the transaction. Types 2 and 3 are the
        // upgrade and downgrade prompts: they start the purchase and log an analytics view named
        // after the prompt type.
        switch (dialogType) {
            case 1:
            case 4:
                cancelEsbTransaction();
                break;
            case 2:
            case 3:
                initiatePurchase();
                try {
                    JSONObject req = new JSONObject();
                    req.put("category", "UI");
                    req.put("click", "");
                    req.put("screen_name", "Payment Confirmation Page");
                    AppAnalytic.getInstance(mActivity).logEventView(dialogType == 2 ? "ui_upgrade_package" : "ui_downgrade_package", req);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike onHiddenChanged, this refresh also covers a completed payment and requires the
        // fragment to be visible. It covers the return from a web view or an external wallet app.
        if (!firstStatusCheck && isVisible() && (paymentStatusText.equalsIgnoreCase("PAYMENT PENDING") || paymentStatusText.equalsIgnoreCase("PAYMENT WAITING") || paymentStatusText.equalsIgnoreCase("PAYMENT COMPLETED"))) {
            pollPaymentStatus(false);
        }
        if (!firstEligibilityCheck && isVisible() && transactionStatus.equalsIgnoreCase("PENDING")) {
            pollEligibilityStatus(false);
        }
        // Only the flag for this screen's flow is cleared. ESB CVM offers track eligibility, and
        // the rest track payment status. The other flag stays set.
        if (channelType.equalsIgnoreCase("esb") && offerType.equalsIgnoreCase("cvm")) {
            if (firstEligibilityCheck) {
                firstEligibilityCheck = false;
            }
        } else if (firstStatusCheck) {
            firstStatusCheck = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvOutline.setOnClickListener(this);
        binding.tvSolid.setOnClickListener(this);
        // Glide plays the animated hourglass drawable in the timer area.
        Glide.with(PaymentConfirmationFragment.this).asGif().load(R.drawable.hourglass).into(binding.ivSandClock);

        try {
            // The setting is "<retries>||<delay seconds>" and defaults to "3||5". With "4||10",
            // both status and eligibility allow 4 counted polls spaced 10 seconds apart. A
            // non-numeric part stops parsing and leaves the remaining defaults in place.
            String retries = GlobalSettings.getInstance().getStringProperty("PURCHASE_CHECKSTATUS_RETRIES");
            retries = retries.trim().isEmpty() ? "3||5" : retries;
            String[] values = retries.split("[|][|]");
            if (values.length > 0) {
                maxPollRetries = Integer.parseInt(values[0]);
                maxEligibilityRetries = Integer.parseInt(values[0]);
            }
            if (values.length > 1) {
                delaySeconds = Integer.parseInt(values[1]);
                eligibilityDelaySeconds = Integer.parseInt(values[1]);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        try {
            if (getArguments() != null) {
                Bundle args = getArguments();
                contentCvmType = args.getString("content_cvm_type");
                if (args.containsKey("paymentObj")) {
                    // The incoming object is rendered once with isCheckStatus false, so a success
                    // value shows as pending until a real poll confirms it. The offer and routing
                    // fields are then copied into plain fields for the requests.
                    paymentData = new JSONObject(args.getString("paymentObj", "{}"));
                    bindPaymentInfo(paymentData, false);
                    offerId = paymentData.optString("offerid");
                    normalPrice = paymentData.optString("normal_price");
                    discountPrice = paymentData.optString("discount_price");
                    keyword = paymentData.optString("keyword");
                    shortCode = paymentData.optString("shortcode");
                    offerType = paymentData.optString("offertype");
                    channelType = paymentData.optString("paymenttype");
                    durationMonth = paymentData.optString("duration_month");
                    transType = paymentData.optString("transtype");
                    operationType = paymentData.optString("operationtype");
                    offerName = paymentData.optString("name");
                    walletMsisdn = paymentData.optString("walletmsisdn");
                    toMsisdn = paymentData.optString("tomsisdn");
                    paymentTransactionId = paymentData.optString("uniqueTransactionCode");
                    virtualAccountNumber = paymentData.optString("etVirtual");

                    showNewPaymentScreen = paymentData.optBoolean("showNewPaymentScreen");
                    fromAdvancePaymentPage = paymentData.optBoolean("isFromAdvancePaymentPage");
                    feedbackTitle = paymentData.optString("feedbackTitle");

                    // This is the amount shown in the web view. For example, a normal price of
                    // 50000 and a discount of 10000 give 40000.
                    netAmount = Utils.getDoubleValue(paymentData, "normal_price") - Utils.getDoubleValue(paymentData, "discount_price");

                    // ESB payments that ask for status checks start with eligibility, and no timer
                    // runs until the purchase is initiated. Every other payment clears the back
                    // stack, queues its first status check and starts the countdown at once.
                    if (paymentData.optBoolean("checkStatus")) {
                        if (channelType.equalsIgnoreCase("esb")) {
                            checkEligibility();
                        } else {
                            mActivity.clearStackFragments();
                            payStatusHandler.postDelayed(new InitialPaymentCheck(this), delaySeconds * 1000);
                            if (pollCount == 0 && !countdownRunning) {
                                startCountdown();
                            }
                        }
                    } else {
                        mActivity.clearStackFragments();
                        payStatusHandler.postDelayed(new DirectStatusCheck(this), delaySeconds * 1000);
                        if (pollCount == 0 && !countdownRunning) {
                            startCountdown();
                        }
                    }
                }
                isMoboTopup = args.getBoolean("MOBO TOPUP");
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // A number with the 62 prefix is rewritten with a leading 0. For example, "62xxx" becomes
        // "0xxx".
        if (msisdn.startsWith("62")) {
            msisdn = msisdn.replaceFirst("62", "0");
        }
        binding.tvNumber.setText(Utils.getMsisdnPlus62SpaceAppended(paymentData.optString("msisdnPayeeIDNumber")));
        binding.tvTotalAmount.setText(Utils.getAmountWithConversion(amount, mActivity));
    }

    /**
     * Only one dialog is shown, in priority order: app rating, then promo, then the VOCE feedback
     * survey. The promo branch saves the promo again and flags the activity that it came from the
     * check-status call.
     */
    public final void showFeedbackDialog() {
        if (appRatingData != null && appRatingData.length() > 0) {
            mActivity.showAppRatingDialog(appRatingData);
        } else if (promoData != null && promoData.length() > 0) {
            AppPreferences.getInstance(mActivity).addToStore("tebuspromo", this.promoData.toString(), true);
            mActivity.setTebusFromCheckStatusAPI(true);
            mActivity.showTEBUSDialog(false, true);
        } else if (voceData != null && voceData.length() > 0) {
            mActivity.showCSATFeedbackDialog(voceData);
        }
    }

    /**
     * Handles a final eligibility answer that did not lead to an immediate purchase. An eligible
     * rebuy opens a confirmation prompt of type 2 (upgrade) or 3 (downgrade). An eligible
     * non-rebuy or an unknown rebuy type shows nothing after the loader closes.
     */
    public final void showRebuyDialog(JSONObject data, String message) {
        dismissLoading();
        if (data.optString("eligibility").equalsIgnoreCase("eligible")) {
            if (data.optString("isrebuy").equalsIgnoreCase("yes")) {
                Bundle args;
                if (data.optString("rebuytype").equalsIgnoreCase("upgrade")) {
                    String daysUntil = daysUntil(data.optString("expirydate"));
                    // The prompt receives "current package|duration months|new package|days left"
                    // under the key "grade". For example, "A|3|B|12".
                    String pkgData = paymentData.optString("current_package") + "|" + durationMonth + "|" + data.optString("packagename") + "|" + daysUntil;
                    args = AppHelpers.bundleWithString("grade", pkgData);
                    mActivity.showCustomBottomPopup(2, "", R.drawable.ic_dialog_question,
                            mActivity.getResources().getString(R.string.purchage_confirmation),
                            mActivity.getResources().getString(R.string.rebuy_upgrade1), "",
                            R.color.red_primary,
                            mActivity.getResources().getString(R.string.tmdqftppwba_upgrade),
                            "", -1, mActivity.getResources().getString(R.string.ybp1), mActivity.getResources().getString(R.string.cancel1), args, this
                    );
                } else if (data.optString("rebuytype").equalsIgnoreCase("downgrade")) {
                    String daysUntil = daysUntil(data.optString("expirydate"));
                    String pkgData = paymentData.optString("current_package") + "|" + durationMonth + "|" + data.optString("packagename") + "|" + daysUntil;
                    args = AppHelpers.bundleWithString("grade", pkgData);
                    mActivity.showCustomBottomPopup(3, "", R.drawable.ic_dialog_question,
                            mActivity.getResources().getString(R.string.purchage_confirmation),
                            mActivity.getResources().getString(R.string.rebuy_downgrade1), "",
                            R.color.red_primary,
                            mActivity.getResources().getString(R.string.tmdqftppwba), "", -1, mActivity.getResources().getString(R.string.ybp1),
                            mActivity.getResources().getString(R.string.cancel1), args, this
                    );
                }
            }
        } else {
            // Ineligible answers show a type 1 popup. Its title and body come from the server
            // message when it carries markers, and from fixed strings otherwise.
            String title = mActivity.getResources().getString(R.string.ne);
            String body = mActivity.getResources().getString(R.string.stnineftppcap);
            // Substitution only runs when the message contains "$" or "||". "||" becomes an HTML
            // line break, and the !MSISDN! placeholder becomes the bold profile number.
            if (message.contains("$") || message.contains("||")) {
                message = message.replaceAll("[|][|]", "<br>");
                if (message.contains("!MSISDN!")) {
                    message = message.replace("!MSISDN!", "<font color=\"#000\"><b>" + Utils.getMsisdnZeroAppended(mActivity.getProfileProperty("msisdn")) + "</b></font>");
                }
                if (message.contains("$")) {
                    // "$" splits the title from the body. For example, "Not allowed$Try later"
                    // gives the title "Not allowed" and the body "Try later". An empty part after
                    // "$" keeps the default body.
                    String[] parts = message.split("\\$");
                    message = parts[0];
                    if (parts.length > 1 && !parts[1].trim().isEmpty()) {
                        body = parts[1];
                    }
                }
            }
            if (message.trim().isEmpty()) {
                message = title;
            }
            mActivity.showCustomPopUp(R.drawable.ic_dialog_info, message, body, 1, mActivity.getResources().getString(R.string.gotit1), "", this, null);
        }
    }

    /**
     * Uses popup type 4, so confirming it cancels the transaction through onOK.
     */
    public final void showInfoPopup() {
        mActivity.showCustomPopUp(R.drawable.ic_dialog_info,
                mActivity.getResources().getString(R.string.siw),
                mActivity.getResources().getString(R.string.tniastap),
                4, mActivity.getResources().getString(R.string.gotit1), "", this, null);
    }

    /**
     * The returned dialog is kept so dismissLoading can close it. A second call replaces the
     * reference without closing the earlier dialog.
     */
    public final void showLoading() {
        customLoadingDialog = mActivity.showCustomLoading("", R.drawable.ic__custom_loader_header_image,
                mActivity.getResources().getString(R.string.processing1),
                mActivity.getResources().getString(R.string.wamp), null);
    }

    /**
     * Used for the banking group. It shows actionData as the transaction text, which the copy
     * button parses, and makes the solid button a close button.
     */
    public final void showVirtualAccount() {
        binding.tvPaymentDescription.setVisibility(View.GONE);
        binding.tvOutline.setVisibility(View.GONE);
        AppHelpers.setResourceText(mActivity, R.string.close, binding.tvSolid);
        binding.tvTransactionId.setText(paymentData.optString("actionData"));
        binding.tvTransactionId.setVisibility(View.VISIBLE);
        binding.tvCopy.setVisibility(View.VISIBLE);
        binding.tvCopy.setOnClickListener(this);
        binding.dividerVirtualPayment.setVisibility(View.VISIBLE);
    }

    /**
     * An empty expiry hides the timer entirely. A zero or negative expiry expires right away.
     * Otherwise a runnable ticks once a second on countdownHandler.
     */
    public final void startCountdown() {
        if (expiryTime.trim().isEmpty()) {
            binding.tvRemainingTime.setVisibility(View.GONE);
            return;
        }
        if (expiryMinutes <= 0) {
            onTimerExpired();
            return;
        }

        // Minutes become milliseconds in long arithmetic, so 2 minutes gives 120000. The
        // one-element array lets the anonymous runnable change the remaining time.
        long totalMillis = expiryMinutes * 60L * 1000L;
        final long[] totalMillis2 = {totalMillis};
        countdownHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is set on the first tick, not when the countdown is scheduled, because
                // the runnable is only posted here with zero delay.
                countdownRunning = true;
                // The threshold passed to the timer display is 55 for two wallet channel ids and
                // 600 for all others.
                long showInPopTime = paymentChannelId.equalsIgnoreCase("OVO") || paymentChannelId.equalsIgnoreCase("GOPAY") ? 55L : 600;
                DateTimeUtils.setTimerWithNumbersOnly(mActivity, binding.tvRemainingTime, totalMillis2[0], showInPopTime);
                totalMillis2[0] -= 1000;
                // With 2 minutes, the display shows 120000 down to 0 over 121 ticks. The value
                // then drops to -1000 and the timer expires.
                if (totalMillis2[0] < 0) {
                    onTimerExpired();
                } else {
                    countdownHandler.postDelayed(this, 1000);
                }
            }
        }, 0);
    }

    /**
     * Stops the countdown and all queued status polls, then makes one last counted poll. Because
     * countdownRunning is now false, that reply goes to the status screen instead of polling
     * again.
     */
    public final void onTimerExpired() {
        try {
            countdownRunning = false;
            binding.tvRemainingTime.setText(mActivity.getResources().getString(R.string.expired_));
            countdownHandler.removeCallbacksAndMessages(null);
            payStatusHandler.removeCallbacksAndMessages(null);
            pollPaymentStatus(true);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Sends the purchase under task code 5 using the offer fields copied from the arguments and
     * the eligibility transId. An empty target number falls back to the signed-in profile's
     * number. Both numbers are sent in 62 format.
     */
    public final void initiatePurchase() {
        try {
            JSONObject request = new JSONObject();
            request.put("transtype", transType);
            request.put("operationtype", operationType);
            request.put("paymentchannel", paymentChannelId);
            request.put("offerid", offerId);
            request.put("shortcode", shortCode.isEmpty() ? "363" : shortCode);
            request.put("keyword", keyword);
            request.put("transid", transId);
            request.put("walletmsisdn", Utils.getMsisdn62Appended(walletMsisdn));
            request.put("packagename", packageName);
            request.put("name", offerName);
            request.put("normalprice", normalPrice);
            request.put("discountprice", discountPrice);
            if (toMsisdn.isEmpty()) {
                request.put("tomsisdn", Utils.getMsisdn62Appended(mActivity.getProfileProperty("msisdn")));
            } else {
                request.put("tomsisdn", Utils.getMsisdn62Appended(toMsisdn));
            }

            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            task.disableProgress();
            task.initRequest(5, "initiatePayment", request.toString());
            showLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The button's current label decides what a click does. Changing a label string in
     * bindPaymentInfo, showVirtualAccount or the "later" branch therefore changes what the button
     * does. The checks run in order and the first match wins.
     */
    public final void handleActionButton(String clickedText) {
        if (AppHelpers.matchesResourceText(mActivity, R.string.back_to_home, clickedText) || AppHelpers.matchesResourceText(mActivity, R.string.close, clickedText) || AppHelpers.matchesResourceText(mActivity, R.string.done, clickedText)) {
            mActivity.showHomeFragment();
        } else if (AppHelpers.equalsResourceText(mActivity, R.string.later, clickedText)) {
            // "Later" turns the outline button into a transaction-history shortcut and hides the
            // solid button.
            AppHelpers.setResourceText(mActivity, R.string.check_transaction, binding.tvOutline);
            binding.tvSolid.setVisibility(View.GONE);
        } else if (AppHelpers.matchesResourceText(mActivity, R.string.check_transaction, clickedText) || AppHelpers.matchesResourceText(mActivity, R.string.sth, clickedText)) {
            mActivity.clearFragStackAndDisplayFragment(TransactionHistoryTabFragment.class.getName(), null);
        } else if (AppHelpers.matchesResourceText(mActivity, R.string.see_billing_history, clickedText)) {
            mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
            mActivity.showBillingHistory();
        } else if (AppHelpers.matchesResourceText(mActivity, R.string.see_quota_details, clickedText) || AppHelpers.equalsResourceText(mActivity, R.string.goto_myaccount, clickedText) || AppHelpers.equalsResourceText(mActivity, R.string.goto_myaccount_1, clickedText)) {
            mActivity.showAccountFragment();
        } else if (AppHelpers.matchesResourceText(mActivity, R.string.otga, clickedText)) {
            mActivity.openGoPayApp(paymentData.optString("actionData"));
        } else if (paymentChannelId.equalsIgnoreCase("OVO") && (AppHelpers.matchesResourceText(mActivity, R.string.pay_in_ovo_now, clickedText) || clickedText.equalsIgnoreCase(mActivity.getResources().getString(R.string.oea, paymentChannel)))) {
            mActivity.openOVOApp(paymentData.optString("actionData"));
        } else {
            // Two separate checks are made here, so a label matching both would open both apps.
            if ((paymentChannelId.equalsIgnoreCase("SHOPEE_PAY") || paymentChannelId.equalsIgnoreCase("SHOPEEPAY")) && (AppHelpers.matchesResourceText(mActivity, R.string.pay_in_shopee_now, clickedText) || clickedText.equalsIgnoreCase(mActivity.getResources().getString(R.string.oea, paymentChannel)))) {
                mActivity.openShopeeApp(paymentData.optString("actionData"));
            }
            if (AppHelpers.matchesResourceText(mActivity, R.string.oda, clickedText)) {
                mActivity.openDanaApp(paymentData.optString("actionData"));
            }
        }
    }

    /**
     * Adds channel, amount, discount and feedback fields to the send-payment reply and opens the
     * payment web view with it. The countdown and a return check are scheduled so polling resumes
     * when the user comes back.
     */
    public final void openPaymentWebView(JSONObject jObj) {
        try {
            jObj.put("pvr_code", paymentData.optString("pvr_code"));
            jObj.put("paymentChannel", paymentChannel);
            jObj.put("paymentChannel_Id", paymentData.optString("paymentChannel_Id"));
            jObj.put("paymentChannelGroup", paymentChannelGroup);
            jObj.put("virtual_account_number", virtualAccountNumber);
            jObj.put("payment_type", transType);
            jObj.put("amt", netAmount);
            if (!discountText.isEmpty()) {
                jObj.put("discount_text", discountText);
            }
            jObj.put("feedback_title", feedbackTitle);

            Bundle bundle = new Bundle();
            bundle.putBoolean("MOBO TOPUP", isMoboTopup);
            bundle.putString("paymentObj", jObj.toString());
            bundle.putBoolean("isNewPaymentFlow", true);
            bundle.putBoolean("showNewPaymentScreen", showNewPaymentScreen);
            bundle.putBoolean("isFromAdvancePaymentPage", fromAdvancePaymentPage);
            mActivity.swiftFragments(PaymentWV.class.getName(), bundle);

            if (pollCount == 0 && !countdownRunning) {
                startCountdown();
            }
            payStatusHandler.postDelayed(new WebViewReturnCheck(this), delaySeconds * 1000);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * The target status fragment depends on the MOBO TOPUP flag inside paymentData, not on the
     * isMoboTopup argument. A null status reply is passed on as "{}".
     */
    public final void openPaymentStatus(JSONObject checkStatusJson) {
        boolean isMobo = paymentData.optBoolean("MOBO TOPUP");
        Bundle bundle = new Bundle();
        bundle.putString("paymentObj", paymentData.toString());
        bundle.putString("checkStatusResponse", checkStatusJson != null ? checkStatusJson.toString() : "{}");
        bundle.putBoolean("isFromTimerPage", true);
        bundle.putBoolean("MOBO TOPUP", isMobo);
        bundle.putString("content_cvm_type", contentCvmType);
        mActivity.swiftFragments(isMobo ? MyAgentPaymentStatusFragment.class.getName() : PaymentStatusFragment.class.getName(), bundle);
    }

    /**
     * Renders a status object into the views and updates the status, channel, amount and number
     * fields. isCheckStatus is false for the incoming arguments and true for poll replies, and it
     * controls both the status text and navigation.
     */
    public final void bindPaymentInfo(JSONObject checkStatusJson, boolean isCheckStatus) {
        try {
            binding.tvOutline.setVisibility(View.VISIBLE);

            paymentChannel = paymentData.optString("paymentChannel");
            binding.tvPaymentMethod.setText(paymentChannel);
            paymentChannelId = paymentData.optString("paymentChannel_Id");
            binding.ivPaymentTypeLogo.setImageResource(mActivity.getPaymentImage(paymentChannelId, true));

            // Determine payment status text
            if (checkStatusJson.optString("statusTransaction").equalsIgnoreCase("success")) {
                // Success from the arguments shows as pending, and only a poll reply shows
                // completed. The Voucher channel shows completed in both cases.
                paymentStatusText = isCheckStatus ? "PAYMENT COMPLETED" : "PAYMENT PENDING";
                if (paymentChannel.equalsIgnoreCase("Voucher")) {
                    paymentStatusText = "PAYMENT COMPLETED";
                }
            } else if (checkStatusJson.optString("statusTransaction").equalsIgnoreCase("pending")) {
                paymentStatusText = "PAYMENT PENDING";
            } else {
                paymentStatusText = "PAYMENT UNSUCCESSFUL";
            }

            paymentChannelGroup = paymentData.optString("paymentChannelGroup");
            paymentType = paymentData.optString("payment_type");
            packageName = paymentData.optString("current_package");

            // Banking and e-wallet payments without status checks, and three named wallet
            // channels, show a waiting state before their first poll.
            if (!isCheckStatus && !paymentData.optBoolean("checkStatus") && (paymentChannelGroup.equals("banking") || paymentChannelGroup.equals("ewallet"))) {
                paymentStatusText = "PAYMENT WAITING";
            }
            if (!isCheckStatus && (paymentChannelId.equalsIgnoreCase("OVO") || paymentChannelId.equalsIgnoreCase("SHOPEEPAY") || paymentChannelId.equalsIgnoreCase("SHOPEE_PAY"))) {
                paymentStatusText = "PAYMENT WAITING";
            }

            expiryMinutes = checkStatusJson.optInt("expiryTime");
            expiryTime = checkStatusJson.optString("expiryTime");
            // The number falls back from the status object to the payee field in paymentData, then
            // to its msisdn field.
            msisdn = checkStatusJson.optString("msisdnPayeeIDNumber");
            if (msisdn.trim().isEmpty()) {
                msisdn = paymentData.optString("msisdnPayeeIDNumber");
                if (msisdn.trim().isEmpty()) {
                    msisdn = paymentData.optString("msisdn");
                }
            }
            msisdn = Utils.getMsisdnZeroAppended(msisdn);
            amount = paymentData.optString("amt");
            // These copies let the pro-tip block below read the button text, page URL and protip
            // from paymentData.
            paymentData.put("buttontext", checkStatusJson.optString("buttontext"));
            paymentData.put("pageurl", checkStatusJson.optString("pageurl"));
            paymentData.put("protip", checkStatusJson.optString("protip"));

            if ("banking".equals(paymentChannelGroup)) {
                showVirtualAccount();
            }

            // Set description based on payment type
            setDescriptionByType();

            // Success or failure from a poll ends this screen by opening the status fragment.
            // Success also shows the feedback dialog first. Voucher payments read their feedback
            // data straight from this object.
            if (isCheckStatus && checkStatusJson.optString("statusTransaction").equalsIgnoreCase("success")) {
                mActivity.setTebusFromCheckStatusAPI(false);
                showFeedbackDialog();
                openPaymentStatus(checkStatusJson);
            } else if (isCheckStatus && checkStatusJson.optString("statusTransaction").equalsIgnoreCase("failed")) {
                mActivity.setTebusFromCheckStatusAPI(false);
                openPaymentStatus(checkStatusJson);
            } else if (paymentChannelGroup.equalsIgnoreCase("Voucher")) {
                promoData = mActivity.getJSONObject(checkStatusJson, "promo");
                voceData = new JSONObject(checkStatusJson.optString("voce"));
                appRatingData = mActivity.getJSONObject(voceData, "apprating");
                showFeedbackDialog();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // After expiry, every poll reply leaves this screen. Non-final states are sent to the
        // status screen here, and the tips and button labels below are skipped.
        if (!countdownRunning && isCheckStatus) {
            if (!checkStatusJson.optString("statusTransaction").equalsIgnoreCase("success") && !checkStatusJson.optString("statusTransaction").equalsIgnoreCase("failed")) {
                openPaymentStatus(checkStatusJson);
            }
            return;
        }

        // A pro_tip of "NA" hides both tips
        if (TextUtils.isEmpty(paymentData.optString("pro_tip").trim()) || !Utils.getString(paymentData, "pro_tip").equalsIgnoreCase("NA")) {
            // Both keys write the same view, so a valid protip replaces the pro_tip text. The tip
            // becomes clickable only when buttontext is set, and its tag holds the page URL that
            // onClick opens.
            if (!TextUtils.isEmpty(paymentData.optString("pro_tip").trim())) {
                binding.tvProtipDesc.setText(paymentData.optString("pro_tip"));
                binding.llProTip.setVisibility(View.VISIBLE);
                if (!paymentData.optString("buttontext").isEmpty()) {
                    binding.llProTip.setOnClickListener(this);
                    binding.llProTip.setTag(paymentData.optString("pageurl"));
                }
            }

            if (!TextUtils.isEmpty(paymentData.optString("protip").trim()) && !Utils.getString(paymentData, "protip").equalsIgnoreCase("NA")) {
                binding.tvProtipDesc.setText(paymentData.optString("protip"));
                binding.llProTip.setVisibility(View.VISIBLE);
                if (!paymentData.optString("buttontext").isEmpty()) {
                    binding.llProTip.setOnClickListener(this);
                    binding.llProTip.setTag(paymentData.optString("pageurl"));
                }
            }
        }
        // These labels are matched again in handleActionButton, and that is how the solid button
        // opens the matching wallet app.
        if (paymentChannelId.equalsIgnoreCase("SHOPEEPAY") || paymentChannelId.equalsIgnoreCase("SHOPEE_PAY")) {
            binding.tvSolid.setText(mActivity.getResources().getString(R.string.oea, paymentChannel));
        }
        if (paymentChannelId.equalsIgnoreCase("GOPAY")) {
            AppHelpers.setResourceText(mActivity, R.string.otga, binding.tvSolid);
        }
        if (paymentChannelId.equalsIgnoreCase("OVO")) {
            binding.tvSolid.setText(mActivity.getResources().getString(R.string.oea, paymentChannel));
        }
        if (paymentChannelId.equalsIgnoreCase("DANA")) {
            AppHelpers.setResourceText(mActivity, R.string.oda, binding.tvSolid);
        }
    }

    public final void setDescriptionByType() {
        // The switch is case-sensitive, so "ADVPAYMENT" matches only in upper case. Unknown types
        // leave the description unchanged. For reload and package-like types, one wallet id
        // replaces the first text with a second one.
        switch (paymentType) {
            case "reload":
                binding.tvPaymentDescription.setText(Html.fromHtml(mActivity.getResources().getString(R.string.topup_pending, Utils.getAmountWithConversion(paymentData.optString("product_name"), mActivity), msisdn)
                        + (paymentChannelGroup.equals("ewallet") ? mActivity.getResources().getString(R.string.on_paymode, paymentChannel) : "")));
                if (paymentChannelId.equalsIgnoreCase("GOPAY")) {
                    String bigText = String.format("%s %s", mActivity.getResources().getString(R.string.topup), Utils.getAmountWithConversion(paymentData.optString("product_name"), mActivity));
                    SpannableUtils.setBoldTextSpanStyle(mActivity, binding.tvPaymentDescription, mActivity.getResources().getString(R.string.tbbtogaafyp, bigText), "", -1);
                }
                break;
            case "package":
            case "cvm":
            case "content":
                SpannableUtils.setBoldTextSpanStyle(mActivity, binding.tvPaymentDescription, mActivity.getResources().getString(R.string.ipftpbtd, packageName), "", -1);
                if (paymentChannelId.equalsIgnoreCase("GOPAY")) {
                    String bigText = Utils.getString(paymentData, "current_package");
                    SpannableUtils.setBoldTextSpanStyle(mActivity, binding.tvPaymentDescription, mActivity.getResources().getString(R.string.tbbtogaafyp, bigText), "", -1);
                }
                break;
            case "contract_renew":
                binding.tvPaymentDescription.setText(Html.fromHtml(mActivity.getResources().getString(R.string.contract_renewal_renew_success, paymentData.optString("current_package"))));
                break;
            case "contract_monthly":
                binding.tvPaymentDescription.setText(Html.fromHtml(mActivity.getResources().getString(R.string.contract_renewal_paymonthly_success, paymentData.optString("current_package"))));
                break;
            case "adv_renew":
                binding.tvPaymentDescription.setText(Html.fromHtml(mActivity.getResources().getString(R.string.contract_renewal_advpayment_success, Utils.fetchDecimalformatter(paymentData.optString("current_package")))));
                break;
            case "billpay":
                binding.tvPaymentDescription.setText(Html.fromHtml(mActivity.getResources().getString(R.string.slptksbws)));
                if (paymentChannelId.equalsIgnoreCase("GOPAY")) {
                    binding.tvPaymentDescription.setText(Html.fromHtml(mActivity.getResources().getString(R.string.tbbtogaafybp)));
                }
                break;
            case "ADVPAYMENT":
                binding.tvPaymentDescription.setText(Html.fromHtml(mActivity.getResources().getString(R.string.advpayment_success, Utils.fetchDecimalformatter(paymentData.optString("current_package")).concat(" ").concat(mActivity.getResources().getString(R.string.advanced_payment)))));
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // tvOutline and tvSolid pass their current label to handleActionButton. The pro-tip views
        // press back and then open the page URL stored in their tag.
        switch (v.getId()) {
            case R.id.tvOutline:
                String outlineText = binding.tvOutline.getText().toString();
                handleActionButton(outlineText);
                break;
            case R.id.tvSolid:
                String solidText = binding.tvSolid.getText().toString();
                handleActionButton(solidText);
                break;
            case R.id.tvCallToAction:
            case R.id.llProTip:
                mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                mActivity.redirectToPage(v.getTag().toString());
                break;
            case R.id.tvCopy:
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = null;
                String text = binding.tvTransactionId.getText().toString().trim();
                String[] array = new String[0];
                if (!TextUtils.isEmpty(text)) {
                    // The copied value is the fourth "["-separated part without its last
                    // character. For example, "a[b[c[12345]" copies "12345".
                    array = text.split("\\[");
                    text = array[3];
                } else {
                    text = "";
                }
                clip = ClipData.newPlainText("label", text.isEmpty() ? "" : text.substring(0, array[3].length() - 1));
                if (clipboard != null && clip != null) {
                    clipboard.setPrimaryClip(clip);
                    mActivity.showCustomToast(mActivity.getResources().getString(R.string.csc), R.drawable.ic_toast_circle_tick, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the close icon, the title and the help icon through the host listener, the same as
        // onHiddenChanged does when the screen is shown again.
        mListener.onFragmentInteraction(R.drawable.close_dark, mActivity.getResources().getString(R.string.wfp), View.GONE, R.drawable.ic_help);
        mListener.onFragmentInteraction(0, 0, 0, View.GONE);
    }

}
