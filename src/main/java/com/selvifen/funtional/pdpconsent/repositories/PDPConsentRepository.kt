package com.selvifen.funtional.pdpconsent.repositories

import android.content.Context
import com.selvifen.dataclass.CommonObject
import com.selvifen.datamodels.UserConsentObject
import com.selvifen.datamodels.UserConsentPolicyFailed
import com.selvifen.datamodels.UserConsentPolicyObject
import com.selvifen.datamodels.UserConsentPolicySuccess
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

/**
 * Consent data comes from two sources: the pdpConsent and pdpSubmit API calls, and popup text
 * loaded from a dynamic asset.
 */
class PDPConsentRepository(): BaseRepository() {



    fun requestUserConsent(
        aContext: Context,
        aRequestId: Int,
        aDisableProgress: Boolean,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        // When this is true, the request runs without the ApiService progress indicator.
        // agreeUserConsent has no such option.
        if (aDisableProgress) {
            apiService.disableProgress()
        }

        val message = aContext.getString(R.string.pyr)
        // The request sends an empty JSON object, and the response is parsed into
        // UserConsentObject.
        apiService.initRequest(
            aRequestId, "pdpConsent", "{}",
            UserConsentObject::class.java,
            message
        )
    }

    /**
     * Get User Consent Agreement Strings
     * @param aRequestId A Request Id to handle in result
     * @param aResponseCallback Response Call Back initialization
     */
    fun getUserConsentPolicyObject(aRequestId: Int, aResponseCallback: IResponseHandler) {
        // All three popup lookups read the same popup.json asset. They differ only in the class
        // the asset is mapped to.
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "popup.json",
            aResponseCallback,
            UserConsentPolicyObject::class.java
        )
    }

    fun agreeUserConsent(
        aContext: Context,
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)

        val message = aContext.getString(R.string.pyr)
        // Submitting consent sends an empty JSON object, and the response is parsed into
        // CommonObject.
        apiService.initRequest(
            aRequestId, "pdpSubmit", "{}",
            CommonObject::class.java,
            message
        )

    }

    /**
     * Get User Consent Agreement Strings
     * @param aRequestId A Request Id to handle in result
     * @param aResponseCallback Response Call Back initialization
     */
    fun getUserConsentPolicySuccess(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "popup.json",
            aResponseCallback, UserConsentPolicySuccess::class.java
        )
    }

    /**
     * Get User Consent Agreement Strings
     * @param aRequestId A Request Id to handle in result
     * @param aResponseCallback Response Call Back initialization
     */
    fun getUserConsentPolicyFailed(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "popup.json",
            aResponseCallback,
            UserConsentPolicyFailed::class.java
        )
    }


}
