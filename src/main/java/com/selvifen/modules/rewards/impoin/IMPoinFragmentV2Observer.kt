/*
 * Adapts a Kotlin lambda to a LiveData Observer and passes each emitted value to the lambda
 * unchanged.
 */
package com.selvifen.modules.rewards.impoin

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class IMPoinFragmentV2Observer(val  function: (Any?)->Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function(t)
    }

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        // Equality compares the wrapped delegates, so two adapters around one lambda count as the
        // same observer.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashes the delegate so that hashCode stays consistent with the delegate-based equals.
        return getFunctionDelegate().hashCode()
    }
}
