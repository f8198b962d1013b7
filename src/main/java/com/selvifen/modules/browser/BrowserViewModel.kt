/*
 * Wraps BrowserRepository calls for a browser screen: a URL redirection lookup, a CSAT survey
 * fetch, and fetching and activating gamification packs. The redirection call passes the view
 * model itself as the response handler and posts its results to LiveData, so onSuccess and onError
 * pick its replies out by mWebRedirectionAPIRId. The other three calls pass anonymous handlers
 * that forward to the caller's IDataHandler. getWebRedirection stores the title in
 * mWebRedirectTitle, and onSuccess pairs it with the returned URL, so a second call made before
 * the first reply overwrites the title.
 */
package com.selvifen.modules.browser

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.ODPAESEncryption
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.CommonObject
import com.selvifen.dataclass.PackagesObject
import com.selvifen.datamodels.WebRedirectionObject
import com.selvifen.dialogs.model.CSATObject
import com.selvifen.dialogs.model.Voce
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R

class BrowserViewModel(aApplication: Application) : AndroidBaseViewModel(aApplication) {

    private var mRepository: BrowserRepository = BrowserRepository()

    /**
     * Receives redirection failures, whether reported by the repository or caused by a reply
     * without a URL; LiveData value is set directly, so these callbacks must run on the main
     * thread.
     */
    val apiError: MutableLiveData<APIOnError> = MutableLiveData()
    val mCSATObject: MutableLiveData<CSATObject> = MutableLiveData()
    /**
     * Emits (title, redirect URL) pairs, where the title is the aText of the latest
     * getWebRedirection call.
     */
    val mWebRedirectionData: MutableLiveData<Pair<String,String>> = MutableLiveData()
    /**
     * Request id that onSuccess and onError use to recognise redirection replies.
     */
    private val mWebRedirectionAPIRId: Int = 1500
    private var mWebRedirectTitle: String = ""

    private val mCastVoceDRId: Int = 1600
    /**
     * Overwritten by the transId of each gamification packs reply, even one that ends in failure.
     */
    var mGameTransId: String? = ""
    /**
     * Last non-empty package list received; stays null until one arrives.
     */
    var mCommercialPackage: List<CommercialPackage>? = null

    fun getWebRedirection(aContext: Context, aText: String, aURL: String) {
        // The body is a JSON object with the single key url.
        val lRequest: String = "{\"url\":\"$aURL\"}"
        mWebRedirectTitle = aText
        val lLatitude: Double
        val lLongitude: Double

        val lCleverTap = mApplication.cleverTapInstance
        if (lCleverTap != null) {

            val latLong = lCleverTap.location
            // Coordinates fall back to 0.0 when there is no CleverTap instance or it has no
            // location, and are sent as strings, for example Pair("0.0", "0.0").
            lLatitude = latLong?.latitude ?: 0.0
            lLongitude = latLong?.longitude ?: 0.0

        } else {
            lLatitude = 0.0
            lLongitude = 0.0

        }
        // Passes this as the handler, so the reply comes back through onSuccess or onError below.
        mRepository.getWebRedirection(mWebRedirectionAPIRId, aContext, lRequest, this, Pair(lLatitude.toString(), lLongitude.toString()))
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        when (aRequestId) {
            // Only the redirection request is routed through this handler. A missing data or
            // redirectURL posts the generic failure to apiError.
            mWebRedirectionAPIRId -> {
                val lURL = (aResults as WebRedirectionObject).data?.redirectURL
                if (lURL != null) {
                    mWebRedirectionData.value = Pair(mWebRedirectTitle,lURL)
                } else {
                    apiError.value = APIOnError(statusDesc = mApplication.getString(R.string.oops_msg_failure))
                }
            }
        }
    }

    /**
     * Errors for any other request id are dropped.
     */
    override fun onError(aOnError: APIOnError) {
        when (aOnError.aRequestId) {
            mWebRedirectionAPIRId -> {
                apiError.value = aOnError
            }
        }
    }

