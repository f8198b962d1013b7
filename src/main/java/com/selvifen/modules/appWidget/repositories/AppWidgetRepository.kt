package com.selvifen.modules.appWidget.repositories

import android.content.Context
import com.selvifen.dataclass.BannersObject
import com.selvifen.dataclass.PackagesObject
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.DashboardObject
import com.selvifen.datamodels.WelcomeRewardsObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.appWidget.CallbackListener
import com.selvifen.modules.appWidget.model.WidgetGuestObject
import com.selvifen.modules.appWidget.model.WidgetImpoinNonJoined
import com.selvifen.modules.appWidget.model.WidgetLargeObject
import com.selvifen.modules.appWidget.model.WidgetTelcoObject
import com.selvifen.viewmodels.ImPointObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import org.json.JSONObject

/**
 * Every call here returns its result only through the given callback, tagged with aRequestId so
 * one handler can tell several requests apart. None of the network calls shows a progress
 * indicator.
 */
class AppWidgetRepository : BaseRepository() {

    /**
     * getAppWidgetDashboard is function to get app widget dashboard data
     *
     * @param aContext is context activity
     * @param aRequestId is variable to differentiate api request
     * @param aResponseCallback is lissener from response server
     * @param aAdditionalHeader is additional header walk around
     */
    fun getAppWidgetDashboard(aContext: Context,
                              aRequestId:Int,
                              aResponseCallback: IResponseHandler,
                              aAdditionalHeader:JSONObject? = null
    ) {
        // A new ApiService is built per call, so concurrent requests do not share state here.
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            // The body is an empty JSON object, and the response is parsed as DashboardObject.
            initRequest(aRequestId,
                "widgetDashboard",
                "{}",
                DashboardObject::class.java,
                "",
                aAdditionalHeader
                )
        }
    }

    /** The dashboard for a [CallbackListener]: its data, or the API's error as a failure. */
    fun getAppWidgetDashboard(aContext: Context,
                              aRequestId: Int,
                              aListener: CallbackListener<DashboardData?>,
                              aAdditionalHeader: JSONObject? = null
    ) {
        getAppWidgetDashboard(aContext, aRequestId, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) =
                aListener.onSuccess((aResults as? DashboardObject)?.data)

            override fun onError(aOnError: APIOnError) = aListener.onError(Exception(aOnError.statusDesc))

            override fun onSessionExpired(aOnError: APIOnError) = aListener.onError(Exception(aOnError.statusDesc))

            override fun onCSATSurvey(aSurvey: String) {}
        }, aAdditionalHeader)
    }

    /**
     * getLmsPointStatus is function to lms point status
     *
     * @param aContext is context activity
     * @param aRequestId is variable to differentiate api request
     * @param aResponseCallback is lissener from response server
     * @param aAdditionalHeader is additional header walk around
     */
    fun getLmsPointStatus(aContext: Context,
                              aRequestId:Int,
                              aResponseCallback: IResponseHandler,
                              aAdditionalHeader:JSONObject? = null
    ) {
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(aRequestId,
                "getPointStatus",
                "{}",
                ImPointObject::class.java,
                "",
                aAdditionalHeader
            )
        }
    }

    /**
     * getAppWidgetHotPromo is function to get app widget hot promo
     *
     * @param aContext is context activity
     * @param aRequestId is variable to differentiate api request
     * @param aResponseCallback is lissener from response server
     * @param aAdditionalHeader is additional header walk around
     */
    fun getAppWidgetHotPromo(aContext: Context,
                             aRequestId:Int,
                             aResponseCallback: IResponseHandler,
                             aAdditionalHeader:JSONObject? = null
    ) {
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(aRequestId,
                "offerWidget",
                "{}",
                PackagesObject::class.java,
                "",
                aAdditionalHeader
                )
        }
    }

    /**
     * getWidgetBanner is function for get widget banner data
     *
     * @param aContext is context activity
     * @param aRequestId is variable to differentiate api request
     * @param aResponseCallback is lissener from response server
     * @param aAdditionalHeader is additional header walk around
     */
    fun getWidgetBanner(aContext: Context,
                                aRequestId:Int,
                                aRequestBody:String,
                                aResponseCallback: IResponseHandler,
                                aAdditionalHeader:JSONObject? = null
    ) {
        // Unlike the dashboard, point and promo calls, the body comes from the caller and is sent
        // unchanged.
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(aRequestId,
                "widgetBanner",
                aRequestBody,
                BannersObject::class.java,
                "",
                aAdditionalHeader
            )
        }
    }

    /**
     * getSpecialQuota is function to get special quota
     *
     * @param aContext is context activity
     * @param aRequestId is variable to differentiate api request
     * @param aResponseCallback is lissener from response server
     * @param aAdditionalHeader is additional header walk around
     */
    fun getSpecialQuota(aContext: Context,
                                aRequestId:Int,
                                aResponseCallback: IResponseHandler,
                                aAdditionalHeader:JSONObject? = null
    ) {
        // This sends "welOfferGet" and parses the reply as WelcomeRewardsObject.
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(aRequestId,
                "welOfferGet",
                "{}",
                WelcomeRewardsObject::class.java,
                "",
                aAdditionalHeader
            )
        }
    }

    /**
     * getFeatureGame is function to getting feature game list
     *
     * @param aContext is context activity
     * @param aRequestId is variable to differentiate api request
     * @param aResponseCallback is lissener from response server
     * @param aAdditionalHeader is additional header walk around
     */
    fun getFeatureGame(aContext: Context,
                       aRequestId:Int,
                       aRequestBody:String,
                       aResponseCallback: IResponseHandler,
                       aAdditionalHeader:JSONObject? = null
    ) {
        // "getKiosBanners" parses into BannersObject just like "widgetBanner". A shared callback
        // must therefore tell the two apart by aRequestId, not by response type.
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(aRequestId, "getKiosBanners",
                aRequestBody, BannersObject::class.java, "", aAdditionalHeader)
        }
    }

    /**
     * All four widget config readers load the same "appconfig.json" asset, and only the target
     * class differs. Each class maps a single top-level key, so the other sections are ignored and
     * a missing key yields a null field.
     */
    fun getWidgetTelco(aRequestId:Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId,
            "appconfig.json",
            aResponseCallback,
            WidgetTelcoObject::class.java
        )
    }

    /**
     * This reads the same asset as getWidgetTelco, keeping only the "widget_guest" section.
     */
    fun getWidgetGuest(aRequestId:Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId,
            "appconfig.json",
            aResponseCallback,
            WidgetGuestObject::class.java
        )
    }

    /**
     * This reads the same asset as getWidgetTelco, keeping only the "widget_large" section.
     */
    fun getWidgetLarge(aRequestId:Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId,
            "appconfig.json",
            aResponseCallback,
            WidgetLargeObject::class.java
        )
    }

    /**
     * This reads the same asset as getWidgetTelco, keeping only the "widget_rewards_nonjoined"
     * section.
     */
    fun getWidgetImpoinNonJoined(aRequestId:Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId,
            "appconfig.json",
            aResponseCallback,
            WidgetImpoinNonJoined::class.java
        )
    }
}
