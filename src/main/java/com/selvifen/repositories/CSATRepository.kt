/*
 * Posts customer-survey and app-rating payloads to the backend. Each call builds a fresh
 * ApiService from the caller's context and callback, turns off the progress indicator, and parses
 * the reply as CommonObject.
 */
package com.selvifen.repositories

import android.content.Context
import com.selvifen.dataclass.CommonObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

class CSATRepository : BaseRepository() {

    fun updateCsatSurvey(
        aRequestId: Int, aContext: Context, aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mApiService = ApiService(aContext, aResponseCallback)
        mApiService.disableProgress()
        // The endpoint name goes through as is, unlike getAPIData in PageModulesRepository, which
        // adds the domain setting in front.
        mApiService.initRequest(
            aRequestId, "voceupdate",
            aRequestBody, CommonObject::class.java, ""
        )
    }

    fun appRating(
        aRequestId: Int, aContext: Context, aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val mApiService = ApiService(aContext, aResponseCallback)
        mApiService.disableProgress()
        // This call sends the body unchanged, with the same empty final argument as the survey
        // call.
        mApiService.initRequest(
            aRequestId, "appRating",
            aRequestBody, CommonObject::class.java, ""
        )
    }
}
