/*
 * Starts the splash screen's two network calls through ApiService: a token request and a ping
 * whose URL is filled in from the project headers. Each call creates a fresh ApiService bound to
 * the caller's callback, turns off its progress display and tags the request with its own id, 1
 * for the token and 2 for the ping.
 */
package com.selvifen.modules.splash.repositories

import android.content.Context

import com.selvifen.analytics.AppUserJourneyAnalytics
import com.selvifen.common.ProjectHeaders
import com.selvifen.common.constants.UserJourneyStages
import com.selvifen.dataclass.CommonObject
import com.selvifen.modules.splash.model.TokenObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.selvifen.utils.TraceUtils

class SplashRepository : BaseRepository() {

    /**
     * Invoke the method to request for Token from the server to simply make the
     * server call for other service calls
     *
     *
     * User journey log
     */
    fun requestToken(aContext: Context, aResponseCallback: IResponseHandler) {
        // The journey stage is logged before the service is built, so it is recorded even if the
        // request setup fails.
        AppUserJourneyAnalytics.getAnalyticsInstance().logUserJourneyStage(
            aContext,
            UserJourneyStages.RequestTokenRepo.stage
        )
        val aService = ApiService(aContext, aResponseCallback)
        aService.disableProgress()
        // Operation "getToken" is sent with an empty JSON object body, and TokenObject is given as
        // the response type.
        aService.initRequest(1, "getToken", "{}", TokenObject::class.java, "")
    }

    fun requestPing(aContext: Context, aResponseCallback: IResponseHandler) {
        try {
            val lHeaderMap: Map<String, String> = ProjectHeaders.getInstance().getHeaders(aContext)
            var lPingUrl = AppSettings.getInstance().getPropertyValue("ping")
            // Each placeholder is replaced with a header value, and a missing header becomes an
            // empty string, so "(DID)" with no X-DEVICEID simply disappears.
            lPingUrl = lPingUrl.replace("(DID)", lHeaderMap["X-DEVICEID"] ?: "")
            lPingUrl = lPingUrl.replace("(AV)", lHeaderMap["X-IMI-VERSION"] ?: "")
            val aService = ApiService(aContext, aResponseCallback)
            aService.disableProgress()
            aService.initGetRequest(2, lPingUrl, CommonObject::class.java, "")
        } catch (e: Exception) {
            // A failure while reading headers, building the URL or starting the request is only
            // logged, and no callback is invoked here.
            TraceUtils.logException(e)
        }

    }
}
