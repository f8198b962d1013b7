/*
 * Bridges a WebView page and native code. JavaScript calls postMessage with a JSON message that
 * names a handler, and the message is routed to a view handler, a partner delegate, a
 * back-navigation query or a general delegate. Replies come back through sendResponse as a script
 * run on the WebView's thread. Every collaborator (webView, delegates, view handlers, file chooser
 * target) is read from the hybridManager field, so it must be set before any callback fires. The
 * session also supplies a WebViewClient that reports page loads, a danger environment and
 * main-frame errors, and a WebChromeClient that stores the page's file chooser callback so this
 * class, as a ValueCallback, can later hand it the chosen URIs.
 */
package com.melrelor.wbcooperation.hybrid;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrelor.wbcooperation.hybrid.view.WBCHybridView;
import com.melrelor.wbcooperation.utils.WBCEventBus;
import com.melrelor.wbcooperation.utils.WBCSecurity;
import com.melrelor.wbcooperation.utils.escape.WBCStringEscape;

import java.lang.ref.Reference;

import org.json.JSONObject;

/**
 *  WebView与原生通信管理类
 */
public abstract class WBCHybridSession implements ValueCallback<Uri[]> {

    // 持有此会话的管理类
    WBCHybridManager hybridManager;

    /**
     * webView 与 android 之间交互数据
     *
     * @param message js 传来的消息，包含 handlerName 与 params
     * @param callbackId js 回调 id
     */
    @JavascriptInterface
    public void postMessage(String message, final String callbackId) {
        try {
            // The message must be a JSON object with a string handlerName and an object params; if
            // either is missing or malformed, parsing throws and the catch at the end answers with
            // a wrong-params failure.
            JSONObject messageObject = new JSONObject(message);
            String handlerName = messageObject.getString("handlerName");
            JSONObject params = messageObject.getJSONObject("params");
            if (handlerName.equals("setHybridView")) {
                WBCHybridView view = WBCHybridView.viewWithData(params);
                // viewWithData may return null when params describe no known view. The handler is
                // looked up by the view's concrete class, so a class without a registered handler
                // is dropped and no response is sent for setHybridView.
                if (view != null && WBCHybridView.class.isAssignableFrom(view.getClass())) {
                    WBCHybridViewHandler handler = hybridManager.viewHandlers.get(view.getClass());
                    if (handler != null) {
                        handler.handle(view);
                    }
                }
            } else if (hybridManager.partnerDelegateRef != null && handlerName.equals("postMessageToPartner")) {
                // When partnerDelegateRef is null, a postMessageToPartner message skips this
                // branch and falls through to the general delegate. The partner's reply is stamped
                // with the page's callbackId so the page can match it to its pending call.
                hybridManager.partnerDelegateRef.get().postMessageToPartner(params, response -> {
                    response.callbackId = callbackId;
                    hybridManager.session.sendResponse(hybridManager.webView, response);
                });
            } else if (handlerName.equals("canGoBack")) {
                // Bridge methods run on a background thread while WebView state must be read on
                // the UI thread, so canGoBack is queried inside a Runnable posted to the WebView.
                hybridManager.webView.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject result = new JSONObject();
                        try {
                            result.put("canGoBack", hybridManager.webView.canGoBack());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        WBCHybridResponse response = new WBCHybridResponse();
                        response.callbackId = callbackId;
                        response.params = result;
                        hybridManager.session.sendResponse(hybridManager.webView, response);
                    }
                });
            } else {
                // Any other handler name goes to the general JS-call delegate; without one, the
                // page receives a not-found failure that still carries its callbackId.
                WBCHybridManager manager = hybridManager;
                Reference<WBCHybridJSCallNativeDelegate> delegateRef = manager.jsCallNativeDelegateRef;
                if (delegateRef != null) {
                    delegateRef.get().didReceivedJSCallNativeMethod(handlerName, params, response -> {
                        response.callbackId = callbackId;
                        hybridManager.session.sendResponse(hybridManager.webView, response);
                    });
                } else {
                    // 没有可处理该事件的代理
                    WBCHybridResponse response = WBCHybridResponse.failure("fail_reason_not_found_reflect_manager");
                    response.callbackId = callbackId;
                    manager.session.sendResponse(manager.webView, response);
                }
            }
        } catch (Exception e) {
            WBCHybridManager manager = hybridManager;
            // This failure is sent without a callbackId, so the page cannot tie it to the call
            // that failed.
            manager.session.sendResponse(manager.webView, WBCHybridResponse.failure("fail_reason_wrong_params"));
        }
    }

    /**
     * android 传递处理后的数据给 js
     *
     * @param webView 使用的 webView
     * @param response 返回数据封装的 js 类
     */
    public void sendResponse(final WebView webView, WBCHybridResponse response) {
        // A null response skips serialization, and an empty message is sent to the page.
        String respStr = "";

        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject();

                if (response.handlerName != null) {
                    jsonObject.put("handlerName", response.handlerName);
                }

                if (response.callbackId != null) {
                    jsonObject.put("callbackId", response.callbackId);
                }

                // putOpt leaves params out entirely when it is null instead of writing JSON null.
                jsonObject.putOpt("params", response.params);

                respStr = jsonObject.toString();
                // 转义特殊字符
                respStr = WBCStringEscape.escape(respStr);
            }catch (Exception e) {
                e.printStackTrace();
                respStr = "" +
                    "{ \"callbackId\": " + response.callbackId +
                    "\"handlerName\"" + response.handlerName +
                    ", \"params\": { \"status\":0,\"msg\": \"解析失败\" } }";
            }
        }

        // For example, respStr {"callbackId":"7"} becomes
        // javascript:WebViewJavascriptBridge._handleMessageFromNative('{"callbackId":"7"}'); and
        // the page-side bridge parses that string.
        final String run = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');",
            respStr);

        // sendResponse is called from bridge threads and delegate callbacks, but
        // evaluateJavascript must run on the UI thread, so the script is posted to the WebView.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(run, null);
            }
        });
    }

    // 页面加载与错误回调
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // 页面加载结束，隐藏菊花
            WBCEventBus.getInstance().post(WBCEventBus.WBCEventType.FinishLoading);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            // In a danger environment only DeviceNotSafe is posted and the default onPageStarted
            // is skipped; nothing here stops the load itself.
            if (WBCSecurity.instance.isDangerEnvironment()) {
                // 是否处于危险环境
                WBCEventBus.getInstance().post(WBCEventBus.WBCEventType.DeviceNotSafe);
            }else {
                super.onPageStarted(webView, s, bitmap);
            }
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest resourceRequest, WebResourceError error) {
            super.onReceivedError(webView, resourceRequest, error);
            int release = Build.VERSION.SDK_INT;

            // Only main-frame failures reach the delegate; errors for subresources such as images,
            // scripts or iframes are ignored.
            if (resourceRequest.isForMainFrame()) {
                String errorMsg = "web resource error";
                // The error code and description are read only on API 23 and above, where
                // WebResourceError provides them; older devices get the generic text.
                if (release>= 23 && error != null) {
                    errorMsg = "web resource error code: "
                        + error.getErrorCode() + " \n" + error.getDescription();
                }

                Reference<WBCWebViewDelegate> delegateRef = hybridManager.webViewDelegateRef;
                if (delegateRef != null) {
                    // The delegate always receives code "-1"; the real error code, when known,
                    // appears only inside the message text.
                    delegateRef.get().onLoadError("-1", errorMsg);
                }
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            int code = errorResponse.getStatusCode();
            // A 403 on any request, not just the main frame, hides the whole WebView.
            if (code == 403) {
                view.setVisibility(View.GONE);
            }
        }
    };

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            // The page's callback is kept for onReceiveValue, and the manager's fileChooserTarget
            // is told that a chooser was requested. Returning true tells the WebView that the app
            // will answer the callback.
            fileChooserCallback = filePathCallback;
            hybridManager.fileChooserTarget.onReceiveValue("file chooser is called");
            return true;
        }
    };

    /**
     * Holds the page's pending file chooser callback between onShowFileChooser and onReceiveValue.
     */
    public ValueCallback<Uri[]> fileChooserCallback;

    @Override
    public void onReceiveValue(Uri[] uris) {
        // A non-null array is forwarded and the callback is kept. A null value cancels the chooser
        // by passing null and then clears the stored callback.
        if (uris != null && uris.getClass() == Uri[].class) {
            fileChooserCallback.onReceiveValue(uris);
        }else {
            fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = null;
        }
    }
}
