/*
 * Requests data through one shared GlobalRepository, tagging each call with an integer request id.
 * Calls that pass `this` as the handler return to this view model's onSuccess and onError, which
 * branch on that id: emergency-service results go to mEmergencyServiceObject, in-app popup lists
 * go to mInAppPopupData, and errors for those two requests go to apiError. Popup-text methods
 * instead pass an anonymous IResponseHandler. It picks English or other-language text from the
 * activity's mLanguageId and forwards only non-null text to the caller's IDataHandler, echoing a
 * fixed id. Only the billing-list handler passes errors back to the caller.
 */
package com.selvifen.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.callbacks.IDataHandler
import com.selvifen.dialogs.model.AgnosticLogin
import com.selvifen.dialogs.model.GetChangeModeDark
import com.selvifen.dialogs.model.GetChangeModeLight
import com.selvifen.dialogs.model.GetDownloadFailedPopup
import com.selvifen.dialogs.model.GetDownloadSuccessPopup
import com.selvifen.dialogs.model.GuestLogin
import com.selvifen.dialogs.model.InAppPopupData
import com.selvifen.dialogs.model.InAppPopupObject
import com.selvifen.modules.billinghistory.model.BillingHistoryObject
import com.selvifen.modules.emergencyservice.model.EmergencyServiceFailed
import com.selvifen.modules.emergencyservice.model.EmergencyServiceObject
import com.selvifen.modules.profile.repositories.GlobalRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R

