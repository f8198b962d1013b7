/*
 * Turns weekly WhatsApp statistics into summary rows through
 * AntiProtection.setWeeklySummaryWhatsAppData and hands the resulting list to the consumer.
 */
package com.selvifen.funtional

import com.selvifen.antispamlib.callmonitor.model.WhatsAppSummaryStats
import com.selvifen.datamodels.AntiProtectionSummaryObject
import com.selvifen.utils.DateUtils

private class AntiProtectionWeeklySummaryWhatsAppListCallback(
    private val callback: (ArrayList<AntiProtectionSummaryObject>) -> Unit,
    private val protection: AntiProtection
): (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // For WhatsAppSummaryStats, counts are passed in this order: scam voice, scam video, spam
        // voice, spam video, then the stats' date range.
        if (data is WhatsAppSummaryStats) {
            callback.invoke(
                protection.setWeeklySummaryWhatsAppData(
                    data.scamVoiceFlaggedCalls,
                    data.scamVideoFlaggedCalls,
                    data.spamVoiceFlaggedCalls,
                    data.spamVideoFlaggedCalls,
                    data.dateRange
                )
            )
        } else {
            // Any other value, null included, passes 0 for all four counts plus the range from
            // DateUtils().getThisWeeklyDate(), so the consumer is called on every invocation.
            callback.invoke(
                protection.setWeeklySummaryWhatsAppData(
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
