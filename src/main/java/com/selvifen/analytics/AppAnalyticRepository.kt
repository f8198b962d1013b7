/*
 * Sends analytics payloads to the backend, each time through a new ApiService with its progress
 * indicator turned off. Each method takes or builds a request body, or a URL for the GET case. It
 * then calls initRequest or initGetRequest with a fixed key and CommonObject as the response type.
 * No state is kept between calls.
 */
package com.selvifen.analytics

import android.content.Context
import com.selvifen.dataclass.CommonObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.common.AppSettings
import com.selvifen.utils.TraceUtils
import org.json.JSONObject

class AppAnalyticRepository : BaseRepository() {

    /**
     * Posts the body unchanged under aRequestKey. AppAnalytics passes either "addLogs" or
     * "userLaunch" here, depending on whether the user has reached the main screen.
     */
    fun logEvents(aContext: Context, aRequestBody: String, aRequestKey: String = "addLogs") {
        val lApiService = ApiService(aContext, null)
        lApiService.disableProgress()
        lApiService.initRequest(
            1,
            aRequestKey,
            aRequestBody,
            CommonObject::class.java, ""
        )
    }

    fun logLifeStyleEvents(aContext: Context, aCode: String) {
        // The body is a literal JSON template with aCode as event_code and an always-empty
        // event_type.
        val lBody = "{\"event_code\":\"$aCode\",\"event_type\":\"\"}"
        val lApiService = ApiService(aContext, null)
        lApiService.disableProgress()
        lApiService.initRequest(
            2,
            "lifestyleEvent",
            lBody,
            CommonObject::class.java, ""
        )
    }

    fun logVideoStyleEvents(
        aContext: Context,
        aEventName: String,
        videoId: String,
        duration: String
    ) {
        val json = JSONObject()
        json.put("content_id", videoId)
        // Only the three video_slider names, matched ignoring case, set an event field; any other
        // name sends just content_id. Duration is sent only for watch: video_slider_watch with
        // duration "30" gives content_id, event=watch and event_data=30.
        if (aEventName.equals("video_slider_view", true))
            json.put("event", "view")
        else if (aEventName.equals("video_slider_action", true))
            json.put("event", "action")
        else if (aEventName.equals("video_slider_watch", true)) {
            json.put("event", "watch")
            json.put("event_data", duration)
        }
        val lApiService = ApiService(aContext, null)
        lApiService.disableProgress()
        lApiService.initRequest(
            3,
            "videoAnalytics",
            json.toString(),
            CommonObject::class.java, ""
        )
    }

    fun updateUserJourneyStage(aContext: Context, aStage: String) {
        try {
            // The URL is the appUserJourneyAnalytics setting with its (STAGE) token replaced by
            // aStage. A failure in the lookup or the request is logged, not thrown.
            val url =
                AppSettings.getInstance().getPropertyValue("appUserJourneyAnalytics")
                    .replace("(STAGE)", aStage)
            val lApiService = ApiService(aContext, null)
            lApiService.disableProgress()
            lApiService.initGetRequest(
                4,
                url,
                CommonObject::class.java,
                ""
            )
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    fun logMisstep(aContext: Context, aRequestBody: String) {
        val lApiService = ApiService(aContext, null)
        lApiService.disableProgress()
        lApiService.initRequest(
            -112,
            "misstep",
            aRequestBody,
            CommonObject::class.java, ""
        )
    }
}
