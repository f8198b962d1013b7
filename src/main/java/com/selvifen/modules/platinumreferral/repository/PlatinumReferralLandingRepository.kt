/*
 * Requests a page's module list from the backend with a JSON body naming the page. The result,
 * parsed as PageModuleObject, or the error goes to the caller's IResponseHandler with the caller's
 * request id. No progress indicator is shown.
 */
package com.selvifen.modules.platinumreferral.repository

import android.content.Context
import com.selvifen.dataclass.PageModuleObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

class PlatinumReferralLandingRepository : BaseRepository() {
    fun getPageModule(
        aRequestId: Int,
        aContext: Context,
        aPageName:String,
        aResponseCallback: IResponseHandler
    ) {
        // Lowercasing means any casing of a name asks for the same page; for example, "HomePage"
        // is sent as {"name":"homepage"}.
        val lPageName = aPageName.lowercase()
        val body = "{\"name\":\"${lPageName}\"}"

        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        service.initRequest(
            aRequestId,
            "walletGetPageModules",
            body,
            PageModuleObject::class.java,
            ""
        )
    }
}
