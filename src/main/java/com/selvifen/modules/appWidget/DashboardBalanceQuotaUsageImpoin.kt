/*
 * Holds the widget dashboard figures; every value defaults to zero or empty.
 */
package com.selvifen.modules.appWidget

data class DashboardBalanceQuotaUsageImpoin(
    val balance: Double = 0.0,
    val quota: Double = 0.0,
    val usage: Double = 0.0,
    val impoin: Double = 0.0,
    val formattedQuota: String = ""
)
