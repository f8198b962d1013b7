/*
 * Restores the list's original order by each pack's originalPosition. Packs without a position
 * sort after all the others.
 */
package com.selvifen.modules.buy

import com.selvifen.dataclass.CommercialPackage
import kotlin.comparisons.compareValues

class PacksListFragmentFilterResetComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (a as CommercialPackage).originalPosition ?: Int.MAX_VALUE,
            (b as CommercialPackage).originalPosition ?: Int.MAX_VALUE
        )
    }
}
