/*
 * Builds a JSON body from the two balance strings and sends it through ApiService to the address
 * held in the personalisationBanners setting, with the progress display turned off, asking for a
 * PersonalisedBannersResponse tagged with the request id.
 */
package com.selvifen.modules.myim3.repositories

import android.content.Context
import com.selvifen.modules.myim3.model.PersonalisedBannersResponse
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings

class PersonalisedBannersRepository() {

    fun getPersonalisedBanners(
        aContext: Context,
        aRequestId: Int,
        dataBalance:String,
        monetaryBalance:String,
        aResponseCallback: IResponseHandler,
        forceNetworkPathForTest: Boolean = false
    ) {

        // string body
        val body = "{" + "\"dataBalance\":\"" + dataBalance + "\",\"monetaryBalance\":\"" + monetaryBalance + "\"" +""+"}"

        // The caller's handler goes into ApiService, so any reply reaches the caller through it;
        // this method itself returns nothing.
        val myService = ApiService(aContext, aResponseCallback)
        myService.disableProgress()
        myService.initRequest(
            aRequestId,
            AppSettings.getInstance().getPropertyValue("personalisationBanners"),
            body,
            PersonalisedBannersResponse::class.java,""
        )
    }

}
