/*
 * Fetches the data behind the SIM information screens from two sources: named server requests sent
 * through a new ApiService built on each call, and JSON assets read through the
 * DynamicAssetsManager singleton. No method returns a result; each passes the caller's request id
 * and IResponseHandler along, so the reply arrives later through the handler and the id tells one
 * reply from another. For ApiService calls, any disableProgress call has to come before
 * initRequest. The repository holds no state of its own, so calls don't depend on each other or on
 * their order.
 */
package com.selvifen.modules.siminformation.repositories

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.selvifen.datamodels.WebViewObject
import com.selvifen.dialogs.model.GetPin
import com.selvifen.dialogs.model.GetPuk
import com.selvifen.dialogs.model.GetSimRegister
import com.selvifen.dialogs.model.GetUnSimRegister
import com.selvifen.dialogs.model.Roaming
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.authentication.model.SendOTPObject
import com.selvifen.modules.siminformation.model.CustomerProfileObject
import com.selvifen.modules.siminformation.model.ESIMNSIMObject
import com.selvifen.modules.siminformation.model.ESIMProfileObject
import com.selvifen.modules.siminformation.model.PINPUKObject
import com.selvifen.modules.siminformation.model.RoamingObject
import com.selvifen.modules.siminformation.model.SIM4GObject
import com.selvifen.modules.siminformation.model.VoLTEObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

@StabilityInferred(parameters = 0)
class SIMInformationRepository : BaseRepository() {

    /**
     * Of all the methods here, only this one lets the caller choose whether to keep progress. It
     * sends the fixed body "{}" and maps the reply to CustomerProfileObject. Its last argument is
     * the pyr string resource, where the silent lookups pass "".
     */
    fun getCustomerProfile(
        aRequestId: Int,
        aContext: Context,
        aShowProgress: Boolean,
        aResponseCallback: IResponseHandler
    ) {
        val service = ApiService(aContext, aResponseCallback)

        // When aShowProgress is true, no call is made, so the ApiService default stays in place.
        // Calling disableProgress after initRequest would come after the request had already been
        // set up.
        if (!aShowProgress)
            service.disableProgress()

        service.initRequest(
            aRequestId,
            "customerProfile",
            "{}",
            CustomerProfileObject::class.java,
            aContext.getString(R.string.pyr)
        )
    }

    /**
     * The caller builds aRequestBody, and it is sent exactly as given. This request always runs
     * with progress disabled.
     */
    fun get4GInfo(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        service.initRequest(
            aRequestId,
            "get4g",
            aRequestBody, SIM4GObject::class.java, ""
        )
    }

    /**
     * Like the roaming lookup, this sends "{}" with progress disabled and "" as the last argument.
     * Only the endpoint name and the response class differ.
     */
    fun getVoLTEDetails(
        aRequestId: Int,
        aContext: Context,
        aResponseCallback: IResponseHandler
    ) {
        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        service.initRequest(
            aRequestId,
            "voLTECheck",
            "{}",
            VoLTEObject::class.java, ""
        )
    }

    /**
     * Needs no Context because it reads the bundled asset appconfig.json rather than calling
     * ApiService. The result is parsed into WebViewObject and delivered to aResponseCallback under
     * aRequestId.
     */
    fun getWebViewLink(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(
                aRequestId,
                "appconfig.json",
                aResponseCallback,
                WebViewObject::class.java
            )
    }

    /**
     * This lookup takes its body from the caller, like get4GInfo, and maps the reply to
     * ESIMProfileObject with progress disabled.
     */
    fun getESIMCustomerProfile(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        service.initRequest(
            aRequestId,
            "eSIMCustomerProfile",
            aRequestBody, ESIMProfileObject::class.java, ""
        )
    }

    fun getRoamingInfo(
        aRequestId: Int,
        aContext: Context,
        aResponseCallback: IResponseHandler
    ) {
        val service = ApiService(aContext, aResponseCallback)
        service.disableProgress()
        service.initRequest(
            aRequestId,
            "roamingInfo",
            "{}",
            RoamingObject::class.java, ""
        )
    }

    /**
     * Unlike the silent lookups, this one never calls disableProgress, so the ApiService default
     * applies. It passes the pyr string as the last argument.
     */
    fun getPINPUKDetails(
        aRequestId: Int,
        aContext: Context,
        aResponseCallback: IResponseHandler
    ) {
        val service = ApiService(aContext, aResponseCallback)
        service.initRequest(
            aRequestId,
            "getPUK",
            "{}",
            PINPUKObject::class.java, aContext.getString(R.string.pyr)
        )
    }

    /**
     * This method and the next two differ only in the endpoint name, and all three map the reply
     * to ESIMNSIMObject. A handler used for more than one of them must tell the replies apart by
     * aRequestId, because the response class is the same.
     */
    fun physicalToESIM(
        aRequestId: Int,
        aContext: Context,
        aResponseCallback: IResponseHandler
    ) {
        val service = ApiService(aContext, aResponseCallback)
        service.initRequest(
            aRequestId,
            "physicalToESIM",
            "{}",
            ESIMNSIMObject::class.java, aContext.getString(R.string.pyr)
        )
    }

    fun eSIMToDevice(
        aRequestId: Int,
        aContext: Context,
        aResponseCallback: IResponseHandler
    ) {
        val service = ApiService(aContext, aResponseCallback)
        service.initRequest(
            aRequestId,
            "eSIMToDevice",
            "{}",
            ESIMNSIMObject::class.java, aContext.getString(R.string.pyr)
        )
    }

    fun eSIMToPhysical(
        aRequestId: Int,
        aContext: Context,
        aResponseCallback: IResponseHandler
    ) {
        val service = ApiService(aContext, aResponseCallback)
        service.initRequest(
            aRequestId,
            "eSIMToPhysical",
            "{}",
            ESIMNSIMObject::class.java, aContext.getString(R.string.pyr)
        )
    }

    /**
     * This and the next four dialog methods all read popup.json and differ only in the target
     * class. The same file therefore yields Roaming, GetPin, GetPuk, GetSimRegister or
     * GetUnSimRegister depending on which method is called.
     */
    fun getRoamingDialog(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(
                aRequestId,
                "popup.json",
                aResponseCallback,
                Roaming::class.java
            )
    }

    fun getPinDialog(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(
                aRequestId,
                "popup.json",
                aResponseCallback,
                GetPin::class.java
            )
    }

    fun getPukDialog(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(
                aRequestId,
                "popup.json",
                aResponseCallback,
                GetPuk::class.java
            )
    }

    fun getSimRegisterDialog(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(
                aRequestId,
                "popup.json",
                aResponseCallback,
                GetSimRegister::class.java
            )
    }

    fun getUnSimRegisterDialog(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance()
            .getAssetPage(
                aRequestId,
                "popup.json",
                aResponseCallback,
                GetUnSimRegister::class.java
            )
    }

    /**
     * This method reuses SendOTPObject from the authentication module as its response type. It
     * sends the caller's aRequestBody with the default progress behaviour and the pyr string as
     * the last argument.
     */
    fun requestSendOTP(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val service = ApiService(aContext, aResponseCallback)
        service.initRequest(
            aRequestId,
            "sendOTP",
            aRequestBody,
            SendOTPObject::class.java, aContext.getString(R.string.pyr)
        )
    }
}
