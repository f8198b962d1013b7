// Stand-in for the partner bank pay-later SDK (not served by any registry): the bridge between the page and the app; the latest one made is the current one.
package com.webank.ctcooperation.hybrid;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.webank.ctcooperation.CTReflectManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class CTHybridManager {
    public static final AtomicReference<CTHybridManager> instance = new AtomicReference<>();

    public final WebView webView;
    public final CTHybridMessenger messenger = new CTHybridMessenger();
    public final Map<Class<?>, CTHybridViewHandler> viewHandlers = new HashMap<>();
    public WeakReference<CTReflectManager> reflectManagerRef;
    public WeakReference<CTHybridJSCallPartnerDelegate> partnerDelegateRef;
    public WeakReference<CTWebViewDelegate> webViewDelegateRef;
    public ValueCallback<String> imageChooser;

    public CTHybridManager(WebView webView) {
        this.webView = webView;
        instance.set(this);
    }
}
