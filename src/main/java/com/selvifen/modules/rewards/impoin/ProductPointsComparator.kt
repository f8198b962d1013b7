/*
 * Orders products by ascending points parsed from text, with missing or unparsable points last.
 */
package com.selvifen.modules.rewards.impoin

import com.selvifen.modules.rewards.impoin.model.Product

import java.util.Comparator

class ProductPointsComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // For example, "120" sorts before "abc", because "abc" does not parse and becomes
        // Float.MAX_VALUE.
        return compareValues(
            (o1 as Product).productpoints?.toFloatOrNull() ?: Float.MAX_VALUE,
            (o2 as Product).productpoints?.toFloatOrNull() ?: Float.MAX_VALUE
        )
    }
}
