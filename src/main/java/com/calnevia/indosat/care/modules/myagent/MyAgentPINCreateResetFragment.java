/*
 * Runs the flow for creating or resetting a PIN. The user first enters a code received by SMS,
 * then types a new PIN, then types it again to confirm. Once both entries match, the PIN and the
 * code are encrypted and posted to the change-pin endpoint. The flags isOtpStep and
 * isPinConfirmStep record which screen is showing, and getTitle reads them, so every step change
 * sets the flags before it refreshes the toolbar. Network replies come back through onFinish under
 * callback ID 1 (resend code) or ID 2 (change PIN). The activity's back arrow is pointed at this
 * fragment while it is visible and handed back to the activity when it is hidden or destroyed.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.callbacks.SMSCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.ODPRC4;
import com.calnevia.indosat.care.common.SMSReceiver;
import com.calnevia.indosat.care.controls.OtpView;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.payment.fragments.PaymentOptionsFragment;
import com.calnevia.indosat.care.modules.payment.fragments.PaymentOptionsOldFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;
import com.qiscus.sdk.util.QiscusKeyboardUtil;

import app.common.util.helpers.AppHelpers;
import app.core.ui.view.myagent.listeners.PinOtpEditorActionListener;
import app.core.ui.view.myagent.listeners.PinOtpChangedListener;
import app.core.ui.view.myagent.listeners.OtpEditorActionListener;
import app.core.ui.view.myagent.listeners.OtpChangedListener;
import app.core.ui.view.myagent.listeners.EnterCodeClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One fragment serves all three steps by toggling two sibling layouts, and a single submit button
 * does two jobs depending on isPinConfirmStep.
 */
public class MyAgentPINCreateResetFragment extends BaseFragment implements View.OnClickListener, IRequestHandler, IDialogCallbacks,SMSCallback {

