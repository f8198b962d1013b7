/*
 * Sends the channel authorisation, connect and disconnect requests through a new ApiService per
 * call, and loads dialog and settings objects from DynamicAssetsManager asset files. Each method
 * takes a request id and an IResponseHandler and returns nothing, so results reach the caller only
 * through that handler, tagged with the same id. connectChannelAuth is the only method here that
 * encrypts its body before sending. The others send plain JSON text built with string templates.
 */
package com.selvifen.modules.tokenisation.repositories

import android.content.Context

import com.selvifen.common.ODPAESEncryption
import com.selvifen.dataclass.CommonObject
import com.selvifen.dialogs.model.ChannelAccountNotFound
import com.selvifen.dialogs.model.ChannelConnectErrorObject
import com.selvifen.dialogs.model.ChannelDisconnectObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.tokenisation.model.ChannelAuthObject
import com.selvifen.modules.tokenisation.model.TokenizationSetAsDefault
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

class ConnectChannelRepository : BaseRepository() {

    fun connectChannelAuth(
        aRequestId: Int,
        aContext: Context,
        msisdn: String,
        channelID: String,
        aChannelName: String,
        aResponseCallback: IResponseHandler
    ) {
        // The JSON is built by templating. For example, msisdn 0812 and channelID chan1 give
        // {"msisdn":"0812","channelid":"chan1"}.
        val lBody = "{\"msisdn\":\"$msisdn\",\"channelid\":\"$channelID\"}"
        val odpAES = ODPAESEncryption("ODP_AES_KEY_PLACEHOLDER")
        // The encrypted text, not lBody, becomes the request body.
        val authBody = odpAES.encryptNew(lBody)
        val lApiService = ApiService(aContext, aResponseCallback)
        // Unlike disconnectChannel, this passes a wait string and also a second string formatted
        // from aChannelName. The response is parsed as ChannelAuthObject.
        lApiService.initRequest(
            aRequestId,
            "walletsAuthurl",
            authBody,
            ChannelAuthObject::class.java,
            aContext.getString(R.string.please_wait),
            aContext.getString(R.string.cywa, aChannelName)
        )
    }

    /**
     * This getter and the next two all read popup.json and differ only in the class handed to
     * getAssetPage. That class alone decides which dialog content the handler receives.
     */
    fun getConnectChannelFailureDialogObject(
        aRequestId: Int, aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json", aResponseCallback, ChannelAccountNotFound::class.java
        )
    }
    fun getChannelConnectErrorDialogObject(
        aRequestId: Int, aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json", aResponseCallback, ChannelConnectErrorObject::class.java
        )
    }

    fun getDisconnectConfirmationDialogObject(
        aRequestId: Int, aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json", aResponseCallback, ChannelDisconnectObject::class.java
        )
    }

    fun disconnectChannel(
        aRequestId: Int,
        aContext: Context,
        channelID: String,
        aResponseCallback: IResponseHandler
    ) {
        // Only the channel id is sent, unencrypted and with its casing unchanged.
        val lBody = "{\"channelid\":\"$channelID\"}"
        val lApiService = ApiService(aContext, aResponseCallback)
        lApiService.initRequest(
            aRequestId,
            "walletsDisconnect",
            lBody,
            CommonObject::class.java,
            ""
        )
    }

    fun connectChannel(
        aRequestId: Int,
        aContext: Context,
        transId: String?,
        aResponseCallback: IResponseHandler,
        aMsg: String
    ) {
        // transId is nullable, and a null value is templated as the text null, giving
        // {"transid":"null"}.
        val lBody = "{\"transid\":\"$transId\"}"
        val lApiService = ApiService(aContext, aResponseCallback)
        lApiService.initRequest(
            aRequestId,
            "walletsConnect",
            lBody,
            CommonObject::class.java,
            aContext.getString(R.string.please_wait),
            aMsg
        )
    }

    /**
     * Reads appconfig.json rather than popup.json and parses it as TokenizationSetAsDefault.
     */
    fun getTokenizationSetAsDefault(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "appconfig.json", aResponseCallback, TokenizationSetAsDefault::class.java
        )
    }
}
