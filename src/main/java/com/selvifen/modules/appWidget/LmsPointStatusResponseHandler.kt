package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.modules.myim3.model.ImPointData
import com.selvifen.viewmodels.ImPointObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation

/**
 * Handler klasik [IResponseHandler] untuk **LMS Point Status API** pada alur widget Impoin.
 *
 * @param context Context untuk log API widget.
 * @param resumed Flag satu-shot agar continuation tidak di-resume dua kali.
 * @param continuation Continuation coroutine; resume di-guard dengan [resumed] agar tidak double-resume.
 */
internal class LmsPointStatusResponseHandler(
  private val context: Context,
  private val resumed: AtomicBoolean,
  private val continuation: CancellableContinuation<ImPointData?>,
) : IResponseHandler {

  /**
   * Hasil diharapkan berupa [ImPointObject]; yang diteruskan hanya [ImPointData].
   * Jika bukan [ImPointObject] atau datanya null, respons kosong dicatat lalu continuation di-resume dengan null.
   */
  override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
    // as? turns a result of another type into null instead of throwing, so it takes the same
    // logged empty path as missing data.
    val res = (aResults as? ImPointObject)?.data
    if (res == null) {
      logWidgetApiEmptyResponse(
        context = context,
        logTag = "AppWidgetImpoinFirstLoad",
        apiName = "LMS Point Status API",
        step = "fetchLmsPointStatusSync",
        aRequestId = aRequestId,
        isCachedData = isCachedData,
      )
    }
    // Both paths resume here with the data or null; the empty case only adds a log first.
    AppWidgetImpoinReceiver.safeResumeLmsPoint(resumed, continuation, res)
  }

  override fun onError(aOnError: APIOnError) {
    // API errors resume with an exception, unlike session expiry below.
    AppWidgetImpoinReceiver.safeResumeLmsPointWithException(
      resumed,
      continuation,
      widgetApiErrorToThrowable(
        aOnError = aOnError,
        apiLabel = "LMS Point Status API",
        fileLog = WidgetFileLogParams(
          context = context,
          logTag = "AppWidgetImpoinFirstLoad",
          trigger = WidgetApiLogTrigger.API_CALLBACK,
          apiName = "LMS Point Status API",
        ),
        step = "fetchLmsPointStatusSync",
      ),
    )
  }

  override fun onSessionExpired(aOnError: APIOnError) {
    logWidgetApiSessionExpired(
      context = context,
      logTag = "AppWidgetImpoinFirstLoad",
      apiName = "LMS Point Status API",
      step = "fetchLmsPointStatusSync",
      aOnError = aOnError,
    )
    // Session expiry resumes with null, not an exception, so the caller sees it like an empty
    // response.
    AppWidgetImpoinReceiver.safeResumeLmsPoint(resumed, continuation, null)
  }

  /**
   * Survey prompts are ignored here and never resume the continuation.
   */
  override fun onCSATSurvey(aSurvey: String) {}
}
