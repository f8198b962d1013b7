/*
 * Wraps a Kotlin function as an androidx Observer and passes each onChanged value straight to it.
 * It also exposes the function as its delegate, so equality and hashing follow the wrapped
 * function.
 */
package com.selvifen.modules.dynamicmodules

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    // Two wrappers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false

    /**
     * Hashes the same delegate that equals compares, so two wrappers of one function hash alike.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
