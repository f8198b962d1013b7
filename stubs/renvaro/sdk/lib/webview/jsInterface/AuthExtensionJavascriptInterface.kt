package renvaro.sdk.lib.webview.jsInterface

import android.webkit.JavascriptInterface
import renvaro.sdk.lib.webview.view.RenvaRoSdkWebviewInterface

/**
 * Stand-in for the e-wallet partner SDK's JavaScript bridge (the SDK is not served): the page's
 * sign-in, token refresh and other requests, handed to the web screen.
 */
class AuthExtensionJavascriptInterface(private val screen: RenvaRoSdkWebviewInterface) {

    @JavascriptInterface
    fun handleAuth(authCode: String, traceid: String, callback: String) = screen.handleAuth(authCode, traceid, callback)

    @JavascriptInterface
    fun doClientTokenRefresh(callback: String) = screen.doClientTokenRefresh(callback)

    @JavascriptInterface
    fun handleJsRequest(raw: String) = screen.handleJsRequest(raw)
}
