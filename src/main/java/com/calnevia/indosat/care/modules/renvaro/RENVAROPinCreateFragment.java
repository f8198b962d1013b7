/*
 * Runs a two-step PIN creation. The user enters a PIN, then enters it again. A matching, valid
 * pair is posted as a registration request, together with the name, email, birthdate and transid
 * from the account info passed in the fragment arguments. The flag isFirstStep decides whether
 * onClick captures firstPin or checks confirmPin; showCreatePinStep and the back-arrow handler set
 * it back to the first step. The response arrives in onFinish or onError under request code 1.
 * Success posts a profile update and navigates on; a failure shows an inline error or a popup.
 */
package com.calnevia.indosat.care.modules.renvaro;

import android.content.Context;
import android.os.Bundle;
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
import com.calnevia.indosat.care.common.ApiRequestUpdates;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.controls.OtpView;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.payment.fragments.PaymentOptionsFragment;
import com.calnevia.indosat.care.modules.payment.fragments.PaymentOptionsOldFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;
import com.qiscus.sdk.util.QiscusKeyboardUtil;

import app.shared.util.helpers.AppHelpers;
import app.features.care.ui.renvaro.listeners.PinChangeListener;
import app.features.care.ui.renvaro.listeners.PinEditorActionListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RENVAROPinCreateFragment extends BaseFragment implements View.OnClickListener, IRequestHandler, IDialogCallbacks {
    /**
     * Set from the host context in onAttach and cleared in onDestroy. Every toolbar change goes
     * through it as a pair of calls: icons and title, then colours.
     */
    public OnFragmentInteractionListener interactionListener;
    /**
     * Looked up in the activity layout rather than the fragment view, so its click listener is
     * shared with the activity. It must be handed back to the activity whenever this fragment
     * stops handling back.
     */
    public ImageView backArrow;
    public Button submitButton;
    public TextView errorText, pinPromptView;
    public OtpView pinInput;

    /**
     * Source of name, email, birthdate and transid for the registration body. A missing bundle key
     * parses to an empty object.
     */
    public JSONObject accountInfo;
    /**
     * When true, success navigates to a payment options screen instead of home.
     */
    public boolean isPaymentFlow;

    /**
     * First entry, kept across the confirm step. It is the value sent, and it is put back into the
     * input when the user goes back.
     */
    public String firstPin = "";
    public String confirmPin = "";
    /**
     * True while the first entry is expected; false during confirmation.
     */
    public boolean isFirstStep = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_renvaro_create_pin, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // English is applied only when the stored language preference equals "en"; any other case
        // selects "id".
        String language = AppHelpers.preferenceEquals(mActivity, "language", "en") ? "en" : "id";
        mActivity.changeLanguage(language);

        if (getArguments() != null) {
            try {
                // The boolean is read after the parse, so a malformed info string skips it, and
                // isPaymentFlow keeps its false default.
                accountInfo = new JSONObject(Utils.getBundleString("imkasaccountinfo", getArguments(), "{}"));
                isPaymentFlow = getArguments().getBoolean("isPaymentFlow");
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

        // May be null if the host layout lacks the view, hence the null checks before every
        // listener change.
        backArrow = mActivity.findViewById(R.id.ivBackArrow);

        ViewGroup pinLayout = view.findViewById(R.id.layoutPIN);
        submitButton = pinLayout.findViewById(R.id.btSubmit);
        submitButton.setOnClickListener(this);
        errorText = pinLayout.findViewById(R.id.tv_error);

        pinPromptView = pinLayout.findViewById(R.id.tvPINPrompt);
        pinInput = pinLayout.findViewById(R.id.etPIN);
        pinInput.setTypeface(AppFonts.getInstance(mActivity).getOoredooHeavy());

        pinInput.setOtpChangedListener(new PinChangeListener(this));

        pinInput.setOnEditorActionListener(new PinEditorActionListener(this));

        // Starts at the first step with the create prompt and the continue label.
        showCreatePinStep();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        try {
            // When shown, restore this screen's toolbar and take over the back arrow; when hidden,
            // return the arrow to the activity so other screens' back handling works.
            if (!hidden) {
                // The title is always the create title here, even if the confirm step was active
                // when the fragment was hidden.
                interactionListener.onFragmentInteraction(R.drawable.ic_basic_back,
                                                          mActivity.getResources().getString(R.string.create_pin),
                                                          View.GONE, R.drawable.ic_help);

                interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);

                mActivity.setToolbarElevation();

                if (backArrow != null) backArrow.setOnClickListener(this);
            }
            else {
                if (backArrow != null) backArrow.setOnClickListener(mActivity);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the host reference and returns back-arrow clicks to the activity, since this
        // fragment no longer exists to handle them.
        interactionListener = null;
        if (backArrow != null) backArrow.setOnClickListener(mActivity);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A host that does not implement OnFragmentInteractionListener makes this cast throw
        // ClassCastException.
        interactionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back,
                                                  mActivity.getResources().getString(R.string.create_pin),
                                                  View.GONE, R.drawable.ic_help);

        interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);

        mActivity.setToolbarElevation();
    }

    /**
     * Builds the analytics payload from the profile msisdn, the fixed category UI and the given
     * screen name. The click and error keys are added only when their arguments are non-empty, so
     * passing "" leaves them out. Any failure, including a null msisdn, is logged and the event is
     * dropped.
     */
    public final void trackEvent(String screenName, String event, String click, String error) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            jsonObject.put("category", "UI");
            jsonObject.put("screen_name", screenName);

            if (!click.isEmpty()) {
                jsonObject.put("click", click);
            }

            if (!error.isEmpty()) {
                jsonObject.put("error", error);
            }

            AppAnalytic.getInstance(mActivity).logEventView(event, jsonObject);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Resets the UI to the first step: logs the page view and event, sets the create title, sets
     * isFirstStep and swaps the prompt and button text. The PIN input is left untouched, so the
     * back handler can refill it with firstPin before calling this method.
     */
    public final void showCreatePinStep() {
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "RenvaRo Create Pin Page");

        trackEvent("RenvaRo Create Pin Page", "ui_renvaro_create_pin", "Create Pin Page Click", "");

        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back,
                                                  mActivity.getResources().getString(R.string.create_pin),
                                                  View.GONE, R.drawable.ic_help);

        interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);

        mActivity.setToolbarElevation();

        isFirstStep = true;
        AppHelpers.setTextFromResource(mActivity, R.string.create_pin_prompt, pinPromptView);
        AppHelpers.setButtonTextFromResource(mActivity, R.string._continue, submitButton);
    }

    /**
     * Clears the PIN, shows the success banner, posts a profile update and navigates. In the
     * payment flow, the newer payment options screen is chosen only if a fragment tagged with its
     * class name already exists; otherwise the old one is chosen. Outside the payment flow the
     * user goes home.
     */
    public final void onActivationSuccess() {
        pinInput.setText("");

        mActivity.showTopAlert(mActivity.getResources().getString(R.string.renvaro_activation_succeed_title),
                      mActivity.getResources().getString(R.string.renvaro_activation_succeed_message));

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("api", "profile");

            ApiRequestUpdates.getInstance().postUpdate(jsonObject);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        if (isPaymentFlow) {
            if (mActivity.getSupportFragmentManager().findFragmentByTag(PaymentOptionsFragment.class.getName()) != null) {
                mActivity.clearFragStackAndDisplayFragment(PaymentOptionsFragment.class.getName(), null);
            }
            else {
                mActivity.clearFragStackAndDisplayFragment(PaymentOptionsOldFragment.class.getName(), null);
            }
        }
        else {
            mActivity.showHomeFragment();
        }
    }

    /**
     * An empty message falls back to the generic failure text. The popup uses request code 1 with
     * this fragment as its callback, so its OK button leads to onOK.
     */
    public final void showErrorPopUp(String message) {
        if (message.isEmpty()) {
            message = mActivity.getResources().getString(R.string.oops_msg_failure);
        }

        mActivity.showCustomPopUp(
                R.drawable.girl_warning,
                message,
                mActivity.getResources().getString(R.string.plstryagain),
                1,
                mActivity.getResources().getString(R.string.got_it),
                "",
                this, "");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btSubmit) {
            // The keyboard is hidden on every submit, before either step is handled.
            QiscusKeyboardUtil.hideKeyboard(mActivity, pinInput);

            if (isFirstStep) {
                // The first entry is not checked here. It is validated only through the
                // confirmation, which must equal it and also pass isValidOtp.
                firstPin = pinInput.getText().toString();

                // From now on, a back tap returns to the first step instead of leaving the screen.
                if (backArrow != null) {
                    backArrow.setOnClickListener(null);
                    backArrow.setOnClickListener(this);
                }

                AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "RenvaRo Create Confirmation Pin Page");

                trackEvent("RenvaRo Create Confirmation Pin Page",
                           "ui_renvaro_create_pin_confirmation",
                           "Create Pin Confirmation Page Click", "");

                interactionListener.onFragmentInteraction(R.drawable.ic_basic_back,
                                                          mActivity.getResources().getString(R.string.pin_confirmation),
                                                          View.GONE, R.drawable.ic_help);

                interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);

                mActivity.setToolbarElevation();

                // The next submit is treated as the confirmation.
                isFirstStep = false;

                pinInput.setText("");
                AppHelpers.setTextFromResource(mActivity, R.string.confirm_pin_prompt, pinPromptView);
                AppHelpers.setButtonTextFromResource(mActivity, R.string.verify, submitButton);
            }
            else {
                confirmPin = pinInput.getText().toString();

                // An empty confirmation does nothing: no error is shown and no request is sent.
                if (!confirmPin.isEmpty()) {
                    boolean isValid = true;
                    // The error text is chosen before the checks. A mismatch gives wrong_pin;
                    // otherwise invalid_code is used, and it is shown only if a matching PIN fails
                    // isValidOtp. The text is always written, but its row becomes visible only in
                    // the else branch.
                    String validationMessage = mActivity.getResources().getString(R.string.invalid_code);
                    if (!firstPin.equals(confirmPin)) {
                        isValid = false;
                        validationMessage = mActivity.getResources().getString(R.string.wrong_pin);
                    }

                    errorText.setText(mActivity.getResources().getString(R.string.error_, validationMessage));

                    // Example: a first entry of 123456 and a confirmation of 123465 shows
                    // wrong_pin. Two equal entries that isValidOtp rejects show invalid_code. Only
                    // equal entries that pass the check clear the error row and go on to send.
                    if (Utils.isValidOtp(confirmPin) && isValid) {
                        ((ViewGroup) errorText.getParent()).setVisibility(View.GONE);
                        QiscusKeyboardUtil.hideKeyboard(mActivity, pinInput);

                        // The two entries are equal here, so sending the first one is the same as
                        // sending the confirmation.
                        String pin = firstPin;

                        JSONObject jsonObject = new JSONObject();
                        try {
                            // getString throws on a missing key. Filling stops at that key, and
                            // the request is not sent; the generic failure popup is shown instead.
                            jsonObject.put("name", accountInfo.getString("name"));
                            jsonObject.put("email", accountInfo.getString("email"));
                            jsonObject.put("pin", pin);
                            // The birthdate goes through getParsedDate with the patterns
                            // dd/MM/yyyy and dd-MM-yyyy before it is sent.
                            jsonObject.put("birthdate",
                                           DateTimeUtils.getParsedDate(accountInfo.getString("birthdate"),
                                                                       "dd/MM/yyyy",
                                                                       "dd-MM-yyyy"));
                            jsonObject.put("transid", accountInfo.getString("transid"));
                        } catch (JSONException e) {
                            TraceUtils.logException(e);
                            showErrorPopUp("");
                            return;
                        }

                        // Request code 1 ties the response to the case 1 branches in onFinish and
                        // onError.
                        new HTTPPostTask(mActivity, this).initRequest(1,
                                                                      "imkasregistration",
                                                                      jsonObject.toString());
                    }
                    else {
                        ((ViewGroup) errorText.getParent()).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        else if (view.getId() == R.id.ivBackArrow) {
            // The arrow goes back to the activity first, so the next tap leaves the screen. In the
            // first step, this is all the tap does.
            backArrow.setOnClickListener(mActivity);

            if (!isFirstStep) {
                // Going back refills the input with the first entry, so the user sees it again
                // rather than an empty field.
                pinInput.setText(firstPin);

                mActivity.hideOnlySoftKeyboard();

                showCreatePinStep();
            }
        }
    }

    @Override
    public void onFinish(int requestCode, Object object, boolean isFileDownloading) {
        try {
            // A response that is null or not a JSONObject fails here or in the lines below, and is
            // only logged.
            JSONObject response = (JSONObject) object;

            String statusCode   = response.optString("code");
            // Success means a status of "0", compared ignoring case. The code value only selects
            // how a failure is displayed.
            boolean isSuccessful = response.optString("status").equalsIgnoreCase("0");

            if (isSuccessful) {
                switch (requestCode) {
                    case 1:
                        trackEvent("RenvaRo Registration Page",
                                   "ui_renvaro_reg_verification",
                                   "Registration Verify Button Click", "");

                        onActivationSuccess();
                        break;
                }
            }
            else {
                switch (requestCode) {
                    case 1:
                        trackEvent("RenvaRo Registration Page",
                                   "renvaro_reg_verification_failed",
                                   "", response.optString("message"));

                        // Code 90013 shows the server message in a popup and breaks. Any other
                        // code falls through into default, which shows the message inline and
                        // outlines the PIN boxes in red.
                        if (statusCode.equalsIgnoreCase("90013")) {
                            showErrorPopUp(response.optString("message"));
                            break;
                        }
                    default:
                        ((ViewGroup) errorText.getParent()).setVisibility(View.VISIBLE);
                        errorText.setText(mActivity.getResources().getString(R.string.error_, response.optString("message")));
                        pinInput.setItemBackground(ContextCompat.getDrawable(mActivity,
                                                                             R.drawable.bg_outline_red_14sdp));
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onOK(int requestCode, Object additionalData) {
        // The error popups here use request code 1, so confirming one sends the user home.
        if (requestCode == 1) {
            mActivity.showHomeFragment();
        }
    }

    @Override public void onCancel(int requestCode, Object additionalData) {  }

    @Override
    public void onError(int requestCode, String message) {
        // A request-level failure for the registration call shows the generic popup, then logs the
        // failure event with the message.
        switch (requestCode) {
            case 1:
                showErrorPopUp("");
                trackEvent("RenvaRo Registration Page", "renvaro_reg_verification_failed", "", message);
                break;
        }
    }
}
