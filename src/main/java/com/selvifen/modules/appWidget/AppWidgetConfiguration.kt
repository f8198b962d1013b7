/*
 * Refreshes the home-screen widget configuration for the current user type and keeps it cached
 * locally. Each public refresh call runs a private fetch helper, which turns the callback-based
 * repository request into a suspend call. It then parses the raw object into
 * CommonDialogDisplayData, stores it through AppWidgetLocalStore, and caches an icon for each of
 * the "en" and "id" language entries. The object keeps no mutable state of its own, and each fetch
 * creates a new AppWidgetRepository.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.modules.appWidget.model.WidgetGuestObject
import com.selvifen.modules.appWidget.model.WidgetImpoinNonJoined
import com.selvifen.modules.appWidget.model.WidgetTelcoObject
import com.selvifen.modules.appWidget.repositories.AppWidgetRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object AppWidgetConfiguration {

    /**
     * One request id per config kind is passed to the repository. The handlers receive it back as
     * aRequestId but never check it.
     */
    const val REQUEST_ID_WIDGET_GUEST = 203
    const val REQUEST_ID_WIDGET_TELCO = 204
    const val REQUEST_ID_WIDGET_IMPOIN_NON_JOINED = 205

    /**
     * The user type is matched after uppercasing, so "guest" and "Guest" both select the guest
     * branch. PREPAID refreshes only when impoinNonJoined is true. The configs the refresh calls
     * return are discarded here, but their exceptions still reach the caller.
     */
    suspend fun refreshWidgetConfigForUserType(context: Context, userType: String, impoinNonJoined: Boolean = false) {
        when (userType.uppercase()) {
            "TELCOAGNOSTIC" -> refreshWidgetAgnosticConfig(context)
            "GUEST" -> refreshWidgetGuestConfig(context)
            "PREPAID" -> if (impoinNonJoined) refreshImpoinNonJoinedConfig(context)
            else -> {
                // Other user types have no widget config to refresh.
            }
        }
    }

    /** Refresh both Guest and Agnostic configs. */
    suspend fun refreshWidgetConfigGuestAndAgnostic(context: Context) {
        // The two refreshes run one after the other. If the guest fetch throws on an API error,
        // the agnostic refresh never starts.
        refreshWidgetGuestConfig(context)
        refreshWidgetAgnosticConfig(context)
    }

    /**
     * Returns null without saving anything when the fetch yields null, which happens on session
     * expiry or when the result is not a WidgetGuestObject. An API error arrives as a thrown
     * exception instead. The config is saved before any icon is loaded, so a failure while loading
     * an icon does not undo the config save.
     */
    suspend fun refreshWidgetGuestConfig(context: Context): CommonDialogDisplayData? {
        val rawConfig = fetchWidgetGuestConfigRaw(context) ?: return null
        val config = parseWidgetGuestConfig(context, rawConfig)
        AppWidgetLocalStore.saveWidgetGuestConfig(context, config)

        // ifBlank turns an empty or whitespace-only URL into null. For a URL such as "  ", no icon
        // is loaded and no icon path is saved for that language.
        rawConfig.widgetGuest?.en?.icon?.ifBlank { null }?.let { iconUrlEn ->
            val localPath = loadGuestIconToCache(context, iconUrlEn, "widget_guest_icon_en.png")
            AppWidgetLocalStore.saveWidgetGuestIconPath(context, localPath, "en")
        }
        rawConfig.widgetGuest?.id?.icon?.ifBlank { null }?.let { iconUrlId ->
            val localPath = loadGuestIconToCache(context, iconUrlId, "widget_guest_icon_id.png")
            AppWidgetLocalStore.saveWidgetGuestIconPath(context, localPath, "id")
        }

        return config
    }

    /**
     * Follows the same fetch, parse, save and icon steps as the guest refresh, using the telco
     * object and the agnostic store calls. Its cache file names differ from the guest ones, so
     * each icon gets its own file.
     */
    suspend fun refreshWidgetAgnosticConfig(context: Context): CommonDialogDisplayData? {
        val rawConfig = fetchWidgetTelcoConfigRaw(context) ?: return null
        val config = parseWidgetTelcoConfig(context, rawConfig)
        AppWidgetLocalStore.saveWidgetAgnosticConfig(context, config)

        rawConfig.widgetTelco?.en?.icon?.ifBlank { null }?.let { iconUrlEn ->
            val localPath = loadGuestIconToCache(context, iconUrlEn, "widget_agnostic_icon_en.png")
            AppWidgetLocalStore.saveWidgetAgnosticIconPath(context, localPath, "en")
        }
        rawConfig.widgetTelco?.id?.icon?.ifBlank { null }?.let { iconUrlId ->
            val localPath = loadGuestIconToCache(context, iconUrlId, "widget_agnostic_icon_id.png")
            AppWidgetLocalStore.saveWidgetAgnosticIconPath(context, localPath, "id")
        }

        return config
    }

    /**
     * Unlike the guest and agnostic refreshes, this one saves no config and only returns the
     * parsed value. It stores icon paths through the non-joined store call. Its fetch maps API
     * errors to null, so an error yields a null result here rather than an exception.
     */
    suspend fun refreshImpoinNonJoinedConfig(context: Context): CommonDialogDisplayData? {
        val rawConfig = fetchWidgetImpoinNonJoinedConfigRaw(context) ?: return null
        val config = parseWidgetImpoinNonJoinedConfig(context, rawConfig)

        rawConfig.widgetRewardsNonJoined?.en?.icon?.ifBlank { null }?.let { iconUrlEn ->
            val localPath = loadNonJoinedIconToCache(context, iconUrlEn, "widget_impoin_non_joined_icon_en.png")
            AppWidgetLocalStore.saveImpoinNonJoinedIconPath(context, localPath, "en")
        }
        rawConfig.widgetRewardsNonJoined?.id?.icon?.ifBlank { null }?.let { iconUrlId ->
            val localPath = loadNonJoinedIconToCache(context, iconUrlId, "widget_impoin_non_joined_icon_id.png")
            AppWidgetLocalStore.saveImpoinNonJoinedIconPath(context, localPath, "id")
        }

        return config
    }

    // -------- Private fetch helpers --------

    private suspend fun fetchWidgetGuestConfigRaw(context: Context): WidgetGuestObject? {
        // The calling coroutine stays suspended until one of the handler callbacks or the catch
        // block resumes it.
        return suspendCancellableCoroutine { continuation ->
            // Double-resume safety: every callback uses .compareAndSet(false, true)
            val resumed = java.util.concurrent.atomic.AtomicBoolean(false)
            fun safeResume(value: WidgetGuestObject?) {
                if (resumed.compareAndSet(false, true)) continuation.resume(value)
            }
            fun safeResumeWithException(e: Throwable) {
                if (resumed.compareAndSet(false, true)) continuation.resumeWithException(e)
            }
            try {
                val repository = AppWidgetRepository()
                repository.getWidgetGuest(REQUEST_ID_WIDGET_GUEST, object : IResponseHandler {
                    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                        // The safe cast yields null when aResults is null or of another type, so
                        // the refresh returns null instead of crashing. Because of the resumed
                        // flag, only the first callback counts. If the repository reports cached
                        // data and then fresh data, the second result is dropped.
                        safeResume(aResults as? WidgetGuestObject)
                    }

                    override fun onError(aOnError: APIOnError) {
                        // Only the status description of the API error is kept, wrapped in a plain
                        // Exception that the awaiting refresh rethrows.
                        safeResumeWithException(Exception("Widget guest config error: ${aOnError.statusDesc}"))
                    }

                    override fun onSessionExpired(aOnError: APIOnError) {
                        // An expired session is treated as "no data", which makes the refresh
                        // return null quietly.
                        safeResume(null)
                    }

                    override fun onCSATSurvey(aSurvey: String) {}
                })
            } catch (e: Exception) {
                // Any throw from the repository call must still resume the continuation.
                safeResumeWithException(e)
            }
        }
    }

    private suspend fun fetchWidgetTelcoConfigRaw(context: Context): WidgetTelcoObject? {
        return suspendCancellableCoroutine { continuation ->
            val resumed = java.util.concurrent.atomic.AtomicBoolean(false)
            fun safeResume(value: WidgetTelcoObject?) {
                if (resumed.compareAndSet(false, true)) continuation.resume(value)
            }
            fun safeResumeWithException(e: Throwable) {
                if (resumed.compareAndSet(false, true)) continuation.resumeWithException(e)
            }
            try {
                val repository = AppWidgetRepository()
                repository.getWidgetTelco(REQUEST_ID_WIDGET_TELCO, object : IResponseHandler {
                    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                        // Anything other than a WidgetTelcoObject becomes null, which ends
                        // refreshWidgetAgnosticConfig early.
                        safeResume(aResults as? WidgetTelcoObject)
                    }

                    override fun onError(aOnError: APIOnError) {
                        // The error is rethrown to the caller, so
                        // refreshWidgetConfigGuestAndAgnostic fails after the guest step has
                        // already run.
                        safeResumeWithException(Exception("Widget agnostic config error: ${aOnError.statusDesc}"))
                    }

                    override fun onSessionExpired(aOnError: APIOnError) {
                        safeResume(null)
                    }

                    override fun onCSATSurvey(aSurvey: String) {}
                })
            } catch (e: Exception) {
                // Exceptions thrown while the request is being started resume the continuation
                // exceptionally, so the caller is not left suspended.
                safeResumeWithException(e)
            }
        }
    }

    private suspend fun fetchWidgetTelcoConfig(context: Context): CommonDialogDisplayData? {
        val rawConfig = fetchWidgetTelcoConfigRaw(context)
        return parseWidgetTelcoConfig(context, rawConfig)
    }

    private suspend fun fetchWidgetImpoinNonJoinedConfigRaw(context: Context): WidgetImpoinNonJoined? {
        return suspendCancellableCoroutine { continuation ->
            val resumed = java.util.concurrent.atomic.AtomicBoolean(false)
            fun safeResume(value: WidgetImpoinNonJoined?) {
                if (resumed.compareAndSet(false, true)) continuation.resume(value)
            }
            fun safeResumeWithException(e: Throwable) {
                if (resumed.compareAndSet(false, true)) continuation.resumeWithException(e)
            }
            try {
                val repository = AppWidgetRepository()
                repository.getWidgetImpoinNonJoined(REQUEST_ID_WIDGET_IMPOIN_NON_JOINED, object : IResponseHandler {
                    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                        // The same single-resume rule applies here: a second onSuccess after the
                        // first is ignored.
                        safeResume(aResults as? WidgetImpoinNonJoined)
                    }

                    override fun onError(aOnError: APIOnError) {
                        // This helper differs from the guest and telco helpers, which throw on API
                        // errors: here an error resumes with null.
                        safeResume(null)
                    }

                    override fun onSessionExpired(aOnError: APIOnError) {
                        safeResume(null)
                    }

                    override fun onCSATSurvey(aSurvey: String) {}
                })
            } catch (e: Exception) {
                // Only exceptions thrown synchronously while starting the request reach this
                // block. They still propagate to the caller as exceptions, even though API errors
                // do not.
                safeResumeWithException(e)
            }
        }
    }

    private suspend fun fetchWidgetImpoinNonJoinedConfig(context: Context): CommonDialogDisplayData? {
        val rawConfig = fetchWidgetImpoinNonJoinedConfigRaw(context)
        return parseWidgetImpoinNonJoinedConfig(context, rawConfig)
    }
}
