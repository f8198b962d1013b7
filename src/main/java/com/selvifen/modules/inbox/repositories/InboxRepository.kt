/*
 * Gets inbox data from two sources: bundled asset pages read through DynamicAssetsManager (tabs,
 * the empty state and popups) and network requests through ApiService. Each network method creates
 * a new ApiService for the caller's context and callback, turns off its progress display, and then
 * starts a request. That request names an endpoint and the model class the reply is parsed into.
 * Each method passes the caller's request id and handler along. The repository keeps no state
 * between calls.
 */
package com.selvifen.modules.inbox.repositories

import android.content.Context
import com.selvifen.dataclass.CommonObject
import com.selvifen.datamodels.NotificationNoDataObject
import com.selvifen.dialogs.model.InboxDeleteAllNotification
import com.selvifen.dialogs.model.InboxDeleteNotification
import com.selvifen.dialogs.model.InboxDeleteSelectedNotification
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.inbox.model.EnquireBilObject
import com.selvifen.modules.inbox.model.InboxDetailObject
import com.selvifen.modules.inbox.model.InboxListObject
import com.selvifen.modules.inbox.model.InboxTabObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

class InboxRepository : BaseRepository() {

    fun getInboxTabs(aRequestId: Int, aResponseCallback: IResponseHandler) {
        return DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "tabs.json",
            aResponseCallback,
            InboxTabObject::class.java
        )
    }

    fun getNotificationList(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler){
        // A fresh ApiService is built on every call, so no request settings carry over from one
        // call to the next.
        ApiService(aContext, aResponseCallback).apply {
            // disableProgress runs before initRequest so the setting is already in place when the
            // request starts.
            disableProgress()
            initRequest(aRequestId, "inboxNotification", aRequestBody, InboxListObject::class.java, "")
        }
    }

    /**
     * Loads the empty-inbox content from the "nodata.json" asset page.
     * */
    fun showEmptyData(aRequestId: Int, aResponseCallback : IResponseHandler){
        return DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "nodata.json",
            aResponseCallback,
            NotificationNoDataObject::class.java
        )
    }

    fun deleteSingleNotification(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler){
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(aRequestId, "notificationdelete", aRequestBody, CommonObject::class.java, "")
        }
    }

    /**
     * This overload, which takes a context and a request body, sends the delete-all request to the
     * server. The overload with the same name below only loads popup content.
     */
    fun deleteAllNotificationPopUp(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(aRequestId, "notificationsdeleteall", aRequestBody, CommonObject::class.java, "")
        }
    }

    fun readNotification(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(aRequestId, "notificationupdate", aRequestBody, CommonObject::class.java, "")
        }
    }

    fun readAllNotification(aRequestId: Int, aContext: Context, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            // The body is always a fixed empty JSON object, so callers supply none and every
            // notification is marked read regardless of input.
            initRequest(aRequestId, "readAllNotification", "{}", CommonObject::class.java, "")
        }
    }

    fun getTransactionDetails(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(aRequestId, "getTransDetails", aRequestBody, InboxDetailObject::class.java, "")
        }
    }

    /**
     * The three popup loaders all read popup.json and differ only in the model class. That class
     * decides which part of the asset's content the handler receives.
     */
    fun deleteAllNotificationPopUp(aRequestId: Int, aResponseCallback: IResponseHandler) {
        return DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "popup.json",
            aResponseCallback,
            InboxDeleteNotification::class.java
        )
    }

    fun deleteAllNotificationBimaPopUp(aRequestId: Int, aResponseCallback: IResponseHandler) {
        return DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "popup.json",
            aResponseCallback,
            InboxDeleteAllNotification::class.java
        )
    }

    fun deleteSelectedNotificationPopUp(aRequestId: Int, aResponseCallback: IResponseHandler) {
        return DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId,
            "popup.json",
            aResponseCallback,
            InboxDeleteSelectedNotification::class.java
        )
    }

    /**
     * Only this request parses its reply into EnquireBilObject; the other server writes use
     * CommonObject.
     */
    fun getBillingEnquire(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(aRequestId, "inquiryBill", aRequestBody, EnquireBilObject::class.java, "")
        }
    }
}
