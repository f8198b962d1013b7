package com.selvifen.controls;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResult;

import com.selvifen.common.ActivityResultHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's web view. It shows page progress on an optional progress bar, reports redirects, JS
 * alerts, console messages and the arrival at the payment callback URL to an IBrowserRedirect,
 * asks for camera and microphone permissions for pages that request them (handler 1) and opens
 * the file chooser for file inputs (handler 2). Scroll changes go to an OnScrollChangeListener.
 */
public class CustomWebView extends WebView
{
    /**
     * Events of the page shown.
     */
    public interface IBrowserRedirect
    {
        /** A new page started loading; data is its URL. */
        void redirect(String data);

        /** The page raised a JavaScript alert; data is its message. */
        void onJsAlert(String data);

        void onConsoleMessage(String aMsg);

        /** The page went to the callback URL set with setCallBackURL. */
        void onCallbackRedirect();
    }

    public interface OnScrollChangeListener
    {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private View mProgressBar;
    private IBrowserRedirect mBrowserRedirect;
    private OnScrollChangeListener mOnScrollChangeListener;
    private String mCallBackURL;
    private ActivityResultHandler<String[], Map<String, Boolean>> mPermissionHandler;
    private ActivityResultHandler<Intent, ActivityResult> mActivityResultHandler;

    public CustomWebView(Context context)
    {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                if (mCallBackURL != null && !mCallBackURL.isEmpty() && url != null && url.startsWith(mCallBackURL))
                {
                    if (mBrowserRedirect != null)
                    {
                        mBrowserRedirect.onCallbackRedirect();
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                if (mBrowserRedirect != null)
                {
                    mBrowserRedirect.redirect(url);
                }
            }
        });
        setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                super.onProgressChanged(view, newProgress);
                if (mProgressBar != null)
                {
                    mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result)
            {
                if (mBrowserRedirect != null)
                {
                    mBrowserRedirect.onJsAlert(message);
                }
                result.confirm();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage)
            {
                if (mBrowserRedirect != null)
                {
                    mBrowserRedirect.onConsoleMessage(consoleMessage.message());
                }
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams)
            {
                // Without a handler the chooser cannot be opened; the input is released at once.
                if (mActivityResultHandler == null)
                {
                    filePathCallback.onReceiveValue(null);
                    return true;
                }
                mActivityResultHandler.launch(fileChooserParams.createIntent(), result ->
                    filePathCallback.onReceiveValue(FileChooserParams.parseResult(result.getResultCode(), result.getData())));
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request)
            {
                List<String> permissions = new ArrayList<>();
                List<String> resources = new ArrayList<>();
                for (String resource : request.getResources())
                {
                    if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource))
                    {
                        permissions.add(Manifest.permission.CAMERA);
                        resources.add(resource);
                    }
                    else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource))
                    {
                        permissions.add(Manifest.permission.RECORD_AUDIO);
                        resources.add(resource);
                    }
                }
                if (mPermissionHandler == null || permissions.isEmpty())
                {
                    request.deny();
                    return;
                }
                // The page gets its resources only when every permission they need is granted.
                mPermissionHandler.launch(permissions.toArray(new String[0]), result -> {
                    boolean granted = result != null && !result.isEmpty();
                    if (result != null)
                    {
                        for (Boolean value : result.values())
                        {
                            granted &= Boolean.TRUE.equals(value);
                        }
                    }
                    if (granted)
                    {
                        request.grant(resources.toArray(new String[0]));
                    }
                    else
                    {
                        request.deny();
                    }
                });
            }
        });
    }

    public void loadPage(String aUrl)
    {
        loadUrl(aUrl);
    }

    public void loadPage(String aUrl, Map<String, String> aHeaders)
    {
        loadUrl(aUrl, aHeaders);
    }

    /**
     * The bar is shown while a page loads and hidden once it has loaded.
     */
    public void setProgressBar(View aProgressBar)
    {
        mProgressBar = aProgressBar;
    }

    public void setIBrowserRedirect(IBrowserRedirect aBrowserRedirect)
    {
        mBrowserRedirect = aBrowserRedirect;
    }

    /**
     * Navigation to a URL starting with aCallBackURL is stopped and reported as
     * onCallbackRedirect.
     */
    public void setCallBackURL(String aCallBackURL)
    {
        mCallBackURL = aCallBackURL;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener aListener)
    {
        mOnScrollChangeListener = aListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener != null)
        {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * Permission launcher used when a page asks for the camera or microphone.
     */
    public void setCustomActivityResultRHandler1(ActivityResultHandler<String[], Map<String, Boolean>> aHandler)
    {
        mPermissionHandler = aHandler;
    }

    /**
     * Activity launcher used to open the file chooser for file inputs.
     */
    public void setCustomActivityResultRHandler2(ActivityResultHandler<Intent, ActivityResult> aHandler)
    {
        mActivityResultHandler = aHandler;
    }

    /**
     * The page that shows this view goes away: loading stops and the view leaves its parent, so
     * that it can be destroyed.
     */
    public void onDetach(Context aContext)
    {
        stopLoading();
        if (getParent() instanceof android.view.ViewGroup)
        {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Clears the cache, history, cookies and web storage, so the next page starts clean.
     */
    public void clearBrowser(Context aContext)
    {
        clearCache(true);
        clearHistory();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        WebStorage.getInstance().deleteAllData();
    }
}
