/*
 * Builds three help-related network requests. Each one creates a new ApiService with its progress
 * display turned off. It passes a request id, so the caller's IResponseHandler can tell the
 * replies apart. Endpoints come from AppSettings properties, and each response is parsed into the
 * class given to initRequest.
 */
package com.selvifen.modules.help.repositories

import android.content.Context
import com.selvifen.dataclass.PackagesObject
import com.selvifen.modules.authentication.model.SendOTPObject
import com.selvifen.modules.kios.model.CategoryDataPackObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings

class HelpRepository : BaseRepository() {
    fun getPageModuleAPI(aRequestId: Int, aContext: Context, aRequestAPI: String, aResponseCallback: IResponseHandler) {
        val apiCall = ApiService(aContext, aResponseCallback)
        apiCall.disableProgress()
        // The URL is the "domain" property followed by aRequestAPI. The body is an empty JSON
        // object and the reply is parsed as SendOTPObject.
        apiCall.initRequest(aRequestId, AppSettings.getInstance().getPropertyValue("domain") + aRequestAPI, "{}", SendOTPObject::class.java, "")
    }

    fun getSearchResultAPI(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        val apiCall = ApiService(aContext, aResponseCallback)
        apiCall.disableProgress()
        // The "packagesSearch" property is used as the whole URL, with no domain prefix. The
        // caller supplies the JSON body.
        apiCall.initRequest(aRequestId, AppSettings.getInstance().getPropertyValue("packagesSearch"), aRequestBody, CategoryDataPackObject::class.java, "")
    }
    fun getArticleListApi(aRequestId: Int, aContext: Context, catId :String, aResponseCallback: IResponseHandler) {
        val apiCall = ApiService(aContext, aResponseCallback)
        apiCall.disableProgress()
        // catId is concatenated as-is right after the "helparticles" property, followed by a fixed
        // mid parameter. The body always carries the same sourceid.
        apiCall.initRequest(aRequestId, AppSettings.getInstance().getPropertyValue("helparticles") +catId+"&mid=16", "{\"sourceid\": \"14\"}", PackagesObject::class.java, "")
    }
}
