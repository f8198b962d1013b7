/*
 * Adapts a Kotlin function to a lifecycle Observer that passes each changed value to it.
 */
package com.selvifen.modules.rewards.impoin

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the wrapped function, so two adapters around the same lambda count
     * as the same observer.
     */
    override fun equals(other: Any?): Boolean = (other is Observer<*> && other is FunctionAdapter)
            && (functionDelegate == other.functionDelegate)

    override fun hashCode(): Int = functionDelegate.hashCode()
}
