/*
 * Sends the coverage pages' requests through ApiService and routes the answers two ways. The
 * coverage lookup and the permission popup each get their own IResponseHandler that hands the
 * result straight to the caller's IDataHandler. Both feedback requests pass this view model as the
 * handler, so their answers land in onSuccess and onError and are published through LiveData, with
 * the request ids 2 and 3 telling them apart.
 */
package com.selvifen.modules.networkcoverage.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selvifen.callbacks.IDataHandler
import com.selvifen.dataclass.CommonObject
import com.selvifen.funtional.permissionchecker.repositories.PermissionRepository
import com.selvifen.modules.myim3.model.AllowPermissionToAccess
import com.selvifen.modules.networkcoverage.model.NetworkCoverageObject
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R
import org.json.JSONObject

/**
 * The coverage pages' calls: the network coverage at a location (getNetworkCoverage), the
 * good / not-good coverage feedback (coverageFeedback) and the location permission's denied popup.
 * The feedback flags outlive the page's view.
 */
class NetworkCoverageViewModel(application: Application) : AndroidBaseViewModel(application) {

    var isGoodFeedbackGiven = false
    var isBadFeedbackGiven = false

    val mGoodFeedback = MutableLiveData<CommonObject?>()
    val mNotGoodFeedback = MutableLiveData<CommonObject?>()
    val apiError = MutableLiveData<APIOnError>()

    private val mCoverageRId = 1
    private val mGoodFeedbackRId = 2
    private val mNotGoodFeedbackRId = 3

    /** The coverage at the point reaches [aHandler] as NetworkCoverageData, or its error. */
    fun getNetworkCoverage(aContext: Context, aLatitude: Double, aLongitude: Double, aHandler: IDataHandler) {
        // The body is a JSON object such as {"latitude":-6.2,"longitude":106.8}, built from the
        // two doubles as given.
        val body = JSONObject().put("latitude", aLatitude).put("longitude", aLongitude).toString()
        ApiService(aContext, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                // A success that is not a NetworkCoverageObject, or that carries no data, is
                // turned into an error with the generic failure text, so the handler gets either
                // data or an error and never a null success.
                val data = (aResults as? NetworkCoverageObject)?.data
                if (data != null) {
                    aHandler.onDataSuccess(aRequestId, data)
                } else {
                    aHandler.onDataError(APIOnError(aRequestId, aContext.getString(R.string.oops_msg_failure)))
                }
            }

            override fun onError(aOnError: APIOnError) = aHandler.onDataError(aOnError)
            // Session expiry and the survey go to this view model's own handling rather than to
            // the caller's handler.
            override fun onSessionExpired(aOnError: APIOnError) = this@NetworkCoverageViewModel.onSessionExpired(aOnError)
            override fun onCSATSurvey(aSurvey: String) = this@NetworkCoverageViewModel.onCSATSurvey(aSurvey)
        }).apply {
            disableProgress()
            initRequest(mCoverageRId, "getNetworkCoverage", body, NetworkCoverageObject::class.java, "")
        }
    }

    fun goodCoverageFeedback(aContext: Context) {
        sendFeedback(aContext, mGoodFeedbackRId, JSONObject().put("feedback", "good"))
    }

    fun notGoodCoverageFeedback(aContext: Context, aFeedback: String) {
        sendFeedback(aContext, mNotGoodFeedbackRId, JSONObject().put("feedback", "notgood").put("remarks", aFeedback))
    }

    private fun sendFeedback(aContext: Context, aRequestId: Int, aBody: JSONObject) {
        ApiService(aContext, this).apply {
            disableProgress()
            initRequest(aRequestId, "coverageFeedback", aBody.toString(), CommonObject::class.java, "")
        }
    }

    /** The denied popup of popup.json in the app's language reaches [aHandler] as CommonDialogDisplayData. */
    fun getPermissionDeniedPopupDetails(aHandler: IDataHandler) {
        PermissionRepository().getDefaultPopPageData(-1, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                val popup = (aResults as? AllowPermissionToAccess)?.allowPermissionToAccess
                // Only the language id "en" picks the English text; any other id, or no activity
                // at all, picks the id variant.
                val data = if (mApplication.activity?.mLanguageId == "en") popup?.en else popup?.id
                // When the popup or the chosen variant is missing, the handler hears nothing at
                // all, neither success nor error.
                if (data != null) aHandler.onDataSuccess(aRequestId, data)
            }

            override fun onError(aOnError: APIOnError) = aHandler.onDataError(aOnError)
            override fun onSessionExpired(aOnError: APIOnError) {}
            override fun onCSATSurvey(aSurvey: String) {}
        })
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // Only the two feedback ids are handled; a result that is not a CommonObject posts null,
        // and setting value requires the main thread.
        when (aRequestId) {
            mGoodFeedbackRId -> mGoodFeedback.value = aResults as? CommonObject
            mNotGoodFeedbackRId -> mNotGoodFeedback.value = aResults as? CommonObject
        }
    }

    override fun onError(aOnError: APIOnError) {
        // Failures of both feedback requests share this one LiveData.
        apiError.value = aOnError
    }
}