class GlobalViewModel(application: Application) :
    AndroidBaseViewModel(application) {
    /**
     * Every request in this class goes through this one repository instance, whichever handler
     * receives its result.
     */
    private var mRepository =
        GlobalRepository()

    /**
     * Only the onError branches for ids 1 and 108 put an error here, and each is cleared to null
     * straight after.
     */
    val apiError: MutableLiveData<APIOnError> = MutableLiveData()
    val apiSession: MutableLiveData<APIOnError> = MutableLiveData()

    /**
     * Set with setValue only when the popup response carries a non-null list, so a missing list
     * keeps the previous value.
     */
    var mInAppPopupData: MutableLiveData<ArrayList<InAppPopupData>> =
        MutableLiveData()
    /**
     * Updated with postValue, so the emergency-service result can arrive on any thread.
     */
    val mEmergencyServiceObject: MutableLiveData<EmergencyServiceObject> =
        MutableLiveData()

    /**
     * Ids 1 and 108 are public and equal the aRequestId values carried by errors in apiError. Ids
     * 2, 107 and 109 to 111 match no branch in onSuccess or onError, so results for those requests
     * change no LiveData here.
     */
    val mInAppDialogAPIRId = 1
    private val mPushTokenAPIRId = 2
    private val mCastInboxDDRId = 107
    val mEmergencyServiceAPIRId = 108

    private val mIAPNotificationUpdateDRId = 109
    private val mIAPPackageOfferDRId = 110
    private val mIAPPDeleteNotificationDRId = 111
    /**
     * Used only by updateTokenizationCancel, which gives the repository no handler.
     */
    private var mIgnoreAPIRId = 112

    /**
     * The response comes back to onSuccess under id 108 and is posted to mEmergencyServiceObject.
     */
    fun getEmergencyList(aContext: Context) {
        mRepository.getEmergencyList(mEmergencyServiceAPIRId, aContext, this)
    }

    /**
     * Id 106 is sent to the repository and echoed to onDataSuccess. The language test is an exact
     * match on "en": if mLanguageId is "en", guestLogin.en is sent. Any other value, or a null
     * activity (null == "en" is false), selects guestLogin.id.
     */
    fun getGuestLogin(aIDataHandler: IDataHandler) {
        mRepository.getGuestLogin(106, object :
            IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                // The cast throws if aResults is null or is not a GuestLogin.
                val result = aResults as GuestLogin

                val mData = if(mApplication.activity?.mLanguageId == "en") result.guestLogin?.en
                else result.guestLogin?.id

                // A null text for the chosen language produces no callback at all, so the caller
                // hears nothing.
                if (mData != null) {
                    aIDataHandler.onDataSuccess(
                        106,
                        mData
                    )
                }
            }

            override fun onCSATSurvey(aSurvey: String) {

            }

            // Errors, session expiry and surveys are dropped here, so a failed request leaves
            // aIDataHandler without any callback.
            override fun onError(aOnError: APIOnError) {

            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }
        })
    }

    /**
     * Same language-selection flow as getGuestLogin, using id 114 and AgnosticLogin.agnosticLogin.
     */
    fun getAgnosticLogin(aIDataHandler: IDataHandler) {
        mRepository.getAgnosticLogin(114, object :
            IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                val result = aResults as AgnosticLogin

                val mData = if(mApplication.activity?.mLanguageId == "en") result.agnosticLogin?.en
                else result.agnosticLogin?.id

                if (mData != null) {
                    aIDataHandler.onDataSuccess(
                        114,
                        mData
                    )
                }
            }

            override fun onCSATSurvey(aSurvey: String) {

            }

            override fun onError(aOnError: APIOnError) {

            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }
        })
    }

    /**
     * Dark-mode popup text under id 103, with language chosen by the same exact "en" test.
     */
    fun getChangeModeDarkPopUp(aIDataHandler: IDataHandler) {
        mRepository.getChangeMode(103, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                val result = aResults as GetChangeModeDark

                val mData = if(mApplication.activity?.mLanguageId == "en") result.changeMode?.en
                else result.changeMode?.id

                if (mData != null) {
                    aIDataHandler.onDataSuccess(
                        103,
                        mData
                    )
                }
            }

            override fun onCSATSurvey(aSurvey: String) {

            }

            override fun onError(aOnError: APIOnError) {

            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }
        })
    }

    /**
     * Light-mode popup text under id 104, fetched by a different repository method than the dark
     * one.
     */
    fun getChangeModeLightPopUp(aIDataHandler: IDataHandler) {
        mRepository.getChangeLightMode(104, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                val result = aResults as GetChangeModeLight

                val mData = if(mApplication.activity?.mLanguageId == "en") result.changeModeLight?.en
                else result.changeModeLight?.id

                if (mData != null) {
                    aIDataHandler.onDataSuccess(
                        104,
                        mData
                    )
                }
            }

            override fun onCSATSurvey(aSurvey: String) {

            }

            override fun onError(aOnError: APIOnError) {

            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }
        })
    }

    /**
     * Request for InApp PopUp
     * */
    fun requestInAppPopup(aContext: Context) {
        // The result returns to onSuccess as id 1 and fills mInAppPopupData.
        mRepository.requestInAppPopup(
            mInAppDialogAPIRId,
            aContext,
            this
        )
    }

    /**
     * Update push notification status
     * */
    fun updateNotification(aContext: Context, aTransactionId: String) {
        // The JSON is built by string interpolation. For example, aTransactionId "42" gives
        // {"id":"42","action":"update","status":"V"}.
        val param = "{\"id\":\"$aTransactionId\",\"action\":\"update\",\"status\":\"V\"}"
        // Id 109 has no onSuccess or onError branch, so the outcome is not exposed to observers.
        mRepository.inAppNotificationUpdate(
            mIAPNotificationUpdateDRId,
            aContext,
            param,
            this
        )
    }

    /**
     * @param aTransactionId is push Id
     * */

    fun packageOffer(aContext: Context, aTransactionId: String) {
        // For example, "42" gives {"pushid":"42"}, sent under id 110.
        val param = "{\"pushid\":\"$aTransactionId\"}"
        mRepository.packageOffer(mIAPPackageOfferDRId, aContext, param, this)
    }


    /**
     * Deletes a single notification
     * @param aTransactionId id of the notification
     * */

    fun deleteSingleNotification(aContext: Context, aTransactionId: String) {
        // Status "D" marks deletion. For example, "42" gives {"id":"42","status":"D"}, under id
        // 111.
        val param = "{\"id\":\"$aTransactionId\",\"status\":\"D\"}"
        mRepository.deleteSingleNotification(
            mIAPPDeleteNotificationDRId,
            aContext,
            param,
            this
        )

    }

    /**
     *Update push token
     * */
    fun updatePushTokenToServer(aContext: Context, aToken: String, isGuestUser:Boolean = false) {
        TraceUtils.logE("API Call push token ****> guest-----", aToken)
        // For example, token "abc" gives {"pushnotificationid":"abc"}. isGuestUser defaults to
        // false and is passed to the repository unchanged.
        val param = "{\"pushnotificationid\":\"$aToken\"}"
        mRepository.updatePushTokenToServer(
            mPushTokenAPIRId,
            aContext,
            param,
            this, isGuestUser
        )
    }

    /**
     * Fetching billing list
     * @param aContext Context
     * */
    fun getBillingList(
        aContext: Context,
        aIDataHandler: IDataHandler
    ) {
        // A local id, not a field. It appears again in the error built when no invoice is
        // returned.
        val mHistoryApiRId = 3
        // The request body is the empty JSON object "{}".
        mRepository.getBillingList(
            aContext,
            mHistoryApiRId,
            "{}",
            object :
                IResponseHandler {
                // Only the first invoice is forwarded: with three invoices, invoicesList[0]
                // reaches onDataSuccess, tagged with the id the repository passes back.
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    val result = aResults as BillingHistoryObject
                    val invoicesList = result.data?.invoicesList
                    // A null or empty list becomes an error with id 3. Its message is
                    // data.serviceDesc, or the app's R.string.nra text when that is null.
                    if (invoicesList != null
                        && invoicesList.isNotEmpty()
                    ) {
                        aIDataHandler.onDataSuccess(
                            aRequestId,
                            invoicesList[0]
                        )
                    } else aIDataHandler.onDataError(
                        APIOnError(
                            mHistoryApiRId,
                            result.data?.serviceDesc ?: getApplication<Application>().getString(R.string.nra)
                        )
                    )
                }

                override fun onCSATSurvey(aSurvey: String) {

                }

                // Unlike the popup handlers, this one forwards repository errors to the caller.
                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                // Session expiry is ignored, so the caller gets no callback in that case.
                override fun onSessionExpired(aOnError: APIOnError) {

                }
            })
    }

    /**
     * Bill-download success text under fixed id 4, with language chosen by the "en" test.
     */
    fun getDownloadSuccessPopup(aIDataHandler: IDataHandler) {
        mRepository.getDownloadSuccessPopup(4, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                val result = aResults as GetDownloadSuccessPopup

                val mData = if(mApplication.activity?.mLanguageId == "en") result.billDownloadSuccess?.en
                else result.billDownloadSuccess?.id

                if (mData != null) {
                    aIDataHandler.onDataSuccess(
                        4,
                        mData
                    )
                }
            }

            override fun onCSATSurvey(aSurvey: String) {

            }

            override fun onError(aOnError: APIOnError) {

            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }
        })
    }

    /**
     * Bill-download failure text under fixed id 5, with the same language choice.
     */
    fun getDownloadFailedPopup(aIDataHandler: IDataHandler) {
        mRepository.getDownloadFailedPopup(5, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                val result = aResults as GetDownloadFailedPopup

                val mData = if(mApplication.activity?.mLanguageId == "en") result.billDownloadFailed?.en
                else result.billDownloadFailed?.id

                if (mData != null) {
                    aIDataHandler.onDataSuccess(
                        5,
                        mData
                    )
                }
            }

            override fun onCSATSurvey(aSurvey: String) {

            }

            override fun onError(aOnError: APIOnError) {

            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }
        })
    }

    fun inboxCastSurvey(aContext: Context, aRequestBody: String) {
        // aRequestBody is sent as given, under id 107, which no result branch handles.
        mRepository.updateCastInbox(
            mCastInboxDDRId,
            aContext,
            aRequestBody,
            this
        )
    }

    /**
     * Only ids 108 and 1 are handled; results for every other id are ignored. Id 108 uses
     * postValue, but id 1 uses setValue, so an id-1 result must be delivered on the main thread.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        when (aRequestId) {
            mEmergencyServiceAPIRId -> {
                // The cast throws if the repository returns a null or different type under id 108.
                val mEmergencyServiceObject: EmergencyServiceObject = aResults as EmergencyServiceObject
                this.mEmergencyServiceObject.postValue(mEmergencyServiceObject)
            }
            mInAppDialogAPIRId -> {
                val mInAppObject: InAppPopupObject = aResults as InAppPopupObject
                val data = mInAppObject.data
                if (data != null)
                    mInAppPopupData.value = data

            }
        }
    }

    override fun onError(aOnError: APIOnError) {

        // Both handled ids write to the same apiError, so observers must read aRequestId to tell
        // them apart.
        when (aOnError.aRequestId) {
            mInAppDialogAPIRId -> {
                apiError.value = aOnError
            }
            mEmergencyServiceAPIRId -> {
                apiError.value = aOnError
            }
        }
        // Every setValue here runs at once, so observers see the error first and then null. For
        // any other request id they only see null. Being a setValue, this handler must run on the
        // main thread.
        apiError.value = null
    }


    /**
     * No handler is given, and id 112 matches no branch here, so the cancel result is not
     * observed. aCancelUrl may be null and is passed on unchanged.
     */
    fun updateTokenizationCancel(aContext:Context,aCancelUrl: String?) {
        mRepository.updateTokenizationCancel(aContext, mIgnoreAPIRId,aCancelUrl)
    }

    /**
     * Id 500 is echoed to onDataSuccess. Only this popup handler checks aResults for null before
     * casting, so a null result gives no callback instead of throwing.
     */
    fun getEmergencyServicePopup(aIDataHandler: IDataHandler) {
        mRepository.getEmergencyFailedPopUp(500, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                if (aResults != null) {
                    val  result = aResults as EmergencyServiceFailed

                    val mData = if(mApplication.activity?.mLanguageId == "en") result.emergencyServicesFailed?.en
                    else result.emergencyServicesFailed?.id

                    if (mData != null) {
                        aIDataHandler.onDataSuccess(
                            500,
                            mData
                        )
                    }
                }
            }

            override fun onCSATSurvey(aSurvey: String) {

            }

            override fun onError(aOnError: APIOnError) {

            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }
        })
    }
}
