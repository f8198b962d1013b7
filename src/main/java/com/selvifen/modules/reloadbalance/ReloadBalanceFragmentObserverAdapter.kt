/*
 * Adapts a plain lambda to the lifecycle Observer interface, passing every changed value straight
 * to it.
 */
package com.selvifen.modules.reloadbalance

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ReloadBalanceFragmentObserverAdapter<T>(
    @JvmField val function:
    (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {

        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers around one lambda compare equal because only the delegates are compared;
     * hashCode follows the same delegate.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
