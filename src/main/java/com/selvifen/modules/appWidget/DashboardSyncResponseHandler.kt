/*
 * Turns the network callbacks into the result of a suspended dashboard fetch by resuming the
 * shared continuation through the receiver's safeResume helpers, passing along the resumed flag
 * shared with the caller. A success that carries no dashboard data is logged and resumes with
 * null. An expired session is also logged and resumes with null. An API error resumes with an
 * exception converted from the error. The survey callback has an empty body, so it never resumes
 * the continuation.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.DashboardObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation

internal class DashboardSyncResponseHandler(
    private val context: Context,
    private val resumed: AtomicBoolean,
    private val continuation: CancellableContinuation<DashboardData?>
) : IResponseHandler {
    override fun onSuccess(
        aRequestId: Int,
        aResults: Any?,
        isCachedData: Boolean
    ) {
        // A result of any other type, or a null result, casts to null and takes the same path as
        // an object whose data is missing.
        val obj = aResults as? DashboardObject
        val data = obj?.data
        if (data == null) {
            logWidgetApiEmptyResponse(
                context,
                "AppWidgetMediumFirstLoad",
                "Dashboard API",
                "fetchDashboardDataSync",
                aRequestId,
                isCachedData
            )
        }
        AppWidgetMediumReceiver.safeResumeDashboard(resumed, continuation, data)
    }
    override fun onError(aOnError: APIOnError) {
        AppWidgetMediumReceiver.safeResumeDashboardWithException(
            resumed,
            continuation,
            widgetApiErrorToThrowable(
                aOnError,
                "Dashboard API",
                WidgetFileLogParams(
                    context,
                    "AppWidgetMediumFirstLoad",
                    WidgetApiLogTrigger.API_CALLBACK,
                    apiName = "Dashboard API"
                ),
                "fetchDashboardDataSync"
            )
        )
    }
    override fun onSessionExpired(aOnError: APIOnError) {
        logWidgetApiSessionExpired(
            context,
            "AppWidgetMediumFirstLoad",
            "Dashboard API",
            "fetchDashboardDataSync",
            aOnError
        )
        // The session case resumes with the same null value as an empty response, not with an
        // exception.
        AppWidgetMediumReceiver.safeResumeDashboard(resumed, continuation, null)
    }
    override fun onCSATSurvey(aSurvey: String) {}
}
