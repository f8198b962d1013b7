/*
 * Sorts product categories by ascending order with null orders last, comparing exactly as
 * ProductCategoryOrderComparator does.
 */
package com.selvifen.modules.rewards.impoin

import com.selvifen.modules.rewards.impoin.model.ProductCategory

import java.util.Comparator

class SortedCategoriesComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as ProductCategory).order ?: Int.MAX_VALUE,
            (o2 as ProductCategory).order ?: Int.MAX_VALUE
        )
    }
}
