/*
 * A WebView subclass that loads pages with the app's request headers and routes in-page links and
 * deep links. It reports load and certificate errors, and handles fullscreen video, page
 * permission prompts and image uploads. Callers set the activity or fragment and the callbacks,
 * then call init, which applies settings, installs the clients, wipes earlier browsing data and
 * builds the shared headers Item. The one-argument and boolean loadUrl overloads record currentUrl
 * and pass a per-URL copy of those headers to the header-map overload, which fills URL
 * placeholders before handing off to WebView. currentUrl and pageLoaded are shared by loading, the
 * error callbacks, onPageFinished and the chrome client, and an event counts for the current page
 * when its URL, minus one trailing slash, equals currentUrl.
 */
package com.calnevia.indosat.care.controls;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.h5.H5AdsWebViewClient;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.NativeContentWebviewCallback;
import com.calnevia.indosat.care.callbacks.WebpageNavigationCallback;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Item;
import com.calnevia.indosat.care.common.MixUpValue;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.common.ProjectHeaders;
import com.calnevia.indosat.care.dialogs.ImagePickerBottomSheetDialog;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;
import com.calnevia.indosat.care.utils.WebViewUtils;
import com.qiscus.sdk.chat.core.util.QiscusFileUtil;
import com.qiscus.sdk.util.QiscusImageUtil;

import app.web.browser.ui.listeners.WebViewLongClickListener;
import app.web.browser.ui.listeners.ImagePickerClickListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Implements the dialog callbacks so the certificate warning popup (request code 2) can resume or
 * back out of a page, and the permission listener so a granted permission id opens the camera (0)
 * or the gallery (1).
 */
public class CustomBrowser extends WebView implements IDialogCallbacks, PermissionManager.PermissionAskListener {
    /**
     * Host activity used for toasts, popups, preferences, intents and window changes; init fills
     * it from the fragment when only the fragment was set, and most paths dereference it directly,
     * so it must be available before init.
     */
    public BaseActivity activity;
    public static final int INITIAL_VALUE = 0;
    /**
     * URL passed to the last recording loadUrl overload, stored before placeholder substitution;
     * links followed inside the page do not update it, so it keeps naming the explicitly loaded
     * page.
     */
    public String currentUrl = "";
    /**
     * One of the URLs onReceivedTitle treats as an initial page of the games tab, which keeps the
     * bottom navigation visible.
     */
    public String gamesTabUrl = "";
    public ProgressBar progressBar;
    public SwipeGesture swipeGesture;

    public WebpageNavigationCallback navigationCallback;
    public IBrowserRedirect browserRedirect;
    public GestureDetector gestureDetector;
    public Fragment fragment;
    /**
     * Written by every loading overload; MyWebViewClient reads it to decide whether followed links
     * carry the header copy or an empty map.
     */
    public boolean authHeadersEnabled = true;
    /**
     * Built once by init, so the hash and UID headers in it stay the same for every later load
     * until init runs again; null until init gets that far, in which case authHeaders returns
     * null.
     */
    public Item headers;
    /**
     * Starts true; error paths clear it after notifying webviewCallback, and onPageFinished sets
     * it back once the current URL finishes. While it is true, an unknown-error report for the
     * current page is ignored.
     */
    public boolean pageLoaded = true;
    public boolean gamesTab = false;
    public boolean hideErrorPopups = false;
    /**
     * Read only by onReceivedTitle: when true and the shown page is not an initial URL, the bottom
     * navigation is hidden and the internal-page callback fires.
     */
    public boolean userCanGoBack = false;
    /**
     * Temporary file created by openCamera and given to the camera app; onActivityResult reads it
     * for request code 1 and deletes it once a compressed copy exists.
     */
    public File cameraImageFile;
    /**
     * Pending upload callback from onShowFileChooser; answered once by onActivityResult, or with
     * null when a newer chooser request replaces it.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    /**
     * Handler kept from a certificate error on the current page, so onOK can proceed on it when
     * the user picks continue in the warning popup.
     */
    public SslErrorHandler sslErrorHandler;

    public Fragment getmFragment() {
        return fragment;
    }

    public void setmFragment(Fragment fragment) {
        this.fragment = fragment;
    }


