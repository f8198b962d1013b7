/*
 * Groups profile work into three server requests and a set of popup or config lookups. Server
 * calls build a new ApiService from the caller's context and handler and start it through
 * initRequest, naming the endpoint, the body and the reply model. Lookups ask the
 * DynamicAssetsManager singleton to load popup.json or appconfig.json with a specific model class.
 * No state is kept between calls, and results go to the handler passed in.
 */
package com.selvifen.modules.profile.repositories

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.selvifen.dataclass.CommonObject
import com.selvifen.dialogs.model.ChangeEmailConfirmation
import com.selvifen.dialogs.model.EmailConfirmationSuccess
import com.selvifen.dialogs.model.ProfilePicFail
import com.selvifen.dialogs.model.ProfileUpdateObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.account.model.EmailVerificationFailedObject
import com.selvifen.modules.account.model.EmailVerificationLinkExpiredObject
import com.selvifen.modules.account.model.EmailVerificationSuccessDetailObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

@StabilityInferred(parameters = 0)
class ProfileRepository : BaseRepository() {

    /**
     * Leaves the progress setting alone, passes R.string.pyr as the last argument and parses into
     * ProfileUpdateObject rather than the generic CommonObject.
     */
    fun updateProfile(
        aRequestId: Int, aContext: Context,
        aRequestBody: String, aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.initRequest(
            aRequestId,
            "updateProfile",
            aRequestBody,
            ProfileUpdateObject::class.java,
            aContext.getString(R.string.pyr)
        )
    }

    /**
     * The body comes from the caller. Unlike updateProfile, the reply is only a CommonObject and
     * the last initRequest argument is empty.
     */
    fun requestVerifyEmail(
        aRequestId: Int, aContext: Context,
        aRequestBody: String, aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.initRequest(
            aRequestId, "getVerifyEmail", aRequestBody,
            CommonObject::class.java, ""
        )
    }

    /**
     * The body is always an empty JSON object, so this call passes no photo data itself.
     * disableProgress is called before the request starts.
     */
    fun uploadProfilePhoto(
        aRequestId: Int, aContext: Context,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(
            aRequestId, "uploadProfilePhoto",
            "{}", CommonObject::class.java, ""
        )
    }

    fun getEmailConfirmation(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json",
            aResponseCallback, ChangeEmailConfirmation::class.java
        )
    }

    fun getProfilePicFail(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json",
            aResponseCallback, ProfilePicFail::class.java
        )
    }

    fun getEmailSuccessfully(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json", aResponseCallback,
            EmailConfirmationSuccess::class.java
        )
    }

    /**
     * Identical to getEmailSuccessfully, with the same file and the same EmailConfirmationSuccess
     * class, so the method adds nothing timer-related itself.
     */
    fun getEmailSuccessfullyTimer(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json", aResponseCallback,
            EmailConfirmationSuccess::class.java
        )
    }

    /**
     * Reads appconfig.json rather than popup.json. The three verification-result getters from here
     * on share that file and differ only in the model class.
     */
    fun getEmailVerificationSuccessDetails(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "appconfig.json", aResponseCallback,
            EmailVerificationSuccessDetailObject::class.java
        )
    }

    fun getEmailVerificationLinkExpired(
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "appconfig.json", aResponseCallback,
            EmailVerificationLinkExpiredObject::class.java
        )
    }

    fun getEmailVerificationFailed(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "appconfig.json", aResponseCallback,
            EmailVerificationFailedObject::class.java
        )
    }

}
