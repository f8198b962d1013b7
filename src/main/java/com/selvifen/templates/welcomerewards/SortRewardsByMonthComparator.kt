package com.selvifen.templates.welcomerewards

import com.selvifen.datamodels.WelcomeRewards

/**
 * Orders rewards by their month number. A month that is missing or not a number sorts last.
 */
class SortRewardsByMonthComparator : Comparator<WelcomeRewards> {

    override fun compare(o1: WelcomeRewards, o2: WelcomeRewards): Int {
        val month1 = o1.month?.trim()?.toIntOrNull() ?: Int.MAX_VALUE
        val month2 = o2.month?.trim()?.toIntOrNull() ?: Int.MAX_VALUE
        return month1.compareTo(month2)
    }
}
