/*
 * Runs the sign-in screen. A phone number typed on the Login tab is checked against configured
 * length and prefix rules, then sent to the "sendotp" endpoint, and a successful reply moves the
 * user to OTP entry. The Facebook and Google buttons go through SocialConnect, whose success
 * callback posts to "sociallogin". Both requests report back to onFinish through HTTPPostTask and
 * are told apart by request code: 1 for OTP, 101 or 102 for social. onCreate must run first,
 * because it builds the binding, the validation limits and socialConnect that every handler uses.
 */
package com.calnevia.indosat.care.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.callbacks.OnFinishCallback;
import com.calnevia.indosat.care.callbacks.SocialCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppBanners;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.controls.CustomTextWatcher;
import com.calnevia.indosat.care.controls.SocialConnect;
import com.calnevia.indosat.care.databinding.ActivityLoginNewBinding;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.FileUtils;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;
import com.qiscus.sdk.util.HmsGmsUtil;

import java.io.File;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, dialog, HTTP and social-login callback, so every response lands in the
 * methods below and is routed only by its request code.
 */
public class LoginNewActivity extends BaseActivity implements IDialogCallbacks, IRequestHandler, View.OnClickListener, SocialCallbacks {
    public static final int DEFAULT_FLAG_NONE = 0;
    public ActivityLoginNewBinding binding;
    public SocialConnect socialConnect;

    /**
     * Inclusive bounds on the raw typed length. onCreate overwrites them from the header settings
     * "info" object, and these defaults stay in force if that JSON fails to parse.
     */
    public int minMsisdnLength = 9;
    public int maxMsisdnLength = 13;
    /**
     * Comma-split MSISDN_PREFIX setting, handed to Utils.isInvalidPrefix on each validation.
     */
    public String[] msisdnPrefixes;
    /**
     * Method of the latest attempt ("otp", "google" or "facebook"), attached to the Login_fail
     * analytics event.
     */
    public String lastAuthMethod = "";

