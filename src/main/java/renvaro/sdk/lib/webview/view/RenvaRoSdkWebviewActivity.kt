/*
 * Hosts a WebView screen and links the page's JavaScript with WebviewAuthPresenter. prepareView
 * sets things up in order. It creates the session manager, disables WebView debugging, calls
 * initView and registers a script interface. It then checks the last user if Databank.it3 holds a
 * value, and finally calls commitFunction. Page requests reach the presenter through handleAuth,
 * doClientTokenRefresh and handleJsRequest. The presenter replies through callbacks. On success a
 * callback runs a JS command in the page. On failure it reloads the stored session URL and shows
 * the message. Several callbacks have empty bodies.
 */
package renvaro.sdk.lib.webview.view

import android.content.Context
import android.webkit.WebView
import renvaro.sdk.lib.model.response.account.BalanceResponse
import renvaro.sdk.lib.model.response.config.Loan
import renvaro.sdk.lib.util.DataSession
import renvaro.sdk.lib.webview.interactor.Databank
import renvaro.sdk.lib.webview.interactor.WebviewAuthSessionManager
import renvaro.sdk.lib.webview.jsInterface.AuthExtensionJavascriptInterface
import renvaro.sdk.lib.webview.presenter.WebviewAuthPresenter
import renvaro.sdk.lib.webview.util.RenvaroUtil
import retrofit2.Response

class RenvaRoSdkWebviewActivity : WebviewBaseActivity(), RenvaRoSdkWebviewInterface{

    lateinit var mPref: WebviewAuthSessionManager
    /**
     * Created at field initialisation, before prepareView runs. The activity is passed as both
     * arguments.
     */
    var presenter = WebviewAuthPresenter(this, this)

    override fun prepareView() {
        // Must be assigned before the checkLastUser call below. Reading a lateinit property before
        // assignment throws UninitializedPropertyAccessException.
        mPref = WebviewAuthSessionManager(this)
        WebView.setWebContentsDebuggingEnabled(false)
        initView()
        val authinterface = AuthExtensionJavascriptInterface(this)
        // Page scripts reach this object through the global name OttoSdkObj.
        webViewObject.addJavascriptInterface(authinterface, "OttoSdkObj")

        // checkLastUser runs only when it3 is neither null nor empty.
        if (!Databank.it3.isNullOrEmpty()) mPref.checkLastUser(Databank.it3!!)
        commitFunction()
    }

    override fun handleAuth(authCode: String, traceid: String, callback: String) {
        presenter.onValidateRequest(authCode, traceid, callback)
    }

    override fun doClientTokenRefresh(callback: String) {
        RenvaroUtil.setLog("callBack", "${callback}..")
        presenter.onRefresh(callback)
    }

    override fun openSdkHome(context: Context) {

    }

    override fun onValidateSuccessCallback(context: Context, command: String) {
        callJsMethod(command)
    }

    /**
     * The page is reset to the URL kept in DataSession, and command is shown as the snackbar text
     * rather than run as script.
     */
    override fun onValidateFailedCallback(context: Context, command: String) {
        val url = DataSession(context).url
        webViewObject.loadUrl(url)
        showSnackbar(command)
    }

    override fun onRefreshSuccessallback(context: Context, command: String) {
        callJsMethod(command)
    }

    /**
     * Same recovery as a failed validation, but DataSession is given the activity itself because
     * no context is passed in.
     */
    override fun onRefreshFaileCallback(command: String) {
        val url = DataSession(this).url
        webViewObject.loadUrl(url)
        showSnackbar(command)
    }

    override fun onStartupSuccess() {

    }

    override fun onStartupFailed() {

    }

    override fun onAccountSuccessCallback(context: Context, command: String) {
    }

    override fun onAccountFailedCallback(context: Context, command: String) {

    }

    override fun onBalanceSuccess(response: Response<BalanceResponse>) {

    }

    override fun onBalanceFailed(callback: String?, errorCode: Int?) {

    }

    override fun loanSuccess(context: Context, response: Response<Loan>) {

    }

    override fun loanFailed(callback: String?, errorCode: Int?) {

    }

    /**
     * This hook and the success callbacks all run script through callJsMethod.
     */
    override fun callJsHook(js: String) {
        callJsMethod(js)
    }

    override fun handleJsRequest(raw: String) {
        presenter.onJsRequest(raw)
    }


}
