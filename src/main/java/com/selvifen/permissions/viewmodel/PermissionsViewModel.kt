/*
 * Fetches the permission list and the permission-denied dialog text, then picks the en variant
 * when the activity's mLanguageId is "en" and the id variant otherwise. The no-argument calls pass
 * this view model as the callback, so their replies come back to its own onSuccess. That method
 * routes each reply by request id and publishes the result to LiveData. The overload that takes a
 * Context uses its own anonymous handler and sends the raw list to an IDataHandler instead.
 */
package com.selvifen.permissions.viewmodel

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.selvifen.callbacks.IDataHandler
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.GetPermission
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.permissions.model.PermissionsData
import com.selvifen.permissions.model.PermissionsObject
import com.selvifen.permissions.respository.PermissionsRepository
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R

class PermissionsViewModel(application: Application) : AndroidBaseViewModel(application) {

    /**
     * These request ids must differ from each other, because onSuccess uses them to tell the
     * details reply from the popup reply.
     */
    private val mRequestDetails = 1
    private val mPermissionDRId = 2
    /**
     * Holds the list for the screen: only Android entries, with the notification entry dropped
     * below API 33, sorted by order.
     */
    val apiSuccess = MutableLiveData<List<PermissionsData>>()
    /**
     * Only set when the chosen language has a permissionNotAllowed entry; otherwise the previous
     * value stays.
     */
    val apiPermissionDialog = MutableLiveData<CommonDialogDisplayData>()

    private var mRepository = PermissionsRepository()

    fun getPermissionsDetails() {
        mRepository.getPermissionsDetails(mRequestDetails, this)
    }

    /**
     * Unlike the no-argument version, this hands over the language-selected list without filtering
     * or sorting it. It reports a null result or an empty list as an error carrying the oops
     * string.
     */
    fun getPermissionsDetails(aContext: Context, aIDataHandler: IDataHandler) {
        mRepository.getPermissionsDetails(100, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                // A false result means null or empty data, so the handler gets exactly one
                // onDataError for that reply.
                if (!aDataFound(aRequestId, aResults, aIDataHandler)) {
                    aIDataHandler.onDataError(
                        APIOnError(
                            aRequestId, aContext.resources.getString(R.string.oops)
                        )
                    )
                }
            }

            fun aDataFound(
                aRequestId: Int, aResults: Any?, aIDataHandler: IDataHandler
            ): Boolean {
                // A null result counts as missing data; other result types are ignored without an error
                var isDataFound = aResults != null
                if (aResults != null) {
                    if (aResults is PermissionsObject) {
                        val mList: List<PermissionsData>?
                        mList = if (mApplication.activity?.mLanguageId == "en")
                            aResults.permission.en
                        else
                            aResults.permission.id

                        // An empty list counts as missing. For example, with mLanguageId "en" and
                        // an empty en list, the result is the oops error even if the id list has
                        // entries.
                        isDataFound = !mList.isNullOrEmpty()
                        if (isDataFound) {
                            aIDataHandler.onDataSuccess(aRequestId, mList)
                        }
                    }
                }

                return isDataFound
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            // The handler cannot tell an expired session from an ordinary error, because both call
            // onDataError.
            override fun onSessionExpired(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            override fun onCSATSurvey(aSurvey: String) {

            }
        })
    }

    fun getPermissionsPopup() {
        mRepository.getPermissionsPopup(mPermissionDRId, this)
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // A reply whose id matches neither constant falls through both branches and is dropped.
        if (aRequestId == mPermissionDRId) {
            if (aResults != null) {
                // This relies on getPermissionsPopup having parsed popup.json as GetPermission.
                val mObject = aResults as GetPermission
                var strMessage: CommonDialogDisplayData? = null
                // A null activity also selects the id variant, because null never equals "en".
                strMessage = if (mApplication.activity?.mLanguageId == "en")
                    mObject.permissionNotAllowed?.en
                else
                    mObject.permissionNotAllowed?.id
                if (strMessage != null) {
                    apiPermissionDialog.value = strMessage
                }
            }
        } else if (aRequestId == mRequestDetails) {
            if (aResults != null) {
                if (aResults is PermissionsObject) {
                    val mList = if (mApplication.activity?.mLanguageId == "en")
                        aResults.permission.en
                    else
                        aResults.permission.id


                    // Filtering data for Platform
                    val mFilteredList = mList.filter { item ->
                        item.os.lowercase().contains("android")
                    }.toMutableList()

                    // Filtering data for Android version
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        // Because of the break, only the first entry whose url matches
                        // permission_notification (ignoring case) is removed. Android versions
                        // before 13 have no runtime notification permission to ask for.
                        val iterator = mFilteredList.iterator()
                        while (iterator.hasNext()) {
                            val item = iterator.next()
                            if (item.url.equals("permission_notification", ignoreCase = true)) {
                                iterator.remove()
                                break
                            }
                        }
                    }

                    // The sort is stable and ascending, so orders 3, 1, 2 become 1, 2, 3, and
                    // entries with equal order keep their filtered sequence.
                    val mSortedList = mFilteredList.sortedWith(compareBy { it.order })
                    apiSuccess.value = mSortedList
                }
            }
        }
    }

    override fun onError(aOnError: APIOnError) {
        when (aOnError.aRequestId) {
            mRequestDetails -> {

            }
        }
    }
}
