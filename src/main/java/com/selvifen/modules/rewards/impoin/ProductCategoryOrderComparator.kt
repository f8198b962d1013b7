/*
 * Orders product categories by ascending order value and places those without one last.
 */
package com.selvifen.modules.rewards.impoin

import com.selvifen.modules.rewards.impoin.model.ProductCategory

import java.util.Comparator

class ProductCategoryOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // A null order becomes Int.MAX_VALUE and so ties with an order of MAX_VALUE; a
        // non-category item makes the cast throw.
        return compareValues(
            (o1 as ProductCategory).order ?: Int.MAX_VALUE,
            (o2 as ProductCategory).order ?: Int.MAX_VALUE
        )
    }
}
