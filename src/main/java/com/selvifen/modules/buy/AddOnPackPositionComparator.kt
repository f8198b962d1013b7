/*
 * Sorts items by AddOnPackObject position, reading a null position as 0, so positions null, 2 and
 * -1 sort as -1, null, 2.
 */
package com.selvifen.modules.buy

import com.selvifen.modules.buy.model.AddOnPackObject

class AddOnPackPositionComparator<T> : Comparator<T> {

    override fun compare(p0: T, p1: T): Int {
        // Items that are not AddOnPackObject fail the cast.
        return ((p0 as AddOnPackObject).position ?: 0).compareTo(
            ((p1 as AddOnPackObject).position ?: 0)
        )
    }
}
