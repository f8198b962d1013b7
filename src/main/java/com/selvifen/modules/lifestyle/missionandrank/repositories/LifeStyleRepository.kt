/*
 * Wraps the lifestyle module's server calls, returning nothing directly: each request method
 * builds a fresh ApiService around the caller's IResponseHandler and gives initRequest an
 * endpoint, the JSON body string and the class to parse the reply into. Results reach the caller
 * only through that handler. Onboarding details are the exception, read from an asset page through
 * the DynamicAssetsManager singleton instead.
 */
package com.selvifen.modules.lifestyle.missionandrank.repositories

import android.content.Context
import com.selvifen.dataclass.CommonObject
import com.selvifen.dialogs.model.OnBoardingObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.lifestyle.missionandrank.model.LifeModuleResponse
import com.selvifen.modules.lifestyle.missionandrank.model.LifeStyleEventResponse
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.viewmodels.MissionsObject
import com.ixranix.bimatri.R

class LifeStyleRepository : BaseRepository() {

    /**
     * Same body as requestModuleContent: the caller picks the endpoint and the reply is parsed as
     * LifeModuleResponse; aContext comes first here, while the later methods take aRequestId
     * first.
     */
    fun requestBannersById(
        aContext: Context,
        aRequestId: Int,
        aRequestBody: String,
        aEndPoint: String,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(
            aRequestId,
            aEndPoint,
            aRequestBody,
            LifeModuleResponse::class.java,
            ""
        )
    }

    fun requestModuleContent(
        aContext: Context,
        aRequestId: Int,
        aRequestBody: String,
        aEndPoint: String,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(
            aRequestId,
            aEndPoint,
            aRequestBody,
            LifeModuleResponse::class.java,
            ""
        )
    }

    /**
     * The only ApiService call here that skips disableProgress, and the only one passing a string
     * resource rather than an empty string as the last initRequest argument; the endpoint is fixed
     * to lifestyleEvent.
     */
    fun requestLifeStyleEventDetails(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.initRequest(
            aRequestId,
            "lifestyleEvent",
            aRequestBody,
            LifeStyleEventResponse::class.java,
            aContext.getString(R.string.pyr)
        )
    }

    /** The line's rank, points and challenge (the missions and rank page). */
    fun requestLifeStyleHome(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        // The reply is parsed as MissionsObject from the viewmodels package, not as a class from
        // this module's model package.
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(aRequestId, "lifestyleHome", aRequestBody, MissionsObject::class.java, "")
    }

    /**
     * Posts the body to addLog; the reply is read only as the generic CommonObject.
     */
    fun requestLogUserEvent(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(
            aRequestId,
            "addLog",
            aRequestBody,
            CommonObject::class.java,
            ""
        )
    }

    /**
     * Needs no Context or body: the request id and handler go straight to the asset manager, which
     * loads appconfig.json and parses it as OnBoardingObject.
     */
    fun getOnBoardingDetails(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "appconfig.json",
            aResponseCallback, OnBoardingObject::class.java
        )
    }
}
