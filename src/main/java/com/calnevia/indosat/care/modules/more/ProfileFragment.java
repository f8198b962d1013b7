/*
 * Shows and maintains the user's profile screen: name, mobile number, birth date, email with its
 * verification state, a subscription type chip, the profile picture and the linked Google and
 * Facebook accounts. Profile JSON arrives through postUpdateProfile, which this fragment receives
 * as an observer of the ProfileDataUpdates singleton between onCreate and onDestroy, and those
 * values fill the views. Taps start a social sign-in through SocialConnect or an email
 * verification through a bottom dialog. The server calls go through HTTPPostTask with a numeric
 * request type, and onFinish dispatches each reply on that same number. custType and
 * pendingEmailVerify carry state between the network callbacks, the dialog callback and onResume.
 */
package com.calnevia.indosat.care.modules.more;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.SocialCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.ProfileDataUpdates;
import com.calnevia.indosat.care.controls.SocialConnect;
import com.calnevia.indosat.care.databinding.FragmentProfileBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;
import com.qiscus.sdk.util.HmsGmsUtil;

import app.common.util.helpers.AppHelpers;

import java.util.Date;

import org.json.JSONObject;

/**************************************************************************************************
 * Class        :   ProfileFragment
 * Description  :   Class of user profile module having all operations related to
 *                  user profile
 **************************************************************************************************/
