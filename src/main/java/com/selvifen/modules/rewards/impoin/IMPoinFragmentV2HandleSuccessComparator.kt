/*
 * Orders product categories by ascending order value.
 */
package com.selvifen.modules.rewards.impoin

import com.selvifen.modules.rewards.impoin.model.ProductCategory

// Categories without an order are sorted last.
class IMPoinFragmentV2HandleSuccessComparator:Comparator<ProductCategory> {
    override fun compare(first: ProductCategory, second: ProductCategory): Int {
        // A null order counts as Int.MAX_VALUE, so orders 3, null, 1 sort as 1, 3, null, and a
        // null ties with an explicit MAX_VALUE.
        return (first.order ?: Int.MAX_VALUE).compareTo(second.order ?: Int.MAX_VALUE)
    }
};
