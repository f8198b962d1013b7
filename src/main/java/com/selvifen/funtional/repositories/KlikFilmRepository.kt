/*
 * Gathers the KlikFilm data sources. Five methods read pop-up content from the shared popup.json
 * asset through DynamicAssetsManager, each parsing it into a different model class. Three methods
 * send requests through a fresh ApiService built from the caller's Context. No method returns
 * anything: each outcome reaches the supplied IResponseHandler tagged with the caller's request
 * id.
 */
package com.selvifen.funtional.repositories

import android.content.Context
import com.selvifen.dataclass.CommonObject
import com.selvifen.dialogs.model.KlikFilmExpiredQuotaObject
import com.selvifen.dialogs.model.KlikFilmLowQuotaObject
import com.selvifen.dialogs.model.KlikFilmQuotaUsageObject
import com.selvifen.dialogs.model.KlikFilmWifiConnectedObject
import com.selvifen.dialogs.model.NonMyIm3Object
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.klikfilm.model.KlikFilmTermsAndConditionObject
import com.selvifen.modules.klikfilm.model.KlikFilmUserQuotaObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

class KlikFilmRepository : BaseRepository() {


    /**
     * All five asset methods read the same popup.json, and only the class passed last decides what
     * is parsed and what type onSuccess receives, so the caller must cast to that class.
     */
    fun getWiFiConnectObject(aRequestId: Int, aResponseCallback: IResponseHandler) {

        val dynamicAsset = DynamicAssetsManager.getInstance()
        dynamicAsset.getAssetPage(aRequestId,
            "popup.json",
            aResponseCallback,
            KlikFilmWifiConnectedObject::class.java)
    }

    fun getQuotaUsageObject(aRequestId: Int, aResponseCallback: IResponseHandler) {

        val dynamicAsset = DynamicAssetsManager.getInstance()
        dynamicAsset.getAssetPage(aRequestId,
            "popup.json",
            aResponseCallback,
            KlikFilmQuotaUsageObject::class.java)
    }


    fun getLowQuotaObject(aRequestId: Int, aResponseCallback: IResponseHandler) {

        val dynamicAsset = DynamicAssetsManager.getInstance()
        dynamicAsset.getAssetPage(aRequestId,
            "popup.json",
            aResponseCallback,
            KlikFilmLowQuotaObject::class.java)
    }


    fun getOutOfQuotaObject(aRequestId: Int, aResponseCallback: IResponseHandler) {

        val dynamicAsset = DynamicAssetsManager.getInstance()
        dynamicAsset.getAssetPage(aRequestId,
            "popup.json",
            aResponseCallback,
            KlikFilmExpiredQuotaObject::class.java)
    }

    fun getNonMyIm3NetworkObject(aRequestId: Int, aResponseCallback: IResponseHandler) {

        val dynamicAsset = DynamicAssetsManager.getInstance()
        dynamicAsset.getAssetPage(aRequestId,
            "popup.json",
            aResponseCallback,
            NonMyIm3Object::class.java)
    }

    fun getUserQuota(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler,
    ) {

        // A new ApiService is made per call and bound to this Context and handler, so calls share
        // no request state.
        val service = ApiService(aContext, aResponseCallback)
        // Progress is switched off here and in getTermsAndConditions, but not in
        // updateUserConsent.
        service.disableProgress()
        // The body is passed through unchanged, the reply is parsed into KlikFilmUserQuotaObject,
        // and the last argument is left empty.
        service.initRequest(
            aRequestId,
            "klikfilmUserQuota",
            aRequestBody,
            KlikFilmUserQuotaObject::class.java,
            "")
    }

    fun getTermsAndConditions(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler,
    ) {

        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        service.initRequest(
            aRequestId,
            "templatejson",
            aRequestBody,
            KlikFilmTermsAndConditionObject::class.java,
            "")
    }


    fun updateUserConsent(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler,
    ) {

        val service = ApiService(aContext, aResponseCallback)
        // Unlike the two requests above, this one keeps progress enabled and passes the string
        // resource R.string.pyr as the last argument instead of an empty string. Its reply is
        // parsed only as CommonObject.
        service.initRequest(
            aRequestId,
            "updateconsent",
            aRequestBody,
            CommonObject::class.java,
            aContext.getString(R.string.pyr))
    }


}
