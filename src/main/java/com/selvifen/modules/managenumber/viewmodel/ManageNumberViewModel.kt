/*
 * Connects the manage-number UI to ManageNumberRepository: each public method picks a fixed
 * request id, builds a request body or names an asset lookup, and wraps the caller's IDataHandler
 * in an IResponseHandler that forwards errors unchanged. The add and remove calls pass the raw
 * result straight through, whereas the no-data and remove-dialog lookups unpack the asset into its
 * en or id variant according to the current activity's language. Results arrive only through the
 * handler; survey and session-expiry events are ignored.
 */
package com.selvifen.modules.managenumber.viewmodel

import android.app.Application
import android.content.Context
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.ODPAESEncryption
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.datamodels.ManageNumberNoDataObject
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.GetRemoveNumberPopup
import com.selvifen.modules.managenumber.repositories.ManageNumberRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel

class ManageNumberViewModel(application: Application) :
    AndroidBaseViewModel(application) {
    private val mManageNumberRepository = ManageNumberRepository()

    var mMobileValue: String = ""
    var mUserName: String = ""
    var mAction: String = ""

    /**
     * Fetching the no-data display details from repository
     */
    fun getNoDataDetails(aIDataHandler: IDataHandler) {
        // Fixed request ids (4 here, 100, 200 and 300 below) let one IDataHandler tell these calls
        // apart by the aRequestId it receives.
        mManageNumberRepository.getNoDataDetails(4,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    // A null result produces no callback at all, so the caller hears neither
                    // success nor error.
                    if (aResults != null) {
                        val noDataObject = aResults as ManageNumberNoDataObject
                        val noDataDisplayData: CommonNoDataDisplayData? =
                            if (mApplication.activity?.mLanguageId.equals("en")) {
                                noDataObject.manageNumbers?.en
                            } else {
                                noDataObject.manageNumbers?.id
                            }
                        // A missing language variant is likewise dropped silently rather than
                        // reported as an error.
                        if (noDataDisplayData != null) {
                            //success callback
                            aIDataHandler.onDataSuccess(aRequestId, noDataDisplayData)
                        }
                    }
                }

                override fun onError(aOnError: APIOnError) {
                    //error callback
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onCSATSurvey(aSurvey: String) {}
                override fun onSessionExpired(aOnError: APIOnError) {}
            })
    }

    /*
    add number to api
    */
    fun requestAddNumber(
        aContext: Context,
        aTransId: String,
        aMSISDN: String,
        aIDataHandler: IDataHandler
    ) {
        // The body is built by concatenation with relation and title always empty; transid "T1"
        // and MSISDN "0812" give {"transid":"T1","childmsisdn":"0812","relation":"","title":""}.
        val lAddnumberApiObject =
            "{\"transid\":\"" + aTransId + "\",\"childmsisdn\":\"" + aMSISDN + "\",\"relation\":\"\",\"title\":\"\"}"
        mManageNumberRepository.addNumber(100,
            aContext,
            lAddnumberApiObject,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    // The response, mapped to CommonObject by the repository, goes to the caller
                    // unchanged.
                    aIDataHandler.onDataSuccess(aRequestId, aResults)
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onCSATSurvey(aSurvey: String) {}
                override fun onSessionExpired(aOnError: APIOnError) {}
            })
    }

    /*
    remove number to api
    */
    fun requestRemoveNumber(
        aContext: Context,
        aTransId: String,
        aMSISDN: String,
        isFeatureDisabled: Boolean,
        aIDataHandler: IDataHandler
    ) {
        // Default path: the "removeNumber" endpoint with plain JSON carrying both fields, e.g.
        // {"transid":"T1","childmsisdn":"0812"}.
        var lCommonApiName: String = "removeNumber";
        var lRemoveNumberApiObject =
            "{\"transid\":\"" + aTransId + "\",\"childmsisdn\":\"" + aMSISDN + "\"}"
        // When the flag is true the endpoint becomes "removeNumberNew" and the body shrinks to
        // {"childmsisdn":"0812"}, dropping transid; that JSON is encrypted with
        // ODPAESEncryption.encryptNew and the result is sent as the whole body.
        if (isFeatureDisabled) {
            lCommonApiName = "removeNumberNew";
            var lxRemoveNumberApiObject =
                "{\"childmsisdn\":\"" + aMSISDN + "\"}"
            var lEncrypted = ODPAESEncryption("YOUR_AES_KEY_PLACEHOLDER").encryptNew(lxRemoveNumberApiObject)
            lRemoveNumberApiObject = lEncrypted;

        }
        // The chosen endpoint name travels as the API key argument, so the repository needs no
        // branching of its own.
        mManageNumberRepository.removeNumber(200,
            aContext,
            lCommonApiName,
            lRemoveNumberApiObject,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    aIDataHandler.onDataSuccess(aRequestId, aResults)
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onCSATSurvey(aSurvey: String) {}
                override fun onSessionExpired(aOnError: APIOnError) {}
            })
    }

    /*
     Remove number dialog
     */
    fun getRemoveNumberDialog(aIDataHandler: IDataHandler) {
        mManageNumberRepository.getRemoveNumberPopup(300,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    val removeNumberObject = aResults as GetRemoveNumberPopup
                    val removeNumberDisplayData: CommonDialogDisplayData? =
                        if (mApplication.activity?.mLanguageId.equals("en")) {
                            removeNumberObject.removenumber?.en
                        } else {
                            removeNumberObject.removenumber?.id
                        }
                    // No dialog data means no callback, so a caller waiting to show the dialog
                    // receives nothing.
                    if (removeNumberDisplayData != null) {
                        //success callback
                        aIDataHandler.onDataSuccess(aRequestId, removeNumberDisplayData)
                    }
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onCSATSurvey(aSurvey: String) {}
                override fun onSessionExpired(aOnError: APIOnError) {}
            })
    }
}
