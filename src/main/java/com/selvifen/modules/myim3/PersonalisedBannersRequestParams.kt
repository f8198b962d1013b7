package com.selvifen.modules.myim3

import com.selvifen.datamodels.DashboardData

/**
 * Builds `remQuota` and `validity` values for personalised-banners requests.
 *
 * - remQuota: [SummaryData.remainingQuota] from the summary data, or from the roaming summary data
 *   when [useRoamingQuota] is true; "0" when missing or blank.
 * - validity: [PackData.expiredDate], or an empty string when missing.
 *
 * @param useRoamingQuota When true, remQuota uses the roaming summary's remaining quota.
 */
internal fun resolvePersonalisedBannersRequestParams(
    dashboard: DashboardData?,
    useRoamingQuota: Boolean = false,
): Pair<String, String> {
    val remQuota =
        if (useRoamingQuota) {
            // The roaming and home quotas fall back separately, so a missing roaming summary gives
            // "0" even when a home quota exists.
            dashboard?.summary?.summaryRoamingData?.remainingQuota?.toString()?.takeIf { it.isNotBlank() }
                ?: "0"
        } else {
            dashboard?.summary?.summaryData?.remainingQuota?.toString()?.takeIf { it.isNotBlank() } ?: "0"
        }
    // A missing date becomes "" rather than null, and a blank date is passed through unchanged,
    // unlike remQuota.
    val validity = dashboard?.packData?.expiredDate ?: ""
    return remQuota to validity
}
