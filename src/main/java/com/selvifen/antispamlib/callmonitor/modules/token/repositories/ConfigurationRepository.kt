/*
 * Fetches configuration for one language: builds the URL, then hands an ApiService the body, the
 * ConfigurationObject class and an explicit "GET" method, with results going to aResponseCallback.
 */
package com.selvifen.antispamlib.callmonitor.modules.token.repositories

import android.content.Context
import com.selvifen.antispamlib.callmonitor.model.ConfigurationObject
import com.selvifen.antispamlib.callmonitor.network.ApiService
import com.selvifen.antispamlib.callmonitor.network.BaseRepository
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.common.AppSettings

class ConfigurationRepository : BaseRepository() {

    fun getConfiguration(aContext: Context, aRequestBody : String,aLanguage:String, aResponseCallback : IResponseHandler)
    {
        // The language is appended with no separator, so any slash or query key must already be
        // part of the stored "config" value.
        val url = AppSettings.getInstance().getPropertyValue("config")+aLanguage
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(1,url,aRequestBody,ConfigurationObject::class.java,"", "","GET")
    }
}
