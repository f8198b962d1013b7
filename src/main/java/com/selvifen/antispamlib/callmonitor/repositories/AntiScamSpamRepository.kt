package com.selvifen.antispamlib.callmonitor.repositories

import android.content.Context

import com.selvifen.antispamlib.callmonitor.modules.callanalyze.model.CallAnalyzeObject
import com.selvifen.antispamlib.callmonitor.modules.token.model.LogoutObject
import com.selvifen.antispamlib.callmonitor.modules.token.model.RefreshTokenObject
import com.selvifen.antispamlib.callmonitor.modules.token.model.TokenObject
import com.selvifen.antispamlib.callmonitor.network.ApiService
import com.selvifen.antispamlib.callmonitor.network.BaseRepository
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.common.AppSettings

/**
 * Each method builds a new ApiService bound to the given callback, with progress display turned
 * off. Only the endpoint key, the language suffix and the response class differ between methods.
 */
class AntiScamSpamRepository : BaseRepository() {


    /**
     * Token api call.
     *
     * @param aContext the a context
     * @param aRequestBody the a request body
     * @param aLanguage the a language
     * @param aResponseCallback the a response callback
     */
    fun getAuth(
        aContext: Context, aRequestBody: String, aLanguage: String,
        aResponseCallback: IResponseHandler
    ) {
        // The language is appended straight onto the configured "getToken" value with no
        // separator, so that value must already end where the language code belongs.
        val endPoint = AppSettings.getInstance().getPropertyValue("getToken") + aLanguage
        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        service.initRequest(
            1,
            endPoint, aRequestBody,
            TokenObject::class.java, ""
        )
    }


    /**
     * Gets refresh token.
     *
     * @param aContext the a context
     * @param aRequestBody the a request body
     * @param aLanguage the a language
     * @param aResponseCallback the a response callback
     */
    fun getRefreshToken(
        aContext: Context, aRequestBody: String, aLanguage: String,
        aResponseCallback: IResponseHandler
    ) {
        val endPoint = AppSettings.getInstance().getPropertyValue(
            "refreshToken"
        ) + aLanguage
        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        service.initRequest(
            1,
            endPoint, aRequestBody,
            RefreshTokenObject::class.java, ""
        )
    }


    /**
     *Logout api call
     * @param aContext
     * @param aRequestBody
     * @param aResponseCallback
     */
    fun callLogout(
        aContext: Context, aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        // Logout is the only endpoint here with no language suffix, so the configured value is
        // used as is.
        val endPoint = AppSettings.getInstance().getPropertyValue("logout")
        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        service.initRequest(
            1,
            endPoint, aRequestBody,
            LogoutObject::class.java, ""
        )
    }

    /**
     * Call analysis follows the token calls: the configured "callAnalyze" value plus the language.
     * CallAnalyzeObject is the response class passed in.
     */
    fun getCallAnalyze(
        aContext: Context, aRequestBody: String, aLanguage: String,
        aResponseCallback: IResponseHandler
    ) {
        val endPoint = AppSettings.getInstance().getPropertyValue(
            "callAnalyze"
        ) + aLanguage
        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        service.initRequest(
            1,
            endPoint, aRequestBody,
            CallAnalyzeObject::class.java, ""
        )
    }
}
