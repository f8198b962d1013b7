/*
 * Holds the connected-apps screen state in LiveData and handles every repository reply in one
 * onSuccess, which tells the replies apart by request id. A list fetch fills mConnectedApps. A
 * revoke first records the partner and user ids, and once the server answers, the matching row is
 * removed from that same list. The popup and empty-state requests choose the English block or the
 * id block of their asset page, based on the activity's language id. Any failed request is posted
 * to apiError.
 */
package com.selvifen.modules.connectedapps.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.dataclass.CommonObject
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.datamodels.NoDataObject
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.GetRevoke
import com.selvifen.modules.connectedapps.model.ConnectedAppObject
import com.selvifen.modules.connectedapps.model.ConnectedData
import com.selvifen.modules.connectedapps.repositories.ConnectedAppsRepository
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.AndroidBaseViewModel

class ConnectedAppsViewModel(application: Application) : AndroidBaseViewModel(application) {

    /**
     * These are set by revokeAccess and read when its reply arrives. Only the latest revoke is
     * remembered, so a second revoke made before the first reply replaces these values.
     */
    private var mPartnerId = ""
    private var mUserId = ""

    val apiError = MutableLiveData<APIOnError>()
    val mConnectedApps = MutableLiveData<ArrayList<ConnectedData>>()
    val mRevoke = MutableLiveData<CommonObject>()
    val revokePopupObject = MutableLiveData<CommonDialogDisplayData>()
    val emptyDataObject = MutableLiveData<CommonNoDataDisplayData>()

    var anyData: Any? = null

    private var mRepository: ConnectedAppsRepository = ConnectedAppsRepository()

    /**
     * These ids are the only way onSuccess tells replies apart, so each must stay distinct.
     */
    val mConnectedAppsRequest = 1
    val mRevokeRequest = 2
    private val mRequestRevokePopup = 3
    val mRequestEmptyData = 4


    fun getConnectedList(aContext: Context) {
        mRepository.getConnectedList(aContext, mConnectedAppsRequest, this)
    }

    fun revokeAccess(mContext: Context, userId: String, partnerId: String) {
        // The JSON body is built by string concatenation. For example, partnerId "p1" and userId
        // "u9" give {"partnerid" : "p1", "userid":"u9"}.
        val requestBody = "{\"partnerid\" : \"" + partnerId + "\", \"userid\":\"" + userId + "\"}"
        mPartnerId = partnerId
        mUserId = userId
        mRepository.revokeAccess(mContext, requestBody, mRevokeRequest, this)
    }

    fun getRevokePopup() {
        mRepository.getRevokePopup(mRequestRevokePopup, this)
    }

    fun showEmptyData() {
        mRepository.showEmptyData(mRequestEmptyData, this)
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aRequestId == mConnectedAppsRequest) {
            val aObject = aResults as ConnectedAppObject
            mConnectedApps.value = aObject.data
        } else if (aRequestId == mRevokeRequest) {
            val aObject = aResults as CommonObject
            try {
                mRevoke.value = aObject
                // This changes the list object already held by mConnectedApps. Assigning it again
                // below makes observers receive the shortened list.
                val items: ArrayList<ConnectedData>? = mConnectedApps.value
                if (items != null) {
                    for (item in items) {
                        // Both ids are compared ignoring case. Only the first match is removed,
                        // and the loop breaks at once, because removing inside a for-each and then
                        // continuing would throw ConcurrentModificationException.
                        if (
                            item.partnerId.equals(mPartnerId, true) &&
                            item.userId.equals(mUserId, true)
                        ) {
                            items.remove(item)
                            break
                        }
                    }
                    mConnectedApps.value = items
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        } else if (aRequestId == mRequestRevokePopup) {
            val aObject = aResults as GetRevoke
            // Any language id other than "en", including the case where there is no activity,
            // selects the id block.
            val anyData = if (mApplication.activity?.mLanguageId == "en") {
                aObject.revokeAccess?.en
            } else {
                aObject.revokeAccess?.id
            }
            // If the chosen block is missing, nothing is posted, so observers keep their previous
            // value.
            if (anyData != null) {
                revokePopupObject.value = anyData as CommonDialogDisplayData?
            }
        } else if (aRequestId == mRequestEmptyData) {
            val aObject = aResults as NoDataObject
            // The language rule is the same as for the popup, applied to the connectedApps block
            // of the no-data page.
            val anyData = if (mApplication.activity?.mLanguageId == "en") {
                aObject.connectedApps?.en
            } else {
                aObject.connectedApps?.id
            }
            if (anyData != null) {
                emptyDataObject.value = anyData as CommonNoDataDisplayData?
            }
        }
    }

    override fun onError(aOnError: APIOnError) {
        apiError.value = aOnError
    }
}
