/*
 * Requests terms-and-conditions content. getTNCData builds an ApiService around the caller's
 * callback, calls disableProgress on it, and then starts the request through initRequest.
 */
package com.selvifen.modules.tnc

import android.content.Context
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

class TNCRepository : BaseRepository() {

    fun getTNCData(aRequestId: Int,
                            aContext: Context,
                            aRequestBody: String,
                            aResponseCallback: IResponseHandler,
                            aCls: Class<*>) {
        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        // aCls is the class the caller later casts the result to, and "templatejson" is passed for
        // every terms type.
        service.initRequest(
                aRequestId,
                "templatejson",
                aRequestBody,
                aCls,
                ""
            )
    }
}
