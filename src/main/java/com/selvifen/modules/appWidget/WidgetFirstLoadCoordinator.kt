/*
 * Coordinates the first load of home-screen Glance widgets. It waits for a non-blank stored
 * widget_msisdn or msisdn value and for usable connectivity, then resolves GlanceIds with linear
 * backoff. It retries API blocks that fail with WidgetNetworkNotReadyException and schedules
 * deferred background retries until the widget reports loaded data. Two process-wide concurrent
 * sets hold the shared state: widgetRefreshInProgress is a per-widget lock taken by
 * tryBeginWidgetRefresh and released by endWidgetRefresh, and widgetFirstLoadRetryScheduled allows
 * one pending retry job per widget. Every step reports through logWidgetFirstLoad, which always
 * writes to TraceUtils and hands failures that carry a context to logWidgetApiErrorToFile.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.WidgetNetworkUtils
import com.selvifen.utils.model.WidgetNetworkObject
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/** Max retries for network/API bootstrap calls on widget first load. */
internal const val WIDGET_API_NETWORK_RETRY_ATTEMPTS = 6

/**
 * These tag strings are matched exactly by resolveWidgetKindFromLogTag and
 * resolveWidgetClassFromLogTag. So the tag a caller passes to scheduleWidgetFirstLoadRetry decides
 * which GlanceAppWidget class its retries look up, and any tag not listed there falls back to the
 * large widget class.
 */
internal const val WIDGET_BANNER_PIPELINE_LOG_TAG = "AppWidgetLargeBanner"

internal const val WIDGET_CONTENT_LOG_TAG = "WidgetContent"

internal const val WIDGET_GAMIFICATION_FIRST_LOAD_LOG_TAG = "AppWidgetGamificationFirstLoad"

internal const val WIDGET_HELPER_LOG_TAG = "AppWidgetHelper"

internal const val WIDGET_IMPOIN_FIRST_LOAD_LOG_TAG = "AppWidgetImpoinFirstLoad"

internal const val WIDGET_LOCAL_STORE_LOG_TAG = "AppWidgetLocalStore"

internal const val WIDGET_MEDIUM_FIRST_LOAD_LOG_TAG = "AppWidgetMediumFirstLoad"

internal const val WIDGET_PROFILE_STORE_LOG_TAG = "WidgetProfileStore"

internal const val WIDGET_QUOTA_2X2_FIRST_LOAD_LOG_TAG = "AppWidgetQuota2By2FirstLoad"

internal const val WIDGET_QUOTA_4X1_FIRST_LOAD_LOG_TAG = "AppWidgetQuota4By1FirstLoad"

internal const val WIDGET_SPECIAL_QUOTA_FIRST_LOAD_LOG_TAG = "AppWidgetSpecialQuotaFirstLoad"

/** Default max wait for network readiness. */
internal const val WIDGET_NETWORK_READY_MAX_WAIT_MS = 12_000L

internal const val WIDGET_GLANCE_POST_ON_UPDATE_DELAY_MS = 800L

/** GlanceId map resolution attempts on first load. */
internal const val WIDGET_GLANCE_ID_MAP_FIRST_LOAD_ATTEMPTS = 25

/** Delays between deferred retries after first load when data is still missing. */
internal val WIDGET_FIRST_LOAD_RETRY_DELAYS_MS = listOf(
    2_000L,
    4_000L,
    8_000L,
    12_000L,
    18_000L,
    25_000L
)

/**
 * Runs deferred first-load retries on the IO dispatcher. The SupervisorJob keeps one widget's
 * failing retry job from cancelling the jobs of other widgets that share this scope.
 */
private val widgetFirstLoadRetryScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/** Widget ids with a deferred first-load retry pending. */
internal val widgetFirstLoadRetryScheduled: MutableSet<Int> =
    Collections.newSetFromMap(ConcurrentHashMap())

/** Widget ids whose refresh is currently running. */
internal val widgetRefreshInProgress: MutableSet<Int> =
    Collections.newSetFromMap(ConcurrentHashMap())

/**
 * Acts as a per-widget lock: add on the concurrent set is atomic and returns false when the id is
 * already present, so only one caller at a time gets true for the same appWidgetId. Every true
 * result needs a matching endWidgetRefresh, or later retries for that widget keep skipping.
 */
internal fun tryBeginWidgetRefresh(appWidgetId: Int): Boolean =
    widgetRefreshInProgress.add(appWidgetId)

internal fun endWidgetRefresh(appWidgetId: Int) {
    widgetRefreshInProgress.remove(appWidgetId)
}

/**
 * Only a snapshot: another thread may take or release the lock right after. A caller that must own
 * the refresh still needs tryBeginWidgetRefresh.
 */
internal fun isWidgetRefreshInProgress(appWidgetId: Int): Boolean =
    widgetRefreshInProgress.contains(appWidgetId)

internal fun logWidgetApiErrorToFile(
    context: Context,
    widgetKind: String,
    trigger: WidgetApiLogTrigger,
    step: String,
    message: String,
    apiName: String? = null,
    appWidgetId: Int? = null,
    refreshType: String? = null,
    throwable: Throwable? = null,
    apiOnError: APIOnError? = null
) {
    val appContext = context.applicationContext
    // A probe that throws yields null instead of propagating, and a null value leaves the
    // networkAvailable line out of the description.
    val networkAvailable = runCatching {
        WidgetNetworkUtils().checkNetworkAvailable(appContext).available
    }.getOrNull()
    val description = buildWidgetApiErrorDescription(
        widgetKind = widgetKind,
        trigger = trigger,
        step = step,
        message = message,
        apiName = apiName,
        appWidgetId = appWidgetId,
        refreshType = refreshType,
        throwable = throwable,
        apiOnError = apiOnError,
        networkAvailable = networkAvailable
    )
}

