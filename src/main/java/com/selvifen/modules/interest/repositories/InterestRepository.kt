/*
 * Issues the three interest requests through a new ApiService per call, each naming an endpoint
 * key and a response class. Results and errors go to the passed IResponseHandler, tagged with the
 * caller's request id so that one handler can tell the calls apart. Request bodies arrive as
 * prebuilt strings and are passed on unchanged.
 */
package com.selvifen.modules.interest.repositories

import android.content.Context

import com.selvifen.dataclass.CommonObject
import com.selvifen.modules.interest.model.InterestObject
import com.selvifen.modules.interest.model.UserInterestsObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

class InterestRepository : BaseRepository() {

    fun getInterest(
        aRequestId: Int,
        aContext: Context,requestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val apiCall = ApiService(aContext, aResponseCallback)
        // Only the list fetch calls disableProgress and passes an empty message, while the other
        // two requests pass the pyr string resource.
        apiCall.disableProgress()
        apiCall.initRequest(
            aRequestId = aRequestId,
            aRequestKey = "getInterestList",
            aRequestBody = requestBody,
            cls = InterestObject::class.java,
            aMsg = ""
        )
    }

    fun getUserInterests(
        aRequestId: Int,
        aContext: Context,requestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val apiCall = ApiService(aContext, aResponseCallback)
        // The key here is getInterest, which maps to UserInterestsObject, unlike the
        // getInterestList key above.
        apiCall.initRequest(
            aRequestId = aRequestId,
            aRequestKey = "getInterest",
            aRequestBody = requestBody,
            cls = UserInterestsObject::class.java,
            aMsg = aContext.getString(R.string.pyr)
        )
    }


    fun saveUserInterest(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val apiCall = ApiService(aContext, aResponseCallback)
        apiCall.initRequest(
            aRequestId = aRequestId,
            aRequestKey = "saveUserInterest",
            aRequestBody = aRequestBody,
            cls = CommonObject::class.java,
            aMsg = aContext.getString(R.string.pyr)
        )
    }
}
