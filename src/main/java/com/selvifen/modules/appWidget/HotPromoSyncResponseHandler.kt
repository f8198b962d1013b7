/*
 * Turns the network callbacks into the result of a suspended hot promo fetch by resuming the
 * shared continuation through the receiver's safeResume helpers, passing along the resumed flag
 * shared with the caller. A success that carries no package data is logged and resumes with null.
 * An expired session is also logged and resumes with null. An API error resumes with an exception
 * converted from the error. The survey callback has an empty body, so it never resumes the
 * continuation.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.dataclass.PackageData
import com.selvifen.dataclass.PackagesObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation

internal class HotPromoSyncResponseHandler(
    private val context: Context,
    private val resumed: AtomicBoolean,
    private val continuation: CancellableContinuation<PackageData?>
) : IResponseHandler {
    override fun onSuccess(
        aRequestId: Int,
        aResults: Any?,
        isCachedData: Boolean
    ) {
        // A result of any other type, or a null result, casts to null and takes the same path as
        // an object whose data is missing.
        val obj = aResults as? PackagesObject
        val data = obj?.data
        if (data == null) {
            logWidgetApiEmptyResponse(
                context,
                "AppWidgetMediumFirstLoad",
                "Hot Promo API",
                "fetchHotPromoDataSync",
                aRequestId,
                isCachedData
            )
        }
        AppWidgetMediumReceiver.safeResumeHotPromo(resumed, continuation, data)
    }
    override fun onError(aOnError: APIOnError) {
        AppWidgetMediumReceiver.safeResumeHotPromoWithException(
            resumed,
            continuation,
            widgetApiErrorToThrowable(
                aOnError,
                "Hot Promo API",
                WidgetFileLogParams(
                    context,
                    "AppWidgetMediumFirstLoad",
                    WidgetApiLogTrigger.API_CALLBACK,
                    apiName = "Hot Promo API"
                ),
                "fetchHotPromoDataSync"
            )
        )
    }
    override fun onSessionExpired(aOnError: APIOnError) {
        logWidgetApiSessionExpired(
            context,
            "AppWidgetMediumFirstLoad",
            "Hot Promo API",
            "fetchHotPromoDataSync",
            aOnError
        )
        // The session case resumes with the same null value as an empty response, not with an
        // exception.
        AppWidgetMediumReceiver.safeResumeHotPromo(resumed, continuation, null)
    }
    override fun onCSATSurvey(aSurvey: String) {}
}
