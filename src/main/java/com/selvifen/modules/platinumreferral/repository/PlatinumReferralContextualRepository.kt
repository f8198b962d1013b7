/*
 * Asks the backend for the platinum status with an empty JSON body. The parsed
 * PlatinumContextualObject, or the error, goes to the caller's IResponseHandler under the caller's
 * request id.
 */
package com.selvifen.modules.platinumreferral.repository

import android.content.Context
import com.selvifen.modules.platinumreferral.model.PlatinumContextualObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

class PlatinumReferralContextualRepository: BaseRepository() {

    fun getPlatinumCircleContextualAlert(
        aContext: Context,
        aRequestId:Int,
        aResponseCallback: IResponseHandler
    ) {

        val service = ApiService(aContext, aResponseCallback)
        // Called before initRequest, so this request starts with the progress indicator turned
        // off.
        service.disableProgress()
        service.initRequest(
            aRequestId,
            "getPlatinumStatus",
            "{}",
            PlatinumContextualObject::class.java,
            ""
        )
    }
}
