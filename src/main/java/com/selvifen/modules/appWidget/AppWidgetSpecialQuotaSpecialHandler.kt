/*
 * Adapts the callback-based Special Quota API to a suspended coroutine that awaits
 * WelcomeRewardsData. The factory wraps the caller's continuation and shared AtomicBoolean in a
 * handler, and every callback that resumes goes through the receiver's safeResumeSpecialQuota
 * helpers. Success passes the data or null, and session expiry passes null. Errors become
 * exceptions, except for one response code, which is turned into a fixed successful result.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.dataclass.CommonObject
import com.selvifen.datamodels.WelcomeRewardsData
import com.selvifen.datamodels.WelcomeRewardsObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean

internal fun AppWidgetSpecialQuotaReceiver.createSpecialQuotaSpecialHandler(
    context: Context,
    resumed: AtomicBoolean,
    continuation: CancellableContinuation<WelcomeRewardsData?>
): IResponseHandler {
    return AppWidgetSpecialQuotaSpecialHandler(context, resumed, continuation)
}

internal class AppWidgetSpecialQuotaSpecialHandler(
    private val context: Context,
    private val resumed: AtomicBoolean,
    private val continuation: CancellableContinuation<WelcomeRewardsData?>,
) : IResponseHandler {
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // A result of another type, or one without data, is logged as empty but still resumes the
        // caller with null.
        val welcomeRewards = aResults as? WelcomeRewardsObject
        val data = welcomeRewards?.data
        if (data == null) {
            logWidgetApiEmptyResponse(
                context = context,
                logTag = "AppWidgetSpecialQuotaFirstLoad",
                apiName = "Special Quota API",
                step = "fetchSpecialQuotaSync",
                aRequestId = aRequestId,
                isCachedData = isCachedData,
            )
        }
        AppWidgetSpecialQuotaReceiver.safeResumeSpecialQuota(resumed, continuation, data)
    }

    override fun onSessionExpired(aOnError: APIOnError) {
        logWidgetApiSessionExpired(
            context = context,
            logTag = "AppWidgetSpecialQuotaFirstLoad",
            apiName = "Special Quota API",
            step = "fetchSpecialQuotaSync",
            aOnError = aOnError,
        )
        // Session expiry is not thrown, so the caller sees null, the same as for an empty
        // response.
        AppWidgetSpecialQuotaReceiver.safeResumeSpecialQuota(resumed, continuation, null)
    }

    override fun onError(aOnError: APIOnError) {
        // The error's data is checked for a WelcomeRewardsObject so that its code can be compared
        // case-insensitively before choosing how to resume.
        val apiData: WelcomeRewardsObject? = aOnError.data as? WelcomeRewardsObject
        // Code 900026 is answered with a fixed success payload instead of an error
        if (apiData != null && "900026".equals(apiData.code, ignoreCase = true)) {
            // A new Gson parses the constant JSON into a WelcomeRewardsObject, so the caller
            // receives its data exactly as if the API had returned it.
            val specialQuotaData =
                Gson().fromJson(
                    """
                {
                  "status": "0",
                  "code": "1",
                  "message": "success",
                  "transid": "SUP1",
                  "data": {
                    "sts" : "3"
                  }
                }
                """.trimIndent(),
                    WelcomeRewardsObject::class.java,
                )
            AppWidgetSpecialQuotaReceiver.safeResumeSpecialQuota(resumed, continuation, specialQuotaData?.data)
        } else {
            // Any other error, including one with no WelcomeRewardsObject data, resumes the caller
            // with the converted throwable.
            AppWidgetSpecialQuotaReceiver.safeResumeSpecialQuotaWithException(
                resumed,
                continuation,
                widgetApiErrorToThrowable(
                    aOnError,
                    "Special Quota API",
                    WidgetFileLogParams(
                        context = context,
                        logTag = "AppWidgetSpecialQuotaFirstLoad",
                        trigger = WidgetApiLogTrigger.API_CALLBACK,
                        apiName = "Special Quota API",
                    ),
                    "fetchSpecialQuotaSync",
                ),
            )
        }
    }

    /**
     * Survey callbacks are ignored and never resume the continuation.
     */
    override fun onCSATSurvey(aSurvey: String) {}
}