    /**
     * Sends {"event": aTransId}, and on a reply with data repacks info and questions as
     * CSATObject(Voce(...)), reported under mCastVoceDRId; every other outcome goes to
     * onDataError.
     */
    fun csatVoceGet(aContext: Context, aTransId: String, aIDataHandler: IDataHandler) {
        val lRequest = "{\"event\":\"$aTransId\"}"
        mRepository.csatVoceGet(mCastVoceDRId, aContext, lRequest, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                when {
                    aResults != null -> {
                        // The cast throws if the repository returns another type for this request.
                        val lObject = aResults as InboxCSATObject
                        if (lObject.data != null) {
                            aIDataHandler.onDataSuccess(mCastVoceDRId, CSATObject(Voce(lObject.data!!.info, lObject.data!!.questions)))
                        } else {
                            aIDataHandler.onDataError(
                                APIOnError(statusDesc = aContext.getString(R.string.oops_msg_failure))
                            )
                        }
                    }
                    else -> {
                        aIDataHandler.onDataError(
                            APIOnError(statusDesc = aContext.getString(R.string.oops_msg_failure))
                        )
                    }
                }
            }

            // Survey and session-expired callbacks are ignored for this request.
            override fun onCSATSurvey(aSurvey: String) {

            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            override fun onSessionExpired(aOnError: APIOnError) {

            }
        })
    }

    fun getGamificationPacks(aContext: Context, aIDataHandler: IDataHandler){
        val lRequestId: Int = 2300
        // The body is an empty JSON object.
        val lRequest: String = "{}"
        mRepository.getGamificationPacks(lRequestId, aContext, lRequest,object :
                IResponseHandler{
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                when(aResults){
                    // A null result, a null package list or an empty list is reported as a
                    // failure.
                    null ->{
                        aIDataHandler.onDataError(APIOnError(statusDesc = aContext.getString(R.string.oops_msg_failure)))
                    }
                    else -> {
                        val lObject = aResults as PackagesObject
                        // transId is stored before the list is checked.
                        mGameTransId = lObject.transId
                        val lPacksList = lObject.data.commercialPackage
                        lPacksList?.let {
                            if (it.isNotEmpty()){
                                // Only a non-empty list replaces mCommercialPackage, so a failed
                                // reply leaves the previous list in place.
                                mCommercialPackage = it
                                aIDataHandler.onDataSuccess(lRequestId,it)
                            } else { aIDataHandler.onDataError(APIOnError(statusDesc = aContext.getString(R.string.oops_msg_failure))) }
                        }
                        // Covers the null list that let skipped, so each reply fires exactly one
                        // of success or error.
                        if (lPacksList == null) {
                            aIDataHandler.onDataError(APIOnError(statusDesc = aContext.getString(R.string.oops_msg_failure)))
                        }
                    }
                }
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            override fun onCSATSurvey(aSurvey: String) {}
            override fun onSessionExpired(aOnError: APIOnError) {}
        })
    }

    fun callGamificationActivatePack(aContext: Context, aIDataHandler: IDataHandler,
        aRequestBody: String)
    {
        // Uses the same request id as getGamificationPacks; each call has its own handler, so
        // replies are not mixed.
        val lRequestId: Int = 2300
        val mObfuscateSecureKey = "YOUR_32_CHAR_AES_KEY_PLACEHOLDER"

        // The request body is sent AES-encrypted
        val lRequest: String = ODPAESEncryption(mObfuscateSecureKey).encryptNew(aRequestBody)
        // The repository receives the encrypted string, not aRequestBody.
        mRepository.callGamificationActivatePacks(lRequestId, aContext, lRequest,object :
                IResponseHandler{
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                when(aResults){
                    null -> {
                        aIDataHandler.onDataError(APIOnError(statusDesc = aContext.getString(R.string.oops_msg_failure)))
                    }
                    else -> {
                        val lObject = aResults as CommonObject
                        // Any non-null result is passed on as it is, without its content being
                        // inspected.
                        aIDataHandler.onDataSuccess(lRequestId,aResults)
                    }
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
