/*
 * Collects the agent's PIN to confirm an airtime or package sale set up on an earlier screen,
 * sends it with the sale data, and routes the result to the payment status screen. onViewCreated
 * builds requestData from the paymentdata argument, submitPin adds the encrypted PIN and posts it,
 * and onFinish reads the reply. A wrong-PIN wait is enforced through the static
 * Constants.P2P_WRONG_PIN_WAIT_TIMESTAMP and a main-thread Handler countdown that keeps the verify
 * button disabled. Because the timestamp is static, a wait still in progress is picked up again
 * when this screen is reopened.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.ODPRC4;
import com.calnevia.indosat.care.controls.OtpView;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.text.helpers.AppHelpers;
import app.care.ui.base.modules.agent.PinChangedListener;
import app.care.ui.base.modules.agent.PinEditorActionListener;

import java.util.Date;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAgentPINValidateFragment extends BaseFragment implements View.OnClickListener, IRequestHandler {
    public OnFragmentInteractionListener listener;
    public OtpView otpView;
    public TextView errorText, resendTimerText;
    public Button verifyButton;
    /**
     * Which sale is being confirmed, read from the arguments. sellAirtime picks the endpoint, the
     * request key and the analytics event, and both flags are forwarded to the status screen.
     */
    public boolean sellAirtime, sellPackage;
    /**
     * Sale details parsed from the paymentdata argument. It stays empty if that argument is
     * missing or fails to parse, so later optString reads return empty strings.
     */
    public JSONObject paymentData = new JSONObject();
    /**
     * Request body shared by onViewCreated and submitPin. The sale fields are put in once, and
     * each submit overwrites only the pin field.
     */
    public final JSONObject requestData = new JSONObject();
    /**
     * True while a countdown is running, false once it reaches zero.
     */
    public boolean timerActive;
    /**
     * Main-looper handler that runs the countdown ticks. onDetach clears it so ticks stop touching
     * views after the fragment leaves.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myagent_pin_validate, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the stored language preference before any text is set on the views.
        String lang = AppHelpers.getBooleanPreference(mActivity, "language", "en") ? "en" : "id";
        mActivity.changeLanguage(lang);
        mActivity.hideOnlySoftKeyboard();
        // Arguments are optional. Without paymentdata, requestData holds nothing until submitPin
        // adds the PIN.
        if (getArguments() != null && getArguments().containsKey("paymentdata")) {
            try {
                sellAirtime = getArguments().getBoolean("MOBO SELL AIRTIME");
                sellPackage = getArguments().getBoolean("MOBO SELL PACKAGE");
                String paymentdata = getArguments().getString("paymentdata");
                if (!Utils.isNullOrEmpty(paymentdata)) {
                    paymentData = new JSONObject(paymentdata);
                    requestData.put("salmo_discount_percentage", paymentData.optString("salmo_discount_percentage"));
                    // Airtime sales send the offer id under the key id, package sales under
                    // offerid.
                    requestData.put(sellAirtime ? "id" : "offerid", paymentData.optString("offerid"));
                    // The recipient number is encrypted with ODPRC4 before it enters the request,
                    // the same way submitPin encrypts the PIN.
                    requestData.put("tomsisdn", new ODPRC4("YOUR_RC4_KEY").encrypt(paymentData.optString("tomsisdn")));
                }
            } catch (Exception e) {
                // A parse or put failure is only logged, which can leave requestData partly
                // filled.
                TraceUtils.logException(e);
            }
        }

        ViewGroup layoutPIN = view.findViewById(R.id.layoutPIN);
        View resetPin = view.findViewById(R.id.tvResetPIN);
        resetPin.setOnClickListener(this);

        Button btVerify = layoutPIN.findViewById(R.id.btVerify);
        btVerify.setOnClickListener(this);
        verifyButton = btVerify;

        errorText = layoutPIN.findViewById(R.id.tv_error);
        resendTimerText = layoutPIN.findViewById(R.id.tvResendTimer);

        otpView = layoutPIN.findViewById(R.id.etPIN);
        otpView.setTypeface(AppFonts.getInstance(mActivity).getOoredooHeavy());

        otpView.setOtpChangedListener(new PinChangedListener(this));
        otpView.setOnEditorActionListener(new PinEditorActionListener(this));
        // Runs last because the countdown uses resendTimerText, verifyButton and otpView, which
        // must already be assigned. With isInitial true, opening the screen never starts a new
        // wait; it only resumes one still in progress.
        updateResendTimer(true);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Verify submits the PIN, and any exception while building the request is logged rather
        // than thrown. Reset PIN opens the security-questions screen with no arguments.
        switch (view.getId()) {
            case R.id.btVerify:
                try {
                    submitPin();
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;

            case R.id.tvResetPIN:
                mActivity.swiftFragments(MyAgentSecurityQuestionsValidateFragment.class.getName(), null);
                break;

            default:
                break;
        }
    }

    /**
     * Sends a purchase event for a completed sale. P2P_SellAirtime is matched by name and reports
     * contentId as both denom_amount and af_content_id. Any other event reports productName as
     * package_name and the stored offerid as af_content_id. contentId is also sent as price in
     * both cases. When called from onFinish, contentId is normalprice and revenue is grandtotal.
     */
    public final void logAnalyticsEvent(String screenName, String eventName, String contentId, String revenue, String productName) {
        try {
            JSONObject jsonObject = new JSONObject();
            // If getProfileProperty returns null, trim throws and the catch drops the whole event.
            jsonObject.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            jsonObject.put("screen_name", screenName);
            jsonObject.put("price", contentId);
            if (eventName.trim().equalsIgnoreCase("P2P_SellAirtime"))
                jsonObject.put("denom_amount", contentId);
            else jsonObject.put("package_name", productName);
            jsonObject.put("af_revenue", revenue);
            jsonObject.put("af_content_type", "product");
            jsonObject.put("af_content_id", eventName.trim().equalsIgnoreCase("P2P_SellAirtime")
                    ? contentId : paymentData.optString("offerid"));
            jsonObject.put("af_currency", "IDR");
            AppAnalytic.getInstance(mActivity).logEventView(eventName, jsonObject);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Copies the stored sale details into the response object under fixed keys and tags it with
     * the given status, changing paymentObj in place. It then opens MyAgentPaymentStatusFragment,
     * passing the JSON as a string along with the sale-type flags.
     */
    public final void navigateToPaymentStatus(JSONObject paymentObj, String status) {
        try {
            paymentObj.put("statusTransaction", status);
            paymentObj.put("paymentChannel", paymentData.optString("paymentchannel"));
            paymentObj.put("productid", paymentData.optString("offerid"));
            paymentObj.put("paymentChannelGroup", paymentData.optString("paymentchannelgroup"));
            paymentObj.put("payment_type", paymentData.optString("transtype"));
            paymentObj.put("current_package", paymentData.optString("current_package"));
            paymentObj.put("msisdnPayeeIDNumber", paymentData.optString("tomsisdn"));
            paymentObj.put("amt", paymentData.optString("normalprice"));
            paymentObj.put("denom", paymentData.optString("denom"));
            paymentObj.put("denom_name", paymentData.optString("denom_name"));
            paymentObj.put("checkStatus", false);
            Bundle bundle = new Bundle();
            String param = "paymentObj";
            bundle.putString(param, paymentObj.toString());
            // Set to false here because this screen handles only airtime or package sales.
            bundle.putBoolean("MOBO TOPUP", false);
            bundle.putBoolean("MOBO SELL AIRTIME", sellAirtime);
            bundle.putBoolean("MOBO SELL PACKAGE", sellPackage);
            mActivity.swiftFragments(MyAgentPaymentStatusFragment.class.getName(), bundle);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Decides whether a wrong-PIN wait is in force and, if so, counts it down. The wait length
     * comes from KIOS_WRONPIN_WAITTIME and falls back to 30 s when unset or not positive. It is
     * measured from the shared static timestamp.
     */
    public final void updateResendTimer(final boolean isInitial) {
        long enterPinTime = GlobalSettings.getInstance().getIntProperty("KIOS_WRONPIN_WAITTIME");
        if (enterPinTime <= 0) enterPinTime = 30;
        long finalTimeStamp = Constants.P2P_WRONG_PIN_WAIT_TIMESTAMP;
        // Seconds since the recorded timestamp. With a 30 s wait and a timestamp 12 s old, the
        // middle branch runs an 18 s countdown.
        long diffMs = new Date().getTime() - finalTimeStamp;
        long diffSec = DateTimeUtils.getSeconds(diffMs);
        // The previous wait has fully elapsed. On screen open nothing more happens; after a wrong
        // PIN, a new full-length wait starts from now.
        if (diffSec > enterPinTime) {
            resendTimerText.setVisibility(View.VISIBLE);
            if (isInitial) return;
            Constants.P2P_WRONG_PIN_WAIT_TIMESTAMP = new Date().getTime();
        } else if (diffSec > 0 && diffSec < enterPinTime) {
            enterPinTime = enterPinTime - diffSec;
            resendTimerText.setVisibility(View.VISIBLE);
        } else {
            resendTimerText.setVisibility(View.GONE);
            if (!isInitial) Constants.P2P_WRONG_PIN_WAIT_TIMESTAMP = new Date().getTime();
            return;
        }

        // Counts down once per second, keeping the verify button disabled until the wait is over
        long[] milliSec = {enterPinTime * 1000};
        // milliSec is a one-element array so the anonymous Runnable can decrement it between
        // ticks.
        timerActive = true;
        // The first tick runs at once, and each later tick is reposted one second after the
        // previous one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppHelpers.setFormattedText(mActivity.getResources(),
                        R.string.pls_wait_retry_in,
                        new Object[]{
                                DateTimeUtils.getTimerString(milliSec[0])},
                        resendTimerText);
                // For an 18 s wait, milliSec starts at 18000 and loses 1000 per tick. It shows 0
                // on the nineteenth tick, which ends the wait.
                if (milliSec[0] <= 0) {
                    // Removes every pending post on this handler, not just this Runnable.
                    handler.removeCallbacksAndMessages(null);
                    timerActive = false;
                    resendTimerText.setText("");
                    resendTimerText.setVisibility(View.GONE);
                    Editable pin = otpView.getText();
                    // Re-enables the button only if six characters are already typed; otherwise it
                    // stays disabled here.
                    if (Objects.requireNonNull(pin).length() == 6) {
                        verifyButton.setEnabled(true);
                    }
                } else {
                    // Disabled again on every tick while the wait lasts.
                    verifyButton.setEnabled(false);
                    handler.postDelayed(this, 1000);
                    milliSec[0] -= 1000;
                }
            }
        }, 0);
    }

    /**
     * Validates the typed PIN, adds it encrypted to requestData and posts the sale. The error text
     * is set before validation, and each branch then changes only its parent's visibility. Airtime
     * uses request key 1 and endpoint mobosellairtime; packages use key 2 and mobosellpackage.
     * onFinish receives the response.
     */
    public final void submitPin() throws JSONException {
        String errorMsg = mActivity.getResources()
                .getString(R.string.invalid_code);
        errorText.setText(mActivity.getResources()
                .getString(R.string.error_, errorMsg));
        String pin = Objects.requireNonNull(otpView.getText()).toString();
        // An invalid PIN shows the error and sends nothing.
        if (!Utils.isValidOtp(pin)) {
            ((ViewGroup) errorText.getParent()).setVisibility(View.VISIBLE);
            return;
        }

        ((ViewGroup) errorText.getParent()).setVisibility(View.GONE);
        mActivity.hideOnlySoftKeyboard();
        // Overwrites any PIN left from an earlier attempt.
        requestData.put("pin", new ODPRC4("YOUR_RC4_KEY").encrypt(pin));

        try {
            int requestType = sellAirtime ? 1 : 2;
            String endPoint = sellAirtime ? "mobosellairtime" : "mobosellpackage";
            new HTTPPostTask(mActivity, this).initRequest(requestType, endPoint, requestData.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException on attach.
        listener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // Stops pending countdown ticks so they cannot run against a detached fragment.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, restores the same toolbar setup as onActivityCreated; failures are
        // only logged.
        if(!hidden) {
            try {
                listener.onFragmentInteraction(R.drawable.ic_basic_back,
                        mActivity.getResources().getString(R.string.enterpin),
                        View.GONE, R.drawable.ic_help);
                listener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
                mActivity.setToolbarElevation();
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(getActivity()).logScreenView(getActivity(), "P2P Enter Pin Page");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listener.onFragmentInteraction(R.drawable.ic_basic_back,
                mActivity.getResources().getString(R.string.enterpin),
                View.GONE, R.drawable.ic_help);
        listener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        mActivity.setToolbarElevation();
    }

    @Override
    public void onFinish(int key, Object sender, boolean isStale) {
        super.onFinish(key, sender, isStale);
        JSONObject jsonObject = (JSONObject) sender;
        JSONObject dataObj = mActivity.getJSONObject(jsonObject, "data");
        String code = jsonObject.optString("code");
        if (code.equalsIgnoreCase("90078")) {
            errorText.setText(mActivity.getResources()
                    .getString(R.string.error_, jsonObject.optString("message")));
            ((ViewGroup) errorText.getParent()).setVisibility(View.VISIBLE);
            updateResendTimer(false);
            return;
        }
        Constants.P2P_WRONG_PIN_WAIT_TIMESTAMP = new Date().getTime();
        if (jsonObject.optString("status").equalsIgnoreCase("0")) {
            JSONObject paymentResp = mActivity.getJSONObject(dataObj, "SendPaymentResp");
            // Put failures are logged, and navigation still goes ahead with whatever was added.
            try {
                paymentResp.put("productid", paymentData.optString("offerid"));
                paymentResp.put("productname", paymentData.optString("current_package"));
                paymentResp.put("current_package", paymentData.optString("current_package"));
                paymentResp.put("message", jsonObject.optString("message"));
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }

            // Package sales report the package name. Airtime passes an empty product name because
            // its event uses the price as content id.
            if (sellPackage)
                logAnalyticsEvent("P2P Sell Internet Package Payment Page", "P2P_SellPackage",
                        paymentData.optString("normalprice") , paymentData.optString("grandtotal"), paymentData.optString("current_package"));
            else
                logAnalyticsEvent("P2P Sell Air Time Payment Page", "P2P_SellAirtime",
                        paymentData.optString("normalprice"), paymentData.optString("grandtotal"),"");
            navigateToPaymentStatus(paymentResp, "success");
        } else {
            navigateToPaymentStatus(dataObj, "failed");
        }
    }
}