/**
 * Maps a first-load log tag to the short kind name used in descriptions. The large widget's tag is
 * matched as a literal, and an unknown tag is returned unchanged as its own kind.
 */
internal fun resolveWidgetKindFromLogTag(logTag: String): String =
    when (logTag) {
        WIDGET_GAMIFICATION_FIRST_LOAD_LOG_TAG -> "Gamification"
        WIDGET_IMPOIN_FIRST_LOAD_LOG_TAG -> "Impoin"
        WIDGET_QUOTA_2X2_FIRST_LOAD_LOG_TAG -> "Quota2x2"
        WIDGET_QUOTA_4X1_FIRST_LOAD_LOG_TAG -> "Quota4x1"
        WIDGET_MEDIUM_FIRST_LOAD_LOG_TAG -> "Medium"
        WIDGET_SPECIAL_QUOTA_FIRST_LOAD_LOG_TAG -> "SpecialQuota"
        "AppWidgetLargeFirstLoad" -> "Large"
        else -> logTag
    }

/**
 * Prefix checks run in order and the first match wins, e.g. "quota_2x2_dashboard" gives
 * "Quota2x2". A type matching no prefix is returned as is.
 */
internal fun resolveWidgetKindFromRefreshType(refreshType: String): String =
    when {
        refreshType.startsWith("large_") -> "Large"
        refreshType.startsWith("quota_2x2") -> "Quota2x2"
        refreshType.startsWith("quota_4x1") -> "Quota4x1"
        refreshType.startsWith("medium_") -> "Medium"
        refreshType.startsWith("impoin_") -> "Impoin"
        refreshType.startsWith("gamification") -> "Gamification"
        refreshType.startsWith("special_quota") -> "SpecialQuota"
        else -> refreshType
    }

/**
 * A forced network refresh counts as a manual refresh; every other refresh is logged as a first
 * load.
 */
internal fun widgetApiLogTriggerForRefresh(forceNetworkRefresh: Boolean): WidgetApiLogTrigger =
    if (forceNetworkRefresh) WidgetApiLogTrigger.MANUAL_REFRESH else WidgetApiLogTrigger.FIRST_LOAD

/**
 * Decides whether a message without a throwable counts as a failure for the file-log path in
 * logWidgetFirstLoad. It is a case-insensitive substring test, so "finished ready=false
 * maxWaitMs=8000" matches "ready=false" and "first load blocked — network not ready" matches "not
 * ready", while "msisdn available" matches nothing.
 */
internal fun isWidgetFailureLogMessage(message: String): Boolean {
    val lower = message.lowercase()
    return listOf(
        "fail", "error", "unresolved", "exhausted", "incomplete", "unexpected",
        "threw", "not ready", "onerror", "hasdata=false", "hascache=false",
        "hasconfig=false", "hasbanner=false", "apis not started", "sessionexpired",
        "ready=false", "available=false", "null after", "ignored duplicate callback"
    ).any { lower.contains(it) }
}

/**
 * Bundles the context and labels for file logging. Passing the result to logWidgetFirstLoad as
 * fileLog forces the file-log path even for messages that isWidgetFailureLogMessage would not
 * flag.
 */
internal fun widgetFileLog(
    context: Context,
    logTag: String,
    trigger: WidgetApiLogTrigger,
    appWidgetId: Int? = null,
    apiName: String? = null,
    refreshType: String? = null
) = WidgetFileLogParams(
    context = context,
    logTag = logTag,
    trigger = trigger,
    appWidgetId = appWidgetId,
    apiName = apiName,
    refreshType = refreshType
)

/**
 * Always supplies both a throwable and file-log params, so the exception reaches TraceUtils and
 * the file-log path; trigger defaults to ON_UPDATE.
 */
internal fun logWidgetException(
    context: Context,
    logTag: String,
    step: String,
    throwable: Throwable,
    trigger: WidgetApiLogTrigger = WidgetApiLogTrigger.ON_UPDATE,
    appWidgetId: Int? = null,
    apiName: String? = null,
    message: String? = null
) {
    // The message falls back from the caller's text to the throwable's message and then to its
    // simple class name, so it is never null.
    logWidgetFirstLoad(
        logTag = logTag,
        step = step,
        message = message ?: throwable.message ?: throwable.javaClass.simpleName,
        throwable = throwable,
        fileLog = widgetFileLog(
            context = context,
            logTag = logTag,
            trigger = trigger,
            appWidgetId = appWidgetId,
            apiName = apiName
        ),
        context = context,
        trigger = trigger,
        appWidgetId = appWidgetId,
        apiName = apiName
    )
}

/**
 * Logs an API onError callback with its request id, status code and description. The explicit
 * fileLog guarantees the file-log path, and forwarding the APIOnError adds the api* lines to the
 * description.
 */
internal fun logWidgetApiOnError(
    context: Context,
    logTag: String,
    apiName: String,
    step: String,
    aOnError: APIOnError,
    trigger: WidgetApiLogTrigger = WidgetApiLogTrigger.API_CALLBACK,
    appWidgetId: Int? = null
) {
    logWidgetFirstLoad(
        logTag = logTag,
        step = step,
        message = buildString {
        append("API onError")
        append(" requestId=").append(aOnError.aRequestId)
        append(" statusCode=").append(aOnError.statusCode)
        append(" statusDesc=").append(aOnError.statusDesc)
        // The widget id is appended only when known, e.g. " appWidgetId=42".
        appWidgetId?.let { append(" appWidgetId=").append(it) }
        },
        fileLog = WidgetFileLogParams(
            context = context,
            logTag = logTag,
            trigger = trigger,
            appWidgetId = appWidgetId,
            apiName = apiName
        ),
        apiOnError = aOnError
    )
}

