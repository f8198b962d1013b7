/*
 * Base screen class that sets up the app language and closes itself when the build properties look
 * like an emulator, then gives subclasses shared helpers. The helpers cover Glide image loading
 * with auth headers, a loading dialog, bottom-sheet dialogs, top alerts and custom toasts, version
 * and in-app update prompts, sharing, and JSON unpacking. The network image loaders follow one
 * pattern: a blank URL becomes a space, the stored token and the encrypted selected line go into
 * request headers, and isLowQuotamyIM3 either skips the request or loads a bundled default.
 * Resources are built once by the overridden getResources, so changeLanguage updates the same
 * instance that later lookups use. Each dialog helper fills a data model, checks that the context
 * is still valid, then shows the dialog under a request id that its callback can match.
 */
package com.calnevia.indosat.care.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.calnevia.indosat.care.OoredooApp;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.ProjectHeaders;
import com.calnevia.indosat.care.controls.CustomToastView;
import com.calnevia.indosat.care.controls.InAppUpdateHandler;
import com.calnevia.indosat.care.controls.topsnackbar.TopSnackbar;
import com.calnevia.indosat.care.dialogs.ADIDBlockedDialog;
import com.calnevia.indosat.care.dialogs.AppRatingDialog;
import com.calnevia.indosat.care.dialogs.Coverate4gFeedbackDialog;
import com.calnevia.indosat.care.dialogs.CustomBottomSheetDialog;
import com.calnevia.indosat.care.dialogs.CustomDatePickerDialog;
import com.calnevia.indosat.care.dialogs.CustomInAppUpdateDialog;
import com.calnevia.indosat.care.dialogs.CustomLoadingBottomSheetDialog;
import com.calnevia.indosat.care.dialogs.CustomPkBottomSheetDialog;
import com.calnevia.indosat.care.model.Coverage4gDialogModel;
import com.calnevia.indosat.care.model.DialogData;
import com.calnevia.indosat.care.model.InAppUpdateDialogData;
import com.calnevia.indosat.care.model.PkDialogData;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;
import com.qiscus.sdk.util.HmsGmsUtil;