    public final static int DEFAULT_CODE = 000000;
    //Fragment Layouts
    public ViewGroup otpLayout;
    public ViewGroup pinLayout;
    //OTP Layout elements
    public TextView resendText;
    public TextView resendTimerTitle;
    public TextView resendTimerText;
    public TextView otpErrorText, pinErrorText;
    public TextView pinTitle, pinPrompt;
    //Common OTP and PIN elements
    public Button verifyButton, submitButton;
    public OtpView otpView, pinView;
    /**
     * Replaced on every startResendTimer call and cancelled by stopResendTimer, which also runs
     * from onDestroy so no tick can touch views after teardown.
     */
    public CountDownTimer resendCountDown;
    // use to get OTP
    public SMSReceiver smsReceiver;
    //Status/Data Fields
    public boolean isResetPin;
    public boolean isPaymentFlow;
    /**
     * Loaded from the global "OTP_RESEND_TIME" setting in onViewCreated, before any timer is
     * started.
     */
    public int resendTimeMinutes;
    /**
     * Screen state: (true,false) is code entry, (false,false) is new-PIN entry, and (false,true)
     * is PIN confirmation.
     */
    public boolean isOtpStep = true;
    public boolean isPinConfirmStep = false;
    /**
     * Captured on the first submit. It is compared with confirmPin, and it is put back into
     * pinView when the user goes back from confirmation.
     */
    public String newPin;
    public String confirmPin;
    /**
     * The code that passed verification. It is sent encrypted as "oldpin" in the change-pin
     * request; no separate verification call is made.
     */
    public String otpCode;
    public OnFragmentInteractionListener fragmentListener;
    /**
     * Belongs to the activity's toolbar, not to this fragment's layout, which is why its click
     * handler is swapped back and forth.
     */
    public ImageView backArrow;
    public boolean isRegister;
    public boolean isStepFromHome;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myagent_pin_create_reset, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Refreshes the toolbar with the title for the current step; the second call applies the
        // white colour setting.
        fragmentListener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);
        fragmentListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        mActivity.setToolbarElevation();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, otherwise this cast
        // throws ClassCastException.
        fragmentListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btVerify:
                Editable otpEditable = otpView.getText();
                if (otpEditable != null) {
                    String otp = otpEditable.toString();
                    // The error text is set before validation so the row is ready to show. The
                    // code is only stored and the step advanced when Utils.isValidOtp accepts it.
                    otpErrorText.setText(mActivity.getResources().getString(R.string.error_, mActivity.getResources().getString(R.string.error_pin_message)));
                    if (!Utils.isValidOtp(otp)) {
                        ((ViewGroup) otpErrorText.getParent()).setVisibility(View.VISIBLE);
                    } else {
                        ((ViewGroup) otpErrorText.getParent()).setVisibility(View.GONE);
                        otpCode = otp;
                        showPinEntryStep();
                    }
                }
                break;
            case R.id.btSubmit:
                // The same button handles both PIN steps: the first press stores newPin, and the
                // second press validates and submits.
                QiscusKeyboardUtil.hideKeyboard(mActivity, pinView);
                if (isPinConfirmStep) {
                    confirmPin = pinView.getText().toString();
                    // An empty confirmation does nothing at all: no error is shown and no request
                    // is made.
                    if (!confirmPin.isEmpty()) {
                        String errorMessage = mActivity.getResources().getString(R.string.invalid_code);
                        boolean pinEqual = true;
                        // A mismatch takes precedence in the message. For example, newPin "1357"
                        // and confirmPin "1375" show wrong_pin, while equal but invalid values
                        // show invalid_code.
                        if (!newPin.equals(confirmPin)) {
                            pinEqual = false;
                            errorMessage = mActivity.getResources().getString(R.string.wrong_pin);
                        }
                        pinErrorText.setText(mActivity.getResources().getString(R.string.error_, errorMessage));
                        // Since equality is required, this validity check on confirmPin also
                        // covers newPin, which is never validated on its own.
                        if (!Utils.isValidOtp(confirmPin) || !pinEqual) {
                            ((ViewGroup) pinErrorText.getParent()).setVisibility(View.VISIBLE);
                        } else {
                            ((ViewGroup) pinErrorText.getParent()).setVisibility(View.GONE);
                            QiscusKeyboardUtil.hideKeyboard(mActivity, pinView);
                            String pinValue = newPin;
                            JSONObject pinJson = new JSONObject();
                            try {
                                // The PIN and the code are each encrypted with a fresh ODPRC4
                                // instance. If a put fails, the exception is logged and the
                                // request is still sent with the fields added so far.
                                pinJson.put("newpin", new ODPRC4("123").encrypt(pinValue));
                                pinJson.put("oldpin", new ODPRC4("123").encrypt(otpCode));
                                pinJson.put("action", isRegister ? "REGISTER" : "RESET");
                            } catch (JSONException e) {
                                TraceUtils.logException(e);
                            }

                            // Callback ID 2 routes the reply to handleChangePinResponse through
                            // onFinish.
                            new HTTPPostTask(mActivity, this).initRequest(2, "mobochangepin", pinJson.toString());
                        }
                    }
                } else {
                    newPin = pinView.getText().toString();
                    if(backArrow!=null) {
                        // Points the back arrow at this fragment, so that a tap during
                        // confirmation returns to PIN entry instead of reaching the activity's
                        // handler.
                        backArrow.setOnClickListener(null);
                        backArrow.setOnClickListener(this);
                    }
                    AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "P2P Confirmation Pin Page");
                    trackEvent("P2P Reset Pin Confirmation Page", "ui_p2p_resetpin", "P2P Reset Pin Confirmation Page");
                    // The flags must change before the listener calls so that getTitle yields the
                    // confirmation title.
                    isOtpStep = false;
                    isPinConfirmStep = true;
                    if (null != fragmentListener) {
                        fragmentListener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);
                        fragmentListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
                    }
                    otpLayout.setVisibility(View.GONE);
                    pinLayout.setVisibility(View.VISIBLE);
                    // Clears the first entry so the user types the PIN again from scratch.
                    pinView.setText("");
                    if (null!=mActivity) {
                        mActivity.setToolbarElevation();
                        AppHelpers.setTextFromResource(mActivity, R.string.re_enterpin, pinTitle);
                        AppHelpers.setTextFromResource(mActivity, R.string.p2p_confirm_pin_prompt, pinPrompt);
                        AppHelpers.setButtonTextFromResource(mActivity, R.string.verify, submitButton);
                    }
                }
                break;
            case R.id.tvResend:
                ((ViewGroup) otpErrorText.getParent()).setVisibility(View.GONE);
                otpView.setText("");
                stopResendTimer();
                try {
                    requestOtpResend();
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }
                break;
            case R.id.ivBackArrow:
                // The arrow is handed back to the activity at once, so a second tap is handled by
                // the activity. On the code or new-PIN step this tap does nothing else.
                backArrow.setOnClickListener(mActivity);
                if (isPinConfirmStep)
                {
                    // Puts the stored PIN back in the view and resets its outline, which may have
                    // turned red after a failed submit.
                    pinView.setText(newPin);
                    pinView.setItemBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_outline_black20_14sdp));
                    mActivity.hideOnlySoftKeyboard();
                    showPinEntryStep();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isStepFromHome is read only in the registration case; for a reset it stays false.
        if (getArguments() != null) {
            isPaymentFlow = getArguments().getBoolean("isPaymentFlow");
            isResetPin = getArguments().getBoolean("isResetPIN");
            if (!isResetPin) {
                isRegister = true;
                isStepFromHome = getArguments().getBoolean("isStepFromHome");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Returns the back arrow, cancels the timer, drops the listener and unregisters the SMS
        // receiver, so nothing calls into this fragment after it is destroyed.
        if (backArrow != null) {
            backArrow.setOnClickListener(mActivity);
        }
        stopResendTimer();
        fragmentListener = null;
        if (smsReceiver != null) {
            smsReceiver.clearSMSBroadcast();
        }
    }

    @Override
    public void onFinish(int callbackID, Object result, boolean isSuccess) {
        try {
            // If the result is not a JSONObject, the cast throws, and the exception is logged.
            // isSuccess is not consulted; the "status" field in the body decides the outcome.
            JSONObject responseJson = (JSONObject) result;
            if (callbackID == 1) {
                handleResendResponse(responseJson);
            } else if (callbackID == 2) {
                handleChangePinResponse(responseJson);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            if (!hidden) {
                fragmentListener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);
                fragmentListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
                if (null!=mActivity) {
                    mActivity.setToolbarElevation();
                }
                if(backArrow!=null){
                    backArrow.setOnClickListener(this);
                }
            }else{
                if(backArrow!=null){
                    backArrow.setOnClickListener(mActivity);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onMessageReceived(String message) {
        // Called by SMSReceiver with the received code, which fills the code view so the user does
        // not have to type it.
        otpView.setText(message);
    }

    public final void handleChangePinResponse(JSONObject responseJson) {
        // The status is compared as the string "0", case-insensitively. Any other value, including
        // a missing field, counts as failure.
        if (responseJson.optString("status").equalsIgnoreCase("0")) {
            trackEvent("P2P Reset Pin Confirmation Page", "P2P_ResetPin", "");

            pinView.setText("");
            String pinMessage = isResetPin ? mActivity.getResources().getString(R.string.success_reset_pin) : mActivity.getResources().getString(R.string.pin_success_toast);
            if (!isResetPin) {
                // After a successful registration, the stored "P2P_TOUR_STEP" is reset to 0.
                AppPreferences.getInstance(mActivity).addIntegerToStore("P2P_TOUR_STEP", 0, true);
            }
            // The server's message is used when it is non-empty, and the local text otherwise. The
            // popup is shown with callback ID 1 and this fragment as its callback, so onOK
            // performs the navigation.
            mActivity.showCustomPopUp(R.drawable.myagent_pin_lock, mActivity.getResources().getString(R.string.great), responseJson.optString("message").isEmpty() ? pinMessage : responseJson.optString("message"), 1, isResetPin ? mActivity.getResources().getString(R.string.back_to_myagent) : mActivity.getResources().getString(R.string._continue), "", this, null);
        } else {
            ((ViewGroup) pinErrorText.getParent()).setVisibility(View.VISIBLE);
            // On failure the server message is shown under the PIN field and the field outline
            // turns red. The flow stays on the confirmation step.
            pinErrorText.setText(mActivity.getResources().getString(R.string.error_, responseJson.optString("message")));
            pinView.setItemBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_outline_red_14sdp));
        }
    }

    public final void handleResendResponse(JSONObject responseJson) {
        if (responseJson.optString("status").equalsIgnoreCase("0")) {
            // On success, focus moves to the code field, the countdown starts and the SMS receiver
            // is registered to capture the next code.
            otpView.requestFocus();
            startResendTimer();
            if (smsReceiver == null) {
                smsReceiver = new SMSReceiver(mActivity, this);
            }
            smsReceiver.registerBroadcastForOTP(6);
        } else {
            ((ViewGroup) otpErrorText.getParent()).setVisibility(View.VISIBLE);
            otpErrorText.setText(mActivity.getResources().getString(R.string.error_, responseJson.optString("message")));
        }
    }

    //API Functions
    public final void requestOtpResend() throws JSONException {
        // Callback ID 1 routes the reply to handleResendResponse. The action matches the one later
        // sent with the change-pin request.
        JSONObject requestJson = new JSONObject();
        requestJson.put("action", isRegister ? "REGISTER" : "RESET");
        new HTTPPostTask(mActivity, this).initRequest(1, "moboresendpin", requestJson.toString());
    }

    //Handle layout change and related fields initialisation when moving to PIN entry
    public final void showPinEntryStep() {
        // Reached from a verified code or from the back arrow during confirmation. The create-PIN
        // analytics are logged only for registration.
        if(isRegister) {
            AppAnalytic.getInstance(getActivity()).logScreenView(getActivity(), "P2P Create Pin Page");
            trackEvent("P2P Create Pin Page", "ui_p2p_registration_create_pin", "");
        }
        // Both flags are cleared so that getTitle returns the create or reset title for PIN entry.
        isOtpStep = false;
        isPinConfirmStep = false;
        if (null != fragmentListener) {
            fragmentListener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);
            fragmentListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        }
        otpLayout.setVisibility(View.GONE);
        pinLayout.setVisibility(View.VISIBLE);
        if (null!=mActivity) {
            mActivity.setToolbarElevation();
            AppHelpers.setTextFromResource(mActivity, R.string.enterpin, pinTitle);
            AppHelpers.setTextFromResource(mActivity, R.string.p2p_create_pin_prompt, pinPrompt);
            AppHelpers.setButtonTextFromResource(mActivity, R.string._continue, submitButton);
        }
    }

    //OTP Resend Timer
    public final void startResendTimer() {
        // Hides the resend link while the countdown runs; stopResendTimer shows it again.
        resendText.setVisibility(View.GONE);
        resendTimerTitle.setVisibility(View.VISIBLE);
        resendTimerText.setVisibility(View.VISIBLE);
        // The long literal keeps the multiplication in long. For example, 2 minutes gives 120000
        // ms, ticking every 1000 ms.
        long resendTimeInMillis = resendTimeMinutes * 60000L;
        resendCountDown = new CountDownTimer(resendTimeInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 95000 ms left gives 95 s, so minutes is 1 and seconds is 35. These
                // become "01" and "35" around ":".
                long minutes = (millisUntilFinished / 1000) / 60;
                long seconds = (millisUntilFinished / 1000) - minutes * 60;

                String minuteOutput = minutes < 10 ? AppHelpers.prefixNumber("0", minutes) : AppHelpers.prefixNumber("", minutes);
                String secondOutput = seconds < 10 ? AppHelpers.prefixNumber("0", seconds) : AppHelpers.prefixNumber("", seconds);
                String output = AppHelpers.joinParts(" ", minuteOutput, ":", secondOutput);
                resendTimerText.setText(output);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the same cleanup as a manual stop runs and the resend
                // link reappears.
                stopResendTimer();
            }
        }.start();
    }

    public final void stopResendTimer() {
        // Every view is null-checked because this also runs from onDestroy and the resend click,
        // possibly before onViewCreated has assigned the views.
        if (resendCountDown != null) {
            resendCountDown.cancel();
        }
        if (resendTimerTitle != null) {
            resendTimerTitle.setVisibility(View.GONE);
        }
        if (resendTimerText != null) {
            resendTimerText.setText("");
            resendTimerText.setVisibility(View.GONE);
        }
        if (resendText != null) {
            resendText.setVisibility(View.VISIBLE);
        }
    }

    public final String getTitle() {
        // Code step: reset_pin or smsverification. Confirmation step: pin_confirmation. PIN entry:
        // reset_pin or create_pin. The choice between each pair depends on isResetPin.
        return isOtpStep ? (isResetPin ? mActivity.getResources().getString(R.string.reset_pin) : mActivity.getResources().getString(R.string.smsverification)) : (isPinConfirmStep ? mActivity.getResources().getString(R.string.pin_confirmation) : (isResetPin ? mActivity.getResources().getString(R.string.reset_pin) : mActivity.getResources().getString(R.string.create_pin)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the stored "language" preference matches "en", English is applied; otherwise
        // Indonesian ("id") is applied.
        boolean languageMatchesDefault = AppHelpers.matchesStoredPreference(mActivity, "language", "en");
        if (!languageMatchesDefault) {
            mActivity.changeLanguage("id");
        } else {
            mActivity.changeLanguage("en");
        }
        backArrow = mActivity.findViewById(R.id.ivBackArrow);
        otpLayout = view.findViewById(R.id.layoutOTP);

        resendText = otpLayout.findViewById(R.id.tvResend);
        resendTimerTitle = otpLayout.findViewById(R.id.tvResendTimerTitle);
        resendTimerText = otpLayout.findViewById(R.id.tvResendTimer);
        resendTimeMinutes = GlobalSettings.getInstance().getIntProperty("OTP_RESEND_TIME");
        // For registration not started from home, only the countdown starts. In every other case a
        // new code is requested, and the timer starts when that request succeeds.
        if(!isResetPin && !isStepFromHome) {
            startResendTimer();
        }else{
            try {
                requestOtpResend();
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
        }

        verifyButton = otpLayout.findViewById(R.id.btVerify);
        verifyButton.setOnClickListener(this);
        pinLayout = view.findViewById(R.id.layoutPIN);

        submitButton = pinLayout.findViewById(R.id.btSubmit);
        submitButton.setOnClickListener(this);
        otpErrorText = otpLayout.findViewById(R.id.tv_error);
        pinErrorText = pinLayout.findViewById(R.id.tv_error);
        pinTitle = pinLayout.findViewById(R.id.tvPINTitle);
        pinPrompt = pinLayout.findViewById(R.id.tvPINPrompt);
        pinView = pinLayout.findViewById(R.id.etPIN);
        pinView.setTypeface(AppFonts.getInstance(mActivity).getOoredooHeavy());
        pinView.setOtpChangedListener(new PinOtpChangedListener(this));
        pinView.setOnEditorActionListener(new PinOtpEditorActionListener(this));
        //check if activity is running else terminate initialization
        if (!Utils.isInValidContext(mActivity)) {
            AppAnalytic.getInstance(getActivity()).logScreenView(getActivity(), "P2P SMS Verification Page");
            isOtpStep = true;
            isPinConfirmStep = false;
            if (null != fragmentListener) {
                fragmentListener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);
                fragmentListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
            }
            mActivity.setToolbarElevation();
            pinLayout.setVisibility(View.GONE);
            otpLayout.setVisibility(View.VISIBLE);
            TextView smsPromt = otpLayout.findViewById(R.id.tvMobileNo);

            String smsText;
            String msisdn = mActivity.getProfileProperty("msisdn");
            // The phone number is shown with a leading zero. A number without one, such as "812",
            // gets "0" prefixed.
            if (msisdn.startsWith("0")) {
                smsText = mActivity.getResources().getString(R.string.p2p_enter_code_prompt, msisdn);
            } else {
                smsText = mActivity.getResources().getString(R.string.p2p_enter_code_prompt, AppHelpers.prefixString("0", msisdn));
            }
            smsPromt.setText(smsText);

            otpLayout.findViewById(R.id.tvEnterCode).setOnClickListener(new EnterCodeClickListener(this));
            otpView = otpLayout.findViewById(R.id.otp_view);
            otpView.setTypeface(AppFonts.getInstance(mActivity).getOoredooHeavy());
            otpView.setOtpChangedListener(new OtpChangedListener(this));
            otpView.setOnEditorActionListener(new OtpEditorActionListener(this));
            resendText.setOnClickListener(this);
        }
    }

    @Override
    public void onOK(int callbackID, Object data) {
        // Callback ID 1 comes from the success popup. A payment flow returns to
        // PaymentOptionsFragment if it is in the fragment manager, and to the old options screen
        // otherwise. A reset goes to the account screen, and a registration goes on to security
        // question selection.
        if (callbackID == 1) {
            if (isPaymentFlow) {
                if (mActivity.getSupportFragmentManager().findFragmentByTag(PaymentOptionsFragment.class.getName()) != null) {
                    mActivity.clearFragStackAndDisplayFragment(PaymentOptionsFragment.class.getName(), null);
                } else {
                    mActivity.clearFragStackAndDisplayFragment(PaymentOptionsOldFragment.class.getName(), null);
                }
            } else {
                if (isResetPin) {
                    mActivity.clearFragStackAndDisplayFragment(MyAgentAccountFragment.class.getName(), null);
                } else {
                    mActivity.clearFragStackAndDisplayFragment(MyAgentSecurityQuestionsSelectFragment.class.getName(), null);
                }
            }
        }
    }

    /**
     * Builds the analytics payload, leaving out "source" when it is empty. Any exception is
     * logged, so a failure in analytics never interrupts the PIN flow.
     */
    public final void trackEvent(String screenName, String eventName, String source) {
        try {
            JSONObject trackObject = new JSONObject();
            trackObject.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            trackObject.put("category", "UI");
            trackObject.put("screen_name", screenName);
            if (!Utils.isNullOrEmpty(source)) {
                trackObject.put("source", source);
            }
            AppAnalytic.getInstance(mActivity).logEventView(eventName, trackObject);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onCancel(int callbackID, Object data) {
    }
}
