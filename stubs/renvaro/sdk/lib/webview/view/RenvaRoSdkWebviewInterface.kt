package renvaro.sdk.lib.webview.view

import android.content.Context
import renvaro.sdk.lib.model.response.account.BalanceResponse
import renvaro.sdk.lib.model.response.config.Loan
import retrofit2.Response

/**
 * Stand-in for the e-wallet partner SDK's web screen contract (the SDK is not served): what the
 * page's bridge asks of the screen and what the screen's presenter reports back.
 */
interface RenvaRoSdkWebviewInterface {
    fun handleAuth(authCode: String, traceid: String, callback: String)
    fun doClientTokenRefresh(callback: String)
    fun openSdkHome(context: Context)
    fun onValidateSuccessCallback(context: Context, command: String)
    fun onValidateFailedCallback(context: Context, command: String)
    fun onRefreshSuccessallback(context: Context, command: String)
    fun onRefreshFaileCallback(command: String)
    fun onStartupSuccess()
    fun onStartupFailed()
    fun onAccountSuccessCallback(context: Context, command: String)
    fun onAccountFailedCallback(context: Context, command: String)
    fun onBalanceSuccess(response: Response<BalanceResponse>)
    fun onBalanceFailed(callback: String?, errorCode: Int?)
    fun loanSuccess(context: Context, response: Response<Loan>)
    fun loanFailed(callback: String?, errorCode: Int?)
    fun callJsHook(js: String)
    fun handleJsRequest(raw: String)
}
