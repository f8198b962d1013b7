/*
 * Wraps each account-binding backend call in a new ApiService built from the caller's context and
 * callback, so the result comes back through the given IResponseHandler under the caller's request
 * id. The four network calls differ only in their endpoint name and the class the answer is parsed
 * into: CommonObject for connect and disconnect, TelcoUser for the switch, and EmailOTPObject for
 * the e-mail OTP. The popup call does not go through ApiService. It asks the DynamicAssetsManager
 * singleton for popup.json, parsed as an AgnosticSwitchPopUp.
 */
package com.selvifen.modules.accountbinding.repository

import android.content.Context
import com.selvifen.dataclass.CommonObject
import com.selvifen.dialogs.model.AgnosticSwitchPopUp
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.emailverfication.model.EmailOTPObject
import com.selvifen.modules.telco.model.TelcoUser
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

/**
 * The account-binding calls: connecting and disconnecting a social account (the "socialConnect",
 * "socialDisconnect" and "socialSwitch" settings), the e-mail OTP and the switch-account popup.
 */
class AccountBindingRepository : BaseRepository() {
    /**
     * A new ApiService is made per call. aRequestBody is sent unchanged, so the caller builds the
     * request JSON, and every call here passes the same R.string.pyr resource as the last
     * argument.
     */
    fun callConnectSocialAPI(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "socialConnect", aRequestBody, CommonObject::class.java, aContext.getString(R.string.pyr))
    }

    fun callDisconnectAPI(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "socialDisconnect", aRequestBody, CommonObject::class.java, aContext.getString(R.string.pyr))
    }

    fun callConnectTelcoSocialAPI(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        // The switch answer is parsed as TelcoUser rather than CommonObject, so a handler for this
        // request id must expect that type.
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "socialSwitch", aRequestBody, TelcoUser::class.java, aContext.getString(R.string.pyr))
    }

    fun sendOTPEmail(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "sendemailotp", aRequestBody, EmailOTPObject::class.java, aContext.getString(R.string.pyr))
    }

    /**
     * No context or request body is needed: the page is fetched by name from the dynamic assets
     * and delivered to aResponseCallback under aRequestId.
     */
    fun getAgnosticSwitchPopUp(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(aRequestId, "popup.json", aResponseCallback, AgnosticSwitchPopUp::class.java)
    }
}
