/*
 * Listens for default-network changes during a widget's first load and passes each usable-network
 * event to a shared resume helper. The caller supplies the resumed flag, the callback reference
 * and the continuation. Every event therefore passes that same state on, along with a label naming
 * the callback that fired. Only onAvailable and onLost write a log line, and onLost never tries to
 * resume.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.selvifen.utils.WidgetNetworkUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * Default-network callback that tries to resume the first-load wait once the network is usable.
 */
internal class WidgetNetworkReadyCallback(
    private val logTag: String,
    private val context: Context,
    private val resumed: AtomicBoolean,
    private val networkUtils: WidgetNetworkUtils,
    private val connectivityManager: ConnectivityManager,
    private val networkCallback: Ref.ObjectRef<ConnectivityManager.NetworkCallback?>,
    private val continuation: CancellableContinuation<Boolean>
) : ConnectivityManager.NetworkCallback() {
    /**
     * This callback does not check the network's capabilities before trying to resume.
     */
    override fun onAvailable(network: Network) {
        logWidgetFirstLoad(
            logTag,
            "waitForWidgetNetworkReady",
            "callback onAvailable network=$network",
            trigger = WidgetApiLogTrigger.FIRST_LOAD,
            context = context
        )
        // The label "onAvailable" tells the helper which event triggered this attempt.
        awaitWidgetNetworkViaDefaultCallbackTryResumeReady(
            resumed,
            networkUtils,
            context,
            logTag,
            connectivityManager,
            networkCallback,
            continuation,
            "onAvailable"
        )
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        // Capability updates that are not usable are dropped here, before any resume attempt.
        // Usable ones go on to the helper without being logged.
        if (!networkCapabilitiesUsable(networkCapabilities)) return
        awaitWidgetNetworkViaDefaultCallbackTryResumeReady(
            resumed,
            networkUtils,
            context,
            logTag,
            connectivityManager,
            networkCallback,
            continuation,
            "onCapabilitiesChanged"
        )
    }

    /**
     * A lost network is only logged; the pending wait stays as it is, and no resume or cancel
     * happens here.
     */
    override fun onLost(network: Network) {
        logWidgetFirstLoad(
            logTag,
            "waitForWidgetNetworkReady",
            "callback onLost network=$network",
            trigger = WidgetApiLogTrigger.FIRST_LOAD,
            context = context
        )
    }
}
