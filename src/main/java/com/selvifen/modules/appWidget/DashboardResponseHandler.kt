package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.DashboardObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation

/**
 * Handler klasik [IResponseHandler] untuk **Dashboard API** pada alur widget Impoin.
 *
 * @param context Context untuk log API widget.
 * @param resumed Flag agar continuation hanya di-resume sekali.
 * @param continuation Continuation coroutine yang menunggu [DashboardData].
 */
internal class DashboardResponseHandler(
  private val context: Context,
  private val resumed: AtomicBoolean,
  private val continuation: CancellableContinuation<DashboardData?>,
) : IResponseHandler {

  /**
   * Hasil diharapkan berupa [DashboardObject]; yang diteruskan hanya bagian data ([DashboardData]).
   * Jika bukan [DashboardObject] atau datanya null, respons kosong dicatat lalu continuation di-resume dengan null.
   */
  override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
    // as? turns a result of another type into null instead of throwing, so it takes the same
    // logged empty path as missing data.
    val res = (aResults as? DashboardObject)?.data
    if (res == null) {
      logWidgetApiEmptyResponse(
        context = context,
        logTag = "AppWidgetImpoinFirstLoad",
        apiName = "Dashboard API",
        step = "fetchDashboardDataSync",
        aRequestId = aRequestId,
        isCachedData = isCachedData,
      )
    }
    // Both paths resume here with the data or null; the empty case only adds a log first.
    AppWidgetImpoinReceiver.safeResumeDashboard(resumed, continuation, res)
  }

  override fun onError(aOnError: APIOnError) {
    // API errors resume with an exception, unlike session expiry below.
    AppWidgetImpoinReceiver.safeResumeDashboardWithException(
      resumed,
      continuation,
      widgetApiErrorToThrowable(
        aOnError = aOnError,
        apiLabel = "Dashboard API",
        fileLog = WidgetFileLogParams(
          context = context,
          logTag = "AppWidgetImpoinFirstLoad",
          trigger = WidgetApiLogTrigger.API_CALLBACK,
          apiName = "Dashboard API",
        ),
        step = "fetchDashboardDataSync",
      ),
    )
  }

  override fun onSessionExpired(aOnError: APIOnError) {
    logWidgetApiSessionExpired(
      context = context,
      logTag = "AppWidgetImpoinFirstLoad",
      apiName = "Dashboard API",
      step = "fetchDashboardDataSync",
      aOnError = aOnError,
    )
    // Session expiry resumes with null, not an exception, so the caller sees it like an empty
    // response.
    AppWidgetImpoinReceiver.safeResumeDashboard(resumed, continuation, null)
  }

  /**
   * Survey prompts are ignored here and never resume the continuation.
   */
  override fun onCSATSurvey(aSurvey: String) {}
}
