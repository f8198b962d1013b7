/*
 * Adds a phone number to the user's managed list through a three-step server exchange that this
 * fragment drives as one screen. The number entry view validates prefix and length, then sends
 * "sendotp" (request code 1). On success it swaps to the OTP view, storing the returned
 * transaction id and starting a resend countdown plus an SMS listener. A six-character OTP, typed
 * or received by SMS, goes to "validateotp" (code 2), and a valid one triggers "addline" (code 3).
 * Every reply comes back through onFinish, which routes it by code, and transactionId and title
 * carry state between the steps.
 */
package com.calnevia.indosat.care.modules.managenumbers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.SMSCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.common.SMSReceiver;
import com.calnevia.indosat.care.controls.ContactsPicker;
import com.calnevia.indosat.care.controls.CustomTextInputEditText;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;
import com.calnevia.indosat.care.controls.OtpView;
import com.calnevia.indosat.care.model.ManageNumber;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddNumberFragment extends BaseFragment implements View.OnClickListener, PermissionManager.PermissionAskListener, SMSCallback {

    /**
     * Request code passed to the permission manager and matched in both permission callbacks to
     * tell the contacts request apart.
     */
    private static final int CONTACTS_PERMISSION_REQUEST = 0;
    public OnFragmentInteractionListener interactionListener;
    public CustomToastView numberErrorView;
    public CustomToastView errorView;
    public ViewGroup otpLayout, loginLayout;
    public TextView mobileNoText, countDownText, resendText;
    public CustomTextInputEditText mobileNumberInput;
    public OtpView otpView;
    /**
     * transactionId is the "transid" from the sendotp reply, reused by validateotp and addline;
     * title is the picked contact's name, sent with addline and reset by the text watcher on each
     * edit.
     */
    public String transactionId = "", title = "";
    /**
     * Minutes, as startOtpCountdown multiplies it by 60000 to get milliseconds; read from global
     * settings in onViewCreated.
     */
    public int otpResendTime;
    public CustomTextView continueButton, verifyButton;
    public CountDownTimer countDownTimer;
    public SMSReceiver smsReceiver;
    /**
     * Inclusive length bounds for the typed number, leading zero included, read from global
     * settings in onViewCreated.
     */
    public int minMsisdnLength;
    public int maxMsisdnLength;
    /**
     * Allowed number prefixes, from the comma-separated MSISDN_PREFIX setting, checked by
     * Utils.isInvalidPrefix.
     */
    public String[] msisdnPrefixes;
    /**
     * The activity's own back arrow view; its click listener is passed between this fragment and
     * the activity as the fragment is shown, hidden, closed or destroyed.
     */
    public ImageView backArrow;

    /**
     * Logs the "msisdn_add" view event with the given origin.
     */
    public final void logAddNumberView(String origin) {
        try {
            JSONObject eventData = new JSONObject();
            // The caller passes the added number as the origin value.
            eventData.put("origin", origin);
            eventData.put("category", "UI");
            eventData.put("screen_name", "Add Number Page");
            AppAnalytic.getInstance(mActivity).logEventView("msisdn_add", eventData);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Handles the initial response from the server after requesting an OTP.
     * Updates UI to show the OTP input screen and starts the countdown.
     */
    public final void handleOtpResponse(Object result) {
        try {
            JSONObject jsonObject = new JSONObject(result.toString());
            // Success requires status "0" and a data object; anything else shows the server's
            // message under the number field.
            if (jsonObject.optString("status").equalsIgnoreCase("0") && jsonObject.has("data")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                String mobileNo = mobileNumberInput.getText().toString();
                // Strips one leading zero and then prefixes "0", so "812..." and "0812..." both
                // display as "0812...".
                if (mobileNo.startsWith("0")) {
                    mobileNo = mobileNo.replaceFirst("0", "");
                }
                mobileNoText.setText(mActivity.getResources().getString(R.string.ochbstpetc,
                        "0" + mobileNo));
                SpannableUtils.setBoldTextSpanStyle(mActivity, mobileNoText,
                        getResources().getString(R.string.ochbstpetc, "0" + mobileNo),
                        "0" + mobileNo, R.color.black);
                // Kept for validateotp and addline; an absent key yields an empty string through
                // optString.
                transactionId = dataObject.optString("transid");
                loginLayout.setVisibility(View.GONE);
                otpLayout.setVisibility(View.VISIBLE);
                // Switches the title bar to the verification title while the OTP view is showing.
                interactionListener.onFragmentInteraction(R.drawable.ic_basic_back,
                        mActivity.getResources().getString(R.string.smsverification), View.GONE, R.drawable.ic_help);
                otpView.requestFocus();
                startOtpCountdown();
            } else {
                ((ViewGroup) numberErrorView.getParent()).setVisibility(View.VISIBLE);
                String mobileErrorMsg = jsonObject.optString("message");
                // Fills the server message into the error_ template and flattens the HTML result
                // to plain text.
                numberErrorView.setText(String.valueOf(Html.fromHtml(mActivity.getResources()
                        .getString(R.string.error_, mobileErrorMsg))));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Handles the OTP validation response.
     * If valid, proceeds to call the 'addline' API.
     */
    public final void handleValidateOtpResponse(Object result) {
        try {
            JSONObject jsonObject = new JSONObject(result.toString());
            if (jsonObject.optString("status").equalsIgnoreCase("0") && jsonObject.has("data")) {
                // A valid OTP leads straight to the addline request with the same transactionId.
                requestAddLine();
            } else {
                // Outlines the OTP boxes in red and shows the server message in the error view.
                otpView.setItemBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_outline_red_14sdp));
                errorView.setVisibility(View.VISIBLE);
                String errorMsg = jsonObject.optString("message");
                errorView.setText(errorMsg);
            }
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Opens the system contact picker to select a number.
     */
    public final void openContactsPicker() {
        mActivity.setContactsPicker(new ContactsPicker(mActivity, (name, mobileNo) -> {
            if (name != null && mobileNo != null) {
                // A contact value holding several comma-separated numbers is refused through
                // showSingleNumberError, so only one number reaches the field.
                String[] phoneNo = mobileNo.split(",");
                StringBuilder finalPhoneNo = new StringBuilder();
                if (phoneNo.length == 1) {
                    finalPhoneNo = new StringBuilder(phoneNo[0].replace("-", ""));
                } else if (phoneNo.length > 1) {
                    mActivity.showSingleNumberError();
                    return;
                }
                // Converts international form to local, e.g. "+62812-3456" becomes "08123456"
                // after dashes are dropped and "+62" becomes "0".
                String number = finalPhoneNo.toString().replace("-", "").replace("+62", "0");
                title = name;
                numberErrorView.setVisibility(View.GONE);
                // Setting the text runs the text watcher, which revalidates the number and updates
                // the continue button.
                mobileNumberInput.setText(number);
                int length = number.length();
                if (length > 0) {
                    // Moves the cursor to the end of the inserted number; skipped for an empty
                    // result.
                    mobileNumberInput.setSelection(length);
                }
            }
        }));
        mActivity.getContactsPicker().pickContact();
    }

    /**
     * Sends a request to the server to add the new number.
     */
    public final void requestAddLine()  {
            try {
                otpLayout.setVisibility(View.VISIBLE);
                startOtpCountdown();
                errorView.setVisibility(View.GONE);
                String msisdn = mobileNumberInput.getText().toString();
                if (msisdn.startsWith("0")) {
                    msisdn = msisdn.replaceFirst("0", "");
                }
                JSONObject payload = new JSONObject();
                payload.put("transid", transactionId);
                // The server form is "62" plus the number without its leading zero, e.g.
                // "08123456" is sent as "628123456".
                payload.put("childmsisdn", "62" + msisdn);
                payload.put("relation", "");
                payload.put("title", title);
                String strParams = payload.toString();
                // Code 3 routes the reply to handleAddLineResponse through onFinish.
                new HTTPPostTask(mActivity, this).initRequest(3, "addline", strParams);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

    }

    /**
     * Requests an OTP from the server.
     */
    public final void requestOtp(String msisdn) {
        try {
            // Same normalisation as requestAddLine: "0812..." becomes "812...", then "62" is
            // prepended below.
            if (msisdn.startsWith("0")) {
                msisdn = msisdn.replaceFirst("0", "");
            }
            ((ViewGroup) numberErrorView.getParent()).setVisibility(View.GONE);
            // Builds the JSON body by string concatenation, e.g.
            // {"msisdn":"628123456","action":"addnumber"}.
            String strParams = "{" +
                    "\"msisdn\"" + ":" + "\"" + "62" + msisdn + "\"" + "," +
                    "\"action\"" + ":" + "\"" + "addnumber" + "\"" + "}";
            // Code 1 routes the reply to handleOtpResponse through onFinish.
            new HTTPPostTask(mActivity, this).initRequest(1, "sendotp", strParams);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Handles the back navigation logic for this fragment.
     * Returns true if the back press was "consumed" by the fragment.
     */
    public boolean handleBackNavigation() {
        // With the OTP view showing, back returns to number entry and clears the typed OTP, and
        // returns true so the caller does not navigate away.
        if (otpLayout.getVisibility() == View.VISIBLE) {
            otpLayout.setVisibility(View.GONE);
            otpView.setText("");
            loginLayout.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Starts the OTP countdown timer.
     */
    public final void startOtpCountdown() {
        countDownText.setVisibility(View.VISIBLE);
        // Resend stays disabled until the timer finishes.
        resendText.setEnabled(false);
        // Creates the SMS receiver once and reuses it on each later countdown.
        if (smsReceiver == null) {
            smsReceiver = new SMSReceiver(mActivity, this);
        }
        smsReceiver.registerBroadcastForOTP(6);
        // Cancels any running timer first so only the new one updates the countdown text.
        cancelOtpCountdown();
        countDownTimer = new CountDownTimer(otpResendTime * 60000L, 1000L) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into zero-padded minutes and seconds, e.g. 95000 ms
                // gives 95 s, 1 minute and 35 s, shown as " 01:35".
                long seconds = (millisUntilFinished / 1000);
                long minutes = (seconds / 60);
                seconds = seconds - (minutes * 60);
                String minutesString = minutes < 10 ? "0" + minutes : "" + minutes;
                String secondsString = seconds < 10 ? "0" + seconds : "" + seconds;
                String time = " " + minutesString + ":" + secondsString;
                countDownText.setText(time);
            }

            // When time runs out, resend is enabled again and the countdown text is hidden.
            public void onFinish() {
                cancelOtpCountdown();
                resendText.setEnabled(true);
                countDownText.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Cancels the OTP countdown timer.
     */
    public final void cancelOtpCountdown() {
        // Null before the first countdown starts, so this check lets callers cancel at any point.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Validates the entered OTP.
     */
    public final void validateOtp() {
        Editable editable = otpView.getText();
        if (editable != null) {
            String otp = editable.toString();
            // Sets the error text before validating so show() displays this message on an invalid
            // OTP.
            errorView.setText(mActivity.getResources().getString(R.string.tceinc));
            // An invalid OTP stops here with no server request.
            if (!Utils.isValidOtp(otp)) {
                errorView.show();
                return;
            } else {
                errorView.hide();
            }
            try {
                errorView.setVisibility(View.GONE);
                // Sends the stored transactionId with the typed OTP, e.g.
                // {"transid":"...","otp":"123456"}.
                String strParams = "{" +
                        "\"transid\"" + ":" + "\"" + transactionId + "\"" + "," +
                        "\"otp\"" + ":" + "\"" + otp + "\"" + "}";
                // Code 2 routes the reply to handleValidateOtpResponse through onFinish.
                new HTTPPostTask(mActivity, this).initRequest(2, "validateotp", strParams);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the title bar to the add-number title each time the activity is created.
        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.addnumber), View.GONE, R.drawable.ic_help);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, otherwise this cast
        // throws ClassCastException.
        interactionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //Handle back arrow click
            case R.id.ivBackArrow:
                // From the OTP view, the arrow goes back to number entry, restores the add-number
                // title and stops the resend timer.
                if (otpLayout.getVisibility() == View.VISIBLE){
                    otpView.setText("");
                    mActivity.hideOnlySoftKeyboard();
                    otpLayout.setVisibility(View.GONE);
                    loginLayout.setVisibility(View.VISIBLE);
                    interactionListener.onFragmentInteraction(R.drawable.ic_basic_back,
                            mActivity.getResources().getString(R.string.addnumber), View.GONE, R.drawable.ic_help);
                    cancelOtpCountdown();
                } else {
                    // Outside the OTP view, the click goes to the activity only on Android 8.0
                    // (API 26) and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
                        mActivity.onClick(view);
                    }
                }
                // After either branch the arrow is handed back to the activity, so a later press
                // goes to the activity's handler.
                backArrow.setOnClickListener(mActivity);
                break;

            // Handle continue button click
            case R.id.bt_continue:
                String enteredMobileNo = mobileNumberInput.getText().toString().trim();
                // Rechecks prefix and length at click time, since continue can also be triggered
                // from the keyboard's Done action.
                if (Utils.isInvalidPrefix(msisdnPrefixes, enteredMobileNo)) {
                    numberErrorView.setText(mActivity.getResources()
                            .getString(R.string.error_, mActivity.getResources().getString(R.string.invalid_im3)));
                    ((ViewGroup) numberErrorView.getParent()).setVisibility(View.VISIBLE);
                } else if (enteredMobileNo.length() < minMsisdnLength
                        || enteredMobileNo.length() > maxMsisdnLength) {
                    ((ViewGroup) numberErrorView.getParent()).setVisibility(View.VISIBLE);
                } else {
                    // Request OTP
                    requestOtp(enteredMobileNo);
                }
                break;

            // Handle resend button click
            case R.id.tvResend:
                // Resend uses the untrimmed field text; requestOtp still strips the leading zero.
                requestOtp(mobileNumberInput.getText().toString());
                errorView.setVisibility(View.GONE);
                break;

            // Handle verify button click
            case R.id.btVerify:
                validateOtp();
                // Logs the number input event after each verify tap, whether or not the OTP passes
                // validation.
                mActivity.logInputNumber("Add Number Page");
                break;

            // Handle contact picker icon click
            case R.id.ivContacts:
                // When the permission manager says to ask, the picker opens only after
                // onPermissionGranted or onRequestPermissionsResult reports a grant.
                if (mActivity.getPermissionManager().shouldAskPermission()) {
                    String[] permissions = {Manifest.permission.READ_CONTACTS};
                    mActivity.getPermissionManager().checkPermission(mActivity, permissions, this, CONTACTS_PERMISSION_REQUEST);
                } else {
                    openContactsPicker();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the screen view once per fragment creation.
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Add Number Page");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_number, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so it does not keep ticking after the fragment is gone.
        cancelOtpCountdown();
        // Gives the shared back arrow back to the activity.
        if (backArrow != null) {
            backArrow.setOnClickListener(mActivity);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    /**
     * Dispatches server responses by request code.
     */
    @Override
    public void onFinish(int requestCode, Object result, boolean isSuccess) {
        // Routing uses only requestCode; each handler reads success from the JSON status itself,
        // and unknown codes are ignored.
        try {
            if (requestCode == 1) {
                handleOtpResponse(result);
            } else if (requestCode == 2) {
                handleValidateOtpResponse(result);
            } else if (requestCode == 3) {
                handleAddLineResponse(result);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, restores the add-number title and takes over the back arrow; when
        // hidden, gives the arrow back to the activity.
        if(!hidden) {
            interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.addnumber), View.GONE, R.drawable.ic_help);
            if (backArrow != null) {
                backArrow.setOnClickListener(this);
            }
        }else{
            if (backArrow != null) {
                backArrow.setOnClickListener(mActivity);
            }
        }
    }

    @Override
    public void onMessageReceived(String message) {
        // Fills the OTP boxes from the SMS and validates at once, the same as a tap on verify.
        otpView.setText(message);
        validateOtp();
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == CONTACTS_PERMISSION_REQUEST) {
            openContactsPicker();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            boolean isGranted = false;
            // Any single granted result counts as a grant; an empty results array counts as denied
            // and shows the toast.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    isGranted = true;
                    break;
                }
            }
            if (isGranted) {
                if (requestCode == CONTACTS_PERMISSION_REQUEST) {
                    openContactsPicker();
                }
            } else {
                if (requestCode == CONTACTS_PERMISSION_REQUEST) {
                    mActivity.showCustomToastWithBottomMargin(mActivity.getResources()
                            .getString(R.string.cpr1), -1, true, R.dimen._60sdp);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header icon URL comes from global settings, with ic_otp_verification as the drawable
        // passed alongside it.
        String topIcon = GlobalSettings.getInstance().getCommonStringFromStringInfo("otp_icon_url");
        mActivity.loadImage((ImageView) view.findViewById(R.id.ivIcon), topIcon,
                R.drawable.ic_otp_verification);
        numberErrorView = view.findViewById(R.id.tv_numbererror);
        loginLayout = view.findViewById(R.id.layout_login);
        continueButton = view.findViewById(R.id.bt_continue);
        mobileNumberInput = view.findViewById(R.id.etMobileNumber);
        view.findViewById(R.id.ivContacts).setOnClickListener(this);
        mobileNoText = view.findViewById(R.id.tvMobileNo);
        otpLayout = view.findViewById(R.id.layout_otp);
        otpView = view.findViewById(R.id.otpView);
        verifyButton = view.findViewById(R.id.btVerify);
        resendText = view.findViewById(R.id.tvResend);
        errorView = view.findViewById(R.id.errorView);
        countDownText = view.findViewById(R.id.tvCountDown);
        if (mobileNumberInput != null) {
            // On Done, only hides the keyboard; returning false leaves the editor action to
            // default handling.
            mobileNumberInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mActivity.hideOnlySoftKeyboard();
                }
                return false;
            });
        }
        if (otpView != null) {
            otpView.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mActivity.hideOnlySoftKeyboard();
                }
                return false;
            });
        }
        try {
            // Sizes six square OTP boxes to fill the width minus a margin, e.g. a 1080 px screen
            // with a 150 px margin gives (1080 - 150) / 6 = 155 px boxes.
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            float dividerWidth = getResources().getDimension(R.dimen._55sdp);
            float otpValueBoxWidth = (screenWidth - dividerWidth) / 6f;
            otpView.setItemWidth(otpValueBoxWidth);
            otpView.setItemHeight(otpValueBoxWidth);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        continueButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        resendText.setOnClickListener(this);
        // Revalidates on every edit, enabling continue only for a number with a valid prefix and
        // length, and refreshing the number shown on the OTP view.
        mobileNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Resets title on each text change, including changes made by setText.
                title = "";
                String enteredNumber = mobileNumberInput.getText().toString().trim();
                // An empty field hides the error without disabling continue.
                if (enteredNumber.length() == 0) {
                    ((ViewGroup) numberErrorView.getParent()).setVisibility(View.GONE);
                } else if (Utils.isInvalidPrefix(msisdnPrefixes, enteredNumber)) {
                    numberErrorView.setText(mActivity.getResources()
                            .getString(R.string.error_, mActivity.getResources().getString(R.string.invalid_im3)));
                    ((ViewGroup) numberErrorView.getParent()).setVisibility(View.VISIBLE);
                    continueButton.setEnabled(false);
                    continueButton.setBackgroundResource(R.drawable.bg_solid_black20_round);
                } else {
                    ((ViewGroup) numberErrorView.getParent()).setVisibility(View.GONE);
                    if (enteredNumber.length() < minMsisdnLength
                            || enteredNumber.length() > maxMsisdnLength) {
                        // A valid prefix but wrong length disables continue without any error
                        // message.
                        continueButton.setEnabled(false);
                        continueButton.setBackgroundResource(R.drawable.bg_solid_black20_round);
                    } else {
                        continueButton.setEnabled(true);
                        continueButton.setBackgroundResource(R.drawable.button_bg_pinkish_red);
                        mobileNoText.setText(mActivity.getResources().getString(R.string.ochbstpetc,
                                "0" + enteredNumber));
                        SpannableUtils.setBoldTextSpanStyle(mActivity, mobileNoText, null,
                                "0" + enteredNumber, R.color.black);
                    }
                }
            }
        });
        // Pressing Done in the number field runs the continue button's click handling through
        // callOnClick.
        mobileNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    continueButton.callOnClick();
                }
                return false;
            }
        });
        otpView.setTypeface(AppFonts.getInstance(mActivity).getOoredooHeavy());
        // When the sixth character is entered, the OTP is validated automatically and resend is
        // disabled.
        otpView.setOtpChangedListener(otp -> {
            if (otp.length() == 6) {
                validateOtp();
                resendText.setEnabled(false);
            }
        });
        // Looks up the arrow in the activity's view tree, since it sits outside this fragment's
        // layout.
        backArrow = mActivity.findViewById(R.id.ivBackArrow);
        if (backArrow != null) {
            backArrow.setOnClickListener(this);
        }
        try {
            // The four settings load together; if any lookup throws, the remaining ones keep their
            // defaults (0 or null).
            otpResendTime = GlobalSettings.getInstance().getIntProperty("OTP_RESEND_TIME");
            minMsisdnLength = GlobalSettings.getInstance().getIntProperty("MSISDN_MIN_LENGTH");
            maxMsisdnLength = GlobalSettings.getInstance().getIntProperty("MSISDN_MAX_LENGTH");
            msisdnPrefixes = GlobalSettings.getInstance().getStringProperty("MSISDN_PREFIX").split(",");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Handles the 'addline' response and returns to the manage numbers screen on success.
     */
    public final void handleAddLineResponse(Object result) {
        try {
            JSONObject json = new JSONObject(result.toString());
            // Success needs status "0" and a data object; otherwise the server message is shown as
            // a toast.
            if (json.optString("status").equalsIgnoreCase("0") && json.has("data")) {
                // newNumber is only read here to pass the entered number to logAddNumberView.
                ManageNumber newNumber = new ManageNumber();
                String addedMsisdn = mobileNumberInput.getText().toString();
                newNumber.setMsisdn(addedMsisdn);
                newNumber.setTitle(title);
                newNumber.setRelation("");
                logAddNumberView(newNumber.getMsisdn());

                // Hands the back arrow to the activity before this fragment is popped.
                if (backArrow != null) {
                    backArrow.setOnClickListener(mActivity);
                }
                // Pops this fragment, then shows ManageNumberFragment with a message argument.
                mActivity.doFragmentPop();
                Bundle args = new Bundle();
                args.putString("message", mActivity.getResources().getString(R.string.nnhsa));
                mActivity.swiftFragments(ManageNumberFragment.class.getName(), args);
                // Clears the activity's cached number array so the list is fetched again.
                mActivity.setMSISDNArray(new JSONArray());
                BaseFragment fragment = mActivity.getFragmentByTag(ManageNumberFragment.class.getName());
                // If the manage screen already exists, its list is cleared and reloaded through
                // the activity, then the success toast is shown.
                if (fragment != null) {
                    ((ManageNumberFragment) fragment).numbers.clear();
                    ManageNumberFragment manageNumberFragment = (ManageNumberFragment) fragment;
                    manageNumberFragment.mActivity.getNumbersList(manageNumberFragment);
                    manageNumberFragment.showSuccessToast();
                }
            } else {
                String errorMessage = json.optString("message");
                mActivity.showToast(errorMessage);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
