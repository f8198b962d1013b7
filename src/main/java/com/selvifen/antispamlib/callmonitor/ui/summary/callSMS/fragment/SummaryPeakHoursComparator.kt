package com.selvifen.antispamlib.callmonitor.ui.summary.callSMS.fragment

/**
 * Orders peak-hour pairs ascending by their first value.
 */
class SummaryPeakHoursComparator<T> : kotlin.Comparator<kotlin.Pair<kotlin.Int, *>> {
    override fun compare(o1: kotlin.Pair<kotlin.Int, *>, o2: kotlin.Pair<kotlin.Int, *>): kotlin.Int {
        // Pairs with equal first values compare as 0, and the second value is ignored.
        return kotlin.comparisons.compareValues(o1.first, o2.first)
    }
}
