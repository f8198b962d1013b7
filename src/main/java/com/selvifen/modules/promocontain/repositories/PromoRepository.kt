/*
 * Requests the banner list from the network layer and returns the result through a callback
 * instead of a return value; the progress indicator is switched off for this call.
 */
package com.selvifen.modules.promocontain.repositories

import android.content.Context
import com.selvifen.dataclass.BannersObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

class PromoRepository : BaseRepository() {

    // region Get All Banners
    fun getAllBanner(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        // The response handler given to ApiService receives the parsed result along with
        // aRequestId, so a caller can tell this request apart from others.
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            // BannersObject::class.java is the type the response is parsed into, and it is what
            // callers get in onSuccess.
            initRequest(
                aRequestId,
                "getAllBanners",
                aRequestBody,
                BannersObject::class.java,
                aContext.getString(R.string.pyr)
            )
        }
    }
    // endregion
}
