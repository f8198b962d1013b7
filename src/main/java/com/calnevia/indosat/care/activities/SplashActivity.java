/*
 * Runs the launch screen: it starts a fallback timer, logs first-open and upgrade analytics, shows
 * a cached per-language splash image and clears session preferences before deciding where to go.
 * Online, it requests a token. Offline with a stored token, it opens the home screen directly;
 * offline without one, it shows a no-internet popup. The token response flows through
 * handleTokenResponse, which stores settings, refreshes splash images and version markers, then
 * reaches the offline screen, the app update flow, the phone-state and location permission chain,
 * or proceedToNextScreen. The timer, the timedOut flag and numeric request codes tie the
 * asynchronous HTTP, dialog, permission and update callbacks back to that routing.
 */
package com.calnevia.indosat.care.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.OoredooApp;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppBanners;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.NetworkInfoAPI;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.common.ProjectHeaders;
import com.calnevia.indosat.care.controls.InAppUpdateHandler;
import com.calnevia.indosat.care.dialogs.EmergencyNotificationDialog;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.FileUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.background.tasks.splash.AdsIdFetcher;
import app.common.background.tasks.splash.CachedFilesRemover;

import java.io.File;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Implements every asynchronous callback the launch sequence waits on (HTTP result, dialog
 * buttons, permissions, network changes, emergency retry), and each one dispatches on the request
 * code it was started with.
 */
public class SplashActivity extends BaseActivity implements IRequestHandler, IDialogCallbacks, PermissionManager.PermissionAskListener, NetworkInfoAPI.OnNetworkChangeListener, EmergencyNotificationDialog.ActionCallBack {
    /**
     * Created lazily by getNetWorkObject and released in onDestroy.
     */
    public NetworkInfoAPI networkInfo = null;
    /**
     * onNetworkChange returns immediately while this is 0, and only that method sets it to 1,
     * after its own check.
     */
    public int networkState = 0;
    public PermissionManager permissionManager;
    /**
     * Started by startSplashTimer and cancelled as soon as a token result or error arrives, on
     * retry with a cached response, and in onDestroy.
     */
    public CountDownTimer countDownTimer;
    /**
     * Filled from the token data and read by proceedToNextScreen to pick auto-login, profile
     * completion or the login screen.
     */
    public boolean isClientId, isNewUser;
    // set once the splash timer has run out; blocks further navigation
    public boolean timedOut = false;

