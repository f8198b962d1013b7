/*
 * Issues the browser screen's network requests, each through a fresh ApiService bound to the
 * caller's context and response handler. Every method builds the service, optionally configures it
 * in an apply block, then calls initRequest with the request id, an endpoint name, the raw request
 * body and a response class.
 */
package com.selvifen.modules.browser

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.selvifen.dataclass.CommonObject
import com.selvifen.dataclass.PackagesObject
import com.selvifen.datamodels.WebRedirectionObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

/**
 * Repository for the API calls made from the browser screen: web redirection,
 * CSAT survey and gamification packages.
 */
@StabilityInferred(parameters = 0)
class BrowserRepository : BaseRepository() {

    fun getWebRedirection(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler,
        aLocation: Pair<String, String>
    ) {
        // disableProgress and the location header are applied to the new instance before
        // initRequest runs, so this request is started with both settings in place.
        val service = ApiService(aContext, aResponseCallback)
            .apply {
                disableProgress()
                addLocationHeader(aLocation)
            }
        service.initRequest(aRequestId, "bimaWebViewURL", aRequestBody, WebRedirectionObject::class.java, aContext.getString(R.string.pyr))
    }
    fun csatVoceGet(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        // Unlike the other three methods there is no apply block here, so this service keeps
        // ApiService's defaults, with neither disableProgress nor a location header.
        val service = ApiService(aContext, aResponseCallback)
        service.initRequest(
            aRequestId,
            "voceget",
            aRequestBody,
            InboxCSATObject::class.java,
            aContext.getString(R.string.pyr)
        )
    }

    fun getGamificationPacks(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val service = ApiService(aContext, aResponseCallback).apply { disableProgress() }
        // Both gamification calls pass an empty string as the last argument, where the other two
        // methods pass the R.string.pyr resource.
        service.initRequest(aRequestId, "getHotPromoGamificationPacks", aRequestBody, PackagesObject::class.java, "")
    }

    fun callGamificationActivatePacks(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val service = ApiService(aContext, aResponseCallback).apply { disableProgress() }
        service.initRequest(aRequestId, "gameHandleIntent", aRequestBody, CommonObject::class.java, "")
    }

}
