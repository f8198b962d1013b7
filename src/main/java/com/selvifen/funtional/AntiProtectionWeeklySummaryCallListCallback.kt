/*
 * Turns weekly call statistics into summary rows through AntiProtection.setWeeklySummaryCallData
 * and hands the resulting list to the consumer.
 */
package com.selvifen.funtional

import com.selvifen.antispamlib.callmonitor.model.CallSummaryStats
import com.selvifen.datamodels.AntiProtectionSummaryObject
import com.selvifen.utils.DateUtils

private class AntiProtectionWeeklySummaryCallListCallback(
    private val callback: (ArrayList<AntiProtectionSummaryObject>) -> Unit,
    private val protection: AntiProtection
): (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // Only a CallSummaryStats instance supplies real counts and its own date range.
        if (data is CallSummaryStats) {
            callback.invoke(
                protection.setWeeklySummaryCallData(
                    data.scamCallsFlagged,
                    data.spamCallsFlagged,
                    data.reported,
                    data.feedbackGiven,
                    data.dateRange
                )
            )
        } else {
            // Any other value, null included, passes 0 for all four counts plus the range from
            // DateUtils().getThisWeeklyDate(), so the consumer is called on every invocation.
            callback.invoke(
                protection.setWeeklySummaryCallData(
                    0,
                    0,
                    0,
                    0,
                    DateUtils().getThisWeeklyDate()
                )
            )
        }
    }
}
