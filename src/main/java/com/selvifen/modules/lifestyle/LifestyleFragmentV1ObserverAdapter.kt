/*
 * Wraps a lambda as a LiveData Observer that passes each changed value straight to it.
 */
package com.selvifen.modules.lifestyle

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LifestyleFragmentV1ObserverAdapter(private val function: (Any?) -> Unit):
	Observer<Any?>,
	FunctionAdapter {
	override fun getFunctionDelegate(): Function<Any?> = function

    /**
     * Equality and hash rest on the wrapped function, so two adapters around one lambda count as
     * the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
