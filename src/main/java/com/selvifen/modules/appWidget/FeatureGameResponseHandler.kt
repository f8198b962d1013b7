/*
 * Turns the Feature Game API's callbacks into a single result for a suspended coroutine, using a
 * CancellableContinuation guarded by a shared AtomicBoolean so that only the first callback
 * counts. A BannersObject result is passed through as it is, and any other result becomes null. An
 * expired session also returns null, and an API error resumes with a Throwable built by
 * widgetApiErrorToThrowable.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.dataclass.BannersObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

// Resumes the continuation only once, however many callbacks arrive.
private fun safeResume(
    resumed: AtomicBoolean,
    continuation: CancellableContinuation<BannersObject?>,
    banners: BannersObject?,
) {
    // compareAndSet lets exactly one callback through, which guards against the exception a second
    // resume would throw.
    if (resumed.compareAndSet(false, true)) {
        continuation.resume(banners)
    }
}

/**
 * Fails the waiting coroutine with error, under the same one-time rule as safeResume.
 */
private fun safeResumeWithException(
    resumed: AtomicBoolean,
    continuation: CancellableContinuation<BannersObject?>,
    error: Throwable,
) {
    if (resumed.compareAndSet(false, true)) {
        continuation.resumeWithException(error)
    }
}

/**
 * The resumed flag and continuation belong to a single request, and the flag must start as false
 * or nothing will ever resume the caller.
 */
internal class FeatureGameResponseHandler(
    private val context: Context,
    private val resumed: AtomicBoolean,
    private val continuation: CancellableContinuation<BannersObject?>,
) : IResponseHandler {

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // The safe cast turns a null or wrongly typed result into null, and that null takes the
        // empty-response path.
        val banners = aResults as? BannersObject
        if (banners == null) {
            logWidgetApiEmptyResponse(
                context = context,
                logTag = "AppWidgetGamificationFirstLoad",
                apiName = "Feature Game API",
                step = "fetchFeatureGameDataSync",
                aRequestId = aRequestId,
                isCachedData = isCachedData,
            )
        }
        // Runs whether or not banners is null, so a missing result still ends the wait.
        safeResume(resumed, continuation, banners)
    }

    /**
     * The API error is rethrown in the caller as a Throwable, and the log parameters record it as
     * coming from an API callback.
     */
    override fun onError(aOnError: APIOnError) {
        safeResumeWithException(
            resumed, continuation,
            widgetApiErrorToThrowable(
                aOnError,
                "Feature Game API",
                WidgetFileLogParams(
                    context = context,
                    logTag = "AppWidgetGamificationFirstLoad",
                    trigger = WidgetApiLogTrigger.API_CALLBACK,
                    apiName = "Feature Game API",
                ),
                "fetchFeatureGameDataSync",
            ),
        )
    }

    override fun onSessionExpired(aOnError: APIOnError) {
        logWidgetApiSessionExpired(
            context, "AppWidgetGamificationFirstLoad",
            "Feature Game API", "fetchFeatureGameDataSync", aOnError,
        )
        // After logging, the caller gets null instead of an exception, so it cannot tell an
        // expired session from empty data.
        safeResume(resumed, continuation, null)
    }

    /**
     * Does nothing, so the request stays open after this callback.
     */
    override fun onCSATSurvey(aSurvey: String) { }
}
