/*
 * Reverses a possibly null list by copying its elements back to front into a new list.
 */
package com.selvifen.extensions

import com.selvifen.utils.TraceUtils

fun <T> List<T>?.customReverse(): List<T> {
    // Null and empty lists both yield emptyList().
    if (this.isNullOrEmpty())
        return emptyList()

    return try {
        mutableListOf<T>().apply {
            // Walks indices from size - 1 down to 0, so [1, 2, 3] becomes [3, 2, 1].
            for (i in (this@customReverse.size - 1) downTo 0) {
                add(this@customReverse[i])
            }
        }
    } catch (ex: Exception) {
        // On any exception, the error is logged and a copy in the original order is returned.
        TraceUtils.logException(ex)
        this.toList()
    }
}
