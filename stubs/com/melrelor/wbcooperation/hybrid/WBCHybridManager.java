// Stand-in for the partner bank pay-later SDK (not served by any registry): the bridge between the page and the app; the latest one made is the current one.
package com.melrelor.wbcooperation.hybrid;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.melrelor.wbcooperation.WBCReflectManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class WBCHybridManager {
    /** The latest one made. */
    public static final AtomicReference<WBCHybridManager> h = new AtomicReference<>();

    public final WebView webView;
    /** The page (the same WebView). */
    public final WebView a;
    /** Sends messages to the page. */
    public final WBCHybridMessenger g = new WBCHybridMessenger();
    public final Map<Class<?>, WBCHybridViewHandler> viewHandlers = new HashMap<>();
    public WeakReference<WBCReflectManager> reflectManagerRef;
    public WeakReference<WBCHybridJSCallPartnerDelegate> partnerDelegateRef;
    public WeakReference<WBCWebViewDelegate> webViewDelegateRef;
    public ValueCallback<String> imageChooserCallback;
    /** The session's parts: the bridge itself, the page's calls to native code, and the file chooser. */
    public WBCHybridSession session;
    public WeakReference<WBCHybridJSCallNativeDelegate> jsCallNativeDelegateRef;
    public ValueCallback<String> fileChooserTarget;

    public WBCHybridManager(WebView webView) {
        this.webView = webView;
        this.a = webView;
        h.set(this);
    }
}
