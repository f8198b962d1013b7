/*
 * Bridges the Large widget config API callbacks to a suspended coroutine waiting for
 * CommonDialogDisplayData. Success runs the WidgetLargeObject result through
 * parseWidgetLargeConfig. API errors and session expiry both resume with null through the same
 * helper, so this handler never resumes with an exception.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.modules.appWidget.model.WidgetLargeObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean

class AppWidgetLargeReceiverFetchWidgetLargeConfigSyncCallback(
    private val context: Context,
    private val resumed: AtomicBoolean,
    private val continuation: CancellableContinuation<CommonDialogDisplayData?>
) : IResponseHandler {
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // A result of another type reaches the parser as null, and hasConfig in the log records
        // whether parsing produced anything.
        val parsed = parseWidgetLargeConfig(context, aResults as? WidgetLargeObject)
        logWidgetLargeFirstLoad(
            "fetchWidgetLargeConfigSync",
            "onSuccess requestId=$aRequestId cached=$isCachedData hasConfig=${parsed != null}",
            context = context
        )
        // Unlike the other safe-resume helpers, this one also takes the context.
        AppWidgetLargeReceiver.fetchWidgetLargeConfigSyncSafeResume(resumed, context, continuation, parsed)
    }

    override fun onError(aOnError: APIOnError) {
        logWidgetApiOnError(context, "AppWidgetLargeFirstLoad", "getWidgetLarge", "fetchWidgetLargeConfigSync", aOnError)
        // This exception is only logged, not thrown; the caller learns of the failure solely
        // through the null passed below.
        logWidgetException(context, "AppWidgetLargeFirstLoad", "safeResume", Exception("getWidgetLarge error"))
        AppWidgetLargeReceiver.fetchWidgetLargeConfigSyncSafeResume(resumed, context, continuation, null)
    }

    override fun onSessionExpired(aOnError: APIOnError) {
        logWidgetApiSessionExpired(context, "AppWidgetLargeFirstLoad", "getWidgetLarge", "fetchWidgetLargeConfigSync", aOnError)
        AppWidgetLargeReceiver.fetchWidgetLargeConfigSyncSafeResume(resumed, context, continuation, null)
    }

    override fun onCSATSurvey(aSurvey: String) {}
}