    public NativeContentWebviewCallback webviewCallback;
    public void setWebviewCallbacks(NativeContentWebviewCallback webviewCallback) {
        this.webviewCallback = webviewCallback;
    }
    /**
     * Compares a WebView URL with browser.currentUrl, ignoring case, after removing one trailing
     * slash from the argument and trimming the stored value; about:blank never matches. Example:
     * stored "P/x" matches "p/X/", but only the argument loses its slash, so a stored value ending
     * in "/" does not match the same URL. A null argument throws inside the try and yields false.
     */
    public static boolean isCurrentPage(CustomBrowser browser, String currentUrl) {
        try {
            if (!currentUrl.equalsIgnoreCase("about:blank")) {
                String url = currentUrl.endsWith("/") ? currentUrl.substring(0, currentUrl.length() - 1) : currentUrl;
                if (browser.currentUrl.trim().equalsIgnoreCase(url))
                    return true;
                else return false;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return false;
    }

    public static void reportLoadError(CustomBrowser browser, int loadError) {
        // Returns without doing anything when hideErrorPopups is set.
        if (!browser.hideErrorPopups)
            try {
                String errorType = "";
                // Maps the negative WebView error codes -15 to -2 to short labels; any other code
                // leaves the label empty.
                switch (loadError) {
                    case -15:
                        errorType = "Too Many Requests";
                        break;
                    case -14:
                        errorType = "File";
                        break;
                    case -13:
                        errorType = "File";
                        break;
                    case -12:
                        errorType = "Malformed URL";
                        break;
                    case -11:
                        errorType = "SSL Handshake Failed";
                        break;
                    case -10:
                        errorType = "URI Scheme Error";
                        break;
                    case -9:
                        errorType = "Redirect Loop Error";
                        break;
                    case -8:
                        errorType = "Connection Timeout";
                        break;
                    case -7:
                        errorType = "IO Error";
                        break;
                    case -6:
                        errorType = "Connection";
                        break;
                    case -5:
                        errorType = "Proxy Auth Error";
                        break;
                    case -4:
                        errorType = "Auth Error";
                        break;
                    case -3:
                        errorType = "Auth Scheme Error";
                        break;
                    case -2:
                        errorType = "Host Lookup Error";
                        break;
                }
                errorType.isEmpty();
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
    }

    public CustomBrowser(Context context) {
        super(context);
    }

    /**
     * Only this constructor creates gestureDetector, which is the one the layout inflater uses;
     * browsers built through the other constructors skip swipe detection, because onTouchEvent
     * checks for null.
     */
    public CustomBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new CustomGestureListener());
    }


    public void setSwipeGesture(SwipeGesture swipeGesture) {
        this.swipeGesture = swipeGesture;
    }

    /**
     * Receiver for edge swipes set through setSwipeGesture; CustomGestureListener calls only
     * onSwipeRight.
     */
    public interface SwipeGesture {
        void onSwipeLeft();

        void onSwipeRight();
    }

    public CustomBrowser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomBrowser(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setOverScrollMode(int mode) {
        // Exceptions from the platform implementation are logged and swallowed instead of reaching
        // the caller.
        try {
            super.setOverScrollMode(mode);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setIBrowserRedirect(IBrowserRedirect browserRedirect) {
        this.browserRedirect = browserRedirect;
    }

    public void setGamesTab(boolean gamesTab) {
        this.gamesTab = gamesTab;
    }

    public void setGamesTabURL(String gamesTabURL) {
        this.gamesTabUrl = gamesTabURL;
    }

    public void setHideErrorPopups(boolean hideError) {
        this.hideErrorPopups = hideError;
    }

    /**
     * Must run after setActivity or setmFragment and before loading, since the clients, the
     * headers and the cookie wipe all use activity. Each step sits in its own try, and the main
     * setup block stops at its first exception, so a failure there can leave the client unset or
     * headers null.
     */
    public void init() {
        try {
            // When only a fragment was supplied, the host activity is taken from it and cast to
            // BaseActivity.
            if (activity == null && fragment != null)
                activity = (BaseActivity) fragment.getActivity();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        try {
            // From API 28 the data directory suffix gets the current time in milliseconds, so each
            // init call passes a different name to WebViewUtils.
            if (Build.VERSION.SDK_INT >= 28) {
                WebViewUtils.handleWebviewDir(activity, "myim3webprocess_" + Calendar.getInstance().getTimeInMillis());
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        try {

            WebSettings webSettings = getSettings();
            measure(100, 100);
            setOnLongClickListener(WebViewLongClickListener.INSTANCE);
            setVerticalScrollBarEnabled(true);
            setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            // File URLs may not read other files or other origins, while plain file access stays
            // on; together with LOAD_NO_CACHE, pages are always fetched from the network rather
            // than from the HTTP cache.
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(false);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The ad-aware client is the one WebView calls directly; it forwards ordinary
            // navigation and error events to MyWebViewClient, which holds this class's routing
            // rules.
            H5AdsWebViewClient webViewClient = new H5AdsWebViewClient(this.activity, this);
            setWebViewClient(webViewClient);
            webViewClient.setDelegateWebViewClient(new MyWebViewClient());
            setWebChromeClient(new WebChromeClient());
            try {
                WebView.setWebContentsDebuggingEnabled(false);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            // Make sure no other user's info is loaded
            clearBrowserData();
            requestFocus(View.FOCUS_DOWN);
            // Make sure headers are prepared
            headers = (Item) ProjectHeaders.getInstance().getHeaders(activity).clone();
            // Remove Content Type
            headers.remove("Content-Type");
            // A child account that has no child line header yet gets one built from the selected
            // number in preferences, encrypted by Utils.
            if (Utils.isChild(activity) && TextUtils.isEmpty(headers.getAttribute("X-IMI-CHILD-LINENO"))) {
                String selectedMSISDN = AppPreferences.getInstance(activity).getFromStore("selectedMSISDN");
                headers.setAttribute("X-IMI-CHILD-LINENO", Utils.encryptChildHeader(selectedMSISDN));
            }
            // The same millisecond tick feeds both the hash salt and the UID header, so the two
            // stay paired.
            long tick = System.currentTimeMillis();
            addSecurityHeaders(headers, tick);


        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Joins the child line header (or "parent" when blank), app OS, version and token id with "$",
     * appends "&SALT=" and a value derived from the tick, and stores the encrypted result as the
     * hash header. Example: tick 12345 gives UID header "12345", and the salt comes from
     * mixUpValue.getValues("12345"). The low-quota and travel headers become "YES" or "NO" from
     * stored booleans.
     */
    public final void addSecurityHeaders(Item headers, long tick) {
        MixUpValue mixUpValue = new MixUpValue();
        String headerStr = headers.getAttribute("X-IMI-CHILD-LINENO").trim().isEmpty() ? "parent" : headers.getAttribute("X-IMI-CHILD-LINENO");
        String appOsStr = headers.getAttribute("X-IMI-App-OS");
        String versionStr = headers.getAttribute("X-IMI-VERSION");
        String imiTockenId = headers.getAttribute("X-IMI-TOKENID");
        String tickStr = "" + tick;
        String mixedString = mixUpValue.getValues(tickStr);
        headers.setAttribute("X-IMI-HASH", mixUpValue.encryption(headerStr + "$" + appOsStr + "$" + versionStr + "$" + imiTockenId + "&SALT=" + mixedString));
        headers.setAttribute("X-IMI-UID", tick + "");
        headers.setAttribute("X-LOW-QUOTA", AppPreferences.getInstance(activity).getBooleanFromStore("isLowQuotamyIM3") ? "YES" : "NO");
        headers.setAttribute("X-SPTRAVEL", AppPreferences.getInstance(activity).getBooleanFromStore("isSpTravel") ? "YES" : "NO");
    }

    public void setmWebpageNavigationCallback(WebpageNavigationCallback callback) {
        this.navigationCallback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event first, but its result is ignored, so WebView still
        // gets each touch for scrolling and zooming.
        if (gestureDetector != null)
            gestureDetector.onTouchEvent(event);
        // performClick runs on every touch event, including moves, before WebView handles the
        // event.
        performClick();
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Adds the fixed private IME option string to the editor info before WebView builds its
        // input connection.
        outAttrs.privateImeOptions = "BobbleBuggyEditText";
        return super.onCreateInputConnection(outAttrs);
    }

    public void onDetach() {
        // Data is cleared and the JavaScript interface removed while the view still works; after
        // destroy the browser must not be used again.
        try {
            clearBrowserData();
            removeJavascriptInterface("jsInterface");
            destroy();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Detects flings that begin at the left edge; onDown returns true because GestureDetector only
     * reports a fling after a consumed down event.
     */
    public class CustomGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                //here you can use e1 and e2.getX() or e2.getY() to check the swipe direction and do something...
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                TraceUtils.logE("SWIPE", "el--" + e1.getX());
                // Any fling whose start x is at most 35 pixels counts as a right swipe, whatever
                // its direction; a null swipeGesture throws here and the exception is only
                // printed.
                if (e1.getX() <= 35) {
                    swipeGesture.onSwipeRight();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Returning false leaves the fling to WebView, so edge swipes still scroll the page.
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }


    }


    /**
     * Receives the pagename query value from in-page page deep links, an empty string for non-http
     * links that are not launched, and "onjsalert" for payment-related alerts.
     */
    public interface IBrowserRedirect {
        void redirect(String url);
    }

    /**
     * Cookies live in the process-wide CookieManager, so this wipe also signs out any other
     * WebView in the app; each step sits inside the outer try, so an early failure skips the later
     * clears.
     */
    public final void clearBrowserData() {
        try {


            clearFormData();
            clearCache(true);
            clearHistory();
            BaseActivity context = this.activity;
            try {
                // From API 22 removeAllCookies runs without a completion callback and flush
                // persists the change; older releases need the CookieSyncManager start, remove,
                // stop and sync sequence.
                if (Build.VERSION.SDK_INT >= 22) {
                    CookieManager.getInstance().removeAllCookies(null);
                    CookieManager.getInstance().flush();
                } else {
                    CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
                    cookieSyncManager.startSync();
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookie();
                    cookieManager.removeSessionCookie();
                    cookieSyncManager.stopSync();
                    cookieSyncManager.sync();
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            // Also drops remembered choices from earlier certificate prompts, so the next bad
            // certificate raises the prompt again.
            clearMatches();
            clearSslPreferences();

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void loadUrl(String url) {
        // Turns headers back on for this load and for every link followed afterwards, even if a
        // boolean overload turned them off earlier.
        authHeadersEnabled = true;
        Map<String, String> requestHeaders = authHeaders(url);
        TraceUtils.logE("request API", url);
        if (requestHeaders != null)
            TraceUtils.logE("request Headers", requestHeaders.toString());
        this.currentUrl = url;
        loadUrl(url, requestHeaders);
    }

    /**
     * Removes Authorization from the map unless the URL contains the app's API host name, compared
     * case-insensitively after trimming. A null or empty map or an empty URL leaves the map
     * untouched. Example: a third-party page URL loses Authorization, while a URL on the API host
     * keeps it.
     */
    public static void removeAuth(Map<String, String> headers, String url) {
        if (headers == null || headers.size() <= 0 || Utils.isNullOrEmpty(url))
            return;
        if (!url.toLowerCase().trim().contains("mobileapi.example".toLowerCase().trim()))
            headers.remove("Authorization");
    }

    /**
     * Returns a new HashMap for each request, so removeAuth edits only the copy and the stored
     * headers keep Authorization for later API URLs.
     */
    private Map<String, String> authHeaders(String url) {
        if (headers == null)
            return null;
        Map<String, String> copy = new HashMap<>(headers);
        removeAuth(copy, url);
        return copy;
    }


    /**
     * Delegate behind the ad client; both shouldOverrideUrlLoading overloads apply the same
     * routing, and each returns true, so WebView never loads a link itself.
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            final Uri uri = request.getUrl();
            // A page deep link is handed to browserRedirect with its pagename value; without a
            // redirect target it falls through to the checks below, where an http URL is loaded as
            // a normal page.
            if (uri.toString().toLowerCase().contains("deeplink?action=page&pagename=")) {
                if (browserRedirect != null) {
                    browserRedirect.redirect(uri.getQueryParameter("pagename"));
                    return true;
                }
            }
            // An external deep link opens the URL in its "url" query parameter through
            // ACTION_VIEW, or shows a toast when no app can handle it; a missing parameter throws
            // and is logged. The link is consumed either way.
            if (uri.toString().toLowerCase().contains("deeplink?action=openexternaldeeplink")) {
                try {
                    Intent deepLink = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.getQueryParameter("url")));
                    if (deepLink.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(deepLink);
                    } else {
                        activity.showToast(activity.getResources().getString(R.string.no_apps_installed));
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                return true;
            } else if (!uri.toString().startsWith("http")) {
                if (browserRedirect != null) {
                    try {
                        if (uri.toString().startsWith("whatsapp://") || uri.toString().startsWith("blibli://")) {
                            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())));
                            return true;
                        }
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                    browserRedirect.redirect("");
                }
                return true;
            } else {
                TraceUtils.logE("request API", "" + uri.toString());
                // Followed links are reloaded through this browser's header-map loadUrl, so
                // placeholders are filled, but currentUrl keeps the earlier value. With headers
                // off, the empty map sends no extra headers.
                Map<String, String> requestHeaders = new HashMap<>();
                if (authHeadersEnabled) {
                    requestHeaders = authHeaders(uri.toString());
                    if (requestHeaders != null)
                        TraceUtils.logE("request Headers", requestHeaders.toString());
                }
                view.loadUrl(uri.toString(), requestHeaders);
                return true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.toLowerCase().contains("deeplink?action=page&pagename=")) {
                Uri uri = Uri.parse(url);
                if (browserRedirect != null) {
                    browserRedirect.redirect(uri.getQueryParameter("pagename"));
                    return true;
                }
            }
            if (url.toLowerCase().contains("deeplink?action=openexternaldeeplink")) {
                Uri uri = Uri.parse(url);
                try {
                    Intent deepLink = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.getQueryParameter("url")));
                    if (deepLink.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(deepLink);
                    } else {
                        activity.showToast(activity.getResources().getString(R.string.no_apps_installed));
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                return true;
            } else if (!url.startsWith("http")) {
                if (browserRedirect != null) {
                    try {
                        if (url.startsWith("whatsapp://") || url.startsWith("blibli://")) {
                            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            return true;
                        }
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                    browserRedirect.redirect("");
                }
                return true;
            } else {
                TraceUtils.logE("request API", "" + url);
                Map<String, String> requestHeaders = new HashMap<>();
                if (authHeadersEnabled) {
                    requestHeaders = authHeaders(url);
                    if (requestHeaders != null)
                        TraceUtils.logE("request Headers", requestHeaders.toString());
                }
                view.loadUrl(url, requestHeaders);
                return true;
            }
        }


        /**
         * sdk version check added because in API level < 23 only onReceivedError(WebView view , int
         * errorCode, String description , String failingUrl) available  and in API level >= 23 ,
         * onReceivedError(WebView view , WebResourceRequest request , WebResourceError error)
         * overrides previous method .so we have to switch between both based on android build
         * version
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    final WebResourceError error) {
            // Hides the progress bar for every reported error, including errors for other URLs.
            try {
                if (progressBar != null)
                    progressBar.setVisibility(GONE);
                if (webviewCallback != null) {
                    // The page test uses view.getUrl(), so any failing request while the current
                    // page is shown qualifies. An unknown error during a page already marked
                    // loaded is ignored; otherwise the callback hears of it once and the page
                    // switches to about:blank.
                    if (isCurrentPage(CustomBrowser.this, view.getUrl())) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && pageLoaded && error.getErrorCode() == ERROR_UNKNOWN) {
                            return;
                        }
                        pageLoaded = false;
                        webviewCallback.onWebPageLoadError(view.getUrl());
                        view.loadUrl("about:blank");
                    }
                    // With webviewCallback set, this returns before calling super, and errors for
                    // other pages are dropped silently.
                    return;
                }
                // Without a callback, only current-page errors reach reportLoadError.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isCurrentPage(CustomBrowser.this, view.getUrl())) {
                    reportLoadError(CustomBrowser.this, error.getErrorCode());
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            super.onReceivedError(view, request, error);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            try {
                if (progressBar != null)
                    progressBar.setVisibility(GONE);
                if (webviewCallback != null) {
                    // Compares failingUrl, minus one trailing slash, with the trimmed currentUrl,
                    // the same rule isCurrentPage uses. Here -1 is WebViewClient.ERROR_UNKNOWN,
                    // which is ignored while the page counts as loaded.
                    if (!failingUrl.equalsIgnoreCase("about:blank")) {
                        String url = failingUrl.endsWith("/") ? failingUrl.substring(0, failingUrl.length() - 1) : failingUrl;
                        if (currentUrl.trim().equalsIgnoreCase(url)) {
                            if (pageLoaded && errorCode == -1) {
                                return;
                            }
                            pageLoaded = false;
                            webviewCallback.onWebPageLoadError(failingUrl);
                            view.loadUrl("about:blank");
                        }
                    }
                    return;
                }
                if (isCurrentPage(CustomBrowser.this, view.getUrl())) {
                    reportLoadError(CustomBrowser.this, errorCode);
                }
                // Without a callback, every error, current page or not, replaces the view with a
                // blank page and empties its document.
                view.loadUrl("about:blank");
                view.loadUrl("javascript:document.open();document.close();");
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Load completion is tracked only for callers that registered webviewCallback.
            if (webviewCallback == null) {
                return;
            }
            // Notifies only while pageLoaded is false, which in this class follows a reported
            // error, and only when the current URL finishes, since about:blank loads from the
            // error path are skipped.
            if (!url.equalsIgnoreCase("about:blank") && !pageLoaded) {
                String compLoadedUrl = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
                if (currentUrl.trim().equalsIgnoreCase(compLoadedUrl)) {
                    pageLoaded = true;
                    webviewCallback.onWebPageLoadFinished(url);
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Pages with a native content callback never see a certificate prompt; the connection
            // is cancelled straight away.
            if (webviewCallback != null) {
                handler.cancel();
                return;
            }
            // For the current page the handler is kept for onOK, and the primary error picks the
            // popup text; SSL_INVALID and unlisted codes keep the generic message.
            if (isCurrentPage(CustomBrowser.this, view.getUrl())) {
                sslErrorHandler = handler;
                String message = "Certificate error.";
                switch (error.getPrimaryError()) {
                    case SslError.SSL_DATE_INVALID:
                        message = "Certificate date is not valid.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "Certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "Certificate ID is mismatched.";
                        break;
                    case SslError.SSL_INVALID:
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "Certificate is not yet valid.";
                        break;
                    case SslError.SSL_UNTRUSTED:
                        message = "Certificate is untrusted.";
                        break;
                }
                // Request code 2 links this popup to the onOK and onCancel branches; the popup is
                // skipped while the activity is finishing.
                if (activity != null && !activity.isFinishing()) {
                    activity.showCustomPopUp(R.drawable.girl_warning, "", message, 2, activity.getResources().getString(R.string._continue), activity.getResources().getString(R.string.goback),
                            CustomBrowser.this, null);
                }
            }
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void onOK(int requestCode, Object obj) {
        // Only request code 2, the certificate popup, proceeds on the stored handler; a missing
        // handler throws and is logged.
        switch (requestCode) {
            case 2:
                try {
                    sslErrorHandler.proceed();
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
            default:
                break;
        }
    }

    public void setDialogCallback(IDialogCallbacks dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public IDialogCallbacks dialogCallback;

    /**
     * Chrome client that drives games-tab navigation state, page permission prompts, the progress
     * bar, fullscreen video, file choosing and payment alerts.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        /**
         * View and callback of the fullscreen video currently shown, with the system UI flags
         * saved before entering it, so onHideCustomView can restore them.
         */
        public View customView;
        public android.webkit.WebChromeClient.CustomViewCallback customViewCallback;
        public int systemUiVisibility;// save the current system UI visibility flags

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            try {
                // Runs only for the games tab hosted in the main activity type and ignores
                // about:blank titles.
                if (!gamesTab)
                    return;
                if (!(activity instanceof MyIM3))
                    return;
                if (view.getUrl().trim().equalsIgnoreCase("about:blank"))
                    return;
                MyIM3 myIM3 = (MyIM3) activity;
                // The initial URL is the "url" query parameter of currentUrl when present, else
                // currentUrl itself; altUrl is the same value with the placeholders filled as
                // loadUrl fills them.
                Uri uri = Uri.parse(currentUrl);
                String url = uri.getQueryParameter("url") == null ? currentUrl : uri.getQueryParameter("url");

                String altUrl = url;

                if (!Utils.isNullOrEmpty(altUrl)) {
                    String usertype = AppPreferences.getInstance(activity).getFromStore("usertype").trim().toUpperCase();
                    altUrl = altUrl.replace("!USERTYPE!", (Utils.isNullOrEmpty(usertype) ? "NA" : usertype));
                    altUrl = altUrl.replace("!LANGUAGE!", activity.getLCode().toUpperCase());
                    altUrl = altUrl.replace("!MSISDN!", Utils.getMsisdn62Appended(activity.getProfileProperty("msisdn")));
                }
                // A page counts as internal only when its URL, minus one trailing slash, matches
                // none of url, altUrl and gamesTabUrl. Example: currentUrl "P?url=Q" gives url
                // "Q", so a page shown at "Q/" strips to "Q", matches, and counts as initial.
                if ((Utils.isNullOrEmpty(url) || !url.trim().equalsIgnoreCase(view.getUrl().endsWith("/") ? view.getUrl().substring(0, view.getUrl().length() - 1) : view.getUrl()))
                        && (Utils.isNullOrEmpty(altUrl) || !altUrl.trim().equalsIgnoreCase(view.getUrl().endsWith("/") ? view.getUrl().substring(0, view.getUrl().length() - 1) : view.getUrl()))
                        && (Utils.isNullOrEmpty(gamesTabUrl) || !gamesTabUrl.trim().equalsIgnoreCase(view.getUrl().endsWith("/") ? view.getUrl().substring(0, view.getUrl().length() - 1) : view.getUrl()))) {
                    // Internal pages hide the bottom navigation only when userCanGoBack is set;
                    // otherwise they fall through to the initial-page branch and show it.
                    if (userCanGoBack) {
                        if (navigationCallback != null)
                            navigationCallback.onInternalWebpageLoaded(view.getUrl());
                        myIM3.findViewById(R.id.bottomNav).setVisibility(GONE);
                        return;
                    }
                }
                if (navigationCallback != null)
                    navigationCallback.onInitialWebPageLoaded(view.getUrl());
                myIM3.findViewById(R.id.bottomNav).setVisibility(VISIBLE);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Grants every requested resource only when the requesting origin's host equals the
            // host of currentUrl, ignoring case; a missing host on either side denies. Links
            // followed in the page do not change currentUrl, so the host compared is that of the
            // last explicitly loaded page.
            Uri origin = request.getOrigin();
            String pageHost = Uri.parse(currentUrl).getHost();
            if (origin != null && pageHost != null && pageHost.equalsIgnoreCase(origin.getHost()))
                request.grant(request.getResources());
            else
                request.deny();

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar appears from progress 1 and hides at 95 or above, so a progress of 0 leaves
            // it as it was.
            if (progressBar != null) {
                if (newProgress >= 1) {
                    progressBar.setVisibility(VISIBLE);
                }
                if (newProgress >= 95) {
                    progressBar.setVisibility(GONE);
                }
            }
            super.onProgressChanged(view, newProgress);

        }

        @Override
        @Nullable
        public Bitmap getDefaultVideoPoster() {
            // Supplies a blank 50 by 50 bitmap, with every pixel transparent, as the poster shown
            // before a video starts.
            return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        }


        @Override
        public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
            try {
                // A second request while a custom view is already shown exits fullscreen instead,
                // and the new view and callback are not kept.
                if (customView != null) {
                    onHideCustomView();
                    return;
                }
                customView = view;
                // The current system UI flags are saved before fullscreen changes them, for
                // onHideCustomView to restore.
                systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                customViewCallback = callback;
                ((MyIM3) activity).removeTopMarginToRootView();
                activity.findViewById(R.id.toolbar).setVisibility(GONE);

                activity.findViewById(R.id.landscapeContainer).setVisibility(VISIBLE);
                ((ViewGroup) activity.findViewById(R.id.landscapeContainer)).addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                setFullscreen(true);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

        @Override
        public void onHideCustomView() {
            try {
                ((ViewGroup) activity.findViewById(R.id.landscapeContainer)).removeView(customView);
                customView = null;
                activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
                setFullscreen(false);
                ((MyIM3) activity).addTopMarginToRootView();
                activity.findViewById(R.id.toolbar).setVisibility(VISIBLE);
                // Hide the custom view.
                activity.findViewById(R.id.landscapeContainer).setVisibility(GONE);
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

        }

        /**
         * From API 30 the insets controller hides or shows the navigation bars, and a swipe
         * reveals them briefly. Older releases set layout, hide-navigation and immersive-sticky
         * flags plus fullscreen and no-limits window flags when entering, and on exit clear only
         * the window flags, leaving the system UI flags to whatever the caller restores.
         */
        public void setFullscreen(boolean enabled) {
            try {
                if (enabled) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (activity.getWindow().getInsetsController() != null) {
                            WindowInsetsController controller = activity.getWindow().getInsetsController();
                            if (controller != null) {
                                controller.hide(WindowInsets.Type.navigationBars());
                                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                            }
                        }
                    } else {


                        activity.getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    }

                } else {


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (activity.getWindow().getInsetsController() != null) {
                            WindowInsetsController controller = activity.getWindow().getInsetsController();
                            if (controller != null) {
                                controller.show(WindowInsets.Type.navigationBars());
                                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                            }
                        }
                    } else {

                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    }
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {

            // WebView waits for each chooser callback to be answered, so an earlier pending one
            // gets null before being replaced.
            if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(null);
            }
            fileChooserCallback = filePathCallback;
            ImagePickerBottomSheetDialog dialog = new ImagePickerBottomSheetDialog(activity, new ImagePickerClickListener(CustomBrowser.this));
            // The picker shows only while the activity is alive, but true is returned either way,
            // which leaves the callback pending when the dialog is skipped.
            if (activity != null &&
                    !activity.isFinishing()){
                dialog.showDialog();
            }
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            try {
                if (browserRedirect != null) {
                    // An alert whose text contains "payment", "success" or "fail", in any case, is
                    // confirmed silently and reported as redirect("onjsalert"); the page sees it
                    // as dismissed, and no dialog appears.
                    if (message.trim().toLowerCase().contains("payment")
                            || message.trim().toLowerCase().contains("success")
                            || message.trim().toLowerCase().contains("fail")) {
                        browserRedirect.redirect("onjsalert");
                        result.confirm();
                        return true;
                    }
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            return super.onJsAlert(view, url, message, result);
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK results are handled. Request codes 1 and 2 are the ones openCamera and
        // openGallery pass to fragment.startActivityForResult, so the fragment must forward its
        // results here.
        if (resultCode == Activity.RESULT_OK) {
            try {
                Uri[] results = null;
                if (requestCode == 1) {
                    if (cameraImageFile != null) {
                        File compressedFile = null;
                        // The camera file's absolute path is parsed as a Uri and resolved back to
                        // a real path; when compression yields a file, the original photo is
                        // deleted and the compressed file is returned, otherwise the original is
                        // returned.
                        String path = QiscusFileUtil.getRealPathFromURI(Uri.parse(cameraImageFile.getAbsolutePath()));
                        if (path != null) {
                            File file = new File(path);
                            compressedFile = QiscusImageUtil.compressImage(file);
                        }
                        if (compressedFile != null) {
                            try {
                                cameraImageFile.delete();
                                cameraImageFile = null;
                            } catch (Exception e) {
                                TraceUtils.logException(e);
                            }
                            results = new Uri[]{Uri.parse("file:" + compressedFile.getAbsolutePath())};
                        } else {
                            results = new Uri[]{Uri.parse("file:" + cameraImageFile.getAbsolutePath())};
                        }
                    }
                } else if (requestCode == 2) {
                    if (data == null)
                        return;

                    // For the gallery, the compressed copy of the picked image is returned when
                    // its real path resolves and compression succeeds; otherwise the picked URI
                    // from the data string is passed through unchanged. A null data string returns
                    // nothing.
                    Uri uri = data.getData();

                    String dataString = data.getDataString();
                    if (!(dataString == null)) {
                        Uri uri1 = Uri.parse(dataString);

                        String path = QiscusFileUtil.getRealPathFromURI(uri);
                        File compressedFile = null;
                        if (path != null) {
                            File file = new File(path);
                            compressedFile = QiscusImageUtil.compressImage(file);
                        }
                        if (compressedFile == null)
                            results = new Uri[]{uri1};
                        else
                            results = new Uri[]{Uri.parse("file:" + compressedFile.getAbsolutePath())};
                    }
                }
                // The page receives null when no file was produced, for example when there is no
                // camera file or the code is unknown; the callback is cleared so the next chooser
                // starts fresh.
                fileChooserCallback.onReceiveValue(results);
                fileChooserCallback = null;
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    /**
     * Passing false for wideViewPort switches off wide viewport and overview mode for this load
     * and for all later loads, until init sets them again.
     */
    public void loadUrl(String url, boolean bV, boolean wideViewPort) {
        this.authHeadersEnabled = bV;
        if (!wideViewPort) {
            getSettings().setUseWideViewPort(false);
            getSettings().setLoadWithOverviewMode(false);
        }
        TraceUtils.logE("request API", url);
        Map<String, String> requestHeaders = new HashMap<>();
        // With headers off, an empty map is sent and authHeadersEnabled stays false for links
        // followed afterwards.
        if (bV) {
            requestHeaders = authHeaders(url);
            if (requestHeaders != null)
                TraceUtils.logE("request Headers", requestHeaders.toString());
        }
        this.currentUrl = url;
        loadUrl(url, requestHeaders);
    }

    /**
     * Same as the three-argument overload but leaves the viewport settings alone.
     */
    public void loadUrl(String url, boolean bV) {
        this.authHeadersEnabled = bV;
        TraceUtils.logE("request API", url);
        Map<String, String> requestHeaders = new HashMap<>();
        if (bV) {
            requestHeaders = authHeaders(url);
            if (requestHeaders != null)
                TraceUtils.logE("request Headers", requestHeaders.toString());
        }
        this.currentUrl = url;
        loadUrl(url, requestHeaders);
    }

    @Override
    public void onCancel(int requestCode, Object obj) {
        // Code 2 is the certificate popup's go-back choice: it steps back in history when
        // possible, and only with no history left is the cancel passed on to dialogCallback.
        switch (requestCode) {
            case 2:
                try {
                    if (canGoBack()) {
                        goBack();
                        return;
                    }
                    if (dialogCallback != null)
                        dialogCallback.onCancel(requestCode, obj);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;

            default:
                break;
        }
    }


    /**
     * Every load, including followed links, passes through here. Placeholders are filled in this
     * order: "!USERTYPE!" with the stored user type, trimmed and upper-cased, or "NA" when empty;
     * "!LANGUAGE!" with the upper-cased language code; and "!MSISDN!" with the profile number
     * passed through Utils.getMsisdn62Appended. Example: a stored " prepaid " turns "t=!USERTYPE!"
     * into "t=PREPAID". A failure part-way is logged, and the URL loads with whatever placeholders
     * remain.
     */
    @Override
    public void loadUrl(@NonNull String url, @NonNull Map<String, String> additionalHttpHeaders) {
        try {
            if (!Utils.isNullOrEmpty(url)) {
                String usertype = AppPreferences.getInstance(activity).getFromStore("usertype").trim().toUpperCase();
                url = url.replace("!USERTYPE!", (Utils.isNullOrEmpty(usertype) ? "NA" : usertype));
                url = url.replace("!LANGUAGE!", activity.getLCode().toUpperCase());
                url = url.replace("!MSISDN!", Utils.getMsisdn62Appended(activity.getProfileProperty("msisdn")));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        super.loadUrl(url, additionalHttpHeaders);
    }

    public ValueCallback<Uri> getmUploadMessage() {
        return null;
    }

    @Override
    public void onPermissionGranted(int requestId) {
        // Permission id 0 opens the camera and 1 opens the gallery; any other id is ignored.
        if (requestId == 0) {
            openCamera();
        } else if (requestId == 1) {
            openGallery();
        }
    }

    /**
     * The photo is written to a fresh temporary file exposed through the package's ".provider"
     * FileProvider authority, so the camera app can write to the app's own storage. Results arrive
     * through the fragment with code 1, so fragment must be set; no camera app shows a toast.
     */
    public final void openCamera() {
        try {
            cameraImageFile = createImageFile();
            if (cameraImageFile != null) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri photoURI;
                photoURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", cameraImageFile);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
                    fragment.startActivityForResult(takePictureIntent, 1);
                } else
                    activity.showToast("Camera is Unavailable");
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final File createImageFile() {
        try {
            // The name is "JPEG_" plus a yyyyMMdd_HHmmss timestamp in US locale, and
            // createTempFile appends a unique suffix, so calls within the same second still get
            // distinct files in the app's external pictures folder.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            return File.createTempFile(imageFileName, ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return null;
    }

    public final void openGallery() {
        // Picks one image from shared media, returning through the fragment with request code 2,
        // which onActivityResult treats as a gallery result.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (galleryIntent.resolveActivity(activity.getPackageManager()) != null) {
            fragment.startActivityForResult(galleryIntent, 2);
        } else {
            activity.showToast(activity.getResources().getString(R.string.no_apps_installed));
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            boolean bPermissionGranted = false;
            // A single granted entry is enough to count the whole request as granted, and the
            // request code is then passed on as the permission id.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    bPermissionGranted = true;
                    break;
                }
            }
            if (bPermissionGranted) {
                onPermissionGranted(requestCode);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void showCameraPermission() {
        // Asks for camera and storage access through the fragment only when PermissionManager says
        // a runtime request is needed; without a fragment nothing is asked.
        if (new PermissionManager().shouldAskPermission()) {
            String[] permission = {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            if (fragment != null)
                new PermissionManager().checkPermission(fragment, permission, 2);
        }
    }

}
