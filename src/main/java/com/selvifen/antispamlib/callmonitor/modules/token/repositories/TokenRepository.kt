/*
 * Requests tokens: getAuth and getRefreshToken follow one pattern, reading a URL property,
 * appending the language and running an ApiService with progress disabled. They differ only in the
 * property key and the result class, TokenObject or RefreshTokenObject.
 */
package com.selvifen.antispamlib.callmonitor.modules.token.repositories

import android.content.Context
import com.selvifen.antispamlib.callmonitor.modules.token.model.RefreshTokenObject
import com.selvifen.antispamlib.callmonitor.modules.token.model.TokenObject
import com.selvifen.antispamlib.callmonitor.network.ApiService
import com.selvifen.antispamlib.callmonitor.network.BaseRepository
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.common.AppSettings

class TokenRepository : BaseRepository() {

    /**
     * aRequestBody is passed through unchanged, so callers build the body themselves and receive
     * the parsed result through aResponseCallback.
     */
    fun getAuth(aContext: Context, aRequestBody : String,aLanguage: String, aResponseCallback : IResponseHandler)
    {
        val url = AppSettings.getInstance().getPropertyValue("getToken")+aLanguage
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(1,url,aRequestBody,TokenObject::class.java,"")
    }


    fun getRefreshToken(aContext: Context, aRequestBody : String, aLanguage: String, aResponseCallback : IResponseHandler)
    {
        // Same concatenation rule as getAuth: no separator is added between the property value and
        // aLanguage.
        val url = AppSettings.getInstance().getPropertyValue("refreshToken") + aLanguage
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(1,url,aRequestBody,RefreshTokenObject::class.java,"")
    }
}
