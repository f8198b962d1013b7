/*
 * Starts the two loads behind the promo screen and reports each outcome through the caller's
 * IResponseHandler. getPromoForYou builds an ApiService with its progress display disabled. It
 * then starts the getPlatinumVouchersAll request with the given body, expecting a
 * PromoForYouObject. getPromoForYouTabs asks DynamicAssetsManager for the tabs.json asset as a
 * PlatinumPromoTabsObject. The caller's request id is passed through unchanged, so one handler can
 * tell the responses apart.
 */
package com.selvifen.modules.platinum.repository

import android.content.Context
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.platinum.model.PlatinumPromoTabsObject
import com.selvifen.modules.platinum.model.PromoForYouObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

class PromoForYouRepository : BaseRepository() {
    fun getPromoForYou(
        aContext: Context,
        aRequestId: Int,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()

        apiService.initRequest(
            aRequestId,
            "getPlatinumVouchersAll",
            aRequestBody,
            PromoForYouObject::class.java,
            ""
        )
    }

    fun getPromoForYouTabs(
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "tabs.json",
            aResponseCallback,
            PlatinumPromoTabsObject::class.java
        )
    }
}