/**
 * No fileLog is passed here, yet the entry still reaches the file-log path: "hasData=false"
 * lowercases to a keyword isWidgetFailureLogMessage matches, and a context is supplied.
 */
internal fun logWidgetApiEmptyResponse(
    context: Context,
    logTag: String,
    apiName: String,
    step: String,
    aRequestId: Int,
    isCachedData: Boolean,
    appWidgetId: Int? = null
) {
    logWidgetFirstLoad(
        logTag = logTag,
        step = step,
        message = "onSuccess hasData=false requestId=$aRequestId cached=$isCachedData",
        context = context,
        trigger = WidgetApiLogTrigger.API_CALLBACK,
        appWidgetId = appWidgetId,
        apiName = apiName
    )
}

/**
 * Same shape as logWidgetApiOnError but tagged onSessionExpired and without the status description
 * in the message. The status description still reaches the file description through apiOnError.
 */
internal fun logWidgetApiSessionExpired(
    context: Context,
    logTag: String,
    apiName: String,
    step: String,
    aOnError: APIOnError,
    trigger: WidgetApiLogTrigger = WidgetApiLogTrigger.API_CALLBACK,
    appWidgetId: Int? = null
) {
    logWidgetFirstLoad(
        logTag = logTag,
        step = step,
        message = buildString {
        append("API onSessionExpired")
        append(" requestId=").append(aOnError.aRequestId)
        append(" statusCode=").append(aOnError.statusCode)
        appWidgetId?.let { append(" appWidgetId=").append(it) }
        },
        fileLog = WidgetFileLogParams(
            context = context,
            logTag = logTag,
            trigger = trigger,
            appWidgetId = appWidgetId,
            apiName = apiName
        ),
        apiOnError = aOnError
    )
}

/**
 * Builds a newline-separated key=value report. Kind, trigger, step and message always appear,
 * while other fields are omitted when null rather than printed. An exception without a message
 * still prints exceptionMessage=null, because StringBuilder appends null as text.
 */
private fun buildWidgetApiErrorDescription(
    widgetKind: String,
    trigger: WidgetApiLogTrigger,
    step: String,
    message: String,
    apiName: String?,
    appWidgetId: Int?,
    refreshType: String?,
    throwable: Throwable?,
    apiOnError: APIOnError?,
    networkAvailable: Boolean?
): String {
    return buildString {
        append("widgetKind=").append(widgetKind).append('\n')
        append("trigger=").append(trigger.label).append('\n')
        append("step=").append(step).append('\n')
        apiName?.let { append("apiName=").append(it).append('\n') }
        appWidgetId?.let { append("appWidgetId=").append(it).append('\n') }
        refreshType?.let { append("refreshType=").append(it).append('\n') }
        networkAvailable?.let { append("networkAvailable=").append(it).append('\n') }
        append("message=").append(message).append('\n')
        apiOnError?.let { err ->
            append("apiRequestId=").append(err.aRequestId).append('\n')
            append("apiStatusCode=").append(err.statusCode).append('\n')
            append("apiStatusDesc=").append(err.statusDesc).append('\n')
        }
        throwable?.let { ex ->
            append("exception=").append(ex.javaClass.name).append('\n')
            append("exceptionMessage=").append(ex.message).append('\n')
            // stackTraceToString starts with the exception's own toString line, so the twelve kept
            // lines are that header plus up to eleven frame or cause lines.
            ex.stackTraceToString().lineSequence().take(12).forEach { line ->
                append(line).append('\n')
            }
        }
    }
}

/**
 * Central logger for every widget step, and it always writes "[step] message" to TraceUtils. It
 * also routes to logWidgetApiErrorToFile when fileLog is given, or when the entry is a failure (a
 * throwable or a message flagged by isWidgetFailureLogMessage) and a context is supplied. Entries
 * with neither fileLog nor context stay in TraceUtils only.
 */
fun logWidgetFirstLoad(
    logTag: String,
    step: String,
    message: String,
    throwable: Throwable? = null,
    fileLog: WidgetFileLogParams? = null,
    apiOnError: APIOnError? = null,
    context: Context? = null,
    trigger: WidgetApiLogTrigger? = null,
    appWidgetId: Int? = null,
    apiName: String? = null
) {
    val line = "[$step] $message"
    if (throwable != null) {
        // Only Exception subclasses also go to TraceUtils.logException; an Error is recorded in
        // this logE line alone.
        TraceUtils.logE(logTag, "$line | ${throwable.javaClass.simpleName}: ${throwable.message}")
        (throwable as? Exception)?.let { TraceUtils.logException(it) }
    } else {
        TraceUtils.logE(logTag, line)
    }
    val resolvedFileLog = fileLog ?: run {
        // Without an explicit fileLog, a failure needs a caller-supplied context. Success messages
        // yield null here even when a context is given, which keeps them out of the file-log path.
        val ctx = if (throwable != null || isWidgetFailureLogMessage(message)) context else null
        ctx?.let {
            // A missing trigger defaults to ON_UPDATE.
            WidgetFileLogParams(
                context = it,
                logTag = logTag,
                trigger = trigger ?: WidgetApiLogTrigger.ON_UPDATE,
                appWidgetId = appWidgetId,
                apiName = apiName
            )
        }
    }
    // The widget kind comes from the tag, so an unlisted tag shows up in the description as its
    // own kind string.
    resolvedFileLog?.let { params ->
        logWidgetApiErrorToFile(
            context = params.context,
            widgetKind = resolveWidgetKindFromLogTag(params.logTag),
            trigger = params.trigger,
            step = step,
            message = message,
            apiName = params.apiName,
            appWidgetId = params.appWidgetId,
            refreshType = params.refreshType,
            throwable = throwable,
            apiOnError = apiOnError
        )
    }
}

