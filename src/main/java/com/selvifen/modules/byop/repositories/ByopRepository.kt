/*
 * Sends the two BYOP network requests through the base request builder: one fetches offers, the
 * other prices a chosen package. The caller's request id and callback pass through, so the reply
 * reaches that callback tagged with the id.
 */
package com.selvifen.modules.byop.repositories

import android.content.Context

import com.selvifen.modules.byop.model.ByopOfferObject
import com.selvifen.modules.byop.model.OfferPackageObject
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings

class ByopRepository : BaseRepository() {

    fun getOffers(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        newRequest(aContext, aResponseCallback)
            .initRequest(aRequestId, AppSettings.getInstance()
                .getPropertyValue("byopOffers"), aRequestBody, ByopOfferObject::class.java,
                "")
    }

    /**
     * Differs from getOffers only in the settings key for the endpoint and in passing
     * OfferPackageObject as the response type.
     */
    fun getOffersPrice(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        newRequest(aContext, aResponseCallback)
            .initRequest(aRequestId, AppSettings.getInstance()
                .getPropertyValue("byopOfferPrice"), aRequestBody, OfferPackageObject::class.java,
                "")
    }
}
