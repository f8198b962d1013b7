/*
 * Sends the permission-details request. Each call builds a new AnalyticsApiService with the
 * caller's callback and asks it to parse the reply as CommonObject, always with dialog id -1.
 */
package com.selvifen.antispamlib.callmonitor.analytics

import android.content.Context

import androidx.annotation.Keep

import com.selvifen.antispamlib.callmonitor.model.CommonObject
import com.selvifen.antispamlib.callmonitor.network.AnalyticsApiService
import com.selvifen.antispamlib.callmonitor.network.BaseRepository
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler

@Keep
class AnalyticsRepository : BaseRepository() {

    fun updatePermissionDetails(
        aContext: Context,
        aUniqueId: Long ,
        aRequestKey: String,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val aDialogId = -1
        AnalyticsApiService(aContext, aResponseCallback).initRequest(
            aDialogId, aUniqueId, aRequestKey, aRequestBody, CommonObject::class.java
        )
    }
}