/** Logs widget API onError when [fileLog] is given, then returns a throwable for the caller. */
internal fun widgetApiErrorToThrowable(
    aOnError: APIOnError,
    apiLabel: String,
    fileLog: WidgetFileLogParams? = null,
    step: String = "onError"
): Throwable {
    // Logging happens only when fileLog is given; the throwable is built and returned either way.
    fileLog?.let { params ->
        logWidgetApiOnError(
            context = params.context,
            logTag = params.logTag,
            apiName = apiLabel,
            step = step,
            aOnError = aOnError,
            trigger = params.trigger,
            appWidgetId = params.appWidgetId
        )
    }
    // Status code 1001 becomes WidgetNetworkNotReadyException, the one type
    // withWidgetApiNetworkRetry catches and retries. Any other code becomes a plain Exception such
    // as "Profile Error: <statusDesc>", which passes straight out of that retry loop.
    return when (aOnError.statusCode) {
        1001 -> WidgetNetworkNotReadyException()
        else -> Exception("$apiLabel Error: ${aOnError.statusDesc}")
    }
}

/**
 * Polls the preference store until widget_msisdn or msisdn holds a non-blank value, returning true
 * as soon as one does. Delays grow 200, 400 and 800 ms, then stay at 1000 ms, so the default 8000
 * ms allows about ten checks. After the deadline, one last read of both keys decides the result.
 */
suspend fun waitForWidgetProcessReady(
    context: Context,
    logTag: String,
    maxWaitMs: Long = 8_000L
): Boolean {
    val appContext = context.applicationContext
    val pref = AppPreference.getInstance(appContext)
    var delayMs = 200L
    val deadline = System.currentTimeMillis() + maxWaitMs
    while (System.currentTimeMillis() < deadline) {
        // The widget-specific key is checked before the general one; either being non-blank counts
        // as ready.
        val widgetMsisdn = pref.getFromStore("widget_msisdn", "").trim()
        if (widgetMsisdn.isNotBlank()) {
            // These success logs pass no context, so they stay in TraceUtils only.
            logWidgetFirstLoad(logTag, "waitForWidgetProcessReady", "msisdn available")
            return true
        }
        val msisdn = pref.getFromStore("msisdn", "").trim()
        if (msisdn.isNotBlank()) {
            logWidgetFirstLoad(logTag, "waitForWidgetProcessReady", "msisdn available")
            return true
        }
        delay(delayMs)
        delayMs = (delayMs * 2).coerceAtMost(1_000L)
    }
    // The read after the deadline catches a value written during the last delay.
    val ready = pref.getFromStore("widget_msisdn", "").trim().isNotBlank() ||
        pref.getFromStore("msisdn", "").trim().isNotBlank()
    // Passing a context lets a "ready=false" result reach the file-log path; a true result is
    // logged but not flagged as a failure.
    logWidgetFirstLoad(
        logTag,
        "waitForWidgetProcessReady",
        "finished ready=$ready maxWaitMs=$maxWaitMs",
        context = appContext,
        trigger = WidgetApiLogTrigger.FIRST_LOAD
    )
    return ready
}

/**
 * Reports one WidgetNetworkObject probe: the transport type when available, otherwise the
 * unavailable reason, with extra appended after a space. Whether a line reaches the file-log path
 * depends on isWidgetFailureLogMessage matching its wording.
 */
private fun logWidgetNetworkProbe(
    logTag: String,
    context: Context,
    step: String,
    status: WidgetNetworkObject,
    extra: String = ""
) {
    val suffix = if (extra.isNotBlank()) " $extra" else ""
    if (status.available) {
        logWidgetFirstLoad(
            logTag,
            step,
            "network available transport=${status.type}$suffix",
            context = context,
            trigger = WidgetApiLogTrigger.FIRST_LOAD
        )
    } else {
        logWidgetFirstLoad(
            logTag,
            step,
            "network unavailable reason=${status.unavailableReason}$suffix",
            context = context,
            trigger = WidgetApiLogTrigger.FIRST_LOAD
        )
    }
}

/**
 * A network counts as usable when it reports internet access or has been validated; either
 * capability alone is enough.
 */
internal fun networkCapabilitiesUsable(capabilities: NetworkCapabilities): Boolean =
    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
        capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

/**
 * Returns true only when connectivity is confirmed (immediate check, callback or polling).
 */
suspend fun waitForWidgetNetworkReady(
    context: Context,
    logTag: String,
    maxWaitMs: Long = WIDGET_NETWORK_READY_MAX_WAIT_MS
): Boolean {
    val appContext = context.applicationContext
    val netUtils = WidgetNetworkUtils()
    // Readiness is checked in stages. First comes one immediate probe; on API 24 and above, a
    // ConnectivityManager callback wait bounded by maxWaitMs follows. After a timeout, or on older
    // API levels, a polling loop runs with a fresh maxWaitMs. A timed-out callback plus the poll
    // can therefore take about twice maxWaitMs, close to 24 s with the 12 000 ms default.
    val status = netUtils.checkNetworkAvailable(appContext)
    logWidgetNetworkProbe(logTag, appContext, "waitForWidgetNetworkReady", status, "immediate check")
    if (status.available) return true

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // withTimeoutOrNull returns null on timeout, and the cancellation runs the wait's
        // invokeOnCancellation handler, which unregisters the callback. True means a probe saw
        // usable network. awaitWidgetNetworkViaDefaultCallback resumes with false when
        // registerNetworkCallback throws.
        val callbackOutcome = withTimeoutOrNull(maxWaitMs) {
            awaitWidgetNetworkViaDefaultCallback(appContext, logTag, netUtils)
        }
        if (callbackOutcome == true) return true
        // A false outcome ends the wait with false straight away, skipping the polling pass below.
        if (callbackOutcome == false) {
            logWidgetFirstLoad(
                logTag,
                "waitForWidgetNetworkReady",
                "callback completed without usable network maxWaitMs=$maxWaitMs",
                context = appContext,
                trigger = WidgetApiLogTrigger.FIRST_LOAD
            )
            return false
        }
        logWidgetFirstLoad(
            logTag,
            "waitForWidgetNetworkReady",
            "network wait timeout after ${maxWaitMs}ms — falling back to final poll",
            context = appContext,
            trigger = WidgetApiLogTrigger.FIRST_LOAD
        )
    }

    // Reached after a callback timeout or on API levels below 24.
    return pollForWidgetNetworkReady(appContext, logTag, netUtils, maxWaitMs)
}

