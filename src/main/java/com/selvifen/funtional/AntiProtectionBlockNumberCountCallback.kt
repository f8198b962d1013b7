/*
 * Wraps a count lambda as a function object that forwards each count unchanged.
 */
package com.selvifen.funtional

private class AntiProtectionBlockNumberCountCallback(
    private val callback: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        callback.invoke(count)
    }
}
