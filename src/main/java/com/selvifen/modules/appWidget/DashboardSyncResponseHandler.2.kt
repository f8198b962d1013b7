package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.DashboardObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation

/** Resumes the dashboard fetch with the API result; errors resume it with an exception, an expired session with null. */
private class DashboardSyncResponseHandler(
    private val resumed: AtomicBoolean,
    private val continuation: CancellableContinuation<DashboardData?>,
    private val context: Context
) : IResponseHandler {

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // A result that is not a DashboardObject, including null, resumes the fetch with null data
        // instead of failing the cast.
        val obj = aResults as? DashboardObject
        AppWidgetQuota2By2Receiver.safeResumeDashboardData(resumed, continuation, obj?.data)
    }

    /**
     * Survey callbacks never resume the continuation, so the fetch keeps waiting for success,
     * error or session expiry.
     */
    override fun onCSATSurvey(aSurvey: String) {}

    override fun onError(aOnError: APIOnError) {
        AppWidgetQuota2By2Receiver.safeResumeDashboardDataWithException(
            resumed,
            continuation,
            widgetApiErrorToThrowable(
                aOnError,
                "Dashboard API",
                WidgetFileLogParams(
                    appContext = context,
                    screen = "AppWidgetQuota2By2FirstLoad",
                    trigger = WidgetApiLogTrigger.API_CALLBACK,
                    tag = "Dashboard API"
                ),
                apiFunction = "fetchDashboardDataSync"
            )
        )
    }

    override fun onSessionExpired(aOnError: APIOnError) {
        logWidgetApiSessionExpired(
            context,
            "AppWidgetQuota2By2FirstLoad",
            "Dashboard API",
            "fetchDashboardDataSync",
            aOnError
        )
        // Resumes with null rather than an exception, so callers get the same value as for a
        // result without data.
        AppWidgetQuota2By2Receiver.safeResumeDashboardData(resumed, continuation, null)
    }
}
