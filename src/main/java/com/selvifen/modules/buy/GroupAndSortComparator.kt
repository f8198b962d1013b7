package com.selvifen.modules.buy

import com.selvifen.modules.payment.model.Channel

/**
 * Orders the payment channel groups of PackPaymentMethodFragment by the group order
 * ("group_order") of their first channel; a missing order counts as 0.
 */
class GroupAndSortComparator : Comparator<Pair<String, List<Channel>>> {

    override fun compare(p1: Pair<String, List<Channel>>, p2: Pair<String, List<Channel>>): Int {
        val order1 = p1.second.firstOrNull()?.groupOrder ?: 0
        val order2 = p2.second.firstOrNull()?.groupOrder ?: 0
        return order1.compareTo(order2)
    }
}
