package com.selvifen.antispamlib.callmonitor.modules.packinfo.repositories

import android.content.Context
import com.selvifen.antispamlib.callmonitor.modules.packinfo.model.PackInfoResponse
import com.selvifen.antispamlib.callmonitor.network.ApiService
import com.selvifen.antispamlib.callmonitor.network.BaseRepository
import com.selvifen.antispamlib.callmonitor.network.callbacks.IResponseHandler
import com.selvifen.antispamlib.callmonitor.network.common.AppSettings
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils

class PackInfoRepository : BaseRepository() {

    /**
     * This method calls the pack info API configured under the "packInfo" property
     * @param aContext is the context of the current activity
     * @param aResponseCallback is the handler to be invoked once a response is received
     * */
    fun getPackInfo(aContext: Context, aResponseCallback: IResponseHandler) {
        // The endpoint comes from the "packInfo" setting, so it can change without a code change.
        val lURL = AppSettings.getInstance().getPropertyValue("packInfo")
        TraceUtils.logE("PackInfoRepository", "Get pack info request: $lURL")
        val lApiService = ApiService(aContext, aResponseCallback)
        // Pack info requests run without ApiService's progress display.
        lApiService.disableProgress()
        // A GET with an empty body; the reply is parsed as PackInfoResponse for aResponseCallback.
        lApiService.initRequest(
            1, lURL, "",
            PackInfoResponse::class.java, "", "", "GET"
        )
    }

}
