/*
 * Shows the result of a MyAgent top-up, airtime sale or package sale, and keeps asking the backend
 * for the final payment status while it is still open. The payment JSON arrives in the fragment
 * arguments. onViewCreated reads the retry settings, renders that JSON through applyStatusResponse
 * and, when its checkStatus flag is set, schedules the first status check. Each check bumps
 * attemptCount and posts request id 1, and onFinish either schedules the next check or stops, then
 * renders the reply through the same path. applyStatusResponse reduces statusTransaction to one of
 * three labels in transactionStatus, which picks the success, pending or failure view and also
 * steers the button actions and the balance flag on detach. Status checks and the expiry countdown
 * run on two separate main-thread handlers, and onDetach empties both.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.controls.RoundedCornersTransformation;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.support.text.helpers.AppHelpers;

import org.json.JSONObject;

/**
 * Implements the click listener itself, so the shared toolbar back arrow, the outline and solid
 * buttons and the pro-tip call-to-action all route into onClick, which forwards most of them to
 * handleActionButton.
 */
public class MyAgentPaymentStatusFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Passed as the zero arguments in the second host interaction call, both in onActivityCreated
     * and when the fragment is unhidden.
     */
    public static final int NONE = 0;

    public ImageView backArrow, statusIcon, bannerIcon;
    public View rootView;
    public OnFragmentInteractionListener listener;
    /**
     * paymentObj is the payment JSON from the arguments, and applyStatusResponse copies
     * buttontext, pageurl and protip of each rendered object into it, so later clicks read the
     * latest values. The other three objects are filled only from a status check reply and feed
     * showPostPaymentDialogs.
     */
    public JSONObject voceData, paymentObj, promoData, appRatingData;
    /**
     * Stays true until the end of the first onResume, so the resume re-check is skipped for the
     * resume that directly follows onViewCreated, which has already scheduled its own poll.
     */
    public boolean firstResume = true;
    /**
     * msisdn holds the payee number in zero-prefixed form and is recomputed on each applied
     * object. The two channel fields are copied once from the arguments and decide the pending
     * layout and the countdown formatter argument.
     */
    public String msisdn = "", paymentChannelGroup="", paymentChannel="";
    /**
     * statusReceived turns true with the first successful check reply; until then a top-up is
     * always shown as pending. expired is set on each countdown tick and cleared by showExpired.
     */
    public boolean isTopUp, statusReceived, expired, isSellAirtime, isSellPackage;
    public ViewGroup paymentInfoLayout;
    public TextView  titleText, warningText, descText, outlineButton;
    public TextView solidButton;
    /**
     * Holds one of "PAYMENT COMPLETED", "PAYMENT PENDING" or "PAYMENT UNSUCCESSFUL" once
     * updateTransactionStatus has run, and is empty before that.
     */
    public String transactionStatus = "";

    /**
     * Counts every request sent, whether from a scheduled poll or a resume/unhide re-check. Once
     * it exceeds maxAttempts, responses are no longer applied.
     */
    public int attemptCount = 0;
    /**
     * Overwritten in onViewCreated from the first field of the retry setting.
     */
    public int maxAttempts = 3;
    /**
     * Seconds between status checks, taken from the second field of the retry setting and
     * multiplied by 1000 when posting, so the default 5 gives 5000 ms.
     */
    public int retryDelaySeconds = 5;
    /**
     * Carries only StatusCheckRunnable posts. It is kept apart from timerHandler so that stopping
     * the countdown in showExpired does not cancel a pending status check.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Carries only the expiry countdown runnable started in showPaymentInfo.
     */
    public final Handler timerHandler = new Handler(Looper.getMainLooper());

    /**
     * The cast throws ClassCastException if the hosting activity does not implement
     * OnFragmentInteractionListener.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (OnFragmentInteractionListener) context;
    }

    /**
     * Sends the host the same two interaction calls that onHiddenChanged repeats each time the
     * fragment is shown again, so the host gets them on first display and on every return.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listener.onFragmentInteraction(R.drawable.close_dark, "", View.GONE, R.drawable.ic_help);
        listener.onFragmentInteraction(NONE, NONE, NONE, View.GONE);
    }

    /**
     * Sends one status request for the payment's uniqueTransactionCode, and the reply comes back
     * in onFinish with id 1. The counter is raised before the request is built, so a request that
     * throws while being set up still uses up one attempt.
     */
    public final void checkPaymentStatus() {
        try {
            attemptCount++;
            HTTPPostTask postTask = new HTTPPostTask(mActivity, this);
            // A check fired while the fragment is hidden or off screen runs without the progress
            // indicator.
            if (!isVisible()) {
                postTask.disableProgress();
            }
            JSONObject requestBody = new JSONObject();
            requestBody.put("paymenttid", paymentObj.optString("uniqueTransactionCode"));
            // Request id 1 is the only id onFinish handles.
            postTask.initRequest(
                    1, "paymentCheckStatus", requestBody.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Each of the four view ids handled here gets this fragment as its listener in onViewCreated
     * or applyProTips.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ivBackArrow: {
                // Hands the shared back arrow back to the activity before leaving, as onDetach and
                // onHiddenChanged also do.
                backArrow.setOnClickListener(mActivity);
                mActivity.clearFragStackAndDisplayFragment(MyAgentAccountFragment.class.getName(), null);
                break;
            }
            case R.id.tvCallToAction: {
                // A pageurl of "topup", in any letter case, acts like the retry button, which
                // opens the denomination page. Any other pageurl is the tag set in applyProTips
                // and is passed to redirectToPage after the fragment stack is cleared.
                if (paymentObj.optString("pageurl").equalsIgnoreCase("topup")) {
                    handleActionButton(mActivity.getResources().getString(R.string.retry));
                } else {
                    mActivity.clearStackFragments();
                    mActivity.redirectToPage(view.getTag().toString());
                }
                break;
            }
            case R.id.tvOutline:{
                // The balance flag is set here before handleActionButton, which sets it again the
                // same way.
                mActivity.setShouldCallMyAgentBalanceAPI(transactionStatus.equalsIgnoreCase("PAYMENT PENDING"));
                handleActionButton(outlineButton.getText().toString());
                break;
            }
            case R.id.tvSolid:{

                // An actionData holding "://" is opened as a URI with ACTION_VIEW. If that throws,
                // for example because no activity can take it, the exception is logged and the
                // pita string is shown as a toast. Otherwise the button text goes through
                // handleActionButton and actionData itself is shown as a toast.
                if(paymentObj.optString("actionData").contains("://")){
                    try{
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(paymentObj.optString("actionData"))));

                    }catch (Exception e){
                        TraceUtils.logException(e);
                        mActivity.showToast(mActivity.getResources().getString(R.string.pita));
                    }
                }else{
                    handleActionButton(solidButton.getText().toString());
                    mActivity.showToast(paymentObj.optString("actionData"));
                }
                break;
            }
        }
    }

    /**
     * Picks a target by comparing the given button text with resource strings in a fixed order, so
     * the first match wins. Text that matches none of them does nothing beyond setting the balance
     * flag. The three wallet branches share one rule: an actionData with "://" is opened as a URI,
     * and anything else is handed to the matching wallet opener.
     */
    public final void handleActionButton(String buttonName) {
        // Sets the balance flag to true only while the payment is still pending.
        mActivity.setShouldCallMyAgentBalanceAPI(transactionStatus.equalsIgnoreCase("PAYMENT PENDING"));
        if (AppHelpers.matchesResourceText(mActivity, R.string.see_mobo_history, buttonName)) {
            Bundle bundle = new Bundle();
            // Opens the history page with tab index 1 selected.
            bundle.putInt("select_tab", 1);
            mActivity.clearFragStackAndDisplayFragment(MyAgentHistoryFragment.class.getName(), bundle);

        } else if (AppHelpers.equalsResourceText(mActivity, R.string.goto_myagent, buttonName)) {

            mActivity.clearFragStackAndDisplayFragment(MyAgentAccountFragment.class.getName(), null);

        } else if (AppHelpers.matchesResourceText(mActivity, R.string.retry, buttonName)) {

            // The retry target depends only on isTopUp, so both airtime and package sales go back
            // to the sell denomination page.
            Class<?> targetClass = isTopUp ? MyAgentDenomsTopUpFragment.class : MyAgentDenomsSellFragment.class;
            mActivity.clearFragStackAndDisplayFragment(targetClass.getName(), null);

        }else if(AppHelpers.matchesResourceText(mActivity, R.string.pay_in_ovo_now, buttonName)) {
            if(paymentObj.optString("actionData").contains("://")){
                try{
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(paymentObj.optString("actionData"))));

                }catch (Exception e){
                    TraceUtils.logException(e);
                    mActivity.showToast(mActivity.getResources().getString(R.string.pita));
                }
            }else{
                // With no scheme separator, actionData is passed as is to the OVO opener.
                mActivity.openOVOApp(paymentObj.optString("actionData"));
            }
        }else if(AppHelpers.matchesResourceText(mActivity, R.string.pay_in_shopee_now, buttonName)) {
            if(paymentObj.optString("actionData").contains("://")){
                try{
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(paymentObj.optString("actionData"))));

                }catch (Exception e){
                    TraceUtils.logException(e);
                    mActivity.showToast(mActivity.getResources().getString(R.string.pita));
                }
            }else{
                mActivity.openShopeeApp(paymentObj.optString("actionData"));
            }

        }else if(AppHelpers.matchesResourceText(mActivity, R.string.pay_in_dana_now, buttonName)){
            if(paymentObj.optString("actionData").contains("://")){
                try{
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(paymentObj.optString("actionData"))));

                }catch (Exception e){
                    TraceUtils.logException(e);
                    mActivity.showToast(mActivity.getResources().getString(R.string.pita));
                }
            }else{
                mActivity.openDanaApp(paymentObj.optString("actionData"));
            }
        }
    }
    /**
     * Logs the screen view once per fragment creation, not on each resume or unhide.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Payment Status Page");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_myagent_payment_status, container, false);

        return rootView;
    }

    /**
     * Besides clearing both handlers, this tells the activity whether the payment was still
     * pending, and asks for a fresh balance when it completed.
     */
    @Override
    public void onDetach() {
        try {
            if (backArrow != null) {
                backArrow.setOnClickListener(mActivity);
            }
            // Stops the countdown and removes any status poll already posted on mainHandler.
            timerHandler.removeCallbacksAndMessages(null);
            mainHandler.removeCallbacksAndMessages(null);
            listener = null;
            // Uses the last status applied on this page, so the activity's balance flag is true
            // only when that status was pending.
            mActivity.setShouldCallMyAgentBalanceAPI(transactionStatus.equalsIgnoreCase("PAYMENT PENDING"));
            if (transactionStatus.equalsIgnoreCase("PAYMENT COMPLETED")) {
                mActivity.getKiosBalance();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        super.onDetach();
    }

    /**
     * Handles only request id 1, and other ids are ignored. A reply is used only when status is
     * "0" and a data object is present; otherwise its message is shown as a top alert. Any
     * exception, such as a result that is not a JSONObject, is logged and the reply is dropped.
     */
    @Override
    public void onFinish(int id, Object result, boolean isCached) {
        try {
            JSONObject rootJson = (JSONObject) result;

            switch (id) {

                case 1: {
                    if (rootJson.optString("status").equalsIgnoreCase("0") && rootJson.has("data")) {

                        // The voce, promo and apprating objects and statusReceived are updated
                        // even when the reply is then ignored for exceeding maxAttempts, so
                        // showPostPaymentDialogs sees the newest objects received.
                        JSONObject data = mActivity.getJSONObject(rootJson, "data");
                        JSONObject checkStatus = mActivity.getJSONObject(data, "checkStatusResp");
                        voceData = mActivity.getJSONObject(data, "voce");
                        promoData = mActivity.getJSONObject(data, "promo");
                        appRatingData = mActivity.getJSONObject(voceData, "apprating");
                        statusReceived = true;
                        // Responses are applied while attemptCount is at most maxAttempts, and
                        // only those below maxAttempts schedule another poll. With the default 3,
                        // the responses to attempts 1 and 2 can each reschedule.
                        if (attemptCount <= maxAttempts) {
                            // Only "success" and "failed", in any case, stop polling; pending,
                            // empty and unknown values keep it going.
                            boolean shouldRetry = !checkStatus.optString("statusTransaction").equalsIgnoreCase("success") && !checkStatus.optString("statusTransaction").equalsIgnoreCase("failed");

                            if(shouldRetry && attemptCount < maxAttempts){
                                // The next check is queued before the reply is rendered, and with
                                // the default delay of 5 it fires 5000 ms later on the main thread
                                // through a new StatusCheckRunnable.
                                mainHandler.postDelayed(new StatusCheckRunnable(this), (retryDelaySeconds * 1000));
                            }
                            applyStatusResponse(checkStatus);
                        }
                    } else {
                        mActivity.showTopAlert("", rootJson.optString("message"));
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * When shown again, the fragment takes back the back arrow and, if polling is enabled and the
     * last status was pending, sends one extra check. When hidden, it returns the arrow to the
     * activity.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            listener.onFragmentInteraction(R.drawable.close_dark, "", View.GONE, R.drawable.ic_help);
            listener.onFragmentInteraction(NONE, NONE, NONE, View.GONE);

            if (backArrow != null) {
                backArrow.setOnClickListener(this);
            }
            // The extra check counts toward maxAttempts like a scheduled one. A few hide and show
            // cycles can therefore use up the budget, after which replies are ignored.
            if (paymentObj.optBoolean("checkStatus") && !firstResume &&
                    (transactionStatus.equalsIgnoreCase("PAYMENT PENDING") || transactionStatus.equalsIgnoreCase("PAYMENT WAITING"))) {
                checkPaymentStatus();
            }
        } else {
            if (backArrow != null) {
                backArrow.setOnClickListener(mActivity);
            }
        }
    }

    /**
     * On each resume after the first, sends one extra check while the fragment is visible and the
     * payment is pending. Like the unhide check, it counts toward maxAttempts.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (paymentObj.optBoolean("checkStatus") && !firstResume && isVisible()
                && (transactionStatus.equalsIgnoreCase("PAYMENT PENDING") || transactionStatus.equalsIgnoreCase("PAYMENT WAITING"))) {
            checkPaymentStatus();
        }

        // Cleared after the check above, so the very first resume never triggers a check.
        if (firstResume) {
            firstResume = false;
        }
    }

    /**
     * Reads the retry setting first, so maxAttempts and retryDelaySeconds are set before the first
     * poll is scheduled at the end of this method. Arguments, views and listeners follow. The
     * initial payment JSON is rendered only after all view fields are bound, because the render
     * path uses them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // The setting has the form "attempts||delay", and a blank value falls back to "3||5",
            // which splits into {"3", "5"}, giving maxAttempts 3 and retryDelaySeconds 5. A
            // non-numeric field makes parseInt throw, which is logged, and any field not yet
            // parsed keeps its default.
            String[] retryConfig = GlobalSettings.getInstance().getStringProperty("PURCHASE_CHECKSTATUS_RETRIES").trim().isEmpty() ?

                    "3||5".split("[|][|]") :

                    GlobalSettings.getInstance().getStringProperty("PURCHASE_CHECKSTATUS_RETRIES").split("[|][|]");

            if (retryConfig.length > 0) {
                maxAttempts = Integer.parseInt(retryConfig[0]);
            }

            if (retryConfig.length > 1) {
                retryDelaySeconds = Integer.parseInt(retryConfig[1]);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        try {
            // Without a paymentObj argument the field stays null, and nothing is rendered or
            // polled below.
            if (getArguments() != null && getArguments().containsKey("paymentObj")) {

                isTopUp = getArguments().getBoolean("MOBO TOPUP");
                isSellAirtime = getArguments().getBoolean("MOBO SELL AIRTIME");
                isSellPackage = getArguments().getBoolean("MOBO SELL PACKAGE");
                // The boolean argument keys contain spaces and are read as written, and missing
                // keys read as false.
                paymentObj = new JSONObject(getArguments().getString("paymentObj", "{}"));
                paymentChannelGroup = paymentObj.optString("paymentChannelGroup");
                paymentChannel = paymentObj.optString("paymentChannel");
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // The back arrow is looked up on the activity, not in this fragment's view, and is shared
        // with it.
        backArrow = mActivity.findViewById(R.id.ivBackArrow);
        backArrow.setOnClickListener(this);

        statusIcon = rootView.findViewById(R.id.ivIcon);
        bannerIcon = rootView.findViewById(R.id.ivIcon1);
        titleText = rootView.findViewById(R.id.tvTitle);
        warningText=rootView.findViewById(R.id.tvWarningTransactionsLimit);
        descText = rootView.findViewById(R.id.tvDesc);
        paymentInfoLayout = rootView.findViewById(R.id.layoutPaymentInfo);
        outlineButton = rootView.findViewById(R.id.tvOutline);
        solidButton = rootView.findViewById(R.id.tvSolid);
        outlineButton.setOnClickListener(this);
        solidButton.setOnClickListener(this);

        try{
            ((CardView) rootView.findViewById(R.id.layoutBottomSheet)).setCardElevation(25);
        }catch (Exception e){
            TraceUtils.logException(e);
        }

        // An empty JSON object, such as the "{}" default, is skipped as well.
        if (paymentObj != null && paymentObj.length() > 0) {
            applyStatusResponse(paymentObj);
            // The first poll waits retryDelaySeconds, so no check is sent at once.
            if (paymentObj.optBoolean("checkStatus")) {
                mainHandler.postDelayed(new StatusCheckRunnable(this), (retryDelaySeconds * 1000));
            }
        }
    }

    /**
     * Maps the statusTransaction of the given object to transactionStatus, then shows or hides the
     * payment info box for that status. It runs first in applyStatusResponse, so the state view
     * that follows can change visibility set here again, as the ShopeePay and DANA branches of
     * showPendingState do with the solid button.
     */
    public final void updateTransactionStatus(JSONObject chkStatusObj) {

        // For a top-up, the status in the initial arguments is not used: until a check reply has
        // arrived the top-up is always pending. For example, a top-up whose argument says
        // "success" shows as pending until the first check returns "success".
        if (statusReceived || !isTopUp) {
            if (chkStatusObj.optString("statusTransaction").equalsIgnoreCase("success")) {
                transactionStatus = "PAYMENT COMPLETED";

            }else if (!chkStatusObj.optString("statusTransaction").equalsIgnoreCase("failed")) {
                // "pending", an empty value and any unknown value stay pending, as polling goes on.
                transactionStatus = "PAYMENT PENDING";
            } else {
                // Only "failed" becomes unsuccessful.
                transactionStatus = "PAYMENT UNSUCCESSFUL";
            }
        } else {
            transactionStatus = "PAYMENT PENDING";
        }

        // Only pending top-ups in the "ewallet" or "banking" group, matched case-sensitively by
        // the switch, fill payment info. Any other group leaves the box as it was.
        if (isTopUp && transactionStatus.equalsIgnoreCase("PAYMENT PENDING")) {

            String action = paymentChannelGroup;
            switch (action) {
                case "ewallet":
                    // Within ewallet the box is made visible only for gopay, but showPaymentInfo
                    // still runs for every wallet and may start the countdown.
                    if (paymentChannel.equalsIgnoreCase("gopay")) {
                        paymentInfoLayout.setVisibility(View.VISIBLE);
                    }
                    showPaymentInfo();
                    break;
                case "banking":
                    paymentInfoLayout.setVisibility(View.VISIBLE);
                    showPaymentInfo();
                    break;
            }
        } else {
            // Any non-pending status, and any sale, hides the payment info box and the solid
            // button.
            paymentInfoLayout.setVisibility(View.GONE);
            solidButton.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the payment info box for the current channel and, on the first render only, starts the
     * expiry countdown.
     */
    public final void showPaymentInfo() {

        TextView tvAmount = paymentInfoLayout.findViewById(R.id.tvAmount);
        TextView tvTransferToTitle = paymentInfoLayout.findViewById(R.id.tvTransferToTitle);
        TextView tvTransferTo = paymentInfoLayout.findViewById(R.id.tvTransferTo);
        TextView tvPaymentTimeLimitTitle = paymentInfoLayout.findViewById(R.id.tvPaymentTimeLimitTitle);
        TextView tvPaymentTimeLimit = paymentInfoLayout.findViewById(R.id.tvPaymentTimeLimit);

        // attemptCount is 0 only before the first status check, so the countdown can start only
        // from the initial render in onViewCreated, never from a poll reply.
        if (attemptCount == 0 && !expired) {

            // expiry time is given in minutes
            int expiredTime = paymentObj.optInt("expiryTime", 0);
            // A missing, zero or negative expiryTime shows the expired text at once.
            if(expiredTime<=0){
                showExpired();
            }else{
                rootView.findViewById(R.id.layoutExpiryTime).setVisibility(View.VISIBLE);
                // Held in a one-element array so the anonymous runnable can decrease it. For
                // example, an expiryTime of 15 gives 15 × 60 × 1000 = 900000 ms.
                long[] milliSeconds = {(expiredTime * 60L) * 1000L};
                TextView tvExpiryTime = rootView.findViewById(R.id.layoutExpiryTime).findViewById(R.id.tvExpiryTime);

                // counts down once per second until the payment time runs out
                timerHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        expired = true;
                        long extraInfo;
                        // The last argument to the timer formatter depends on the channel: 55 for
                        // OVO and GOPAY, and 540 for any other.
                        if (paymentChannel.equalsIgnoreCase("OVO")){
                            extraInfo = 55L;
                        } else if (paymentChannel.equalsIgnoreCase("GOPAY")){
                            extraInfo = 55L;
                        } else {
                            extraInfo = 540L;
                        }
                        DateTimeUtils.setTimerWithHoursString(mActivity, tvExpiryTime, milliSeconds[0], extraInfo);
                        milliSeconds[0] = milliSeconds[0] - 1000L;

                        // The first tick runs at once and shows the full time, and each later tick
                        // shows 1000 ms less. With 900000 ms, the 901st tick displays 0, drops the
                        // value to -1000 and calls showExpired, which replaces the text and
                        // removes further ticks.
                        if (milliSeconds[0] < 0) {
                            showExpired();
                        } else {
                            timerHandler.postDelayed(this, 1000L);
                        }

                    }
                }, 0);
            }
        }

        // For ewallet the transfer and time-limit rows are hidden. Only gopay gets the amount, a
        // pay-now analytics event and the solid button, whose click opens actionData.
        if (paymentChannelGroup.equalsIgnoreCase("ewallet")) {
            tvTransferToTitle.setVisibility(View.GONE);
            tvTransferTo.setVisibility(View.GONE);
            tvPaymentTimeLimitTitle.setVisibility(View.GONE);
            tvPaymentTimeLimit.setVisibility(View.GONE);

            if (paymentChannel.equalsIgnoreCase("gopay")) {
                tvAmount.setText(Utils.getAmountWithConversion(paymentObj.optString("amt"), mActivity));
                try {
                    JSONObject pairs = new JSONObject();
                    pairs.put("category", "UI");
                    pairs.put("origin", "transaction_details");
                    pairs.put("screen_name", "Payment Status Page");
                    AppAnalytic.getInstance(mActivity).logEventView("ui_paynow_gopay", pairs);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }

                solidButton.setVisibility(View.VISIBLE);
            }
        } else if (paymentChannelGroup.equalsIgnoreCase("banking")) {
            // Banking shows the transfer rows and uses actionData as the transfer target text.
            tvTransferToTitle.setVisibility(View.VISIBLE);
            tvTransferTo.setVisibility(View.VISIBLE);
            tvAmount.setText(Utils.getAmountWithConversion(paymentObj.optString("amt"), mActivity));
            tvTransferTo.setText(paymentObj.optString("actionData"));

        }
    }

    /**
     * The parameter shadows the field. The parameter is the object being rendered, either the
     * initial arguments or a checkStatusResp reply, while this.paymentObj is the stored payment
     * that the view methods read. The steps run in a fixed order: status first, then payee number,
     * copied pro-tip fields, pro tips, the state view, and finally the post-payment dialogs on
     * success.
     */
    public final void applyStatusResponse(JSONObject paymentObj){
         try {
            updateTransactionStatus(paymentObj);

            String payeeMsisdn = this.paymentObj.optString("msisdn");
            // A non-blank msisdnPayeeIDNumber in the rendered object wins over the stored msisdn.
            msisdn = paymentObj.optString("msisdnPayeeIDNumber").trim().isEmpty() ? payeeMsisdn : paymentObj.optString("msisdnPayeeIDNumber");

            msisdn = Utils.getMsisdnZeroAppended(msisdn);
            // protip
            this.paymentObj.put("buttontext", paymentObj.optString("buttontext"));
            this.paymentObj.put("pageurl", paymentObj.optString("pageurl"));
            this.paymentObj.put("protip", paymentObj.optString("protip"));

            applyProTips();

            try {
                // Each of the three labels set by updateTransactionStatus has its own case here.
                switch (transactionStatus) {
                    case "PAYMENT COMPLETED":

                        showSuccessState();

                        break;
                    case "PAYMENT PENDING":
                        showPendingState();
                        break;
                    case "PAYMENT UNSUCCESSFUL":

                        showFailureState();

                        break;
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            // Checks the raw statusTransaction of the rendered object, not transactionStatus, so a
            // top-up argument saying "success" reaches here even though it is shown as pending. At
            // that point voceData, promoData and appRatingData are still null, because only
            // onFinish fills them.
            if (paymentObj.optString("statusTransaction").equalsIgnoreCase("success")) {
                showPostPaymentDialogs();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Shows at most one dialog, in this priority: app rating, then the promo, then the voce
     * feedback. Null or empty objects are skipped.
     */
    public final void showPostPaymentDialogs(){
        if (appRatingData != null && appRatingData.length() > 0) {

            mActivity.showAppRatingDialog(appRatingData);

        } else if (promoData != null && promoData.length() > 0) {

            // The promo JSON is stored under "tebuspromo" before the dialog opens, and the
            // activity is flagged that it came from a check status reply.
            AppPreferences.getInstance(mActivity).addToStore("tebuspromo", promoData.toString(), true);
            mActivity.setTebusFromCheckStatusAPI(true);
            mActivity.showTEBUSDialog(false, true);

        } else if (voceData != null && voceData.length() > 0) {

            mActivity.showCSATFeedbackDialog(voceData);

        }
    }

    /**
     * Replaces the status icon with a banner image for OVO pending top-ups and switches the page
     * to the waiting layout. It throws if the OVO_PAYMENT_BANNER setting is not valid JSON, and
     * showPendingState catches that.
     */
    public final void loadOvoBanner() throws Exception {

        statusIcon.setVisibility(View.GONE);
        bannerIcon.setVisibility(View.VISIBLE);

        // The setting is read as a JSON object keyed by the language code from getLCode. A blank
        // setting becomes "{}", so no URL is found for any language.
        String propsOvoBanner = GlobalSettings.getInstance().getStringProperty("OVO_PAYMENT_BANNER").trim().isEmpty() ?
                "{}" :
                GlobalSettings.getInstance().getStringProperty("OVO_PAYMENT_BANNER");
        JSONObject bannerObj = new JSONObject(propsOvoBanner);


        // The load timeout is 3 × 60 × 1000 = 180000 ms, and the gray placeholder stands in until
        // the image arrives.
        Glide.with(mActivity)
                .load(bannerObj.optString(mActivity.getLCode()))
                .timeout(3 * 60 * 1000)
                .placeholder(R.drawable.placeholder_flash_sale_gray)
                .transform(new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(bannerIcon);

        showWaitingDetails();

    }

    /**
     * Renders the completed view, asks the activity for a fresh balance and logs analytics. Image
     * ids are carried as strings and parsed back with parseInt. If building the texts fails, the
     * failure is logged and the remaining text updates are skipped, but the order details are
     * still hidden and analytics are still sent.
     */
    public final void showSuccessState() {

        String imgName, title, desc, order;
        try {
            mActivity.getKiosBalance();

            if (isTopUp) {

                imgName = String.valueOf(R.drawable.myagent_topup_success);
                title = mActivity.getResources().getString(R.string.top_up_success);
                desc = mActivity.getResources().getString(R.string.p2p_topup_success_msg, Utils.getAmountWithConversion(paymentObj.optString("amt"), mActivity));
                order = mActivity.getResources().getString(R.string.goto_myagent);

            } else {

                imgName = isSellPackage ? String.valueOf(R.drawable.myagent_sell_package_success) :
                        String.valueOf(R.drawable.myagent_sell_pulsa_success);
                title = mActivity.getResources().getString(R.string.transaction_completed);
                desc = mActivity.getResources().getString(R.string.you_successfully_sell,

                        isSellAirtime ? mActivity.getResources().getString(R.string.pulsa).concat(" ")

                                .concat(Utils.fetchDecimalformatter(paymentObj.optString("denom"))) :

                                paymentObj.optString("current_package"), Utils.getMsisdnPlus62Appended(msisdn));
                order = mActivity.getResources().getString(R.string.see_mobo_history);
                // Sales also show the transaction limit warning.
                warningText.setVisibility(View.VISIBLE);
                mActivity.setTransactionsLimitWarningMessage(warningText,true,true);
            }

            statusIcon.setImageResource(Integer.parseInt(imgName));
            titleText.setText(title);
            descText.setText(Html.fromHtml(desc));
            outlineButton.setText(order);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // Runs outside the try, so it happens even if the texts above failed.
        hideOrderDetails();
        if (isTopUp) { // analytics event for top-up
            try {
                JSONObject pairs = new JSONObject();
                pairs.put("category", "UI");
                pairs.put("amount", paymentObj.optString("amt"));
                pairs.put("method", paymentChannel);
                pairs.put("device_type", "Android");
                pairs.put("af_revenue", paymentObj.optString("amt"));
                pairs.put("af_content_type", "product");
                pairs.put("af_content_id", paymentObj.optString("pvr_code"));
                pairs.put("af_currency", "IDR");
                pairs.put("screen_name", "Payment Status Page");
                AppAnalytic.getInstance(mActivity).logEventView("Reload", pairs);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
        try {
            // The category is chosen in this order: airtime sale, then package sale, else top-up.
            // A top-up therefore logs both "Reload" above and "P2P_Topup" here.
            String category = isSellAirtime ? "P2P_SellAirtime" : isSellPackage ? "P2P_SellPackage" : "P2P_Topup";
            JSONObject pairs = new JSONObject();
            pairs.put("msisdn", mActivity.getProfileProperty("msisdn"));
            pairs.put("topup_amount", paymentObj.optString("amt"));
            pairs.put("payment_method", paymentChannelGroup);
            pairs.put("currency", "IDR");
            pairs.put("value", paymentObj.optString("amt"));
            pairs.put("af_content_type", "product");
            pairs.put("af_currency", "IDR");
            pairs.put("af_revenue", paymentObj.optString("amt"));
            // A blank offerid falls back to pvr_code. That value is used as the content id only
            // for package sales; airtime sales and top-ups use the formatted amount.
            String offerIdValue = paymentObj.optString("offerid").trim().isEmpty() ?
                    paymentObj.optString("pvr_code") : paymentObj.optString("offerid");

            pairs.put("af_content_id", isSellPackage ? offerIdValue : Utils.fetchDecimalformatter(paymentObj.optString("amt")));
            pairs.put("content_type", isSellPackage ? "Kios - Sell Package" : "Kios - Sell Pulsa");
            pairs.put("content_id", isSellPackage ? paymentObj.optString("pvr_code") : paymentObj.optString("product_id"));
            pairs.put("screen_name", "Payment Status Page");
            AppAnalytic.getInstance(mActivity).logEventView(category, pairs);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Renders the unsuccessful view. Both top-ups and sales put the retry text on the outline
     * button, whose click reopens the denomination page through handleActionButton.
     */
    public final void showFailureState() {

        String imgName, title, desc, order;
        try {

            if (isTopUp) {

                imgName = String.valueOf(R.drawable.myagent_topup_failed);
                title = mActivity.getResources().getString(R.string.top_up_unsuccess);
                desc = mActivity.getResources().getString(R.string.p2p_topup_unsuccess_msg, Utils.getAmountWithConversion(paymentObj.optString("amt"), mActivity));
                order = mActivity.getResources().getString(R.string.retry);

            } else {

                imgName = String.valueOf(R.drawable.myagent_sell_package_fail);
                title = mActivity.getResources().getString(R.string.transaction_unsuccessful);
                desc = mActivity.getResources().getString(R.string.p2p_airtime_failure_message,

                        isSellAirtime ? mActivity.getResources().getString(R.string.pulsa).concat(" ")
                                .concat(Utils.fetchDecimalformatter(paymentObj.optString("denom"))) :
                                paymentObj.optString("current_package"), Utils.getMsisdnPlus62Appended(msisdn));
                order = mActivity.getResources().getString(R.string.retry);

            }

            statusIcon.setImageResource(Integer.parseInt(imgName));
            titleText.setText(title);
            descText.setText(Html.fromHtml(desc));
            outlineButton.setText(order);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        hideOrderDetails();

    }

    /**
     * Renders the pending view. OVO top-ups return early with the banner layout, and ShopeePay and
     * DANA top-ups switch to the solid pay button and the waiting rows. Other top-ups and all
     * sales keep the plain pending text.
     */
    public final void showPendingState() {
        try {

            String imgName, title, desc, order;
            if (isTopUp) {

                if (paymentChannel.equalsIgnoreCase("ovo")) {
                    try {
                        loadOvoBanner(); //OVO
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                    // Returning here keeps the title, text and outline label set by
                    // showWaitingDetails, because the writes at the end of this method are
                    // skipped.
                    return;
                }

                imgName = String.valueOf(R.drawable.myagent_topup_inprogress);
                title = mActivity.getResources().getString(R.string.transaction_awaiting);
                desc = mActivity.getResources().getString(R.string.mobo_topup_pending, Utils.getAmountWithConversion(paymentObj.optString("amt"), mActivity), Utils.getMsisdnPlus62Appended(msisdn));

                // Banking and ewallet top-ups, matched in any case, replace the title and text
                // with the waiting-for-payment versions.
                if (paymentChannelGroup.equalsIgnoreCase("banking") || paymentChannelGroup.equalsIgnoreCase("ewallet")) {

                    title = mActivity.getResources().getString(R.string.payment_waiting);
                    desc = mActivity.getResources().getString(R.string.finish_topup_mobo_inprogress,
                            Utils.getAmountWithConversion(paymentObj.optString("amt"), mActivity));
                }
                order = mActivity.getResources().getString(R.string.goto_myagent);

                // showWaitingDetails sets its own title, text and outline label, but the four
                // writes at the end of this method run after it and replace them. Only the rows it
                // shows, the hidden payment box and the hidden outline button remain from it.
                if (paymentChannel.equalsIgnoreCase("SHOPEEPAY")) {
                    desc = mActivity.getResources().getString(R.string.shopee_pending_payment_msg);
                    solidButton.setText(mActivity.getResources().getString(R.string.pay_in_shopee_now));
                    outlineButton.setVisibility(View.GONE);
                    solidButton.setVisibility(View.VISIBLE);
                    showWaitingDetails();
                }
                if (paymentChannel.equalsIgnoreCase("DANA")) {
                    desc = mActivity.getResources().getString(R.string.dana_pending_payment_msg);
                    solidButton.setText(mActivity.getResources().getString(R.string.pay_in_dana_now));
                    outlineButton.setVisibility(View.GONE);
                    solidButton.setVisibility(View.VISIBLE);
                    showWaitingDetails();
                }


            } else {

                imgName = String.valueOf(R.drawable.myagent_sell_package_success);
                title = mActivity.getResources().getString(R.string.transaction_awaiting);
                desc = mActivity.getResources().getString(R.string.p2p_package_inprogress_message,

                        isSellAirtime ? mActivity.getResources().getString(R.string.pulsa).concat(" ")
                                .concat(Utils.fetchDecimalformatter(paymentObj.optString("denom"))) :
                                paymentObj.optString("current_package"), Utils.getMsisdnPlus62Appended(msisdn));
                order = mActivity.getResources().getString(R.string.see_mobo_history);
            }

            statusIcon.setImageResource(Integer.parseInt(imgName));
            titleText.setText(title);
            descText.setText(Html.fromHtml(desc));
            outlineButton.setText(order);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Fills the pro-tip box from "pro_tip" and then from "protip"; when both are set, the "protip"
     * text wins because it is written second. The call-to-action gets its text and its pageurl tag
     * only when buttontext is not empty.
     */
    public final void applyProTips() {

        if (!TextUtils.isEmpty(paymentObj.optString("pro_tip"))) {

            ((TextView) rootView.findViewById(R.id.tvProtipMessage)).setText(paymentObj.optString("pro_tip"));
            rootView.findViewById(R.id.layoutProtip).setVisibility(View.VISIBLE);

            if (!paymentObj.optString("buttontext").isEmpty()) {
                rootView.findViewById(R.id.llCallToAction).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.tvCallToAction)).setText(paymentObj.optString("buttontext"));
                rootView.findViewById(R.id.tvCallToAction).setTag(paymentObj.optString("pageurl"));
                rootView.findViewById(R.id.tvCallToAction).setOnClickListener(this);
            }
        }

        if (!TextUtils.isEmpty(paymentObj.optString("protip"))) {

            ((TextView) rootView.findViewById(R.id.tvProtipMessage)).setText(paymentObj.optString("protip"));
            rootView.findViewById(R.id.layoutProtip).setVisibility(View.VISIBLE);

            if (!paymentObj.optString("buttontext").isEmpty()) {
                rootView.findViewById(R.id.llCallToAction).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.tvCallToAction)).setText(paymentObj.optString("buttontext"));
                rootView.findViewById(R.id.tvCallToAction).setTag(paymentObj.optString("pageurl"));
                rootView.findViewById(R.id.tvCallToAction).setOnClickListener(this);
            }
        }
        // The listener is set even when no pro tip is shown.
        rootView.findViewById(R.id.tvCallToAction).setOnClickListener(this);
    }

    /**
     * Switches from the waiting layout to the final one: the status icon returns, the order rows
     * and payment box are hidden, and the countdown stops.
     */
    public final void hideOrderDetails() {

        try {
            bannerIcon.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);

            rootView.findViewById(R.id.llPurchaseType).setVisibility(View.GONE);
            rootView.findViewById(R.id.llRecipientNumber).setVisibility(View.GONE);
            rootView.findViewById(R.id.llAmountToPay1).setVisibility(View.GONE);
            paymentInfoLayout.setVisibility(View.GONE);
            // showExpired stops the countdown and makes the expiry row visible, and the next line
            // hides that row again, so only the stop remains in effect.
            showExpired();
            rootView.findViewById(R.id.layoutExpiryTime).setVisibility(View.GONE);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    /**
     * Shows the order rows for a payment that waits for action in a wallet app, filled from the
     * stored payment and msisdn. The title, text and outline label are set to the OVO waiting
     * texts.
     */
    public final void showWaitingDetails() {

        paymentInfoLayout.setVisibility(View.GONE);
        rootView.findViewById(R.id.llPurchaseType).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.llRecipientNumber).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.llAmountToPay1).setVisibility(View.VISIBLE);

        AppHelpers.setResourceText(mActivity, R.string.payment_waiting, titleText);
        descText.setText(Html.fromHtml(mActivity.getResources().getString(R.string.ovo_payment_waiting_desc)));
        AppHelpers.setResourceText(mActivity, R.string.pay_in_ovo_now, outlineButton);

        String title = mActivity.getResources().getString(R.string.topup);
        // productname goes through the decimal formatter before it is shown.
        String desc = Utils.fetchDecimalformatter(paymentObj.optString("productname"));

        ((TextView) rootView.findViewById(R.id.tvPurchaseTypeTitle)).setText(title);
        ((TextView) rootView.findViewById(R.id.tvPurchaseType)).setText(desc);
        ((TextView) rootView.findViewById(R.id.tvRecipientNumber)).setText(Utils.getMsisdnZeroAppended(msisdn));
        ((TextView) rootView.findViewById(R.id.tvAmountToPay1)).setText(Utils.getAmountWithConversion(paymentObj.optString("amt"), mActivity));
    }

    /**
     * Ends the countdown by showing the expired text and removing every runnable on timerHandler,
     * including a tick already queued. It also resets expired to false, while each countdown tick
     * sets it to true.
     */
    public final void showExpired() {
        try {

            expired = false;
            TextView tvExpiryTime = rootView.findViewById(R.id.layoutExpiryTime).findViewById(R.id.tvExpiryTime);

            rootView.findViewById(R.id.layoutExpiryTime).setVisibility(View.VISIBLE);
            tvExpiryTime.setText(mActivity.getResources().getString(R.string.expired_));
            timerHandler.removeCallbacksAndMessages(null);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    /**
     * A static nested class, so it reaches the fragment only through mRef, which is set once in
     * the constructor. Each instance runs one check, and further checks are new instances posted
     * from onFinish.
     */
    static class StatusCheckRunnable implements Runnable {

        private final MyAgentPaymentStatusFragment mRef;

        StatusCheckRunnable(MyAgentPaymentStatusFragment ref) {

            mRef = ref;

        }

        @Override
        public void run() {
            // Runs on the main looper because it is posted on mainHandler, and onDetach removes
            // any instance that has not run yet.
            mRef.checkPaymentStatus();
        }
    }

}