    /**
     * Deletes children before the directory itself, because File.delete fails on a non-empty
     * directory. listFiles returns null for a directory it cannot read, which is why that case is
     * skipped. Each delete result is only logged, so one failure does not stop the walk.
     */
    public void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            if (children != null)
                for (File child : children)
                    deleteRecursive(child);
        }

        TraceUtils.logE("Deleted", fileOrDirectory.delete() + "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FileUtils.clearWebviewCache(getApplicationContext());
        // Any stored language other than "en", compared without case, selects "id".
        changeLanguage(!(AppPreferences.getInstance(this).getFromStore("language").equalsIgnoreCase("en")) ? "id" : "en");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.divider));

        AppPreferences.getInstance(this).addBooleanToStore("FLOAT_ADS_FIRST_TIME_SETUP_DONE", false, false);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_new);
        AppAnalytic.getInstance(this).logScreenView(this, "Login Page");

        FileUtils.getAllCacheFile(this);
        // Removing references to deeplink
        Constants.deeplinkSource = "";
        Constants.deeplinkTransId = "";
        Constants.deeplinkInitiatedAt = "";
        // Removing E2ETerms
        Constants.E2ETermsObj.setE2ETermsObj(null);

        Constants.StopPostpaidTemplateObj.setStopPostpaidTemplateObj(null);
        AppPreferences.getInstance(this).removeFromStore("spindetails", false);
        AppPreferences.getInstance(this).removeFromStore("getfresh", false);
        AppPreferences.getInstance(this).removeFromStore("tokenupdated", false);
        AppPreferences.getInstance(this).removeFromStore("tebusinitobject", false);
        AppPreferences.getInstance(this).removeFromStore("tebuspromo", false);
        AppPreferences.getInstance(this).removeFromStore("advPaymentInfo", false);
        AppPreferences.getInstance(this).removeFromStore("ecservicepackagelist", false);
        AppPreferences.getInstance(this).removeFromStore("LMS_POPUP_TEMPLATE", false);
        AppPreferences.getInstance(this).removeFromStore("KARTUQ_TERMS_DIALOG_AGREE_CLICKED", false);
        new Thread(() -> {
        }).start();

        // Passing an empty number leaves msisdn_attempt out of this ui_login event.
        logUiLoginEvent("");

        registerLanguageChangeCallbacks(binding.templateLanguageChange.getRoot(), this);

        // Google sign-in depends on Play services, so the button is hidden on devices without
        // them.
        if (!HmsGmsUtil.isGmsAvailable(this)) {
            binding.btnGoogle.setVisibility(View.GONE);
        }

        binding.btSolid.setOnClickListener(this);
        binding.btnFacebook.setOnClickListener(this);
        binding.btnGoogle.setOnClickListener(this);
        binding.btnActivateSIM.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        // Treats the keyboard Go action as a tap on the send button, which re-validates before
        // sending. Returning false lets the editor carry on with its default handling.
        binding.etMobile.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                binding.btSolid.performClick();
            }
            return false;
        });
        // Re-validates on every edit, so the button state and the error text follow the input.
        binding.etMobile.addTextChangedListener(new CustomTextWatcher(binding.tilMobile, view -> validateMobileInput()));

        // Must run before the tabs are built, since it may fill buttonLabels. The tab texts are
        // read from buttonLabels only here, so labels that arrive later through the strings
        // request do not rename the tabs.
        loadPageStrings();

        // Falls back to bundled resource strings when the remote strings gave no label.
        if (Utils.isNullOrEmpty(buttonLabels[0])) {
            buttonLabels[0] = getResources().getString(R.string.login);
        }
        if (Utils.isNullOrEmpty(buttonLabels[1])) {
            buttonLabels[1] = getResources().getString(R.string.register);
        }

        binding.tabsChild.addTab(binding.tabsChild.newTab().setText(buttonLabels[0]), 0);
        binding.tabsChild.addTab(binding.tabsChild.newTab().setText(buttonLabels[1]), 1);

        binding.tabsChild.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 is the Register tab, matching the order in which the tabs were added.
                if (tab.getPosition() == 1) {
                    binding.layoutRegister.setVisibility(View.VISIBLE);
                    binding.layoutLogin.setVisibility(View.GONE);
                } else {
                    binding.layoutRegister.setVisibility(View.GONE);
                    binding.layoutLogin.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        try {
            // Limits come from the header settings. A JSONException keeps the defaults of 9 and
            // 13.
            String getInfoObj = GlobalSettings.getInstance().getStringFromHeaderSettings("info");
            JSONObject infoObj = new JSONObject(getInfoObj);
            minMsisdnLength = infoObj.optInt("MSISDN_MIN_LENGTH", 9);
            maxMsisdnLength = infoObj.optInt("MSISDN_MAX_LENGTH", 13);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
        msisdnPrefixes = GlobalSettings.getInstance().getStringProperty("MSISDN_PREFIX").split(",");

        // Initialize Social Login
        socialConnect = new SocialConnect(this, this);
        socialConnect.initFacebook(binding.fbLoginButton);
        socialConnect.initGoogle();


        // Extras such as those set by switchLanguageAndRestart restore the typed number and the
        // visible tab.
        if (getIntent().hasExtra("mobile")) {
            binding.etMobile.setText(getIntent().getStringExtra("mobile"));
        }
        // "login" and "register" select their tab here. validateMobileInput then sets the button
        // state for the restored number.
        if (getIntent().hasExtra("page") && getIntent().getStringExtra("page").equalsIgnoreCase("login")) {
            if (binding.tabsChild.getTabAt(0) != null)
                Objects.requireNonNull(binding.tabsChild.getTabAt(0)).select();
            validateMobileInput();
        } else if (getIntent().hasExtra("page") && getIntent().getStringExtra("page").equalsIgnoreCase("register")) {
            if (binding.tabsChild.getTabAt(1) != null)
                Objects.requireNonNull(binding.tabsChild.getTabAt(1)).select();
            validateMobileInput();
        }

        AppAnalytic.getInstance(this).logFirebaseEvent("myim3_session_start");
    }

    /**
     * Shown after a failed social login. Each text comes from the "social_login" strings entry and
     * falls back to a bundled resource when blank.
     */
    public final void showSocialLoginPopup() {
        JSONObject obj = GlobalSettings.getInstance().getJsonObjectFromStringsInfo(this, "social_login");
        String image = obj.optString("a_image");
        String title = obj.optString("title");
        String desc = obj.optString("desc");
        String hintmessage = obj.optString("a_hintmessage");
        String button = obj.optString("button");

        showCustomBottomPopup(1, image, R.drawable.ic_dialog_social_login, Utils.isNullOrEmpty(title) ? getResources().getString(R.string.lvsm) : title, Utils.isNullOrEmpty(desc) ? getResources().getString(R.string.ltycsmaacy) : desc, "", -1, Utils.isNullOrEmpty(hintmessage) ? getResources().getString(R.string.cyintysmbv) : hintmessage, "", R.color.black60, Utils.isNullOrEmpty(button) ? getResources().getString(R.string.understand) : button, "", null, this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwards every result to socialConnect so the Facebook and Google sign-in flows can
        // complete. Exceptions there are logged rather than thrown.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            socialConnect.onActivityResult(requestCode, resultCode, data);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.btSolid) {
                // A tap with invalid input only refreshes the error text and the button state.
                if (validateMobileInput()) {
                    lastAuthMethod = "otp";
                    logLoginEvent("otp");
                    requestOtp(binding.etMobile.getText().toString());
                    // Stores the number with a leading zero: "8123456789" is saved as
                    // "08123456789", while "08123456789" is kept as typed. validateMobileInput has
                    // just returned true, so the text is non-empty and substring(0, 1) is in
                    // range.
                    AppPreferences.getInstance(this).addToStore("LoggedInNumber", binding.etMobile.getText().toString().substring(0, 1).equalsIgnoreCase("0") ? binding.etMobile.getText().toString() : "0" + binding.etMobile.getText().toString());
                }
            } else if (view.getId() == R.id.btnFacebook) {
                // Drops any existing session with the provider before starting a new connect.
                socialConnect.disConnectFacebook();
                socialConnect.connectFacbook();
            } else if (view.getId() == R.id.btnGoogle) {
                socialConnect.disConnectGoogle();
                socialConnect.connectGoogle();
            } else if (view.getId() == R.id.btnActivateSIM) {
                try {
                    JSONObject jsonData = new JSONObject();
                    jsonData.put("category", "UI");
                    jsonData.put("screen_name", "Register Page");
                    AppAnalytic.getInstance(this).logEventView("registration_activate_sim_click", jsonData);
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }
                // Opens the SIM registration page in NewSIMActivity, using the URL from the
                // SIM_REGISTRATION setting. A launch failure is logged, and the screen-view event
                // is still sent.
                String title = getResources().getString(R.string.prepaidactivation);
                String urlname = "SIM_REGISTRATION";
                String url = GlobalSettings.getInstance().getStringProperty(urlname);

                try {
                    Intent intent = new Intent(this, NewSIMActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                AppAnalytic.getInstance(this).logScreenView(this, "SIM Registration");
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Sends the "Login" analytics event naming the method about to be tried. It is called before
     * the request goes out, so it counts attempts, not successes.
     */
    public final void logLoginEvent(String method) {
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("method", method);
            jsonData.put("category", "user");
            jsonData.put("screen_name", "Login Page");
            AppAnalytic.getInstance(this).logEventView("Login", jsonData);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * msisdn_attempt is added only for a non-blank number. onCreate passes "", while a successful
     * social login passes whatever is in the number field.
     */
    public final void logUiLoginEvent(String msisdn) {
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("category", "UI");
            if (!msisdn.trim().isEmpty()) {
                jsonData.put("msisdn_attempt", msisdn);
            }
            jsonData.put("screen_name", "Login Page");
            AppAnalytic.getInstance(this).logEventView("ui_login", jsonData);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Returns true only for a non-empty number with a valid prefix and a length from
     * minMsisdnLength to maxMsisdnLength inclusive, and sets the button and error view to match.
     * With the defaults, "0812345" has length 7 and fails, which disables the button. An empty
     * field hides the error and returns false but leaves the button as it was.
     */
    public final boolean validateMobileInput() {
        String mobile = binding.etMobile.getText().toString();
        if (Utils.isNullOrEmpty(mobile)) {
            binding.errorView.hide();
            return false;
        } else {
            // The prefix is checked on the trimmed text but the length on the raw text, so
            // surrounding spaces count toward the length.
            boolean isMobileInvalid = Utils.isInvalidPrefix(msisdnPrefixes, mobile.trim()) || mobile.length() < minMsisdnLength || mobile.length() > maxMsisdnLength;
            if (!isMobileInvalid) {
                binding.errorView.hide();
                binding.btSolid.setEnabled(true);
                binding.btSolid.setBackgroundResource(R.drawable.button_bg_pinkish_red);
            } else {
                binding.errorView.setText(getResources().getString(R.string.error_, getResources().getString(R.string.invalid_im3)));
                binding.btSolid.setEnabled(false);
                binding.btSolid.setBackgroundResource(R.drawable.bg_solid_black20_round);
            }
            return !isMobileInvalid;
        }
    }

    /**
     * Routes HTTP replies by request code: 1 comes from requestOtp, and 101 or 102 come from
     * onSocialSuccess, which uses the social type as the code. The social code is stored as
     * loggedInFromSocial only when the status is "0". Otherwise both providers are disconnected
     * and the social-login popup is shown. Any parsing error is logged and the reply is dropped.
     */
    @Override
    public void onFinish(int requestCode, Object response, boolean isSuccess) {
        try {

            if (requestCode == 1) {
                handleLoginResponse(response);
            } else if (requestCode == 101 || requestCode == 102) {
                JSONObject jsonObject = new JSONObject(response.toString());
                if (isSuccessStatus(jsonObject)) {
                    AppPreferences.getInstance(this).addIntegerToStore("loggedInFromSocial", requestCode, true);
                    handleSocialLoginResponse(response);
                } else {
                    socialConnect.disConnectGoogle();
                    socialConnect.disConnectFacebook();
                    showSocialLoginPopup();
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }


    /**
     * Code 90110 is checked before the status, so that reply shows the blocked dialog built from
     * data.popup whatever its status. Otherwise, status "0" with a data object opens OTPActivity
     * with the number and the server's transid. Any other reply puts the server message in the
     * error view.
     */
    public final void handleLoginResponse(Object response) throws Exception {
        JSONObject jsonObject = new JSONObject(response.toString());
        if (jsonObject.optString("code").equalsIgnoreCase("90110")) {
            JSONObject data = jsonObject.getJSONObject("data");
            showADIDBlockedDialog(R.drawable.girl_fail, 0, getJSONObject(data, "popup"), null);
            return;
        }
        if (isSuccessStatus(jsonObject) && jsonObject.has("data")) {
            JSONObject dataJSONObject = jsonObject.getJSONObject("data");
            Intent intent = new Intent(this, OTPActivity.class);
            intent.putExtra("mobile", Utils.getMsisdnWithNoPrefix(binding.etMobile.getText().toString()));
            intent.putExtra("transid", dataJSONObject.optString("transid"));
            startActivity(intent);
        } else {
            binding.errorView.setText(getResources().getString(R.string.error_, jsonObject.optString("message")));
        }
    }

    /**
     * Success means a "status" that reads "0". A missing status gives "" and counts as failure,
     * and org.json's optString also turns a numeric 0 into "0".
     */
    public final boolean isSuccessStatus(JSONObject jsonObject) {
        return jsonObject.optString("status").equalsIgnoreCase("0");
    }

    /**
     * Network failures for any request code surface as a top alert carrying the error text.
     */
    @Override
    public void onError(int requestCode, String error) {
        showTopAlert(getResources().getString(R.string.error), error);
    }

    /**
     * Builds the request body by hand. "08123456789" loses its first zero and is sent as msisdn
     * "628123456789", while a number without a leading zero gets 62 put in front as typed.
     * replaceFirst acts on the first "0", which startsWith has shown to be the leading one. The
     * action is "register" whichever tab is shown, and the reply reaches onFinish with code 1.
     */
    public final void requestOtp(String number) {
        try {
            String mobile = number;

            if (mobile.startsWith("0")) {
                mobile = mobile.replaceFirst("0", "");
            }

            binding.errorView.hide();
            String inputData = "{\"msisdn\":\"62" + mobile + "\",\"action\":\"register\"}";

            HTTPPostTask post = new HTTPPostTask(this, this);
            int requestCode = 1;
            post.initRequest(requestCode, "sendotp", inputData);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Codes -101 and -102 switch to English and Indonesian respectively. Other codes are ignored.
     */
    @Override
    public void onOK(int requestCode, Object object) {
        if (requestCode == -101) {
            changeLanguage("en");
            switchLanguageAndRestart();
        } else if (requestCode == -102) {
            changeLanguage("id");
            switchLanguageAndRestart();
        }
    }

    /**
     * Refreshes banners for the new language and logs the change. It then relaunches this screen
     * with the typed number and the visible tab in the extras, so onCreate can restore them, and
     * finishes the current instance. The analytics label is "bahasa" only when the stored language
     * is "id"; anything else logs "english".
     */
    public final void switchLanguageAndRestart() {
        AppBanners.getInstance().resetAndGetFreshBanners(getApplicationContext());
        try {
            String languageCode = AppPreferences.getInstance(this).getFromStore("language");
            JSONObject jsonData = new JSONObject();
            jsonData.put("origin", "Login Page");
            jsonData.put("changeTo", (languageCode.equalsIgnoreCase("id") ? "bahasa" : "english"));
            jsonData.put("category", "Pre-Login");
            jsonData.put("screen_name", "Login Page");
            AppAnalytic.getInstance(this).logEventView("ui_change_language", jsonData);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        Intent intent = new Intent(this, LoginNewActivity.class);
        intent.putExtra("mobile", binding.etMobile.getText().toString());
        intent.putExtra("page", binding.layoutRegister.getVisibility() == View.VISIBLE ? "register" : "login");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getLocalIntent(intent);
        startActivity(intent);
        finish();
    }

    /**
     * Index 0 holds the Login tab label and index 1 the Register tab label. Entries stay null
     * until loadPageStrings or the resource fallback in onCreate fills them.
     */
    public final String[] buttonLabels = new String[2];

    /**
     * When no strings are cached, it requests them and calls itself again on success; onError does
     * nothing, so the page keeps its layout defaults. Once strings exist, it reads
     * info.login.<language code> and applies each non-empty field. A missing language object
     * throws and is logged, which skips every later field.
     */
    public final void loadPageStrings() {
        try {
            JSONObject langObj = GlobalSettings.getInstance().getStringsObj();
            if (langObj == null || langObj.length() == 0) {
                GlobalSettings.getInstance().requestAppStringsAPI(getApplicationContext(), new OnFinishCallback() {
                    @Override
                    public void onFinish(Object object) {
                        loadPageStrings();
                    }

                    @Override
                    public void onError(Object object) {

                    }
                });
            } else {
                if (langObj.length() > 0) {
                    langObj = Utils.getJSONObject(langObj, "info");
                    JSONObject dataObj = Utils.getJSONObject(langObj, "login");
                    dataObj = dataObj.getJSONObject(getLCode().toLowerCase());
                    if (!Utils.isNullOrEmpty(dataObj.optString("page_title"))) {
                        binding.tvTitle.setText(dataObj.optString("page_title"));
                    }
                    if (!Utils.isNullOrEmpty(dataObj.optString("button_login"))) {
                        buttonLabels[0] = dataObj.optString("button_login");
                    }
                    if (!Utils.isNullOrEmpty(dataObj.optString("button_reg"))) {
                        buttonLabels[1] = dataObj.optString("button_reg");
                    }
                    if (!Utils.isNullOrEmpty(dataObj.optString("hintmessage"))) {
                        binding.tvInfo.setText(dataObj.optString("hintmessage"));
                        // The clickable part opens the privacy policy. The unsuffixed
                        // PRIVACY_POLICY_URL setting wins when non-blank, otherwise the
                        // language-suffixed one is used. Nothing opens if the chosen URL or
                        // Constants.LOGIN is empty.
                        SpannableUtils.setClickableBoldSpanText(this, binding.tvInfo, "", "", 1, R.color.red_primary, view -> {
                            String privacyText = Constants.LOGIN;
                            String privacyPolicya = GlobalSettings.getInstance().getStringProperty(Constants.PRIVACY_POLICY_URL + getLCode());
                            String privacyPolicyb = GlobalSettings.getInstance().getStringProperty(Constants.PRIVACY_POLICY_URL);
                            String privacyPolicy = !privacyPolicyb.trim().isEmpty() ? privacyPolicyb : privacyPolicya;
                            if (!privacyText.isEmpty() && !privacyPolicy.isEmpty()) {
                                Intent intent = new Intent(this, PrivacyPolicyActivity.class);
                                intent.putExtra("activity_name", privacyText);
                                intent.putExtra("privacyUrl", privacyPolicy);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });
                    }
                    if (!Utils.isNullOrEmpty(dataObj.optString("desc"))) {
                        binding.tvDesc.setText(dataObj.optString("desc"));
                    }
                    if (!Utils.isNullOrEmpty(dataObj.optString("activate"))) {
                        binding.tvActivate.setText(dataObj.optString("activate"));
                    }
                    if (!Utils.isNullOrEmpty(dataObj.optString("check_it_first"))) {
                        binding.tvCheckItOut.setText(dataObj.optString("check_it_first"));

                        // This text and the image below both open the same ProductActivity tab.
                        binding.tvCheckItOut.setOnClickListener(view -> {
                            Intent intent = new Intent(this, ProductActivity.class);
                            intent.putExtra("rootlink", "prabayar-gratisan");
                            intent.putExtra("tabIndex", 1);
                            intent.putExtra("subconfig", "image");
                            startActivity(intent);
                        });
                    }
                    if (!Utils.isNullOrEmpty(dataObj.optString("image"))) {
                        loadImage(this, binding.ivIcon, dataObj.optString("image"), R.drawable.placeholder_myim3_stream);
                        binding.ivIcon.setOnClickListener(v -> {
                            Intent intent = new Intent(this, ProductActivity.class);
                            intent.putExtra("rootlink", "prabayar-gratisan");
                            intent.putExtra("tabIndex", 1);
                            intent.putExtra("subconfig", "image");
                            startActivity(intent);
                        });
                    }
                }
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }


    @Override
    public void onDisconnected(int social) {
        TraceUtils.logE("Login DisConnection", String.valueOf(social));
    }

    /**
     * Posts the provider id to "sociallogin" with the social code itself as the request code, so
     * the reply reaches onFinish as 101 or 102. Code 101 is labelled "google", and any other value
     * is labelled "facebook".
     */
    @Override
    public void onSocialSuccess(int social, JSONObject data) {
        TraceUtils.logE("Login Success", data.toString());
        String socialId = data.optString("id");
        try {
            JSONObject postData = new JSONObject();
            postData.put("socialtype", social == 101 ? "google" : "facebook");
            lastAuthMethod = postData.optString("socialtype");
            logLoginEvent(postData.optString("socialtype"));
            postData.put("socialid", socialId);
            HTTPPostTask post = new HTTPPostTask(this, this);
            post.initRequest(social, "sociallogin", postData.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onSocialError(String error, int social) {
        // Provider errors are only logged; the user stays on this screen with no message shown.
        TraceUtils.logE("Login Error", error);
    }

    /**
     * onFinish calls this only after the status check has passed, so the failure branch runs when
     * the data object is missing. The token and user type are stored first. A "newuser" value of
     * exactly "true" sends the user to CompleteProfileActivity. Otherwise banners are refreshed, a
     * new session is flagged and MyIM3New starts as a fresh task. Either way this screen finishes.
     */
    public final void handleSocialLoginResponse(Object response) throws Exception {
        JSONObject jsonObject = new JSONObject(response.toString());
        if (isSuccessStatus(jsonObject) && jsonObject.has("data")) {
            logUiLoginEvent(binding.etMobile.getText().toString());
            JSONObject dataJSONObject = jsonObject.getJSONObject("data");
            AppPreferences.getInstance(this).addToStore("tokenid", dataJSONObject.optString("tokenid"), false);
            String userType = dataJSONObject.optString("usertype");
            AppPreferences.getInstance(this).addToStore("usertype", userType, true);
            if (dataJSONObject.optString("newuser").equals("true")) {
                Intent intent = new Intent(this, CompleteProfileActivity.class);
                getLocalIntent(intent);
                startActivity(intent);
                finish();
            } else {
                AppBanners.getInstance().resetAndGetFreshBanners(getApplicationContext());
                AppPreferences.getInstance(this).addBooleanToStore("isNewSession", true, false);
                Intent intent = new Intent(this, MyIM3New.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getLocalIntent(intent);
                startActivity(intent);
                finish();
            }
        } else {
            String message = jsonObject.optString("message");
            try {
                JSONObject jsonData = new JSONObject();
                jsonData.put("error", message);
                jsonData.put("category", "user");
                jsonData.put("method", lastAuthMethod);
                jsonData.put("screen_name", "Login Page");
                AppAnalytic.getInstance(this).logEventView("Login_fail", jsonData);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            binding.errorView.setText(getResources().getString(R.string.error_, jsonObject.optString("message")));
        }
    }

    @Override
    public void onCancel(int requestCode, Object object) {

    }
}
