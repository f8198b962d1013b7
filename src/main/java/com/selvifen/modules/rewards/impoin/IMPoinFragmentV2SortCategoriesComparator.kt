/*
 * Sorts product categories by ascending order.
 */
package com.selvifen.modules.rewards.impoin

import com.selvifen.modules.rewards.impoin.model.ProductCategory

// Categories without an order are sorted last.
class IMPoinFragmentV2SortCategoriesComparator:Comparator<ProductCategory> {
    override fun compare(first: ProductCategory, second: ProductCategory): Int {
        // A missing order is treated as Int.MAX_VALUE, so orders null, 2, 0 come out as 0, 2,
        // null.
        return (first.order ?: Int.MAX_VALUE).compareTo(second.order ?: Int.MAX_VALUE)
    }


};
