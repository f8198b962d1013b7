/*
 * Exposes report and feedback posting to the UI layer: the call goes to ReportFeedbackRepository,
 * and an anonymous IResponseHandler turns its success, error and session-expiry callbacks into the
 * matching IDataHandler calls.
 */
package com.selvifen.antispamlib.callmonitor.modules.reportandfeedback.viewmodel

import android.app.Application
import android.content.Context
import com.selvifen.antispamlib.callmonitor.modules.reportandfeedback.repositories.ReportFeedbackRepository
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.callmonitor.viewmodels.AndroidBaseViewModel

class ReportViewModel(application: Application) : AndroidBaseViewModel(application) {
    /**
     * One repository per view model instance, reused for every post.
     */
    private var mRepository: ReportFeedbackRepository = ReportFeedbackRepository()


    fun postReportNFeedback(
        aContext: Context,
        aRequestKey: String,
        aRequestBody: String,
        aIDataHandler: IDataHandler
    ) {
        mRepository.postReportNFeedback(
            aContext,
            aRequestKey,
            aRequestBody,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                    // A success with null results is dropped, so aIDataHandler then gets no
                    // callback at all for that request.
                    if (aResults != null) {
                        // The request URL is not passed on; an empty string is sent instead.
                        aIDataHandler.onDataSuccess(aRequestId, aResults, "")
                    }
                }

                // Errors are passed on unchanged and are not logged, unlike session expiry below.
                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                // Session expiry is logged and passed on to aIDataHandler.
                override fun onSessionExpired(aOnError: APIOnError) {
                    TraceUtils.logE("onSessionExpired", aOnError.statusDesc)
                    aIDataHandler.onSessionExpired(aOnError)
                }
            }
        )
    }

}
