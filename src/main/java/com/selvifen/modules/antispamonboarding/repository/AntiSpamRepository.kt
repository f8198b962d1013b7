/*
 * Loads the anti-spam onboarding module's data through two channels. Network calls build a new
 * ApiService tied to the caller's IResponseHandler, then start a request with an endpoint name, a
 * body and the class the reply is parsed into. Asset calls ask the DynamicAssetsManager singleton
 * for a page from appconfig.json or popup.json, parsed into a given model class. No state is kept
 * between calls, so the methods can run in any order. The caller's request id goes with every
 * call, so one handler can tell apart the replies it receives.
 */
package com.selvifen.modules.antispamonboarding.repository

import android.content.Context

import com.selvifen.dataclass.CommonObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.antispamonboarding.model.AntiProtectionPermissionSetting
import com.selvifen.modules.antispamonboarding.model.AntiProtectionWhatsApp
import com.selvifen.modules.antispamonboarding.model.AntiSpamOnBoardingObject
import com.selvifen.modules.antispamonboarding.model.AntiSpamOnBoardingV2Object
import com.selvifen.modules.antispamonboarding.model.AntiSpamOverTopObject
import com.selvifen.modules.antispampermission.model.AntiSpamPermissionsObject
import com.selvifen.modules.lifestyle.missionandrank.model.LifeModuleResponse
import com.selvifen.modules.lifestyle.missionandrank.model.LifeStyleEventResponse
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

@Suppress("UNCHECKED_CAST")
class AntiSpamRepository : BaseRepository() {

    /**
     * The caller supplies the endpoint here, unlike the fixed endpoint names used further down.
     * The reply is parsed as LifeModuleResponse, exactly as in requestModuleContent, so the two
     * differ only in the id, body and endpoint the caller passes.
     */
    fun requestBannersById(
        aContext: Context,
        aRequestId: Int,
        aRequestBody: String,
        aEndPoint: String,
        aResponseCallback: IResponseHandler,
    ) {
        val lApiService = ApiService(aContext, aResponseCallback)
        // The progress display is switched off before the request starts, as in every network call
        // here except requestLifeStyleEventDetails.
        lApiService.disableProgress()
        lApiService.initRequest(
            aRequestId, aEndPoint, aRequestBody, LifeModuleResponse::class.java, ""
        )
    }

    fun requestModuleContent(
        aContext: Context,
        aRequestId: Int,
        aRequestBody: String,
        aEndPoint: String,
        aResponseCallback: IResponseHandler,
    ) {
        val lApiService = ApiService(aContext, aResponseCallback)
        lApiService.disableProgress()
        lApiService.initRequest(
            aRequestId, aEndPoint, aRequestBody, LifeModuleResponse::class.java, ""
        )
    }

    /**
     * This is the only network call that leaves the progress display on. It is also the only one
     * whose last initRequest argument is a URL read from a string resource rather than an empty
     * string.
     */
    fun requestLifeStyleEventDetails(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler,
    ) {
        val lApiService = ApiService(aContext, aResponseCallback)
        val lDefaultUrl = aContext.getString(R.string.pyr)
        lApiService.initRequest(
            aRequestId,
            "lifestyleEvent",
            aRequestBody,
            LifeStyleEventResponse::class.java,
            lDefaultUrl
        )
    }

    /**
     * Sends a user event to the fixed addLog endpoint, and the reply only needs to fit the generic
     * CommonObject shape.
     */
    fun requestLogUserEvent(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler,
    ) {
        val lApiService = ApiService(aContext, aResponseCallback)
        lApiService.disableProgress()
        lApiService.initRequest(
            aRequestId,
            "addLog",
            aRequestBody,
            CommonObject::class.java,
            ""
        )
    }

    /**
     * Four loaders read the same appconfig.json page and differ only in the model class. Here the
     * page is parsed into AntiSpamOnBoardingObject.
     */
    fun getOnBoardingDetails(
        aRequestId: Int,
        aResponseCallback: IResponseHandler,
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "appconfig.json",
            aResponseCallback,
            AntiSpamOnBoardingObject::class.java
        )
    }

    /**
     * This loader reads the same appconfig.json page, parsed into the V2 onboarding model.
     */
    fun getAntiSpamOnBoardingUserV2(
        aRequestId: Int, aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "appconfig.json", aResponseCallback, AntiSpamOnBoardingV2Object::class.java
        )
    }

    fun getPermissionsDetails(
        aRequestId: Int,
        aResponseCallback: IResponseHandler,
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "appconfig.json",
            aResponseCallback,
            AntiSpamPermissionsObject::class.java
        )
    }

    fun getAntiSpamOverTopDetails(
        aRequestId: Int,
        aResponseCallback: IResponseHandler,
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "appconfig.json",
            aResponseCallback,
            AntiSpamOverTopObject::class.java
        )
    }

    /**
     * Reads popup.json instead of appconfig.json, as getAntiProtectionWhatsApp also does, so it is
     * parsed into the permission-setting popup model.
     */
    fun getAntiProtectionPermissionSetting(
        aRequestId: Int,
        aResponseCallback: IResponseHandler,
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "popup.json",
            aResponseCallback,
            AntiProtectionPermissionSetting::class.java
        )
    }

    /**
     * Posts to the fixed antispamPermissions endpoint with progress hidden, and expects only a
     * CommonObject reply.
     */
    fun requestAntiPermission(
        aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler
    ) {
        val lApiService = ApiService(aContext, aResponseCallback)
        lApiService.disableProgress()
        lApiService.initRequest(
            aRequestId, "antispamPermissions", aRequestBody, CommonObject::class.java, ""
        )
    }

    /**
     * Uses the same popup.json page as getAntiProtectionPermissionSetting, parsed into
     * AntiProtectionWhatsApp instead.
     */
    fun getAntiProtectionWhatsApp(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "popup.json",
            aResponseCallback,
            AntiProtectionWhatsApp::class.java
        )
    }

}
