/*
 * Sends the hashtagDetails request through ApiService, with VideoShort as the expected response
 * type and the caller's request id and callback passed along, so the result reaches that handler
 * under that id.
 */
package com.selvifen.modules.shorts.repository

import android.content.Context

import com.selvifen.dataclass.VideoShort
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

/**
 Repository which gets shorts related data.
 **/
class ShortsRepository :
    BaseRepository() {

    /** Requests the hashtag details, optionally without a progress indicator. */
    fun getHashTagDetails(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aShowProgress: Boolean,
        aResponseCallback: IResponseHandler,
    ) {
        val apiService =
            ApiService(aContext, aResponseCallback)
        // Progress is shown by default and is turned off only when the caller passes false, as
        // ShortsViewModel does.
        if (!aShowProgress) {
            apiService.disableProgress()
        }
        apiService.initRequest(
            aRequestId, "hashTagDetails", aRequestBody, VideoShort::class.java, ""
        )
    }
}