    /**
     * Keeps one downloaded splash image per language in step with the server. If the server date
     * or image URL is empty, it deletes the local SPLASH_BG_<CODE> file and its stored path. If
     * the stored date differs from the server date, or no local path exists, it downloads again.
     * Otherwise it does nothing. For example, stored date "a" and server date "b" leads to a
     * download. strModifiedDate is trimmed without a null check, so callers must pass a non-null
     * value.
     */
    public final void downloadSplashImage(String strImagePath, String strLocalImagePath, String strModifiedDate, String updatedDate, final String strLCode) {
        if(Utils.isNullOrEmpty(updatedDate) || Utils.isNullOrEmpty(strImagePath)) {
            // The file name is built from the upper-cased language code, matching the name used
            // when saving in onResourceReady.
            File fileSplash_Image = new File(FileUtils.getDownloadFolderPath(getApplicationContext(), null)  + "/SPLASH_BG_" + strLCode.toUpperCase());
            FileUtils.deleteRecursive(getApplicationContext(), fileSplash_Image);
            AppPreferences.getInstance(getApplicationContext()).removeFromStore("SPLASH_IMAGE_FILE_PATH_" + strLCode.toUpperCase());
        } else if(!strModifiedDate.trim().equalsIgnoreCase(updatedDate) || Utils.isNullOrEmpty(strLocalImagePath)) {
            if(!Utils.isNullOrEmpty(strImagePath)) {
                final SplashActivity A = this;
                // The download runs in the background and the future from submit() is never
                // awaited, so routing continues without waiting for the image.
                Glide
                        .with(A)
                        .download(new GlideUrl(strImagePath, new LazyHeaders.Builder().addHeader("X-IMI-TOKENID", AppPreferences.getInstance(SplashActivity.this).getFromStore("tokenid")).build()))
                        .timeout(180000)
                        .listener(new RequestListener() {
                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                try {
                                    // download() yields the fetched file, so the resource is cast
                                    // to File.
                                    File file = (File) resource;
                                    // Copies the file into app storage and records its path under
                                    // a per-language key, which onCreate reads on the next launch
                                    // to show this image.
                                    String path = FileUtils.saveFileAndGetPath(getApplicationContext(), file, "SPLASH_BG_" + strLCode.toUpperCase());
                                    if (!Utils.isNullOrEmpty(path)) {
                                        AppPreferences.getInstance(getApplicationContext()).addToStore("SPLASH_IMAGE_FILE_PATH_" + strLCode.toUpperCase(), path, true);
                                        // Callers pass "EN" or "ID", and the case-insensitive test
                                        // sends "EN" to the _EN date key and any other code to the
                                        // _ID key.
                                        if(strLCode.equalsIgnoreCase("en"))
                                            AppPreferences.getInstance(A).addToStore("SPLASH_IMAGE_UPDATED_DATE_EN", updatedDate);
                                        else
                                            AppPreferences.getInstance(A).addToStore("SPLASH_IMAGE_UPDATED_DATE_ID", updatedDate);
                                    }
                                } catch (Exception e) {
                                    TraceUtils.logException(e);
                                }
                                // Returning true tells Glide the listener has consumed the
                                // resource.
                                return true;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                // On failure nothing is stored, so the stored date stays old and
                                // the next token response tries the download again.
                                return false;
                            }
                        })
                        .submit();
            }
        }
    }

    /**
     * Drops cached server data before a fresh session; it is called both before requesting a token
     * and when offline without one. All removals share one try block, so an exception stops the
     * remaining ones.
     */
    public final void clearStoredPreferences() {
        try {
            AppPreferences.getInstance(this).removeFromStore("spindetails");
            AppPreferences.getInstance(this).removeFromStore("getfresh");
            AppPreferences.getInstance(this).removeFromStore("tokenupdated");
            AppPreferences.getInstance(this).removeFromStore("tebusinitobject");
            AppPreferences.getInstance(this).removeFromStore("tebuspromo");
            AppPreferences.getInstance(this).removeFromStore("advPaymentInfo");
            AppPreferences.getInstance(this).removeFromStore("ecservicepackagelist");
            AppPreferences.getInstance(this).removeFromStore("e2e_rerms");
        }catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Stores version markers from the "versioncontrol" header settings in two passes. The first
     * pass covers pagemodule entries keyed per user type; for example, {"home":"3"} with usertype
     * "Prepaid" writes module_home_version_prepaid = "3" if the stored value differs. The second
     * pass covers every other top-level key as version_<key>.
     */
    public void checkForGlobalVersionChanges() {
        try {
            // The user type must already have been stored by handleTokenResponse, because every
            // module key includes it.
            String user_Type = AppPreferences.getInstance(this).getFromStore("usertype").trim().toLowerCase();
            JSONObject jsonObject = new JSONObject(GlobalSettings.getInstance().getStringFromHeaderSettings("versioncontrol"));
            // The top banner version is written every time, without comparing it to the old value.
            AppPreferences.getInstance(this).addToStore("topbannersversion", jsonObject.optString("topbanner"));
            // getJSONObject throws when pagemodule is missing, and the catch below then skips the
            // second pass as well.
            JSONObject jsonModules = jsonObject.getJSONObject("pagemodule");
            Iterator<String> iter = jsonModules.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                String newValue = jsonModules.optString(key);
                String oldValue = AppPreferences.getInstance(this).getFromStore("module_" + key + "_version_" + user_Type);
                if(!oldValue.trim().equalsIgnoreCase(newValue.trim())) {
                    AppPreferences.getInstance(this).addToStore("module_" + key + "_version_" + user_Type, newValue);
                }
            }

            Iterator<String> iter2 = jsonObject.keys();
            while (iter2.hasNext()) {
                String key = iter2.next();
                // pagemodule was handled in the first pass, so its nested object is not stored as
                // a plain version string.
                if(key.trim().equalsIgnoreCase("pagemodule")) continue;

                String newValue = jsonObject.optString(key);
                String oldValue = AppPreferences.getInstance(this).getFromStore("version_" + key);
                // The comparison is trimmed and case-insensitive, so a value is rewritten only
                // when it really changes.
                if(!oldValue.trim().equalsIgnoreCase(newValue.trim())) {
                    AppPreferences.getInstance(this).addToStore("version_"+key, newValue);

                    // A changed tooltip version removes the stored navigation and home tooltip
                    // keys.
                    if(key.trim().equalsIgnoreCase("tooltip")) {
                        AppPreferences.getInstance(this).removeFromStore("NAVIGATION_HOME");
                        AppPreferences.getInstance(this).removeFromStore("NAVIGATION_ACCOUNT");
                        AppPreferences.getInstance(this).removeFromStore("NAVIGATION_BUY");
                        AppPreferences.getInstance(this).removeFromStore("NAVIGATION_MORE");
                        AppPreferences.getInstance(this).removeFromStore("NAVIGATION_REWARDS");
                        AppPreferences.getInstance(this).removeFromStore("HOME_HELP");
                        AppPreferences.getInstance(this).removeFromStore("HOME_FAVORITE");
                        AppPreferences.getInstance(this).removeFromStore("HOME_INBOX");
                        AppPreferences.getInstance(this).removeFromStore("HOME_MANAGE");
                    }
                }
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Deletes depth-first, removing children before their parent because File.delete fails on a
     * non-empty directory. listFiles returns null on an I/O error, so such a directory is only
     * attempted, not walked. The boolean result of each delete is logged.
     */
    public void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            if(files != null) {
                for (File child : files) {
                    deleteRecursive(child);
                }
            }
        }
        TraceUtils.logE("Deleted", "" + fileOrDirectory.delete());
    }
    /**
     * Request code 1 routes the reply to onFinish or onError below. The progress display is
     * disabled so the splash image stays in view, and the request body is an empty JSON object.
     */
    public final void requestToken() {
        try {
            HTTPPostTask httpPostTask = new HTTPPostTask(SplashActivity.this, this);
            httpPostTask.disableProgress();
            httpPostTask.initRequest(1,"gettoken", "{}");
        }catch(Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Finishing right after startActivity removes the splash from the back stack, so Back does not
     * return to it.
     */
    public final void openActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        getLocalIntent(intent);
        startActivity(intent);
        finish();
    }

    /**
     * Stores the raw response globally first, so onReloadToken and startSplashTimer can reuse it
     * even when the response is a failure. Code 90110 shows the blocked dialog and stops. Only
     * status "0" with a data object continues; anything else shows the emergency dialog. Routing
     * then tries, in order: the offline screen, the app update check, the permission chain, and
     * proceedToNextScreen.
     */
    public final void handleTokenResponse(Object response) throws Exception {
        JSONObject jsonResponse = new JSONObject(response.toString());
        GlobalSettings.getInstance().setTokenResponseObj(this, jsonResponse);
        if(jsonResponse.optString("code").equalsIgnoreCase("90110")) {
            showADIDBlockedDialog(R.drawable.girl_fail, 0, getJSONObject(jsonResponse.getJSONObject("data"), "popup"), null);
            return;
        }
        // status is compared as a string, so a status that arrives as the string "0" or the number
        // 0 both match through optString.
        if (jsonResponse.optString("status").equalsIgnoreCase("0") && jsonResponse.has("data")) {
            JSONObject jsonObjectData = jsonResponse.getJSONObject("data");
            GlobalSettings.getInstance().setTokenSettingsObj(this, jsonObjectData);
            AppPreferences.getInstance(SplashActivity.this).addToStore("tokenid", jsonObjectData.optString("tokenid"));
            AppPreferences.getInstance(SplashActivity.this).addToStore("usertype", jsonObjectData.optString("usertype"));

            boolean hasFeature = GlobalSettings.getInstance().hasFeatureEnabled("ADDLOG");
            AppPreferences.getInstance(SplashActivity.this).addBooleanToStore("feature_ADDLOG", hasFeature, false);

            // The inner try lets failures in date storage or splash download pass without stopping
            // the routing below.
            JSONObject jsonInfo = getJSONObject(jsonObjectData, "info");
            try {
                AppPreferences.getInstance(this).addToStore("STRINGS_UPDATED_DATE", jsonInfo.optString("strings_updateddate"));
                AppPreferences.getInstance(this).addToStore("PAYMENTS_UPDATED_DATE", jsonInfo.optString("payments_updateddate"));
                AppPreferences.getInstance(this).addToStore("settings_updateddate", jsonInfo.optString("settings_updateddate"));

                String strSplashImageEN = jsonInfo.optString("splash_image_en");
                String strSplashImageID = jsonInfo.optString("splash_image_id");
                String strLocalImagePathEN = AppPreferences.getInstance(this).getFromStore("SPLASH_IMAGE_FILE_PATH_EN");
                String strLocalImagePathID = AppPreferences.getInstance(this).getFromStore("SPLASH_IMAGE_FILE_PATH_ID");
                // A single splash date from the server applies to both languages, and each is
                // compared against its own stored date.
                String splashImageDate = jsonInfo.optString("splash_updateddate");
                String strModifiedDateEN = AppPreferences.getInstance(this).getFromStore("SPLASH_IMAGE_UPDATED_DATE_EN");
                String strModifiedDateID = AppPreferences.getInstance(this).getFromStore("SPLASH_IMAGE_UPDATED_DATE_ID");

                downloadSplashImage(strSplashImageEN, strLocalImagePathEN, strModifiedDateEN, splashImageDate, "EN");
                downloadSplashImage(strSplashImageID, strLocalImagePathID, strModifiedDateID, splashImageDate, "ID");
            }catch (Exception e) {
                TraceUtils.logException(e);
            }

            // This must follow the usertype write above, because checkForGlobalVersionChanges
            // builds its module keys from it.
            checkForGlobalVersionChanges();
            GlobalSettings.getInstance().requestGlobalSettingsAPI(getApplicationContext(), null);
            GlobalSettings.getInstance().requestAppStringsAPI(getApplicationContext(), null);
            String offline = jsonObjectData.optString("offline");

            // Only the exact string "true" sets the flag; any other value leaves isNewUser as it
            // was, false by default.
            if(jsonObjectData.optString("newuser").equals("true")) {
                isNewUser = true;
            }

            // The offline switch is checked before clientid is stored and before the update check,
            // so an offline server skips both.
            if(!TextUtils.isEmpty(offline) && offline.equalsIgnoreCase("true")) {
                String offlinemessage = jsonObjectData.optString("offlinemessage");
                Intent i = new Intent(SplashActivity.this, OfflineActivity.class);
                i.putExtra("offlinemsg", offlinemessage);
                getLocalIntent(i);
                startActivity(i);
                finish();
                return;
            }

            isClientId = jsonObjectData.optBoolean("clientid", false);
            AppPreferences.getInstance(SplashActivity.this).addBooleanToStore("clientid", isClientId);
            AppPreferences.getInstance(SplashActivity.this).addBooleanToStore("newuser", isNewUser);

            if(isClientId) {
                AppBanners.getInstance().resetAndGetFreshBanners(getApplicationContext());
            }
            if(GlobalSettings.getInstance().hasFeatureEnabled("TIKTOK_SDK")) {
                ((OoredooApp) getApplicationContext()).initializeTikTok();
            }

            // When checkAppVersionUpdate returns true, routing stops here and resumes through
            // onInAppUpdateResponse, onActivityResult or the dialog callbacks.
            if(checkAppVersionUpdate(jsonObjectData, this)) return;
            // The permission chain runs only if the permission screen was already shown and the
            // manager reports that asking is needed. It asks for phone state with code 100, then
            // location with code 200, before proceeding.
            if(AppPreferences.getInstance(this).getBooleanFromStore("isPermissionShown")
                    && permissionManager.shouldAskPermission()) {
                permissionManager.checkPermission(this, Manifest.permission.READ_PHONE_STATE,this,
                        100);
            } else
                proceedToNextScreen();
        } else showEmergencyDialog();
    }

    /**
     * Fetches the advertising id on a separate thread so onCreate does not block.
     */
    public void getAdsId() {
        Thread thread = new Thread(new AdsIdFetcher(this));
        thread.start();
    }

    /**
     * The listener is registered only when the object is first created, so repeated calls do not
     * add duplicate registrations.
     */
    public NetworkInfoAPI getNetWorkObject() {
        if(networkInfo == null) {
            networkInfo = new NetworkInfoAPI();
            networkInfo.initialize(this);
            networkInfo.setOnNetworkChangeListener(this);
        }
        return networkInfo;
    }

    /**
     * Shown when the timer expires, when the token request fails, and when the response is not a
     * success. Its retry action returns through onReloadToken.
     */
    public final void showEmergencyDialog() {

        try {
            EmergencyNotificationDialog d = new EmergencyNotificationDialog(SplashActivity.this);
            d.setActionCallBack(this);
            d.show();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Does nothing once the timer has expired. If the permission screen has not been shown yet, it
     * goes there. Otherwise, a client id with a new user goes to profile completion; a client id
     * with an existing user marks a new session and opens the home screen; no client id opens
     * login. For example, isPermissionShown true, isClientId true and isNewUser false leads to the
     * home screen.
     */
    public final void proceedToNextScreen() {
        if(timedOut) return;
        if(AppPreferences.getInstance(this).getBooleanFromStore("isPermissionShown")) {
            if(isClientId) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("method", "auto_login");
                    obj.put("category", "user");
                    obj.put("screen_name", "Login Page");
                    AppAnalytic.getInstance(this).logEventView("Login", obj);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }

                if(isNewUser) {
                    Intent intent = new Intent(SplashActivity.this, CompleteProfileActivity.class);
                    getLocalIntent(intent);
                    startActivity(intent);
                    finish();
                } else {
                    AppPreferences.getInstance(this).addBooleanToStore("isNewSession", true);
                    openActivity(MyIM3New.class);
                }
            } else {
                openActivity(LoginNewActivity.class);
            }
        } else
            openActivity(PermissionsActivity.class);
    }

    /**
     * The timeout defaults to 10 seconds, but a token response already held in GlobalSettings can
     * override it through data.info.offline.<language code>.timeintravel. For example, "15" gives
     * a 15000 ms timer.
     */
    public final void startSplashTimer() {
        int seconds = 10;
        if(GlobalSettings.getInstance().getTokenResponseObj() != null && GlobalSettings.getInstance().getTokenResponseObj().length() != 0) {
            JSONObject jsonObject = GlobalSettings.getInstance().getTokenResponseObj();
            if(jsonObject.has("data")) {
                jsonObject = jsonObject.optJSONObject("data");
                if(jsonObject.has("info")) {
                    jsonObject = jsonObject.optJSONObject("info");
                    if(jsonObject != null && jsonObject.has("offline")) {
                        JSONObject jsonObject1 = jsonObject.optJSONObject("offline").optJSONObject(getLCode());
                        seconds = Integer.parseInt(jsonObject1 != null ? jsonObject1.optString("timeintravel") : String.valueOf(seconds));
                    }
                }
            }
        }
        // The one-second tick does nothing; only onFinish matters.
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                if(countDownTimer != null)
                    countDownTimer.cancel();

                // The flag is set before the dialog opens, so a token reply that arrives late
                // cannot navigate through proceedToNextScreen.
                timedOut = true;
                showEmergencyDialog();
            }
        }.start();
    }

    /**
     * Request code 11 is the update result. A cancelled forced update closes the app, and any
     * result for a non-forced update continues routing. A forced update that was not cancelled
     * takes neither branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 11) {
            boolean forceupdate = ((OoredooApp) getApplication()).getForceUpdateRequired();
            if(resultCode == RESULT_CANCELED && forceupdate) {
                finish();
            } else if(!forceupdate) {
                proceedToNextScreen();
            }
        }
    }

    /**
     * Codes 2 and 5 are the update prompts raised in onInAppUpdateResponse, so dismissing either
     * one continues to the next screen.
     */
    @Override
    public void onCancel(int requestCode, Object object) {
        if(requestCode == 2 || requestCode == 5) {
            proceedToNextScreen();
        }
    }

    /**
     * The timer starts first so the timeout covers the whole startup, including the token request
     * made at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        startSplashTimer();
        AppPreferences.getInstance(this).addBooleanToStore("isViewFullVersion", false);

        try {
            // The stored flag defaults to true, so the first_open event fires only on the first
            // launch and is then turned off.
            if (AppPreferences.getInstance(this).getBooleanFromStore("is_first_open", true)) {
                JSONObject obj = new JSONObject();
                obj.put("system_app", "");
                obj.put("system_app_update", "");
                obj.put("update_with_analytics", "");
                obj.put("previous_first_open_count", "");
                AppAnalytic.getInstance(this).logEventView("first_open", obj);
                AppPreferences.getInstance(this).addBooleanToStore("is_first_open", false);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // log an update when the stored version code is older than this build's
        try {
            // After logging, the constant is written back to storage, so the app_update event
            // fires once per upgrade.
            if (AppPreferences.getInstance(this).getIntegerFromStore("app_version") < 560003444) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("previous_app_version", AppPreferences.getInstance(this).getIntegerFromStore("app_version"));
                    AppAnalytic.getInstance(this).logEventView("app_update", obj);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                AppPreferences.getInstance(this).addIntegerToStore("app_version", 560003444);
            }
        }catch (Exception e) {
            TraceUtils.logException(e);
        }

        try {
            // The image downloaded by downloadSplashImage for the current language is preferred,
            // with the bundled splash as the fallback when no path is stored or loading throws.
            String strImagePath = AppPreferences.getInstance(this).getFromStore("SPLASH_IMAGE_FILE_PATH_" + getLCode().toUpperCase());
            if(!Utils.isNullOrEmpty(strImagePath)) {
                ImageView ivSplash = findViewById(R.id.ivSplash);
                loadImageFromFilePath(ivSplash, strImagePath, R.color.black20,R.drawable.splash, 0, null);
            }else {
                ((ImageView) findViewById(R.id.ivSplash)).setImageResource(R.drawable.splash);
            }
        }catch (Exception e) {
            TraceUtils.logException(e);
            ((ImageView) findViewById(R.id.ivSplash)).setImageResource(R.drawable.splash);
        }

        // This must be created before requestToken runs below, because handleTokenResponse calls
        // it.
        permissionManager = new PermissionManager();
        try {
            AppPreferences.getInstance(this).addBooleanToStore("whitelisted", true);
        }catch (Exception e) { TraceUtils.logException(e); }

        // These entries are cleared on every launch, whether the device is online or offline.
        AppPreferences.getInstance(this).removeFromStore("token_settings");
        AppPreferences.getInstance(this).removeFromStore("selectedMSISDN");
        AppPreferences.getInstance(this).removeFromStore("ucan_info");
        AppPreferences.getInstance(this).removeFromStore("ucan_temp_banner");
        AppPreferences.getInstance(this).removeFromStore("nativeDisplay");

        try {
            // The WebView user agent is captured once and reused on later launches, because the
            // stored value is no longer empty.
            String userAgent = AppPreferences.getInstance(this).getFromStore("User-Agent");
            if(userAgent.trim().isEmpty()) {
                WebView webView = new WebView(this);
                AppPreferences.getInstance(this).addToStore("User-Agent", ""+webView.getSettings().getUserAgentString());
            }
        }catch (Exception e) { TraceUtils.logException(e); }

        getAdsId();

        // Connectivity picks one of three paths: fetch a token, reuse a stored token, or show a
        // no-internet popup.
        if(getNetWorkObject().isConnected(this)) {
            clearStoredPreferences();
            removeCachedFiles();
            requestToken();
        }else {
            // With a stored token, the home screen opens without a token request, and settings and
            // strings are refreshed in the background.
            String tokenid = AppPreferences.getInstance(this).getFromStore("tokenid");
            if(!tokenid.isEmpty()) {
                AppPreferences.getInstance(this).addBooleanToStore("isNewSession", true);
                openActivity(MyIM3New.class);

                try {
                    JSONObject obj = new JSONObject();
                    obj.put("method", "he");
                    obj.put("category", "user");
                    obj.put("screen_name", "Login Page");
                    AppAnalytic.getInstance(this).logEventView("Login", obj);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }

                GlobalSettings.getInstance().requestGlobalSettingsAPI(getApplicationContext(), null);
                GlobalSettings.getInstance().requestAppStringsAPI(getApplicationContext(), null);
                // The return skips the Launch analytics event for this path.
                return;
            } else {
                // Popup code 3 is handled in onOK, which finishes the activity.
                showCustomPopUp(R.drawable.ic_dialog_info, getResources().getString(R.string.oops), getResources().getString(R.string.no_internet_available), 3, getResources().getString(R.string.oktxt), "", this, null);
                clearStoredPreferences();
                removeCachedFiles();
            }

        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("category", "UI");
            obj.put("screen_name", "Splash Screen");
            AppAnalytic.getInstance(this).logEventView("Launch", obj);
        }catch (Exception e) { TraceUtils.logException(e); }
    }

    /**
     * Releases the network listener and stops the timer so it cannot fire after the activity is
     * gone, then clears the WebView cache.
     */
    @Override
    public void onDestroy() {
        if(networkInfo != null)
            networkInfo.onDestroy();
        if(countDownTimer != null)
            countDownTimer.cancel();

        FileUtils.clearWebviewCache(getApplicationContext());
        super.onDestroy();
    }

    /**
     * Only a token request failure (code 1) reaches the emergency dialog, and the timer is
     * cancelled first so only one dialog appears.
     */
    @Override
    public void onError(int requestCode, String errorMsg) {
        if(requestCode == 1) {
            if(countDownTimer != null) countDownTimer.cancel();
            showEmergencyDialog();
        }
    }

    /**
     * The timer is cancelled before the response is handled, so it cannot expire in the middle of
     * routing. Any exception from handleTokenResponse is only logged.
     */
    @Override
    public void onFinish(int requestCode, Object response, boolean isCached) {
        if(requestCode == 1) {

            try {
                if(countDownTimer != null) countDownTimer.cancel();
                AppPreferences.getInstance(this).removeFromStore("token_response");
                handleTokenResponse(response);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    /**
     * Maps update states to the next step. No update, or an update type that is not allowed,
     * continues routing. A downloaded update shows an install prompt with code 5. An available
     * update shows a dialog with code 2, which offers a cancel button only when the JSON's
     * mandatory flag is false.
     */
    @Override
    public void onInAppUpdateResponse(int status, JSONObject jsonObject) {
        if(status == InAppUpdateHandler.STATUS_UPDATE_NOT_AVAILABLE || status == InAppUpdateHandler.STATUS_UPDATE_TYPE_NOT_ALLOWED) {
            proceedToNextScreen();
        }  else if(status == InAppUpdateHandler.STATUS_DOWNLADED) {
            showCustomBottomPopup(5, "", R.drawable.ic_dialog_info, getString(R.string.installupdate), getString(R.string.auidwylti), "", -1, "", "", -1,
                    getString(R.string.install),
                    getString(R.string.notnow), null, SplashActivity.this);
        } else if(status == InAppUpdateHandler.STATUS_UPDATE_AVAILABLE) {

            String negBtn = "";
            boolean mandatory = jsonObject.optBoolean("mandatory", false);
            if(!mandatory) {
                negBtn = getResources().getString(R.string.cancel);
            }
            String appName = ProjectHeaders.getInstance().applicationVName(this);
            String upadateMsg = Utils.getStringFromJSON(jsonObject, "forceupdatedesc", getString(R.string.tanufya) );
            String updateVersion = jsonObject.optString("version").trim();
            showInAppUpdateBottomDialog(2, "", R.drawable.ic_dialog_info, getString(R.string.checkupdate), upadateMsg, "", -1,
                    getString(R.string.checkupdate), negBtn, appName, updateVersion, this,  false);
        }
    }

    /**
     * Only a status other than "none" triggers a new token request.
     */
    @Override
    public void onNetworkChange(String strStatus, String strReason) {
        if(networkState == 0) return;
        networkState = 1;
        if(!strStatus.equalsIgnoreCase("none")) {
            requestToken();
        }
    }

    /**
     * Codes 1 and 3 close the app. Code 2 opens the store page for this package and closes the
     * app. Code 5 installs the downloaded update.
     */
    @Override
    public void onOK(int requestCode, Object object) {
        try {
            if (requestCode == 1 || requestCode == 3) {
                finish();
            }  else if(requestCode == 2) {
                lauchExternalBrowser("market://details?id=" + getPackageName());
                finish();
            }  else if(requestCode == 5) {
                ((OoredooApp)getApplicationContext()).completeUpdate();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Granting phone state (100) moves on to the location request (200), and granting location
     * continues to the next screen.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        if(requestCode == 100) {
            permissionManager.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION,this,
                    200);
        } else if(requestCode == 200) {
            proceedToNextScreen();
        }
    }

    /**
     * Retry from the emergency dialog. It clears timedOut and restarts the timer, then either
     * requests a new token or replays the stored response. When replaying, the new timer is
     * cancelled at once because no network wait follows.
     */
    @Override
    public void onReloadToken() {
        try {
            timedOut = false;
            startSplashTimer();
            JSONObject jsonObject = GlobalSettings.getInstance().getTokenResponseObj();
            if(jsonObject == null  || jsonObject.length() == 0) {
                requestToken();
            } else {
                if(countDownTimer != null) countDownTimer.cancel();
                handleTokenResponse(jsonObject);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * The grant results are not checked, so a denial advances the chain just as a grant does.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 100) {
            permissionManager.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION,this,
                    200);
        } else if(requestCode == 200) {
            proceedToNextScreen();
        }
    }

    /**
     * Removes cached files on a separate thread; it is called both before a token request and
     * after the no-internet popup.
     */
    public void removeCachedFiles() {
        Thread thread = new Thread(new CachedFilesRemover(this));
        thread.start();
    }
}
