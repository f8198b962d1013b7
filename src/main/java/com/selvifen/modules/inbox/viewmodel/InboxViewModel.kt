/*
 * Sends the inbox requests through InboxRepository with this object as the callback, and tells the
 * replies apart by the request id each was sent with. List replies go to notifications,
 * transaction details go to transactionDetails, and failures go to apiError. Deletes are counted
 * down in mPendingDeletes on successes and failures alike. The list is requested again once the
 * count reaches zero.
 */
package com.selvifen.modules.inbox.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.modules.inbox.model.InboxDetailObject
import com.selvifen.modules.inbox.model.InboxListData
import com.selvifen.modules.inbox.model.InboxListObject
import com.selvifen.modules.inbox.model.Transaction
import com.selvifen.modules.inbox.repositories.InboxRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import org.json.JSONObject

/**
 * Backs the inbox: the number's messages, a message marked read when it is opened, and messages
 * deleted, after which the list is asked again; and a transaction's details (getTransDetails).
 */
class InboxViewModel(aApplication: Application) : AndroidBaseViewModel(aApplication) {

    private val mRepository = InboxRepository()
    val notifications = MutableLiveData<List<InboxListData>>()
    val apiError = MutableLiveData<APIOnError>()
    val transactionDetails = MutableLiveData<Transaction>()
    /**
     * The four ids only need to differ from each other, because onSuccess and onError dispatch on
     * them.
     */
    private val mListRequestId = 3300
    private val mReadRequestId = 3301
    private val mDeleteRequestId = 3302
    private val mDetailsRequestId = 3303
    /**
     * deleteNotifications sets this to the batch size, and each reply, success or failure, takes
     * one off.
     */
    private var mPendingDeletes = 0

    fun getNotifications(aContext: Context) {
        // Always asks for items 1 to 50, sent as strings. No paging is done here.
        mRepository.getNotificationList(mListRequestId, aContext, JSONObject().put("start", "1").put("end", "50").toString(), this)
    }

    /** The request GlobalViewModel.updateNotification sends for a push message read. */
    fun readNotification(aContext: Context, aMessage: InboxListData) {
        // The message is marked read locally before the request goes out, so its unread dot hides
        // at the next bind whatever the reply is.
        aMessage.status = "V"
        mRepository.readNotification(
            mReadRequestId, aContext,
            JSONObject().put("id", aMessage.transactionid).put("action", "update").put("status", "V").toString(), this
        )
    }

    /** Deletes each message (status "D", as GlobalViewModel.deleteSingleNotification sends), then reloads. */
    fun deleteNotifications(aContext: Context, aMessages: List<InboxListData>) {
        // An empty list sends nothing and leaves the count at zero, so no reload follows.
        mPendingDeletes = aMessages.size
        aMessages.forEach {
            mRepository.deleteSingleNotification(
                mDeleteRequestId, aContext, JSONObject().put("id", it.transactionid).put("status", "D").toString(), this
            )
        }
    }

    /** The transaction [aTransId] (sent as "transid", as AccountViewModel asks getTransDetails). */
    fun getTransactionDetails(aContext: Context, aTransId: String) {
        mRepository.getTransactionDetails(mDetailsRequestId, aContext, JSONObject().put("transid", aTransId).toString(), this)
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        when (aRequestId) {
            // A reply that is not an InboxListObject, or that has no data, posts an empty list.
            mListRequestId -> notifications.value = (aResults as? InboxListObject)?.data.orEmpty()
            // With three deletes, the replies take the count 3, 2, 1, 0. The third reply triggers
            // a single reload.
            mDeleteRequestId -> if (--mPendingDeletes == 0) getNotifications(mApplication)
            // A reply without data is posted as an error under the details id, carrying the
            // reply's message or an empty text.
            mDetailsRequestId -> (aResults as? InboxDetailObject)?.data?.let { transactionDetails.value = it }
                ?: run { apiError.value = APIOnError(mDetailsRequestId, (aResults as? InboxDetailObject)?.message.orEmpty()) }
        }
    }

    override fun onError(aOnError: APIOnError) {
        // A failed delete still counts toward the batch, so the reload happens even when some
        // deletes fail. The error is posted as well.
        if (aOnError.aRequestId == mDeleteRequestId && --mPendingDeletes == 0) getNotifications(mApplication)
        apiError.value = aOnError
    }
}
