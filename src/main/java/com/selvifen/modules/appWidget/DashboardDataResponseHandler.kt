/*
 * Lets a suspending caller wait on the callback-based Dashboard API. The handler is built with a
 * CancellableContinuation and an AtomicBoolean that it shares with the two resume helpers, and the
 * first callback to arrive settles the request. Success gives the dashboard data, or null when
 * none came back. Session expiry also gives null, while an API error fails the waiting coroutine
 * with a converted Throwable.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.DashboardObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

// Resumes the continuation only once, however many callbacks arrive.
private fun safeResume(
    resumed: AtomicBoolean,
    continuation: CancellableContinuation<DashboardData?>,
    data: DashboardData?,
) {
    // Resuming a continuation a second time throws, so only the caller that flips the flag from
    // false to true may resume it.
    if (resumed.compareAndSet(false, true)) {
        continuation.resume(data)
    }
}

/**
 * Uses the same once-only guard as safeResume, but makes the awaiting coroutine throw error
 * instead of returning a value.
 */
private fun safeResumeWithException(
    resumed: AtomicBoolean,
    continuation: CancellableContinuation<DashboardData?>,
    error: Throwable,
) {
    if (resumed.compareAndSet(false, true)) {
        continuation.resumeWithException(error)
    }
}

/**
 * The resumed flag must be new for each request and shared by every handler that could resume the
 * same continuation, or later callbacks would be blocked or would resume twice.
 */
internal class DashboardDataResponseHandler(
    private val context: Context,
    private val resumed: AtomicBoolean,
    private val continuation: CancellableContinuation<DashboardData?>,
) : IResponseHandler {

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // A result that is null or not a DashboardObject becomes null here instead of throwing a
        // cast exception.
        val data = (aResults as? DashboardObject)?.data
        if (data == null) {
            logWidgetApiEmptyResponse(
                context = context,
                logTag = "AppWidgetGamificationFirstLoad",
                apiName = "Dashboard API",
                step = "fetchDashboardDataSync",
                aRequestId = aRequestId,
                isCachedData = isCachedData,
            )
        }
        // The coroutine resumes even when data is null, so the caller gets null instead of waiting
        // for ever; the log above is the only sign of the empty response.
        safeResume(resumed, continuation, data)
    }

    /**
     * The error is turned into a Throwable and logged with the same API name and step labels used
     * by the other callbacks.
     */
    override fun onError(aOnError: APIOnError) {
        safeResumeWithException(
            resumed, continuation,
            widgetApiErrorToThrowable(
                aOnError,
                "Dashboard API",
                WidgetFileLogParams(
                    context = context,
                    logTag = "AppWidgetGamificationFirstLoad",
                    trigger = WidgetApiLogTrigger.API_CALLBACK,
                    apiName = "Dashboard API",
                ),
                "fetchDashboardDataSync",
            ),
        )
    }

    override fun onSessionExpired(aOnError: APIOnError) {
        logWidgetApiSessionExpired(
            context, "AppWidgetGamificationFirstLoad",
            "Dashboard API", "fetchDashboardDataSync", aOnError,
        )
        // An expired session is not raised as an error, so the caller gets the same null as an
        // empty response.
        safeResume(resumed, continuation, null)
    }

    /**
     * Survey prompts do not settle the request, so the continuation stays pending until another
     * callback arrives.
     */
    override fun onCSATSurvey(aSurvey: String) { }
}