/** Waits for network on first load and logs when it is not ready. */
suspend fun waitForWidgetFirstLoadNetwork(context: Context, logTag: String): Boolean {
    // Uses the default 12 000 ms budget of waitForWidgetNetworkReady and only adds the
    // blocked-load log when it fails.
    if (waitForWidgetNetworkReady(context, logTag)) return true
    logWidgetFirstLoad(
        logTag,
        "waitForWidgetFirstLoadNetwork",
        "first load blocked — network not ready, deferred retry only (no APIs)",
        context = context.applicationContext,
        trigger = WidgetApiLogTrigger.FIRST_LOAD
    )
    return false
}

// Resumes once with true as soon as a probe reports usable connectivity.
internal fun awaitWidgetNetworkViaDefaultCallbackTryResumeReady(
    resumed: AtomicBoolean,
    netUtils: WidgetNetworkUtils,
    context: Context,
    logTag: String,
    connectivityManager: ConnectivityManager,
    networkCallback: Ref.ObjectRef<ConnectivityManager.NetworkCallback?>,
    continuation: CancellableContinuation<Boolean>,
    source: String
) {
    // The cheap read skips a probe once any path has resumed. The compareAndSet after the probe is
    // the real guard: several callback events can pass this check and probe at once, and only the
    // one that flips false to true may unregister and resume.
    if (resumed.get()) return
    val status = netUtils.checkNetworkAvailable(context)
    logWidgetNetworkProbe(
        logTag,
        context,
        "waitForWidgetNetworkReady",
        status,
        "callback $source"
    )
    // An unusable probe just returns and leaves the callback registered for the next event; the
    // caller's timeout bounds the overall wait.
    if (!status.available) return
    if (!resumed.compareAndSet(false, true)) return
    // Unregistering before resuming stops further events for this wait. An exception here is
    // swallowed, so the continuation is still resumed.
    try {
        connectivityManager.unregisterNetworkCallback(networkCallback.element!!)
    } catch (e: Exception) {
        // Callback may already be unregistered.
    }
    logWidgetFirstLoad(
        logTag,
        "waitForWidgetNetworkReady",
        "callback network ready source=$source",
        context = context,
        trigger = WidgetApiLogTrigger.FIRST_LOAD
    )
    // Runs once per wait thanks to the compareAndSet above; resuming a CancellableContinuation
    // twice throws IllegalStateException.
    continuation.resume(true)
}

/**
 * Suspends until the registered WidgetNetworkReadyCallback leads to a resume, or resumes with
 * false when registration throws. It has no timeout of its own, so the caller's withTimeoutOrNull
 * is what ends a wait that never sees network.
 */
@RequiresApi(Build.VERSION_CODES.N)
private suspend fun awaitWidgetNetworkViaDefaultCallback(
    context: Context,
    logTag: String,
    netUtils: WidgetNetworkUtils
): Boolean = suspendCancellableCoroutine { continuation ->
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Shared with the callback and the registration-failure path so the continuation is resumed at
    // most once across them.
    val resumed = AtomicBoolean(false)

    // The callback (WidgetNetworkReadyCallback) refers to itself through this holder, so that the
    // first one to find the network usable can unregister it.
    val networkCallback = Ref.ObjectRef<ConnectivityManager.NetworkCallback?>()
    networkCallback.element = WidgetNetworkReadyCallback(
        logTag, context, resumed, netUtils, connectivityManager, networkCallback, continuation
    )

    // The request only asks for NET_CAPABILITY_INTERNET; readiness is still decided by netUtils
    // probes, not by which network the callback reports.
    val request = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    try {
        connectivityManager.registerNetworkCallback(request, networkCallback.element!!)
    } catch (e: Exception) {
        logWidgetFirstLoad(
            logTag,
            "waitForWidgetNetworkReady",
            "registerNetworkCallback failed — fall back to polling",
            e,
            context = context,
            trigger = WidgetApiLogTrigger.FIRST_LOAD
        )
        // Resumes with false under the same flag, giving the caller a definite negative instead of
        // waiting out the timeout.
        if (resumed.compareAndSet(false, true)) {
            continuation.resume(false)
        }
        return@suspendCancellableCoroutine
    }

    // Installed only after a successful registration, so a timeout in the caller unregisters the
    // callback. The catch tolerates the success path having removed it already.
    continuation.invokeOnCancellation {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback.element!!)
        } catch (e: Exception) {
            // Callback may already be unregistered.
        }
    }
}

/**
 * Probes, then waits 250, 500 and 1000 ms and then 1500 ms between further probes until the
 * deadline, returning true on the first available probe. With 12 000 ms that is about ten probes
 * in the loop. One last probe after the deadline decides the result and is always logged.
 */
