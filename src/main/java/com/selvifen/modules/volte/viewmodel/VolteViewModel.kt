/*
 * Fetches VoLTE status through VolteRepository and turns the raw response into either a VoLTEData
 * success or an APIOnError for the caller's IDataHandler. The repository is created once, when the
 * view model is built. mVoLTEData holds whatever was last passed to setVoLTEData; getVoLTEDetails
 * never writes it, so a caller that wants the fetched data cached must store it there.
 */
package com.selvifen.modules.volte.viewmodel

import android.app.Application
import android.content.Context

import com.selvifen.callbacks.IDataHandler
import com.selvifen.modules.siminformation.model.VoLTEData
import com.selvifen.modules.siminformation.model.VoLTEObject
import com.selvifen.modules.volte.repositories.VolteRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R

class VolteViewModel(application: Application) : AndroidBaseViewModel(application) {

    private var mVoLTEData: VoLTEData? = null

    //repository instance
    private var mRepository: VolteRepository

    init {
        mRepository = VolteRepository()
    }

    //giving access to get voLTE data
    fun getVoLTEData(): VoLTEData? {
        return mVoLTEData
    }

    fun setVoLTEData(aVoLTEData: VoLTEData) {
        mVoLTEData = aVoLTEData
    }

    /**
     * Method to get the voLTE data by calling the voLTE check api
     *
     * @param aContext      android context
     * @param aIDataHandler callback receiving the voLTE data or the error
     */
    fun getVoLTEDetails(aContext: Context, aIDataHandler: IDataHandler) {
        // The same id goes to the repository and comes back in both the success and the error
        // callbacks, so the caller can match each result to this request.
        val mVolteDetailsAPIRId = 30
        mRepository.getVoLTEDetails(mVolteDetailsAPIRId, aContext, object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                // A result of another type, or a VoLTEObject whose data is null, falls through to
                // the generic error below and never reaches onDataSuccess.
                if (aResults != null && aResults is VoLTEObject) {
                    val aData = aResults.data
                    if (aData != null) {

                        aIDataHandler.onDataSuccess(mVolteDetailsAPIRId, aData)
                        return
                    }

                }

                val msg = aContext.getString(R.string.wwutpyrptaifm)
                aIDataHandler.onDataError(APIOnError(mVolteDetailsAPIRId, msg))
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            // Survey and session-expiry events are ignored, so the data handler gets no callback
            // at all in those cases.
            override fun onCSATSurvey(aSurvey: String) {
            }

            override fun onSessionExpired(aOnError: APIOnError) {
            }
        })
    }

}
