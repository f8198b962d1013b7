package com.selvifen.funtional

import androidx.lifecycle.Observer

private class AntiProtectionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is AntiProtectionObserver && function == other.function

    /**
     * Derived only from function, so it stays consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
