/*
 * Bridges the callback-based Dashboard API into a suspended coroutine. A factory builds a handler
 * that holds the caller's continuation and a shared AtomicBoolean. Each callback ends by resuming
 * that continuation through the receiver's safeResume helpers. Success yields the data or null,
 * session expiry yields null, and other errors resume with a throwable built from the API error.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.DashboardObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Callers pass in the resumed flag and the continuation they suspend on, and the handler creates
 * neither.
 */
internal fun AppWidgetSpecialQuotaReceiver.createSpecialQuotaDashboardHandler(
    context: Context,
    resumed: AtomicBoolean,
    continuation: CancellableContinuation<DashboardData?>
): IResponseHandler {
    return AppWidgetSpecialQuotaDashboardHandler(context, resumed, continuation)
}

internal class AppWidgetSpecialQuotaDashboardHandler(
    private val context: Context,
    private val resumed: AtomicBoolean,
    private val continuation: CancellableContinuation<DashboardData?>,
) : IResponseHandler {
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // A result that is not a DashboardObject, or one without data, is treated as an empty
        // response.
        val dashboard = aResults as? DashboardObject
        val data = dashboard?.data
        if (data == null) {
            logWidgetApiEmptyResponse(
                context = context,
                logTag = "AppWidgetSpecialQuotaFirstLoad",
                apiName = "Dashboard API",
                step = "fetchDashboardDataSync",
                aRequestId = aRequestId,
                isCachedData = isCachedData,
            )
        }
        // Resumes even when data is null, so the caller gets null rather than staying suspended.
        AppWidgetSpecialQuotaReceiver.safeResumeDashboardData(resumed, continuation, data)
    }

    override fun onSessionExpired(aOnError: APIOnError) {
        logWidgetApiSessionExpired(
            context = context,
            logTag = "AppWidgetSpecialQuotaFirstLoad",
            apiName = "Dashboard API",
            step = "fetchDashboardDataSync",
            aOnError = aOnError,
        )
        AppWidgetSpecialQuotaReceiver.safeResumeDashboardData(resumed, continuation, null)
    }

    /**
     * Unlike session expiry, other errors reach the caller as an exception, logged through the
     * widget file log parameters.
     */
    override fun onError(aOnError: APIOnError) {
        AppWidgetSpecialQuotaReceiver.safeResumeDashboardDataWithException(
            resumed,
            continuation,
            widgetApiErrorToThrowable(
                aOnError,
                "Dashboard API",
                WidgetFileLogParams(
                    context = context,
                    logTag = "AppWidgetSpecialQuotaFirstLoad",
                    trigger = WidgetApiLogTrigger.API_CALLBACK,
                    apiName = "Dashboard API",
                ),
                "fetchDashboardDataSync",
            ),
        )
    }

    override fun onCSATSurvey(aSurvey: String) {}
}
