/*
 * Binds a receiver, a context and three strings so the Large widget's banner fetch can run later
 * as one suspending call.
 */
package com.selvifen.modules.appWidget

import android.content.Context

/**
 * Fetches the banner for the Large widget's banner area.
 */
internal class AppWidgetLargeReceiverFetchBannerForLargeWidgetBanner(
    private val receiver: AppWidgetLargeReceiver,
    private val context: Context,
    private val remainingQuota: String,
    private val balance: String,
    private val widgetNumber: String
) {
    /**
     * Returns whatever fetchBannerObjectSync yields, including null.
     */
    suspend operator fun invoke(): WidgetBannerObject? = receiver.fetchBannerObjectSync(context, remainingQuota, balance, widgetNumber)
}