private suspend fun pollForWidgetNetworkReady(
    context: Context,
    logTag: String,
    netUtils: WidgetNetworkUtils,
    maxWaitMs: Long
): Boolean {
    var delayMs = 250L
    val deadline = System.currentTimeMillis() + maxWaitMs
    while (System.currentTimeMillis() < deadline) {
        val status = netUtils.checkNetworkAvailable(context)
        if (status.available) {
            logWidgetNetworkProbe(logTag, context, "waitForWidgetNetworkReady", status, "poll success")
            return true
        }
        delay(delayMs)
        delayMs = (delayMs * 2).coerceAtMost(1_500L)
    }
    val finalStatus = netUtils.checkNetworkAvailable(context)
    logWidgetNetworkProbe(
        logTag,
        context,
        "waitForWidgetNetworkReady",
        finalStatus,
        "finished poll maxWaitMs=$maxWaitMs"
    )
    return finalStatus.available
}

/**
 * Resolves a GlanceId per appWidgetId, trying the installed-widgets scan and then getGlanceIdBy
 * for ids still missing on each attempt. The map keeps input order, has one key per distinct id
 * and holds null for ids never resolved. An empty array returns an empty map on the first attempt,
 * because all over no values is true.
 */
internal suspend fun resolveWidgetGlanceIdMap(
    context: Context,
    appWidgetIds: IntArray,
    widgetClass: Class<out GlanceAppWidget>,
    logTag: String,
    isFirstLoad: Boolean
): Map<Int, GlanceId?> {
    val manager = GlanceAppWidgetManager(context)
    // First load allows 25 attempts with delays of 300 × 1..24 ms (300 up to 7200), up to 90 s of
    // waiting in total. Otherwise there are 5 attempts with 200, 400, 600 and 800 ms, 2 s in
    // total.
    val maxAttempts = if (isFirstLoad) {
        WIDGET_GLANCE_ID_MAP_FIRST_LOAD_ATTEMPTS
    } else {
        5
    }
    val baseDelay = if (isFirstLoad) 300L else 200L
    val resolved = LinkedHashMap<Int, GlanceId?>()
    // Seeding every id with null lets the all-resolved check below see ids that neither lookup has
    // filled yet.
    appWidgetIds.forEach { resolved[it] = null }

    repeat(maxAttempts) { attempt ->
        appWidgetIds.forEach { appWidgetId ->
            if (resolved[appWidgetId] == null) {
                val glanceId = resolveGlanceIdFromInstalledWidgets(
                    manager = manager,
                    appWidgetId = appWidgetId,
                    widgetClass = widgetClass,
                    logTag = logTag
                )
                if (glanceId != null) {
                    resolved[appWidgetId] = glanceId
                }
            }
        }

        // getGlanceIdBy is the fallback for ids the installed-widgets scan missed; a throw leaves
        // the entry null for the next attempt.
        appWidgetIds.forEach { appWidgetId ->
            if (resolved[appWidgetId] == null) {
                try {
                    resolved[appWidgetId] = manager.getGlanceIdBy(appWidgetId)
                } catch (e: Exception) {
                    logWidgetFirstLoad(
                        logTag,
                        "resolveWidgetGlanceIdMap",
                        "getGlanceIdBy pending appWidgetId=$appWidgetId attempt=${attempt + 1}/$maxAttempts",
                        e
                    )
                }
            }
        }

        if (resolved.values.all { it != null }) {
            logWidgetFirstLoad(logTag, "resolveWidgetGlanceIdMap", "all ids resolved on attempt=${attempt + 1}")
            return resolved
        }

        if (attempt < maxAttempts - 1) {
            // Linear backoff by attempt number; no delay follows the last attempt.
            delay(baseDelay * (attempt + 1))
        }
    }

    val unresolved = resolved.filterValues { it == null }.keys
    // A context plus the word "unresolved" sends this entry to the file-log path.
    logWidgetFirstLoad(
        logTag,
        "resolveWidgetGlanceIdMap",
        "unresolved ids=${unresolved.joinToString()}",
        context = context,
        trigger = WidgetApiLogTrigger.FIRST_LOAD
    )
    return resolved
}

/**
 * Returns the first GlanceId found for one widget, checking installed widgets before getGlanceIdBy
 * on each attempt, and returns null after all attempts fail. By default, first load allows 15
 * attempts with a 400 ms base delay; other calls allow 3 with a 300 ms base.
 */
internal suspend fun resolveGlanceIdForUpdate(
    context: Context,
    appWidgetId: Int,
    widgetClass: Class<out GlanceAppWidget>,
    logTag: String,
    isFirstLoad: Boolean = false,
    maxAttempts: Int = if (isFirstLoad) 15 else 3
): GlanceId? {
    val manager = GlanceAppWidgetManager(context)
    val baseDelay = if (isFirstLoad) 400L else 300L

    repeat(maxAttempts) { attempt ->
        val fromIds = resolveGlanceIdFromInstalledWidgets(
            manager = manager,
            appWidgetId = appWidgetId,
            widgetClass = widgetClass,
            logTag = logTag
        )
        if (fromIds != null) {
            logWidgetFirstLoad(
                logTag,
                "resolveGlanceIdForUpdate",
                "getGlanceIds ok appWidgetId=$appWidgetId attempt=${attempt + 1}/$maxAttempts"
            )
            return fromIds
        }

        try {
            val resolved = manager.getGlanceIdBy(appWidgetId)
            logWidgetFirstLoad(
                logTag,
                "resolveGlanceIdForUpdate",
                "getGlanceIdBy ok appWidgetId=$appWidgetId attempt=${attempt + 1}/$maxAttempts"
            )
            return resolved
        } catch (e: Exception) {
            logWidgetFirstLoad(
                logTag,
                "resolveGlanceIdForUpdate",
                "getGlanceIdBy failed appWidgetId=$appWidgetId attempt=${attempt + 1}/$maxAttempts",
                e
            )
            if (attempt < maxAttempts - 1) {
                // Delays grow linearly; first load waits 400, 800 … 5600 ms, 42 s in total over 15
                // attempts, and nothing follows the last attempt.
                delay(baseDelay * (attempt + 1))
            }
        }
    }

    // The exception built here routes the exhaustion to TraceUtils.logException and the file-log
    // path, with a readable message.
    logWidgetFirstLoad(
        logTag,
        "resolveGlanceIdForUpdate",
        "exhausted attempts appWidgetId=$appWidgetId isFirstLoad=$isFirstLoad maxAttempts=$maxAttempts",
        Exception(
            "Widget first load: failed to resolve GlanceId for appWidgetId=$appWidgetId after $maxAttempts attempts"
        ),
        context = context,
        trigger = WidgetApiLogTrigger.FIRST_LOAD,
        appWidgetId = appWidgetId
    )
    return null
}

