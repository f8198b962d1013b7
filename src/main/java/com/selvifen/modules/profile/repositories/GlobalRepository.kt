/*
 * Wraps the app's global server calls and popup-content lookups in one repository, where callers
 * pass a request id, an IResponseHandler and, where needed, a JSON body string. Each server call
 * builds a new ApiService around the context and handler, then starts it with initRequest, giving
 * an endpoint, the body and the model class for the reply. Popup lookups instead ask the
 * DynamicAssetsManager singleton to load popup.json with a chosen model class. The class has no
 * fields and no method returns a value, so each call is independent and its result goes to the
 * handler given to that call.
 */
package com.selvifen.modules.profile.repositories

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.selvifen.dataclass.CommonObject
import com.selvifen.dialogs.model.AgnosticLogin
import com.selvifen.dialogs.model.GetChangeModeDark
import com.selvifen.dialogs.model.GetChangeModeLight
import com.selvifen.dialogs.model.GetDownloadFailedPopup
import com.selvifen.dialogs.model.GetDownloadSuccessPopup
import com.selvifen.dialogs.model.GuestLogin
import com.selvifen.dialogs.model.InAppPopupObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.billinghistory.model.BillingHistoryObject
import com.selvifen.modules.emergencyservice.model.EmergencyServiceFailed
import com.selvifen.modules.emergencyservice.model.EmergencyServiceObject
import com.selvifen.modules.inbox.model.InboxNewMessageObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.ixranix.bimatri.R

@StabilityInferred(parameters = 0)
class GlobalRepository : BaseRepository() {

    /**
     * mDenominationRID is used as the request id, and the body is always an empty JSON object, so
     * the list requested never depends on caller input.
     */
    fun getEmergencyList(
        mDenominationRID: Int,
        aContext: Context,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.initRequest(
            mDenominationRID,
            "ecservicelist",
            "{}",
            EmergencyServiceObject::class.java,
            aContext.getString(R.string.pyr)
        )
    }

    /**
     * Loads popup.json with GuestLogin as the target class; the other popup getters in this class
     * differ from it only in that class argument.
     */
    fun getGuestLogin(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json",
            aResponseCallback, GuestLogin::class.java
        )
    }

    /**
     * disableProgress is called before initRequest, as in most calls here; only getEmergencyList
     * and getBillingList leave it alone. The last initRequest argument is empty here rather than
     * the R.string.pyr string.
     */
    fun requestInAppPopup(aRequestId: Int, aContext: Context, aResponseCallback: IResponseHandler) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(
            aRequestId,
            "inAppNotification",
            "{}", InAppPopupObject::class.java, ""
        )
    }

    /**
     * aRequestBody is forwarded unchanged and the reply goes into the generic CommonObject, so no
     * reply model specific to this call is expected.
     */
    fun inAppNotificationUpdate(
        aRequestId: Int, aContext: Context,
        aRequestBody: String, aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(
            aRequestId,
            "notificationupdate",
            aRequestBody,
            CommonObject::class.java,
            aContext.getString(R.string.pyr)
        )
    }

    /**
     * Follows the same steps as inAppNotificationUpdate: aRequestBody goes to the packageoffer
     * endpoint and the reply is read as a CommonObject.
     */
    fun packageOffer(
        aRequestId: Int, aContext: Context,
        aRequestBody: String, aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(
            aRequestId,
            "packageoffer",
            aRequestBody,
            CommonObject::class.java,
            aContext.getString(R.string.pyr)
        )
    }

    /**
     * The body is not checked here, so an empty or malformed string is sent to the server as it
     * is.
     */
    fun deleteSingleNotification(
        aRequestId: Int, aContext: Context,
        aRequestBody: String, aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(
            aRequestId,
            "notificationdelete",
            aRequestBody,
            CommonObject::class.java,
            aContext.getString(R.string.pyr)
        )
    }

    /**
     * The context comes first in this signature, unlike its neighbours, so positional callers must
     * keep that order. The reply is parsed into BillingHistoryObject.
     */
    fun getBillingList(
        aContext: Context,
        aRequestId: Int, aRequestBody: String, aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.initRequest(
            aRequestId,
            "getInvoiceList",
            aRequestBody,
            BillingHistoryObject::class.java,
            aContext.getString(R.string.pyr)
        )
    }

    /**
     * isGuestUser picks the endpoint: true sends to updateTokenGuest, and the default false sends
     * to updatePushToken. Both paths read a CommonObject and pass an empty last argument.
     */
    fun updatePushTokenToServer(
        aRequestId: Int, aContext: Context,
        aRequestBody: String, aResponseCallback: IResponseHandler, isGuestUser: Boolean = false
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        val url = if (isGuestUser) {
            "updateTokenGuest"
        } else {
            "updatePushToken"
        }
        apiService.initRequest(
            aRequestId,
            url,
            aRequestBody,
            CommonObject::class.java, ""
        )
    }

    /**
     * Always targets the updatetokenguest endpoint and takes no flag, unlike
     * updatePushTokenToServer.
     */
    fun updateGuestPushTokenToServer(
        aRequestId: Int, aContext: Context,
        aRequestBody: String, aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(
            aRequestId,
            "updatetokenguest",
            aRequestBody,
            CommonObject::class.java,
            ""
        )
    }


    /**
     * Uses the same popup.json lookup as the other popup getters with GetChangeModeLight as the
     * class; getChangeMode below passes GetChangeModeDark instead.
     */
    fun getChangeLightMode(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json",
            aResponseCallback, GetChangeModeLight::class.java
        )
    }

    fun getChangeMode(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json",
            aResponseCallback, GetChangeModeDark::class.java
        )
    }

    fun getDownloadSuccessPopup(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json",
            aResponseCallback, GetDownloadSuccessPopup::class.java
        )
    }

    fun getDownloadFailedPopup(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json",
            aResponseCallback, GetDownloadFailedPopup::class.java
        )
    }

    fun updateCastInbox(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(
            aRequestId,
            "voceinbox",
            aRequestBody,
            CommonObject::class.java,
            ""
        )
    }

    /**
     * The reply is parsed into InboxNewMessageObject rather than CommonObject, so callers receive
     * a model specific to this response.
     */
    fun getNotificationCount(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        val apiService = ApiService(aContext, aResponseCallback)
        apiService.disableProgress()
        apiService.initRequest(
            aRequestId,
            "inboxNotification",
            aRequestBody,
            InboxNewMessageObject::class.java, ""
        )
    }

    fun getAgnosticLogin(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json",
            aResponseCallback, AgnosticLogin::class.java
        )
    }


    /**
     * Does nothing when aCancelUrl is null. Otherwise the endpoint is built by appending
     * aCancelUrl directly to the AppSettings "domain" value with no separator added. For example,
     * domain D and path /p give D/p, so aCancelUrl must bring its own leading slash. ApiService
     * gets a null handler, so no caller is told the outcome.
     */
    fun updateTokenizationCancel(aContext: Context, aRequestId: Int, aCancelUrl: String?) {
        if (aCancelUrl != null) {
            val url = AppSettings.getInstance().getPropertyValue("domain")+aCancelUrl
            val apiService = ApiService(aContext, null)
            apiService.disableProgress()
            apiService.initRequest(
                aRequestId,
                url,
                "{}",
                CommonObject::class.java,
                ""
            )
        }
    }

    /**
     * Same popup.json lookup with EmergencyServiceFailed as the class.
     */
    fun getEmergencyFailedPopUp(aRequestId: Int, aResponseCallback: IResponseHandler) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "popup.json",
            aResponseCallback, EmergencyServiceFailed::class.java
        )
    }

}
