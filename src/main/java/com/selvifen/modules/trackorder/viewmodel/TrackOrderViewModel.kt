/*
 * Connects the track-order screens to TrackOrderRepository by turning each IResponseHandler result
 * into an IDataHandler call. Each public method passes a fixed request id down: 1 for tabs, 3 for
 * filters, 2 for the order list and 4001 for SIM tracking. The first three report success with
 * those same fixed ids, while getSimTrack echoes back the id it receives. Repository errors are
 * forwarded unchanged. onCSATSurvey and onSessionExpired are left empty, so in those cases the
 * data handler hears nothing.
 */
package com.selvifen.modules.trackorder.viewmodel

import android.app.Application
import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.selvifen.callbacks.IDataHandler
import com.selvifen.dataclass.TrackOrderObject
import com.selvifen.modules.trackorder.models.KiosTrackOrderListFilter
import com.selvifen.modules.trackorder.models.TrackOrderTabObject
import com.selvifen.modules.trackorder.repository.TrackOrderRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.AndroidBaseViewModel
import com.ixranix.bimatri.R

import org.json.JSONObject

@StabilityInferred(parameters = 0)
class TrackOrderViewModel(application: Application) : AndroidBaseViewModel(application) {

    /**
     * The shown repository holds no fields, so one instance serves every call and the methods can
     * run in any order.
     */
    private val repository = TrackOrderRepository()

    fun getTrackOrderTabs(aIDataHandler: IDataHandler) =
        repository.getTrackOrderTabs(1, object : IResponseHandler {

            // Picks the en tab list when the current activity's mLanguageId is "en", and the id
            // list otherwise, including when activity is null. If the chosen list is null, neither
            // onDataSuccess nor onDataError is called.
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                (aResults as TrackOrderTabObject).apply {

                    (if (mApplication.activity?.mLanguageId == "en") trackOrderTabs?.en else trackOrderTabs?.id)?.let {
                        aIDataHandler.onDataSuccess(
                            1, it
                        )
                    }
                }
            }

            override fun onError(aOnError: APIOnError) {
                aIDataHandler.onDataError(aOnError)
            }

            override fun onCSATSurvey(aSurvey: String) {
            }

            override fun onSessionExpired(aOnError: APIOnError) {
            }
        })

    fun getTrackOrderFilter(aIDataHandler: IDataHandler) {
        repository.getTrackOrderFilterData(3,
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    // The filter list is null when filters or kiosTrackOrder is missing, and it is
                    // still passed to onDataSuccess with id 3.
                    val kiosTrackOrderListFilter: KiosTrackOrderListFilter =
                        aResults as KiosTrackOrderListFilter

                    aIDataHandler.onDataSuccess(
                        3,
                        kiosTrackOrderListFilter.filters?.kiosTrackOrder,
                    )
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onCSATSurvey(aSurvey: String) {
                }

                override fun onSessionExpired(aOnError: APIOnError) {

                }
            })
    }

    fun getTrackOrder(
        aContext: Context,
        from: String,
        to: String,
        offset: Int = 0,
        limit: Int = 10,
        status: Int = 0,
        order: String,
        aIDataHandler: IDataHandler
    ) {
        // All six fields go into the body as given. With the defaults, a call that supplies only
        // from, to and order sends offset 0, limit 10 and status 0.
        val requestBody = JSONObject().apply {
            put("from", from)
            put("to", to)
            put("offset", offset)
            put("limit", limit)
            put("status", status)
            put("order", order)
        }
        // The repository gets mApplication as its context, while aContext is only used below to
        // read the error string.
        repository.getTrackOrder(
            2,
            mApplication,
            requestBody.toString(),
            object : IResponseHandler {
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    val trackOrderObject: TrackOrderObject = aResults as TrackOrderObject
                    // A response with null data becomes an error with request id 2, so callers see
                    // one error path for both kinds of failure.
                    if (trackOrderObject.data != null) {
                        aIDataHandler.onDataSuccess(2, trackOrderObject.data!!)
                    } else {
                        aIDataHandler.onDataError(
                            APIOnError(
                                2, aContext.getString(R.string.wwutpyrptaifm)
                            )
                        )
                    }
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onCSATSurvey(aSurvey: String) {
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }
            })
    }

    fun getSimTrack(
        aContext: Context,
        aOrderId: String,
        aIDataHandler: IDataHandler
    ) {
        // The order id is sent under the key order_hash.
        val requestBody = JSONObject().apply {
            put("order_hash", aOrderId)
        }
        repository.getSimTrack(
            4001,
            aContext,
            requestBody.toString(),
            object : IResponseHandler {
                // A non-null result is passed on as it is, with the repository's request id, which
                // is 4001 here. A null result becomes an APIOnError carrying the nodatafound
                // string.
                override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                    aResults?.run {
                        aIDataHandler.onDataSuccess(aRequestId, aResults)
                    } ?: run {
                        aIDataHandler.onDataError(
                            APIOnError(
                                aRequestId,
                                aContext.getString(R.string.nodatafound)
                            )
                        )
                    }
                }

                override fun onError(aOnError: APIOnError) {
                    aIDataHandler.onDataError(aOnError)
                }

                override fun onCSATSurvey(aSurvey: String) {
                }

                override fun onSessionExpired(aOnError: APIOnError) {
                }

            })
    }
}
