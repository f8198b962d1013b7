/*
 * Compares two items in ascending order of their Bonus order value.
 */
package com.selvifen.modules.roaming.ui

import com.selvifen.modules.reloadbalance.model.Bonus

class BonusOrderComparator<T>: Comparator<Any?> {
    /**
     * Both arguments are cast to Bonus, so another type, or null, throws.
     */
    override fun compare(a: Any?, b: Any?): Int = compareValues((a as Bonus).order, (b as Bonus).order)
}