/**
 * Scans the GlanceIds of installed widgets of widgetClass for one whose app widget id matches. Any
 * exception from the manager becomes null, so callers can fall back to getGlanceIdBy.
 */
private suspend fun resolveGlanceIdFromInstalledWidgets(
    manager: GlanceAppWidgetManager,
    appWidgetId: Int,
    widgetClass: Class<out GlanceAppWidget>,
    logTag: String
): GlanceId? {
    return try {
        manager.getGlanceIds(widgetClass)
            .firstOrNull { manager.getAppWidgetId(it) == appWidgetId }
    } catch (e: Exception) {
        logWidgetFirstLoad(
            logTag,
            "resolveGlanceIdFromInstalledWidgets",
            "getGlanceIds failed appWidgetId=$appWidgetId",
            e
        )
        null
    }
}

/**
 * Runs block only after confirming network and retries only when block throws
 * WidgetNetworkNotReadyException; any other exception propagates at once. Each attempt first waits
 * for network, 2000 ms on the first and 3000 ms later. If that wait fails, the function throws
 * WidgetNetworkNotReadyException without calling block or trying again.
 */
internal suspend fun <T> withWidgetApiNetworkRetry(
    context: Context,
    logTag: String,
    maxAttempts: Int = WIDGET_API_NETWORK_RETRY_ATTEMPTS,
    block: suspend () -> T
): T {
    val appContext = context.applicationContext
    var lastError: Throwable? = null
    repeat(maxAttempts) { attempt ->
        val waitMs = if (attempt == 0) 2_000L else 3_000L
        val networkReady = waitForWidgetNetworkReady(appContext, logTag, waitMs)
        if (!networkReady) {
            logWidgetFirstLoad(
                logTag,
                "withWidgetApiNetworkRetry",
                "API blocked — network not ready attempt=${attempt + 1}/$maxAttempts (no API call)",
                context = appContext,
                trigger = WidgetApiLogTrigger.FIRST_LOAD
            )
            throw WidgetNetworkNotReadyException()
        }
        try {
            // repeat is inline, so this return leaves withWidgetApiNetworkRetry with the block's
            // result.
            return block()
        } catch (e: WidgetNetworkNotReadyException) {
            lastError = e
            logWidgetFirstLoad(
                logTag,
                "withWidgetApiNetworkRetry",
                "API no-internet after network was ready attempt=${attempt + 1}/$maxAttempts",
                context = appContext,
                trigger = WidgetApiLogTrigger.FIRST_LOAD
            )
            if (attempt < maxAttempts - 1) {
                // The pause after a no-internet failure is 600 ms × attempt number. With 6
                // attempts that gives 600, 1200, 1800, 2400 and 3000 ms, with none after the
                // sixth.
                delay(600L * (attempt + 1))
            }
        }
    }
    // Every caught attempt sets lastError, so the fallback exception only arises when maxAttempts
    // is zero or negative.
    throw lastError ?: WidgetNetworkNotReadyException()
}

/**
 * A section counts as cached when either the snapshot or the live state has it; merging never
 * turns true back into false.
 */
internal fun mergeDualSectionCacheState(
    snapshot: DualSectionCacheState,
    live: DualSectionCacheState
) = DualSectionCacheState(
    hasDashboard = snapshot.hasDashboard || live.hasDashboard,
    hasSecondary = snapshot.hasSecondary || live.hasSecondary
)

/**
 * Deferred retry after [WIDGET_FIRST_LOAD_RETRY_DELAYS_MS] until [isDataLoaded] is true.
 */
