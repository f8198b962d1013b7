package com.selvifen.modules.reloadbalance

import com.selvifen.modules.reloadbalance.model.DenomsItem

// Orders denominations by whether they are marked recent; recent ones sort last.
class RecentLastComparator<T> : Comparator<T> {
    /**
     * A null recent counts as false, and false sorts before true, so recent items go last.
     */
    override fun compare(first: T, second: T): Int =
        compareValues((first as DenomsItem).recent == true, (second as DenomsItem).recent == true)
}
