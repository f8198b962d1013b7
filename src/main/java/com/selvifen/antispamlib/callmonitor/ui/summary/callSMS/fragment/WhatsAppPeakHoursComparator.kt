package com.selvifen.antispamlib.callmonitor.ui.summary.callSMS.fragment

/**
 * Orders peak-hour pairs ascending by their first value.
 */
class WhatsAppPeakHoursComparator<T> : kotlin.Comparator<kotlin.Pair<kotlin.Int, *>> {
    override fun compare(o1: kotlin.Pair<kotlin.Int, *>, o2: kotlin.Pair<kotlin.Int, *>): kotlin.Int {
        // Equal first values compare as 0, and the second value plays no part.
        return kotlin.comparisons.compareValues(o1.first, o2.first)
    }
}
