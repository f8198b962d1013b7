/*
 * Issues the wallet balance, default-channel, channel-list and page-module requests through
 * ApiService, and loads empty-state objects from nodata.json through DynamicAssetsManager. Each
 * request builds a new ApiService bound to the caller's IResponseHandler, so results come back
 * only through that handler under the given request id. Channel ids are lowercased before they are
 * placed into a body. Several calls run disableProgress on the ApiService before initRequest.
 */
package com.selvifen.modules.tokenisation.repositories

import android.content.Context

import com.selvifen.dataclass.CommonObject
import com.selvifen.dataclass.PageModuleObject
import com.selvifen.datamodels.ManageDefaultPaymentNoDataObject
import com.selvifen.datamodels.TokenizationChannelDetailErrorNoDataObject
import com.selvifen.datamodels.TokenizationChannelListingAPIErrorNoDataObject
import com.selvifen.datamodels.TokenizationChannelListingNoDataObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.tokenisation.model.BalanceObject
import com.selvifen.modules.tokenisation.model.TokenizationChannelsObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

class ManagePaymentRepository : BaseRepository() {

    fun getBalance(
        aContext: Context, aRequestId: Int, channelId: String, aResponseCallback: IResponseHandler
    ) {
        // Lowercasing makes the sent id independent of the caller's casing. For example, channelId
        // Chan1 is sent as {"channelid":"chan1"}.
        val channelID = channelId.lowercase()
        val body = "{\"channelid\":\"$channelID\"}"
        val apiService = ApiService(aContext, aResponseCallback)
        // disableProgress runs unconditionally here, whereas setDefaultChannel calls it only when
        // aShowProgress is false.
        apiService.disableProgress()
        apiService.initRequest(
            aRequestId, "walletBalance", body, BalanceObject::class.java, ""
        )
    }

    /**
     * The defaulted isChannelConnected sits before the required aResponseCallback. Callers that
     * rely on the default must therefore pass aResponseCallback and any later arguments by name.
     */
    fun setDefaultChannel(
        aRequestId: Int,
        aContext: Context,
        channelId: String,
        isChannelConnected: Boolean = false,
        aResponseCallback: IResponseHandler,
        aShowProgress: Boolean = false
    ) {
        val channelID = channelId.lowercase()
        // connect is written unquoted, as a JSON boolean. For example, channelId Chan1 with
        // isChannelConnected true gives {"channelid":"chan1","connect":true}.
        val body = "{\"channelid\":\"$channelID\",\"connect\":" + "$isChannelConnected" + "}"
        val apiService =
            ApiService(aContext, aResponseCallback)
        // With the default aShowProgress of false, disableProgress runs. Only true leaves the
        // ApiService progress setting untouched.
        if (!aShowProgress)
            apiService.disableProgress()
        apiService.initRequest(
            aRequestId,
            "walletSetDefault",
            body,
            CommonObject::class.java,
            aContext.getString(R.string.pyr)
        )
    }

    fun removeDefaultChannel(
        aRequestId: Int, aContext: Context, aChannelId: String, aResponseCallback: IResponseHandler
    ) {
        // Builds the same channelid body as getBalance but, unlike it, never calls
        // disableProgress.
        val channelID = aChannelId.lowercase()
        val body = "{\"channelid\":\"$channelID\"}"
        val lApiService = ApiService(aContext, aResponseCallback)
        lApiService.initRequest(
            aRequestId, "walletRemoveDefault", body, CommonObject::class.java, aContext.getString(R.string.pyr)
        )
    }

    fun getTokenizationChannelList(
        aRequestId: Int, aContext: Context, aResponseCallback: IResponseHandler
    ) {
        val apiService =
            ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        // The channel list takes no parameters, so the body is the empty JSON object {}.
        apiService.initRequest(
            aRequestId,
            "walletManageChannel",
            "{}",
            TokenizationChannelsObject::class.java,
            ""
        )
    }

    fun callPageModule(
        aRequestId: Int, aContext: Context, aPageName: String, aResponseCallback: IResponseHandler
    ) {
        // lowercase is applied to the whole JSON text, which changes only the page name because
        // the keys are already lowercase. For example, Home gives {"name":"home"}.
        val body = "{\"name\":\"$aPageName\"}".lowercase()
        val lApiService = ApiService(aContext, aResponseCallback)
        lApiService.disableProgress()
        lApiService.initRequest(
            aRequestId, "walletGetPageModules", body, PageModuleObject::class.java, ""
        )
    }

    /**
     * This method and the three after it all read nodata.json. The class passed to getAssetPage
     * alone decides which empty or error state is parsed and delivered to aResponseCallback under
     * aRequestId.
     */
    fun showConnectAddPayment(
        aRequestId: Int, aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "nodata.json",
            aResponseCallback,
            ManageDefaultPaymentNoDataObject::class.java
        )
    }

    fun showTokenizationChannelListingAPIErrorData(
        aRequestId: Int, aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "nodata.json",
            aResponseCallback,
            TokenizationChannelListingAPIErrorNoDataObject::class.java
        )
    }

    fun showTokenizationChannelListingNoData(
        aRequestId: Int, aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "nodata.json",
            aResponseCallback,
            TokenizationChannelListingNoDataObject::class.java
        )
    }

    fun showTokenizationChannelDetailNoData(
        aRequestId: Int, aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "nodata.json",
            aResponseCallback,
            TokenizationChannelDetailErrorNoDataObject::class.java
        )
    }
}
