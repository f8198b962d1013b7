/*
 * Posts a report or feedback body through ApiService, with the response typed as ReportObject and
 * delivered to the caller's IResponseHandler.
 */
package com.selvifen.antispamlib.callmonitor.modules.reportandfeedback.repositories

import android.content.Context
import com.selvifen.antispamlib.callmonitor.modules.reportandfeedback.model.ReportObject
import com.selvifen.antispamlib.callmonitor.network.ApiService
import com.selvifen.antispamlib.callmonitor.network.BaseRepository
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler

class ReportFeedbackRepository : BaseRepository() {
    fun postReportNFeedback(
        aContext: Context,
        aRequestKey: String,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        // The application context is used so that the service does not hold on to the caller's
        // activity.
        val lApiService = ApiService(aContext.applicationContext, aResponseCallback)
        // Unlike getPackInfo, progress is left enabled and only five arguments are given.
        lApiService.initRequest(
            1, aRequestKey, aRequestBody,
            ReportObject::class.java, ""
        )
    }

}
