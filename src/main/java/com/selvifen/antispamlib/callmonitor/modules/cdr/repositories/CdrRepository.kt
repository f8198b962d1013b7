package com.selvifen.antispamlib.callmonitor.modules.cdr.repositories

import android.content.Context

import com.selvifen.antispamlib.callmonitor.modules.cdr.model.CdrResponse
import com.selvifen.antispamlib.callmonitor.network.ApiService
import com.selvifen.antispamlib.callmonitor.network.BaseRepository
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.common.AppSettings
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

/**
 * Repository for sending Call Data Record (CDR) data to the server.
 */
class CdrRepository : BaseRepository() {

    companion object {
        private const val TAG = "CdrRepository"
    }

    /**
     * Submits CDR data to the server.
     *
     * @param aContext Context used to build [ApiService].
     * @param aRequestBody Request body string.
     * @param aResponseCallback Response callback for API response handling.
     */
    fun submitCdr(
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        // The endpoint is looked up from the "cdr" setting on each call, so a changed setting
        // applies to the next submission.
        val url = AppSettings.getInstance().getPropertyValue("cdr")
        TraceUtils.logE(TAG, "Submit CDR request: $url")
        // The application context is passed so the request keeps no reference to the caller's
        // Activity or Service context.
        val apiService = ApiService(aContext.applicationContext, aResponseCallback)
        // This submission shows no progress indicator.
        apiService.disableProgress()
        // 1 is the request method id
        apiService.initRequest(
            1,
            url,
            aRequestBody,
            CdrResponse::class.java,
            "",
            ""
        )
    }
}
