/*
 * Adapts a plain Kotlin function into a LiveData observer and forwards each changed value to it.
 * Equality and hash code come from the wrapped function, so two adapters around the same function
 * count as the same observer when it is removed or added again.
 */
package com.selvifen.modules.networkcoverage

import androidx.lifecycle.Observer

class NetworkCoverage5GFragmentObserverAdapter(val function: (kotlin.Any?) -> Unit) : Observer<kotlin.Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(value: kotlin.Any?) {
        function.invoke(value)
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        return if (other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    override fun hashCode(): kotlin.Int {
        return functionDelegate.hashCode()
    }

}
