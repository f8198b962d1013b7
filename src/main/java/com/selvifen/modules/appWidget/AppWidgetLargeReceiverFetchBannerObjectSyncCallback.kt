/*
 * Bridges the banner API callbacks to a suspended coroutine. Each callback hands its outcome, the
 * shared resumed flag and the continuation to a receiver helper. Success yields an optional
 * WidgetBannerObject, an API error resumes with a Throwable built from it, and session expiry
 * resumes with null.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.dataclass.BannersObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.TraceUtils
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean

class AppWidgetLargeReceiverFetchBannerObjectSyncCallback(
    private val context: Context,
    private val resumed: AtomicBoolean,
    private val continuation: CancellableContinuation<WidgetBannerObject?>
) : IResponseHandler {
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        val bannersObject = aResults as? BannersObject
        TraceUtils.logE("Banner", "bannersObject: $bannersObject")
        // Only the first banner info of the first data entry is used. A result of another type,
        // empty lists or any null along the chain leave bannerInfo null.
        val bannerInfo = bannersObject?.data?.firstOrNull()?.bannerInfo?.firstOrNull()
        val banner = if (bannerInfo != null) {
            // A blank src collapses to empty, so the check below drops any banner without an image
            // URL.
            val src = bannerInfo.src.takeIf { !it.isBlank() }.orEmpty()
            if (!src.isBlank()) {
                // A negative bannerId is stored as an empty string, so 42 becomes "42" and -1
                // becomes "".
                WidgetBannerObject(
                    imageUrl = src,
                    title = bannerInfo.title,
                    url = bannerInfo.url,
                    bannerId = bannerInfo.bannerId.takeIf { it >= 0 }?.toString().orEmpty()
                )
            } else null
        } else null
        TraceUtils.logE("Banner", "Banner object: $banner")
        logWidgetLargeFirstLoad("fetchBannerObjectSync", "onSuccess hasBanner=${banner != null} cached=$isCachedData", context = context)
        AppWidgetLargeReceiver.fetchBannerObjectSyncSafeResume(resumed, continuation, banner)
    }

    override fun onError(aOnError: APIOnError) {
        AppWidgetLargeReceiver.fetchBannerObjectSyncSafeResumeWithException(
            resumed,
            continuation,
            widgetApiErrorToThrowable(aOnError, "Banner API", WidgetFileLogParams(context, "AppWidgetLargeFirstLoad", WidgetApiLogTrigger.API_CALLBACK, apiName = "Banner API"), "fetchBannerObjectSync")
        )
    }

    override fun onSessionExpired(aOnError: APIOnError) {
        logWidgetApiSessionExpired(context, "AppWidgetLargeFirstLoad", "Banner API", "fetchBannerObjectSync", aOnError)
        // Expiry is logged but not raised, so the waiting caller sees the same null as when no
        // banner exists.
        AppWidgetLargeReceiver.fetchBannerObjectSyncSafeResume(resumed, continuation, null)
    }

    override fun onCSATSurvey(aSurvey: String) {}
}
