/*
 * Confirms an existing account by PIN, using two panels in one view: an account summary filled
 * from the arguments, and a PIN entry panel. Continue switches to the PIN panel and takes over the
 * toolbar back arrow; back returns to the summary and hands the arrow to the activity. Verify
 * posts the PIN under request code 1. In onFinish, success posts a profile update and navigates to
 * payment options or home, while failures show inline errors or a popup. A reset link opens a URL
 * read from global settings.
 */
package com.calnevia.indosat.care.modules.renvaro;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.calnevia.indosat.care.common.ApiRequestUpdates;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.controls.OtpView;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.payment.fragments.PaymentOptionsFragment;
import com.calnevia.indosat.care.modules.payment.fragments.PaymentOptionsOldFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;
import com.qiscus.sdk.util.QiscusKeyboardUtil;

import app.shared.util.helpers.AppHelpers;
import app.features.care.ui.renvaro.listeners.VerifyPinChangeListener;
import app.features.care.ui.renvaro.listeners.VerifyPinEditorActionListener;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class RENVAROPinVerificationFragment extends BaseFragment implements View.OnClickListener, IRequestHandler, IDialogCallbacks {
    /**
     * Set in onAttach from the host context and cleared in onDestroy. It drives the toolbar as a
     * pair of calls: icons and title, then colours.
     */
    public OnFragmentInteractionListener interactionListener;
    /**
     * Belongs to the activity layout, so its click listener is shared. It points at this fragment
     * only while the PIN panel is open or the fragment is shown again.
     */
    public ImageView backArrow;
    /**
     * The summary panel and the PIN panel are toggled together. showAccountInfo and the back
     * handler show accountLayout; btContinue shows pinLayout.
     */
    public ViewGroup accountLayout, pinLayout;
    public TextView nameText, phoneText, emailText, errorText;
    public Button verifyButton;
    public OtpView pinInput;
    public boolean isPaymentFlow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen view is logged once, when the fragment is created, not each time a panel
        // changes.
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "RenvaRo User Verification Page");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_renvaro_verify_pin, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String language = AppHelpers.preferenceEquals(mActivity, "language", "en") ? "en" : "id";
        mActivity.changeLanguage(language);

        backArrow = mActivity.findViewById(R.id.ivBackArrow);

        // The reset link is found in the whole view, not inside the PIN panel.
        view.findViewById(R.id.tvResetPIN).setOnClickListener(this);

        pinLayout = view.findViewById(R.id.layoutVerifyPIN);
        verifyButton = pinLayout.findViewById(R.id.btVerify);
        verifyButton.setOnClickListener(this);
        errorText = pinLayout.findViewById(R.id.tv_error);

        pinInput = pinLayout.findViewById(R.id.etPIN);
        pinInput.setTypeface(AppFonts.getInstance(mActivity).getOoredooHeavy());

        pinInput.setOtpChangedListener(new VerifyPinChangeListener(this));

        pinInput.setOnEditorActionListener(new VerifyPinEditorActionListener(this));

        accountLayout = view.findViewById(R.id.layoutRENVAROAccount);

        nameText = accountLayout.findViewById(R.id.tvName);
        phoneText = accountLayout.findViewById(R.id.tvPhoneNumber);
        emailText = accountLayout.findViewById(R.id.tvEmail);

        Button continueButton = accountLayout.findViewById(R.id.btContinue);
        continueButton.setOnClickListener(this);

        if (getArguments() != null) {
            try {
                // A missing info string makes requireNonNull throw; the catch logs it and the
                // summary is not filled. isPaymentFlow is read after the try, so it is set either
                // way.
                showAccountInfo(new JSONObject(Objects.requireNonNull(getArguments().getString("imkasaccountinfo"))));
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

            isPaymentFlow = getArguments().getBoolean("isPaymentFlow");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        try {
            if (!hidden) {
                // Restores the summary title even if the PIN panel was open when the fragment was
                // hidden.
                interactionListener.onFragmentInteraction(R.drawable.ic_basic_back,
                                                          mActivity.getResources().getString(R.string.connect_renvaro),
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

        interactionListener = null;
        if (backArrow != null) backArrow.setOnClickListener(mActivity);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        interactionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back,
                                                  mActivity.getResources().getString(R.string.connect_renvaro),
                                                  View.GONE, R.drawable.ic_help);

        interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);

        mActivity.setToolbarElevation();
    }

    /**
     * Same payload as the create screen's tracker, but with a fixed screen name. An empty click or
     * error is left out.
     */
    public final void trackEvent(String event, String click, String error) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            jsonObject.put("category", "UI");
            jsonObject.put("screen_name", "RenvaRo Connect Page");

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
     * Logs the connect event, shows the summary panel, sets the toolbar and fills the three
     * fields. Keys that are missing become empty text through optString.
     */
    public final void showAccountInfo(JSONObject accountInfo) {
        trackEvent("ui_renvaro_connect", "RenvaRo Connect Page Click", "");

        pinLayout.setVisibility(View.GONE);
        accountLayout.setVisibility(View.VISIBLE);

        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back,
                                                  mActivity.getResources().getString(R.string.connect_renvaro),
                                                  View.GONE, R.drawable.ic_help);

        interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);

        mActivity.setToolbarElevation();

        nameText.setText(accountInfo.optString("customername"));

        // Example: an msisdn of 812345 becomes 0812345. An empty msisdn stays empty, and one that
        // already starts with 0 is unchanged.
        String phoneNumber = mActivity.getProfileProperty("msisdn").trim();
        if (!phoneNumber.startsWith("0") && phoneNumber.length() > 0) {
            phoneNumber = "0" + phoneNumber;
        }

        // Fall back to the user's own number when the account number is missing
        phoneText.setText(accountInfo.optString("accountnumber").isEmpty() ?
                                  phoneNumber : accountInfo.optString("accountnumber"));

        emailText.setText(accountInfo.optString("email"));
    }

    /**
     * Shows the success banner, posts a profile update and navigates. The payment options choice
     * follows the same tag lookup as the create screen. Unlike that screen, the PIN input is not
     * cleared.
     */
    public final void onVerificationSuccess() {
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
     * An empty message falls back to the generic failure text. Request code 1 routes the OK button
     * to onOK.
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
        switch (view.getId()) {
            case R.id.tvResetPIN:
                // If the setting is absent, or no activity can open the URL, the exception is
                // logged and a toast is shown instead.
                String resetPinURL = GlobalSettings.getInstance().getStringProperty("RENVARO_RESETPIN_URL");
                try {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(resetPinURL)));
                } catch (Exception e) {
                    TraceUtils.logException(e);
                    mActivity.showToast(mActivity.getResources().getString(R.string.pita));
                }
                break;

            case R.id.btVerify:
                Editable pinInputContent = pinInput.getText();

                // A null Editable makes the tap do nothing.
                if (pinInputContent != null) {
                    String pinInputText = pinInputContent.toString();

                    // The invalid_code text is written on every tap, but its row is shown only
                    // when isValidOtp rejects the input.
                    errorText.setText(mActivity.getResources().getString(R.string.error_, mActivity.getResources().getString(R.string.invalid_code)));

                    if (Utils.isValidOtp(pinInputText)) {
                        ((ViewGroup) errorText.getParent()).setVisibility(View.GONE);

                        QiscusKeyboardUtil.hideKeyboard(mActivity, pinInput);

                        JSONObject jsonObject = new JSONObject();
                        try {
                            // A JSONException here is logged, and the request is still sent with
                            // whatever the object holds.
                            jsonObject.put("pin", pinInputText);
                        } catch (JSONException e) {
                            TraceUtils.logException(e);
                        }

                        // Request code 1 links this call to the case 1 branches in onFinish and
                        // onError.
                        new HTTPPostTask(mActivity, this).initRequest(1,
                                                                      "imkasverifypin",
                                                                      jsonObject.toString());
                    }
                    else {
                        ((ViewGroup) errorText.getParent()).setVisibility(View.VISIBLE);
                    }
                }
                break;

            case R.id.ivBackArrow:
                // Returns the arrow to the activity, so the next tap leaves the screen. The PIN
                // panel's content stays as typed.
                backArrow.setOnClickListener(mActivity);
                mActivity.hideOnlySoftKeyboard();

                pinLayout.setVisibility(View.GONE);
                accountLayout.setVisibility(View.VISIBLE);

                interactionListener.onFragmentInteraction(R.drawable.ic_basic_back,
                                                          mActivity.getResources().getString(R.string.connect_renvaro),
                                                          View.GONE, R.drawable.ic_help);

                interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);

                mActivity.setToolbarElevation();

                break;

            case R.id.btContinue:
                // While the PIN panel is open, a back tap returns to the summary instead of
                // leaving.
                if (backArrow != null) {
                    backArrow.setOnClickListener(null);
                    backArrow.setOnClickListener(this);
                }

                accountLayout.setVisibility(View.GONE);
                pinLayout.setVisibility(View.VISIBLE);

                interactionListener.onFragmentInteraction(R.drawable.ic_basic_back,
                                                          mActivity.getResources().getString(R.string.user_verification),
                                                          View.GONE, R.drawable.ic_help);

                interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);

                mActivity.setToolbarElevation();
                break;
        }
    }

    @Override
    public void onFinish(int requestCode, Object object, boolean isFileDownloading) {
        try {
            JSONObject response = (JSONObject) object;

            String statusCode   = response.optString("code");
            // Success means a status of "0", compared ignoring case. The code value only matters
            // for failures.
            boolean isSuccessful = response.optString("status").equalsIgnoreCase("0");

            if (isSuccessful) {
                switch (requestCode) {
                    case 1:
                        trackEvent("ui_renvaro_user_verification",
                                   "User Verification",
                                   "");

                        onVerificationSuccess();
                        break;
                }
            }
            else {
                switch (requestCode) {
                    case 1:
                        trackEvent("renvaro_user_verification_failed",
                                   "",
                                   response.optString("message"));

                        // Code 90013 shows a popup and breaks. Other codes fall through into
                        // default, which shows the message inline and outlines the PIN boxes in
                        // red.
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
        // The error popups use request code 1, so confirming one navigates home.
        if (requestCode == 1) {
            mActivity.showHomeFragment();
        }
    }

    @Override public void onCancel(int requestCode, Object additionalData) { }

    @Override
    public void onError(int requestCode, String message) {
        // A request-level failure shows the generic popup, then logs the failure event with the
        // message.
        switch (requestCode) {
            case 1:
                showErrorPopUp("");
                trackEvent("renvaro_user_verification_failed", "", message);
                break;
        }
    }
}
