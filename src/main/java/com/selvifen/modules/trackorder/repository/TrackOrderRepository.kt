/*
 * Gives the track-order screens four data sources behind one callback style. Two methods send a
 * JSON string body through a new ApiService, naming the endpoints "trackOrder" and "kiosSimTrack".
 * The other two read the asset pages "tabs.json" and "filters.json" from the DynamicAssetsManager
 * singleton. Each call passes its request id and IResponseHandler through unchanged, so the caller
 * matches results by that id. The class argument tells the lower layer which type to parse the
 * result into.
 */
package com.selvifen.modules.trackorder.repository

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.selvifen.dataclass.TrackOrderObject
import com.selvifen.dynamicasset.DynamicAssetsManager
import com.selvifen.modules.trackorder.models.KiosTrackOrderListFilter
import com.selvifen.modules.trackorder.models.TrackOrderDetailsObject
import com.selvifen.modules.trackorder.models.TrackOrderTabObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler

@StabilityInferred(parameters = 0)
class TrackOrderRepository : BaseRepository() {

    /**
     * The body is sent exactly as the caller built it, and nothing is checked here. Each call
     * builds its own ApiService bound to this context and callback, and calls disableProgress on
     * it before initRequest starts the request.
     */
    fun getTrackOrder(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(
                aRequestId, "trackOrder", aRequestBody, TrackOrderObject::class.java, ""
            )
        }
    }

    /**
     * Tabs and filters come from asset pages rather than ApiService, so these two methods need no
     * Context or request body.
     */
    fun getTrackOrderTabs(
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "tabs.json", aResponseCallback, TrackOrderTabObject::class.java
        )
    }

    fun getTrackOrderFilterData(
        aRequestId: Int,
        aResponseCallback: IResponseHandler
    ) {
        DynamicAssetsManager.getInstance().getAssetPage(
            aRequestId, "filters.json", aResponseCallback,
            KiosTrackOrderListFilter::class.java
        )
    }

    fun getSimTrack(
        aRequestId: Int,
        aContext: Context,
        aRequestBody: String,
        aResponseCallback: IResponseHandler
    ) {
        ApiService(aContext, aResponseCallback).apply {
            disableProgress()
            initRequest(
                aRequestId, "kiosSimTrack", aRequestBody, TrackOrderDetailsObject::class.java, ""
            )
        }
    }

}
