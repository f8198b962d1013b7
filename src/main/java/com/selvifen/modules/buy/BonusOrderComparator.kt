/*
 * Sorts items by Bonus order through compareValues, which puts a null order before any non-null
 * one; non-Bonus items fail the cast.
 */
package com.selvifen.modules.buy

import com.selvifen.modules.reloadbalance.model.Bonus
import kotlin.comparisons.compareValues

class BonusOrderComparator<T> : Comparator<T> {

    override fun compare(p0: T, p1: T): Int {
        return compareValues((p0 as Bonus).order, (p1 as Bonus).order)
    }
}
