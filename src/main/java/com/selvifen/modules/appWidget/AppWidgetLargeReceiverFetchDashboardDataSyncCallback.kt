/*
 * Bridges the dashboard API callbacks to a suspended coroutine waiting for DashboardData. Each
 * callback hands the shared resumed flag and the continuation to a receiver helper. Success
 * resumes with the payload's data, an API error resumes with a Throwable built from it, and
 * session expiry resumes with null.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.DashboardObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean

class AppWidgetLargeReceiverFetchDashboardDataSyncCallback(
    private val context: Context,
    private val resumed: AtomicBoolean,
    private val continuation: CancellableContinuation<DashboardData?>
) : IResponseHandler {
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // If the result is not a DashboardObject, or its data is null, the caller is resumed with
        // null rather than an error.
        val obj = aResults as? DashboardObject
        logWidgetLargeFirstLoad("fetchDashboardDataSync", "onSuccess hasData=${obj?.data != null} cached=$isCachedData", context = context)
        AppWidgetLargeReceiver.fetchDashboardDataSyncSafeResume(resumed, continuation, obj?.data)
    }

    override fun onError(aOnError: APIOnError) {
        AppWidgetLargeReceiver.fetchDashboardDataSyncSafeResumeWithException(
            resumed,
            continuation,
            widgetApiErrorToThrowable(aOnError, "Dashboard API", WidgetFileLogParams(context, "AppWidgetLargeFirstLoad", WidgetApiLogTrigger.API_CALLBACK, apiName = "Dashboard API"), "fetchDashboardDataSync")
        )
    }

    override fun onSessionExpired(aOnError: APIOnError) {
        logWidgetApiSessionExpired(context, "AppWidgetLargeFirstLoad", "Dashboard API", "fetchDashboardDataSync", aOnError)
        // Expiry is only logged, so the caller cannot tell it apart from an empty successful
        // response.
        AppWidgetLargeReceiver.fetchDashboardDataSyncSafeResume(resumed, continuation, null)
    }

    override fun onCSATSurvey(aSurvey: String) {}
}