public class ProfileFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks,
        SocialCallbacks, ProfileDataUpdates.OnProfileRefresh {

    // Request types: 1 verify email, 2 customer profile, 101/102 connect Google/Facebook,
    // 103/104 disconnect Facebook/Google

    public FragmentProfileBinding binding;

    /**
     * Created in onViewCreated, so it is null before the view exists; onActivityResult checks for
     * that, while the click handlers only run once the view has been set up.
     */
    public SocialConnect socialConnect;

    /**
     * Read from the "socialconnect" argument; when true, onViewCreated scrolls down to the linked
     * accounts block.
     */
    public boolean scrollToLinkedAccounts;

    /**
     * Comes from the "aCustType" argument or, when that is empty, from the customer profile reply;
     * updateEmailVisibility compares it with Individual and VVIP.
     */
    public String custType = "";

    /**
     * 1 while an email verification has been started and not yet confirmed, -1 otherwise; onResume
     * refreshes the profile while it is 1, and postUpdateProfile resets it once the profile
     * reports the email as verified.
     */
    public int pendingEmailVerify = -1;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the host toolbar to a back icon, the profile title and a help icon; onHiddenChanged
        // repeats this when the fragment is shown again.
        mListener.onFragmentInteraction(R.drawable.ic_basic_back,
                mActivity.getResources().getString(R.string.completeprofile),
                View.GONE, R.drawable.ic_help);

        mActivity.setToolbarColor(R.color.black10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (socialConnect != null) {
            // Forwarded so the Facebook and Google sign-in flows started from this fragment
            // receive their results.
            socialConnect.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFacebookConnect:
                // The tag holds the connection state written by updateSocialButton; a missing tag
                // counts as not connected, so a tap before any profile data has arrived starts a
                // connect.
                if (binding.tvFacebookConnect.getTag() != null && (boolean) binding.tvFacebookConnect.getTag()) {
                    socialConnect.disConnectFacebook();
                    logClickEvent("Facabook Disconnect");
                } else {
                    logClickEvent("Facabook Connect");
                    socialConnect.connectFacbook();
                }
                break;

            case R.id.tvGoogleConnect:
                if (binding.tvGoogleConnect.getTag() != null && (boolean) binding.tvGoogleConnect.getTag()) {
                    socialConnect.disConnectGoogle();
                    logClickEvent("Google DicConnect");
                } else {
                    logClickEvent("Google Connect");
                    socialConnect.connectGoogle();
                }
                break;

            case R.id.tvFullName:
            case R.id.llChangeProfile:
                logClickEvent("Edit");
                mActivity.showEditProfileFrag(custType);
                break;

            case R.id.tvEmailVerify:
                // Set before the dialog opens so that coming back to this screen after checking
                // mail triggers a profile refresh in onResume.
                pendingEmailVerify = 1;
                // Opened with justVerified false: it shows a countdown if a verification mail went
                // out within the wait time, and the dialog's confirm button comes back through
                // onOK with id 1.
                showVerifyEmailDialog(binding.tvEmail.getText().toString().toString(), false);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and removed in onDestroy, so postUpdateProfile is only delivered while
        // the fragment exists.
        ProfileDataUpdates.getInstance().addObserver(this);

        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Profile Page");

        if (getArguments() != null) {
            scrollToLinkedAccounts = getArguments().getBoolean("socialconnect", false);
            custType = getArguments().getString("aCustType", "");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the superclass teardown; the observer is removed afterwards so the shared
        // singleton no longer holds this fragment.
        mListener = null;
        ProfileDataUpdates.getInstance().removeObserver(this);
    }

    /**
     * Called by SocialConnect after a disconnect; the same type code (103 or 104) is reused as the
     * request type so that onFinish can route the reply.
     */
    @Override
    public void onDisconnected(int socialType) {
        try {
            JSONObject rpBodyJson = new JSONObject();
            // Only 104 maps to google; every other code, including 103, is sent as facebook.
            rpBodyJson.put("socialtype", (socialType == 104 ? "google" : "facebook"));

            HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
            httpPostTask.initRequest(socialType, "socialdisconnect", rpBodyJson.toString());
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onError(int from, String errorMessage) {
        super.onError(from, errorMessage);
        // Only a failed customer profile request (type 2) stops the shimmer here; other failures
        // are left to the superclass.
        if (from == 2) {
            hideShimmer();
        }
    }


    @Override
    public void onFinish(int from, Object response, boolean isSoftError) {
        try {
            // Every request type arrives here; a reply that is not valid JSON throws and is only
            // logged.
            JSONObject jsonResponse = new JSONObject(response.toString());

            switch (from) {
                case 2:
                    try {
                        // A status of "0" marks success in all of these replies.
                        if (jsonResponse.optString("status").equalsIgnoreCase("0")) {
                            if (jsonResponse.has("data")) {
                                JSONObject dataJson = jsonResponse.getJSONObject("data");
                                // After a successful customer profile reply, custType is replaced
                                // and the email row is decided again against it.
                                custType = dataJson.optString("custtype");
                                updateEmailVisibility();
                            }
                        }
                    } catch (Exception ex) {
                        TraceUtils.logException(ex);
                    }
                    break;

                case 101:
                    handleSocialResponse(jsonResponse, binding.tvGoogleConnect, true);
                    break;

                case 102:
                    handleSocialResponse(jsonResponse, binding.tvFacebookConnect, true);
                    break;

                case 104:
                    // After disconnecting Google, if the stored login source is the Google code
                    // 101, the user is logged out and the button is not updated, because the
                    // account used to sign in is no longer linked.
                    if (jsonResponse.optString("status").equalsIgnoreCase("0")) {
                        if (AppPreferences.getInstance(mActivity).getIntegerFromStore("loggedInFromSocial") == 101) {
                            mActivity.initialteLogout();
                            return;
                        }
                    }

                    handleSocialResponse(jsonResponse, binding.tvGoogleConnect, false);
                    break;

                case 103:
                    // Same rule for Facebook: a stored login source of 102 forces a logout after a
                    // successful disconnect.
                    if (jsonResponse.optString("status").equalsIgnoreCase("0")) {
                        if (AppPreferences.getInstance(mActivity).getIntegerFromStore("loggedInFromSocial") == 102) {
                            mActivity.initialteLogout();
                            return;
                        }
                    }

                    handleSocialResponse(jsonResponse, binding.tvFacebookConnect, false);
                    break;

                case 1:
                    if (jsonResponse.optString("status").equalsIgnoreCase("0")) {
                        // Records when the mail was sent; showVerifyEmailDialog measures its
                        // countdown from this shared timestamp.
                        Constants.VERIFICATION_EMAIL_TIMESTAMP = new Date().getTime();
                        // Reopens the dialog with justVerified true, now measured against the new
                        // timestamp.
                        showVerifyEmailDialog(binding.tvEmail.getText().toString().toString(), true);
                    } else {
                        // On failure, the server's own message is shown in a popup, with this
                        // fragment as the callback.
                        mActivity.showCustomPopUp(R.drawable.ic_dialog_info,
                                getResources().getString(R.string.oops),
                                jsonResponse.optString("message"), -1,
                                getResources().getString(R.string.got_it), "",
                                this, null);
                    }

                    break;
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, the profile toolbar look is restored; when hidden, the toolbar is
        // reset to white for whichever screen takes over.
        if (!hidden) {
            mListener.onFragmentInteraction(R.drawable.ic_basic_back,
                    mActivity.getResources().getString(R.string.completeprofile),
                    View.GONE, R.drawable.ic_help);
            mActivity.setToolbarColor(R.color.black10);
        } else {
            mActivity.setToolbarColor(R.color.white);
        }
    }

    @Override
    public void onOK(int from, Object data) {
        // Only the email verification dialog (id 1) sends a request; the address is taken from the
        // displayed text, so postUpdateProfile must already have filled it.
        if (from == 1) {
            try {
                JSONObject rpBodyJson = new JSONObject();
                rpBodyJson.put("email", binding.tvEmail.getText().toString().toString());

                HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
                // Request type 1 routes the reply to the verification branch of onFinish.
                httpPostTask.initRequest(1, "verifyemail", rpBodyJson.toString());
            } catch (Exception exception) {
                TraceUtils.logException(exception);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While a verification is pending, each resume asks for a fresh profile, so a verification
        // completed outside the app shows up here.
        if (pendingEmailVerify == 1) {
            mActivity.mViewModel.refreshProfile(mActivity, true);
        }
    }

    @Override
    public void onSocialError(String errorMessage, int errorCode) {

    }

    @Override
    public void onCancel(int from, Object data) {

    }

    @Override
    public void onSocialSuccess(int socialType, JSONObject profileJson) {
        // optString returns an empty string when "id" is absent, so the request is still sent,
        // with an empty social id.
        String socialId = profileJson.optString("id");

        try {
            JSONObject rpBodyJson = new JSONObject();
            // Type 101 is sent as google and any other type as facebook; the type doubles as the
            // request type, so the reply lands in case 101 or 102 of onFinish.
            rpBodyJson.put("socialtype", (socialType == 101 ? "google" : "facebook"));
            rpBodyJson.put("socialid", socialId);

            HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
            httpPostTask.initRequest(socialType, "socialconnect", rpBodyJson.toString());
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers the click listeners and may start the customer profile request before
        // SocialConnect is created.
        setupViews();

        socialConnect = new SocialConnect(mActivity, this);
        // The Facebook login button from the layout is handed to SocialConnect; Google needs no
        // view.
        socialConnect.initFacebook(binding.fbLoginButton);
        socialConnect.initGoogle();

        // Starts loading the profile, with this fragment passed as the listener.
        mActivity.fetchProfile(this);

        updateLinkedAccountsVisibility();

        try {
            String subscriptionType = AppPreferences.getInstance(mActivity).getFromStore("subscriptiontype");

            binding.tvSubscriptionType.setVisibility(View.VISIBLE);
            // Label: prepaid or postpaid by case-insensitive match; any other value gets the
            // unknown text.
            binding.tvSubscriptionType.setText(Utils.capitalizeWords(subscriptionType.equalsIgnoreCase("prepaid") ? getResources().getString(R.string.prepaid) : (subscriptionType.equalsIgnoreCase("postpaid") ? getResources().getString(R.string.postpaid) : getResources().getString(R.string.unknown))));
            // Colours: empty or "unknown" gives gray, prepaid gives red, and every other value
            // gets the blue postpaid style, so a value such as "hybrid" shows the unknown label in
            // blue.
            if (TextUtils.isEmpty(subscriptionType) || subscriptionType.equalsIgnoreCase("unknown")) {
                binding.tvSubscriptionType.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.gray_light)));
                binding.tvSubscriptionType.setTextColor(ContextCompat.getColor(mActivity, R.color.black50));
            } else {
                binding.tvSubscriptionType.setVisibility(View.VISIBLE);
                if (subscriptionType.equalsIgnoreCase("prepaid")) {
                    binding.tvSubscriptionType.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.red10)));
                    binding.tvSubscriptionType.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                } else {
                    binding.tvSubscriptionType.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.blue10)));
                    binding.tvSubscriptionType.setTextColor(ContextCompat.getColor(mActivity, R.color.midnight_secondary));
                }
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }

        // The scroll target is the bottom edge of the linked accounts block, which brings the
        // whole block into view.
        if (scrollToLinkedAccounts) {
            binding.nestedScrollView.smoothScrollTo(0, binding.llLinkedAccounts.getBottom());
        }
    }

    @Override
    public void postUpdateProfile(JSONObject profileJson) {
        // A null profile only stops the shimmer and hides the verify controls; the other views
        // keep their previous content.
        if (profileJson != null) {
            try {
                // Starts the picture load first so the shimmer runs while the text fields are
                // filled.
                showProfileImage();
                String email = profileJson.optString("emailid");

                if (!TextUtils.isEmpty(email)) {
                    // optBoolean is false when the key is missing, so an absent flag shows the
                    // email as unverified.
                    boolean verifyEmail = profileJson.optBoolean("emailverified");

                    if (verifyEmail) {
                        // Verification is complete, so onResume stops refreshing the profile.
                        pendingEmailVerify = -1;
                        binding.tvEmailVerify.setText(mActivity.getResources().getString(R.string.verified));
                        binding.tvEmailVerify.setKeyText("verified");
                        binding.tvEmailVerify.setClickable(false);
                        binding.tvEmailVerify.setVisibility(View.GONE);
                        binding.ivVerifyEmail.setVisibility(View.GONE);
                        binding.tvEmailVerify.setTextColor(ContextCompat.getColor(mActivity, R.color.yellowish_green));
                    } else {
                        binding.tvEmailVerify.setText(mActivity.getResources().getString(R.string.verifyemail));
                        binding.tvEmailVerify.setKeyText("verifyemail");
                        binding.tvEmailVerify.setClickable(true);
                        binding.tvEmailVerify.setVisibility(View.VISIBLE);
                        binding.ivVerifyEmail.setVisibility(View.VISIBLE);
                        binding.tvEmailVerify.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                    }
                } else {
                    binding.tvEmailVerify.setVisibility(View.GONE);
                    binding.ivVerifyEmail.setVisibility(View.GONE);
                }

                binding.tvMobileNo.setText(profileJson.optString("msisdn"));

                // trim leaves a name made only of spaces empty, so such a name gets the greeting
                // below.
                String userName = profileJson.optString("firstname").trim();

                // Size and colour are set on every update, so a real name arriving after the
                // greeting replaces the smaller greeting style.
                binding.tvFullName.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen._6sdp));
                binding.tvFullName.setTextColor(ContextCompat.getColor(mActivity, R.color.black80));

                if (userName.isEmpty()) {
                    userName = mActivity.getResources().getString(R.string.hithere);
                    binding.tvFullName.setTextColor(ContextCompat.getColor(mActivity, R.color.black80));
                    binding.tvFullName.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen._4sdp));
                }

                binding.tvFullName.setText(userName);
                // Blank fields display "-" instead of an empty row.
                binding.tvName.setText(profileJson.optString("firstname").trim().isEmpty() ? "-" : profileJson.optString("firstname"));
                binding.tvDOB.setText(profileJson.optString("dob").trim().isEmpty() ? "-" : profileJson.optString("dob"));
                binding.tvEmail.setText(email.isEmpty() ? "-" : email);

                // A non-blank social id marks that account as linked; no toast is shown because
                // this is a refresh, not a user action.
                updateSocialButton(binding.tvGoogleConnect, !profileJson.optString("socialemailid").trim().isEmpty(), false);
                updateSocialButton(binding.tvFacebookConnect, !profileJson.optString("socialfacebookid").trim().isEmpty(), false);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

            // Runs outside the try, so the linked accounts rule is still applied when filling the
            // fields throws.
            updateLinkedAccountsVisibility();
        } else {
            hideShimmer();
            binding.tvEmailVerify.setVisibility(View.GONE);
            binding.ivVerifyEmail.setVisibility(View.GONE);
        }
    }

    /**
     * Hides both the linked accounts header and its list when Utils.isChild is true for the
     * activity, and shows them otherwise.
     */
    public final void updateLinkedAccountsVisibility() {
        try {
            if (Utils.isChild(mActivity)) {
                binding.tvLinkedAccounts.setVisibility(View.GONE);
                binding.llLinkedAccounts.setVisibility(View.GONE);
            } else {
                binding.tvLinkedAccounts.setVisibility(View.VISIBLE);
                binding.llLinkedAccounts.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void setupViews() {
        // The Google row is hidden when Google Play services are not available on the device.
        if (!HmsGmsUtil.isGmsAvailable(mActivity)) {
            binding.layoutGoogleConnect.setVisibility(View.GONE);
        }

        binding.tvFullName.setOnClickListener(this);
        binding.llChangeProfile.setOnClickListener(this);
        binding.tvEmailVerify.setOnClickListener(this);

        binding.tvFacebookConnect.setOnClickListener(this);
        binding.tvGoogleConnect.setOnClickListener(this);

        // An empty custType means no argument supplied it, so the customer profile is requested
        // (type 2) and the email row waits for that reply; otherwise the row is decided at once.
        if (custType.isEmpty()) {
            try {
                new HTTPPostTask(mActivity, this).initRequest(2, "customerprofile", "{}");
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
        } else {
            updateEmailVisibility();
        }
    }

    /**
     * Reads the stored image location and first name, shows the shimmer, and lets the load result
     * choose between the picture and the initials.
     */
    public final void showProfileImage() {
        String profileImageLocation = mActivity.getProfileProperty("imagelocation");
        String fullName = mActivity.getProfileProperty("firstname");

        binding.tvNamePlaceHolder.setVisibility(View.GONE);

        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.shimmerLayout.startShimmer();

        mActivity.loadProfileImage(binding.ivProfilepic, profileImageLocation, new RequestListener() {
            public boolean onImageLoaded() {
                binding.tvNamePlaceHolder.setText("");
                binding.tvNamePlaceHolder.setVisibility(View.GONE);

                hideShimmer();
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean isFirstResource) {
                // On failure, up to two initials taken from the first name are shown, or "NA" when
                // the name is null or empty.
                binding.tvNamePlaceHolder.setText(Utils.isNullOrEmpty(fullName) ? "NA" : Utils.getFirstLettersOfWords(fullName, 2));
                binding.tvNamePlaceHolder.setVisibility(View.VISIBLE);

                hideShimmer();

                // Returning false lets Glide carry on with its own handling of the failure.
                return false;
            }

            @Override
            public boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean isFirstResource) {
                // Success is passed to onImageLoaded, which clears the initials and stops the
                // shimmer.
                return onImageLoaded();
            }
        });
    }

    /**
     * Sends one analytics event named Ui_user_profile carrying the click label, the UI category
     * and the Profile Page screen name.
     */
    public final void logClickEvent(String clickId) {
        try {
            JSONObject viewContent = new JSONObject();
            viewContent.put("click", clickId);
            viewContent.put("category", "UI");
            viewContent.put("screen_name", "Profile Page");

            AppAnalytic.getInstance(mActivity).logEventView("Ui_user_profile", viewContent);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Used for both connect (101, 102) and disconnect (103, 104) replies; isSocialConnect is the
     * state the button moves to on success.
     */
    public final void handleSocialResponse(JSONObject responseJson, TextView textView, boolean isSocialConnect) {
        if (responseJson.optString("status").equalsIgnoreCase("0")) {
            updateSocialButton(textView, isSocialConnect, true);

            // After a link change the profile is reloaded, so the other fields and the button
            // state come back from the server.
            mActivity.mViewModel.refreshProfile(mActivity, false);
        } else {
            mActivity.showTopAlert(mActivity.getResources().getString(R.string.image_update_failed),
                    mActivity.getResources().getString(R.string.image_update_failed_des));
        }
    }

    /**
     * Writes the tag first so the next tap in onClick takes the opposite action; any view whose id
     * is not the Google button gets the Facebook texts.
     */
    public final void updateSocialButton(TextView textView, boolean isSocialConnect, boolean showToast) {
        String toastMessage;

        textView.setTag(isSocialConnect);

        if (textView.getId() == R.id.tvGoogleConnect) {
            if (isSocialConnect) {
                toastMessage = mActivity.getResources().getString(R.string.gac);
                AppHelpers.setTextFromResource(mActivity, R.string.gac, binding.tvGoogleStatus);
                AppHelpers.setTextFromResource(mActivity, R.string.disconnect, binding.tvGoogleConnect);
                binding.tvGoogleStatus.setKeyText("gac");
                binding.tvGoogleConnect.setKeyText("disconnect");
                binding.tvGoogleConnect.setBackgroundResource(R.drawable.bg_outline_touch_red10_round);
                binding.tvGoogleConnect.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
            } else {
                toastMessage = mActivity.getResources().getString(R.string.gad);
                AppHelpers.setTextFromResource(mActivity, R.string.cwyga, binding.tvGoogleStatus);
                AppHelpers.setTextFromResource(mActivity, R.string.connect, binding.tvGoogleConnect);
                binding.tvGoogleStatus.setKeyText("cwyga");
                binding.tvGoogleConnect.setKeyText("connect");
                binding.tvGoogleConnect.setBackgroundResource(R.drawable.bg_solid_touch_red_round);
                binding.tvGoogleConnect.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            }
        } else {
            if (isSocialConnect) {
                toastMessage = mActivity.getResources().getString(R.string.fac);
                AppHelpers.setTextFromResource(mActivity, R.string.fac, binding.tvfbStatus);
                AppHelpers.setTextFromResource(mActivity, R.string.disconnect, binding.tvFacebookConnect);
                binding.tvfbStatus.setKeyText("fac");
                binding.tvFacebookConnect.setKeyText("disconnect");
                binding.tvFacebookConnect.setBackgroundResource(R.drawable.bg_outline_touch_red10_round);
                binding.tvFacebookConnect.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
            } else {
                toastMessage = mActivity.getResources().getString(R.string.fad);
                AppHelpers.setTextFromResource(mActivity, R.string.cwyfa, binding.tvfbStatus);
                AppHelpers.setTextFromResource(mActivity, R.string.connect, binding.tvFacebookConnect);
                binding.tvfbStatus.setKeyText("cwyfa");
                binding.tvFacebookConnect.setKeyText("connect");
                binding.tvFacebookConnect.setBackgroundResource(R.drawable.bg_solid_touch_red_round);
                binding.tvFacebookConnect.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            }
        }

        if (showToast) {
            // Connecting shows a tick icon; disconnecting passes -1.
            mActivity.showCustomToast(toastMessage, isSocialConnect ? R.drawable.ic_toast_circle_tick : -1, true);
        }
    }

    /**
     * Builds the countdown state for the verification bottom dialog and opens it; it is used both
     * before sending and after a successful send.
     */
    public final void showVerifyEmailDialog(String email, boolean justVerified) {
        Bundle timerBundle = new Bundle();

        long emailVerificationWaitTime = GlobalSettings.getInstance().getIntProperty("EMAIL_VERIFY_WAITTIME");

        // A missing or non-positive EMAIL_VERIFY_WAITTIME setting falls back to 30.
        if (emailVerificationWaitTime <= 0) {
            emailVerificationWaitTime = 30;
        }

        // Time since the last successful send; the timestamp is a static field on Constants, so it
        // is kept when this fragment is recreated.
        long diffInMillies = new Date().getTime() - Constants.VERIFICATION_EMAIL_TIMESTAMP;
        long diffInSec = DateTimeUtils.getSeconds(diffInMillies);

        // Worked case: with a wait of 30 and a diffInSec of 12, the dialog counts down (30 - 12) *
        // 1000 = 18000 ms; a negative difference, such as after a clock change, skips the
        // countdown.
        if (diffInSec >= 0 && diffInSec < emailVerificationWaitTime) {
            timerBundle.putBoolean("showCountDown", true);
            timerBundle.putLong("timerCountDown", (emailVerificationWaitTime - diffInSec) * 1000);
        } else if (justVerified) {
            mActivity.showCustomToastWithBottomMargin(mActivity.getResources().getString(R.string.vebdu), R.drawable.ic_toast_circle_tick, true, R.dimen._100sdp);
            timerBundle.putBoolean("showCountDown", false);
        }

        // Dialog id 1 sends the confirm button back to onOK, which makes the verification request.
        mActivity.showCustomBottomPopup(1, "", R.drawable.ic_dialog_verify_email,
                mActivity.getResources().getString(R.string.vetd),
                mActivity.getResources().getString(R.string.ksmevkae, email),
                "", -1,
                mActivity.getResources().getString(R.string.mkdmtytdde), "", -1,
                mActivity.getResources().getString(R.string.kirimulang), mActivity.getResources().getString(R.string.understand)
                , timerBundle, this);
    }

    /**
     * Only changes the email row for postpaid accounts; for any other substype, or when packdata
     * is missing, the row keeps its current visibility.
     */
    public final void updateEmailVisibility() {
        try {
            JSONObject accountJson = mActivity.getUserAccountData();

            if (accountJson != null && accountJson.has("packdata")) {
                JSONObject packageData = accountJson.getJSONObject("packdata");

                if (packageData.optString("substype").equalsIgnoreCase("postpaid")) {
                    // The row is shown only when samuflag is NON-SAMU and custType is Individual
                    // or VVIP, all compared without regard to case.
                    if (packageData.has("samuflag") &&
                            packageData.optString("samuflag").equalsIgnoreCase("NON-SAMU") &&
                            (custType.equalsIgnoreCase("Individual") || custType.equalsIgnoreCase("VVIP"))) {
                        binding.dividerEmail.setVisibility(View.VISIBLE);
                        binding.layoutEmail.setVisibility(View.VISIBLE);
                    } else {
                        binding.dividerEmail.setVisibility(View.GONE);
                        binding.layoutEmail.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Called after the picture loads or fails, after a failed customer profile request, and for a
     * null profile.
     */
    public final void hideShimmer() {
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
    }
}
