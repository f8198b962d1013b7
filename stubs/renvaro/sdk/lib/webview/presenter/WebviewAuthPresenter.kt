package renvaro.sdk.lib.webview.presenter

import android.content.Context
import renvaro.sdk.lib.webview.view.RenvaRoSdkWebviewInterface

/**
 * Stand-in for the e-wallet partner SDK's web sign-in presenter (the SDK and the partner's
 * sign-in server are not served): like the other sign-in stand-ins it signs nobody in, so an
 * auth code is refused and a token is not refreshed; a page's other requests get no answer.
 */
class WebviewAuthPresenter(private val context: Context, private val view: RenvaRoSdkWebviewInterface) {

    fun onValidateRequest(authCode: String, traceid: String, callback: String) {
        view.onValidateFailedCallback(context, "Sign-in is not available")
    }

    fun onRefresh(callback: String) {
        view.onRefreshFaileCallback("Sign-in is not available")
    }

    fun onJsRequest(raw: String) {
    }
}
