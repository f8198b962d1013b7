/*
 * Bridges the hot promo API callbacks to a suspended coroutine waiting for PackageData. Each
 * callback hands the shared resumed flag and the continuation to a receiver helper. Success
 * resumes with the packages payload's data, an API error resumes with a Throwable built from it,
 * and session expiry resumes with null.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.dataclass.PackageData
import com.selvifen.dataclass.PackagesObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean

class AppWidgetLargeReceiverFetchHotPromoDataSyncCallback(
    private val context: Context,
    private val resumed: AtomicBoolean,
    private val continuation: CancellableContinuation<PackageData?>
) : IResponseHandler {
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // A result that is not a PackagesObject, or one whose data is null, resumes the caller
        // with null.
        val obj = aResults as? PackagesObject
        logWidgetLargeFirstLoad("fetchHotPromoDataSync", "onSuccess hasData=${obj?.data != null} cached=$isCachedData", context = context)
        AppWidgetLargeReceiver.fetchHotPromoDataSyncSafeResume(resumed, continuation, obj?.data)
    }

    override fun onError(aOnError: APIOnError) {
        AppWidgetLargeReceiver.fetchHotPromoDataSyncSafeResumeWithException(
            resumed,
            continuation,
            widgetApiErrorToThrowable(aOnError, "Hot Promo API", WidgetFileLogParams(context, "AppWidgetLargeFirstLoad", WidgetApiLogTrigger.API_CALLBACK, apiName = "Hot Promo API"), "fetchHotPromoDataSync")
        )
    }

    override fun onSessionExpired(aOnError: APIOnError) {
        logWidgetApiSessionExpired(context, "AppWidgetLargeFirstLoad", "Hot Promo API", "fetchHotPromoDataSync", aOnError)
        // Expiry is only logged, so the caller sees it as a response with no promo data.
        AppWidgetLargeReceiver.fetchHotPromoDataSyncSafeResume(resumed, continuation, null)
    }

    override fun onCSATSurvey(aSurvey: String) {}
}
