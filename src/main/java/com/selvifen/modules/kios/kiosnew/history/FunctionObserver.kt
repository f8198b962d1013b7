/*
 * Adapts a Kotlin lambda to a LiveData Observer that forwards each value to the lambda.
 */
package com.selvifen.modules.kios.kiosnew.history

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode both rest on the wrapped function, so two wrappers of one lambda
     * compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
    override fun onChanged(value: T) {
        function(value)
    }
}
