/*
 * Runs a two-step sign-up in which the user fills in name, email and birth date, and Continue
 * swaps the form for the OTP layout, starts the resend countdown, registers the SMS listener and
 * posts the send request. A successful send reply stores the transaction id and restarts the
 * countdown. A verify request can come from the Verify button, the keyboard Done action or an
 * incoming SMS, and when it succeeds the flow moves on to PIN creation. While the OTP layout
 * shows, the toolbar back arrow is bound to this fragment so back returns to the form;
 * onHiddenChanged and onDestroy hand it back to the activity. The countdown timer and SMS receiver
 * are shared fields that onDestroy releases.
 */
package com.calnevia.indosat.care.modules.renvaro;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.callbacks.SMSCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.SMSReceiver;
import com.calnevia.indosat.care.controls.OtpView;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import shared.util.text.helpers.AppHelpers;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registration screen for the RENVARO account. It has two layouts in one view: the form, then the
 * OTP entry. Request type 1 is "sendotp" and type 2 is "validateotp"; onFinish and onError tell
 * the replies apart by these numbers.
 */
public class RENVARORegistrationFragment extends BaseFragment implements View.OnClickListener, IRequestHandler, SMSCallback {
    /**
     * Set in onAttach by casting the host context, so the host activity must implement the
     * interface. It is nulled in onDestroy.
     */
    public BaseFragment.OnFragmentInteractionListener listener;
    /**
     * Null until the first startCountDown. Only one timer runs at a time, because startCountDown
     * cancels the previous one before replacing it.
     */
    public CountDownTimer countDownTimer;
    public ViewGroup countDownLayout, resendLayout, registrationLayout, otpLayout;
    public ImageView backArrow;
    public Button continueButton, verifyButton;
    public EditText nameInput, emailInput;
    public TextView mobileNoText, countDownText, errorText, emailErrorText, birthDateText;
    public static final int zeroValue = 0;
    /**
     * Read once per view creation from the "OTP_RESEND_TIME" global setting, and treated as
     * minutes by startCountDown.
     */
    public int resendMinutes;
    public OtpView otpView;
    /**
     * Stays empty until a send reply succeeds, then holds that reply's "transid". verifyOtp sends
     * whatever value it holds at that moment, and it is also forwarded to PIN creation.
     */
    public String transactionId = "";
    /**
     * Stays false when no arguments are given, and is passed through unchanged to the PIN creation
     * screen.
     */
    public boolean isPaymentFlow;
    /**
     * Created lazily on the first registration and reused by every later one. onDestroy clears its
     * broadcast.
     */
    public SMSReceiver smsReceiver;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_renvaro_registration, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged once per fragment creation, not on each view recreation.
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "RENVARO Registration Page");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses "en" when the stored language check passes and "id" otherwise.
        mActivity.changeLanguage(AppHelpers.isStoredValue(mActivity, "language", "en") ? "en" : "id");

        // A failure while building or logging this event is only traced, so the rest of view setup
        // still runs.
        try {
            JSONObject buttonInfo = new JSONObject();
            buttonInfo.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            buttonInfo.put("category", "UI");
            buttonInfo.put("screen_name", "RENVARO Registration Page");
            buttonInfo.put("click", "Registration Page Click");
            AppAnalytic.getInstance(mActivity).logEventView("ui_renvaro_reg", buttonInfo);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        if (getArguments() != null) {
            isPaymentFlow = getArguments().getBoolean("isPaymentFlow");
        }

        // The back arrow lives in the activity's toolbar, not in this fragment's layout, so it is
        // looked up on the activity.
        backArrow = mActivity.findViewById(R.id.ivBackArrow);
        otpLayout = view.findViewById(R.id.layoutOTP);
        verifyButton = otpLayout.findViewById(R.id.btVerify);
        verifyButton.setOnClickListener(this);
        mobileNoText = otpLayout.findViewById(R.id.tvMobileNo);
        otpView = otpLayout.findViewById(R.id.otp_view);
        otpView.setTypeface(AppFonts.getInstance(mActivity).getOoredooHeavy());
        // Re-evaluated on every OTP edit, so Verify is enabled only while the current text passes
        // Utils.isValidOtp.
        otpView.setOtpChangedListener(otp -> {
            if (Utils.isValidOtp(otp.toString())) {
                verifyButton.setEnabled(true);
            } else {
                verifyButton.setEnabled(false);
            }
        });
        // Returning false after verifying lets the default editor handling of the Done action
        // still run.
        otpView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verifyOtp();
            }
            return false;
        });
        errorText = otpLayout.findViewById(R.id.tv_error);
        resendLayout = otpLayout.findViewById(R.id.layoutResendCode);
        countDownLayout = otpLayout.findViewById(R.id.layoutCountDown);
        countDownText = otpLayout.findViewById(R.id.tvCountDown);
        TextView resendText = otpLayout.findViewById(R.id.tvResend);
        resendText.setOnClickListener(this);

        resendMinutes = GlobalSettings.getInstance().getIntProperty("OTP_RESEND_TIME");

        registrationLayout = view.findViewById(R.id.layoutRegistration);
        EditText phoneNumberText = registrationLayout.findViewById(R.id.etPhoneNumber);
        phoneNumberText.setText(Utils.getMsisdnPlus62Appended(mActivity.getProfileProperty("msisdn").trim()));
        nameInput = registrationLayout.findViewById(R.id.etName);
        // All three watched fields run the same check across all of them, so the order in which
        // the user fills them does not matter.
        attachTextWatcher(nameInput);
        emailInput = registrationLayout.findViewById(R.id.etEmail);
        attachTextWatcher(emailInput);
        emailErrorText = registrationLayout.findViewById(R.id.tvErrorEmail);
        birthDateText = registrationLayout.findViewById(R.id.tvBirthDate);
        birthDateText.setOnClickListener(this);
        // The birth date is a TextView filled by the date picker, and its watcher still fires on
        // setText, so picking a date can enable Continue.
        attachTextWatcher(birthDateText);
        continueButton = registrationLayout.findViewById(R.id.btContinue);
        continueButton.setOnClickListener(this);
    }

    /**
     * The watcher does its work in afterTextChanged only. Any edit to the email field hides the
     * email error, and when all three fields are non-blank the error is hidden whichever field
     * changed.
     */
    public final void attachTextWatcher(final TextView textView) {
        textView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (textView.getId() == R.id.etEmail) {
                    ((ViewGroup) emailErrorText.getParent()).setVisibility(View.GONE);
                }
                // Continue is enabled only once name, email and birth date are all filled in
                boolean allFilled = !nameInput.getText().toString().trim().isEmpty() && !emailInput.getText().toString().trim().isEmpty() && !birthDateText.getText().toString().trim().isEmpty();
                if (allFilled) {
                    ((ViewGroup) emailErrorText.getParent()).setVisibility(View.GONE);
                }
                continueButton.setEnabled(allFilled);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the listener interface fails here with a
        // ClassCastException.
        listener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same pair of toolbar calls is repeated in onClick and onHiddenChanged, each time
        // with the title of the layout being shown.
        listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.renvaro_registration), View.GONE, R.drawable.ic_help);
        listener.onFragmentInteraction(zeroValue, zeroValue, R.color.white, View.GONE);
        mActivity.setToolbarElevation();
    }

    /**
     * Runs when the send reply succeeds. optString leaves the id empty if "transid" is missing.
     * Because startCountDown cancels first, the countdown started by Continue is replaced, so the
     * remaining time counts from the reply.
     */
    public final void showOtpScreen(JSONObject data) {
        transactionId = data.optString("transid");
        otpView.requestFocus();
        resendLayout.setVisibility(View.GONE);
        countDownLayout.setVisibility(View.VISIBLE);
        startCountDown();
        if (smsReceiver == null) {
            smsReceiver = new SMSReceiver(mActivity, this);
        }
        smsReceiver.registerBroadcastForOTP(6);
    }

    /**
     * Success handler for "validateotp". It stops the timer and clears the OTP so the screen is
     * reset if the user comes back. Then it hands the form data to RENVAROPinCreateFragment.
     */
    public final void showPinCreateScreen() {
        otpView.setText("");
        cancelCountDown();
        resendLayout.setVisibility(View.VISIBLE);
        countDownLayout.setVisibility(View.GONE);
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("name", nameInput.getText().toString());
            // Only the email is trimmed. The name and birth date are forwarded exactly as shown.
            requestObject.put("email", emailInput.getText().toString().trim());
            requestObject.put("birthdate", birthDateText.getText().toString());
            requestObject.put("transid", transactionId);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        Bundle bundle = new Bundle();
        bundle.putString("imkasaccountinfo", requestObject.toString());
        bundle.putBoolean("isPaymentFlow", isPaymentFlow);
        mActivity.swiftFragments(RENVAROPinCreateFragment.class.getName(), bundle);
    }

    /**
     * Strips one leading "0" from the msisdn, so "08123" is sent as "8123". replaceFirst hits the
     * leading zero because the check has just confirmed the string starts with one. The reply
     * comes back through onFinish or onError with type 1, and an exception here is only traced, so
     * the user sees nothing.
     */
    public final void requestOtp() {
        try {
            String msisdn = mActivity.getProfileProperty("msisdn");
            if (msisdn.startsWith("0"))
                msisdn = msisdn.replaceFirst("0", "");
            JSONObject requestObject = new JSONObject();
            requestObject.put("msisdn", msisdn);
            requestObject.put("action", "renvaro");
            HTTPPostTask postTask = new HTTPPostTask(mActivity, this);
            postTask.initRequest(1, "sendotp", requestObject.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Replaces countDownTimer with a new timer; the previous timer is cancelled first. For
     * example, 2 minutes gives 120000 ms, ticking once per second. A value of 0 finishes at once
     * and shows the resend link right away.
     */
    public final void startCountDown() {
        cancelCountDown();
        // The long literal makes the multiplication run in long arithmetic, so a large minute
        // setting cannot overflow int.
        long millisInFuture = resendMinutes * 60000L;
        long countDownInterval = 1000;

        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            public void onTick(long millisUntilFinished) {
                // For example, 125000 ms left gives 125 s, which splits into 2 minutes and 5
                // seconds and is shown as " 02:05".
                long seconds = millisUntilFinished / 1000;
                long minutes = seconds / 60;
                seconds = seconds - (minutes * 60);
                // shown as " mm:ss"
                countDownText.setText(AppHelpers.joinFour(" ", minutes < 10 ? AppHelpers.appendNumber("0", minutes) : AppHelpers.appendNumber("", minutes), ":", seconds < 10 ? AppHelpers.appendNumber("0", seconds) : AppHelpers.appendNumber("", seconds)));
            }

            public void onFinish() {
                // When time runs out the countdown row is replaced by the resend link.
                cancelCountDown();
                resendLayout.setVisibility(View.VISIBLE);
                countDownLayout.setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
    }

    /**
     * The field is left pointing at the cancelled timer, and cancelling an already finished timer
     * again does nothing.
     */
    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Does nothing if the OTP text is null. An invalid code shows the error row and sends no
     * request. A valid code hides the error and posts the verify request as type 2.
     */
    public final void verifyOtp() {
        Editable otp = otpView.getText();
        if (otp != null) {
            String otpString = otp.toString();
            // The error text is set before validation so that, whenever the row is shown on this
            // path, it reads as an invalid-code message.
            errorText.setText(mActivity.getResources().getString(R.string.error_, mActivity.getResources().getString(R.string.invalid_code)));
            if (Utils.isValidOtp(otpString)) {
                ((ViewGroup) errorText.getParent()).setVisibility(View.GONE);
                try {
                    ((ViewGroup) errorText.getParent()).setVisibility(View.GONE);
                    JSONObject requestObject = new JSONObject();
                    requestObject.put("transid", transactionId);
                    requestObject.put("otp", otpString);
                    HTTPPostTask postTask = new HTTPPostTask(mActivity, this);
                    postTask.initRequest(2, "validateotp", requestObject.toString());
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            } else {
                ((ViewGroup) errorText.getParent()).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The fragment releases the listener and returns the toolbar back arrow to the activity's
        // own handler.
        listener = null;
        if (backArrow != null) {
            backArrow.setOnClickListener(mActivity);
        }

        // Stops the timer so that onTick and onFinish no longer touch this fragment's views after
        // it is destroyed.
        cancelCountDown();

        if (smsReceiver != null) {
            smsReceiver.clearSMSBroadcast();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btContinue:
                // The name is checked first. The email is checked only when non-empty, and a
                // failure keeps the form shown with focus on the email field.
                if (Utils.isValidName(nameInput.getText().toString().trim())) {
                    String emailText = emailInput.getText().toString().trim();
                    if (!Utils.isNullOrEmpty(emailText) && !Utils.isValidEmail(emailText)) {
                        ((ViewGroup) emailErrorText.getParent()).setVisibility(View.VISIBLE);
                        AppHelpers.setTextFromResource(mActivity, R.string.valid_email_error, emailErrorText);
                        emailInput.requestFocus();
                    } else {
                        // Back is rebound to this fragment so that, on the OTP layout, it returns
                        // to the form instead of leaving the screen.
                        if (backArrow != null) {
                            backArrow.setOnClickListener(null);
                            backArrow.setOnClickListener(this);
                        }
                        registrationLayout.setVisibility(View.GONE);
                        otpLayout.setVisibility(View.VISIBLE);
                        listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.smsverification), View.GONE, R.drawable.ic_help);
                        listener.onFragmentInteraction(zeroValue, zeroValue, R.color.white, View.GONE);
                        mActivity.setToolbarElevation();
                        // The prompt always shows a leading zero. For example, "8123" is shown as
                        // "08123", while "08123" is shown as is.
                        String mobileNo = mActivity.getProfileProperty("msisdn");
                        if (mobileNo.startsWith("0")) {
                            mobileNoText.setText(mActivity.getResources().getString(R.string.renvaro_otp_prompt, mobileNo));
                        } else {
                            mobileNoText.setText(mActivity.getResources().getString(R.string.renvaro_otp_prompt, AppHelpers.joinTwo("0", mobileNo)));
                        }

                        // The countdown and SMS listener start before the send reply arrives, and
                        // showOtpScreen restarts both when it succeeds.
                        startCountDown();
                        if (smsReceiver == null) {
                            smsReceiver = new SMSReceiver(mActivity, this);
                        }
                        smsReceiver.registerBroadcastForOTP(6);
                        requestOtp();
                    }
                } else {
                    nameInput.setError(mActivity.getResources().getString(R.string.minimum_characters_name));
                    nameInput.requestFocus();
                }
                break;
            // Gives the back arrow back to the activity, hides the keyboard and returns to the
            // form with the registration title.
            case R.id.ivBackArrow:
                backArrow.setOnClickListener(mActivity);
                mActivity.hideOnlySoftKeyboard();
                otpLayout.setVisibility(View.GONE);
                registrationLayout.setVisibility(View.VISIBLE);
                listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.renvaro_registration), View.GONE, R.drawable.ic_help);
                listener.onFragmentInteraction(zeroValue, zeroValue, R.color.white, View.GONE);
                mActivity.setToolbarElevation();
                break;
            // Clears the error and entered code and stops the timer. The resend link stays visible
            // until a successful reply runs showOtpScreen, which starts a fresh countdown.
            case R.id.tvResend:
                ((ViewGroup) errorText.getParent()).setVisibility(View.GONE);
                otpView.setText("");
                cancelCountDown();
                requestOtp();
                break;
            case R.id.tvBirthDate:
                try {
                    // latest selectable birth date is yesterday
                    Calendar today = Calendar.getInstance(Locale.ENGLISH);
                    final int currentYear = today.get(Calendar.YEAR);
                    final int currentMonth = today.get(Calendar.MONTH);
                    // One day is subtracted so the latest selectable date is yesterday. On the 1st
                    // this gives day 0, which the lenient Calendar rolls back to the last day of
                    // the previous month, so 1 March becomes the end of February.
                    final int currentDayOfMonth = today.get(Calendar.DAY_OF_MONTH) - 1;
                    today.set(currentYear, currentMonth, currentDayOfMonth);
                    DatePickerDialog.OnDateSetListener datePickerListener = (view, year, monthOfYear, dayOfMonth) -> {
                        Calendar calendarDate = Calendar.getInstance(Locale.ENGLISH);
                        // Date picker months are zero-based like Calendar's, so they pass through
                        // unchanged. The time is zeroed, and a pick of 4 July 1990 is stored as
                        // "1990-07-04".
                        calendarDate.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                        String date = DateFormat.format("yyyy-MM-dd", calendarDate).toString();
                        birthDateText.setText(date);
                    };
                    DatePickerDialog dpDialog = new DatePickerDialog(mActivity, datePickerListener, currentYear, currentMonth, currentDayOfMonth);
                    dpDialog.getDatePicker().setMaxDate(today.getTimeInMillis());
                    // The dialog is shown only while the activity is alive and not finishing.
                    if (mActivity != null && !mActivity.isFinishing()) {
                        dpDialog.show();
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
            case R.id.btVerify:
                verifyOtp();
                break;
        }
    }

    @Override
    public void onError(int requestType, String errorMessage) {
        // Both request types get the same failure popup, and the current layout is left as it is.
        if (requestType == 1 || requestType == 2) {
            String title = mActivity.getResources().getString(R.string.oops_msg_failure);
            String retry = mActivity.getResources().getString(R.string.plstryagain);
            int errorImg = R.drawable.girl_warning;
            String btnText = mActivity.getResources().getString(R.string.got_it);
            mActivity.showCustomPopUp(errorImg, title, retry, 1, btnText, "", null, "");
        }
    }

    @Override
    public void onFinish(int requestType, Object jsonObject, boolean imageError) {
        try {
            JSONObject responseObject = (JSONObject) jsonObject;
            if (responseObject.optString("status").equalsIgnoreCase("0") && responseObject.has("data")) {
                JSONObject data = mActivity.getJSONObject(responseObject, "data");
                if (requestType == 1) {
                    showOtpScreen(data);
                } else if (requestType == 2) {
                    showPinCreateScreen();
                }
            } else {
                ((ViewGroup) errorText.getParent()).setVisibility(View.VISIBLE);
                errorText.setText(mActivity.getResources().getString(R.string.error_, responseObject.optString("message")));
                otpView.setItemBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_outline_red_14sdp));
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
                listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.renvaro_registration), View.GONE, R.drawable.ic_help);
                listener.onFragmentInteraction(zeroValue, zeroValue, R.color.white, View.GONE);
                mActivity.setToolbarElevation();
                if (backArrow != null)
                    backArrow.setOnClickListener(this);
            } else {
                if (backArrow != null)
                    backArrow.setOnClickListener(mActivity);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onMessageReceived(String messageText) {
        otpView.setText(messageText);
        verifyOtp();
    }
}
