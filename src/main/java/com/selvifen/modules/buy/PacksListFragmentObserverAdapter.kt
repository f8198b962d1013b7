/*
 * Wraps a one-argument function as a lifecycle Observer. Equality and hashCode follow the wrapped
 * function, so two adapters around the same function count as equal observers.
 */
package com.selvifen.modules.buy

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class PacksListFragmentObserverAdapter(
    val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        val thisFunction = function
        return if (other is Observer<*> && other is FunctionAdapter) {
            thisFunction == other.functionDelegate
        } else false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