internal fun scheduleWidgetFirstLoadRetry(
    context: Context,
    appWidgetId: Int,
    logTag: String,
    isDataLoaded: suspend (Context, Int) -> Boolean,
    refresh: suspend (Context, Int, GlanceId?, Boolean) -> Boolean
) {
    // The set's add is the dedupe: a second call for the same widget while a job is pending only
    // logs and returns. The job's outer finally removes the id when the job ends.
    if (!widgetFirstLoadRetryScheduled.add(appWidgetId)) {
        logWidgetFirstLoad(
            logTag,
            "scheduleWidgetFirstLoadRetry",
            "retry already scheduled appWidgetId=$appWidgetId"
        )
        return
    }

    // Nothing is scheduled while a refresh holds the lock. The id is released again so a later
    // call can schedule; this call only logs.
    if (isWidgetRefreshInProgress(appWidgetId)) {
        logWidgetFirstLoad(
            logTag,
            "scheduleWidgetFirstLoadRetry",
            "deferred — initial refresh still in progress appWidgetId=$appWidgetId"
        )
        widgetFirstLoadRetryScheduled.remove(appWidgetId)
        return
    }

    val appContext = context.applicationContext
    widgetFirstLoadRetryScope.launch {
        try {
            // Delays are per step, so attempts start about 2, 6, 14, 26, 44 and 69 s after
            // scheduling, plus the time spent in earlier attempts.
            WIDGET_FIRST_LOAD_RETRY_DELAYS_MS.forEachIndexed { index, delayMs ->
                delay(delayMs)
                val attempt = index + 1
                if (isWidgetRefreshInProgress(appWidgetId)) {
                    logWidgetFirstLoad(
                        logTag,
                        "scheduleWidgetFirstLoadRetry",
                        "retry #$attempt skipped — refresh in progress appWidgetId=$appWidgetId"
                    )
                    // return@forEachIndexed acts as continue: it skips to the next delay instead
                    // of ending the job.
                    return@forEachIndexed
                }
                // The atomic lock is the real check, since another refresh may start between the
                // check above and this line.
                if (!tryBeginWidgetRefresh(appWidgetId)) {
                    logWidgetFirstLoad(
                        logTag,
                        "scheduleWidgetFirstLoadRetry",
                        "retry #$attempt skipped — could not acquire refresh lock appWidgetId=$appWidgetId"
                    )
                    return@forEachIndexed
                }

                // Everything inside runs under the lock. The finally releases it whether the
                // attempt ends the job, moves on or throws.
                try {
                    // Tells the refresh callback when this is the sixth and last attempt.
                    val isFinalAttempt = index == WIDGET_FIRST_LOAD_RETRY_DELAYS_MS.lastIndex
                    logWidgetFirstLoad(
                        logTag,
                        "scheduleWidgetFirstLoadRetry",
                        "retry #$attempt/${WIDGET_FIRST_LOAD_RETRY_DELAYS_MS.size} after ${delayMs}ms appWidgetId=$appWidgetId last=$isFinalAttempt"
                    )
                    // Data loaded by another path ends the whole job, not just this attempt.
                    if (isDataLoaded(appContext, appWidgetId)) {
                        logWidgetFirstLoad(
                            logTag,
                            "scheduleWidgetFirstLoadRetry",
                            "retry #$attempt skipped — data already loaded appWidgetId=$appWidgetId"
                        )
                        return@launch
                    }

                    // Its result is not checked; the attempt continues even if neither stored
                    // value appeared within 5000 ms.
                    waitForWidgetProcessReady(appContext, logTag, maxWaitMs = 5_000L)
                    // A 6000 ms budget, which can stretch to about 12 s when the callback times
                    // out and polling follows.
                    val networkReady = waitForWidgetNetworkReady(
                        appContext,
                        logTag,
                        maxWaitMs = 6_000L
                    )
                    if (!networkReady) {
                        logWidgetFirstLoad(
                            logTag,
                            "scheduleWidgetFirstLoadRetry",
                            "retry #$attempt skipped — network not ready, API refresh deferred appWidgetId=$appWidgetId",
                            context = appContext,
                            trigger = WidgetApiLogTrigger.FIRST_LOAD
                        )
                        return@forEachIndexed
                    }

                    // glanceId is null when resolution is exhausted and is passed to refresh as
                    // is.
                    val glanceId = resolveGlanceIdForUpdate(
                        context = appContext,
                        appWidgetId = appWidgetId,
                        widgetClass = resolveWidgetClassFromLogTag(logTag),
                        logTag = logTag,
                        isFirstLoad = true
                    )
                    // Even when refresh returns false, the attempt counts as a success if
                    // isDataLoaded now reports data.
                    val updated = refresh(appContext, appWidgetId, glanceId, isFinalAttempt)
                    if (updated || isDataLoaded(appContext, appWidgetId)) {
                        logWidgetFirstLoad(
                            logTag,
                            "scheduleWidgetFirstLoadRetry",
                            "retry #$attempt succeeded appWidgetId=$appWidgetId"
                        )
                        return@launch
                    }

                    // The loop then continues with the next delay.
                    logWidgetFirstLoad(
                        logTag,
                        "scheduleWidgetFirstLoadRetry",
                        "retry #$attempt incomplete appWidgetId=$appWidgetId refreshReturned=$updated"
                    )
                } catch (e: Exception) {
                    // Exceptions from isDataLoaded, the waits or refresh only end this attempt;
                    // the loop moves on to the next delay.
                    logWidgetFirstLoad(
                        logTag,
                        "scheduleWidgetFirstLoadRetry",
                        "retry #$attempt threw appWidgetId=$appWidgetId",
                        e
                    )
                } finally {
                    endWidgetRefresh(appWidgetId)
                }
            }

            logWidgetFirstLoad(
                logTag,
                "scheduleWidgetFirstLoadRetry",
                "all deferred retries exhausted appWidgetId=$appWidgetId"
            )
        } finally {
            // Clears the pending mark on every exit, including success, exhaustion and
            // cancellation, so a new retry can be scheduled later.
            widgetFirstLoadRetryScheduled.remove(appWidgetId)
        }
    }
}

/**
 * Picks the GlanceAppWidget class used to look up GlanceIds for a tag; the large widget's tag and
 * any unrecognized tag both resolve to AppWidgetLarge.
 */
private fun resolveWidgetClassFromLogTag(logTag: String): Class<out GlanceAppWidget> {
    return when (logTag) {
        WIDGET_QUOTA_4X1_FIRST_LOAD_LOG_TAG -> AppWidgetQuota4By1::class.java
        WIDGET_QUOTA_2X2_FIRST_LOAD_LOG_TAG -> AppWidgetQuota2By2::class.java
        WIDGET_GAMIFICATION_FIRST_LOAD_LOG_TAG -> AppWidgetGamification::class.java
        WIDGET_IMPOIN_FIRST_LOAD_LOG_TAG -> AppWidgetImpoin::class.java
        WIDGET_MEDIUM_FIRST_LOAD_LOG_TAG -> AppWidgetMedium::class.java
        WIDGET_SPECIAL_QUOTA_FIRST_LOAD_LOG_TAG -> AppWidgetSpecialQuota::class.java
        else -> AppWidgetLarge::class.java
    }
}
