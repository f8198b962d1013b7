package com.selvifen.modules.activepacks

import androidx.lifecycle.Observer

class ActivePacksObserver constructor(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is ActivePacksObserver && function == other.function
    }

    /**
     * Hashes the wrapped function, so observers that are equal also hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