import app.care.ui.base.listeners.LanguageEnglishClickListener;
import app.care.ui.base.listeners.LanguageIndonesianClickListener;
import app.care.ui.base.listeners.ReviewFlowCompleteListener;
import app.care.ui.base.listeners.ToastActionClickListener;
import app.care.ui.base.listeners.ToastBottomMarginClickListener;
import app.care.ui.base.listeners.ToastDismissClickListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.IllegalFormatConversionException;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Request ids handed to dialogs and matched again in callbacks. The two language ids are
     * negative. DIALOG_IN_APP_UPDATE_INSTALL is the id dialogCallbacks checks before completing a
     * downloaded update.
     */
    public static final int DIALOG_FORCE_UPDATE = 2;
    public static final int DIALOG_LANGUAGE_CHANGE_TO_ENGLISH = -101;
    public static final int DIALOG_LANGUAGE_CHANGE_TO_BAHASA = -102;
    public static final int DIALOG_IN_APP_UPDATE_INSTALL = 5;
    /**
     * Only one loading dialog is tracked at a time. showLoadingDialog dismisses and replaces it,
     * and hideLoadingDialog dismisses it and resets this field to null.
     */
    public Dialog loadingDialog;
    /**
     * Holds the most recent top alert, so the next alert can dismiss it while it is still visible.
     */
    public TopSnackbar snackbar = null;
    /**
     * Written by the layout listener that getViewHeight registers. It holds half the measured
     * height of the last view measured, rounded down, and stays 0 until such a pass has run.
     */
    public int viewHalfHeight;
    /**
     * While isLowQuotamyIM3 is true, the network image helpers skip their request or load the
     * bundled default drawable, and getLowQuotaArray keeps display type 2 in place of 1.
     */
    public boolean isLowQuotamyIM3 = false, isCallPageModuleAPI = true, isForceLowQuotamyIM3 = false;
    /**
     * getLowQuotaArray overwrites pageModuleId1 with 1 or 2 for each entry it checks.
     * pageModuleId3 is accepted alongside it.
     */
    public int pageModuleId1 = 1, pageModuleId3 = 3;
    /**
     * Returned by getConnectionInfo when there is no active network, when it is not connected, or
     * when its type is neither wifi nor mobile.
     */
    public String defaultConnectionType = "none";
    /**
     * Filled on the first getResources call and reused afterwards.
     */
    public Resources cachedResources;
    public boolean isDeepLinkDashboardAPI = false;
    public Uri deepLinkPageName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isEmulator = false;
        // A blank stored language is saved as "id" first. Any stored value other than "id" (case
        // ignored) is applied as "en", so the active language is always one of these two codes.
        try {
            if (TextUtils.isEmpty(AppPreferences.getInstance(this).getFromStore("language"))) {
                AppPreferences.getInstance(this).addToStore("language", "id", false);
            }
            // changeLanguage writes the code back to the store, so a stored value such as "EN" is
            // normalised to "en" here. The language step and the emulator step catch their own
            // exceptions, so a failure in one does not skip the other.
            changeLanguage(AppPreferences.getInstance(this).getFromStore("language").equalsIgnoreCase("id") ? "id" : "en");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // Close the screen when running on an emulator
        try {
            // A fingerprint starting with "generic" or "unknown" is decisive on its own. The
            // model, manufacturer, brand/device pair and product are checked only otherwise, and
            // any single match among them is enough.
            String fingerprint = Build.FINGERPRINT;
            if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")) {
                isEmulator = true;
            } else {
                String model = Build.MODEL;
                if (model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for x86")
                        || Build.MANUFACTURER.contains("Genymotion")
                        || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                        || "google_sdk".equals(Build.PRODUCT)) {
                    isEmulator = true;
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        if (isEmulator) {
            // finish() does not stop execution, so a subclass onCreate that called super still
            // runs its remaining code. The screen closes once the current lifecycle step
            // completes.
            finish();
        }
    }

    /**
     * Copies launch data from this screen's intent into the outgoing intent i. If either pushdata
     * or promocontent is present, both are copied, and the missing one is copied as null.
     */
    public void getLocalIntent(@NonNull Intent i) {

        Intent currentIntnet = getIntent();

        if (currentIntnet.hasExtra("pushdata") || currentIntnet.hasExtra("promocontent")) {
            i.putExtra("pushdata", currentIntnet.getStringExtra("pushdata"));
            i.putExtra("promocontent", currentIntnet.getStringExtra("promocontent"));
        }

        // This step runs after the copy above, so a non-empty stored APPFLYER_LINK replaces any
        // promocontent copied from the current intent. When the stored value is empty, its key is
        // removed from the store instead.
        if (!AppPreferences.getInstance(this).getFromStore(Constants.APPFLYER_LINK).isEmpty()) {
            i.putExtra("promocontent", AppPreferences.getInstance(this).getFromStore(Constants.APPFLYER_LINK));
        } else {
            AppPreferences.getInstance(this).removeFromStore(Constants.APPFLYER_LINK);
        }
    }

    /**
     * Loads an authenticated network image, returning at once if this activity's context is no
     * longer valid. GlideUrl does not accept an empty string, so a null or empty imageUrl becomes
     * a single space. palceholderRes is set as both the placeholder and the error drawable, so a
     * failed load still leaves it shown.
     */
    public void loadImage(@NonNull ImageView imageView, @NonNull String imageUrl, @DrawableRes int palceholderRes) {

        if (Utils.isInValidContext((this))) {
            return;
        }
        if (Utils.isNullOrEmpty(imageUrl)) {
            imageUrl = " ";
        }
        try {
            if (!isLowQuotamyIM3) {
                RequestOptions requestOptions = new RequestOptions().error(palceholderRes)
                        .placeholder(palceholderRes);

                // The stored token id and the selected line, encrypted by
                // Utils.encryptChildHeader, are read now and sent as request headers. A change to
                // either preference after this call does not affect this request.
                String selectedMSName = AppPreferences.getInstance(this).getFromStore("selectedMSISDN");
                GlideUrl glideUrl = new GlideUrl(imageUrl, new LazyHeaders.Builder().
                        addHeader("X-IMI-TOKENID", AppPreferences.getInstance(this).getFromStore("tokenid")).
                        addHeader("X-IMI-CHILD-LINENO", Utils.encryptChildHeader(selectedMSName)).build());
                // The timeout is 180000 ms, i.e. three minutes. DiskCacheStrategy.RESOURCE stores
                // the decoded, transformed image on disk rather than the raw download.
                Glide.with(this).load(glideUrl)
                        .apply(requestOptions).timeout(180000).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
            } else {
                // In low-quota mode no network request is made, and the bundled default image is
                // shown in place of the URL.
                Glide.with(this).load(R.drawable.myim_default)
                        .into(imageView);

            }

        } catch (Exception e) {
            TraceUtils.logException(e);

        }
    }

    /**
     * Loads an image from a local file path rather than a URL, so no auth headers are needed. The
     * placeholder and error drawables are separate, and listener hears Glide's success or failure.
     * In low-quota mode the view is left as it was.
     */
    public void loadImageFromFilePath(@NonNull ImageView imageView, @NonNull String imageUrl, @DrawableRes int palceholderRes, @DrawableRes int errorImage,
                                      int cornerPaddingValue, RequestListener<Drawable> listener) {

        if (Utils.isInValidContext((this))) {
            return;
        }
        if (Utils.isNullOrEmpty(imageUrl)) {
            imageUrl = " ";
        }
        try {
            RequestOptions requestOptions = new RequestOptions().error(errorImage)
                    .placeholder(palceholderRes);
            // A cornerPaddingValue of 0 or less leaves the corners square. A positive value is
            // scaled to the screen: 8 on a 1080-pixel-wide display becomes RoundedCorners(24).
            if (cornerPaddingValue > 0) {
                requestOptions.transform(new RoundedCorners(getSizeByViewport(cornerPaddingValue)));
            }
            if (!isLowQuotamyIM3) {
                Glide.with(this).load(new File(imageUrl)).apply(requestOptions).
                        timeout(180000).listener(listener).into(imageView);
            }

        } catch (Exception e) {
            TraceUtils.logException(e);

        }
    }

    /**
     * Network version of the loader above, with separate placeholder and error drawables, optional
     * rounded corners and a result listener. The headers are built before the low-quota check, but
     * no request is started while that mode is on.
     */
    public void loadImage(@NonNull ImageView imageView, @NonNull String imageUrl, @DrawableRes int palceholderRes, @DrawableRes int errorImage,
                          int cornerPaddingValue, RequestListener<Drawable> listener) {

        if (Utils.isInValidContext((this))) {
            return;
        }
        if (Utils.isNullOrEmpty(imageUrl)) {
            imageUrl = " ";
        }
        try {
            RequestOptions requestOptions = new RequestOptions().error(errorImage)
                    .placeholder(palceholderRes);
            if (cornerPaddingValue > 0) {
                requestOptions.transform(new RoundedCorners(getSizeByViewport(cornerPaddingValue)));
            }

            String selectedMSName = AppPreferences.getInstance(this).getFromStore("selectedMSISDN");
            GlideUrl glideUrl = new GlideUrl(imageUrl, new LazyHeaders.Builder().
                    addHeader("X-IMI-TOKENID", AppPreferences.getInstance(this).getFromStore("tokenid")).
                    addHeader("X-IMI-CHILD-LINENO", Utils.encryptChildHeader(selectedMSName)).build());
            if (!isLowQuotamyIM3) {
                Glide.with(this).load(glideUrl).apply(requestOptions).
                        timeout(180000).diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(listener).into(imageView);
            }

        } catch (Exception e) {
            TraceUtils.logException(e);

        }
    }

    /**
     * Each call dismisses any tracked dialog and builds a fresh one, so repeated calls do not
     * stack dialogs. The window is 130 by 130 raw pixels, centred, with a transparent background
     * so only the animation shows.
     */
    public void showLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(loadingDialog.getWindow().getAttributes());
                params.width = 130;
                params.height = 130;
                params.gravity = Gravity.CENTER;
                loadingDialog.getWindow().setAttributes(params);
            }

            // Back presses and outside taps leave the dialog open, so every completion path has to
            // call hideLoadingDialog.
            loadingDialog.setCancelable(false);

            View v = View.inflate(this, R.layout.dialog_progress, null);

            ImageView imageView = (ImageView) v.findViewById(R.id.av_ooredoo);
            // The animation drawable goes through Glide with the same three-minute timeout and
            // resource disk cache as the network loads.
            Glide.with(this).load(R.drawable.loadinganimation).timeout(180000).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
            loadingDialog.setContentView(v);
            // A dialog window cannot be added for a finishing or destroyed activity. In that state
            // the dialog stays built in loadingDialog without being shown.
            if (!isFinishing() && !isDestroyed()) {
                loadingDialog.show();
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Also works when no dialog is tracked. The field is cleared in both cases, so the next
     * showLoadingDialog starts from nothing.
     */
    public void hideLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    /**
     * Shows a short toast. Below API 30 the default toast view's message TextView is found and
     * given the regular font, while from API 30 the system text style is used.
     */
    public void showToast(String msg) {
        try {

            Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                TextView toastView = (TextView) toast.getView().findViewById(android.R.id.message);
                toastView.setTypeface(AppFonts.getInstance(this).getNotosanRegular());

            }
            toast.show();

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    /**
     * Saves languageCode, makes its locale the JVM default, and pushes a new Configuration holding
     * only that locale into this activity's resources, using the base context's display metrics.
     * Views already inflated keep their text; only later resource lookups see the new language.
     */
    public void changeLanguage(String languageCode) {
        try {
            AppPreferences.getInstance(this).addToStore("language", languageCode, false);
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // getResources() returns cachedResources here, so the update reaches the instance that
            // every later lookup in this activity uses.
            getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }


    }

    /**
     * Returns true only after showing the update dialog, when the server version in authData's
     * "appver" is newer than the installed one. It returns false when "appver" is absent or the
     * server version is equal or older. The whole appver object and its mandatory flag are saved
     * first, whether or not an update is found.
     */
    public boolean checkAppVersionUpdate(JSONObject authData, IDialogCallbacks iDailogCallback) throws JSONException {

        if (authData.has("appver")) {
            JSONObject updateObject = authData.getJSONObject("appver");
            AppPreferences.getInstance(this).addToStore("appupdate", updateObject.toString());
            String appVersion = (updateObject.optString("version")).trim();
            // A blank server version falls back to "1.0.0", which prompts only if the installed
            // version is lower, such as "0.9".
            if (appVersion.length() <= 0) {
                appVersion = "1.0.0";

            }

            String currentVersion = ProjectHeaders.getInstance().applicationVName(this);

            //Checking whether update is available
            String[] serverVersion = appVersion.split("\\.");
            String currentVersionVal[] = currentVersion.split("\\.");
            // Segments are compared as text from the left until they differ. For server "2.3.1"
            // against installed "2.2.9" the loop stops at index 1.
            int i = 0;
            while (i < serverVersion.length && i < currentVersionVal.length && serverVersion[i].equals(currentVersionVal[i])) {
                i++;
            }
            int preference = 0;
            if (i < serverVersion.length && i < currentVersionVal.length) {
                // The differing segments are compared as integers: in the example above, 3 against
                // 2 gives preference 1 and the dialog opens. "02" against "2" differs as text but
                // gives 0 here, which counts as no update.
                int diff = Integer.valueOf(serverVersion[i]).compareTo(Integer.valueOf(currentVersionVal[i]));
                preference = Integer.compare(diff, 0);
            } else {
                // When one version is a prefix of the other, the longer one counts as newer.
                // "2.3.0" against "2.3" gives 1 and prompts, while "2.3" against "2.3.0" gives -1.
                preference = Integer.compare(serverVersion.length, currentVersionVal.length);
            }
            boolean isForceUpdate = updateObject.optBoolean("mandatory");
            AppPreferences.getInstance(this).addBooleanToStore("mandatory", isForceUpdate);
            if (preference > 0) {
                String negativeButton = "";
                // A mandatory update gets an empty negative label, leaving the user only the
                // update action. Otherwise that label reads cancel.
                if (!isForceUpdate)
                    negativeButton = getResources().getString(R.string.cancel);
                String strNoBtnTxt = negativeButton;
                // The dialog is shown under DIALOG_FORCE_UPDATE and gets the trimmed raw server
                // version, not the "1.0.0" fallback.
                showInAppUpdateBottomDialog(DIALOG_FORCE_UPDATE, "", R.drawable.ic_dialog_info, getString(R.string.checkupdate),
                        Utils.getStringFromJSON(updateObject, "forceupdatedesc", getString(R.string.tanufya)), "",
                        -1, getString(R.string.checkupdate), strNoBtnTxt,
                        currentVersion, updateObject.optString("version").trim(), iDailogCallback, false);

                return true;
            }

        }
        return false;
    }

    /**
     * Classifies the active network as "wifi" or "mobile" by its type name, ignoring case, and
     * returns defaultConnectionType for everything else.
     */
    public String getConnectionInfo() {
        ConnectivityManager cmg = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        String networkType = defaultConnectionType;
        if (cmg.getActiveNetworkInfo() == null) {
            return networkType;
        }
        if (!cmg.getActiveNetworkInfo().isConnected()) {
            return networkType;
        }

        String connType = cmg.getActiveNetworkInfo().getTypeName();

        if (connType.toLowerCase(Locale.ENGLISH).equalsIgnoreCase("wifi")) {
            networkType = "wifi";
        } else if (connType.toLowerCase(Locale.ENGLISH).equalsIgnoreCase("mobile")) {
            networkType = "mobile";
        }
        return networkType;
    }

    public void lauchExternalBrowser(String url) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * The wrapper is built on the first call and returned from then on. changeLanguage in onCreate
     * already calls this method, so the cache exists from the start of the activity's life.
     */
    @Override
    public Resources getResources() {
        if (cachedResources == null)
            cachedResources = wrapResourcesFixDateDialogCrash(super.getResources());
        return cachedResources;
    }

    /**
     * Scales a design value meant for a 360 dp wide screen to pixels on this screen. The factors
     * of 100 cancel, and dp width times density equals the pixel width, so the result is value ×
     * widthPixels / 360, truncated. A value of 10 gives 30 on a 1080-pixel screen and 20 on a
     * 720-pixel one. Returns 0 if the metrics cannot be read.
     */
    public int getSizeByViewport(int value) {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            double scaledDensity = metrics.density;
            int screenWidth = metrics.widthPixels;
            double deviceIndependentWidth = screenWidth / scaledDensity;
            return (int) ((value / 360f) * 100.0 * deviceIndependentWidth / 100.0 * scaledDensity);
        } catch (Exception e) {
            TraceUtils.logException(e);
            return 0;
        }
    }

    /**
     * Float overload with the same formula. For example, 7.5 on a 1080-pixel screen gives 22 after
     * truncation.
     */
    public int getSizeByViewport(float value) {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            double scaledDensity = metrics.density;
            int screenWidth = metrics.widthPixels;
            double deviceIndependentWidth = screenWidth / scaledDensity;
            return (int) ((value / 360f) * 100.0 * deviceIndependentWidth / 100.0 * scaledDensity);
        } catch (Exception e) {
            TraceUtils.logException(e);
            return 0;
        }
    }

    /**
     * Binds the request to mActivity, so it follows that activity's lifecycle. The token is read
     * through mActivity and the selected line through this activity, both from
     * AppPreferences.getInstance. The listener receives Glide's result.
     */
    public void loadImage(Activity mActivity, ImageView imageView, String imageUrl, RequestListener<Drawable> listener) {

        try {
            if (Utils.isInValidContext((mActivity))) {
                return;
            }
            if (Utils.isNullOrEmpty(imageUrl)) {
                imageUrl = " ";
            }

            String selectedMSName = AppPreferences.getInstance(this).getFromStore("selectedMSISDN");
            GlideUrl glideUrl = new GlideUrl(imageUrl, new LazyHeaders.Builder().
                    addHeader("X-IMI-TOKENID", AppPreferences.getInstance(mActivity).getFromStore("tokenid")).
                    addHeader("X-IMI-CHILD-LINENO", Utils.encryptChildHeader(selectedMSName)).build());
            if (!isLowQuotamyIM3) {
                if (imageView != null) {
                    Glide.with(mActivity).load(glideUrl).listener(listener).
                            timeout(180000).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
                } else {
                    Glide.with(mActivity).load(glideUrl).timeout(180000).listener(listener).
                            diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                }
            } else {
                Glide.with(mActivity).load(R.drawable.myim_default)
                        .into(imageView);

            }


        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Plain variant with no placeholder, listener or low-quota default. In low-quota mode the view
     * is left untouched.
     */
    public void loadImage(Activity mActivity, ImageView imageView, String imageUrl) {
        try {

            if (Utils.isInValidContext((mActivity))) {
                return;
            }
            if (Utils.isNullOrEmpty(imageUrl)) {
                imageUrl = " ";
            }
            String selectedMsisdn = AppPreferences.getInstance(this).getFromStore("selectedMSISDN");
            GlideUrl glideUrl = new GlideUrl(imageUrl, new LazyHeaders.Builder().addHeader("X-IMI-TOKENID", AppPreferences.getInstance(mActivity).getFromStore("tokenid")).addHeader("X-IMI-CHILD-LINENO", Utils.encryptChildHeader(selectedMsisdn)).build());
            if (!isLowQuotamyIM3) {
                Glide.with(mActivity).load(glideUrl).timeout(180000).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Loads a circle-cropped profile image with the black20 colour as placeholder. Unlike most
     * loaders here, it does not check isLowQuotamyIM3, and a null view means nothing is loaded.
     */
    public void loadProfileImage(ImageView imageView, String imageUrl, RequestListener<Drawable> requestListener) {

        try {
            if (Utils.isInValidContext((this))) {
                return;
            }
            if (Utils.isNullOrEmpty(imageUrl)) {
                imageUrl = " ";
            }
            String selectedMSName = AppPreferences.getInstance(this).getFromStore("selectedMSISDN");
            GlideUrl glideUrl = new GlideUrl(imageUrl, new LazyHeaders.Builder().
                    addHeader("X-IMI-TOKENID", AppPreferences.getInstance(this).getFromStore("tokenid")).
                    addHeader("X-IMI-CHILD-LINENO", Utils.encryptChildHeader(selectedMSName)).build());
            if (imageView != null) {
                // The signature is the current time, so each call gets a new cache key. A changed
                // picture at the same URL is therefore fetched again rather than served from
                // cache.
                Glide.with(this).load(glideUrl).timeout(180000).listener(requestListener).optionalCircleCrop().apply(new
                        RequestOptions().placeholder(R.color.black20).signature(new ObjectKey(System.currentTimeMillis()))).into(imageView);
            }


        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Needs a focused view. With none, or without an input method service, nothing happens;
     * SHOW_IMPLICIT marks the request as not coming from an explicit user action.
     */
    public void showSoftKeyboard() {
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);

        }
    }

    /**
     * Height in pixels of the default display as its metrics report it.
     */
    public int getDeviceHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceHeight = displayMetrics.heightPixels;
        return deviceHeight;
    }

    /**
     * Registers a one-shot listener that removes itself after the next layout pass and stores half
     * the view's measured height in viewHalfHeight; a view measured at 301 px stores 150. The
     * return reads the field as it stands when this method runs, which reflects any earlier pass.
     */
    public int getViewHeight(final View view) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int viewWidth = view.getMeasuredWidth();
                int viewHeight = view.getMeasuredHeight();
                viewHalfHeight = (int) viewHeight / 2;
            }
        });
        return viewHalfHeight;
    }

    /**
     * Hides the keyboard through the focused view's window token. If nothing has focus, the
     * keyboard is left as it is.
     */
    public void hideOnlySoftKeyboard() {
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);

        }

    }

    /**
     * Returns the stored language code, or "en" when the stored value is blank or whitespace only.
     */
    public String getLCode() {
        String languageCode = AppPreferences.getInstance(this).getFromStore("language");
        if (languageCode.trim().length() > 0) {
            return languageCode;
        }
        return "en";
    }

    /**
     * Picks between the app's own rating dialog and the Play in-app review flow. The own dialog is
     * used when GMS is unavailable, or when MYIM3_GOOGLE_INAPPRATING is set to anything other than
     * "T" (trimmed, case ignored). An absent or empty setting, or "T", leads to the review flow.
     */
    public void showAppRatingDialog(JSONObject appRatingObj) {

        if (Utils.isInValidContext((this))) {
            return;
        }
        try {
            String androVersion = ProjectHeaders.getInstance().applicationVName(this);
            String inAppRatingConfig = GlobalSettings.getInstance().getStringProperty("MYIM3_GOOGLE_INAPPRATING");

            if (!HmsGmsUtil.isGmsAvailable(this) || (!Utils.isNullOrEmpty(inAppRatingConfig)
                    && !inAppRatingConfig.trim().equalsIgnoreCase("T"))) {
                AppRatingDialog appRatingDialog = AppRatingDialog.newInstance();
                appRatingDialog.setIDialogListener(null);
                appRatingDialog.setAppVersion(androVersion);
                appRatingDialog.setAppRatingObj(appRatingObj);
                appRatingDialog.show(getSupportFragmentManager(), appRatingDialog.getClass().getName());

            } else {
                showInAppPlaystoreReviewDialog();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Requests the review flow and leaves its result to ReviewFlowCompleteListener, which receives
     * this activity and the manager. Exceptions raised while starting the request are only logged.
     */
    public void showInAppPlaystoreReviewDialog() {
        try {
            ReviewManager manager = ReviewManagerFactory.create(this);
            manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowCompleteListener(this, manager));

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Sends a Google_Review analytics event with a fixed screen name, the stored profile's msisdn
     * (empty when there is no profile) and the button pressed. It is final, so subclasses cannot
     * override it.
     */
    public final void logGoogleReviewEvent(String button) {
        try {
            JSONObject jsObject = new JSONObject();
            jsObject.put("screen_name", "Home Page");
            jsObject.put("msisdn", getProfileProperty("msisdn").trim());
            jsObject.put("review", button);
            AppAnalytic.getInstance(this).logEventView("Google_Review", jsObject);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Copies the arguments into a Coverage4gDialogModel. isFullScreen is stored through
     * setNotGood, and rquestId is what iDialogCallbacks later receives.
     */
    public void showCoverage4gFeedbackDialog(int rquestId, String title, String desc, boolean isFullScreen, String solidText, String outlineText,
                                             String messageSpan, int colorId, int drawableId, IDialogCallbacks iDialogCallbacks) {
        try {
            Coverage4gDialogModel dialogModel = new Coverage4gDialogModel();
            dialogModel.setDrawableId(drawableId);
            dialogModel.setMessage(desc);
            dialogModel.setNotGood(isFullScreen);
            dialogModel.setTitle(title);
            dialogModel.setSolidButtonText(solidText);
            dialogModel.setOutlineButtonText(outlineText);
            dialogModel.setMessageSpan(messageSpan);
            dialogModel.setMessageSpanColor(colorId);
            dialogModel.setaRequestId(rquestId);
            Dialog dialog = new Coverate4gFeedbackDialog(this, dialogModel, iDialogCallbacks);
            // The dialog is built before this check, so an activity that has become invalid gets a
            // dialog that is constructed but never shown.
            if (Utils.isInValidContext((this))) {
                return;
            }
            dialog.show();

        } catch (Exception e) {
            TraceUtils.logException(e);

        }
    }

    /**
     * Bottom sheet for the PK case. It takes the same fields as showCustomBottomPopup, plus a
     * header name and a number in place of extra data.
     */
    public void showCustomPkBottomPopup(int resourceId, String imageUrl, @DrawableRes int drawableId,
                                        @NonNull String title, @NonNull String description, String messageSpan,
                                        @ColorRes int color, String infoText, String infoTextSpan, @ColorRes int infoTextSpanColor,
                                        String buttonText, String secondaryButton, String pkName, String PkNumber, IDialogCallbacks cb) {

        try {
            PkDialogData dialogData = new PkDialogData();
            dialogData.setRequestId(resourceId);
            dialogData.setIconUrl(imageUrl);
            dialogData.setIcon(drawableId);
            dialogData.setTitle(title);
            dialogData.setMessage(description);
            dialogData.setMessageSpan(messageSpan);
            dialogData.setMessageSpanColor(color);
            dialogData.setInfoText(infoText);
            dialogData.setInfoTextSpan(infoTextSpan);
            dialogData.setInfoTextSpanColor(infoTextSpanColor);
            dialogData.setSolidText(buttonText);
            dialogData.setOutlineText(secondaryButton);
            dialogData.setHeaderText(pkName);
            dialogData.setPkNumber(PkNumber);
            Dialog dialog = new CustomPkBottomSheetDialog(this, dialogData, cb);
            if (Utils.isInValidContext((this))) {
                return;
            }
            dialog.show();
        } catch (Exception e) {
            TraceUtils.logException(e);

        }
    }

    /**
     * General bottom sheet behind the popup helpers in this class. Every argument is copied into a
     * DialogData, and resourceId is the request id passed back to cb. Callers here pass "" and -1
     * for span and info fields they do not use.
     */
    public void showCustomBottomPopup(int resourceId, String imageUrl, @DrawableRes int drawableId,
                                      @NonNull String title, @NonNull String description, String messageSpan,
                                      @ColorRes int color, String infoText, String infoTextSpan, @ColorRes int infoTextSpanColor,
                                      String buttonText, String secondaryButton, Object extraData, IDialogCallbacks cb) {

        try {
            DialogData dialogData = new DialogData();
            dialogData.setRequestId(resourceId);
            dialogData.setIconUrl(imageUrl);
            dialogData.setIcon(drawableId);
            dialogData.setTitle(title);
            dialogData.setMessage(description);
            dialogData.setMessageSpan(messageSpan);
            dialogData.setMessageSpanColor(color);
            dialogData.setInfoText(infoText);
            dialogData.setInfoTextSpan(infoTextSpan);
            dialogData.setInfoTextSpanColor(infoTextSpanColor);
            dialogData.setSolidText(buttonText);
            dialogData.setOutlineText(secondaryButton);
            dialogData.setExtraData(extraData);
            Dialog dialog = new CustomBottomSheetDialog(this, dialogData, cb);
            if (Utils.isInValidContext((this))) {
                return;
            }
            dialog.show();
        } catch (Exception e) {
            TraceUtils.logException(e);

        }
    }

    /**
     * With no initialDate the picker opens at its default. With one, unless ignoreDobLimit is
     * true, a date that Utils.isValidInitialDate rejects is replaced by
     * Utils.getPreviousValidDateOfBirth applied to it.
     */
    public void showCustomDatePickerDialog(boolean ignoreDobLimit, Date initialDate,
                                           CustomDatePickerDialog.IOnDateSelected onDateSelected) {
        try {
            CustomDatePickerDialog datePickerDialog = new CustomDatePickerDialog(onDateSelected);
            if (initialDate != null) {
                if (!ignoreDobLimit && !Utils.isValidInitialDate(initialDate)) {
                    datePickerDialog = new CustomDatePickerDialog(onDateSelected, ignoreDobLimit,
                            Utils.getPreviousValidDateOfBirth(initialDate));
                } else {
                    datePickerDialog = new CustomDatePickerDialog(onDateSelected, ignoreDobLimit, initialDate);
                }
            }
            datePickerDialog.show(getSupportFragmentManager(), datePickerDialog.getClass().getName());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void showCustomPopUp(int icon, String title, String errorMessage, int requestId, String leftButton, String rightBtn,
                                final IDialogCallbacks iCallback, Object object) {
        // leftButton becomes the solid button and rightBtn the outline one. No image URL, span or
        // info text is passed.
        showCustomBottomPopup(requestId, "", icon, title, errorMessage,
                "", -1, "", "", -1, leftButton, rightBtn, object, iCallback);

    }

    public void showCustomPopUpNew(int icon, String imgUrl, String title, String errorMessage, int requestId, String leftButton,
                                   String rightBtn, final IDialogCallbacks iCallback, Object object) {
        // Same as showCustomPopUp, except that imgUrl is passed on as the icon URL.
        showCustomBottomPopup(requestId, imgUrl, icon, title, errorMessage,
                "", -1, "", "", -1, leftButton, rightBtn, object, iCallback);

    }

    public void showInAppUpdateBottomDialog(int resourceId, String imageUrl, @DrawableRes int drawableId,
                                            @NonNull String title, @NonNull String description, String messageSpan,
                                            @ColorRes int color, String buttonText, String secondaryButton, String currentVersion,
                                            String latestVersion, IDialogCallbacks cb, boolean isUpdateDownloaded) {
        // Delegates with null extra data.
        showInAppUpdateBottomDialog(resourceId, imageUrl, drawableId, title, description, messageSpan, color, buttonText,
                secondaryButton, currentVersion, latestVersion, cb, isUpdateDownloaded, null);
    }

    public void showInAppUpdateBottomDialog(int resourceId, String imageUrl, @DrawableRes int drawableId,
                                            @NonNull String title, @NonNull String description, String messageSpan,
                                            @ColorRes int color, String buttonText, String secondaryButton, String currentVersion,
                                            String latestVersion, IDialogCallbacks cb, boolean isUpdateDownloaded, Object extraData) {

        // Carries both version strings and whether the update is already downloaded.
        // onInAppUpdateResponse passes the update config as extraData, and dialogCallbacks later
        // reads it back for request id 101.
        try {
            InAppUpdateDialogData dialogData = new InAppUpdateDialogData();
            dialogData.setExtraData(extraData);
            dialogData.setRequestId(resourceId);
            dialogData.setIconUrl(imageUrl);
            dialogData.setIcon(drawableId);
            dialogData.setTitle(title);
            dialogData.setMessage(description);
            dialogData.setMessageSpan(messageSpan);
            dialogData.setMessageSpanColor(color);
            dialogData.setSolidText(buttonText);
            dialogData.setOutlineText(secondaryButton);
            dialogData.setCurrentVersion(currentVersion);
            dialogData.setUpdateVersion(latestVersion);
            dialogData.setAlreadyUpdated(isUpdateDownloaded);
            Dialog dialog = new CustomInAppUpdateDialog(this, dialogData, cb);
            if (Utils.isInValidContext((this))) {
                return;
            }
            dialog.show();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Returns the shown loading sheet so the caller can dismiss it later. It returns null when the
     * context is invalid or construction throws, so callers must check for null.
     */
    public CustomLoadingBottomSheetDialog showCustomLoading(String imageUrl, @DrawableRes int drawableId,
                                                            @NonNull String title, @NonNull String description, Object extraData) {

        try {
            DialogData dialogData = new DialogData();
            dialogData.setIconUrl(imageUrl);
            dialogData.setIcon(drawableId);
            dialogData.setTitle(title);
            dialogData.setMessage(description);
            dialogData.setExtraData(extraData);
            CustomLoadingBottomSheetDialog dialog = new CustomLoadingBottomSheetDialog(this, dialogData);
            if (Utils.isInValidContext((this))) {
                return null;
            }
            dialog.show();
            return dialog;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return null;
    }


    /**
     * Colours the current language red_primary and the other black40. "id" (case ignored)
     * highlights Indonesian, while any other stored value, blank included, highlights English.
     * Each label's click listener receives this activity and the callbacks.
     */
    public void registerLanguageChangeCallbacks(@NonNull View view, @NonNull IDialogCallbacks iDialogCallbacks) {

        TextView indoLanTxt = (TextView) view.findViewById(R.id.tvLanguageID);
        TextView englishLanTxt = (TextView) view.findViewById(R.id.tvLanguageEN);
        String languageCode = AppPreferences.getInstance(this).getFromStore("language");
        if (languageCode.equalsIgnoreCase("id")) {
            indoLanTxt.setTextColor(ContextCompat.getColor(this, R.color.red_primary));
            englishLanTxt.setTextColor(ContextCompat.getColor(this, R.color.black40));

        } else {
            indoLanTxt.setTextColor(ContextCompat.getColor(this, R.color.black40));
            englishLanTxt.setTextColor(ContextCompat.getColor(this, R.color.red_primary));
        }
        englishLanTxt.setOnClickListener(new LanguageEnglishClickListener(this, iDialogCallbacks));
        indoLanTxt.setOnClickListener(new LanguageIndonesianClickListener(this, iDialogCallbacks));


    }

    /**
     * When Build.MANUFACTURER matches the checked value and the API level is 22 or lower, returns
     * a Resources subclass whose formatted getString recovers from
     * IllegalFormatConversionException. Elsewhere it returns a plain Resources with the same
     * assets, metrics and configuration. Either way a new instance comes back, which getResources
     * then caches.
     */
    public Resources wrapResourcesFixDateDialogCrash(Resources originalResources) {
        boolean shouldWrapResources = Build.MANUFACTURER.equalsIgnoreCase("samsung") && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;

        return shouldWrapResources ? new Resources(originalResources.getAssets(),
                originalResources.getDisplayMetrics(), originalResources.getConfiguration()) {
            @NonNull
            @Override
            public String getString(int id, Object... formatArgs) throws NotFoundException {
                try {
                    return super.getString(id, formatArgs);
                } catch (IllegalFormatConversionException e) {
                    // The failing conversion is rewritten to %s and the string is formatted again
                    // in the configuration's locale. For example, "%d days" given a String
                    // argument becomes "%s days"; replaceAll changes every occurrence of that
                    // conversion in the pattern.
                    String pattern = super.getString(id).replaceAll("%" + e.getConversion(), "%s");
                    return String.format(getConfiguration().locale, pattern, formatArgs);
                }
            }
        } : new Resources(originalResources.getAssets(), originalResources.getDisplayMetrics(),
                originalResources.getConfiguration());
    }


    /**
     * Shows a top alert over the first child of the content view, and shows nothing if that child
     * is missing. A new snackbar is made on each call after any visible one is dismissed.
     */
    public void showTopAlert(String title, String message) {

        try {
            View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

            if (view != null) {

                if (snackbar != null && (snackbar.isShown())) {

                    snackbar.dismiss();
                }

                snackbar = TopSnackbar.make(view, 0);
                TopSnackbar.SnackbarLayout snackBarView = (TopSnackbar.SnackbarLayout) snackbar.getView();
                snackBarView.setBackgroundColor(Color.TRANSPARENT);
                snackBarView.setPadding(0, 0, 0, 0);
                snackbar.setNormalMessage(title, message);
                snackbar.show();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    /**
     * Unlike showTopAlert, this reuses the existing snackbar, dismissing it first if it is shown,
     * and creates one only when none exists yet. clickListener is attached along with a fixed key
     * string.
     */
    public void showTopAlertWithClickable(String title, String message, View.OnClickListener clickListener) {

        try {
            View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            if (view != null) {
                if (snackbar == null) {
                    snackbar = TopSnackbar.make(view, 0);
                } else if (snackbar.isShown()) {
                    snackbar.dismiss();
                }
                TopSnackbar.SnackbarLayout snackBarView = (TopSnackbar.SnackbarLayout) snackbar.getView();
                snackBarView.setBackgroundColor(Color.TRANSPARENT);
                snackBarView.setPadding(0, 0, 0, 0);
                snackbar.setNormalMessage(title, message);
                snackbar.setOnClickListener(clickListener, "UPDATED_TERMS_CONDITIONS_ALERT_SHOWN");
                snackbar.show();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    /**
     * The message and action labels come from the message_deleted and undo string resources. A
     * btnColor of 0 keeps the default action colour.
     */
    public void showTopAlertWithAction(String title, String message, int btnColor, View.OnClickListener clickListener) {
        try {
            View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            TopSnackbar snackbar1 = snackbar;
            if (snackbar1 != null && (snackbar1.isShown())) {

                snackbar1.dismiss();
            }

            snackbar = TopSnackbar.make(view, 0);
            TopSnackbar.SnackbarLayout snackBarView = (TopSnackbar.SnackbarLayout) snackbar.getView();
            snackBarView.setBackgroundColor(Color.TRANSPARENT);
            snackBarView.setPadding(0, 0, 0, 0);

            snackbar.setAction(R.string.message_deleted, R.string.undo, clickListener);
            if (btnColor != 0) {
                snackbar.setActionTextColor(btnColor);
            }
            snackbar.show();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    /**
     * Builds the language-change prompt from the remote "language_change" strings entry, falling
     * back field by field to translated app strings. The request id tells the callback the target:
     * DIALOG_LANGUAGE_CHANGE_TO_BAHASA when isBahasa is true, DIALOG_LANGUAGE_CHANGE_TO_ENGLISH
     * otherwise.
     */
    public void showLanguageChangePopup(boolean isBahasa, IDialogCallbacks iDialogCallbacks) {
        JSONObject changeLanguageObj = GlobalSettings.getInstance().
                getJsonObjectFromStringsInfo(this, "language_change");

        JSONObject jsonObject = changeLanguageObj;
        String iconUrl = jsonObject.optString("image");
        String title = jsonObject.optString("title");
        String desc = jsonObject.optString("desc");
        String posBtn = jsonObject.optString("button");
        String negBtn = jsonObject.optString("alt_button");
        title = (!Utils.isNullOrEmpty(title) ? title :
                GlobalSettings.getInstance().getTranslationFromAppStrings(this, "changelanguage", R.string.changelanguage));
        desc = (!Utils.isNullOrEmpty(desc) ? desc :
                GlobalSettings.getInstance().getTranslationFromAppStrings(this, "aysywtsetb", R.string.aysywtsetb));
        posBtn = (!Utils.isNullOrEmpty(posBtn) ? posBtn :
                GlobalSettings.getInstance().getTranslationFromAppStrings(this, "yste", R.string.yste));
        negBtn = (!Utils.isNullOrEmpty(negBtn) ? negBtn :
                GlobalSettings.getInstance().getTranslationFromAppStrings(this, "nsibe", R.string.nsibe));
        int resourceId = isBahasa ? BaseActivity.DIALOG_LANGUAGE_CHANGE_TO_BAHASA : BaseActivity.DIALOG_LANGUAGE_CHANGE_TO_ENGLISH;
        // The span text is the bahasa string alone, or the English string followed by the question
        // mark string.
        String selectedLanguage = isBahasa ? getResources().getString(R.string.bahasa) :
                (getResources().getString(R.string.english) + getResources().getString(R.string.questionmark));

        showCustomBottomPopup(resourceId, iconUrl, R.drawable.ic_dialog_question, title, desc,
                selectedLanguage, R.color.black60, "", "", -1, posBtn, negBtn, null, iDialogCallbacks);
    }

    /**
     * Reads one field of the stored profile JSON. It returns "" when no profile is stored, when
     * the JSON does not parse, or when the key is absent.
     */
    public String getProfileProperty(String key) {
        try {
            String profileStr = AppPreferences.getInstance(this).getFromStore("profile").trim();
            if (profileStr.isEmpty()) {
                return "";
            }
            JSONObject profileObject = new JSONObject(profileStr);
            return profileObject.optString(key);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return "";
    }

    public void showToast(int msg) {
        showToast(getString(msg));
    }

    /**
     * Adds a CustomToastView to the bottom of the content FrameLayout, full width, with a _15sdp
     * margin on every side. An elevation and translationZ of 100 draw it above sibling views. A
     * blank title or an invalid context shows nothing, and a tap passes the layout and view to
     * ToastDismissClickListener.
     */
    public void showCustomToast(String title, @DrawableRes int icon, boolean autoHide) {
        if (!Utils.isNullOrEmpty(title) && !Utils.isInValidContext(this)) {
            try {
                CustomToastView toastView = new CustomToastView(this);
                toastView.setAutoHide(autoHide);
                toastView.setElevation(100);
                toastView.setTranslationZ(100);
                toastView.setText(title);
                toastView.setIcon(icon);

                FrameLayout layout = (FrameLayout) findViewById(android.R.id.content);
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;
                final int marginValue = (int) getResources().getDimension(R.dimen._15sdp);
                params.setMargins(marginValue,
                        marginValue, marginValue, marginValue);

                toastView.setOnClickListener(new ToastDismissClickListener(layout, toastView));

                layout.addView(toastView, params);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }


    }

    public void showCustomToastWithAction(String title, @DrawableRes int icon, boolean autoHide, String action,
                                          @DimenRes int btnMargin, View.OnClickListener clickListener) {
        if (!Utils.isNullOrEmpty(title) && !Utils.isInValidContext(this)) {
            try {
                CustomToastView toastView = new CustomToastView(this);
                toastView.setAutoHide(autoHide);
                toastView.setElevation(100);
                toastView.setText(title);
                toastView.setIcon(icon);
                toastView.setActionText(action);

                FrameLayout layout = (FrameLayout) findViewById(android.R.id.content);
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;
                int marginValue = (int) getResources().getDimension(R.dimen._15sdp);
                // btnMargin is resolved as a dimension resource and raised to at least the
                // standard margin. With a standard margin of 40 px, a btnMargin of 24 px yields
                // 40. If resolving it throws, the raw int is used as pixels, again with the
                // standard margin as the minimum.
                try {
                    int btnMarginVal = (int) getResources().getDimension(btnMargin);
                    btnMarginVal = Math.max(btnMarginVal, marginValue);
                    params.setMargins(marginValue, marginValue,
                            marginValue, btnMarginVal);
                } catch (Exception e) {
                    params.setMargins(marginValue,
                            marginValue, marginValue, Math.max(btnMargin, marginValue));
                }
                // The action tap goes through ToastActionClickListener, which holds the layout,
                // the view and clickListener.
                toastView.setActionClickListener(new ToastActionClickListener(layout, toastView, clickListener));
                layout.addView(toastView, params);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

        }
    }

    /**
     * Same bottom-margin rule as showCustomToastWithAction, but with no action button. Tapping the
     * toast goes to ToastBottomMarginClickListener.
     */
    public void showCustomToastWithBottomMargin(String title, @DrawableRes int icon, boolean autoHide,
                                                @DimenRes int btnMargin) {
        if (!Utils.isNullOrEmpty(title) && !Utils.isInValidContext(this)) {
            try {
                CustomToastView toastView = new CustomToastView(this);
                toastView.setAutoHide(autoHide);
                toastView.setElevation(100);
                toastView.setText(title);
                toastView.setIcon(icon);
                FrameLayout layout = (FrameLayout) findViewById(android.R.id.content);
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;
                int marginValue = (int) getResources().getDimension(R.dimen._15sdp);
                try {
                    int btnMarginVal = (int) getResources().getDimension(btnMargin);
                    btnMarginVal = Math.max(btnMarginVal, marginValue);
                    params.setMargins(marginValue, marginValue,
                            marginValue, btnMarginVal);
                } catch (Exception e) {
                    params.setMargins(marginValue,
                            marginValue, marginValue, Math.max(btnMargin, marginValue));
                }
                toastView.setOnClickListener(new ToastBottomMarginClickListener(layout, toastView));
                layout.addView(toastView, params);

            } catch (Exception e) {
                TraceUtils.logException(e);
            }

        }
    }

    /**
     * Error popup with retry and return buttons, using a default message when errorMsg is null or
     * empty. Only a missing resource is caught here.
     */
    public void showRetryOopsDialog(int requestId, String errorMsg, IDialogCallbacks iDialogListener) {
        try {
            showCustomPopUp(R.drawable.ic_dialog_info, getResources().getString(R.string.oftlc),
                    Utils.isNullOrEmpty(errorMsg) ? getResources().getString(R.string.aeoltc) : errorMsg, requestId,
                    getResources().getString(R.string.tryagian), getResources().getString(R.string.return1),
                    iDialogListener, null);
        } catch (Resources.NotFoundException e) {
            TraceUtils.logException(e);
        }
    }

    public void showADIDBlockedDialog(int drawableId, int requestId, JSONObject jsonObject, IDialogCallbacks iDialogCallbacks) {

        try {
            Bundle bundle = new Bundle();
            // The bundle maps JSON keys to dialog keys: desc to message, desc_1 to message1,
            // dialcode to message1_span, and continue_button to positiveBut. Missing keys give "",
            // and no negative button is set.
            bundle.putInt("drawableId", drawableId);

            bundle.putInt("requestId", requestId);
            bundle.putString("image", jsonObject.optString("image"));
            bundle.putString("title", jsonObject.optString("title"));
            bundle.putString("message", jsonObject.optString("desc"));
            bundle.putString("message1", jsonObject.optString("desc_1"));
            bundle.putString("message1_span", jsonObject.optString("dialcode"));
            bundle.putString("positiveBut", jsonObject.optString("continue_button"));
            bundle.putString("negativeBut", "");

            ADIDBlockedDialog dialogFragment = ADIDBlockedDialog.newInstance(bundle);
            if (iDialogCallbacks != null) {
                dialogFragment.setIDialogListener(iDialogCallbacks);
            } else {
                // With no callbacks supplied, OK closes every activity of this task through
                // finishAffinity, and cancel does nothing.
                dialogFragment.setIDialogListener(new IDialogCallbacks() {
                    @Override
                    public void onOK(int requestId, Object object) {
                        finishAffinity();
                    }

                    @Override
                    public void onCancel(int requestId, Object object) {

                    }
                });
            }
            if (Utils.isInValidContext((this))) {
                return;
            }
            dialogFragment.show(getSupportFragmentManager(), dialogFragment.getClass().getName());
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Reads an asset in one read into a buffer sized by available() and decodes it as UTF-8. It
     * returns null if the asset cannot be opened or read. The buffer holds the whole file only
     * when available() reports the full asset length.
     */
    public String loadJSONFromAsset(String fileName) {
        String json;
        try {
            InputStream is = getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Like the listener-based loadImage, but DiskCacheStrategy.ALL keeps both the downloaded data
     * and the decoded result. It does not check isLowQuotamyIM3.
     */
    public void loadImageMyIM3World(Activity mActivity, ImageView imageView, String imageUrl, RequestListener<Drawable> requestListener) {
        try {
            if (Utils.isInValidContext((mActivity))) {
                return;
            }
            if (Utils.isNullOrEmpty(imageUrl)) {
                imageUrl = " ";
            }
            String selectedMSName = AppPreferences.getInstance(this).getFromStore("selectedMSISDN");
            GlideUrl glideUrl = new GlideUrl(imageUrl, new LazyHeaders.Builder()
                    .addHeader("X-IMI-TOKENID", AppPreferences.getInstance(mActivity).getFromStore("tokenid"))
                    .addHeader("X-IMI-CHILD-LINENO", Utils.encryptChildHeader(selectedMSName)).build());
            if (imageView != null) {
                Glide.with(mActivity).load(glideUrl).listener(requestListener).timeout(180000).
                        diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            } else {
                Glide.with(mActivity).load(glideUrl).timeout(180000).listener(requestListener).
                        diskCacheStrategy(DiskCacheStrategy.ALL);
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * A downloaded update brings up an install prompt under DIALOG_IN_APP_UPDATE_INSTALL. An
     * available update opens the update dialog under request id 101, with updateConfig as extra
     * data and a later button only when the update is not mandatory. Any other status does
     * nothing.
     */
    public void onInAppUpdateResponse(int inAppUpdateStatus, JSONObject updateConfig) {


        if (inAppUpdateStatus == InAppUpdateHandler.STATUS_DOWNLADED) {
            showCustomBottomPopup(DIALOG_IN_APP_UPDATE_INSTALL, "", R.drawable.ic_dialog_info, getString(R.string.installupdate),
                    getString(R.string.auidwylti), "",
                    -1, "", "", -1, getString(R.string.install), getString(R.string.notnow),
                    null, dialogCallbacks);
        } else if (inAppUpdateStatus == InAppUpdateHandler.STATUS_UPDATE_AVAILABLE) {
            String negativeButton = "";
            if (!updateConfig.optBoolean("mandatory", false)) {
                negativeButton = getResources().getString(R.string.later);
            }
            String currentVersion = ProjectHeaders.getInstance().applicationVName(this);
            showInAppUpdateBottomDialog(101, "", R.drawable.ic_dialog_info, getString(R.string.checkupdate),
                    Utils.getStringFromJSON(updateConfig, "forceupdatedesc", getString(R.string.tanufya)), "",
                    -1, getString(R.string.checkupdate), negativeButton,
                    currentVersion, updateConfig.optString("version").trim(), dialogCallbacks, false, updateConfig);

        }

    }

    /**
     * Shared callbacks for the update dialogs, created when the activity object is constructed. Id
     * 5 asks the application to complete the downloaded update. Without Play services, id 101
     * opens the store page by market URI and finishes; with them, it reads object as the update
     * JSONObject and starts the update check with its mandatory flag. Cancel does nothing.
     */
    public IDialogCallbacks dialogCallbacks = new IDialogCallbacks() {
        @Override
        public void onOK(int requestId, Object object) {
            if (requestId == DIALOG_IN_APP_UPDATE_INSTALL) {
                ((OoredooApp) getApplicationContext()).completeUpdate();
            } else if (requestId == 101) {
                if (!Utils.isGooglePlayServicesAvailable(BaseActivity.this)) {
                    String url = "market://details?id=" + getPackageName();
                    lauchExternalBrowser(url);
                    finish();

                } else {
                    JSONObject updateConfig = (JSONObject) object;
                    ((OoredooApp) getApplicationContext()).checkForUpdate(updateConfig.optBoolean("mandatory", false), updateConfig, true);
                }
            }
        }

        @Override
        public void onCancel(int requestId, Object object) {

        }
    };

    /**
     * Never returns null. A nested object is returned as it is, and an array yields its first
     * element when that element is an object. Null input, an empty key, an absent key, an empty
     * array or any other type gives an empty JSONObject. For example, {"a":[{"x":1}]} with key "a"
     * gives {"x":1}.
     */
    public JSONObject getJSONObject(JSONObject jsonObject, String key) {

        try {
            if (jsonObject == null || TextUtils.isEmpty(key)) {
                return new JSONObject();
            }
            if (jsonObject.opt(key) instanceof JSONObject) {
                return jsonObject.getJSONObject(key);
            }
            if (jsonObject.opt(key) instanceof JSONArray) {
                JSONArray jsonArray = jsonObject.getJSONArray(key);
                if (jsonArray != null && jsonArray.length() > 0) {
                    return jsonArray.getJSONObject(0);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return new JSONObject();
    }

    /**
     * Filters modules by display_type while keeping their order. Entries without the field are
     * always kept; entries with it are kept only when it equals pageModuleId1 (2 in low-quota
     * mode, else 1) or pageModuleId3. Types [1,2,3,4] give 1,3 normally and 2,3 in low-quota mode.
     */
    public JSONArray getLowQuotaArray(JSONArray resultArray) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < resultArray.length(); i++) {
            if (resultArray.optJSONObject(i).has("display_type")) {
                int displayType = resultArray.optJSONObject(i).optInt("display_type");
                pageModuleId1 = isLowQuotamyIM3 ? 2 : 1;
                if (displayType == pageModuleId1 || displayType == pageModuleId3) {
                    array.put(resultArray.optJSONObject(i));
                }
            } else {
                array.put(resultArray.optJSONObject(i));
            }
        }

        return array;
    }

    /**
     * Shares plain text through a chooser. The "" + prefix turns each value into a String, with
     * null becoming "null". If no activity can handle the chooser, a top alert is shown instead.
     */
    public void openShare(String subject, String body) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "" + subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "" + body);
        Intent openIntent = Intent.createChooser(sharingIntent, "Share with");
        if (openIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(openIntent);
        } else {
            showTopAlert("", getResources().getString(R.string.naitpta));
        }
    }

    public void openShareApp(String subject, String body) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The subject and body are joined by newline, space, newline; "Hi" and "link" give "Hi\n
        // \nlink". An empty subject leaves the body alone.
        String shareTxt = (!subject.isEmpty() ? subject + "\n \n" : "");
        shareTxt = shareTxt.concat(body);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareTxt);
        sendIntent.setType("text/plain");

        // Verify that the intent will resolve to an activity
        Intent openIntent = Intent.createChooser(sendIntent, "Share with");
        if (openIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(openIntent);
        } else {
            showTopAlert("", getResources().getString(R.string.naitpta));
        }
    }

    /**
     * Treats the package as installed when getPackageInfo finds it, and then opens the send URL
     * with the number appended. Otherwise it shows a short toast.
     */
    public void openWhatsApp(String number) {
        boolean isWhatsappInstalled;
        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo("com.whatsapp", 1);
            isWhatsappInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isWhatsappInstalled = false;
        }

        if (isWhatsappInstalled) {
            Intent sendIntent = new Intent("android.intent.action.VIEW");
            sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + number));
            startActivity(sendIntent);
        } else {
            Toast.makeText(this, "Whats app not installed on your device",
                    Toast.LENGTH_SHORT).show();

        }
    }

    public void openUMB(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in, and the user places the call. No
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /** The number and its PIN or PUK as the one entry of an array: [{"msisdn": .., "pin": ..}]. */
    public JSONArray getJSONArrayFromData(String msisdn, String pin) {
        JSONArray array = new JSONArray();
        try {
            // A JSONException from put is logged, and the array is returned as it stands at that
            // point.
            array.put(new JSONObject().put("msisdn", msisdn).put("pin", pin));
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
        return array;
    }

    /**
     * Always returns an array. A single object is wrapped in a one-element array and an array is
     * returned directly. Null input, an empty key, or any other value gives an empty array.
     */
    public JSONArray getJSONArray(JSONObject jsonObject, String key) {
        JSONArray jsonArray = new JSONArray();
        if (jsonObject == null || TextUtils.isEmpty(key)) {
            return jsonArray;
        }
        try {
            if (jsonObject.opt(key) instanceof JSONObject) {
                jsonArray.put(jsonObject.getJSONObject(key));
                return jsonArray;
            }
            if (jsonObject.opt(key) instanceof JSONArray) {
                jsonArray = jsonObject.getJSONArray(key);
                return jsonArray;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return jsonArray;
    }

    /**
     * placeholderRes serves as both placeholder and error drawable. optionalFitCenter scales the
     * image to fit inside the view while keeping its aspect ratio. In low-quota mode nothing is
     * loaded.
     */
    public void loadImage(Activity mActivity, ImageView imageView, String imageUrl, int placeholderRes) {

        try {
            if (Utils.isInValidContext((mActivity))) {
                return;
            }
            if (Utils.isNullOrEmpty(imageUrl)) {
                imageUrl = " ";
            }
            String selectedMSisdn = AppPreferences.getInstance(this).getFromStore("selectedMSISDN");
            GlideUrl glideUrl = new GlideUrl(imageUrl, new LazyHeaders.Builder()
                    .addHeader("X-IMI-TOKENID", AppPreferences.getInstance(mActivity).getFromStore("tokenid"))
                    .addHeader("X-IMI-CHILD-LINENO", Utils.encryptChildHeader(selectedMSisdn)).build());
            if (!isLowQuotamyIM3) {
                Glide.with(mActivity)
                        .load(glideUrl)
                        .timeout(180000)
                        .apply(new RequestOptions()
                                        .placeholder(placeholderRes)
                                        .error(placeholderRes))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .optionalFitCenter()
                        .into(imageView);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

}
