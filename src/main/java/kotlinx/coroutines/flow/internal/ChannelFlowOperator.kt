package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The shared code for [ChannelFlow] implementations that "operate" on the flow in the upstream context
 * (the context of the [flow]).
 */
public abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        // Emissions are switched back to the caller's context, so downstream never sees
        // newContext.
        val originalContextCollector = collector.withUndispatchedContextCollector(coroutineContext)
        // Run flowCollect on the wrapped collector inside newContext without dispatching
        return withContextUndispatched(newContext, originalContextCollector, block = { flowCollect(it) })
    }

    /**
     * OPTIONAL_CHANNEL means no buffer was requested, so a channel can be skipped when the context
     * allows.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            // No channel is needed: collect directly when the context allows it.
            val collectContext = coroutineContext
            // Elements of the operator's context override those of the collector's context.
            val newContext = collectContext + context // compute resulting collect context
            if (newContext == collectContext) {
                return flowCollect(collector)
            }
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // The dispatcher did not change, so the context is switched without an additional dispatch
                return collectWithContextUndispatched(collector, newContext)
            }
        }
        // A changed dispatcher or a requested buffer needs a producer coroutine and channel.
        return super.collect(collector)
    }

    /**
     * Runs in the producer coroutine; each emitted value is sent into the channel.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    /**
     * The ChannelFlowOperator *implementations* must implement this method instead of just [collect]
     * to ensure the fact that a new context is already prepared and does not need to be additionally
     * modified for this operator.
     */
    public abstract suspend fun flowCollect(collector: FlowCollector<T>)

    override fun toString(): String = "$flow -> ${super.toString()}"
}
