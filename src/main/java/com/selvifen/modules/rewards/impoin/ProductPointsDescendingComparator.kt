/*
 * Orders products by points from highest to lowest, with missing or unparsable points last.
 */
package com.selvifen.modules.rewards.impoin

import com.selvifen.modules.rewards.impoin.model.Product

import java.util.Comparator

class ProductPointsDescendingComparator<T> : Comparator<T> {
    // Operands are swapped so that higher points sort first
    override fun compare(o1: T, o2: T): Int {
        // NEGATIVE_INFINITY is below any parsed number, so products with null or non-numeric
        // points end up after all others.
        return compareValues(
            (o2 as Product).productpoints?.toFloatOrNull() ?: Float.NEGATIVE_INFINITY,
            (o1 as Product).productpoints?.toFloatOrNull() ?: Float.NEGATIVE_INFINITY
        )
    }
}
