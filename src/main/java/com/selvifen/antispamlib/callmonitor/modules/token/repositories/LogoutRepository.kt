/*
 * Sends the logout request: the URL comes straight from the "logout" property with no language
 * suffix, and an ApiService with progress disabled runs it with the given JSON body and
 * LogoutObject as the result type.
 */
package com.selvifen.antispamlib.callmonitor.modules.token.repositories

import android.content.Context
import com.selvifen.antispamlib.callmonitor.modules.token.model.LogoutObject
import com.selvifen.antispamlib.callmonitor.network.ApiService
import com.selvifen.antispamlib.callmonitor.network.BaseRepository
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.common.AppSettings

class LogoutRepository : BaseRepository() {

    fun callLogout(aContext: Context, aRequestBody : String, aResponseCallback : IResponseHandler)
    {
        val url = AppSettings.getInstance().getPropertyValue("logout")
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        // Unlike the configuration call, no method string is passed, so whatever the shorter
        // initRequest form uses applies here.
        apiService.initRequest(1,url,aRequestBody,LogoutObject::class.java,"")
    }
}
